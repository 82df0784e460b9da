/*
 * Builds analytics events (session, first open, install and ad) as JSON and posts them from
 * background coroutines on one shared IO scope. Device and locale fields are read once, when the
 * object is first initialized, and kept in properties. Each event puts the shared block from
 * commonJson under "corpsman", customPropertiesJson under "rhino" and an event name under "egan",
 * then okHttpPost launches the send without waiting for it. Jobs for IP lookups and ad events are
 * kept, so a running IP lookup can be reused and an ad can hold its own load or show send job.
 */
package com.system.pro.toerax.trans.tba

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.StatFs
import android.provider.Settings
import android.telephony.TelephonyManager
import android.webkit.WebSettings
import androidx.room.Room
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.system.pro.toerax.trans.adv.data.BaseAd
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.database.TBADataBase
import com.system.pro.toerax.trans.life.App
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import org.json.JSONObject
import com.system.pro.toerax.trans.adv.data.admob.AdmobI

/**
 * The SupervisorJob keeps one failing child from cancelling every other send or lookup started on
 * this scope.
 */
val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

object TBAHelper {
    
    val abash: Int
    val boatmen: String
    val database: TBADataBase
    val rid: String
    var house: String
    // Last job started by getIpAddress; it is handed back again while it is still active.
    var ipJob: Job? = null
    val jowl: String
    val kindred: String
    val kiss: String
    val mullein: String
    val mutex = Mutex()
    var paste: String
    val pink: String
    val playboy: String
    val postwar: String
    val reef: String
    val riviera: String
    val soot: String
    val uganda: Long
    val haifa: String
    val amy: String

    internal suspend fun sendAdEvent(
        fletch: Long,
        offshoot: String?,
        eyelash: String?,
        svetlana: String?,
        faraday: String?,
        pater: String?,
        thayer: String?,
        downey: String?,
        nib: String?
    ) {
        // Android's JSONObject drops a key whose value is null, so null arguments below are left
        // out of the payload, while eyelash is always sent, as an empty string when null.
        val adEvent = JSONObject()
        adEvent.put("corpsman", commonJson())
        adEvent.put("fletch", fletch)
        adEvent.put("offshoot", offshoot)
        adEvent.put("eyelash", eyelash ?: "")
        adEvent.put("dunedin", "admob")
        adEvent.put("svetlana", svetlana)
        adEvent.put("faraday", faraday)
        adEvent.put("touch", "")
        adEvent.put("tenth", "")
        adEvent.put("pater", pater)
        adEvent.put("thayer", thayer)
        adEvent.put("downey", downey)
        adEvent.put("nib", nib)
        adEvent.put("egan", "syndic")
        adEvent.put("rhino", customPropertiesJson())
        // Only commonJson suspends here; the post is launched and this returns before it
        // completes.
        okHttpPost("ad event", adEvent.toString())
    }

    suspend fun sendSessionEvent() {
        val common = commonJson()
        val session = JSONObject()
        session.put("corpsman", common)
        session.put("rhino", customPropertiesJson())
        session.put("egan", "bolshoi")
        okHttpPost("session event", session.toString())
    }

    // With raw set, this returns the system value, or an empty string if the lookup throws.
    // Otherwise an empty value falls back to an install id.
    fun getAndroidId(raw: Boolean): String {
        var androidId = ""
        try {
            androidId = Settings.Secure.getString(
                App.app.contentResolver,
                Settings.Secure.ANDROID_ID
            )
        } catch (e: Exception) {
        }
        if (raw) {
            return androidId
        }
        // The first call that finds no id makes a random UUID and stores it in TKV, so later calls
        // return that same value.
        if (androidId.isEmpty()) {
            val installId = TKV.installId
            if (installId.isEmpty()) {
                val newInstallId = UUID.randomUUID().toString()
                TKV.installId = newInstallId
                TKV.reference.edit().putString("app_install_id", newInstallId).apply()
            }
            androidId = TKV.installId
        }
        return androidId
    }

    // Each read produces a new random UUID.
    val mix: String
        get() {
            return UUID.randomUUID().toString()
        }

    // Fire and forget; the arguments are handed to okHttpPostBody in the order body, tag.
    fun okHttpPost(tag: String, body: String) {
        scope.launch{
            okHttpPostBody(body,tag)
        }
    }

    // Reuses the running lookup instead of starting a second one.
    fun getIpAddress(): Job? {
        // Reading the field into a local means the null check and the isActive check look at the
        // same job.
        val job = ipJob
        if (job != null && job.isActive) {
            return ipJob
        }
        val newJob = scope.launch{
            fetchIpAddress()
        }
        ipJob = newJob
        return newJob
    }

    fun reTrySendAd() {
        scope.launch{
            reTrySendAdBody()
        }
    }

    fun sendAdEvent(name: String, ad: BaseAd?, type: String?) {
        // Only an AdmobI whose ad is non-null leads to a send; for any other ad, the job finishes
        // without sending.
        val sendAdEventJob = scope.launch{
            (ad as? AdmobI)?.let { admob -> admob.ad?.let { sendAdEventBody(admob, type ?: "", it, name) } }
        }
        // The job is stored on the ad only for the "load" and "show" types; for other types it is
        // not kept.
        if(type == "load"){
            ad?.loadEventJob = sendAdEventJob
        }else if(type == "show"){
            ad?.showEventJob = sendAdEventJob
        }
    }

