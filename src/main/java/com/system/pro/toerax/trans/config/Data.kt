/*
 * Runs the app's start-up data work and turns the remote ad configuration into the state held by
 * ConfManager. initData starts the language, model and limit tasks, then asks Firebase Remote
 * Config to fetch and activate, and LoadConfigListener calls loadConfig once that ends, whatever
 * its outcome. loadConfig picks one of two config keys by isRadicalModel(), falls back to an
 * embedded Base64 default for the same mode when the value is empty, and passes the text to
 * parseAdConfig, which sets ConfManager.coConfig and coBoardList. Language picks are saved
 * separately to the "Green" preferences file.
 */
package com.system.pro.toerax.trans.config

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64

import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.system.pro.toerax.trans.adv.CoIdPriorityComparator
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.data.entity.CoBoard
import com.system.pro.toerax.trans.adv.data.entity.CoConfig
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.utils.getNewCoroutineContext

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.isRadicalModel

import org.json.JSONObject

object Data : CoroutineScope {

    /**
     * Built by getNewCoroutineContext with the label DataCenter and Dispatchers.IO, so anything
     * launched in this scope runs off the main thread.
     */
    override val coroutineContext: CoroutineContext = getNewCoroutineContext("DataCenter", Dispatchers.IO)

    /**
     * Read once, on first access, from the manifest meta-data key app_mode and then cached by
     * lazy. Any value other than "r" counts as debug, so "r" is the only non-debug value.
     */
    val isDebug by lazy {

        val pm = App.app.packageManager
        val applicationInfo = pm.getApplicationInfo(App.app.packageName, PackageManager.GET_META_DATA)
        val appMode = applicationInfo.metaData["app_mode"] as String
        return@lazy appMode != "r"
    }

    /**
     * Start-up work of a cold launch: the language list, the downloaded translation models, the
     * daily ad limits, then the remote config, which is read again once fetched.
     */
    fun initData() {
        // InitLanguageListTask and RefreshLimitsTask finish on the caller's thread before the
        // remote fetch below is started.
        InitLanguageListTask.run()
        FetchMlModelsTask.run()
        RefreshLimitsTask.run()
        // The listener runs on success and on failure alike. Without a fetched value, getString
        // gives the previously activated value or an empty string, and loadConfig handles both.
        Firebase.remoteConfig.fetchAndActivate().addOnCompleteListener(LoadConfigListener)
    }

    /**
     * Stores the source language chosen in the text (200) or OCR (202) picker, so it survives a
     * restart.
     */
    fun updateOriLang(context: Context, mode: Int) {
        // Any mode other than 200 is saved under oFrom, so an unexpected mode is stored as an OCR
        // choice rather than rejected. The name is read from TKV, so TKV must already hold the new
        // choice when this is called.
        val (key, name) = if (mode == 200) "tFrom" to TKV.lastTextFrom else "oFrom" to TKV.lastOCRFrom
        context.getSharedPreferences("Green", Context.MODE_PRIVATE).edit().putString(key, name).apply()
    }

    /**
     * Stores the target language chosen in the text (201) or OCR (203) picker.
     */
    fun updateTarLang(context: Context, mode: Int) {
        // Same rule as updateOriLang: only 201 maps to tTo, and every other mode writes
        // TKV.lastOCRTo under oTo.
        val (key, name) = if (mode == 201) "tTo" to TKV.lastTextTo else "oTo" to TKV.lastOCRTo
        context.getSharedPreferences("Green", Context.MODE_PRIVATE).edit().putString(key, name).apply()
    }

