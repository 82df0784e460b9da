package com.system.pro.toerax.trans.database

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TBAEvent(val eventType: String, val json: String) {
    /**
     * An id of 0 lets Room assign the next id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0L
}
