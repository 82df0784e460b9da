/*
 * Walks the settings dialog of the home browser window through share, rate, copy, terms, privacy
 * and new window. settings() reopens the dialog before each action by tapping the current window's
 * setting button and looks it up by the tag "SettingDialog". Browser state lives in
 * BrowserManager, shared with the activity.
 */
package com.system.pro.toerax.trans

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.PrivacyPolicyActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.dialog.SettingDialog
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var main: MainActivity
    /**
     * A getter, so each use reads whichever window is current at that moment.
     */
    private val home get() = BrowserManager.currentWindow.window as WindowFragment

    private fun settings(): SettingDialog {
        home.bind.setting.performClick()
        Host.idle(200)
        // The cast throws if the tap did not add the dialog.
        return main.supportFragmentManager.findFragmentByTag("SettingDialog") as SettingDialog
    }

    @Test
    fun shareCopyRateTermsAndNewWindow() {
        main = Host.start(MainActivity::class.java).get()
        Host.idle(300)

        // Nothing on screen yet: share offers the store page.
        settings().bind.tvShare.performClick()
        // Share comes wrapped in a chooser; the inner intent in EXTRA_INTENT carries the store
        // address as its text.
        val share = generateSequence { Host.nextStarted(main) }.first { it.action == Intent.ACTION_CHOOSER }
            .getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(BrowserManager.playUrl, share.getStringExtra(Intent.EXTRA_TEXT))

        // Rate loads the store page; with the page shown, copy puts its address on the clipboard.
        settings().bind.rate.performClick()
        Host.idle(200)
        assertEquals(BrowserManager.playUrl, shadowOf(home.bind.web).lastLoadedUrl)
        // Robolectric's WebView loads no page, so the test reports full progress itself; copy then
        // takes web.url.
        shadowOf(home.bind.web).webChromeClient.onProgressChanged(home.bind.web, 100)
        settings().bind.tvCopy.performClick()
        Host.idle(200)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(home.bind.web.url, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(main.getString(R.string.copy_successfully), ShadowToast.getTextOfLatestToast())

        settings().bind.terms.performClick()
        // Terms and privacy both open PrivacyPolicyActivity and differ by title; the terms screen
        // shows privacy_content as its body.
        val terms = Host.follow(main, PrivacyPolicyActivity::class.java).get()
        assertEquals(main.getString(R.string.terms_of_users), terms.bind.title.text.toString())
        assertEquals(main.getString(R.string.privacy_content), terms.bind.content.text.toString())
        settings().bind.privacy.performClick()
        val privacy = Host.follow(main, PrivacyPolicyActivity::class.java).get()
        assertEquals(main.getString(R.string.privacy_policy), privacy.bind.title.text.toString())
        privacy.bind.pageReturn.performClick()
        // The return arrow finishes the screen.
        assertEquals(true, privacy.isFinishing)

        settings().bind.tvNew.performClick()
        Host.idle(300)
        // The new window is the second one and the pager moves to index 1.
        assertEquals(2, BrowserManager.windows.size)
        assertEquals(1, main.bind.vPager.currentItem)
    }
}
