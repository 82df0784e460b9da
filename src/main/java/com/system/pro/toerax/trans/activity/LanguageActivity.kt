/*
 * Lets the user pick a language for one of four slots chosen by the "mode" extra, and writes the
 * tapped language's name into the matching TKV field. initView picks the list and the current
 * selection for that mode and builds langAdapter. initListener then sets the adapter's click
 * handler, so initView must run first. On back, the activity returns RESULT_OK with the same mode,
 * and may run ad.showI first, depending on the loaded config.
 */
package com.system.pro.toerax.trans.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.databinding.ActivityLanguageBinding
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.utils.getPx
import com.system.pro.toerax.trans.viewadapter.LangRecyclerAdapter
import com.tranlatepro.coll.app.R

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {


    override val bind by lazy { ActivityLanguageBinding.inflate(layoutInflater) }
    lateinit var langAdapter: LangRecyclerAdapter

    // 200/201: text source/target, 202/203: OCR source/target
    val mode: Int by lazy { intent.getIntExtra("mode", 200) }

    private val ad by lazy { AdDisplay(this) }

    override fun initData() {
        Data.loadConfig()
        // A null config does not stop the ad; only an explicit false n_language skips it.
        ConfManager.coConfig?.also {
            if (!it.n_language) return
        }
        // The ad call waits until the activity is resumed.
        lifecycleScope.launchWhenResumed {
            AdDisplay(this@LanguageActivity).showN(Board.AdvN, Board.LangN, bind.laAd, R.layout.layout_ad)
        }
    }

    override fun initListener() {
        bind.laBack.setOnClickListener(OnClickRouter1(this))

        // This needs langAdapter already set by initView; a mode outside 200..203 never sets it.
        langAdapter.onItemClick = {
            when (mode) {
                // Each case stores only the name, not the whole item.
                200 -> {
                    TKV.lastTextFrom = it.name
                }

                201 -> {
                    TKV.lastTextTo = it.name
                }

                202 -> {
                    TKV.lastOCRFrom = it.name
                }

                203 -> {
                    TKV.lastOCRTo = it.name
                }
            }
        }

    }

    override fun initView() {
        when (mode) {
            // Source lists put smartLanguage in row 0 ahead of the shared list; target lists (201,
            // 203) use langUnionList alone.
            200 -> {
                langAdapter = LangRecyclerAdapter(
                    mutableListOf(LanguageProvider.smartLanguage).apply {
                        addAll(LanguageProvider.langUnionList)
                    },
                    LanguageProvider.textFromLang
                )
            }

            201 -> {
                langAdapter = LangRecyclerAdapter(
                    LanguageProvider.langUnionList,
                    LanguageProvider.textToLang
                )
            }

            202 -> {
                langAdapter = LangRecyclerAdapter(
                    mutableListOf(LanguageProvider.smartLanguage).apply {
                        addAll(LanguageProvider.langUnionList)
                    },
                    LanguageProvider.ocrFromLang
                )
            }

            203 -> {
                langAdapter = LangRecyclerAdapter(
                    LanguageProvider.langUnionList,
                    LanguageProvider.ocrToLang
                )
            }
        }


        bind.laRecyclerView.apply {
            layoutManager = LinearLayoutManager(this@LanguageActivity)
            setHasFixedSize(true)
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // Both edges get the 7f value from getPx, so two neighbouring rows sit twice
                    // that apart.
                    outRect.top = 7f.getPx().toInt()
                    outRect.bottom = 7f.getPx().toInt()
                }
            })
            adapter = langAdapter
        }
    }


    override fun onBackPressed() {
        // The result is set before any ad or finish, so the caller gets the mode back either way.
        setResult(RESULT_OK, Intent().putExtra("mode", mode))
        Data.loadConfig()
        // As in initData, a null config falls through to the ad path; super.onBackPressed then
        // runs inside the showI callback.
        ConfManager.coConfig?.also {
            if (!it.i_language_back) {
                super.onBackPressed()
                return
            }
        }
        ad.showI(Board.AdvI) {
            super.onBackPressed()
        }
    }

}
