package com.system.pro.toerax.trans.utils

import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * A network failure, a null body and a body that can't be read all resume with an empty string.
 */
class IpAddressCallback(val callback: CancellableContinuation<String>) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        callback.resume("")
    }

    override fun onResponse(call: Call, response: Response) {
        callback.resume(runCatching { response.body?.string() }.getOrNull() ?: "")
    }

}
