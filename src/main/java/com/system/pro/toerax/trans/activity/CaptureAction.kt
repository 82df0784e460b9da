/*
 * Freezes the live preview frame into the activity's bitmap before stopping the camera, switches
 * the screen to the captured-image view, then asks the model to translate that bitmap.
 */
package com.system.pro.toerax.trans.activity

import android.view.View
import com.system.pro.toerax.trans.camera.CameraStopCallback

class CaptureAction(private val activity: OcrActivity) : () -> Unit {
    override fun invoke() {
        with(activity) {
            bitmap = bind.ocPreview.bitmap
            camera.buildFuture(CameraStopCallback)
            isGrayVisible = true
            bind.run {
                grCapture.setVisibility(View.GONE)
                grGray.setVisibility(View.VISIBLE)
                ocImage.setImageBitmap(bitmap)
            }
            model.translate(bitmap)
        }
    }
}
