/*
 * Robolectric tests of how Translate.prepare picks its result code and source language from the ML
 * Kit models on the device, of LanguageProvider's merged language list, and of BingWeb decoding
 * the page's output. models() sets the exact set of downloaded models and refreshes MLKitManager's
 * local list. prepare() then runs Translate().prepare on the main dispatcher and drives the looper
 * until it completes. Order matters: prepare reads the list that the last models() call refreshed,
 * and prepare can itself change that list by fetching a missing model.
 */
package com.system.pro.toerax.trans

import android.webkit.WebView
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.TranslateRemoteModel
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.translate.BingWeb
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.translate.MLKitManager
import com.system.pro.toerax.trans.translate.Translate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Translate.prepare's choice between ML Kit, Bing and no translation, and the language list. */
@RunWith(RobolectricTestRunner::class)
class TranslateRulesTest {
    /**
     * The !! turns a name missing from the union list into an immediate test failure.
     */
    private fun lang(name: String) = LanguageProvider.getByNameFromUnion(name)!!

    private fun models(vararg present: String) {
        val manager = RemoteModelManager.getInstance()
        listOf("en", "es", "fr", "be").forEach {
            val model = TranslateRemoteModel.Builder(it).build()
            // Each of the four codes is either downloaded or deleted, so exactly the named models
            // are present, whatever an earlier call left.
            if (it in present) manager.download(model, DownloadConditions.Builder().build()) else manager.deleteDownloadedModel(model)
        }
        MLKitManager.fetchLocalModels()
        Host.idle(100)
    }

    private fun prepare(from: String, to: String, text: String): Pair<Int, String> {
        val result = MainScope().async(Dispatchers.Main) { Translate().prepare(lang(from), lang(to), text) }
        Host.waitUntil { result.isCompleted }
        // getCompleted is called only after waitUntil has seen completion; the language is reduced
        // to its name so the pairs compare by value.
        return result.getCompleted().let { it.first to it.second.name }
    }

    @Before
    fun languages() {
        Data.initData()
        Host.idle(100)
    }

    @Test
    fun bothModelsGoToMlKitOneMissingToBingNoneToNothing() {
        models("en", "es")
        assertEquals(1007 to "English", prepare("English", "Spanish", "hello"))
        assertEquals(1007 to "English", prepare("Auto Detect", "Spanish", "hello world"))

        models("en")
        assertEquals(1006 to "English", prepare("English", "Spanish", "hello"))
        // The missing model is fetched meanwhile and the local list refreshed, so ML Kit takes the next one.
        Host.idle(100)
        assertEquals(1007 to "English", prepare("English", "Spanish", "hello"))

        // Nothing detected: Bing when it has the target; Belarusian is ML Kit's alone.
        assertEquals(1008 to "Auto Detect", prepare("Auto Detect", "French", "qwxz"))
        // Removes again the Spanish model fetched above; Belarusian is absent either way, and with
        // its empty Bing code no engine has the target.
        models("en")
        assertEquals(1009 to "Nothing", prepare("English", "Belarusianl", "hello"))
        assertEquals(1009 to "Nothing", prepare("Auto Detect", "Belarusianl", "qwxz"))
    }

    @Test
    fun theListMergesBingCodesIntoMlKitLanguagesSortedByName() {
        val list = LanguageProvider.langUnionList
        assertEquals(list.map { it.name }.sorted(), list.map { it.name })
        assertEquals(list.size, list.map { it.name }.toSet().size)
        with(lang("English")) { assertEquals("en" to "en", mCode to bCode) }
        with(lang("Chinese")) { assertEquals(Triple("zh", "zh-Hans", "Hans/Hant"), Triple(mCode, bCode, recognitionLabel)) }
        // An empty ML Kit code marks a language that only Bing covers.
        with(lang("Klingon")) { assertEquals("" to "tlh-Latn", mCode to bCode) }
        with(lang("Belarusianl")) { assertEquals(Triple("be", "", "latin"), Triple(mCode, bCode, recognitionLabel)) }
    }

    @Test
    fun theBingPageOutputIsReadAsTheJsonStringItComesAs() {
        val bing = BingWeb()
        val result = MainScope().async(Dispatchers.Main) { bing.translate("en", "fr", "one\ntwo") }
        Host.idle(100)
        // Reflection reaches the private WebView so the test can drive its client and the
        // JavaScript callback itself.
        val page = BingWeb::class.java.getDeclaredField("webView").apply { isAccessible = true }.get(bing) as WebView
        // The page's part: it finishes loading, then its output field holds the translation, which
        // the WebView hands back as a JSON string.
        shadowOf(page).webViewClient.onPageFinished(page, shadowOf(page).lastLoadedUrl)
        Host.idle(600)
        shadowOf(page).lastEvaluatedJavascriptCallback.onReceiveValue("\"un\\ndeux \\\"été\\\" \\u00e0\"")
        Host.waitUntil { result.isCompleted }
        assertEquals("un\ndeux \"été\" à", result.getCompleted())
    }
}
