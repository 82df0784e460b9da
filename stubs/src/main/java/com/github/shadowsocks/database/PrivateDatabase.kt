// Stand-in for the VPN core's profile store (see Core): profiles kept in memory for the process.
package com.github.shadowsocks.database

/**
 * Has fewer fields than the core's Profile, which also keeps route, DNS and plugin settings.
 */
class Profile(
    var name: String? = "",
    var host: String = "",
    var remotePort: Int = 8388,
    var password: String = "",
    var method: String = "",
) {
    var id = 0L
    var userOrder = 0L
    var proxyApps = false
    var bypass = false
    var individual = ""
}

object PrivateDatabase {
    object profileDao {
        private val profiles = mutableListOf<Profile>()

        @Synchronized
        fun create(profile: Profile): Long {
            profile.id = (profiles.maxOfOrNull { it.id } ?: 0L) + 1
            profiles.add(profile)
            return profile.id
        }

        @Synchronized
        fun getById(id: Long): Profile? = profiles.firstOrNull { it.id == id }

        @Synchronized
        fun nextOrder(): Long? = profiles.maxOfOrNull { it.userOrder }?.plus(1)
    }
}
