/*
 * Reloads config, then shows the Board.AdvI ad when no config exists or its failed-connection flag
 * is set, but only if the activity is still resumed after a 100 ms pause.
 */
package com.system.pro.toerax.trans.activity

import androidx.lifecycle.Lifecycle
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import kotlinx.coroutines.delay

suspend fun VPNActivity.showAdIfFailed() {
    Data.loadConfig()
    val appConfig = ConfManager.coConfig
    if (appConfig == null || appConfig.i_connected_failed) {
        delay(100L)
        if (this.lifecycle.currentState >= Lifecycle.State.RESUMED) {
            this.ad.showI(Board.AdvI, null)
        }
    }
}
