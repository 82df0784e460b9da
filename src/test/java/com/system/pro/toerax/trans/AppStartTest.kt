/*
 * On a cold start, the splash hands over to MainActivity and finishes. The first window's home
 * grid then holds eight shortcuts, and four of them are checked by their visible labels.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.SplashActivity
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @Test
    fun coldStartGoesFromSplashToHomeWithTheShortcutGrid() {
        val splash = Host.start(SplashActivity::class.java).get()
        val main = Host.follow(splash, MainActivity::class.java).get()
        Host.waitUntil { splash.isFinishing }
        Host.idle(500)

        val home = BrowserManager.windows[0].window as WindowFragment
        assertEquals(8, home.bind.rlv.adapter!!.itemCount)
        val texts = Host.visibleTexts(main.window.decorView)
        // The collected texts form the failure message, so a missing label shows what was actually
        // on screen.
        assertTrue(texts.toString(), texts.containsAll(listOf("Facebook", "Google", "YouTube", "Yahoo")))
    }
}
