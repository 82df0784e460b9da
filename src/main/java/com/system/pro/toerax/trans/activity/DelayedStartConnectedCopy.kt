/*
 * After a 100 ms pause, opens the connected result screen if the activity remains at least
 * resumed.
 */
package com.system.pro.toerax.trans.activity

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.delay

suspend fun delayedStartConnectedCopy(activity: VPNActivity) {
    delay(100)
    if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        VPNResultActivity.start(activity, true)
    }
}
