// Stand-in for the advertising id client: there are no Play services here, so it always throws,
// as the real client does on such a device.
package com.google.android.gms.ads.identifier

import android.content.Context
import java.io.IOException

object AdvertisingIdClient {
    class Info(val id: String, val isLimitAdTrackingEnabled: Boolean)

    @JvmStatic
    fun getAdvertisingIdInfo(context: Context): Info = throw IOException("Google Play services are not available")
}
