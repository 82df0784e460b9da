/*
 * Drives the text translation screen: the target picker, a translation that opens the result
 * screen, the offline toast, a pair that opens the failure screen, and the 1000-character input
 * limit. open() runs before each test and starts the screen with the text guide marked as seen,
 * both in the preferences and in TKV, so the guide does not cover the controls. translate() types
 * into the field and taps the button, and each screen that follows is caught with Host.follow.
 */
package com.system.pro.toerax.trans

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.content.Context
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.activity.TransFailActivity
import com.system.pro.toerax.trans.activity.TransResultActivity
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.tranlatepro.coll.app.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TextTranslationTest {
    private lateinit var text: TextActivity

    @Before
    fun open() {
        Data.initData()
        TKV.reference.edit().putInt("textGuide", 1).apply()
        TKV.textGuide = 1
        text = Host.start(TextActivity::class.java).get()
        Host.idle(300)
    }

    private fun download(language: String) =
        RemoteModelManager.getInstance().download(TranslateRemoteModel.Builder(language).build(), DownloadConditions.Builder().build())

    private fun translate(input: String) {
        text.bind.teEdit.setText(input)
        text.bind.teBtn.performClick()
    }

    @Test
    fun pickedTargetAndTypedTextGiveTheResultScreen() {
        // The language picker in mode 201, left through its arrow, stores the choice; the text screen shows it.
        text.bind.teTar.performClick()
        Host.pickLanguage(text, "Spanish")
        assertEquals("Spanish", text.bind.teTar.text.toString())
        // Stored under "tTo" in the "Green" preferences; the camera screen uses "oTo".
        assertEquals("Spanish", text.getSharedPreferences("Green", Context.MODE_PRIVATE).getString("tTo", null))

        // Both models present, ML Kit translates; the result screen shows both sides.
        download("es")
        Data.initData()
        Host.idle(100)
        translate("Hello world")
        // The loading dialog being added shows the translation has started before the result
        // screen is awaited.
        Host.waitUntil { text.transLoadingDialog?.isAdded == true }
        val result = Host.follow(text, TransResultActivity::class.java).get()
        assertEquals("English", result.bind.trOriLang.text.toString())
        assertEquals("Hello world", result.bind.trOriText.text.toString())
        assertEquals("Spanish", result.bind.trTarLang.text.toString())
        assertEquals("Hola mundo", result.bind.trTarText.text.toString())
    }

    @Test
    fun offlineToastsAndAnUnsupportedPairOpensTheFailureScreen() {
        val cm = text.getSystemService(ConnectivityManager::class.java)
        // With no active network the screen shows the trans_fail toast and opens no other screen.
        shadowOf(cm).setActiveNetworkInfo(null)
        translate("hello")
        Host.idle(100)
        assertEquals(text.getString(R.string.trans_fail), ShadowToast.getTextOfLatestToast())

        // Back online, a target that neither ML Kit (no model) nor Bing can do: the failure screen.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The target is set directly on the view model's live data, bypassing the picker.
        text.model.tarLangData.value = LanguageProvider.getByNameFromUnion("Belarusianl")
        translate("hello")
        val fail = Host.follow(text, TransFailActivity::class.java).get()
        // The text screen passes "host" 0; the default -1 makes a missing extra fail.
        assertEquals(0, fail.intent.getIntExtra("host", -1))
        assertEquals(text.getString(R.string.text_trans_fail), fail.bind.tfHint.text.toString())
    }

    @Test
    fun inputIsCutAt1000Characters() {
        text.bind.teEdit.setText("a".repeat(1200))
        // 1200 characters are set and 1000 kept: the field cuts the rest.
        assertEquals(1000, text.bind.teEdit.text!!.length)
    }
}
