package com.system.pro.toerax.trans.translate

import com.google.android.gms.tasks.OnSuccessListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes with an empty string when the code is undetermined or no language of the list has it.
 */
class IdentifyLanguageListener(private val ca: CancellableContinuation<String>) :
    OnSuccessListener<String> {
    // "und" is the code for an undetermined language
    override fun onSuccess(language: String?) = ca.resume((language!!.takeIf { it != "und" }?.takeIf {
        LanguageProvider.langUnionList.any { lang -> lang.mCode == it }
    } ?: ""))
}
