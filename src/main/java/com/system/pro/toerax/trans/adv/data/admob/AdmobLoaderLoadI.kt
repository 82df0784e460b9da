/*
 * Suspends until the interstitial load for this unit id ends. It returns 1000 on success, or the
 * error code from the Google Mobile Ads SDK on failure.
 */
package com.system.pro.toerax.trans.adv.data.admob

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.system.pro.toerax.trans.life.App
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

suspend fun AdmobI.loadI(): Int {
    return suspendCancellableCoroutine {
        InterstitialAd.load(App.app.applicationContext, id, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdFailedToLoad(error: LoadAdError) {
                it.resume(error.code)
            }
            override fun onAdLoaded(interstitialAd: InterstitialAd) {
                // The ad is stored before resuming, so a caller that sees 1000 finds it set.
                this@loadI.ad = interstitialAd
                it.resume(1000)
            }
        })
    }
}
