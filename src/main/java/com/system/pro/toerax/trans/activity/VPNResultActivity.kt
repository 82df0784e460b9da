/*
 * Shows the outcome of a VPN connect or disconnect. A boolean extra set by start picks the icon,
 * status text and logged event, and the server label comes from VpnManager. initView wires the
 * back, text and OCR click handlers. On every resume the config is reloaded, and a native ad is
 * shown in maAd when the config enables it or is absent.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent

import androidx.appcompat.app.AppCompatActivity

import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityVpnresultBinding
import com.system.pro.toerax.trans.dialog.VpnResultOcrClick
import com.system.pro.toerax.trans.dialog.OnClickRouter3
import com.system.pro.toerax.trans.dialog.OnClickRouter4
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.utils.ifResumed
import com.tranlatepro.coll.app.R

class VPNResultActivity : BaseActivity<ActivityVpnresultBinding>() {
    /**
     * Built only when an ad is first requested in onResume, not when the activity is constructed.
     */
    private val adLazy = lazy { AdDisplay(this) }
    /**
     * Inflated once, so every read of bind returns the same binding.
     */
    private val bindLazy = lazy { ActivityVpnresultBinding.inflate(layoutInflater) }

    companion object {
        /**
         * Sends the outcome as the "isConnected" extra, which initView reads back.
         */
        fun start(activity: AppCompatActivity, isConnected: Boolean) {
            val intent = Intent(activity, VPNResultActivity::class.java).apply {
                putExtra("isConnected", isConnected)
            }
            activity.startActivity(intent)

        }
    }

    override val bind: ActivityVpnresultBinding
        get() = bindLazy.value
    override fun initView() {
        bind.teBack.setOnClickListener(OnClickRouter4(this))
        bind.serverText.text = VpnManager.currentSelectedServer.name
        // A missing intent or extra falls back to the disconnected layout.
        val isConnected = intent?.getBooleanExtra("isConnected", false) ?: false
        if (isConnected) {
            logEvent("V_r")
            bind.resultImageView.setImageResource(R.mipmap.icon_result_conn)
            bind.resultStatesText.text = getString(R.string.connected_now)
        } else {
            logEvent("V_s")
            bind.resultImageView.setImageResource(R.mipmap.icon_result_disconn)
            bind.resultStatesText.text = getString(R.string.disconnected_now)
            // This reset runs after serverText was filled, so this screen still names the old
            // server, while the next connect starts from smartServer.
            VpnManager.currentSelectedServer = VpnManager.smartServer
        }
        bind.text.setOnClickListener(OnClickRouter3(this))
        bind.ocr.setOnClickListener(
            VpnResultOcrClick(
                this
            )
        )

    }

    override fun onResume() {
        super.onResume()
        Data.loadConfig()
        // A null config is treated as enabled, so the ad is still shown when no config is
        // available.
        if (ConfManager.coConfig?.n_vpn_result == true || ConfManager.coConfig == null){
            ifResumed {
                adLazy.value.showN(
                    Board.AdvN,
                    Board.VpnResultN,
                    bind.maAd,
                    R.layout.layout_ad
                )
            }
        }

    }
}
