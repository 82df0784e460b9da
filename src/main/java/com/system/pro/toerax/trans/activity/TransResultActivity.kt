/*
 * Shows a finished translation. The "trans" extra carries both languages and texts, and initView
 * copies them into four text views. Once resumed, initData loads config and shows an ad unless the
 * success flag is explicitly false.
 */
package com.system.pro.toerax.trans.activity

import androidx.lifecycle.lifecycleScope

import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityTransResultBinding
import com.tranlatepro.coll.app.R

class TransResultActivity : BaseActivity<ActivityTransResultBinding>() {

	// (source language, source text) to (target language, translated text)
	@Suppress("UNCHECKED_CAST")
	val result by lazy { intent.getSerializableExtra("trans") as Pair<Pair<String, String>, Pair<String, String>>? }
	override val bind by lazy { ActivityTransResultBinding.inflate(layoutInflater) }

	override fun initData() {
		lifecycleScope.launchWhenResumed {
			Data.loadConfig()
			if (ConfManager.coConfig?.n_trans_success != false) {
				AdDisplay(this@TransResultActivity).showN(Board.AdvN, Board.SuccessN, bind.trAd, R.layout.layout_ad)
			}
		}
	}

	override fun initListener() {
		bind.trBack.setOnClickListener {
			finish()
		}
	}

	override fun initView() {
		// With no result, the four views keep whatever the layout put in them.
		val result = this.result ?: return
		val (ol, ot) = result.first
		val (tl, tt) = result.second
		bind.trOriLang.text = ol
		bind.trOriText.text = ot
		bind.trTarLang.text = tl
		bind.trTarText.text = tt
	}
}
