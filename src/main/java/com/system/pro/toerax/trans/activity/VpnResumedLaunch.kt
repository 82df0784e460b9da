/*
 * Callback that, when invoked, launches the delayed connected-result opener in the activity's
 * lifecycle scope, so destroying the activity cancels it.
 */
package com.system.pro.toerax.trans.activity

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class VpnResumedLaunch(private val activity: VPNActivity) : () -> Unit {
    override fun invoke() {
        activity.lifecycleScope.launch {
            delayedStartConnected(activity)
        }
    }
}
