/*
 * Shows the tabs in a two-column grid and wires the header buttons when the view is set up. Each
 * time the screen resumes, it logs an event and requests the AdvN ad. Once that ad finishes
 * loading and the screen is still resumed, it reloads config and may place the tab ad into flAd.
 */
package com.system.pro.toerax.trans.activity

import androidx.recyclerview.widget.GridLayoutManager
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.browser.adapter.TabAdapter
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityTabBinding
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.utils.ifResumed
import com.tranlatepro.coll.app.R

class TabActivity : BaseActivity<ActivityTabBinding>() {

    /**
     * Inflated on first access, so every later read of bind returns the same view tree.
     */
    override val bind: ActivityTabBinding by lazy { ActivityTabBinding.inflate(layoutInflater) }

    override fun initView() {
        bind.rlv.let {
            it.layoutManager = GridLayoutManager(this, 2)
            it.adapter = TabAdapter(this)
        }
        // The return, back and done buttons only close this screen; new window adds one first.
        bind.pageReturn.setOnClickListener { finish() }
        bind.back.setOnClickListener { finish() }
        bind.done.setOnClickListener { finish() }
        bind.newWindow.setOnClickListener(OnClickRouter1(this))
    }

    override fun onResume() {
        super.onResume()
        logEvent("dl_pro")
        // A request is made on every resume, before the load-completion callback is registered.
        Loader.requestAd(Board.AdvN)
        // The callback runs later, so the config and ad work is wrapped in ifResumed.
        Board.AdvN.doOnLoadCompletion {
            ifResumed {
                Data.loadConfig()
                // Without a loaded config the tab ad is shown by default
                val coConfig = ConfManager.coConfig
                // For example, n_tab false hides the ad, while true or a null config shows it.
                if (coConfig?.n_tab ?: true) {
                    AdDisplay(this@TabActivity).showN(Board.AdvN, Board.TabN, bind.flAd, R.layout.layout_ad3)
                }
            }
        }
    }

}
