/*
 * Calls TBAHelper.reTrySendAd every 65 seconds until its coroutine is cancelled.
 */
package com.system.pro.toerax.trans.tba

import kotlinx.coroutines.delay

suspend fun retrySendLoop() {
    while (true) {
        TBAHelper.reTrySendAd()
        delay(65000L)
    }
}
