/*
 * Shows cached interstitial and native ads for an activity, gated by click and display caps.
 * isEnable combines the persisted counters in TKV with the caps in ConfManager.coConfig and the
 * activity's lifecycle state. showI and showN both call it first, then take the single cached ad
 * out of the board's pool so that the same ad object is not handed out twice. Each show records
 * the display count and refresh time and hooks paid-event revenue reporting. Depending on the
 * board's loadIfNull and loadOnUsed flags, each show may then ask Loader to refill the pool.
 */
package com.system.pro.toerax.trans.adv

import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.system.pro.toerax.trans.adv.data.admob.AdmobI
import com.system.pro.toerax.trans.adv.data.admob.AdmobN
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.utils.getPx
import com.system.pro.toerax.trans.utils.log
import com.system.pro.toerax.trans.utils.setCorner
import com.tranlatepro.coll.app.R

/**
 * master supplies the lifecycle state checked by isEnable, the activity passed to the interstitial
 * show, and the context for inflating native layouts.
 */
class AdDisplay(val master: AppCompatActivity) {

    /**
     * Check if the ad control is enabled
     */
    fun isEnable(): Boolean {
        // Any recorded forbid disables ads at once, without loading config; in this class the
        // count only grows in onAdClicked, so nothing here clears it.
        val isForbidden = if (TKV.forbid > 0) true else {
            Data.loadConfig()
            // With no config, isDisplay is false, so no caps apply. With caps display=5 and
            // click=2: display 3 and click 1 give false, so ads are allowed; display 3 with click
            // 2, or display 5, give true, so ads are capped.
            val isDisplay = ConfManager.coConfig?.let { cfd ->
                if (TKV.display < cfd.display) {
                    TKV.click >= cfd.click
                } else true
            } ?: false
            // An activity that is not RESUMED also disables ads, even when no cap is hit.
            isDisplay || master.lifecycle.currentState != Lifecycle.State.RESUMED
        }
        return !isForbidden
    }

    /**
     * When nothing is shown, adClose runs immediately; once shown, it runs from
     * onAdDismissedFullScreenContent, or from onAdFailedToShowFullScreenContent when the show fails.
     */
    fun showI(board: Board, adClose: (() -> Unit)? = null) {
        // adClose still runs on this path, so a caller that continues from it proceeds even when
        // no ad is shown.
        if (!isEnable() || !board.isCanRefresh) {
            adClose?.invoke()
            return
        }

        val pool = board.cachePool
        // Taking the cached ad sets pool.cache to null, so each cached ad is used at most once; a
        // non-null entry of another type makes the cast throw.
        val cache = (if (pool.isEmpty()) null else {
            pool.cache.also { pool.cache = null }
        }) as AdmobI?
        if (cache != null) {
            val ad = cache.ad
            // The entry is already removed from the pool, so an entry without an ad is dropped
            // here; the return also skips the loadOnUsed request at the end.
            if (ad == null) {
                adClose?.invoke()
                //try to load ad
                if (board.loadIfNull) Loader.requestAd(board)
                return
            }

            ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                // Counts clicks for this one show only; each showI builds a fresh callback, so the
                // count starts at zero.
                private var clickTime = 0
                override fun onAdDismissedFullScreenContent() {
                    adClose?.invoke()
                }

                override fun onAdFailedToShowFullScreenContent(error: AdError) {
                    board.log("onAdFailedToShowFullScreenContent --- error code: ${error.code}")
                    adClose?.invoke()
                }

                override fun onAdShowedFullScreenContent() {
                    // The display count rises only when the SDK reports the ad on screen, and it
                    // is persisted under "display" for the cap in isEnable.
                    TKV.display++
                    TKV.reference.edit().putInt("display", TKV.display).apply()
                    board.log("onAdShowedFullScreenContent --- priority: ${cache.priority}")
                }

                override fun onAdClicked() {
                    // The first click of a show raises the persisted click counter; any further
                    // click on the same show raises forbid and stamps forbidRefreshTime, and
                    // forbid > 0 makes isEnable return false.
                    if (clickTime++ > 0) {
                        TKV.forbid++
                        TKV.reference.edit().putInt("forbid", TKV.forbid).apply()
                        TKV.forbidRefreshTime = System.currentTimeMillis()
                        TKV.reference.edit().putLong("forbidRefresh", TKV.forbidRefreshTime).apply()
                    } else {
                        TKV.reference.edit().putInt("click", ++TKV.click).apply()
                    }
                }
            }
            ad.onPaidEventListener = OnPaidEventListener {
                cache.apply {
                    valueMicros = it.valueMicros
                    currencyCode = it.currencyCode
                    precisionType = it.precisionType
                }
                // Revenue accumulates in micros; once it reaches 10000 micros (0.01 in currency
                // units), one Total_Ads_Revenue_001 event is logged and the total resets. For
                // example, 6000 then 5000 gives 11000, which is logged and set to 0, so any excess
                // over the threshold is dropped.
                TKV.saveAdsRevenue += cache.valueMicros
                log("TransPro", "local saved ads revenue:${TKV.saveAdsRevenue}Micros($${TKV.saveAdsRevenue / 1000000.0})")
                if (TKV.saveAdsRevenue / 1000000.0 >= 0.01) {
                    logEvent("Total_Ads_Revenue_001")
                    TKV.saveAdsRevenue = 0
                }
                logWithParam("Ad_Impression_Revenue") {
                    putDouble(FirebaseAnalytics.Param.PRICE, cache.valueMicros / 1000000.0)
                    putString(FirebaseAnalytics.Param.CURRENCY, cache.currencyCode)
                }
                TBAHelper.sendAdEvent(board.name, cache, "show")
            }
            ad.show(master)
            // lastRefreshTime is set as soon as show() is called, before any show callback runs.
            board.lastRefreshTime = SystemClock.elapsedRealtime()
        }

