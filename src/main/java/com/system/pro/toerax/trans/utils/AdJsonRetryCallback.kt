/*
 * Bridges an OkHttp retry upload to a suspended coroutine, resuming true only for HTTP 200 and
 * false for any other status or an I/O failure.
 */
package com.system.pro.toerax.trans.utils

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class AdJsonRetryCallback(val callback: CancellableContinuation<Boolean>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        "retry upload failure:${e.message}".log("AdJsonSaver")
        callback.resume(false)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code == 200) {
            "retry upload success: ${runCatching { response.body?.string() }.getOrNull()}".log("AdJsonSaver")
            callback.resume(true)
        } else {
            // The body is never read on this path, so closing it here releases the connection.
            response.close()
            callback.resume(false)
        }
    }

}