    /**
     * Starts the retry loop, the ad id and IP lookups, then the session event.
     */
    fun init() {
        scope.launch { this.init() }
    }

    fun sendSessionStartEvent() {
        scope.launch { sendSessionEvent() }
    }

    fun sendFirebaseEvent(name: String?, bundle: Bundle?) {
        scope.launch{
            sendFirebaseEventBody(name, bundle)
        }
    }

    suspend fun sendFirstOpenEvent() {
        val firstOpenEvent = JSONObject()
        firstOpenEvent.put("corpsman", commonJson())
        firstOpenEvent.put("rhino", customPropertiesJson())
        firstOpenEvent.put("egan", "first_open")
        okHttpPost("first_open", firstOpenEvent.toString())
    }

    suspend fun sendInstallEvent(loiter: String?, tribute: String?, windup: Long, domino: Long) {
        val install = JSONObject()
        install.put("corpsman", commonJson())
        install.put("avarice", "build/" + Build.ID)
        install.put("loiter", loiter ?: "")
        install.put("tribute", tribute ?: "")
        install.put("wad", WebSettings.getDefaultUserAgent(App.app))
        var isLimitAdTrackingEnabled = false
        // A failed lookup leaves the flag false, so the "mcfadden" value is sent.
        try {
            isLimitAdTrackingEnabled = AdvertisingIdClient.getAdvertisingIdInfo(App.app)
                .isLimitAdTrackingEnabled
        } catch (e: Exception) {
        }
        install.put("foul", if (isLimitAdTrackingEnabled) "krakatoa" else "mcfadden")
        install.put("windup", windup)
        install.put("domino", domino)
        install.put("rhino", customPropertiesJson())
        install.put("egan", "feasible")
        okHttpPost("install event", install.toString())
    }

    init {
        // Reuses the shared database instance if one exists; otherwise it builds one and stores it
        // on the companion.
        database = TBADataBase.instance ?: synchronized(TBADataBase.Companion) {
            TBADataBase.instance = Room.databaseBuilder(
                App.app,
                TBADataBase::class.java,
                "tb_analytics_database"
            ).build()
            TBADataBase.instance!!
        }
        val statFs =
            StatFs(App.app.cacheDir.absolutePath)
        // The total size of the cache directory's filesystem in decimal megabytes. toLong comes
        // first so the product cannot overflow an Int. For example, 4096 × 15,625,000 =
        // 64,000,000,000 bytes, which gives 64000.
        uganda = statFs.blockSize.toLong() * statFs.blockCount / 1000 / 1000
        haifa = Locale.getDefault().country
        paste = ""
        mullein = App.app.packageName
        // The raw offset in milliseconds, cut to whole hours without daylight saving. For example,
        // +5:30 is 19,800,000 ms, which gives 5.
        abash =
            Calendar.getInstance(Locale.getDefault()).get(Calendar.ZONE_OFFSET) / 60 / 60 / 1000
        kindred = "${App.app.resources.displayMetrics.densityDpi}dpi"
        boatmen = "meaty"
        // MCC followed by MNC, each parsed as a number
        riviera = try {
            val operator =
                (App.app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkOperator
            // Parsing drops leading zeros, so "310026" becomes 310 and 26, giving "31026". An
            // operator shorter than three characters throws and leaves an empty string.
            val parseInt =
                Integer.parseInt(operator.substring(0, 3))
            StringBuilder().append(parseInt).append(
                Integer.parseInt(
                    operator.substring(3)
                )
            ).toString()
        } catch (e: Exception) {
            ""
        }
        // The device's first listed ABI, which is its preferred one.
        reef = Build.SUPPORTED_ABIS[0]
        jowl = Build.MODEL
        postwar = Build.VERSION.RELEASE
        rid = Build.BRAND
        kiss = Locale.getDefault().language + '_' + Locale.getDefault().country
        amy = "3.0.0"
        // pink can be empty, while soot below falls back to the stored install id.
        pink = getAndroidId(true)
        house = ""
        playboy = Build.MANUFACTURER
        soot = getAndroidId(false)
    }

    // Resumed by the launched job once the common fields are collected.
    suspend fun commonJson(): JSONObject {
        // The caller stays suspended until commonJsonBuilder resumes the continuation. Cancelling the
        // caller abandons the wait.
        return suspendCancellableCoroutine<JSONObject>{
            continuation->
            scope.launch{
                // This job runs on scope and is not a child of the caller, so cancelling the
                // caller does not stop it. commonJsonBuilder has to resume the continuation, or
                // the caller waits forever.
                commonJsonBuilder(continuation)
            }
        }
    }

    fun customPropertiesJson(): JSONObject {
        val properties = JSONObject()
        // A null country is dropped by put, leaving an empty object.
        properties.put("Aa", TKV.country)
        return properties
    }

    fun getAdIpAddress(baseAd: BaseAd, type: String): Job? {
        // An empty type starts nothing and returns null. Otherwise a job is launched that asks the
        // ad to update its IP address for that type.
        if (type.isEmpty()) {
            return null
        }
        return scope.launch {
            baseAd.updateAdIpAddress(type)
        }
    }
}
