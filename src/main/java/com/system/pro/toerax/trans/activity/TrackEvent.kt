package com.system.pro.toerax.trans.activity

import com.system.pro.toerax.trans.firebase.logEvent

/**
 * Events of the failure screen's buttons: ONI opens text translation, TNI camera translation.
 */
enum class TrackEvent {
    ONI,
    TNI;

    fun track() = logEvent(name)
}
