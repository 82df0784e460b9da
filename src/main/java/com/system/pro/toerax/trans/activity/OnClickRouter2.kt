package com.system.pro.toerax.trans.activity

import android.view.View
import com.system.pro.toerax.trans.dialog.SettingDialog
import com.system.pro.toerax.trans.firebase.logEvent

/**
 * Same pattern as OnClickRouter1: classId picks the type that f0 is cast to.
 */
class OnClickRouter2: View.OnClickListener{

    private val classId: Int
    private val f0: Any

    constructor(activity: OcrActivity){
        classId = 0
        f0 = activity
    }

    constructor(activity: PrivacyPolicyActivity){
        classId = 1
        f0 = activity
    }

    constructor(activity: VPNActivity){
        classId = 2
        f0 = activity
    }

    constructor(dialog: SettingDialog){
        classId = 3
        f0 = dialog
    }

    override fun onClick(v: View?) {
        when(classId) {
            0 -> (f0 as OcrActivity).onBackPressed()
            1 -> (f0 as PrivacyPolicyActivity).onBackPressed()
            2 -> (f0 as VPNActivity).onBackPressed()
            else -> run {
                val dialog = f0 as SettingDialog
                logEvent("xmo_pro")
                // The listener hears code 2 before the dialog is dismissed.
                dialog.listener?.onDialogDisMiss(2)
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
