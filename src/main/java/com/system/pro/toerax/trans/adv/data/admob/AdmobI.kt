/*
 * Pairs an interstitial with its unit id and priority; ad stays null until loaded.
 */
package com.system.pro.toerax.trans.adv.data.admob

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.system.pro.toerax.trans.adv.data.BaseAd

class AdmobI(val id: String = "", val priority: Int = 1) : BaseAd() {
    var ad: InterstitialAd? = null
}
