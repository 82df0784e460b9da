/*
 * Broadcasts a close request to the shadowsocks service after a bounded wait, and if anything
 * throws, redraws the screen as connected or normal from VpnManager's state.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent
import com.github.shadowsocks.Core
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

suspend fun VPNActivity.disconnectVpnWithTimeout() {
    runCatching {
        // Waits up to 2.1 s before asking the service to close
        withTimeoutOrNull(2100L){
            launch {
                delay(2100L)
            }
        }
        Core.app.sendBroadcast(
            Intent("com.github.shadowsocks.CLOSE")
                .setPackage(Core.app.packageName)
        )
    }.onFailure {
        if (VpnManager.isConnected()) {
            showConnected()
        } else {
            showNormal()
        }
    }
}
