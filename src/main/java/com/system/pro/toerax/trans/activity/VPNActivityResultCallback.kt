/*
 * Handles the result of an activity launched by VPNActivity, where only an OK result logs an event
 * and starts the connection.
 */
package com.system.pro.toerax.trans.activity

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.LifeCallback

class VPNActivityResultCallback(private val activity: VPNActivity) : ActivityResultCallback<androidx.activity.result.ActivityResult> {
    override fun onActivityResult(activityResult: ActivityResult) {
        // Cleared for every result, including a cancel.
        LifeCallback.setSkipLoading(false)
        if (activityResult.resultCode == Activity.RESULT_OK) {
            logEvent("V_k")
            activity.connectVPN()
        }
    }
}
