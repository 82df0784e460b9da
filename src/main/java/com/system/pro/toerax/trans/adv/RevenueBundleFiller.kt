/*
 * Writes an ad's revenue fields into a Bundle, and can be passed anywhere a (Bundle) -> Unit
 * function is expected.
 */
package com.system.pro.toerax.trans.adv

import android.os.Bundle

import com.system.pro.toerax.trans.adv.data.BaseAd
import com.system.pro.toerax.trans.adv.data.admob.AdmobI
import com.system.pro.toerax.trans.adv.data.admob.AdmobN

internal class RevenueBundleFiller(private val baseAd: BaseAd) : (Bundle) -> Unit {
    override fun invoke(bundle: Bundle) {
        // Converts micros to currency units, so 1,500,000 becomes 1.5.
        bundle.putDouble("value", baseAd.valueMicros / 1000_000.0)
        bundle.putString("currency", "USD")
        bundle.putString("precisionType", baseAd.precisionType.toString())
        // Types other than AdmobI and AdmobN give an empty string. A missing ad or response info
        // gives null.
        val adNetwork = when (baseAd) {
            is AdmobI -> baseAd.ad?.responseInfo?.mediationAdapterClassName
            is AdmobN -> baseAd.ad?.responseInfo?.mediationAdapterClassName
            else -> ""
        }
        bundle.putString("adNetwork", adNetwork)
    }
}
