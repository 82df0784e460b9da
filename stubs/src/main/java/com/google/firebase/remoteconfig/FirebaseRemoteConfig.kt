// Stand-in for Firebase Remote Config (see FirebaseApp): values come from the properties file
// that the system property firebase.remoteconfig names; with none, every key is "". Fetches
// complete at once.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.util.Properties

class FirebaseRemoteConfig internal constructor() {
    private fun values() = Properties().apply {
        System.getProperty("firebase.remoteconfig")?.let { path -> File(path).takeIf { it.isFile }?.reader()?.use { load(it) } }
    }

    fun getString(key: String): String = values().getProperty(key, "")

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(true)

    companion object {
        internal val instance = FirebaseRemoteConfig()
    }
}
