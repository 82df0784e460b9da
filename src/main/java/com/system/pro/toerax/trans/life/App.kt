/*
 * Sets up the app process at start-up by initialising the proxy core, migrating old storage,
 * refreshing bundled ACL assets and registering notification channels. It then detects whether it
 * is running in the main process, and only there runs the install-attribution and analytics setup.
 * That setup either shows the VPN dialog through the helper callback or launches the helper's
 * result job. It then connects the VPN service, registers lifecycle callbacks and sends a one-time
 * first-open event.
 */
package com.system.pro.toerax.trans.life

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Process
import android.text.TextUtils

import com.github.shadowsocks.Core
import com.github.shadowsocks.acl.Acl
import com.github.shadowsocks.core.R
import com.github.shadowsocks.preference.DataStore
import com.github.shadowsocks.utils.DirectBoot
import com.google.firebase.FirebaseApp
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.VpnManager
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.firebase.InstallReferHelper
import com.system.pro.toerax.trans.tba.TBAHelper

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DEBUG_PROPERTY_NAME
import kotlinx.coroutines.DEBUG_PROPERTY_VALUE_ON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.isRadicalModel
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The companion's app reference is assigned first in onCreate, so code called later in onCreate
 * can already read it.
 */
class App : Application() {
    override fun onCreate() {
        super.onCreate()
        app = this

        // init core
        Core.init(this, MainActivity::class)

        // On Android N and later, the database is moved into device storage. The user rule file is
        // copied from the context-specific path to the plain path and then deleted, so the copy
        // runs at most once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // migrate old files
            Core.deviceStorage.moveDatabaseFrom(this, "config.db")
            val old = Acl.getFile("custom-rules-user", this)
            if (old.canRead()) {
                val acl = Acl.getFile("custom-rules-user")
                acl.writeText(old.readText(Charsets.UTF_8))
                old.delete()
            }
        }

        // Enables the coroutine debug property before any coroutine below is launched.
        System.setProperty(DEBUG_PROPERTY_NAME, DEBUG_PROPERTY_VALUE_ON)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DataStore.directBootAware && Core.user.isUserUnlocked) DirectBoot.flushTrafficStats()
        // Copies the bundled ACL files only when the stored timestamp differs from the package's
        // last update time. A missing key reads as -1, so a fresh install always copies.
        if ((DataStore.publicStore.getLong("assetUpdateTime") ?: -1L) != Core.packageInfo.lastUpdateTime) {
            try {
                for (assetline in assets.list("acl")!!) {
                    assets.open("acl/$assetline").use { input ->
                        FileOutputStream(File(Core.deviceStorage.noBackupFilesDir, assetline)).use { output ->
                            input.copyTo(output)
                        }
                    }
                }
            } catch (e: IOException) {
                // A failed copy is only logged, and the timestamp below is still stored.
                Timber.w(e)
            }

            DataStore.publicStore.putLong("assetUpdateTime", Core.packageInfo.lastUpdateTime)
        }
        // Notification channels exist only on Android O and later. The VPN channel uses minimum
        // importance on P and later and low importance before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Core.notification.createNotificationChannels(
                    listOf(
                            NotificationChannel("service-vpn", Core.app.getText(R.string.service_vpn),
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) NotificationManager.IMPORTANCE_MIN else NotificationManager.IMPORTANCE_LOW),
                            NotificationChannel("service-proxy",
                                    Core.app.getText(R.string.service_proxy),
                                    NotificationManager.IMPORTANCE_LOW),
                            NotificationChannel("service-transproxy",
                                    Core.app.getText(R.string.service_transproxy),
                                    NotificationManager.IMPORTANCE_LOW),
                            NotificationChannel("service-subscription",
                                    Core.app.getText(R.string.service_subscription),
                                    NotificationManager.IMPORTANCE_LOW)
                    ))
            // Removes a channel id that is no longer among the created ones.
            Core.notification.deleteNotificationChannel("service-nat")
        }


        // only the main process runs the setup below
        var isMainProcess = false
        // If the process name cannot be found (empty result) or the lookup throws, the process is
        // treated as the main one.
        try {

            val pid = Process.myPid()
            val packName = getAppNameByPID(app, pid)

            if (!TextUtils.isEmpty(packName)) {

                // The main process is named exactly after the package, and any other process of
                // the app has a different name.
                isMainProcess = packageName == packName

            } else {
                isMainProcess = true
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            isMainProcess = true
        }
        if (isMainProcess) {

            FirebaseApp.initializeApp(this)
            val helper = InstallReferHelper.instance
            // Skips the install logic while an earlier install job is still running.
            if (helper.installJob?.isActive != true) {
                if (TKV.installVersion.isNullOrEmpty()) {

                    TKV.installVersion = "3.0.0"
                    TKV.reference.edit().putString("appVersionName", "3.0.0").apply()
                }
                // Versions are compared as digit strings with the dots removed, so "3.0.0" gives
                // 300 and a stored "2.5.1" gives 251, which takes the upgrade branch. A stored
                // value that cannot be parsed gives 0 and also takes that branch.
                val installVersion = runCatching { "3.0.0".replace(".", "").toInt() }.getOrDefault(0)
                val currentInstalledVersion = runCatching {
                    TKV.installVersion.replace(".", "").toInt()
                }.getOrDefault(0)
                if (currentInstalledVersion < installVersion) { // 用户升级了版本，install logic不执行
                    helper.isShowVpnDialog = true // 直接拉起dialog
                    TKV.isCheckMode = 3
                    helper.callBack?.invoke()
                } else if (isRadicalModel()) {

                    helper.isShowVpnDialog = true // 直接拉起dialog
                    helper.callBack?.invoke()
                } else {
                    // The job is stored on the helper so the active check above can see it.
                    helper.installJob = CoroutineScope(Dispatchers.Main).launch { helper.getResult(this) }
                }
            }
            VpnManager.connection.connect(app, VpnManager)
            LifeCallback.register()
            LifeCallback.logIfProcessAlive()
            // The flag is cleared both in TKV and in the preference before the event is posted, so
            // it is sent once.
            if (TKV.isFirstOpen) {
                TKV.isFirstOpen = false
                TKV.reference.edit().putBoolean("process_is_first_open", false).apply()
                LifeCallback.postFirstOpenEventToTBA()
            }
            TBAHelper.init()

        }
    }

    /**
     * Scans the running processes for a matching pid and returns an empty string when none
     * matches.
     */
    fun getAppNameByPID(context: Context, pid: Int): String {
        val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        for (processInfo in am.runningAppProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName
            }
        }
        return ""
    }


    companion object {

        @JvmStatic
        lateinit var app: App

        @JvmField
        var vpnJob: Job? = null

    }


}
