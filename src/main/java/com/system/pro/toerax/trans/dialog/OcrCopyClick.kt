package com.system.pro.toerax.trans.dialog

import android.view.View
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.utils.copyText
import com.system.pro.toerax.trans.utils.toast
import com.tranlatepro.coll.app.R

/**
 * Copies the translated text of the camera screen and says so.
 */
class OcrCopyClick(private val activity: OcrActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.copyText(activity.bind.ocText.text?.toString())
        activity.toast(activity.getString(R.string.copy_successfully))
    }
}
