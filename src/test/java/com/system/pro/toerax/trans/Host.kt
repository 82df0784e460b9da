package com.system.pro.toerax.trans

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.system.pro.toerax.trans.activity.LanguageActivity
import com.system.pro.toerax.trans.translate.LanguageProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import stubs.StoreReferrerService
import java.time.Duration

/**
 * The host's part in tests: runs the main thread while the app's background work goes on, and
 * starts the activities the app asks for, as Android would. The main thread's clock moves with
 * the real one and never ahead of it, so timeouts on it and delays on other threads keep their order.
 */
object Host {
    fun waitUntil(timeoutMs: Long = 60_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            step()
        }
    }

    private fun step() {
        Thread.sleep(10)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }

    /** Moves the main thread's clock by [ms]; a slow machine takes longer, never less. */
    fun idle(ms: Long) = repeat((ms / 10).toInt()) { step() }

    /** The next activity the app started, or null. */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): ActivityController<T> {
        // Animation frames come one per 16 ms of the clock, as on a device.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Starts what the app asked for until an activity of the wanted type comes up. */
    fun <T : Activity> follow(from: Activity, type: Class<T>, timeoutMs: Long = 60_000): ActivityController<T> {
        var intent: Intent? = null
        waitUntil(timeoutMs) {
            intent = generateSequence { nextStarted(from) }.firstOrNull { it.component?.className == type.name }
            intent != null
        }
        val forResult = shadowOf(from).peekNextStartedActivityForResult()?.takeIf { it.intent.component == intent!!.component }
        return start(type, intent).also {
            // Started for a result: the new screen knows who asked, as on a device.
            if (forResult != null) {
                shadowOf(from).nextStartedActivityForResult
                shadowOf(it.get()).setCallingActivity(from.componentName)
            }
        }
    }

    /** Once the activity has finished itself, the host stops and destroys it. */
    fun <T : Activity> closeWhenFinished(controller: ActivityController<T>) {
        waitUntil { controller.get().isFinishing }
        controller.pause().stop().destroy()
    }

    /**
     * The target-language picker that [from] opened: [name] is tapped and the picker is left through its
     * back arrow; its result goes back to [from], as on a device.
     */
    fun pickLanguage(from: Activity, name: String) {
        val picker = follow(from, LanguageActivity::class.java)
        idle(300)
        val list = picker.get().bind.laRecyclerView
        val position = LanguageProvider.langUnionList.indexOfFirst { it.name == name }
        list.scrollToPosition(position)
        idle(100)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        picker.get().bind.laBack.performClick()
        closeWhenFinished(picker)
        shadowOf(from).receiveResult(picker.get().intent, shadowOf(picker.get()).resultCode, shadowOf(picker.get()).resultIntent)
        idle(100)
    }

    /**
     * The store is installed and its install-referrer service answers this referrer, as the
     * device's store does.
     */
    fun storeAnswers(referrer: String) {
        val app = RuntimeEnvironment.getApplication()
        val store = "com.android.vending"
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = store
            @Suppress("DEPRECATION")
            versionCode = 90_000_000
            applicationInfo = ApplicationInfo().apply { packageName = store }
        })
        val component = ComponentName(store, "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(component)
        shadowOf(app.packageManager).addResolveInfoForIntent(intent, ResolveInfo().apply {
            serviceInfo = ServiceInfo().apply { packageName = store; name = component.className }
        })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, component, StoreReferrerService(referrer))
        // As on a device, unbinding does not report the service as disconnected.
        shadowOf(app).setUnbindServiceCallsOnServiceDisconnected(false)
    }

    /** The texts that views show on screen, in layout order. */
    fun visibleTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleTexts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        else -> emptyList()
    }
}
