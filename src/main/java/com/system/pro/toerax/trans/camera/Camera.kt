package com.system.pro.toerax.trans.camera

import android.content.Context

import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.core.content.ContextCompat

class Camera(val previewView: PreviewView) {

    val context: Context = previewView.context
    /**
     * Null until start binds; stop never clears it.
     */
    var camera: androidx.camera.core.Camera? = null

    // Runs the given action with the camera provider once it is ready, on the main thread.
    fun buildFuture(function: (ProcessCameraProvider) -> Unit) {
        val future = ProcessCameraProvider.getInstance(context)
        future.addListener({
            // The listener runs only after completion, so get() returns immediately or rethrows
            // the provider's failure.
            function.invoke(future.get())
        }, ContextCompat.getMainExecutor(context))
    }

    fun start() {
        buildFuture(CameraStartCallback(this))
    }

    fun stop() {
        buildFuture(CameraStopCallback)
    }
}
