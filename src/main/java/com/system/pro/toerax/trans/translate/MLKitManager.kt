package com.system.pro.toerax.trans.translate

import android.util.LruCache
import com.google.mlkit.common.model.RemoteModelManager
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import com.google.mlkit.nl.translate.TranslateRemoteModel

object MLKitManager {

    /**
     * Holds at most 58 translator clients, keyed by their options. On a miss, create builds a new
     * client for those options.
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
            // Runs on eviction, replacement and removal, so each dropped client is closed.
            oldValue.close()
        }
    }

    val modelManager = RemoteModelManager.getInstance()

    lateinit var localModels: MutableSet<TranslateRemoteModel>

    fun fetchLocalModels() {
        modelManager.getDownloadedModels(TranslateRemoteModel::class.java)
            .addOnSuccessListener {
                // The whole set is replaced on success. A failed query keeps the previous set.
                localModels = it
            }
    }

}
