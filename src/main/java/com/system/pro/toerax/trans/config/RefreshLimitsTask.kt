/*
 * Resets the daily click and display counters and the two-day forbid counter in TKV, setting each
 * field and also writing it to TKV.reference. 86400000 ms is 24 hours and 172800000 ms is 48
 * hours.
 */
package com.system.pro.toerax.trans.config

object RefreshLimitsTask {

    fun run() {
        val currentTimeMillis = System.currentTimeMillis()
        // Click and display counters reset once a day
        val canRefresh = (currentTimeMillis - TKV.limitRefreshTime) >= 86400000L

        if (canRefresh) {
            // A second clock read taken just after the check; this value becomes the start of the
            // new day.
            val newTimestamp = System.currentTimeMillis()
            TKV.limitRefreshTime = newTimestamp

            with(TKV.reference) {
                edit().putLong("limitRefresh", newTimestamp).apply()

                TKV.click = 0
                edit().putInt("click", 0).apply()

                TKV.display = 0
                edit().putInt("display", 0).apply()
            }
        }

        // The forbid counter resets after two days
        if ((System.currentTimeMillis() - TKV.forbidRefreshTime) >= 172800000L) {
            TKV.forbid = 0
            TKV.reference.edit().putInt("forbid", 0).apply()
        }
    }
}
