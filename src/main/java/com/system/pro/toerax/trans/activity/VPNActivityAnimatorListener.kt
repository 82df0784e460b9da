/*
 * Routes each tick of an Int-valued ValueAnimator to one of three targets, chosen by which
 * constructor was used. The targets are a VPNActivity's progress bar and button text, a
 * TransLoadingDialog's progress view and label, or a SplashViewModel's progress, play time and
 * LiveData. The constructor stores the target untyped along with a selector number, and
 * onAnimationUpdate casts the target back according to that selector.
 */
package com.system.pro.toerax.trans.activity

import android.animation.ValueAnimator
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.ContentLoadingProgressBar
import com.system.pro.toerax.trans.dialog.TransLoadingDialog
import com.system.pro.toerax.trans.viewmodel.SplashViewModel
import com.tranlatepro.coll.app.R
import kotlin.Triple

class VPNActivityAnimatorListener : ValueAnimator.AnimatorUpdateListener {

    // Selects which target the animation updates
    private var classId = 0
    private var target: Any? = null
    constructor(vpnActivity: VPNActivity) { classId = 0; target = vpnActivity }
    constructor(splashViewModel: SplashViewModel) { classId = 2; target = splashViewModel }
    constructor(transLoadingDialog: TransLoadingDialog) { classId = 1; target = transLoadingDialog }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(classId) {
            0 -> {
                val vpnActivity = target as VPNActivity
                val progress = animation.animatedValue as Int
                vpnActivity.bind.vpnProgressBar.progress = progress
                // Progress is scaled against 16000 for the formatted string, so 8000 gives 50 and
                // 16000 gives 100, and a literal percent sign is appended after it.
                vpnActivity.bind.buttonText.text = "${vpnActivity.getString(R.string.disconnecting, (progress.toFloat() / 16000 * 100).toInt())}%"
            }
            1 -> {
                val transLoadingDialog = target as TransLoadingDialog
                // The label is the translating text followed directly by this percent, with no
                // separator.
                val percent: Int = animation.animatedValue as Int
                (transLoadingDialog.bind.delete as ContentLoadingProgressBar).progress = percent
                (transLoadingDialog.bind.screenShot as AppCompatTextView).text = "${ transLoadingDialog.getText(R.string.translating)}$percent%"
            }
            else -> {
                val splashViewModel = target as SplashViewModel
                splashViewModel.progress = animation.animatedValue as Int
                splashViewModel.time = animation.currentPlayTime
                // Publishes the progress with both flags false, only after the fields above are
                // set, so observers see the current values.
                splashViewModel.progressData.setValue(Triple(splashViewModel.progress, false, false))
            }
        }
    }
}
