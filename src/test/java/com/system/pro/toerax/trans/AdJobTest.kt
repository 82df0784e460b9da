/*
 * Starts from the splash with the default served config and follows it to the main screen. It
 * checks which interstitial unit was cached and that one display was counted, both in TKV and in
 * the saved preferences.
 */
package com.system.pro.toerax.trans

import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.SplashActivity
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.TKV
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The splash loads an interstitial by the config's priority, shows it and counts it. */
@RunWith(RobolectricTestRunner::class)
class AdJobTest {
    @Test
    fun theSplashShowsTheLoadedInterstitialAndCountsIt() {
        AdConfig.serve()
        val splash = Host.start(SplashActivity::class.java)
        Host.waitUntil { Board.AdvI.cachePool.cache != null }
        // Of AdvI's two ids, the priority-3 unit is the one cached, not the priority-1 unit.
        assertEquals("unit-i-high", (Board.AdvI.cachePool.cache as com.system.pro.toerax.trans.adv.data.admob.AdmobI).id)
        Host.follow(splash.get(), MainActivity::class.java)
        Host.closeWhenFinished(splash)
        Host.waitUntil { TKV.display == 1 }
        assertEquals(1, TKV.reference.getInt("display", 0))
    }
}
