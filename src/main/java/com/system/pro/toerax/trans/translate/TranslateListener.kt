package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TranslateListener(private val ca: CancellableContinuation<String>) : OnSuccessListener<String> {
    // The task result is handed on as it is, without a null check
    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(translated: String?) =
        (ca as CancellableContinuation<String?>).resume(translated)
}
