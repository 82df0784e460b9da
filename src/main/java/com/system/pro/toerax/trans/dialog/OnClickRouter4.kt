/*
 * Routes a click to one of eight hosts by an integer tag that the typed constructor sets, in the
 * same way as OnClickRouter3 but with different actions. The VpnDialog action asks for VPN
 * permission: it either launches the system request or, if permission is already granted, opens
 * the VPN screen with auto-connect. The browser action cancels an in-progress search.
 */
package com.system.pro.toerax.trans.dialog

import android.content.Intent
import android.net.VpnService
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.activity.VPNResultActivity
import com.system.pro.toerax.trans.activity.VpnManager
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.App

// Click listener shared by several screens; classId selects the action for the target.
class OnClickRouter4 private constructor(private val classId: Int, private val target: Any) :
    View.OnClickListener {
    constructor(target: VpnDialog):this(0,target)
    constructor(target: OcrActivity):this(1,target)
    constructor(target: TextActivity):this(2,target)
    constructor(target: VPNActivity):this(3,target)
    constructor(target: VPNResultActivity):this(4,target)
    constructor(target: WindowFragment):this(5,target)
    constructor(target: CamPermissionDialog):this(6,target)
    constructor(target: SettingDialog):this(7,target)
    override fun onClick(view: View?) {
        when(classId){
            0->{
                logEvent("V_f")
                // VpnService.prepare returns an Intent only while the user has not yet granted VPN
                // permission; null means the VPN may start directly.
                val intent = VpnService.prepare((target as VpnDialog).requireContext())
                if (intent != null) {
                    target.vpnPermissionLauncher.launch(intent)
                    logEvent("V_i")
                } else {
                    // If the dialog is no longer attached to an activity, nothing starts and the
                    // dialog stays open.
                    target.activity?.let {
                        val intent = Intent(target.activity, VPNActivity::class.java)
                        intent.putExtra("autoConnect", true)
                        it.startActivity(intent)
                        target.dismissDialog()
                    }
                }
            }
            1->{
                (target as OcrActivity).startLangActivity(202)
            }
            2->{
                (target as TextActivity).onBackPressed()
            }
            3->
                if (!VpnManager.isConnected()){
                    logEvent("V_m")
                    (target as VPNActivity).connectVPN()
                }
            4->{
                (target as VPNResultActivity).onBackPressed()
            }
            5->{
                val b = (target as WindowFragment).bind
                val content = b.maInput.text
                // An empty field ignores the click. Otherwise the search is flagged as cancelled,
                // the text is cleared, page loading stops and the keyboard hides.
                if (!content.isNullOrEmpty()) {
                    target.isCancelSearch = true
                    b.maInput.setText(null)
                    b.web.stopLoading()
                    App.app.getSystemService(InputMethodManager::class.java)
                        .hideSoftInputFromWindow(b.maInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                }
            }
            6->{
                (target as CamPermissionDialog).isCancelable = true
                try {
                    target.dismissAllowingStateLoss()
                }catch (_:Throwable){

                }
                // onAllow runs even when the dismiss above threw, because that exception is
                // swallowed.
                target.onAllow()
            }
            else-> {
                logEvent("qws_pro")
                (target as SettingDialog).listener?.onDialogDisMiss(3)
                target.dismissAllowingStateLoss()
            }
        }
    }
}
