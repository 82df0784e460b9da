/*
 * Holds a server's name, host, icon and measured delay.
 */
package com.system.pro.toerax.trans.activity

import androidx.annotation.Keep

@Keep
data class Server(
    val name: String,
    val host: String,
    val icon: Int
) {

    var delayTime: Double = 0.0
}
