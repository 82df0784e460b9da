/*
 * Wraps ML Kit's on-device language identification, translation and model downloads for coroutine
 * callers. identifyLanguage and translate suspend on an ML Kit task and pass the continuation to
 * listener objects that resume it, with failures giving an empty string. Translators come from a
 * shared least-recently-used cache keyed by their options. downloadModelRemote reaches
 * fetchLocalModels through LocalModelsRefreshListener, and fetchLocalModels replaces localModels
 * when the downloaded-model query completes.
 */
package com.system.pro.toerax.trans.translate

import android.util.LruCache
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.languageid.LanguageIdentification
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.nl.translate.TranslateRemoteModel
import kotlinx.coroutines.suspendCancellableCoroutine

object MLKitManager {

    /**
     * Holds at most 58 translators, each counting as one entry; get builds a client on a miss and
     * stores it before returning it.
     */
    val translators = object : LruCache<TranslatorOptions, Translator>(58) {
        override fun create(options: TranslatorOptions): Translator? {
            return Translation.getClient(options)
        }

        override fun entryRemoved(
            evicted: Boolean,
            key: TranslatorOptions,
            oldValue: Translator,
            newValue: Translator?
        ) {
            // Runs on eviction and also on replacement or removal, so every translator that leaves
            // the cache is closed.
            oldValue.close()
        }
    }

    val modelManager = RemoteModelManager.getInstance()

    /**
     * Unset until the first getDownloadedModels query succeeds, and reading it before then throws.
     */
    lateinit var localModels: MutableSet<TranslateRemoteModel>

    /**
     * The language code of the text, or "" when it is undetermined or not in the language list.
     */
    suspend fun identifyLanguage(text: String): String = suspendCancellableCoroutine { ca ->
        LanguageIdentification.getClient().identifyLanguage(text)
            .addOnSuccessListener(IdentifyLanguageListener(ca))
            .addOnFailureListener(IdentifyLanguageFailureListener(ca))
    }

    /**
     * The text translated on the device, or "" when translation fails.
     */
    suspend fun translate(from: String, to: String, text: String): String = suspendCancellableCoroutine { ca ->
        val options = TranslatorOptions.Builder().setSourceLanguage(from).setTargetLanguage(to).build()
        translators.get(options).translate(text)
            .addOnSuccessListener(TranslateListener(ca))
            .addOnFailureListener(TranslateFailureListener(ca))
    }

    /**
     * Starts the model's download; the downloaded set is read again once it finishes.
     */
    fun downloadModelRemote(model: TranslateRemoteModel) {
        modelManager.download(model, DownloadConditions.Builder().build())
            .addOnSuccessListener(LocalModelsRefreshListener)
    }

    /**
     * Replaces localModels only when the query succeeds, so a failed query keeps the previous set.
     */
    fun fetchLocalModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener {
                localModels = it
            }
    }

}
