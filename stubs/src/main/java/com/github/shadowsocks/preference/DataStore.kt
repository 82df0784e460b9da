// Stand-in for the VPN core's settings (see Core), kept in the app's preferences.
package com.github.shadowsocks.preference

import android.content.Context
import com.github.shadowsocks.Core

object DataStore {
    private val prefs by lazy { Core.app.getSharedPreferences("shadowsocks", Context.MODE_PRIVATE) }

    val directBootAware get() = prefs.getBoolean("directBootAware", false)

    var profileId: Long
        get() = prefs.getLong("profileId", 0L)
        set(value) = prefs.edit().putLong("profileId", value).apply()

    /**
     * Unlike the core's Room-backed key-value store, these values live in shared preferences.
     */
    object publicStore {
        fun getLong(key: String): Long? = if (prefs.contains(key)) prefs.getLong(key, 0L) else null
        fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    }
}
