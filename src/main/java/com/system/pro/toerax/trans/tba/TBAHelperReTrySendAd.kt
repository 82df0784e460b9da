/*
 * Resends stored events in batches on the helper's scope. It reads all stored events under the
 * mutex and posts up to 22 at a time as one JSON array. It uses the retry URL plus the mix and
 * uganda headers. Each batch the server accepts is deleted from the database, and reTrySendAd is
 * called afterwards if any batch was accepted.
 */
package com.system.pro.toerax.trans.tba

import android.util.Log
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.system.pro.toerax.trans.database.TBAEvent
import com.system.pro.toerax.trans.utils.OKHttpUtil
import com.system.pro.toerax.trans.utils.AdJsonRetryCallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.withLock
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import kotlin.math.min

internal fun TBAHelper.reTrySendAdBody() {
    scope.launch {
        var needSend = false
        // If the read or the cast fails, the coroutine ends without sending anything.
        val eventList = runCatching {
            mutex.withLock {
                database.dao.findAll() as ArrayList<TBAEvent>
            }
        }.getOrNull() ?: return@launch

        if (eventList.isEmpty()) {
            return@launch
        }

        while (eventList.isNotEmpty()) {
            // With 50 stored events, the batches hold 22, 22 and then 6 events.
            val subList = eventList.subList(0, min(22, eventList.size))
            val eventListJsonArray = JSONArray()
            subList.forEach {
                eventListJsonArray.put(JSONObject(it.json))
            }

            val requestBody =
                RequestBody.create("application/json".toMediaTypeOrNull(), eventListJsonArray.toString())

            val request = Request.Builder().also {
                it.url(System.getProperty("tba.retry.url", "https://tba.example/sheila/teat"))
                it.addHeader("mix", mix.replace(";", ""))
                it.addHeader("uganda", uganda.toString())
                it.post(requestBody)
            }.build()
            // Suspends until AdJsonRetryCallback resumes the continuation, and only a true result
            // counts as success.
            if(suspendCancellableCoroutine<Boolean> { cont ->
                    FirebasePerfOkHttpClient.enqueue(
                        OKHttpUtil.okHttpClient.newCall(request),
                        AdJsonRetryCallback(cont)
                    )
                } == true){
                runCatching {
                    mutex.withLock {
                        // Only accepted events leave the database, so rejected batches stay stored
                        // for a later run.
                        database.dao.removeAll(subList)
                        needSend = true
                        Log.d(
                            "TBA TAG---",
                            "after delete,send failed tba event num is ${database.dao.findAll().size}"
                        )
                    }
                }
            }
            // Clearing the view removes the batch from eventList whether or not it was sent, which
            // is what moves the loop forward.
            subList.clear()
        }
        // Runs only when at least one batch was deleted.
        if (needSend) {
            reTrySendAd()
        }
    }

}
