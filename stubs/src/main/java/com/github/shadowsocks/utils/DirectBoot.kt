// Stand-in for the VPN core's direct-boot helper (see Core): there is no traffic to flush.
package com.github.shadowsocks.utils

object DirectBoot {
    fun flushTrafficStats() {}
}
