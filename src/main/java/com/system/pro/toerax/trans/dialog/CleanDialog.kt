/*
 * Shows a full-screen, non-cancelable dialog that offers to open CleanActivity and reveals its
 * close button only after a short countdown. onCreate picks a frameless style, onCreateView
 * inflates the layout and wires both buttons, onStart stretches the window over the screen with a
 * translucent backdrop, and onResume runs the countdown. The remaining count lives in a field, so
 * the countdown continues across pauses rather than restarting.
 */
package com.system.pro.toerax.trans.dialog

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.system.pro.toerax.trans.activity.CleanActivity
import com.system.pro.toerax.trans.databinding.DialogCleanBinding
import com.system.pro.toerax.trans.utils.getPx
import com.system.pro.toerax.trans.utils.setCorner
import com.tranlatepro.coll.app.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CleanDialog:DialogFragment() {
    lateinit var binding: DialogCleanBinding
    /**
     * Seconds left. It is never reset, so after 3 → 0 a later resume skips the loop and shows the
     * close button at once.
     */
    private var timeCount = 3
    private var countJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME,R.style.Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        binding = DialogCleanBinding.inflate(layoutInflater, container, false)
        // Back presses and outside taps can't dismiss it, so it closes only through the two
        // buttons, and close is hidden until the countdown ends.
        isCancelable = false
        binding.close.isVisible = false
        binding.vClean.setCorner(20f.getPx())
        binding.clean.setCorner(22f.getPx())

        binding.clean.setOnClickListener {
            startActivity(Intent(requireActivity(),
                CleanActivity::class.java))
            // Dismissing without state saving keeps this from failing if it runs after the host's
            // state is saved.
            dismissAllowingStateLoss()
        }

        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Only one countdown runs: the one of an earlier resume stops here.
        countJob?.cancel()
        countJob = lifecycleScope.launch {
            while (timeCount > 0){
                // The text is set before the decrement, so it reads "3s", "2s", "1s" about a
                // second apart, then the loop exits.
                binding.countDown.text = "${timeCount}s"
                timeCount--
                delay(1000)
            }
            // The timer is swapped for the close button only when the count reaches 0.
            binding.countDown.isVisible = false
            binding.close.isVisible = true
            this.cancel()
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // The window exists only once the dialog is created, so it is styled here in onStart.
        if (dialog != null && dialog.window!=null){
            val window = dialog.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Content is laid out under the status bar, with dark status bar icons.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
            //设置窗口背景色半透明
            window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#B3000000")))
            //设置窗口大小及样式
            val layoutParams = dialog.window!!.attributes
            layoutParams.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            // Both dimensions fill the screen so the translucent background covers everything
            // behind the dialog.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = layoutParams
        }
    }
}
