/*
 * On a failed recognition task, resumes the waiting coroutine with null instead of throwing, so
 * callers must handle a missing result.
 */
package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnFailureListener
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RecognizeFailureListener(private val ca: CancellableContinuation<Text?>) :
    OnFailureListener {
    override fun onFailure(e: Exception) = ca.resume(null)
}
