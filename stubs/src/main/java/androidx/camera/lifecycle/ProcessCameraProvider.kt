// Stand-in for CameraX's camera provider (a device, not rebuilt; see README): ready at once; it
// keeps which use cases are bound.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraControl
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImmediateFuture
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    private val bound = mutableListOf<UseCase>()
    private val control = CameraControl()

    /**
     * The owner and selector are ignored, unlike CameraX, which ties the use cases to the owner's
     * lifecycle and opens the selected camera.
     */
    fun bindToLifecycle(owner: LifecycleOwner, selector: CameraSelector, vararg useCases: UseCase): Camera {
        useCases.forEach { it.markBound(true); bound.add(it) }
        return object : Camera {
            override val cameraControl = control
        }
    }

    fun unbindAll() {
        bound.forEach { it.markBound(false) }
        bound.clear()
    }

    companion object {
        private val instance = ProcessCameraProvider()

        @JvmStatic
        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = ImmediateFuture(instance)
    }
}
