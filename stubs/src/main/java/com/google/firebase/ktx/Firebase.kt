// Stand-in for Firebase's Kotlin entry point (see FirebaseApp).
package com.google.firebase.ktx

object Firebase
