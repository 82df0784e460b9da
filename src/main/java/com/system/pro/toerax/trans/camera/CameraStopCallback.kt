/*
 * Unbinds every use case from the provider, ending the preview; it holds no state, so one shared
 * object serves all calls.
 */
package com.system.pro.toerax.trans.camera

import androidx.camera.lifecycle.ProcessCameraProvider

object CameraStopCallback : (ProcessCameraProvider) -> Unit {
    override fun invoke(provider: ProcessCameraProvider) {
        provider.unbindAll()
    }
}
