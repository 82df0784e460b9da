/*
 * Keeps app settings and counters in the private preferences file "Green", read once when the
 * object is first used, so App.app must be ready by then. Each property copies its stored value at
 * that moment. Only isCheckMode and saveAdsRevenue write back when assigned. Assigning any other
 * property changes only the in-memory copy.
 */
package com.system.pro.toerax.trans.config

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.system.pro.toerax.trans.life.App

object TKV {
    val reference: SharedPreferences =
        App.app.applicationContext.getSharedPreferences("Green", Context.MODE_PRIVATE)

    var country: String? = reference.getString("Aa", null)
    /**
     * getString returns the given default when the key is absent, so the !! does not throw for a
     * missing key.
     */
    var lastTextFrom = reference.getString("tFrom", "Auto Detect")!!
    var lastTextTo = reference.getString("tTo", "English")!!
    var lastOCRFrom = reference.getString("oFrom", "Auto Detect")!!
    var lastOCRTo = reference.getString("oTo", "English")!!
    var textGuide = reference.getInt("textGuide", 0)
    var ocrGuide = reference.getInt("ocrGuide", 0)
    var click = reference.getInt("click", 0)
    var display = reference.getInt("display", 0)
    var forbid = reference.getInt("forbid", 0)
    var limitRefreshTime = reference.getLong("limitRefresh", 0L)
    var forbidRefreshTime = reference.getLong("forbidRefresh", 0L)
    var installVersion = reference.getString("appVersionName", "") ?: ""
    /**
     * This is -1 until a value is saved. The edit block applies asynchronously, so the field
     * updates at once and the file updates later.
     */
    var isCheckMode = reference.getInt("isCheckMode", -1)
        set(value) {
            field = value
            reference.edit {
                putInt("isCheckMode", value)
            }
        }
    var installId = reference.getString("app_install_id", "") ?: ""
    var appSureLoadingVpn = reference.getLong("app_sure_loading_vpn_time", 0L)
    var appIsLoadingVpn = reference.getBoolean("is_app_loading_vpn", false)
    var saveAdsRevenue = reference.getLong("saved_show_ads_revenue",0)
        set(value) {
            field = value
            reference.edit {
                putLong("saved_show_ads_revenue", value)
            }
        }
    var isFirstOpen = reference.getBoolean("process_is_first_open",true)
    var hasInstallEventPost = reference.getBoolean("has_install_event_post", false)
}
