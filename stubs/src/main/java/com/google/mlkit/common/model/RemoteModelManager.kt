// Stand-in for ML Kit's model manager (ML Kit is not served here; see README). Translation models
// are "present" once downloaded; the languages named by the system property
// mlkit.translate.models (default "en") are present from the start.
package com.google.mlkit.common.model

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.TranslateRemoteModel

open class RemoteModel

class DownloadConditions private constructor() {
    class Builder {
        fun requireWifi() = this
        fun build() = DownloadConditions()
    }
}

class RemoteModelManager private constructor() {
    @Suppress("UNCHECKED_CAST")
    fun <T : RemoteModel> getDownloadedModels(type: Class<T>): Task<MutableSet<T>> {
        val models = if (type == TranslateRemoteModel::class.java) {
            synchronized(present) { present.map { TranslateRemoteModel.Builder(it).build() } }
        } else emptyList()
        return Tasks.forResult(models.toMutableSet() as MutableSet<T>)
    }

    fun download(model: RemoteModel, conditions: DownloadConditions): Task<Void> {
        if (model is TranslateRemoteModel) synchronized(present) { present.add(model.language) }
        return Tasks.forResult(null)
    }

    fun deleteDownloadedModel(model: RemoteModel): Task<Void> {
        if (model is TranslateRemoteModel) synchronized(present) { present.remove(model.language) }
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = RemoteModelManager()

        internal val present: MutableSet<String> =
            System.getProperty("mlkit.translate.models", "en").split(",").map { it.trim() }.filter { it.isNotEmpty() }.toMutableSet()

        @JvmStatic
        fun getInstance() = instance
    }
}
