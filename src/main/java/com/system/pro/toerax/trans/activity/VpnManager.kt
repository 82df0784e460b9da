/*
 * Singleton that tracks the shadowsocks service state. It acts as the callback for its own
 * connection, stores each reported state in currentState and forwards it to the single optional
 * stateListener. It also holds the user's selected server, which defaults to smartServer, and
 * parses latency from ping output.
 */
package com.system.pro.toerax.trans.activity

import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.aidl.TrafficStats
import com.github.shadowsocks.bg.BaseService
import com.system.pro.toerax.trans.life.App
import com.tranlatepro.coll.app.R

object VpnManager : ShadowsocksConnection.Callback {
    val connection = ShadowsocksConnection()
    var currentState: BaseService.State = BaseService.State.Idle
    val smartServer = Server(App.app.getString(R.string.smartServer), "", 0)
    var currentSelectedServer = smartServer

    // Reads the average round-trip time from ping output, 0.0 if it can't be parsed
    fun getAvgTime(output: String) = try {
        if (output.contains("avg")) {
            // For the output "rtt min/avg/max/mdev = 10.1/12.3/15.0/1.2 ms", the text after "="
            // splits on "/" and index 1 gives 12.3. If there is no "rtt", indexOf returns -1,
            // subSequence throws, and the result is 0.0.
            val sub = output.subSequence(output.indexOf("rtt"), output.length)
            val sub1 = sub
                .subSequence(sub.indexOf("=") + 1, sub.length)
            sub1.split("/")[1].toDouble()
        } else {
            0.0
        }
    } catch (e: Throwable) {
        0.0
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        val state = try {
            // service.state is used as an ordinal of State, and an out-of-range value or remote
            // failure falls back to Idle.
            BaseService.State.values()[service.state]
        } catch (e: Throwable) {
            BaseService.State.Idle
        }
        currentState = state
        stateListener?.stateChanged(state)

    }

    fun isConnected() = currentState == BaseService.State.Connected

    override fun onServiceDisconnected() {
    }

    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        currentState = state
        stateListener?.stateChanged(state)
    }

    /**
     * Rebinds after the service process dies by disconnecting, then reconnecting with this object
     * as the callback.
     */
    override fun onBinderDied() {
        connection.disconnect(App.app)
        connection.connect(App.app, this)
    }

    override fun trafficPersisted(profileId: Long) {
    }

    override fun trafficUpdated(profileId: Long, stats: TrafficStats) {
    }

    var stateListener: StateListener? = null

    fun interface StateListener {
        fun stateChanged(state: BaseService.State)
    }
}
