/*
 * Shows a borderless full-screen dialog of browser and app actions, and reports each choice
 * through an optional listener before it closes. onCreate picks the frameless style, onCreateView
 * inflates the binding and wires every button, and onStart stretches the window once it exists.
 * The new-window button changes the shared BrowserManager window list and selected index, so the
 * listener hears 1 only after the new window is in place.
 */
package com.system.pro.toerax.trans.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.system.pro.toerax.trans.activity.OnClickRouter1
import com.system.pro.toerax.trans.activity.OnClickRouter2
import com.system.pro.toerax.trans.activity.PrivacyPolicyActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.databinding.ActivitySettingBinding
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.utils.px
import com.system.pro.toerax.trans.utils.setCorner
import com.tranlatepro.coll.app.R

/**
 * Full-screen settings sheet. The listener hears which action was chosen: 1 new window, 2 share,
 * 3 copy, 4 rate; terms and privacy open their page.
 */
class SettingDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so reading it before the view is created throws.
     */
    lateinit var bind: ActivitySettingBinding
    /**
     * Stays null unless the caller sets it, and then choices are simply not reported.
     */
    var listener: OnDisMissListener? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run here, before the dialog is built, or the style is not applied.
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        bind = ActivitySettingBinding.inflate(inflater, container, false)
        val dis = bind.vSetting
        // Rounds the sheet with a 16-unit radius converted to pixels.
        dis.setCorner(16f.px)
        bind.pageReturn.setOnClickListener(OnClickRouter1(this))
        bind.tvNew.setOnClickListener {
            logWithParam("m_pro") {
                putString("sca", "setting")
            }
            BrowserManager.windows.add(WindowItem(WindowFragment()))
            // Targets the window just appended: with two windows, the add makes the size three and
            // the index becomes two.
            BrowserManager.targetWindowIndex = BrowserManager.windows.size - 1
            listener?.onDialogDisMiss(1)
            // This dismiss call does not throw if the host state is already saved.
            dismissAllowingStateLoss()
        }

        bind.tvShare.setOnClickListener(OnClickRouter2(this))
        bind.tvCopy.setOnClickListener(OnClickRouter4(this))
        bind.rate.setOnClickListener(OnClickRouter3(this))
        bind.terms.setOnClickListener {
            // The "from" extra of "terms" is the only thing that tells the page apart from the
            // privacy button, which sends no extra.
            startActivity(Intent(requireContext(), PrivacyPolicyActivity::class.java).putExtra("from", "terms"))
            dismissAllowingStateLoss()
        }

        bind.privacy.setOnClickListener {
            startActivity(Intent(requireContext(), PrivacyPolicyActivity::class.java))
            dismissAllowingStateLoss()
        }
        return bind.root
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Lets content draw behind the status bar and switches its icons to the dark variant
            // for light backgrounds.
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            attributes.also { attr ->
                attr.windowAnimations = R.style.Animation_Design_BottomSheetDialog
                attr.width = WindowManager.LayoutParams.MATCH_PARENT
                attr.height = WindowManager.LayoutParams.MATCH_PARENT
            }.also {
                // Assigning the attributes back is what applies the changed size and animation to
                // the window.
                attributes = it
            }
        }
    }


    interface OnDisMissListener {
        fun onDialogDisMiss(pos: Int)
    }
}
