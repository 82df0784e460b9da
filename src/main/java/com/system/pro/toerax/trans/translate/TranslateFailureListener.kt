/*
 * On a failed translation task, resumes the waiting coroutine with an empty string instead of
 * throwing the exception.
 */
package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TranslateFailureListener(private val ca: CancellableContinuation<String>) : OnFailureListener {
    override fun onFailure(e: Exception) = ca.resume("")
}
