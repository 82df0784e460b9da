/*
 * Stores the device advertising ID in TBAHelper.paste, or an empty string if the lookup throws.
 */
package com.system.pro.toerax.trans.tba

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.system.pro.toerax.trans.life.App

suspend fun fetchAdmobAdId() {
    try {
        TBAHelper.paste =
            AdvertisingIdClient.getAdvertisingIdInfo(App.app).id
    } catch (e: Exception) {
        TBAHelper.paste = ""
    }
}
