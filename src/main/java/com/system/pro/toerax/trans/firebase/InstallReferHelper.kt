/*
 * Reads the Play install referrer and sorts it into two classes by matching fixed markers, with up
 * to three tries. getResult drives the loop: each try calls fetchResult, which opens a fresh
 * client whose InstallReferrerListener resumes the suspended call with the referrer string. The
 * outcome sets TKV.isCheckMode and isShowVpnDialog and fires callBack, and the passed scope is
 * cancelled at the end. The listener also calls sendInstallEvent, which forwards the referrer
 * details to TBA once, guarded by a stored flag.
 */
package com.system.pro.toerax.trans.firebase

import com.android.installreferrer.api.InstallReferrerClient
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.tba.scope
import com.system.pro.toerax.trans.utils.log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class InstallReferHelper {

    var installJob: Job? = null
    var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(App.app).build()
    companion object {
        @JvmStatic
        val instance = InstallReferHelper()
    }

    var isShowVpnDialog = false
    var callBack: (() -> Unit)? = null
    private fun isNull(response: String?) = response.isNullOrEmpty()
    /**
     * Matching ignores case, and any one of the five markers anywhere in the referrer is enough.
     */
    private fun isKeep(response: String) = (response.contains("fb4a", true)
            || response.contains("gclid", true)
            || response.contains("not%20set", true)
            || response.contains("not set", true)
            || response.contains("youtubeads", true))

    internal fun endConnection() {
        // Errors from ending the client are swallowed, so the second call after fetchResult does
        // not throw.
        runCatching { referrerClient.endConnection() }
    }

    internal fun sendInstallEvent(
        url: String?,
        version: String?,
        windup: Long,
        domino: Long
    ) {
        // The flag is set before the send is launched, so a send that fails is not repeated on a
        // later try.
        if (TKV.hasInstallEventPost) return
        TKV.hasInstallEventPost = true
        // invoke TBA install event
        scope.launch {
            TBAHelper.sendInstallEvent(url, version, windup, domino)
        }

    }

    private suspend fun fetchResult(): Boolean? {
        val referrer = suspendCancellableCoroutine<String?> {
            // An ended client can't connect again, so each try starts with a new one.
            referrerClient = InstallReferrerClient.newBuilder(App.app).build()
            referrerClient.startConnection(InstallReferrerListener(this, it))
        }
        endConnection()
        // A null or empty referrer gives null, which makes getResult try again. Otherwise the
        // result says whether a marker matched, for example a referrer containing gclid gives
        // true.
        val keep = when {
            isNull(referrer) -> null
            !isKeep(referrer!!) -> false
            else -> true
        }
        if (keep != null) logEvent("re_b")
        return keep
    }

    suspend fun getResult(scope: CoroutineScope) {
        log("InstallReferHelper", "start ------s")
        for (i in 0 until 3) {
            // A timeout also yields null. A delay follows every null result, including the third,
            // so with three timeouts the loop takes about 15+5+15+5+15+5 = 60 s.
            val value = withTimeoutOrNull(15000) {
                fetchResult()
            }
            log("InstallReferHelper", "第${i + 1}次获取 获取到结果 $value")
            endConnection()
            if (value != null) {
                if (value) {
                    TKV.isCheckMode = 1
                    isShowVpnDialog = true
                    logEvent("re_c")
                    callBack?.invoke()
                } else {
                    isShowVpnDialog = false
                    TKV.isCheckMode = 2
                    logEvent("re_d")
                    callBack?.invoke()
                }
                break
            }
            delay(5000)
        }
        // The scope is cancelled whether or not a result came, so callBack never runs when all
        // three tries fail.
        scope.cancel()
    }
}
