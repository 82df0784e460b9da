// Stand-in for CameraX's preview view (a device, not rebuilt; see README): while its preview is
// bound, getBitmap() returns the frame read from the image file that the system property
// camera.frame names, or a blank frame when it names none.
package androidx.camera.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.Preview
import java.io.File

class PreviewView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private var preview: Preview? = null

    val surfaceProvider = Preview.SurfaceProvider { preview = it }

    val bitmap: Bitmap?
        get() {
            if (preview?.isBound != true) return null
            return System.getProperty("camera.frame")?.let { path -> File(path).inputStream().use { BitmapFactory.decodeStream(it) } }
                ?: Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        }
}
