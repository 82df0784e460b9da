/*
 * One stored event row: an event type and its JSON text. The id stays 0 until Room generates it on
 * insert.
 */
package com.system.pro.toerax.trans.database

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tb_analytics")
class TBAEvent(
    @JvmField @ColumnInfo(name = "event_type") val eventType: String,
    @JvmField @ColumnInfo(name = "content") val json: String
) {
    @JvmField
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
