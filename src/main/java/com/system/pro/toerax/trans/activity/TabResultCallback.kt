package com.system.pro.toerax.trans.activity

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.system.pro.toerax.trans.browser.BrowserManager

/**
 * Back from the tab list: the pager takes the windows as they are now and shows the one chosen
 * there (a tab picked, deleted or added).
 */
class TabResultCallback(private val activity: MainActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        activity.bind.vPager.adapter?.notifyDataSetChanged()
        if (BrowserManager.targetWindowIndex >= 0) activity.updateViewpager()
    }
}
