/*
 * Handles clicks for five screens and one dialog. Depending on the screen, it reopens the OCR
 * preview, goes back, opens a new browser window, runs a text translation, starts the VPN screen
 * with auto-connect, or dismisses the settings dialog.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent
import android.view.View
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.dialog.SettingDialog
import com.system.pro.toerax.trans.firebase.logWithParam

/**
 * One listener for several screens. The constructor used sets classId, and onClick casts target
 * to the matching type.
 */
class OnClickRouter1 : View.OnClickListener {

    private val classId: Int
    private val target: Any

    constructor(activity: LanguageActivity) {
        classId = 1
        target = activity
    }

    constructor(activity: OcrActivity) {
        classId = 0
        target = activity
    }

    constructor(activity: TabActivity) {
        classId = 2
        target = activity
    }

    constructor(activity: TextActivity) {
        classId = 3
        target = activity
    }

    constructor(activity: TransFailActivity) {
        classId = 4
        target = activity
    }

    constructor(dialog: SettingDialog) {
        classId = 5
        target = dialog
    }

    override fun onClick(v: View?) {
        when (classId) {
            0 -> (target as OcrActivity).initCamera()
            1 -> (target as LanguageActivity).onBackPressed()
            2 -> {
                val activity = target as TabActivity
                // The new window is appended and then selected, so with 3 windows the list grows
                // to 4 and targetWindowIndex becomes 3.
                logWithParam("m_pro", TabLogParam)
                BrowserManager.windows.add(WindowItem(WindowFragment()))
                BrowserManager.targetWindowIndex = BrowserManager.windows.size - 1
                // Result code 3 is set before going back, so the caller receives it when this
                // activity closes.
                activity.setResult(3)
                activity.onBackPressed()
            }
            3 -> {
                val activity = target as TextActivity
                logWithParam("zxc", PhotoBundleSetter)
                // The pre-increment updates the in-memory counter and the stored "textGuide" to
                // the same new value, for example 0 becomes 1.
                TKV
                    .reference
                    .edit()
                    .putInt("textGuide", ++TKV.textGuide)
                    .apply()
                // The guide is hidden right away instead of waiting for the stored value to be
                // reread.
                activity.bind.grTeGuide.visibility = View.GONE
                // The current edit text is translated, with false as the second argument.
                activity.model.translate(activity.bind.teEdit.text.toString(), false)
            }
            4 -> {
                val activity = target as TransFailActivity
                // The "autoConnect" extra is set to true for VPNActivity, and this screen then
                // finishes.
                activity.startActivity(Intent(activity, VPNActivity::class.java).apply {
                    putExtra("autoConnect", true)
                })
                activity.finish()
            }
            else -> (target as SettingDialog).dismissAllowingStateLoss()
        }
    }
}
