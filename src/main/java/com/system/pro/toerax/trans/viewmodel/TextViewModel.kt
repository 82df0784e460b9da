/*
 * Runs one text translation at a time and reports its progress to the UI through LiveData result
 * codes and a result pair. translate() checks the network and the input, then launches a
 * coroutine. That coroutine builds a fresh Translate and calls prepare() to get an engine code and
 * the detected language. It then runs the Bing or ML Kit path under a time limit, while a side job
 * counts seconds for logging. onStop cancels a running job and posts its own code.
 */
package com.system.pro.toerax.trans.viewmodel

import android.net.ConnectivityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.translate.Translate
import com.system.pro.toerax.trans.translate.data.Language
import com.system.pro.toerax.trans.utils.getExceptionHandler
import com.system.pro.toerax.trans.utils.log
import java.util.Locale
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The onStop and onResume callbacks fire only while this instance is registered as an observer on
 * a lifecycle.
 */
class TextViewModel : ViewModel(), DefaultLifecycleObserver {

    val oriLangData: MutableLiveData<Language> = MutableLiveData(LanguageProvider.textFromLang)
    val tarLangData: MutableLiveData<Language> =
        MutableLiveData(LanguageProvider.textToLang)
    val resultCodeData: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds (source language name, source text) to (target language name, translated text).
     */
    val transResultData: MutableLiveData<Pair<Pair<String, String>, Pair<String, String>>> =
        MutableLiveData()

    private var transJob: Job? = null
    /**
     * A new instance is assigned inside each translation coroutine before prepare(), so the helper
     * methods below must run only after that.
     */
    private lateinit var translator: Translate
    private var transText: String = ""
    private var detectLang = LanguageProvider.smartLanguage
    // Counted on an IO thread and read on the main thread.
    @Volatile
    private var time = 1


    private suspend fun onMLTranslate(): Pair<Int, String> {
        log(TAG, "------------------Translate Start------------------")
        logEvent("sft")
        val result = translator.translateByMLKit()
        logWithParam("lkj") { putString("pro", time.toString()) }
        logWithParam("Tv") { putString("pro", "a") }
        return result
    }

    private suspend fun onBingTranslate(): Pair<Int, String> {
        log(TAG, "------------------Translate Start------------------")
        logEvent("sft")
        val result = translator.translateByBing()
        logWithParam("asd") { putString("pro", time.toString()) }
        logWithParam("Tv") { putString("pro", "b") }
        return result
    }


    /**
     * Both language LiveData values must be non-null, or the !! operator throws. Stores the
     * detected language for the result label and returns the engine code.
     */
    private suspend fun prepare(): Int {
        log(TAG, "-----------------Translate Prepare-----------------")
        val result = translator.prepare(
            oriLangData.value!!,
            tarLangData.value!!,
            transText
        )
        detectLang = result.second
        return result.first
    }

    /**
     * Cancellation stops the coroutine before it posts its own code, so 1001 is the only code
     * observers get.
     */
    override fun onStop(owner: LifecycleOwner) {
        if (transJob?.isActive == true) {
            transJob?.cancel()
            //中断
            resultCodeData.value = 1001
        }

    }




    override fun onResume(owner: LifecycleOwner) {
        Loader.preloadAd()
    }

    /**
     * Sets LiveData values directly, so it must be called on the main thread.
     */
    fun translate(text: String, isVoice: Boolean) {
        transText = text
        val networkAvailable =
            App.app.getSystemService(ConnectivityManager::class.java).activeNetwork != null

        if (!networkAvailable) {
            resultCodeData.value = 1012
            return
        }

        // With empty input, shows a fixed sample chosen by the device country; any other country
        // gets English on both sides.
        if (transText.isEmpty()) {
            transResultData.value = when (Locale.getDefault().country) {
                "CN" -> Pair("Chinese" to "\u4f60\u597d", "English" to "hello.")
                "IN" -> Pair("Hindi" to "\u0928\u092e\u0938\u094d\u0924\u0947", "English" to "hello.")
                "BD" -> Pair("Bengali" to "\u09b9\u09cd\u09af\u09be\u09b2\u09cb", "English" to "hello.")
                "PK" -> Pair("Urdu" to "\u06c1\u06cc\u0644\u0648", "English" to "hello.")
                else -> Pair("English" to "hello.", "English" to "hello.")
            }
            resultCodeData.value = 1010
            logWithParam("Tv") { putString("pro", "d") }
            return
        } else {
            if (isVoice.not()) logEvent("Tc")
            //开始翻译
            resultCodeData.value = 1004
        }

        transJob = viewModelScope.launch(CoroutineName("TextViewModel") + getExceptionHandler()) {
            // This child loops forever, so it must be cancelled on both the success and timeout
            // paths, or the outer job never completes.
            val timeJob = launch(Dispatchers.IO) {
                time = 1
                delay(1000)
                while (true) {
                    time++
                    delay(1000)
                }
            }

            // Bounds preparing and translating to 15600 ms; a null result means the limit expired
            // and leads to code 1011.
            val result = withTimeoutOrNull(15600) {
                // Joined at the end, so the block lasts at least 2500 ms: a 0.8 s translation
                // still returns at 2.5 s.
                val lock = launch(Dispatchers.IO) { delay(2500) }
                translator = Translate(-1)
                when (prepare()) {
                    1006,
                    //bing
                    1008 -> onBingTranslate()
                    //ml
                    1007 -> onMLTranslate()
                    //null
                    else -> 1009 to ""
                }.also { timeJob.cancel();lock.join() }
            }

            if (result == null) {
                timeJob.cancel()
                resultCodeData.value = 1011
                return@launch
            }

            // The text pair is posted before the code, so observers of resultCodeData can already
            // read it.
            transResultData.value = (detectLang.name to transText) to (tarLangData.value!!.name to result.second)
            resultCodeData.value = result.first
            // Logs the case where the detected source language equals the target.
            if (detectLang == tarLangData.value) {
                logEvent("hjk")
                logWithParam("Tv") { putString("pro", "c") }
            }
        }
    }

    companion object {
        private const val TAG = "Translator"
    }

}
