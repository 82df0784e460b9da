package com.system.pro.toerax.trans.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.LiveDataEvent
import com.system.pro.toerax.trans.browser.ui.WindowFragment

/**
 * MainActivity's side of the events its windows post: the tab list, a window opened from the
 * settings, leaving the app from home, and a back press handed to the current window.
 */
class LiveDataObserver(private val activity: MainActivity) : Observer<LiveDataEvent> {
    override fun onChanged(event: LiveDataEvent) {
        when (event) {
            LiveDataEvent.GO_TAB -> activity.goTabLauncher.launch(Intent(activity, TabActivity::class.java))
            LiveDataEvent.SETTING_NEW -> {
                activity.bind.vPager.adapter?.notifyDataSetChanged()
                activity.updateViewpager()
            }
            LiveDataEvent.APP_GO_BACK -> {
                activity.canExit = true
                activity.onBackPressed()
            }
            LiveDataEvent.CHECK_CAN_BACK -> (BrowserManager.currentWindow.window as WindowFragment).webGoBack(true)
            LiveDataEvent.REFRESH_HOME_AD -> {}
        }
    }
}
