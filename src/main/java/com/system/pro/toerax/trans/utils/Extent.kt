/*
 * Collects small Android helpers: coroutine contexts whose uncaught failures are only printed,
 * dp-to-pixel conversion, lifecycle-gated deferred actions, rounded-corner clipping, toasts and
 * clipboard copy. Several top-level functions are thin aliases with distinct JVM names, so their
 * compiled signatures don't clash with the extension versions.
 */
package com.system.pro.toerax.trans.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.res.Resources
import android.graphics.Outline
import android.util.TypedValue
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.system.pro.toerax.trans.config.Data
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun getExceptionHandler(): CoroutineExceptionHandler {
    return object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }
}

fun getNewCoroutineContext(name : String, dispatcher: CoroutineDispatcher) : CoroutineContext {
    // SupervisorJob keeps one failing child from cancelling its siblings, and the added handler
    // prints uncaught exceptions instead of letting them crash the app.
    return SupervisorJob() + dispatcher + CoroutineName(name) + getExceptionHandler()
}

fun getPx(dp: Float): Float {
    val metrics = Resources.getSystem().displayMetrics
    // Uses system-wide metrics rather than a window's; for example, 8f on a display with density
    // 2.0 gives 16f.
    return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics)
}

@JvmName("floatPx")
fun Float.getPx(): Float = getPx(this)

val Float.px: Float
    @JvmName("pxOf") get() = getPx(this)

fun ComponentActivity.ifResumed(block : ()->Unit) {
    lifecycleScope.launch {
        // After 200 ms the state is checked once: if the activity is no longer resumed, the block
        // is dropped, not queued, and destroying the activity cancels the pending launch.
        delay(200)
        if (lifecycle.currentState == Lifecycle.State.RESUMED) {
            block.invoke()
        }
    }
}

fun String.log(content : String) {
    // Only the debug flag is read; nothing is printed.
    Data.isDebug
}

@JvmName("logTagged")
fun log(tag: String, msg: String) = msg.log(tag)

fun View.setCorner(radius : Float) {
    clipToOutline = true
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View?, outline: Outline?) {
            // A null view yields a zero-size outline, and the radius is taken in pixels, not dp.
            outline?.setRoundRect(0, 0, view?.width ?: 0, view?.height ?: 0, radius)
        }
    }
}

fun Context.toast(message : String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

@JvmName("toastOn")
fun toast(context: Context, message: String) = context.toast(message)

fun Context.copyText(text: String?) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Label", text))
}

fun Fragment.ifResumed(block: () -> Unit) {
    lifecycleScope.launch {
        delay(200)
        // Uses the same 200 ms deferral as the activity version, but tests the fragment's
        // isResumed flag instead.
        if (isResumed) {
            block.invoke()
        }
    }
}
