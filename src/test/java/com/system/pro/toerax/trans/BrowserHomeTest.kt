/*
 * Each test resets BrowserManager to one fresh WindowFragment as the current window, starts
 * MainActivity, and drives that window by typing into maInput with the GO action, tapping a
 * shortcut or pressing back. Results are read from the WebView shadow's last loaded URL, the web
 * view's visibility, toasts and the fragment manager.
 */
package com.system.pro.toerax.trans

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.dialog.VpnDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowserHomeTest {
    private lateinit var screen: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var home: WindowFragment

    @Before
    fun openHome() {
        // Clearing the list first keeps windows left by earlier tests from taking index 0.
        BrowserManager.windows.clear()
        BrowserManager.windows.add(WindowItem(WindowFragment()))
        BrowserManager.currentWindow = BrowserManager.windows[0]
        screen = Host.start(MainActivity::class.java)
        main = screen.get()
        Host.idle(300)
        home = BrowserManager.windows[0].window as WindowFragment
    }

    private fun type(text: String): String? {
        home.bind.maInput.setText(text)
        // Text is submitted through the editor's GO action, as the keyboard would do it.
        home.bind.maInput.onEditorAction(EditorInfo.IME_ACTION_GO)
        Host.idle(100)
        return shadowOf(home.bind.web).lastLoadedUrl
    }

    /** The page's part: it reports its progress, as a loaded page does. */
    private fun pageLoads() {
        shadowOf(home.bind.web).webChromeClient.onProgressChanged(home.bind.web, 100)
        Host.idle(100)
    }

    @Test
    fun typedTextAndShortcutsLoadInTheWebViewAndBackLeavesFromHome() {
        // Free text becomes a Google search, with the space encoded as %20.
        assertEquals("https://www.google.com/search?q=cat%20pictures", type("cat pictures"))
        pageLoads()
        assertEquals(View.VISIBLE, home.bind.web.visibility)

        // Back from the first page returns home; back at home leaves the app.
        main.onBackPressed()
        Host.idle(300)
        assertEquals(View.GONE, home.bind.web.visibility)

        // Shortcut 0 is Facebook, and tapping it loads its address directly.
        home.bind.rlv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        Host.idle(100)
        assertEquals("https://www.facebook.com", shadowOf(home.bind.web).lastLoadedUrl)

        ShadowToast.reset()
        // Text made only of spaces is treated as empty and is answered with the input_empty toast.
        type("  ")
        assertEquals(main.getString(com.tranlatepro.coll.app.R.string.input_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theHomeComesBackWhenTheSystemRecreatesTheScreen() {
        val state = Bundle()
        // Pausing, saving, stopping and destroying follow the steps the system takes before
        // recreating a screen. setup(state) then rebuilds the screen from the saved bundle, and a
        // resumed WindowFragment must be present.
        screen.pause().saveInstanceState(state).stop().destroy()
        val again = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        Host.idle(300)
        assertTrue(again.supportFragmentManager.fragments.any { it is WindowFragment && it.isResumed })
    }

    @Test
    fun addressesAreLoadedOverHttps() {
        // A bare host gets https added, and http is rewritten to https. An https address loads
        // unchanged.
        assertEquals("https://example.com", type("example.com"))
        assertEquals("https://example.com/a", type("http://example.com/a"))
        assertEquals("https://example.com/b", type("https://example.com/b"))
    }

    @Test
    fun backAtHomeInCheckMode1OffersTheVpnOnce() {
        // In check mode 1, the first back at home shows the dialog tagged VpnDialog and sets
        // isVpnDialogShow instead of finishing the screen.
        TKV.isCheckMode = 1
        main.onBackPressed()
        Host.idle(500)
        assertNotNull(main.supportFragmentManager.findFragmentByTag("VpnDialog"))
        assertTrue(MainActivity.isVpnDialogShow)
        assertFalse(main.isFinishing)
    }
}
