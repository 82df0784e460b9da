/*
 * Runs the VPN connect screen. connectVPN asks for VPN permission when needed, then reads a server
 * list from remote config and pings every server in parallel. It saves a randomly chosen reachable
 * server as the active shadowsocks profile and starts the service. From onResume, a VpnManager
 * state listener switches the view between showConnected and showNormal, and opens the result
 * screen once a connect or stop finishes. Progress-bar animators and the enabled state of the
 * button follow these phases, and enableJob lets a disable cancel a pending enable.
 */
package com.system.pro.toerax.trans.activity

import android.animation.ValueAnimator
import android.content.Intent
import android.net.ConnectivityManager
import android.net.VpnService
import android.util.Base64
import android.view.animation.LinearInterpolator
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.github.shadowsocks.Core
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.preference.DataStore
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityVpnactivityBinding
import com.system.pro.toerax.trans.dialog.OnClickRouter3
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.life.LifeCallback
import com.system.pro.toerax.trans.utils.ifResumed
import com.system.pro.toerax.trans.utils.log
import com.system.pro.toerax.trans.utils.toast
import com.tranlatepro.coll.app.R
import kotlin.coroutines.resume
import kotlin.random.Random
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.isRadicalModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class VPNActivity : BaseActivity<ActivityVpnactivityBinding>() {
    val ad by lazy { AdDisplay(this) }

    override fun initView() {
        // The max of 16000 matches the animators' end value, so a started animation begins at 30%
        // of the bar (4800/16000) and ends full.
        bind.vpnProgressBar.max = 16000
        bind.vpnProgressBar.progress = 16000
        bind.teBack.setOnClickListener {
            finish()
        }
        // Taps on both the image and the progress bar go to the same OnClickRouter3 handler.
        bind.vpnImage.setOnClickListener(OnClickRouter3(this))
        bind.vpnProgressBar.setOnClickListener(OnClickRouter3(this))
        bind.rootView.post {
            showNormal()
        }
        // Opened from a VPN prompt or a failed translation: connect at once.
        if (intent.getBooleanExtra("autoConnect", false) && !VpnManager.isConnected()) connectVPN()
    }

    /**
     * Does not call super, so back starts MainActivity rather than finishing this screen, and it
     * is ignored while the bar is disabled.
     */
    override fun onBackPressed() {
        // 按钮被禁用时(连接中)不响应返回
        if (!bind.vpnProgressBar.isEnabled) return

        val main = Intent(this, MainActivity::class.java)
        startActivity(main)
    }

    override fun onResume() {
        super.onResume()
        Data.loadConfig()
        val config = ConfManager.coConfig
        // The native ad shows when no config is loaded or when its n_vpn flag is set.
        if (config == null || config.n_vpn) {
            ifResumed {
                ad.showN(Board.AdvN, Board.VpnN, bind.maAd, R.layout.layout_ad)
            }
        }

        // The 100 ms delay plus the state re-check means V_l is logged only if the screen is still
        // resumed afterwards.
        lifecycleScope.launchWhenResumed {
            delay(100)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                logEvent("V_l")
            }
        }

        // The listener is set again on each resume; canStop picks the view for any state, while
        // Connected and Stopped also open a result screen.
        VpnManager.stateListener = VpnManager.StateListener {
            if (it.canStop) {
                showConnected()
                bind.serverText.text = VpnManager.currentSelectedServer.name
            } else {
                showNormal()
                bind.serverText.text = VpnManager.smartServer.name
            }
            // The result screen follows a finished connect or disconnect.
            if (it == BaseService.State.Connected) VpnResumedLaunch(this).invoke()
            else if (it == BaseService.State.Stopped) launchVpnResultCheck()
        }

        // Sets the view from the current connection right away instead of waiting for a state
        // callback.
        if (VpnManager.isConnected()) {
            showConnected()
            bind.serverText.text = VpnManager.currentSelectedServer.name
        } else {
            showNormal()
            bind.serverText.text = VpnManager.smartServer.name
        }
    }

    // 启动动画
    val connectingAnimation: ValueAnimator =
        ValueAnimator.ofInt(4800, 16000).apply {
            interpolator = LinearInterpolator()
            // The bar climbs linearly from 4800 to 16000 over 16 s, 700 per second; after 8 s it
            // reads 10400. This matches the 16 s ping timeout in pingServers.
            duration = 16_000

            addUpdateListener { animation ->
                val progress = (animation.animatedValue as Int)
                bind.vpnProgressBar.progress = progress
            }
        }
    val disconnectingAnimation: ValueAnimator =
        ValueAnimator.ofInt(4800, 16000).apply {
            interpolator = LinearInterpolator()
            // The same 11200-step range runs in 2.1 s, about 5333 per second.
            duration = 2_100

            addUpdateListener { animation ->
                val progress = (animation.animatedValue as Int)
                bind.vpnProgressBar.progress = progress
            }
        }

    // 连接或断开期间禁用按钮
    fun setButtonEnable(enable: Boolean) {
        // Enabling waits 100 ms in enableJob, and disabling cancels that job first, so a quick
        // enable followed by a disable leaves the controls disabled. If the assignment throws, the
        // controls stay disabled.
        if (enable) {
            enableJob = lifecycleScope.launch {
                delay(100)
                try {
                    bind.vpnProgressBar.isEnabled = true
                    bind.vpnImage.isEnabled = true
                } catch (_: Throwable) {
                    bind.vpnProgressBar.isEnabled = false
                    bind.vpnImage.isEnabled = false
                }
            }
        } else {
            enableJob?.cancel()
            bind.vpnProgressBar.isEnabled = false
            bind.vpnImage.isEnabled = false
        }
    }

    private var enableJob: Job? = null

    // 展示 “连接成功” 相关内容
    fun showConnected() {
        setButtonEnable(true)
        disconnectingAnimation.cancel()
        bind.loadingView.connectAnimation.end()

        bind.vpnImage.setImageResource(R.mipmap.icon_vpn_2)
        bind.vpnStateContainer.setBackgroundResource(R.drawable.shape_vpn_bg_1)
        // 已连接, 启动动画结束
        connectingAnimation.end()

        disconnectingAnimation.cancel()
        bind.vpnProgressBar.setProgress(16_000)

        bind.buttonText.text = getString(R.string.connected)
    }

    // 展示 “连接” 状态
    fun showNormal() {
        // 正常状态
        setButtonEnable(true)

        // Resets to the idle look: empties the loading arc, stops every animator and shows a full
        // bar.
        bind.vpnStateContainer.setBackgroundResource(R.drawable.shape_vpn_bg)
        bind.loadingView.also {
            it.sweepAngle = 0f
            it.invalidate()

            it.connectAnimation.cancel()
            it.disconnectAnimation.cancel()
        }
        bind.buttonText.text = getString(R.string.tap_to_connect)
        bind.vpnImage.setImageResource(R.mipmap.icon_vpn_1)
        bind.vpnProgressBar.progress = 16000
        connectingAnimation.cancel()
        disconnectingAnimation.cancel()

        bind.loadingView.also {
            it.sweepAngle = 0f
            it.invalidate()

            it.connectAnimation.cancel()
            it.disconnectAnimation.cancel()
        }
    }

    override val bind: ActivityVpnactivityBinding by lazy { ActivityVpnactivityBinding.inflate(layoutInflater) }

    /**
     * Registered as a property initializer, since the Activity Result API needs registration
     * before the activity is started.
     */
    private val vpnPermissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), VPNActivityResultCallback(this))

    fun connectVPN() {
        // prepare returns an Intent when user consent is still needed and null once it is granted.
        // In that case the consent screen is shown and the connect stops here, with the outcome
        // handled by VPNActivityResultCallback.
        val intent = VpnService.prepare(this)
        if (intent != null) {
            LifeCallback.setSkipLoading(true)
            logEvent("V_i")
            vpnPermissionLauncher.launch(intent)
            return
        }

        // The job is kept in App.vpnJob and only runs while this screen is resumed.
        App.vpnJob = lifecycleScope.launchWhenResumed {
            try {
                val connectivityManager =
                    App.app.getSystemService(ConnectivityManager::class.java)
                val activeNetwork = connectivityManager.activeNetwork

                // With no active network, the screen shows a toast and returns before the controls
                // are disabled, so the screen stays in its idle state.
                if (activeNetwork == null) {
                    toast(this@VPNActivity, getString(R.string.no_network_of_device))
                    return@launchWhenResumed
                }
                setButtonEnable(false)
                bind.vpnStateContainer.setBackgroundResource(R.drawable.shape_vpn_bg)
                bind.loadingView.connectAnimation.start()
                bind.vpnImage.setImageResource(R.mipmap.icon_vpn_1)
                connectingAnimation.start()
                // Suspends until pinging ends. A non-null result means a profile was saved and set
                // as DataStore.profileId, which the started service then uses.
                val config = getRandomServer(this)
                if (config != null) {
                    Core.startService()
                } else {
                    lifecycleScope.launch { showNormal() }
                    showNormal()
                    toast(this@VPNActivity, getString(R.string.connect_fail))
                    showAdIfFailed()
                }
            } catch (e: Throwable) {
                // On any error, the view is restored from the real connection state.
                if (VpnManager.isConnected()) {
                    showConnected()
                } else {
                    showNormal()
                }
            }
        }
    }

    // 读取服务器列表并挑选一个服务器
    private suspend fun getRandomServer(scope: CoroutineScope): Server? {
        val servers: List<Server> = runCatching {
            // Takes the remote pro_server value, or a built-in Base64 list when that value is
            // empty; it is Base64-decoded into a JSON array of Server. Any decode or parse error
            // yields an empty list.
            val remoteServers = Firebase.remoteConfig.getString("pro_server").ifEmpty {
                "W3sKCQkibmFtZSI6ICJDYW5hZGEgLSBNb250cmVhbCIsCgkJImhvc3QiOiAiMTUuMjM1LjExOC4xNTIiLAoJCSJjb2RlIjogImNhIgoJfSwKCXsKCQkibmFtZSI6ICJDYW5hZGEgLSBNb250cmVhbCIsCgkJImhvc3QiOiAiMTUuMjM1LjExOC4xNTAiLAoJCSJjb2RlIjogImNhIgoJfQpd"
            }
            if (remoteServers.isEmpty()) return@runCatching mutableListOf<Server>()
            Gson().fromJson<ArrayList<Server>>(
                String(Base64.decode(remoteServers, Base64.DEFAULT)),
                object : TypeToken<ArrayList<Server>>() {}.type
            )
        }.getOrElse { mutableListOf() }

        // The servers are pinged in a coroutine launched in scope, which resumes with a reachable
        // server. An empty list or no answer gives null, which connectVPN treats as a failed
        // connect.
        return suspendCancellableCoroutine { continuation ->
            scope.launch {
                pingServers(servers, continuation)
            }
        }
    }


    /**
     * Pings all servers, picks one at random among those with a positive delay, stores it as a new
     * profile and resumes the caller with it, or with null if none answered.
     */
    private suspend fun pingServers(
        servers: List<Server>, call: CancellableContinuation<Server?>
    ) {
        try {
            // The block ends when every ping child finishes or after 16 s, whichever comes first.
            // The 2100 ms delay child makes it last at least 2.1 s even when the list is empty.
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
                                exec.destroy()
                                // getAvgTime turns the ping output into an average delay; any
                                // exception yields 0.0, which marks the server as unreachable.
                                VpnManager.getAvgTime(inStr)
                            }.getOrDefault(0.0)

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
                    delay(21 * 100)
                }
            }
            // Only servers with a positive delay count. With 3 reachable servers,
            // Random.nextInt(3) picks index 0, 1 or 2.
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
                    // Builds the profile on the fixed port 7587 with chacha20-ietf-poly1305.
                    // Unless isRadicalModel is true, per-app proxy runs in bypass mode with
                    // com.google.android.gms listed.
                    Profile(
                        name = this.name,
                        host = this.host,
                        password = "SERVER_PASSWORD",
                        remotePort = 7587,
                        method = "chacha20-ietf-poly1305"
                    ).apply {
                        if (!isRadicalModel()) {
                            proxyApps = true
                            bypass = true
                            individual = "com.google.android.gms"
                        }
                    }
                }.apply {
                    // id is reset to 0 before insert, and userOrder falls back to 0 when nextOrder
                    // gives null. create returns the new row id, so each connect adds a profile.
                    id = 0L
                    userOrder = PrivateDatabase.profileDao.nextOrder() ?: 0
                    id = PrivateDatabase.profileDao.create(this)

                }.apply {
                    DataStore.profileId = this.id
                }
                log(
                    "ping",
                    "name:${currentSelectedServer.name}  ip:${currentSelectedServer.host} delay:${currentSelectedServer.delayTime}"
                )
            }
            // Resumes getRandomServer, with null when no server was reachable.
            call.resume(currentSelectedServer)
        } catch (e: Throwable) {
            showNormal()
        }
    }

    /**
     * Opens the result screen with false after 100 ms, and only if this screen is still resumed.
     */
    private fun launchVpnResultCheck() {
        lifecycleScope.launch {
            delay(100)
            if (lifecycle.currentState >= Lifecycle.State.RESUMED) {
                VPNResultActivity.start(this@VPNActivity, false)
            }
        }
    }
}
