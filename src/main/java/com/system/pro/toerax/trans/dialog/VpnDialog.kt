/*
 * Full-screen, non-cancelable dialog that offers the VPN feature. Its skip control unlocks only
 * after a countdown. Its main button leads to the VPN screen with auto-connect once VPN permission
 * is held, and the permission result returns through vpnPermissionLauncher, which opens the same
 * screen on success. Every closing path goes through dismissDialog, which clears
 * MainActivity.isVpnDialogShow and notifies listener.
 */
package com.system.pro.toerax.trans.dialog

import android.app.Activity
import android.content.Intent
import android.net.VpnService
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.databinding.DialogVpnBinding
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.utils.getPx
import com.system.pro.toerax.trans.utils.setCorner
import com.tranlatepro.coll.app.R
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VpnDialog : DialogFragment() {
    lateinit var binding: DialogVpnBinding
    var listener: OnDisMissListener? = null
    /**
     * Registered at construction because the activity-result API needs registration before the
     * fragment is created. A non-OK result only logs an event and leaves the dialog open.
     */
    val vpnPermissionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.let {
                logEvent("V_j")
                val intent = Intent(it, VPNActivity::class.java)
                intent.putExtra("autoConnect", true)
                it.startActivity(intent)
                dismissDialog()
            }
        } else {
            logEvent("V_h")
        }
    }
    /**
     * Seconds left on the skip countdown. The timer decrements it in place and never resets it, so
     * it stays 0 after one full run.
     */
    var timeCount = 5
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Dialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogVpnBinding.bind(layoutInflater.inflate(R.layout.dialog_vpn, container, false))
        logEvent("V_e")
        // Blocks back presses and outside taps from closing the dialog until dismissDialog turns
        // cancelling back on.
        isCancelable = false
        // Posting starts the countdown once the view is attached. Because it runs in the
        // fragment's lifecycleScope, the countdown stops when the fragment is destroyed.
        binding.root.post {
            lifecycleScope.launch {
                startVpnTimer(this@VpnDialog)
            }
        }
        binding.openNow.setCorner(28f.getPx())
        binding.openNow.setOnClickListener {
            logEvent("V_f")
            val intent = VpnService.prepare(requireContext())
            if (intent != null) {
                vpnPermissionLauncher.launch(intent)
                logEvent("V_i")
            } else {
                activity?.let {
                    val intent = Intent(it, VPNActivity::class.java)
                    intent.putExtra("autoConnect", true)
                    it.startActivity(intent)
                    dismissDialog()
                }
            }
        }
        binding.timeView.setOnClickListener {
            logEvent("V_g")
            dismissDialog()
        }
        return binding.root
    }
    override fun onStart() {
        super.onStart()
        // Window settings go in onStart because the dialog window exists only by then. The window
        // fills the screen and draws behind the system bars.
        dialog?.window?.let {
            it.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            @Suppress("DEPRECATION")
            it.decorView.systemUiVisibility = (
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                )
            val params = it.attributes
            params.windowAnimations = R.style.Animation_Design_BottomSheetDialog
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = params
        }
    }
    fun dismissDialog(){
        isCancelable = true
        // Waits until the fragment is resumed, then 200 ms more. If it is still resumed, the
        // dialog dismisses now; otherwise dismissal waits for the next resume. On either path the
        // flag is cleared and listener is called.
        lifecycleScope.launchWhenResumed {
            delay(200L)
            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                dismissAllowingStateLoss()
                MainActivity.isVpnDialogShow = false
                listener?.onDialogDisMiss()
            } else {
                lifecycleScope.launchWhenResumed {
                    dismissAllowingStateLoss()
                    MainActivity.isVpnDialogShow = false
                    listener?.onDialogDisMiss()
                }
            }
        }
    }
    interface OnDisMissListener{
        fun onDialogDisMiss()
    }
}
