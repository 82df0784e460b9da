package com.system.pro.toerax.trans.tba

import com.system.pro.toerax.trans.utils.IpAddressCallback
import com.system.pro.toerax.trans.utils.OKHttpUtil
import java.util.regex.Pattern
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Request

suspend fun fetchIpAddress() {
    val request = Request.Builder()
        .url(System.getProperty("tba.ip.url", "https://ipinfo.io/ip"))
        .build()
    val call: Call = OKHttpUtil.ipClient.newCall(request)
    // IpAddressCallback resumes on failure and on a response alike, so the caller always gets a
    // string, empty on network failure or when the body can't be read.
    var ip = suspendCancellableCoroutine<String> {
        call.enqueue(IpAddressCallback(it))
    }

    // A body that fails the format check becomes an empty string.
    if (ip.isNotEmpty()) checkIPFormat(ip)?.let {
        ip = it
    }

    TBAHelper.house = ip
}

private fun checkIPFormat(ip: String): String? {
    val regex =
        ("([1-9]|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])(\\.(\\d|[1-9]\\d|1\\d{2}|2[0-4]\\d|25[0-5])){3}")
    if (!Pattern.compile(regex).matcher(ip).matches()) {
        return ""
    }
    return ip
}
