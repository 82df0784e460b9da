/*
 * Holds two shared OkHttp clients and posts a JSON payload as a suspending call that
 * SendJsonCallback resumes with true or false.
 */
package com.system.pro.toerax.trans.utils

import com.system.pro.toerax.trans.tba.TBAHelper
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

object OKHttpUtil {
    /**
     * Only the connect timeout is raised, to 65 seconds; the other timeouts keep OkHttp's
     * defaults.
     */
    @JvmField
    val okHttpClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(65, TimeUnit.SECONDS)
        .build()

    @JvmField
    val ipClient: OkHttpClient = OkHttpClient.Builder().build()

    suspend fun sendJson(cipher: String) = suspendCancellableCoroutine { callback: CancellableContinuation<Boolean> ->
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), cipher)
        // The endpoint comes from the tba.upload.url system property when it is set, and from a
        // fixed default otherwise.
        val request = Request.Builder()
            .url(System.getProperty("tba.upload.url", "https://upload.example/sheila/teat"))
            .method("POST", body)
            .addHeader("mix", TBAHelper.mix.replace(";", ""))
            .addHeader("uganda", TBAHelper.uganda.toString())
            .build()

        // The request runs off the calling thread, and the coroutine stays suspended until the
        // callback resumes it.
        okHttpClient.newCall(request).enqueue(SendJsonCallback(callback))
    }

}
