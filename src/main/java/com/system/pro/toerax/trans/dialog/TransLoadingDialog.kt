/*
 * Shows a small non-cancelable loading box driven by a 15.6-second count from 0 to 100, and closes
 * once the count ends or close is called. onViewCreated starts the animator, whose updates go to a
 * listener given this dialog. close pauses it, allows cancel again and dismisses once the dialog
 * is resumed.
 */
package com.system.pro.toerax.trans.dialog

import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.pro.toerax.trans.activity.VPNActivityAnimatorListener
import com.system.pro.toerax.trans.databinding.ItemTabBinding
import com.system.pro.toerax.trans.utils.px
import com.tranlatepro.coll.app.R
import kotlinx.coroutines.delay

class TransLoadingDialog : DialogFragment() {

    lateinit var bind: ItemTabBinding

    /**
     * Built lazily on first use, and the same animator is kept for the dialog's whole life.
     */
    private val loadingAnim by lazy {
        ValueAnimator.ofInt(0, 100).apply {
            duration = 15600
            addUpdateListener(VPNActivityAnimatorListener(this@TransLoadingDialog))
            // Runs when the count finishes on its own, and close pauses the count.
            doOnEnd {
                close()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Blocks back presses and outside taps until close allows them again.
        isCancelable = false
        bind = ItemTabBinding.inflate(inflater, container, false)
        return bind.root
    }


    fun close() {
        loadingAnim.pause()
        isCancelable = true
        lifecycleScope.launchWhenResumed {
            delay(200)
            // After the 200 ms wait the state is checked again, and if it is not resumed a second
            // block waits for RESUMED before dismissing.
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissAllowingStateLoss()
            } else {
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            attributes.also { attr ->
                attr.windowAnimations = R.style.Animation_Design_BottomSheetDialog
                // The converted pixel size is truncated to a whole number.
                attr.width = 172f.px.toInt()
                attr.height = 112f.px.toInt()
            }.also {
                attributes = it
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadingAnim.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The count stops with its view, however the dialog was closed.
        loadingAnim.pause()
    }
}
