/*
 * Waits 100 ms, then opens the result screen as connected, but only if the activity is still
 * resumed.
 */
package com.system.pro.toerax.trans.activity

import androidx.lifecycle.Lifecycle

import kotlinx.coroutines.delay

suspend fun delayedStartConnected(activity: VPNActivity) {
    delay(100)
    if (activity.lifecycle.currentState >= Lifecycle.State.RESUMED) {
        VPNResultActivity.start(activity, true)
    }
}
