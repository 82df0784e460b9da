/*
 * Resumes the suspended sendJson caller with true only on HTTP 200, logging the body, and with
 * false on any other status or an I/O failure.
 */
package com.system.pro.toerax.trans.utils

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class SendJsonCallback(val callback: CancellableContinuation<Boolean>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        "upload failure: ${e.message}".log("AdJsonSaver")
        callback.resume(false)
    }

    override fun onResponse(call: Call, response: Response) {
        if (response.code == 200) {
            "upload success: ${runCatching { response.body?.string() }.getOrNull()}".log("AdJsonSaver")
            callback.resume(true)
        } else {
            // Bodies from non-200 responses are never read, so the response is closed here to free
            // its connection.
            response.close()
            callback.resume(false)
        }
    }

}
