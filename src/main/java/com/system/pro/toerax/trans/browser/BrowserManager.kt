/*
 * Keeps browser state in one shared object: the open windows and the current one, a target index
 * that the tab screen sets, and shortcut sites parsed once from a Base64-encoded JSON array on
 * first use. shotTabs exposes the windows newest-first as a live view, so tab lists can index and
 * delete in that order while the changes land in windows.
 */
package com.system.pro.toerax.trans.browser

import android.util.Base64

import com.system.pro.toerax.trans.browser.data.WebSite
import com.system.pro.toerax.trans.browser.data.WindowItem
import com.system.pro.toerax.trans.browser.ui.WindowFragment
import com.system.pro.toerax.trans.life.App

import org.json.JSONArray
import org.json.JSONException

object BrowserManager {
    val windows = arrayListOf(WindowItem(WindowFragment()))
    var currentWindow = windows[0]
    var isSettingNew: Boolean = false
    var isCleanComplete: Boolean = false
    /**
     * Stays -1 until TabAdapter stores an index into windows, not into shotTabs.
     */
    var targetWindowIndex: Int = -1
    var backNeedRefresh: Boolean = false

    val webSiteList = arrayListOf<WebSite>()

    init {
        try {
            val websiteStr = "WwogIHsKICAgICJuYW1lIjogIkZhY2Vib29rIiwKICAgICJ1cmwiOiAiaHR0cHM6Ly93d3cuZmFjZWJvb2suY29tIgogIH0sCiAgewogICAgIm5hbWUiOiAiR29vZ2xlIiwKICAgICJ1cmwiOiAiaHR0cHM6Ly93d3cuZ29vZ2xlLmNvbSIKICB9LAogIHsKICAgICJuYW1lIjogIllvdVR1YmUiLAogICAgInVybCI6ICJodHRwczovL3d3dy55b3V0dWJlLmNvbSIKICB9LAogIHsKICAgICJuYW1lIjogIlR3aXR0ZXIiLAogICAgInVybCI6ICJodHRwczovL3d3dy50d2l0dGVyLmNvbSIKICB9LAogIHsKICAgICJuYW1lIjogIkluc3RhZ3JhbSIsCiAgICAidXJsIjogImh0dHBzOi8vd3d3Lmluc3RhZ3JhbS5jb20iCiAgfSwKICB7CiAgICAibmFtZSI6ICJBbWF6b24iLAogICAgInVybCI6ICJodHRwczovL3d3dy5hbWF6b24uY29tIgogIH0sCiAgewogICAgIm5hbWUiOiAiVGlrdG9rIiwKICAgICJ1cmwiOiAiaHR0cHM6Ly93d3cudGlrdG9rLmNvbSIKICB9LAogIHsKICAgICJuYW1lIjogIllhaG9vIiwKICAgICJ1cmwiOiAiaHR0cHM6Ly93d3cueWFob28uY29tIgogIH0KXQ=="
            val bytes = Base64.decode(websiteStr, Base64.NO_WRAP)
            val jsonArray = JSONArray(String(bytes, Charsets.UTF_8))
            for (i in 0 until jsonArray.length()) {
                // Entries that are not objects are skipped, and missing keys become empty strings
                // through optString; a JSONException ends parsing and keeps what was already
                // added.
                val jsonObject = jsonArray.optJSONObject(i)
                if (jsonObject != null) {
                    val name = jsonObject.optString("name")
                    val url = jsonObject.optString("url")
                    val website = WebSite(name, url)
                    webSiteList.add(website)
                }
            }
        } catch (_: JSONException) {
        }
    }

    /**
     * This is built when BrowserManager is first used, so App.app must already be available
     * then.
     */
    val playUrl: String = "https://play.google.com/store/apps/details?id=" + App.app.packageName

    /**
     * A view backed by windows: with windows [A, B, C] it reads [C, B, A], and removeAt(0) on it
     * removes C from windows.
     */
    val shotTabs: MutableList<WindowItem>
        get() {
            return windows.asReversed()
        }
}
