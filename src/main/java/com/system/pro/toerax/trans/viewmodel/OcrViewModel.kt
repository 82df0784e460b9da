/*
 * Recognizes text in a bitmap with ML Kit, choosing the recognizer from the source language's
 * script label, then translates each recognized text block in parallel and publishes the joined
 * text and a status code through LiveData. translate() checks the network and the bitmap, posts a
 * status, then launches one job in viewModelScope. Inside it, recognition, per-block preparation
 * and per-block translation share one timeout, while a sibling job counts elapsed seconds into
 * time. prepareArray and resultArray carry data between stages, keyed by block index so the output
 * keeps block order. As a lifecycle observer, onStop cancels a running job and onResume preloads
 * an ad.
 */
package com.system.pro.toerax.trans.viewmodel

import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.util.SparseArray
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.translate.Recognizer
import com.system.pro.toerax.trans.translate.Translate
import com.system.pro.toerax.trans.utils.getExceptionHandler
import com.system.pro.toerax.trans.utils.log
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class OcrViewModel : ViewModel(), DefaultLifecycleObserver {

    /**
     * Most recent job launched by translate, kept so onStop can cancel it.
     */
    private var transJob: Job? = null
    /**
     * Maps block index to its Translate and the code returned by its prepare call; assigned only
     * after recognition succeeds.
     */
    private lateinit var prepareArray: SparseArray<Pair<Translate, Int>>
    /**
     * Block index to translated text; SparseArray keeps keys sorted, so valueAt walks blocks in
     * their recognized order.
     */
    private lateinit var resultArray: SparseArray<String>

    val oriLangData = MutableLiveData(LanguageProvider.ocrFromLang)
    val tarLangData = MutableLiveData(LanguageProvider.ocrToLang)
    /**
     * Posted here: 1012 with no active network, 1005 for a null bitmap, 1004 when a run starts,
     * 1001 when onStop cancels a run, 1003 when nothing is produced, 1002 on success.
     */
    val resultCodeData = MutableLiveData<Int>()
    val transResultData = MutableLiveData<String>()

    // Seconds elapsed in the running translation, reported with the translate events
    @Volatile
    private var time = 1

    /**
     * Bridges the ML Kit Task to a coroutine: success resumes with the Text, failure resumes with
     * null, so callers never see an exception from recognition.
     */
    private suspend fun onRecognize(bitmap: Bitmap): Text? {
        log("Translator", "------------------------Translate OCR Prepare------------------------")
        val label = oriLangData.value!!.recognitionLabel
        return suspendCancellableCoroutine<Text?> { cont ->
            val recognizer = when (label) {
                "Hans/Hant" -> Recognizer.chinese
                "Deva" -> Recognizer.devan
                "Jpan" -> Recognizer.japan
                "Kore" -> Recognizer.korean
                else -> Recognizer.latin
            }
            // Rotation 0 means the bitmap is processed exactly as oriented.
            val result = recognizer.process(InputImage.fromBitmap(bitmap, 0))
            result.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                cont.resume(it)
            }
            result.addOnFailureListener(TaskExecutors.MAIN_THREAD) {
                cont.resume(null)
            }
        }.also {
            log("Translator", "Recognize result --> " + it?.text)
        }
    }

    /**
     * Pairs the Translate with the first element of its prepare result, which the translation
     * stage uses as its route code.
     */
    private suspend fun prepare(index: Int, text: String) =
        Translate(index).run {
            Pair(this, prepare(oriLangData.value!!, tarLangData.value!!, text).first)
        }

    /**
     * Logs the elapsed seconds as "pro" after the ML Kit translation returns.
     */
    private suspend fun onMLTranslate(translate: Translate): String =
        translate.translateByMLKit().second.also {
            logWithParam("lkj") {
                putString("pro", time.toString())
            }
        }

    private suspend fun onBingTranslate(translate: Translate): String =
        translate.translateByBing().second.also {
            logWithParam("asd") {
                putString("pro", time.toString())
            }
        }

    /**
     * A job that has already finished is left alone and no 1001 is posted.
     */
    override fun onStop(owner: LifecycleOwner) {
        transJob?.let {
            if (it.isActive) {
                it.cancel()
                resultCodeData.value = 1001
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        Loader.preloadAd()
    }

    fun translate(bitmap: Bitmap?) {
        // Only checks that a default network exists, not that it has working internet access.
        if (App.app.getSystemService(ConnectivityManager::class.java).activeNetwork == null) {
            resultCodeData.value = 1012
            return
        }
        if (bitmap == null) {
            resultCodeData.value = 1005
            return
        } else {
            logEvent("oc")
            resultCodeData.value = 1004
        }
        transJob = viewModelScope.launch(CoroutineName("OcrViewModel") + getExceptionHandler()) {
            // When source and target are equal, "sft" is logged once per run instead of once per
            // translated block.
            val same = oriLangData.value == tarLangData.value
            var result: Text? = null
            // Counts up once a second from 1: a translation finishing at 3.4 s reads time as 4.
            // Written on IO and read elsewhere, hence @Volatile.
            val timeJob = launch(Dispatchers.IO) {
                time = 1
                while (true) {
                    delay(1000)
                    time += 1
                }
            }
            // Recognition, preparation and translation share one 15.5 s cap. On timeout the block
            // yields null and execution still falls through to the result checks below, which
            // then find no translations of this run.
            resultArray = SparseArray()
            withTimeoutOrNull(15500) {
                // Child job: the timed block does not finish before 2.5 s
                launch(Dispatchers.IO) {
                    delay(2500)
                }
                // A failed recognition leaves result null, which produces 1003 below.
                val text = onRecognize(bitmap!!) ?: return@withTimeoutOrNull
                result = text
                logEvent("opo")
                // coroutineScope waits for every prepare child before translation starts; the
                // children inherit viewModelScope's main dispatcher, so the puts into the
                // SparseArray all run on one thread.
                coroutineScope {
                    val blocks = result!!.textBlocks
                    prepareArray = SparseArray(blocks.size)
                    blocks.forEachIndexed { index, block ->
                        launch {
                            prepareArray.put(index, prepare(index, block.text))
                        }
                    }
                }
                coroutineScope {
                    log("Translator", "------------------------Translate OCR Start------------------------")
                    if(same) logEvent("sft")
                    // Sized by the number of prepared blocks.
                    resultArray = SparseArray((prepareArray.size()))
                    for (i in 0 until prepareArray.size()) {
                        val index = prepareArray.keyAt(i)
                        val (translate, code) = prepareArray.valueAt(i)
                        launch {
                            // Code 1007 routes to ML Kit, 1006 and 1008 to Bing; any other code
                            // gives an empty string for that block.
                            val res = when (code) {
                                1007 -> {
                                    if(!same) logEvent("sft")
                                    onMLTranslate(translate)
                                }

                                1006, 1008 -> {
                                    if(!same) logEvent("sft")
                                    onBingTranslate(translate)
                                }

                                else -> ""
                            }
                            resultArray.put(index, res)
                        }
                    }
                }
            }
            // Stops the seconds counter whether the timed block finished, returned early or timed
            // out.
            timeJob.cancel()
            if (result == null) {
                resultCodeData.value = 1003
            } else {
                // Each block is followed by a newline, so blocks "A" and "B" give "A\nB\n"; zero
                // blocks give an empty string and therefore 1003.
                transResultData.value = buildString {
                    for (i in 0 until resultArray.size()) {
                        append(resultArray.valueAt(i))
                        append("\n")
                    }
                }
                if (transResultData.value.isNullOrEmpty()) {
                    resultCodeData.value = 1003
                } else {
                    resultCodeData.value = 1002
                    if (same) logEvent("hjk")
                    // Parameter "hi" is "b" when source and target languages match, "a" otherwise.
                    logWithParam("uio") {
                        if (same) putString("hi", "b") else putString("hi", "a")
                    }
                }
            }
        }
    }
}
