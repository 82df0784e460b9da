/*
 * Process-wide state shared with LifeActivityCallbacks, plus background coroutines on the IO
 * dispatcher. register must run before count, taskStack or coldLaunch get updated.
 */
package com.system.pro.toerax.trans.life

import android.app.Activity
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.utils.getNewCoroutineContext
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object LifeCallback : CoroutineScope {
	override val coroutineContext: CoroutineContext = getNewCoroutineContext("LifeCallback", Dispatchers.IO)

	@JvmField var count = 0

	// 方便回显时不用显示启动页
	@JvmField var skipLoading = false

	@JvmField var exitShowVpn = false

	@JvmField var taskStack = arrayListOf<Activity>()

	/**
	 * True until some MainActivity is in taskStack.
	 */
	val coldLaunch get() = taskStack.none { it is MainActivity }

	fun register() {
		App.app.registerActivityLifecycleCallbacks(LifeActivityCallbacks())
	}

	private var skipLoadingJob: Job? = null

	/**
	 * The value is written asynchronously, and false only after 200 ms. Example: false followed by
	 * true within 200 ms leaves skipLoading true.
	 */
	fun setSkipLoading(value: Boolean) {
		// A newer request cancels a clear that is still waiting, so the latest value stays.
		skipLoadingJob?.cancel()
		skipLoadingJob = launch {
			if (!value) delay(200L)
			skipLoading = value
		}
	}

	/**
	 * Logs immediately, then hourly until the scope is cancelled.
	 */
	fun logIfProcessAlive() {
		launch {
			while (true) {
				logEvent("start_a")
				delay(3_600_000) // 延迟一小时
			}
		}
	}

	/**
	 * Sends five times, 10 s apart, the first at once.
	 */
	fun postFirstOpenEventToTBA() {
		launch {
			repeat(5) {
				TBAHelper.sendFirstOpenEvent()
				delay(10 * 1000L) // 延迟10秒钟
			}
		}
	}
}
