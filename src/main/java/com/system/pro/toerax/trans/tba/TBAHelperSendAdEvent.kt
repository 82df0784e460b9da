/*
 * Reports an interstitial ad's revenue value, currency, mediation adapter and load and show IPs to
 * TBAHelper.sendAdEvent.
 */
package com.system.pro.toerax.trans.tba

import com.google.android.gms.ads.interstitial.InterstitialAd
import com.system.pro.toerax.trans.adv.data.BaseAd
import com.system.pro.toerax.trans.adv.data.admob.AdmobI
import kotlinx.coroutines.launch

/**
 * 统计广告收益
 */
fun TBAHelper.sendAdEventBody(baseAd: BaseAd, action: String, iad: InterstitialAd, name: String) {
    scope.launch {
        // When getAdIpAddress returns a job, it is joined first so that loadIp and showIp are read
        // afterwards.
        getAdIpAddress(baseAd, action)?.join()
        val value = baseAd.valueMicros
        val currency = baseAd.currencyCode
        val networkName = iad.responseInfo?.mediationAdapterClassName
        // baseAd must be an AdmobI here, otherwise the cast throws.
        TBAHelper.sendAdEvent(
            value,
            currency,
            networkName,
            (baseAd as AdmobI).id,
            name,
            "interstitial",
            baseAd.precisionType.toString(),
            baseAd.loadIp,
            baseAd.showIp
        )
    }

}
