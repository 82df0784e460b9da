/*
 * Hosts the browser's windows in a ViewPager2 that only code can move, and prompts a VPN dialog
 * while no VPN is connected. Selecting a page stores the matching BrowserManager window as
 * currentWindow. onResume moves the pager to BrowserManager.targetWindowIndex when the clean or
 * new-setting flag is raised, then lowers that flag. showVPNDialog opens the dialog once until
 * onDestroy resets the flag, whether onResume or the install-referrer callback set in initListener
 * calls it. Closing the dialog posts REFRESH_HOME_AD through the view model, whose events
 * LiveDataObserver receives.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.adapter.ViewPagerAdapter
import com.system.pro.toerax.trans.browser.data.LiveDataEvent
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.databinding.ActivityMainBinding
import com.system.pro.toerax.trans.dialog.VpnDialog
import com.system.pro.toerax.trans.firebase.InstallReferHelper
import com.system.pro.toerax.trans.life.LifeCallback
import com.system.pro.toerax.trans.viewmodel.MainViewModel

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {
        /**
         * Set once showVPNDialog has opened the dialog; being in the companion object, it outlives
         * a single activity until onDestroy clears it.
         */
        var isShowedVpnDialog = false
        var isVpnDialogShow = false

        /** Whether the home native ad may load, as the config's n_home says (no config: yes). */
        val isLoadNa: Boolean
            get() = ConfManager.coConfig?.n_home ?: true
    }

    /**
     * While false, a back press only posts CHECK_CAN_BACK; a press that finds it true resets it,
     * so the next press is checked again.
     */
    var canExit = false


    val viewModel: MainViewModel by viewModels()

    override val bind by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun initView() {
        // Keeps up to 49 pages on each side attached, so off-screen window fragments are not
        // destroyed.
        bind.vPager.offscreenPageLimit = 49
        bind.vPager.adapter = ViewPagerAdapter(supportFragmentManager, lifecycle)
        bind.vPager.isUserInputEnabled = false
        bind.vPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The position indexes BrowserManager.windows directly, so that list must match
                // the adapter's pages in order and size.
                val window = BrowserManager.windows[position]
                BrowserManager.currentWindow = window
            }
        })
    }

    override fun initData() {
        viewModel.eventLiveData.observe(this, LiveDataObserver(this))
    }

    override fun onBackPressed() {
        if (canExit) {
            canExit = false
            // Shown on exit only once per exitShowVpn flag, and only when LifeCallback.count is
            // above zero, check mode is 1 and no VPN is connected; the return leaves the app in
            // front.
            if (!LifeCallback.exitShowVpn && LifeCallback.count > 0) {
                if (TKV.isCheckMode == 1) {
                    if (!VpnManager.isConnected()) {
                        openVpnDialog()
                        LifeCallback.exitShowVpn = true
                        return
                    }
                }
            }
            // Sends the task to the background instead of finishing the activity.
            moveTaskToBack(true)
        } else {
            viewModel.postEvent(LiveDataEvent.CHECK_CAN_BACK)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        isShowedVpnDialog = false
        // A referrer result that comes later no longer reaches this destroyed screen.
        InstallReferHelper.instance.callBack = null
    }

    override fun onResume() {
        super.onResume()
        showVPNDialog()
        if (BrowserManager.isCleanComplete) {
            updateViewpager()
            // After a clean, the first window becomes current, so the windows list must not be
            // empty here.
            BrowserManager.currentWindow = BrowserManager.windows[0]
            BrowserManager.isCleanComplete = false
        }
        if (BrowserManager.isSettingNew) {
            updateViewpager()
            BrowserManager.isSettingNew = false
        }

    }

    fun showVPNDialog() {
        if (!VpnManager.isConnected() && !isShowedVpnDialog){
            if (InstallReferHelper.instance.isShowVpnDialog){
                isShowedVpnDialog = true
                openVpnDialog()
            }
        }
    }

    fun openVpnDialog() {
        isVpnDialogShow = true
        val dialog = VpnDialog()
        dialog.listener = object : VpnDialog.OnDisMissListener {
            override fun onDialogDisMiss() {
                viewModel.postEvent(LiveDataEvent.REFRESH_HOME_AD)
            }

        }
        dialog.show(supportFragmentManager, "VpnDialog")
    }

    fun updateViewpager() {
        // Jumps without animation; -1 then marks the target as used.
        bind.vPager.setCurrentItem(BrowserManager.targetWindowIndex, false)
        BrowserManager.targetWindowIndex = -1
    }

    override fun initListener() {
        InstallReferHelper.instance.callBack = {
            showVPNDialog()
        }
    }

    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity is started.
     */
    val goTabLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TabResultCallback(this)
        )

}
