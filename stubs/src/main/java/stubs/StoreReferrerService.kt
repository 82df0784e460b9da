// Stand-in for the app store's install-referrer service (a host, not rebuilt; see README): the
// real install-referrer library binds to it and gets the referrer it was given, as the store
// would answer for this install.
package stubs

import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService

class StoreReferrerService(private val referrer: String) : IGetInstallReferrerService.Stub() {
    private val clickSeconds = System.currentTimeMillis() / 1000 - 60

    override fun c(request: Bundle): Bundle = Bundle().apply {
        putString("install_referrer", referrer)
        putLong("referrer_click_timestamp_seconds", clickSeconds)
        putLong("install_begin_timestamp_seconds", clickSeconds + 5)
        putLong("referrer_click_timestamp_server_seconds", clickSeconds)
        putLong("install_begin_timestamp_server_seconds", clickSeconds + 5)
        putString("install_version", "3.0.0")
        putBoolean("google_play_instant", false)
    }
}
