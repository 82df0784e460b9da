// Stand-in for the VPN core library and its service (served nowhere; a device-level host, not
// rebuilt; see README). startService() takes the profile that DataStore.profileId names and moves
// the service Connecting -> Connected (Stopped when there is none); stopService() and the
// com.github.shadowsocks.CLOSE broadcast move it Stopping -> Stopped. Each state reaches the
// callbacks of the connected ShadowsocksConnections on the main thread.
package com.github.shadowsocks

import android.app.Application
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.UserManager
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.PrivateDatabase
import com.github.shadowsocks.preference.DataStore
import kotlin.reflect.KClass

object Core {
    lateinit var app: Application
    val deviceStorage: Context by lazy { if (Build.VERSION.SDK_INT >= 24) app.createDeviceProtectedStorageContext() else app }
    val user: UserManager by lazy { app.getSystemService(UserManager::class.java) }
    val packageInfo by lazy { app.packageManager.getPackageInfo(app.packageName, 0) }
    val notification: NotificationManager by lazy { app.getSystemService(NotificationManager::class.java) }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    internal val callbacks = mutableListOf<ShadowsocksConnection.Callback>()

    @Volatile
    var state = BaseService.State.Idle
        private set
    private var profileName: String? = null

    internal val service = object : IShadowsocksService {
        override val state get() = this@Core.state.ordinal
    }

    /**
     * configureClass is ignored here; the real core's init uses it for the intent behind the
     * service notification.
     */
    fun init(app: Application, configureClass: KClass<out Any>) {
        this.app = app
        val filter = IntentFilter("com.github.shadowsocks.CLOSE")
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) = stopService()
        }
        if (Build.VERSION.SDK_INT >= 33) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else app.registerReceiver(receiver, filter)
    }

    fun startService() {
        val profile = PrivateDatabase.profileDao.getById(DataStore.profileId)
        if (profile == null) {
            moveTo(BaseService.State.Stopped, null, "no profile")
            return
        }
        moveTo(BaseService.State.Connecting, profile.name, null)
        // Both states are set back to back with no network work, so state already reads Connected
        // when startService returns, whereas the real service connects asynchronously.
        moveTo(BaseService.State.Connected, profile.name, null)
    }

    fun stopService() {
        if (state == BaseService.State.Idle || state == BaseService.State.Stopped) return
        moveTo(BaseService.State.Stopping, profileName, null)
        moveTo(BaseService.State.Stopped, profileName, null)
    }

    private fun moveTo(next: BaseService.State, name: String?, msg: String?) {
        state = next
        profileName = name
        handler.post { callbacks.toList().forEach { it.stateChanged(next, name, msg) } }
    }
}