        // A cache miss still runs adClose and may start a load; after a hand-off, loadOnUsed
        // decides whether to refill the now empty pool.
        if (cache == null) {
            adClose?.invoke()
            //try to load ad
            if (board.loadIfNull) Loader.requestAd(board)
        } else {
            //try to load ad
            if (board.loadOnUsed) Loader.requestAd(board)
        }
    }

    /**
     * Unlike showI, refresh gating and lastRefreshTime use lgBoard, while the ad, logging and
     * reload flags come from board. When nothing is shown it returns with no callback and leaves
     * the existing content of fr untouched.
     */
    fun showN(board: Board, lgBoard: Board, fr: ViewGroup, @LayoutRes layout: Int) {
        if (!isEnable()) return
        if (!lgBoard.isCanRefresh) return
        val pool = board.cachePool
        val cache = (if (pool.isEmpty()) null else {
            pool.cache.also { pool.cache = null }
        }) as AdmobN?
        if (cache == null) {
            //try to load ad
            if (board.loadIfNull) Loader.requestAd(board)
            return
        }
        val ad = cache.ad
        if (ad == null) {
            //try to load ad
            if (board.loadIfNull) Loader.requestAd(board)
            return
        }

        // Same revenue accumulation and threshold as in showI.
        ad.setOnPaidEventListener {
            cache.apply {
                valueMicros = it.valueMicros
                currencyCode = it.currencyCode
                precisionType = it.precisionType
            }
            TKV.saveAdsRevenue += cache.valueMicros
            log("TransPro", "local saved ads revenue:${TKV.saveAdsRevenue}Micros($${TKV.saveAdsRevenue / 1000000.0})")
            if (TKV.saveAdsRevenue / 1000000.0 >= 0.01) {
                logEvent("Total_Ads_Revenue_001")
                TKV.saveAdsRevenue = 0
            }
            logWithParam("Ad_Impression_Revenue") {
                putDouble(FirebaseAnalytics.Param.PRICE, cache.valueMicros / 1000000.0)
                putString(FirebaseAnalytics.Param.CURRENCY, cache.currencyCode)
            }
            TBAHelper.sendAdEvent(board.name, cache, "show")
        }

        // Old content and background are cleared only after a usable ad is in hand.
        fr.background = null
        fr.removeAllViews()

        // With attachToRoot true, inflate returns fr itself, so the lookups below search the whole
        // container.
        val container =
            LayoutInflater.from(master).inflate(layout, fr, true)
        // The layout must contain ad_root; every other asset view is optional and is registered
        // only when present.
        val nativeRoot = container.findViewById<NativeAdView>(R.id.ad_root)
        val nativeMedia = container.findViewById<MediaView>(R.id.ad_media)
        // Missing assets use INVISIBLE rather than GONE, so the view keeps its space in the
        // layout.
        if (nativeMedia != null) {
            nativeRoot.mediaView = nativeMedia
            ad.mediaContent?.let {
                nativeMedia.visibility = View.VISIBLE
                nativeMedia.mediaContent = it
            } ?: run { nativeMedia.visibility = View.INVISIBLE }
        }

        val nativeIcon = container.findViewById<AppCompatImageView>(R.id.ad_icon)
        if (nativeIcon != null) {
            nativeIcon.setCorner(4f.getPx())
            nativeRoot.iconView = nativeIcon
            ad.icon?.drawable?.let {
                nativeIcon.visibility = View.VISIBLE
                nativeIcon.setImageDrawable(it)
            } ?: run { nativeIcon.visibility = View.INVISIBLE }
        }

        val nativeTitle = container.findViewById<AppCompatTextView>(R.id.ad_headline)
        if (nativeTitle != null) {
            nativeRoot.headlineView = nativeTitle
            ad.headline?.let {
                nativeTitle.visibility = View.VISIBLE
                nativeTitle.text = it
            } ?: run { nativeTitle.visibility = View.INVISIBLE }
        }

        val nativeDesc = container.findViewById<AppCompatTextView>(R.id.ad_body)
        if (nativeDesc != null) {
            nativeRoot.bodyView = nativeDesc
            ad.body?.let {
                nativeDesc.visibility = View.VISIBLE
                nativeDesc.text = it
            } ?: run { nativeDesc.visibility = View.INVISIBLE }
        }

        val nativeCall = container.findViewById<AppCompatTextView>(R.id.ad_call)
        if (nativeCall != null) {
            nativeRoot.callToActionView = nativeCall
            ad.callToAction?.let {
                nativeCall.visibility = View.VISIBLE
                nativeCall.text = it
            } ?: run { nativeCall.visibility = View.INVISIBLE }
        }

        //See if we need to show an App Install Type Ad
        val nativeCtr1 = container.findViewById<View>(R.id.ad_ctr1)
        // The three ad_ctr views follow board.isOnlyInstall(): VISIBLE when true, GONE otherwise.
        nativeCtr1?.visibility = if (board.isOnlyInstall()) View.VISIBLE else View.GONE
        val nativeCtr2 = container.findViewById<View>(R.id.ad_ctr2)
        nativeCtr2?.visibility = if (board.isOnlyInstall()) View.VISIBLE else View.GONE
        val nativeCtr3 = container.findViewById<View>(R.id.ad_ctr3)
        nativeCtr3?.visibility = if (board.isOnlyInstall()) View.VISIBLE else View.GONE

        // Assign native ad object to the native view.
        nativeRoot.setNativeAd(ad)

        // A native display is counted as soon as the view is bound, with no SDK confirmation,
        // unlike in showI.
        TKV.display++
        TKV.reference.edit().putInt("display", TKV.display).apply()
        // lastRefreshTime is set on lgBoard, the board whose isCanRefresh gated this call.
        lgBoard.lastRefreshTime = SystemClock.elapsedRealtime()
        board.log("AdShowed --- priority: ${cache.priority}")

        //try to load ad
        if (board.loadOnUsed) Loader.requestAd(board)
    }
}
