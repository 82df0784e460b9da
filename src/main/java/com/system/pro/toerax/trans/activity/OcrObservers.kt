package com.system.pro.toerax.trans.activity

import android.content.Intent
import androidx.lifecycle.Observer
import com.system.pro.toerax.trans.dialog.TransLoadingDialog
import com.system.pro.toerax.trans.translate.data.Language
import com.system.pro.toerax.trans.utils.toast
import com.tranlatepro.coll.app.R

/** Shows the camera screen's source language. */
class OriLangObserver(private val activity: OcrActivity) : Observer<Language> {
    override fun onChanged(value: Language) {
        activity.bind.ocOri.text = value.name
    }
}

/** Shows the camera screen's target language. */
class TarLangObserver(private val activity: OcrActivity) : Observer<Language> {
    override fun onChanged(value: Language) {
        activity.bind.ocTar.text = value.name
    }
}

/**
 * Follows OcrViewModel's result codes: 1004 shows the loading dialog; every other code closes it,
 * then 1002 shows the translation, 1012 (offline) says so, and the rest open the failure screen.
 */
class ResultCodeObserver(private val activity: OcrActivity) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value == 1004) {
            activity.translationDialog = TransLoadingDialog().also {
                it.show(activity.supportFragmentManager, "TransLoadingDialog")
            }
            return
        }
        activity.translationDialog?.dismissAllowingStateLoss()
        when (value) {
            1002 -> activity.bind.ocText.text = activity.model.transResultData.value
            1012 -> activity.toast(activity.getString(R.string.no_network_of_device))
            else -> activity.transFailLauncher.launch(
                Intent(activity, TransFailActivity::class.java).putExtra("host", 1)
            )
        }
    }
}
