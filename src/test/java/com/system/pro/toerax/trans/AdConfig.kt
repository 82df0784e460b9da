/*
 * Builds one ad config as JSON, Base64-encodes it and writes it under both remote-config keys in a
 * new temporary properties file. The file's path is then published as the "firebase.remoteconfig"
 * system property, so each call repoints the property to a fresh file.
 */
package com.system.pro.toerax.trans

import android.util.Base64
import java.io.File

/** An ad config of the tests' own, served by the remote-config stand-in for both modes. */
object AdConfig {
    fun serve(limitSeconds: Int = 3000, display: Int = 30, click: Int = 5) {
        val flags = listOf("i_loading", "i_language_back", "i_translate_success", "i_back_home", "i_disconnected", "i_connected",
            "i_connected_failed", "n_language", "n_home", "n_text", "n_trans_failed", "n_trans_success", "n_vpn", "n_vpn_result", "i_clean", "n_tab")
            .joinToString(",") { "\"$it\":true" }
        // AdvI lists two ids so the loader's priority choice can be checked: "unit-i-high" has
        // priority 3, "unit-i-low" has priority 1.
        val json = """{"config":{"limit":$limitSeconds,"display":$display,"click":$click,$flags},
            "boards":[{"board":"AdvI","install":1,"ids":[{"id":"unit-i-low","priority":1,"origin":"admob"},{"id":"unit-i-high","priority":3,"origin":"admob"}]},
                      {"board":"AdvN","install":0,"ids":[{"id":"unit-n","priority":1,"origin":"admob"}]}]}"""
        val value = Base64.encodeToString(json.toByteArray(), Base64.NO_WRAP)
        val file = File.createTempFile("remote-config", ".properties")
        file.writeText("pro_ad_sh2=$value\npro_ad_jj2=$value\n")
        System.setProperty("firebase.remoteconfig", file.path)
    }
}
