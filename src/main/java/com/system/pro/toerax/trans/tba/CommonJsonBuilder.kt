/*
 * Builds the shared JSON payload from TBAHelper's fields and hands it back through a continuation,
 * so the caller can suspend until the payload is ready.
 */
package com.system.pro.toerax.trans.tba

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import org.json.JSONObject

suspend fun commonJsonBuilder(
    callback: CancellableContinuation<JSONObject>
) {
    // Waits for an IP lookup only when no IP is stored yet, so that "house" is filled where
    // possible; if getIpAddress returns null, nothing is awaited.
    if (TBAHelper.house.isEmpty()) TBAHelper.getIpAddress()?.join()

    val jsonData = JSONObject()
    jsonData.put("uganda", TBAHelper.uganda)
    jsonData.put("haifa", TBAHelper.haifa)
    jsonData.put("paste", TBAHelper.paste)
    jsonData.put("mullein", TBAHelper.mullein)
    jsonData.put("abash", TBAHelper.abash)
    jsonData.put("kindred", TBAHelper.kindred)
    jsonData.put("boatmen", TBAHelper.boatmen)
    // This is the only value taken fresh on each call: wall-clock milliseconds since the epoch.
    jsonData.put("taxied", System.currentTimeMillis())
    jsonData.put("riviera", TBAHelper.riviera)
    jsonData.put("reef", TBAHelper.reef)
    jsonData.put("jowl", TBAHelper.jowl)

    jsonData.put("mix", TBAHelper.mix)
    jsonData.put("postwar", TBAHelper.postwar)
    jsonData.put("rid", TBAHelper.rid)
    jsonData.put("kiss", TBAHelper.kiss)
    jsonData.put("amy", TBAHelper.amy)
    jsonData.put("pink", TBAHelper.pink)

    jsonData.put("house", TBAHelper.house)
    jsonData.put("playboy", TBAHelper.playboy)
    jsonData.put("soot", TBAHelper.soot)

    // The continuation must not have been resumed already, or resume throws.
    callback.resume(jsonData)
}
