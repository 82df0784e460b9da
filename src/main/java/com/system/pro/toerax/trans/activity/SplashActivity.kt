/*
 * Runs the splash screen: a progress bar follows the view model's progress data, and when that
 * data reports its final stage the activity leaves through one of two finishers. The view model is
 * added as a lifecycle observer in initData, and loading restarts on each resume while its
 * animation pauses on stop. Both finishers open MainActivity only on a cold launch, then finish.
 */
package com.system.pro.toerax.trans.activity

import android.annotation.SuppressLint
import android.content.Intent
import androidx.activity.viewModels
import androidx.viewbinding.ViewBinding
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivitySplashBinding
import com.system.pro.toerax.trans.life.LifeCallback
import com.system.pro.toerax.trans.viewmodel.SplashViewModel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity<ViewBinding>() {

    private val binding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    val model: SplashViewModel by viewModels()

    private val ad: AdDisplay by lazy {
        AdDisplay(this)
    }
    override val bind: ViewBinding
        get() = binding

    override fun initData() {
        lifecycle.addObserver(model)
        model.apply {
            progressData.observe(this@SplashActivity) {
                // it.first drives the bar and it.third marks the final stage.
                binding.spLoading.progress = it.first
                // The final stage has ended: with i_loading the interstitial shows first.
                if (it.third) {
                    // The check after this uses != false, so a null coConfig or a null i_loading
                    // also picks FinishWithAd; only an explicit false skips the ad.
                    Data.loadConfig()
                    (if (ConfManager.coConfig?.i_loading != false) FinishWithAd() else FinishWithoutAd()).invoke()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not just the first, so coming back to the splash calls
        // startLoading again.
        model.run { startLoading() }
    }

    override fun onStop() {
        super.onStop()
        model.anim?.pause()
    }

    // 스플래시 화면에서는 뒤로가기를 무시함
    override fun onBackPressed() {
    }

    private suspend fun loadAdAndSecondLoading() {
        // coroutineScope returns only after all three children end, so completeLoading waits at
        // least 2500 ms and also for secondLoading and the ad job.
        coroutineScope {
            launch { delay(2500) }
            launch { model.secondLoading() }

            launch {
                Loader.requestAd(Board.AdvI)
                // The join waits for the board's cacheJob after the request; a null job is not
                // awaited.
                Board.AdvI.cacheJob?.join()
            }

        }
        model.completeLoading()


    }

    inner class FinishWithAd : () -> Unit {
        override fun invoke() {

            if (LifeCallback.coldLaunch) startActivity(
                Intent(
                    this@SplashActivity,
                    MainActivity::class.java
                )
            ) // 콜드 런치일 때만 메인액티비티 띄움
            // This differs from FinishWithoutAd only in showing the ad before the splash finishes.
            ad.showI(Board.AdvI)
            finish()
        }
    }

    inner class FinishWithoutAd : () -> Unit {
        override fun invoke() {
            if (LifeCallback.coldLaunch) startActivity(
                Intent(this@SplashActivity, MainActivity::class.java)
            ) // 콜드 런치일 때만 메인액티비티 띄움
            finish()
        }
    }

}
