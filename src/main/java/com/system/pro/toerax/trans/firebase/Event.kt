/*
 * Sends each named event to Firebase Analytics and through TBAHelper, then writes it to the log
 * under the TransPro tag.
 */
package com.system.pro.toerax.trans.firebase

import android.os.Bundle
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.utils.log

val analytics = Firebase.analytics

fun logEvent(name: String) {
    val params = Bundle()
    analytics.logEvent(name, params)
    TBAHelper.sendFirebaseEvent(name, Bundle())
    log("TransPro", name)
}

fun logWithParam(name: String, block: Bundle.() -> Unit) {
    val params = Bundle()
    // The caller's block fills the bundle before sending, so both destinations get the same
    // parameters.
    block(params)
    analytics.logEvent(name, params)
    TBAHelper.sendFirebaseEvent(name, params)
    log("TransPro", "$name ---> param: $params")
}
