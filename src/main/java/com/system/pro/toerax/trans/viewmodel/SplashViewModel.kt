/*
 * Drives a splash-screen progress value through timed ValueAnimator stages while ads load in
 * parallel. startLoading runs a 2.6 s animation toward 60, then after 2.5 s hands off to a 13 s
 * animation toward 100. Once the animation job, the ad preload and the ad request all finish,
 * completeLoading may swap in a 0.5 s finish. Each new stage starts from the current progress, and
 * stage ends post to progressData only while resumed.
 */
package com.system.pro.toerax.trans.viewmodel

import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.system.pro.toerax.trans.activity.VPNActivityAnimatorListener
import com.system.pro.toerax.trans.activity.VPNActivityConnectAnimatorListener
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Holds the progress, then a flag posted true by the first stage's end, then a flag posted
     * true by a later stage's end.
     */
    val progressData = MutableLiveData<Triple<Int, Boolean, Boolean>>()

    var anim: ValueAnimator? = null

    var progress = 0

    var time = 0L

    /**
     * Set by onResume and cleared by onPause, so no stage end posts while the screen is not
     * resumed.
     */
    private var isResume = false

    override fun onResume(owner: LifecycleOwner) {
        isResume = true
    }

    override fun onPause(owner: LifecycleOwner) {
        isResume = false
    }

    fun startLoading() {
        viewModelScope.launch {
            // coroutineScope waits for all three child jobs, so completeLoading runs only after
            // the second stage has started and the ad jobs have finished.
            coroutineScope {
                launch {
                    anim?.pause()
                    progress = 0
                    time = 0
                    anim = ValueAnimator.ofInt(progress, 60).setDuration(2600).apply {
                        addUpdateListener(VPNActivityConnectAnimatorListener(this@SplashViewModel))
                        doOnEnd {
                            if (isResume) progressData.value = Triple(progress, true, false)
                        }
                    }
                    anim?.start()
                    delay(2500)
                    secondLoading()
                }
                launch {
                    Loader.preloadAd()
                }
                launch {
                    Loader.requestAd(Board.AdvI)
                    Board.AdvI.cacheJob?.join()
                }
            }
            completeLoading()
        }
    }

    private fun progress(animator: ValueAnimator) {
        progress = animator.animatedValue as Int
    }

    fun secondLoading() {
        anim?.pause()
        anim = getAnimator(13000, 100)
        anim?.start()
    }

    fun completeLoading() {
        // A second stage that has already ended has posted the final progress.
        if (time >= 12500 || anim?.isRunning != true) return
        anim?.pause()
        anim = getAnimator(500, 100)
        anim?.start()
    }

    /**
     * For example, with progress at 80, getAnimator(500, 100) runs 80 to 100 over half a second.
     */
    fun getAnimator(duration: Long, value: Int): ValueAnimator = ValueAnimator.ofInt(progress, value).setDuration(duration).apply {
        addUpdateListener(VPNActivityAnimatorListener(this@SplashViewModel))
        doOnEnd {
            if (isResume) progressData.value = Triple(progress, false, true)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
    }
}
