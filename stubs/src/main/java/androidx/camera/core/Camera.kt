// Stand-in for CameraX (a device, not rebuilt; see README): use cases, selectors, focus.
package androidx.camera.core

import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

/** A future that is done from the start. */
class ImmediateFuture<V>(private val value: V) : ListenableFuture<V> {
    override fun addListener(listener: Runnable, executor: Executor) = executor.execute(listener)
    override fun cancel(mayInterruptIfRunning: Boolean) = false
    override fun isCancelled() = false
    override fun isDone() = true
    override fun get() = value
    override fun get(timeout: Long, unit: TimeUnit) = value
}

open class UseCase {
    var isBound = false
        internal set
    fun markBound(bound: Boolean) { isBound = bound }
}

class Preview private constructor() : UseCase() {
    fun interface SurfaceProvider {
        fun onAttached(preview: Preview)
    }

    fun setSurfaceProvider(provider: SurfaceProvider?) {
        provider?.onAttached(this)
    }

    class Builder {
        fun build() = Preview()
    }
}

class CameraSelector private constructor(val lensFacing: Int) {
    companion object {
        @JvmField
        val DEFAULT_BACK_CAMERA = CameraSelector(1)
    }
}

class MeteringPoint internal constructor(val x: Float, val y: Float)

class SurfaceOrientedMeteringPointFactory(private val width: Float, private val height: Float) {
    fun createPoint(x: Float, y: Float) = MeteringPoint(if (width > 0) x / width else 0f, if (height > 0) y / height else 0f)
}

class FocusMeteringAction private constructor(val point: MeteringPoint, val flags: Int) {
    class Builder(private val point: MeteringPoint, private val flags: Int) {
        fun build() = FocusMeteringAction(point, flags)
    }

    companion object {
        const val FLAG_AF = 1
    }
}

class FocusMeteringResult(val isFocusSuccessful: Boolean)

class CameraControl internal constructor() {
    /**
     * Always reports a successful focus at once, unlike CameraX, where the future completes after
     * focusing and can report failure.
     */
    fun startFocusAndMetering(action: FocusMeteringAction): ListenableFuture<FocusMeteringResult> = ImmediateFuture(FocusMeteringResult(true))
}

interface Camera {
    val cameraControl: CameraControl
}
