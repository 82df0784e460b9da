// Stand-in for ML Kit text recognition (not served here; see README): the image goes to Debian's
// tesseract with the language data of the recogniser's script, and each paragraph it reads
// becomes a text block.
package com.google.mlkit.vision.text

import android.graphics.Bitmap
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

interface TextRecognizerOptionsInterface {
    /** The tesseract language data that reads this script. */
    val tesseractLanguage: String
}

class TextRecognizer internal constructor(private val options: TextRecognizerOptionsInterface) {
    fun process(image: InputImage): Task<Text> = Tasks.call(worker) { recognize(image.bitmapInternal) }

    private fun recognize(bitmap: Bitmap): Text {
        val input = File.createTempFile("ocr", ".png")
        try {
            input.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            val process = ProcessBuilder("tesseract", input.absolutePath, "stdout", "-l", options.tesseractLanguage)
                .redirectError(ProcessBuilder.Redirect.DISCARD).start()
            val output = process.inputStream.bufferedReader().readText()
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0) {
                throw MlKitException("Text recognition failed", 13)
            }
            val blocks = output.split(Regex("\\n\\s*\\n")).map { it.trim() }.filter { it.isNotEmpty() }
            return Text(blocks.joinToString("\n"), blocks.map { Text.TextBlock(it) })
        } finally {
            input.delete()
        }
    }

    fun close() {}

    private companion object {
        val worker = Executors.newSingleThreadExecutor { Thread(it, "mlkit-ocr").apply { isDaemon = true } }
    }
}

object TextRecognition {
    @JvmStatic
    fun getClient(options: TextRecognizerOptionsInterface) = TextRecognizer(options)
}
