// Stand-in for Firebase Analytics (see FirebaseApp): events and user properties are recorded here
// and logged.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    object Param {
        const val PRICE = "price"
        const val CURRENCY = "currency"
    }

    /** Every event logged so far, oldest first. */
    val events: MutableList<Pair<String, Bundle>> = java.util.Collections.synchronizedList(mutableListOf())
    val userProperties: MutableMap<String, String?> = java.util.concurrent.ConcurrentHashMap()

    fun logEvent(name: String, params: Bundle?) {
        events.add(name to Bundle(params ?: Bundle()))
        Log.i("FirebaseAnalytics", "event $name $params")
    }

    fun setUserProperty(name: String, value: String?) {
        if (value == null) userProperties.remove(name) else userProperties[name] = value
        Log.i("FirebaseAnalytics", "user property $name = $value")
    }

    companion object {
        internal val instance = FirebaseAnalytics()
    }
}
