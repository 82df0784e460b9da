/*
 * Opens TransResultActivity with the view model's current transResultData under "trans", then logs
 * uN; TextActivity runs it for code 1002.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent
import com.system.pro.toerax.trans.firebase.logEvent

internal class TranslateSuccessCallback(private val activity: TextActivity): () -> Unit {
    override fun invoke() {
        activity.startActivity(
            Intent(activity,
                TransResultActivity::class.java)
                .putExtra("trans", activity.model.transResultData.value)
        )
        logEvent("uN");
    }
}
