/*
 * Each test starts from zeroed TKV counters and empty boards, then drives Loader, the cache pools,
 * AdDisplay and RefreshLimitsTask directly and reads the results back from TKV. The load helper
 * requests an ad and waits until the board's job has finished, so every assertion sees a completed
 * load.
 */
package com.system.pro.toerax.trans

import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.nativead.NativeAdView
import com.system.pro.toerax.trans.activity.TabActivity
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.adv.data.admob.AdmobI
import com.system.pro.toerax.trans.config.RefreshLimitsTask
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.firebase.analytics
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/** The rules the ad paths rest on: load gates, cache expiry, clicks and forbids, revenue, daily reset. */
@RunWith(RobolectricTestRunner::class)
class AdRulesTest {
    @Before
    fun fresh() {
        TKV.click = 0
        TKV.display = 0
        TKV.forbid = 0
        TKV.saveAdsRevenue = 0
        // Clearing each board's cache, job and lastRefreshTime keeps one test's cached ad or
        // pending load from gating the next test.
        Board.values().forEach { it.cachePool.cache = null; it.cacheJob = null; it.lastRefreshTime = 0 }
        // The device has been up for a while, longer than any refresh interval.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    }

    private fun load(board: Board) {
        Loader.requestAd(board)
        // The wait also passes when no job exists at all, which is how a refused request shows up
        // in the gate test.
        Host.waitUntil { board.cacheJob?.isActive != true }
    }

    @Test
    fun loadsStopAtForbidCapsAndALiveCache() {
        AdConfig.serve(display = 2)
        // A forbid value of 1 refuses the request before any job is made.
        TKV.forbid = 1
        load(Board.AdvI)
        assertNull(Board.AdvI.cacheJob)

        TKV.forbid = 0
        // With a display cap of 2 served, a count that has already reached 2 also refuses the
        // load.
        TKV.display = 2
        load(Board.AdvI)
        assertNull(Board.AdvI.cacheJob)

        TKV.display = 0
        // The served config has entries only for AdvI and AdvN, so TabN never gets a job.
        load(Board.TabN)
        assertNull("no board config", Board.TabN.cacheJob)

        load(Board.AdvI)
        val first = Board.AdvI.cachePool.cache
        assertTrue(first is AdmobI)
        load(Board.AdvI)
        assertTrue("a live cache is kept", first === Board.AdvI.cachePool.cache)
    }

    @Test
    fun aCachedAdExpiresAfterTheLimit() {
        AdConfig.serve(limitSeconds = 30)
        load(Board.AdvI)
        assertFalse(Board.AdvI.cachePool.isEmpty())
        // With a 30-second limit, moving createTime back by 31,000 ms puts the ad one second past
        // expiry. isEmpty then reports true and also drops the cached ad.
        Board.AdvI.cachePool.cache!!.createTime -= 31_000
        assertTrue(Board.AdvI.cachePool.isEmpty())
        assertNull(Board.AdvI.cachePool.cache)
    }

    @Test
    fun aSecondClickOnOneAdForbidsAndRevenueIsReportedPerCent() {
        AdConfig.serve()
        val screen = Host.start(TabActivity::class.java).get()
        load(Board.AdvI)
        val ad = (Board.AdvI.cachePool.cache as AdmobI).ad!!
        AdDisplay(screen).showI(Board.AdvI)
        Host.idle(100)
        assertEquals(1, TKV.display)

        ad.fullScreenContentCallback!!.onAdClicked()
        assertEquals(1 to 0, TKV.click to TKV.forbid)
        // The first click only counts (click 1, forbid 0). A second click on the same ad leaves
        // click at 1, sets forbid to 1 and stamps forbidRefreshTime, after which AdDisplay reports
        // that it is disabled.
        ad.fullScreenContentCallback!!.onAdClicked()
        assertEquals(1 to 1, TKV.click to TKV.forbid)
        assertTrue(TKV.forbidRefreshTime > 0)
        assertFalse(AdDisplay(screen).isEnable())

        // AdValue carries micros. A first 6,000 is saved but not reported. The second brings the
        // sum to 12,000, past one cent (10,000 micros), so Total_Ads_Revenue_001 is logged and the
        // saved sum resets to 0.
        ad.triggerPaidEvent(AdValue(1, "USD", 6_000))
        assertEquals(6_000L, TKV.saveAdsRevenue)
        assertFalse(analytics.events.any { it.first == "Total_Ads_Revenue_001" })
        ad.triggerPaidEvent(AdValue(1, "USD", 6_000))
        assertEquals(0L, TKV.saveAdsRevenue)
        assertTrue(analytics.events.any { it.first == "Total_Ads_Revenue_001" })
    }

    @Test
    fun anAdThatFailsToShowStillHandsOnToTheNextStep() {
        AdConfig.serve()
        val screen = Host.start(TabActivity::class.java).get()
        load(Board.AdvI)
        val ad = (Board.AdvI.cachePool.cache as AdmobI).ad!!
        var closed = 0
        AdDisplay(screen).showI(Board.AdvI) { closed++ }
        // The ad service reports that the cached ad had expired instead of showing it.
        ad.fullScreenContentCallback!!.onAdFailedToShowFullScreenContent(AdError(4, "The ad has expired.", "com.google.android.gms.ads"))
        // Even when the ad fails to show, the callback passed to showI still runs exactly once, so
        // the waiting screen can move on.
        assertEquals(1, closed)
    }

    @Test
    fun aNativeAdIsBoundWithMissingAssetsInvisibleAndInstallRowsByConfig() {
        AdConfig.serve()
        val screen = Host.start(TabActivity::class.java).get()
        load(Board.AdvN)
        val frame = FrameLayout(screen)
        AdDisplay(screen).showN(Board.AdvN, Board.TabN, frame, R.layout.layout_ad)
        assertTrue(frame.findViewById<View>(R.id.ad_root) is NativeAdView)
        // The test ad has no headline or media, so those views are made INVISIBLE and keep their
        // space in the layout.
        assertEquals(View.INVISIBLE, frame.findViewById<View>(R.id.ad_headline).visibility)
        assertEquals(View.INVISIBLE, frame.findViewById<View>(R.id.ad_media).visibility)
        // ad_ctr1's visibility follows AdvN's install value, which is 0 in the served config.
        assertEquals(View.VISIBLE, frame.findViewById<View>(R.id.ad_ctr1).visibility)
        assertEquals(1, TKV.display)
    }

    @Test
    fun countersResetAfterADayAndForbidsAfterTwo() {
        val now = System.currentTimeMillis()
        TKV.click = 3; TKV.display = 7; TKV.forbid = 1
        TKV.limitRefreshTime = now - 1_000
        TKV.forbidRefreshTime = now - 1_000
        RefreshLimitsTask.run()
        assertEquals(Triple(3, 7, 1), Triple(TKV.click, TKV.display, TKV.forbid))

        // A limit stamp one day old (86,400,000 ms) resets click and display but not forbid.
        // Forbid clears only once its own stamp is two days old (172,800,000 ms).
        TKV.limitRefreshTime = now - 86_400_000L
        RefreshLimitsTask.run()
        assertEquals(Triple(0, 0, 1), Triple(TKV.click, TKV.display, TKV.forbid))

        TKV.forbidRefreshTime = now - 172_800_000L
        RefreshLimitsTask.run()
        assertEquals(0, TKV.forbid)
    }
}