    /**
     * An empty string, from a missing key or a fetch that never succeeded, makes it parse the
     * embedded default for the same mode instead. It returns the ConfManager singleton itself, so
     * callers read the fields just set on it.
     */
    fun loadConfig(): ConfManager {
        val config = Firebase.remoteConfig.getString(
            if (isRadicalModel()) "pro_ad_jj2" else
                "pro_ad_sh2"
        )
        if (config.isNotEmpty()) {
            parseAdConfig(config)
        } else {
            parseAdConfig(
                if (isRadicalModel())
                    "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMDAwLAogICAgImRpc3BsYXkiOiAzMCwKICAgICJjbGljayI6IDUsCiAgICAiaV9sb2FkaW5nIjogdHJ1ZSwKICAgICJpX2xhbmd1YWdlX2JhY2siOiB0cnVlLAogICAgImlfdHJhbnNsYXRlX3N1Y2Nlc3MiOiB0cnVlLAogICAgImlfYmFja19ob21lIjogdHJ1ZSwKICAgICJpX2Rpc2Nvbm5lY3RlZCI6IHRydWUsCiAgICAiaV9jb25uZWN0ZWQiOiB0cnVlLAogICAgImlfY29ubmVjdGVkX2ZhaWxlZCI6IHRydWUsCiAgICAibl9sYW5ndWFnZSI6IHRydWUsCiAgICAibl9ob21lIjogdHJ1ZSwKICAgICJuX3RleHQiOiB0cnVlLAogICAgIm5fdHJhbnNfZmFpbGVkIjogdHJ1ZSwKICAgICJuX3RyYW5zX3N1Y2Nlc3MiOiB0cnVlLAogICAgIm5fdnBuIjogdHJ1ZSwKICAgICJuX3Zwbl9yZXN1bHQiOiB0cnVlLAogICAgImlfY2xlYW4iOiB0cnVlLAogICAgIm5fdGFiIjogdHJ1ZQogIH0sCiAgImJvYXJkcyI6IFsKICAgIHsKICAgICAgImJvYXJkIjogIkFkdkkiLAogICAgICAiaW5zdGFsbCI6IDEsCiAgICAgICJpZHMiOiBbCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC83NjgwMTE3OTIwIiwKICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0sCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC81MjgyMDE5NDQ3IiwKICAgICAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0sCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC8xMzQyNzc0NDM0IiwKICAgICAgICAgICJwcmlvcml0eSI6IDEsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0KICAgICAgXQogICAgfSwKICAgIHsKICAgICAgImJvYXJkIjogIkFkdk4iLAogICAgICAiaW5zdGFsbCI6IDAsCiAgICAgICJpZHMiOiBbCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC82NDAzNTI5NDIwIiwKICAgICAgICAgICJwcmlvcml0eSI6IDMsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0sCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC8xOTc3MTk5MjU2IiwKICAgICAgICAgICJwcmlvcml0eSI6IDIsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0sCiAgICAgICAgewogICAgICAgICAgImlkIjogImNhLWFwcC1wdWItNjc1MzUxOTA5NTU1OTg2NC84ODM4MTIxMDc4IiwKICAgICAgICAgICJwcmlvcml0eSI6IDEsCiAgICAgICAgICAib3JpZ2luIjogImFkbW9iIgogICAgICAgIH0KICAgICAgXQogICAgfQogIF0KfQ=="
                else

                    "ewogICJjb25maWciOiB7CiAgICAibGltaXQiOiAzMDAwLAogICAgImRpc3BsYXkiOiAzMCwKICAgICJjbGljayI6IDUsCiAgICAiaV9sb2FkaW5nIjogdHJ1ZSwKICAgICJpX2xhbmd1YWdlX2JhY2siOiBmYWxzZSwKICAgICJpX3RyYW5zbGF0ZV9zdWNjZXNzIjogZmFsc2UsCiAgICAiaV9iYWNrX2hvbWUiOiBmYWxzZSwKICAgICJpX2Rpc2Nvbm5lY3RlZCI6IGZhbHNlLAogICAgImlfY29ubmVjdGVkIjogZmFsc2UsCiAgICAiaV9jb25uZWN0ZWRfZmFpbGVkIjogZmFsc2UsCiAgICAibl9sYW5ndWFnZSI6IGZhbHNlLAogICAgIm5faG9tZSI6IHRydWUsCiAgICAibl90ZXh0IjogZmFsc2UsCiAgICAibl90cmFuc19mYWlsZWQiOiBmYWxzZSwKICAgICJuX3RyYW5zX3N1Y2Nlc3MiOiBmYWxzZSwKICAgICJuX3ZwbiI6IHRydWUsCiAgICAibl92cG5fcmVzdWx0IjogdHJ1ZSwKICAgICJpX2NsZWFuIjogdHJ1ZSwKICAgICJuX3RhYiI6IHRydWUKICB9LAogICJib2FyZHMiOiBbCiAgICB7CiAgICAgICJib2FyZCI6ICJBZHZJIiwKICAgICAgImluc3RhbGwiOiAxLAogICAgICAiaWRzIjogWwogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvNzY4MDExNzkyMCIsCiAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9LAogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvNTI4MjAxOTQ0NyIsCiAgICAgICAgICAicHJpb3JpdHkiOiAyLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9LAogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvMTM0Mjc3NDQzNCIsCiAgICAgICAgICAicHJpb3JpdHkiOiAxLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9CiAgICAgIF0KICAgIH0sCiAgICB7CiAgICAgICJib2FyZCI6ICJBZHZOIiwKICAgICAgImluc3RhbGwiOiAwLAogICAgICAiaWRzIjogWwogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvNjQwMzUyOTQyMCIsCiAgICAgICAgICAicHJpb3JpdHkiOiAzLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9LAogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvMTk3NzE5OTI1NiIsCiAgICAgICAgICAicHJpb3JpdHkiOiAyLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9LAogICAgICAgIHsKICAgICAgICAgICJpZCI6ICJjYS1hcHAtcHViLTY3NTM1MTkwOTU1NTk4NjQvODgzODEyMTA3OCIsCiAgICAgICAgICAicHJpb3JpdHkiOiAxLAogICAgICAgICAgIm9yaWdpbiI6ICJhZG1vYiIKICAgICAgICB9CiAgICAgIF0KICAgIH0KICBdCn0="
            )
        }
        return ConfManager
    }

    /**
     * Takes Base64 text, decoded with NO_WRAP, whose JSON holds an object under "config" and an
     * array under "boards". Empty input returns at once and leaves ConfManager unchanged.
     */
    @Suppress("SpellCheckingInspection")
    fun parseAdConfig(base64Str: String) {
        if (base64Str.isEmpty()) {
            return
        }
        try {
            // String(ByteArray) uses the platform default charset, which is UTF-8 on Android.
            val decodeStr = String(Base64.decode(base64Str, Base64.NO_WRAP))
            val jsonObject = JSONObject(decodeStr)
            val gson = Gson()
            // optString gives "" for a missing key, and Gson returns null for empty input, so
            // coConfig can be set to null here.
            ConfManager.coConfig =
                gson.fromJson(jsonObject.optString("config"), CoConfig::class.java)
            val boards = gson.fromJson<MutableList<CoBoard>>(
                jsonObject.optString("boards"),
                object : TypeToken<MutableList<CoBoard>>() {}.type
            )
            // Each board's ids are sorted before the list is stored, so a reader on another
            // thread never takes it in its unsorted order.
            boards?.forEach {
                // A list of zero or one id is already in order, so the sort is skipped.
                if (it.ids.size > 1) {
                    it.ids.sortWith(CoIdPriorityComparator())
                }
            }
            ConfManager.coBoardList = boards
        } catch (e: Throwable) {
            // A malformed config is ignored
        }
    }
}
