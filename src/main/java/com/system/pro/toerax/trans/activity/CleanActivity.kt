/*
 * Runs a timed clean screen: on each resume it spins an image and waits at least three seconds for
 * an interstitial ad to load. It then resets the browser to a single new window, logs the elapsed
 * time and leaves. Leaving cancels the job and the animation, and shows the interstitial only
 * after a finished clean when the config allows it.
 */
package com.system.pro.toerax.trans.activity

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator

import androidx.lifecycle.lifecycleScope

import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityCleanBinding
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.utils.copyText
import com.system.pro.toerax.trans.utils.toast
import com.tranlatepro.coll.app.R

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

import kotlin.math.ceil

class CleanActivity : BaseActivity<ActivityCleanBinding>(){
    /**
     * Coroutine of the current clean pass; it is replaced on each resume and cancelled on pause or
     * back.
     */
    private var cleanJob: Job? = null
    private var anim: Animator? = null
    private var startCleanTime = 0L
    /**
     * Set only when a pass finishes; it gates the interstitial in onBackPressed.
     */
    private var isCleanComplete = false

    override val bind: ActivityCleanBinding by lazy { ActivityCleanBinding.inflate(layoutInflater) }

    override fun initView() {
        bind.pageReturn.setOnClickListener {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        cleanJob?.cancel()
        anim?.cancel()
        Data.loadConfig()
        // Only an explicit false skips the ad, so a null config or a null i_clean still shows it;
        // an interrupted clean never does.
        if (ConfManager.coConfig?.i_clean != false && isCleanComplete) {
            AdDisplay(this).showI(Board.AdvI) {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }

    // A clean still running when the screen is left stops, and the next resume runs it again.
    override fun onPause() {
        super.onPause()
        cleanJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Reset on each resume so the logged duration covers only this pass.
        startCleanTime = System.currentTimeMillis()
        cleanJob = lifecycleScope.launch {
            // Spin for at least 3 s while the interstitial loads, giving up after 15.6 s
            withTimeoutOrNull(15600L) {
                launch {
                    delay(3000L)
                }

                launch {
                    anim?.cancel()
                    anim = ObjectAnimator.ofFloat(bind.anim, "rotation", 0f, 360f).apply {
                        repeatMode = ValueAnimator.RESTART
                        repeatCount = ValueAnimator.INFINITE
                        interpolator = LinearInterpolator()
                        duration = 1200
                        start()
                    }
                }

                launch {
                    Board.AdvI.run {
                        Loader.requestAd(this)
                        // Waits on the ad's cacheJob, if there is one, so the outer wait lasts
                        // until that job ends.
                        cacheJob?.join()
                    }
                }
            }

            BrowserManager.windows.run {
                // All open windows are dropped and replaced by one fresh window, which index 0
                // below points at.
                clear()
                add(WindowItem(WindowFragment()))
            }

            App.app.copyText(null)

            BrowserManager.isCleanComplete = true
            BrowserManager.targetWindowIndex = 0
            toast(getString(R.string.text_clean_up))
            logEvent("xian_pro")
            // Elapsed time is rounded up to whole seconds: for example, 3,200 ms gives ceil(3.2) =
            // 4, sent as "4.0".
            logWithParam("dd_pro") { putString("sca", ceil((System.currentTimeMillis() - startCleanTime)/1000f).toString()) }
            isCleanComplete = true
            // isCleanComplete is already true here, so this exit can show the interstitial.
            onBackPressed()
        }
    }

}
