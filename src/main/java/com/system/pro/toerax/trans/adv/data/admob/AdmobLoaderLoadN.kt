/*
 * Suspends until the native ad load for this unit id ends. It returns 1000 when an ad arrives, or
 * the LoadAdError code on failure.
 */
package com.system.pro.toerax.trans.adv.data.admob

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.life.App
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun AdmobN.loadN(): Int {
    return suspendCancellableCoroutine { continuation ->
        val adLoader = AdLoader.Builder(App.app.applicationContext, id)
            .forNativeAd { nativeAd ->
                ad = nativeAd
                // The ad is assigned before resuming, so on 1000 the caller finds it filled.
                continuation.resume(1000)
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    continuation.resume(loadAdError.code)
                }

                // This listener stays attached after loading, so every later open of this ad adds
                // one to the shared click total.
                override fun onAdOpened() {
                    // Count the click and persist the new total
                    val count = ++TKV.click
                    TKV.reference.edit().putInt("click", count).apply()
                }
            }).build()
        val request = AdRequest.Builder().build()
        adLoader.loadAd(request)
    }
}
