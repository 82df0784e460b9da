package com.system.pro.toerax.trans

import android.app.Activity
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.EventServer

/**
 * The start command (see README): Android's part under Robolectric and no more. The application
 * is created, the launcher activity starts, the splash runs to its end, and what the screen that
 * comes up shows is printed. The event server and IP lookup stand-in run on this machine.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        EventServer().useForApp().use {
            val splash = Host.start(SplashActivity::class.java).get()
            val main: Activity = Host.follow(splash, MainActivity::class.java).get()
            Host.waitUntil { splash.isFinishing }
            Host.idle(1000)
            println("== ${main.javaClass.simpleName} shows:")
            Host.visibleTexts(main.window.decorView).forEach { println("  $it") }
        }
    }
}
