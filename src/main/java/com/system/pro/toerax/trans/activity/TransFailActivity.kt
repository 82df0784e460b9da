/*
 * Shows a failed-translation screen for text mode (host 0) or OCR mode (any other value), read
 * once from the "host" extra. initView sets the title, hint and swap-button look for that mode.
 * initListener makes the retry button reopen the same mode and the swap button open the other one,
 * each finishing this screen. The top-level retryOrOpen sets the result based on which screen
 * started this one.
 */
package com.system.pro.toerax.trans.activity

import android.app.Activity
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityTransFailBinding
import com.tranlatepro.coll.app.R

class TransFailActivity : BaseActivity<ActivityTransFailBinding>() {

	// Source screen: 0 for text translation, anything else for OCR
	private val host by lazy { intent.getIntExtra("host", 0) }
	override val bind by lazy { ActivityTransFailBinding.inflate(layoutInflater) }

	override fun initData() {
		// The block runs only while the activity is at least resumed, and loadConfig is awaited
		// before the flag is read, so the ad waits for both the screen and the config.
		lifecycleScope.launchWhenResumed {
			Data.loadConfig()
			// Only an explicit false hides the ad; a null config or a null flag still shows it.
			if (ConfManager.coConfig?.n_trans_failed != false) {
				AdDisplay(this@TransFailActivity).showN(Board.AdvN, Board.FailN, bind.tfAd, R.layout.layout_ad2)
			}
		}
	}

	override fun initListener() {
		bind.tfBack.setOnClickListener {
			finish()
		}
		bind.tfAgain.setOnClickListener {
			// Host values other than 0 and 1 make this button do nothing, whereas initView treats
			// them like 1.
			when (host) {
				0 -> {
					TrackEvent.ONI.track()
					TextActivity.intent(this)
					finish()
				}

				1 -> {
					TrackEvent.TNI.track()
					OcrActivity.intent(this)
					finish()
				}
			}
		}
		bind.tfTrans.setOnClickListener {
			when (host) {
				0 -> {
					TrackEvent.TNI.track()
					OcrActivity.intent(this)
					finish()
				}

				1 -> {
					TrackEvent.ONI.track()
					TextActivity.intent(this)
					finish()
				}
			}
		}
		bind.vpnContainer.setOnClickListener {
			// A click does nothing while VpnManager reports a connection; otherwise the clicked
			// view is handed to OnClickRouter1.
			if (VpnManager.isConnected()) return@setOnClickListener
			OnClickRouter1(this).onClick(it)
		}
	}

	override fun initView() {
		when(host) {
			0 -> {
				bind.tfTop.setImageResource(R.mipmap.ic_text_title)
				bind.tfHint.text = getText(R.string.text_trans_fail)
				bind.tfTrans.setImageResource(R.mipmap.ic_ocr_btn)
				bind.tfTransTi.text = getText(R.string.ocr_trans)
				bind.tfTransTi.setTextColor(ContextCompat.getColor(this, R.color.ocr_trans_ti))
				bind.tfTransTe.setTextColor(ContextCompat.getColor(this, R.color.ocr_trans_te))
			}

			else -> {
				bind.tfTop.setImageResource(R.mipmap.ic_ocr_title)
				bind.tfHint.text = getText(R.string.ocr_trans_fail)
				bind.tfTrans.setImageResource(R.mipmap.ic_text_btn)
				bind.tfTransTi.text = getText(R.string.text_trans)
				bind.tfTransTi.setTextColor(ContextCompat.getColor(this, R.color.text_trans_ti))
				bind.tfTransTe.setTextColor(ContextCompat.getColor(this, R.color.text_trans_te))
			}
		}
	}
}

/**
 * Leaves the failure screen for the given screen: the screen that opened it gets RESULT_OK and
 * tries again when it is that screen; otherwise the given screen opens and the one that opened
 * the failure screen gets 1 and closes.
 */
internal fun retryOrOpen(activity: Activity, screen: Class<out Activity>) {
	// callingActivity is null unless this screen was started for a result, so a plain start always
	// takes the else branch.
	if (activity.callingActivity?.className == screen.name) {
		activity.setResult(Activity.RESULT_OK)
	} else {
		activity.startActivity(Intent(activity, screen))
		activity.setResult(1)
	}
}
