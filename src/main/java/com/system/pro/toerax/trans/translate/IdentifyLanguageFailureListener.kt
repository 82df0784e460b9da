/*
 * On a failed identification task, resumes the waiting coroutine with an empty string, the same
 * result as finding no language.
 */
package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnFailureListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class IdentifyLanguageFailureListener(private val ca: CancellableContinuation<String>) :
    OnFailureListener {
    override fun onFailure(e: Exception) = ca.resume("")
}
