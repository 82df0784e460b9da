/*
 * Passes a successful text recognition result straight to the waiting coroutine, which receives
 * null if the task gives none.
 */
package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.text.Text
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class RecognizeListener(private val ca: CancellableContinuation<Text?>) : OnSuccessListener<Text?> {
    override fun onSuccess(text: Text?) = ca.resume(text)
}
