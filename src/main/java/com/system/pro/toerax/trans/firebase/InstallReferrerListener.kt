/*
 * Receives the referrer service's setup result and resumes InstallReferHelper's suspended fetch
 * with the referrer string, or with an empty string when it can't be read.
 */
package com.system.pro.toerax.trans.firebase

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class InstallReferrerListener(
    private val helper: InstallReferHelper, private val call: CancellableContinuation<String?>
) : InstallReferrerStateListener {
    override fun onInstallReferrerSetupFinished(responseCode: Int) {
        // Any other response code resumes nothing, so that try ends only at the helper's 15 s
        // timeout.
        when (responseCode) {
            InstallReferrerClient.InstallReferrerResponse.OK -> {
                var exception = false
                try {
                    // This reads through the helper's current client, which fetchResult built just
                    // before attaching this listener.
                    val response = helper.referrerClient.installReferrer
                    val referrer: String = response.installReferrer
                    logEvent("get_a")
                    // The install event is sent before resuming, so TBA receives the details even
                    // when the referrer holds no marker.
                    helper.sendInstallEvent(
                        referrer,
                        response.installVersion,
                        response.installBeginTimestampServerSeconds,
                        response.referrerClickTimestampServerSeconds
                    )
                    call.resume(referrer)
                } catch (e: Throwable) {
                    exception = true
                }
                // A failure while reading or sending becomes an empty string, which the helper
                // treats as no result and retries.
                if (exception) {
                    call.resume("")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                // runCatching keeps an exception from resume from escaping the service callback.
                runCatching {
                    call.resume("")
                }
            }

            InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                runCatching {
                    call.resume("")
                }
            }
        }
    }

    /**
     * A disconnect does not resume the continuation, so the pending try waits for the timeout.
     */
    override fun onInstallReferrerServiceDisconnected() {}
}
