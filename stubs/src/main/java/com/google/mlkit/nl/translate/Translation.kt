// Stand-in for ML Kit on-device translation (not served here; see README): translates word for
// word through the word table shipped with the stand-ins (mlkit/words.tsv); unknown words stay
// as they are. Both languages' models must have been downloaded, as with the real library.
package com.google.mlkit.nl.translate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.common.model.RemoteModel
import com.google.mlkit.common.model.RemoteModelManager
import java.util.concurrent.Executors

class TranslateRemoteModel private constructor(val language: String) : RemoteModel() {
    class Builder(private val language: String) {
        fun build() = TranslateRemoteModel(language)
    }

    override fun equals(other: Any?) = other is TranslateRemoteModel && other.language == language
    override fun hashCode() = language.hashCode()
}

data class TranslatorOptions(val sourceLanguage: String, val targetLanguage: String) {
    class Builder {
        private var source = ""
        private var target = ""
        fun setSourceLanguage(language: String) = apply { source = language }
        fun setTargetLanguage(language: String) = apply { target = language }
        fun build() = TranslatorOptions(source, target)
    }
}

class Translator internal constructor(private val options: TranslatorOptions) {
    fun translate(text: String): Task<String> = Tasks.call(worker) {
        val missing = listOf(options.sourceLanguage, options.targetLanguage).filterNot { language ->
            synchronized(RemoteModelManager.present) { language in RemoteModelManager.present }
        }
        if (missing.isNotEmpty()) throw MlKitException("Translation model not downloaded: $missing", 13)
        WordTable.translate(text, options.sourceLanguage, options.targetLanguage)
    }

    fun downloadModelIfNeeded(): Task<Void> {
        listOf(options.sourceLanguage, options.targetLanguage).forEach {
            RemoteModelManager.getInstance().download(TranslateRemoteModel.Builder(it).build(), com.google.mlkit.common.model.DownloadConditions.Builder().build())
        }
        return Tasks.forResult(null)
    }

    fun close() {}

    private companion object {
        val worker = Executors.newSingleThreadExecutor { Thread(it, "mlkit-translate").apply { isDaemon = true } }
    }
}

object Translation {
    @JvmStatic
    fun getClient(options: TranslatorOptions) = Translator(options)
}

/** The word table: one row a meaning, one column a language code (the header line). */
object WordTable {
    private val rows: List<Map<String, String>> by lazy {
        val lines = WordTable::class.java.getResourceAsStream("/mlkit/words.tsv")!!.bufferedReader().readLines()
            .filter { it.isNotBlank() }
        val header = lines.first().split('\t')
        lines.drop(1).map { line -> header.zip(line.split('\t')).toMap() }
    }

    private val word = Regex("\\p{L}+")

    /** How many of the text's words the table knows in the given language. */
    fun known(text: String, language: String) =
        word.findAll(text).count { match -> rows.any { it[language] == match.value.lowercase() } }

    fun languages(): List<String> = rows.firstOrNull()?.keys?.toList() ?: emptyList()

    fun translate(text: String, from: String, to: String): String {
        if (from == to) return text
        return word.replace(text) { match ->
            val found = rows.firstOrNull { it[from] == match.value.lowercase() }?.get(to)
            when {
                found == null -> match.value
                match.value.first().isUpperCase() -> found.replaceFirstChar { it.uppercase() }
                else -> found
            }
        }
    }
}
