/*
 * Keeps LifeCallback's activity list and started-activity count in step with the app, and logs
 * analytics events at creation, start and resume. Each created activity is added to taskStack
 * after destroyed entries are pruned, and is removed again on destroy. onActivityStarted and
 * onActivityStopped raise and lower count, so a count of 1 marks a return to the foreground, which
 * brings back the splash screen. A count of 0 marks the background, which cancels App.vpnJob.
 */
package com.system.pro.toerax.trans.life

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.google.android.gms.ads.AdActivity
import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.SplashActivity
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.firebase.analytics
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.tba.TBAHelper
import com.system.pro.toerax.trans.utils.ifResumed
import com.system.pro.toerax.trans.utils.log
import java.util.Locale

class LifeActivityCallbacks : Application.ActivityLifecycleCallbacks {
	override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
		// tba
		TBAHelper.sendSessionStartEvent()

		// lifecycle
		with(LifeCallback) {
			// removeIf needs API 24; older versions filter the destroyed activities into a set and
			// remove that set instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				taskStack.removeIf { it.isDestroyed }
			else
				taskStack.removeAll(taskStack.filter { it.isDestroyed }.toSet())
			taskStack.add(activity)
			// coldLaunch is read after the add, so this block, including Data.initData, runs for
			// every activity created before a MainActivity is in taskStack.
			if (coldLaunch) {
				Data.initData()
				// The locale's country is stored and "Cc" is logged only when TKV has no country
				// yet.
				val country = TKV.country ?: Locale.getDefault().country.also {
					TKV.country = it
					logEvent("Cc")
				}
				analytics.setUserProperty("Aa", country)
				log("TransPro", "Aa ---> param: $country")
				logEvent("Bb")
				logEvent("start_c")
			}
		}
	}

	override fun onActivityStarted(activity: Activity) {
		LifeCallback.count++
		if (activity is SplashActivity) {
			logEvent("start_b")
			// A MainActivity already in the stack means a warm return, so two extra events are
			// logged.
			if (!LifeCallback.coldLaunch) {
				logEvent("Bn")
				logEvent("start_d")
			}
		}
		// Example: the app comes back from the background to MainActivity, count goes from 0 to 1,
		// the last entry is not the splash screen, and SplashActivity is started.
		if (LifeCallback.count == 1 &&
			!LifeCallback.skipLoading &&
			LifeCallback.taskStack.last() !is SplashActivity) {
			// 热启动，启动页
			Intent(activity, SplashActivity::class.java).also {
				activity.startActivity(it)
			}
		}
	}

	override fun onActivityResumed(activity: Activity) {
		if (!LifeCallback.skipLoading) {
			if (activity is MainActivity) {
				activity.ifResumed {
					logEvent("PN")
				}
			} else if (activity is TextActivity) {
				activity.ifResumed {
					logEvent("Tt")
				}
			}
		}
	}

	override fun onActivityPaused(activity: Activity) {
		// An ad screen is closed as soon as it is paused.
		if (activity is AdActivity && !activity.isFinishing) activity.finish()
	}

	override fun onActivityStopped(activity: Activity) {
		// Pre-decrement, so the cancel happens when the last started activity stops.
		if (--LifeCallback.count <= 0) {
			App.vpnJob?.cancel()
		}
	}

	override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

	override fun onActivityDestroyed(activity: Activity) {
		LifeCallback.taskStack.remove(activity)
	}
}
