/*
 * Checks a hot start: the splash opens the home screen, the home screen goes to the background and
 * comes back, and the splash it opens then finishes without a second home screen being started.
 * Host.follow waits for each started intent and builds the activity it names, so the steps run in
 * the order a device would take.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.SplashActivity
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HotStartTest {
    @Test
    fun comingBackFromTheBackgroundShowsTheSplashThenTheSameScreen() {
        val splash = Host.start(SplashActivity::class.java)
        val main = Host.follow(splash.get(), MainActivity::class.java)
        Host.closeWhenFinished(splash)

        main.pause().stop()
        // Restart, start and resume replay the return from the background; the test expects the
        // home screen to start the splash from these callbacks, which Host.follow then picks up.
        main.restart().start().resume()
        val againController = Host.follow(main.get(), SplashActivity::class.java)
        val again = againController.get()
        Host.closeWhenFinished(againController)

        // Back on the screen the user left: no second home screen is opened.
        assertNull(generateSequence { Host.nextStarted(again) }.firstOrNull { it.component?.className == MainActivity::class.java.name })
        assertTrue(!main.get().isFinishing)
    }
}
