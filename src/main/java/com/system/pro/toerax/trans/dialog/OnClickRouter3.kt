/*
 * Routes a click to one of nine host screens or dialogs. The action is picked by an integer tag
 * that the calling public constructor fixes. Each typed constructor passes its own tag to the
 * private one, so the tag always matches the runtime type of target and every cast in onClick
 * holds.
 */
package com.system.pro.toerax.trans.dialog

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.TabActivity
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.activity.TransFailActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.activity.VPNResultActivity
import com.system.pro.toerax.trans.activity.VpnManager
import com.system.pro.toerax.trans.activity.disconnectVpnWithTimeout
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.App
import com.tranlatepro.coll.app.R
import kotlinx.coroutines.launch

// Click listener shared by several screens; classId selects the action for the target.
class OnClickRouter3 private constructor(private val classId: Int, private val target: Any) :
    View.OnClickListener {
    constructor(target: VpnDialog):this(0,target)
    constructor(target: OcrActivity):this(1,target)
    constructor(target: TabActivity):this(2,target)
    constructor(target: TextActivity):this(3,target)
    constructor(target: TransFailActivity):this(4,target)
    constructor(target: VPNActivity):this(5,target)
    constructor(target: VPNResultActivity):this(6,target)
    constructor(target: CamPermissionDialog):this(7,target)
    constructor(target: SettingDialog):this(8,target)
    override fun onClick(view: View?) {
        // Tags 0 to 7 are matched here; tag 8, from the SettingDialog constructor, falls through
        // to else.
        when(classId){
            0->{
                logEvent("V_g")
                (target as VpnDialog).dismissDialog()
            }
            1->{
                (target as OcrActivity).startLangActivity(203)
            }
            2->{
                (target as TabActivity).setResult(1)
                // The cast on the line above smart-casts target, and the result is set before
                // leaving so the caller receives it.
                target.onBackPressed()
            }
            3->{
                (target as TextActivity).startLangActivity(200)
            }
            4->{
                (target as TransFailActivity).finish()
            }
            5->{
                // Acts as a toggle. When connected, the UI switches to its disconnecting look and
                // the disconnect runs in a coroutine; otherwise a connection is requested.
                if (VpnManager.isConnected()) {
                    (target as VPNActivity).setButtonEnable(false)
                    target.connectingAnimation.cancel()
                    target.bind.loadingView.disconnectAnimation
                        .start()
                    target.bind.vpnImage.setImageResource(R.mipmap.icon_vpn_2)
                    target.bind.vpnStateContainer
                        .setBackgroundResource(R.drawable.shape_vpn_bg_1)
                    target.disconnectingAnimation.start()
                    // The job is launched in the activity's lifecycleScope, so it is cancelled if
                    // the activity is destroyed first. It is also kept in App.vpnJob, where code
                    // outside this activity can reach it.
                    App.vpnJob = target.lifecycleScope.launch {
                        target.disconnectVpnWithTimeout()
                    }
                } else {
                    logEvent("V_m")
                    (target as VPNActivity).connectVPN()
                }
            }
            6->{
                (target as VPNResultActivity).startActivity(
                    Intent(target, TextActivity::class.java)
                )
                target.finish()
            }
            7->{
                (target as CamPermissionDialog).isCancelable = true
                try {
                    // Any Throwable thrown while dismissing is swallowed, so the click cannot
                    // crash here.
                    target.dismissAllowingStateLoss()
                }catch (_:Throwable){

                }
            }
            else->{
                (target as SettingDialog).listener?.onDialogDisMiss(4)
                target.dismissAllowingStateLoss()
            }
        }
    }
}
