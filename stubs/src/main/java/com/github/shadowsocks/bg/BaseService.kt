// Stand-in for the VPN core's service states (see Core).
package com.github.shadowsocks.bg

object BaseService {
    enum class State(val canStop: Boolean = false) {
        Idle,
        Connecting(true),
        Connected(true),
        Stopping,
        Stopped,
    }
}
