package com.system.pro.toerax.trans.tba

import android.os.Bundle
import org.json.JSONObject

/**
 * Mirrors a Firebase event to TBA: the event name in "egan", its parameters in an object under
 * that name.
 */
internal suspend fun TBAHelper.sendFirebaseEventBody(name: String?, bundle: Bundle?) {
    val eventName = name ?: return
    val params = JSONObject()
    bundle?.keySet()?.forEach { params.put(it, bundle.get(it)) }
    val event = JSONObject()
    event.put("corpsman", commonJson())
    event.put("rhino", customPropertiesJson())
    event.put("egan", eventName)
    event.put(eventName, params)
    okHttpPost(eventName, event.toString())
}
