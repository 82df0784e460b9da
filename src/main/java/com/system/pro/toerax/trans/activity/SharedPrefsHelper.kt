/*
 * Writes one integer preference with apply, which commits in memory and writes to disk
 * asynchronously.
 */
package com.system.pro.toerax.trans.activity

import android.content.SharedPreferences

object SharedPrefsHelper {
    fun saveInt(preferences: SharedPreferences, key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }
}
