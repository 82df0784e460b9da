/*
 * Room DAO for TBAEvent rows: add inserts one row, findAll reads every row, and removeAll deletes
 * the given rows by id.
 */
package com.system.pro.toerax.trans.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Dao
interface TBADao {
    @Delete
    fun removeAll(events: List<TBAEvent>)

    @Query("select * from tbaevent")
    fun findAll(): List<TBAEvent>

    @Insert
    fun add(event: TBAEvent)
}
