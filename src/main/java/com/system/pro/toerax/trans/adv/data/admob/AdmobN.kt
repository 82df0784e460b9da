/*
 * Pairs a native ad with its unit id and priority; ad stays null until loaded.
 */
package com.system.pro.toerax.trans.adv.data.admob

import com.google.android.gms.ads.nativead.NativeAd
import com.system.pro.toerax.trans.adv.data.BaseAd

class AdmobN(val id: String = "", val priority: Int = 1) : BaseAd() {
    var ad: NativeAd? = null
}
