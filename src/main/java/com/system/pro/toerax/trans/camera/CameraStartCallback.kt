/*
 * Given the camera provider, binds a back-camera preview to the owner's lifecycle and stores the
 * bound camera on the owner.
 */
package com.system.pro.toerax.trans.camera

import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.lifecycle.LifecycleOwner

class CameraStartCallback(private val owner: Camera) : (ProcessCameraProvider) -> Unit {
    override fun invoke(provider: ProcessCameraProvider) {
        val preview = Preview.Builder().build()
        // Clearing earlier bindings stops a repeated start from binding twice.
        provider.unbindAll()
        // Throws ClassCastException if the preview view's context is not a LifecycleOwner.
        owner.camera = provider.bindToLifecycle(
            owner.context as LifecycleOwner,
            CameraSelector.DEFAULT_BACK_CAMERA,
            preview
        )
        preview.setSurfaceProvider(owner.previewView.surfaceProvider)
    }
}
