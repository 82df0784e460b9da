// Stand-in for ML Kit's recognised text (ML Kit is not served here; see README): the text and its
// blocks; lines and elements keep what the merged classes build them with.
package com.google.mlkit.vision.text

import android.graphics.Matrix
import android.graphics.Rect

class Text(val text: String, val textBlocks: List<TextBlock>) {
    class TextBlock(val text: String)

    class Line(val text: String, val boundingBox: Rect?, val cornerPoints: List<*>?, val recognizedLanguage: String, val matrix: Matrix?, val elements: List<*>?)

    class Element(val text: String, val boundingBox: Rect?, val cornerPoints: List<*>?, val recognizedLanguage: String, val matrix: Matrix?)
}
