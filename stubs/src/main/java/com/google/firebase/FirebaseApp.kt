// Stand-in for Firebase (not served in the shape the app needs; see README): the app handle.
package com.google.firebase

import android.content.Context

class FirebaseApp private constructor(val applicationContext: Context) {
    companion object {
        @Volatile
        private var instance: FirebaseApp? = null

        @JvmStatic
        fun initializeApp(context: Context): FirebaseApp =
            instance ?: FirebaseApp(context.applicationContext).also { instance = it }
    }
}
