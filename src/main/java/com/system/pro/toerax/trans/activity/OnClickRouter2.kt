/*
 * Handles back or close clicks for three screens and the settings dialog. For the dialog it logs
 * an event, reports dismissal code 2 to any listener, then dismisses.
 */
package com.system.pro.toerax.trans.activity

import android.view.View
import com.system.pro.toerax.trans.dialog.SettingDialog
import com.system.pro.toerax.trans.firebase.logEvent

/**
 * Same pattern as OnClickRouter1: classId picks the type that target is cast to.
 */
class OnClickRouter2: View.OnClickListener{

    private val classId: Int
    private val target: Any

    constructor(activity: OcrActivity){
        classId = 0
        target = activity
    }

    constructor(activity: PrivacyPolicyActivity){
        classId = 1
        target = activity
    }

    constructor(activity: VPNActivity){
        classId = 2
        target = activity
    }

    constructor(dialog: SettingDialog){
        classId = 3
        target = dialog
    }

    override fun onClick(v: View?) {
        when(classId) {
            0 -> (target as OcrActivity).onBackPressed()
            1 -> (target as PrivacyPolicyActivity).onBackPressed()
            2 -> (target as VPNActivity).onBackPressed()
            else -> run {
                val dialog = target as SettingDialog
                logEvent("xmo_pro")
                // The listener is notified before dismissing, and a null listener skips the call.
                dialog.listener?.onDialogDisMiss(2)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
