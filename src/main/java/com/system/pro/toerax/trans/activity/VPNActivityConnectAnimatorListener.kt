/*
 * Pushes Int values from a ValueAnimator either into a VPNActivity's connecting progress bar and
 * button label or into a SplashViewModel's progress state, chosen by which constructor was used.
 * The selector set there decides the cast in onAnimationUpdate, and the splash branch matches the
 * one in VPNActivityAnimatorListener.
 */
package com.system.pro.toerax.trans.activity

import android.animation.ValueAnimator
import com.system.pro.toerax.trans.viewmodel.SplashViewModel
import com.tranlatepro.coll.app.R
import kotlin.Triple

class VPNActivityConnectAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    // Selects which target the animation updates
    private var classId = 0
    private var target: Any? = null
    constructor(vpnActivity: VPNActivity) { classId = 0; target = vpnActivity }
    constructor(splashViewModel: SplashViewModel) { classId = 1; target = splashViewModel }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(classId) {
            0 -> {
                val vpnActivity = target as VPNActivity
                val progress = animation.animatedValue as Int
                vpnActivity.bind.vpnProgressBar.progress = progress
                // The label gets progress scaled against 16000, so 4000 yields 25, followed by a
                // trailing percent sign.
                vpnActivity.bind.buttonText.text = "" + vpnActivity.getString(
                    R.string.vconnecting, (progress.toFloat() / 16000 * 100).toInt()) + "%"
            }
            else -> {
                val splashViewModel = target as SplashViewModel
                splashViewModel.progress = animation.animatedValue as Int
                splashViewModel.time = animation.currentPlayTime
                splashViewModel.progressData.setValue(Triple(splashViewModel.progress, false, false))
            }
        }
    }
}
