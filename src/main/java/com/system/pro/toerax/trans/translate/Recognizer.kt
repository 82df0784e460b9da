/*
 * Creates one ML Kit text recognizer per script family when the object is first used, and keeps
 * each one in its own field for reuse.
 */
package com.system.pro.toerax.trans.translate

import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions
import com.google.mlkit.vision.text.devanagari.DevanagariTextRecognizerOptions
import com.google.mlkit.vision.text.japanese.JapaneseTextRecognizerOptions
import com.google.mlkit.vision.text.korean.KoreanTextRecognizerOptions
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

object Recognizer {
    /**
     * Latin uses the default options, and the other four recognizers are built from their option
     * builders with nothing changed.
     */
    val latin = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
    val chinese = TextRecognition.getClient(ChineseTextRecognizerOptions.Builder().build())
    val devan = TextRecognition.getClient(DevanagariTextRecognizerOptions.Builder().build())
    val japan = TextRecognition.getClient(JapaneseTextRecognizerOptions.Builder().build())
    val korean = TextRecognition.getClient(KoreanTextRecognizerOptions.Builder().build())
}
