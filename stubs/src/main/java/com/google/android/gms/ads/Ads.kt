// Stand-in for Google Mobile Ads (an ad service, not rebuilt; see README): loads give a blank ad
// for any unit id, shows report shown then dismissed, and a paid event happens only when a
// caller asks for one (triggerPaidEvent).
package com.google.android.gms.ads

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd

internal val mainHandler = Handler(Looper.getMainLooper())

class AdActivity : Activity()

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(value: AdValue)
}

class ResponseInfo(val mediationAdapterClassName: String?)

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

abstract class AdListener {
    open fun onAdLoaded() {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
    open fun onAdOpened() {}
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdImpression() {}
}

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
    open fun onAdClicked() {}
    open fun onAdImpression() {}
}

class AdLoader private constructor(
    private val unitId: String,
    private val onLoaded: NativeAd.OnNativeAdLoadedListener?,
    private val listener: AdListener?
) {
    /**
     * The request is ignored and onAdFailedToLoad is never called, while the real loader can fail,
     * for example when there is no fill.
     */
    fun loadAd(request: AdRequest) {
        mainHandler.post {
            onLoaded?.onNativeAdLoaded(NativeAd(unitId, listener))
            listener?.onAdLoaded()
        }
    }

    class Builder(context: Context, private val unitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null
        private var listener: AdListener? = null
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdListener(listener: AdListener) = apply { this.listener = listener }
        fun build() = AdLoader(unitId, onLoaded, listener)
    }
}
