/*
 * Gets a translation by loading the Bing translator page in a hidden WebView and reading its
 * output field. translate moves to the main thread and suspends on a continuation, while a
 * launched job runs startTranslate; that starts a waiting coroutine and, once the page has loaded,
 * a polling coroutine, both as children of the job. The first usable text read from the page is
 * stored in translateResult and cancels both children, which lets the job finish. The job's
 * completion handler then destroys the WebView and resumes the caller, so each instance can serve
 * only one translation.
 */
package com.system.pro.toerax.trans.translate

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import android.webkit.WebViewClient

import com.system.pro.toerax.trans.life.App
import org.json.JSONTokener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

@SuppressLint("SetJavaScriptEnabled")
class BingWeb {
    /**
     * Keeps the launched job from completing until a result exists; the poll cancels it on
     * success.
     */
    private var joinJob: Job? = null
    private var translateJob: Job? = null
    private val webView = WebView(App.app.applicationContext).apply {
        settings.apply {
            javaScriptEnabled = true
            defaultTextEncodingName = Charsets.UTF_8.displayName()
        }
    }

    private var translateResult: String? = null

    suspend fun translate(originCode: String, targetCode: String, originText: String): String = withContext(Dispatchers.Main) {
        suspendCancellableCoroutine { ca ->
            val job = launch {
                startTranslate(this, ca, originCode, targetCode, originText)
            }

            // Runs after success, caller cancellation or the same-language early return; the
            // isActive check in onTranslateDone stops a second resume in the early-return case.
            job.invokeOnCompletion {
                onTranslateDone(ca, it)
            }
        }
    }

    private fun startTranslate(scope: CoroutineScope, ca: CancellableContinuation<String>, originCode: String, targetCode: String, originText: String) {
        // With the same source and target, the text comes back unchanged and no page is loaded.
        if (originCode == targetCode) {
            ca.resume(originText)
            return
        }

        joinJob = scope.launch { awaitResult() }

        webView.loadUrl("https://www.bing.com/translator/?text=${Uri.encode(originText)}&from=$originCode&to=$targetCode")
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // onPageFinished can fire more than once per load, so the null check starts
                // polling only once.
                if (translateJob == null) {
                    translateJob = scope.launch { pollResult() }
                }
            }
        }
    }

    private fun onTranslateDone(ca: CancellableContinuation<String>, cause: Throwable?) {
        webView.removeAllViews()
        webView.destroy()
        if (ca.isActive) {
            ca.resume(translateResult ?: "")
        }
    }

    private suspend fun awaitResult() {
        while (translateResult.isNullOrEmpty()) {
            delay(500)
        }
    }

    private suspend fun pollResult() {
        // Cancelling translateJob makes delay throw, and runCatching absorbs that, so the loop
        // just stops.
        runCatching {
            while (translateResult.isNullOrEmpty()) {
                webView.evaluateJavascript(
                    "javascript:document.getElementById('tta_output_ta').value",
                    object : ValueCallback<String> {
                        override fun onReceiveValue(value: String?) {
                            // A length of 2 or less also rejects an empty JavaScript string, which
                            // arrives as two quote characters.
                            if (value.isNullOrEmpty() || value == "null" || value.length <= 2) {
                                return
                            }

                            // Decode the JavaScript string result, its quotes and escapes
                            JSONTokener(value).nextValue().toString().apply {
                                // Text containing three dots is not taken as final, and polling
                                // goes on.
                                if (contains("...")) {
                                    return
                                }

                                translateResult = this
                                joinJob?.cancel()
                                translateJob?.cancel()
                            }
                        }
                    }
                )

                delay(500)
            }
        }
    }
}
