/*
 * Launches the endless retry loop in the receiver scope without waiting for it, then awaits the ad
 * ID and IP setup before sending the session event.
 */
package com.system.pro.toerax.trans.tba

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.init() {
    launch {
        retrySendLoop()
    }
    coroutineScope {
        initIpAndAdId()
    }
    TBAHelper.sendSessionEvent()
}
