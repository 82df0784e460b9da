package com.system.pro.toerax.trans.dialog

import android.view.View
import com.system.pro.toerax.trans.activity.CaptureAction
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.config.TKV

/**
 * The capture button: with the camera permission, the first capture also retires the guide (as
 * the text screen's guide does), then the frame is taken and translated.
 */
class OcrCaptureClick(private val activity: OcrActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.handlePermission {
            if (TKV.ocrGuide == 0) {
                TKV.reference.edit().putInt("ocrGuide", ++TKV.ocrGuide).apply()
                activity.bind.grOcGuide.visibility = View.GONE
            }
            CaptureAction(activity).invoke()
        }
    }
}
