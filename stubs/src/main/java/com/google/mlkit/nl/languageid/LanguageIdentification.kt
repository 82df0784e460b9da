// Stand-in for ML Kit language identification (not served here; see README): by script, and for
// Latin script by the word table of the translation stand-in; "und" when nothing fits.
package com.google.mlkit.nl.languageid

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.nl.translate.WordTable

class LanguageIdentifier internal constructor() {
    /**
     * Identification runs on the calling thread and the returned task is already complete, whereas
     * ML Kit identifies in the background and completes the task later.
     */
    fun identifyLanguage(text: String): Task<String> = Tasks.forResult(identify(text))

    private fun identify(text: String): String {
        val scripts = text.filter { it.isLetter() }.groupingBy { Character.UnicodeScript.of(it.code) }.eachCount()
        val script = scripts.maxByOrNull { it.value }?.key ?: return "und"
        return when (script) {
            Character.UnicodeScript.HAN -> if (scripts.containsKey(Character.UnicodeScript.HIRAGANA) || scripts.containsKey(Character.UnicodeScript.KATAKANA)) "ja" else "zh"
            Character.UnicodeScript.HIRAGANA, Character.UnicodeScript.KATAKANA -> "ja"
            Character.UnicodeScript.HANGUL -> "ko"
            Character.UnicodeScript.DEVANAGARI -> "hi"
            Character.UnicodeScript.CYRILLIC -> "ru"
            Character.UnicodeScript.ARABIC -> "ar"
            Character.UnicodeScript.GREEK -> "el"
            Character.UnicodeScript.HEBREW -> "he"
            Character.UnicodeScript.THAI -> "th"
            Character.UnicodeScript.LATIN -> WordTable.languages()
                .map { it to WordTable.known(text, it) }.filter { it.second > 0 }
                .maxByOrNull { it.second }?.first ?: "und"
            else -> "und"
        }
    }

    fun close() {}
}

object LanguageIdentification {
    @JvmStatic
    fun getClient() = LanguageIdentifier()
}
