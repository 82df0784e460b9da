/*
 * Room database at version 1 with one table of TBAEvent rows, reached through dao; instance is a
 * volatile shared slot, null until assigned.
 */
package com.system.pro.toerax.trans.database

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [TBAEvent::class],
    version = 1,
    exportSchema = false
)
abstract class TBADataBase : RoomDatabase() {
    abstract val dao: TBADao
    companion object {

        @JvmField
        @Volatile
        var instance: TBADataBase? = null
    }
}
