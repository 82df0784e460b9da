package com.system.pro.toerax.trans.activity

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.utils.log
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.isRadicalModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class VPNActivity {

    private suspend fun pingServers(
        servers: List<Server>, call: CancellableContinuation<Server?>
    ) {
        try {
            // The whole ping round is capped at 16 s. On timeout the unfinished child jobs are
            // cancelled, and selection below uses whatever delayTime values were already set.
            withTimeoutOrNull(16000) {
                launch {
                    servers.forEach { server ->
                        launch(Dispatchers.IO) {
                            logEvent("V_o")
                            // Any failure while pinging counts as an unreachable server
                            val averageTime = runCatching {
                                val exec = Runtime.getRuntime()
                                    .exec("ping -c 4  -i 3  -s 64  -w ${21 / 10f} ${server.host}")
                                val inStr = exec.inputStream.bufferedReader().use {
                                    it.readText()
                                }
                                VpnManager.getAvgTime(inStr)
                            }.getOrDefault(0.0)

                            // 0.0 marks a server whose ping failed or gave no average; only
                            // positive values count as reachable.
                            server.delayTime = averageTime
                            if (server.delayTime > 0.0) {
                                logEvent("V_p")
                            }
                            log(
                                "ping",
                                "name:${server.name}  ip:${server.host} delay:${server.delayTime}"
                            )
                        }
                    }
                }
                launch {
                    // 21 * 100 = 2100 ms keeps the scope open at least as long as the ping
                    // deadline.
                    delay(21 * 100)
                }
                launch {

                }

                launch {

                }
            }
            // A random server is picked from the reachable ones, not the fastest.
            val availableRegionList = servers.filter { it.delayTime > 0.0 }
            val currentSelectedServer =
                if (availableRegionList.isNotEmpty()) availableRegionList.elementAt(
                    Random.nextInt(
                        availableRegionList.size
                    )
                ) else null

            if (currentSelectedServer != null) {
                currentSelectedServer.also {
                    VpnManager.currentSelectedServer = it
                }.run {
                    Profile(
                        name = this.name,
                        host = this.host,
                        password = "SERVER_PASSWORD",
                        remotePort = 7587,
                        method = "chacha20-ietf-poly1305"
                    ).apply {
                        // Outside that mode, only the listed package is routed around the tunnel.
                        if (!isRadicalModel()) {
                            proxyApps = true
                            bypass = true
                            individual = "com.google.android.gms"
                        }
                    }
                }.apply {
                    var editingProfile = this
                    // The id is reset so create() stores a new row and returns its id.
                    editingProfile.id = 0L
                    // nextOrder() gives null when there are no profiles, so ordering starts at 0.
                    editingProfile.userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                    editingProfile.id = PrivateDatabase.profileDao.create(editingProfile)

                }.apply {
                    // This makes the new profile the active one.
                    DataStore.profileId = this.id
                }
                log(
                    "ping",
                    "name:${currentSelectedServer.name}  ip:${currentSelectedServer.host} delay:${currentSelectedServer.delayTime}"
                )
            }
            // Resumes with null when no server answered.
            call.resume(currentSelectedServer)
        } catch (e: Throwable) {
            showNormal()
        }
    }

    private fun launchVpnResultCheck() {
        lifecycleScope.launch {
            delay(100)
            // The result screen opens only if the activity is still resumed after the 100 ms
            // delay.
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                VPNResultActivity.start(this@VPNActivity, false)
            }
        }
    }
}
