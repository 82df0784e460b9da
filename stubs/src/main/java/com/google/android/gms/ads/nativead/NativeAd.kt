// Stand-in for Google Mobile Ads native ads (see Ads.kt): a blank ad with no assets.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo

interface MediaContent

class NativeAd internal constructor(val adUnitId: String, private val listener: AdListener?) {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    abstract class Image {
        abstract val drawable: Drawable?
    }

    val headline: String? = null
    val body: String? = null
    val callToAction: String? = null
    val icon: Image? = null
    val mediaContent: MediaContent? = null
    val responseInfo = ResponseInfo("com.google.ads.mediation.admob.AdMobAdapter")
    private var paidListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        paidListener = listener
    }

    /** Reports a paid impression; nothing here calls it on its own. */
    fun triggerPaidEvent(value: AdValue) {
        paidListener?.onPaidEvent(value)
    }

    internal fun click() {
        listener?.onAdClicked()
        listener?.onAdOpened()
    }

    fun destroy() {}
}

class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaContent: MediaContent? = null
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var mediaView: MediaView? = null
    var iconView: View? = null
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null

    /** A tap on the ad's call to action is a click on the ad, as with the real library. */
    fun setNativeAd(ad: NativeAd) {
        callToActionView?.setOnClickListener { ad.click() }
    }
}
