package com.system.pro.toerax.trans.dialog

import android.content.Intent
import android.view.View
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.VPNResultActivity

/**
 * The VPN result screen's camera translation link: opens it in place of the result screen.
 */
class VpnResultOcrClick(private val activity: VPNResultActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity(Intent(activity, OcrActivity::class.java))
        activity.finish()
    }
}
