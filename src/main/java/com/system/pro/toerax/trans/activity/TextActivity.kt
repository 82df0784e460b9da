/*
 * Runs the text translation screen: the user picks input and output languages through a picker
 * launched for a result, types up to 1000 characters and taps translate on TextViewModel. The view
 * model's LiveData drive the screen, and its result codes show or dismiss a loading dialog, open
 * the result screen after an optional interstitial, or open a failure screen whose own result
 * retries or closes. Back navigation and the native ad both wait while that dialog is added or the
 * guide is showing.
 */
package com.system.pro.toerax.trans.activity

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.config.TKV
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.ActivityTextBinding
import com.system.pro.toerax.trans.dialog.TransLoadingDialog
import com.system.pro.toerax.trans.dialog.OnClickRouter3
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.translate.LanguageProvider
import com.system.pro.toerax.trans.utils.toast
import com.system.pro.toerax.trans.utils.ifResumed
import com.system.pro.toerax.trans.viewmodel.TextViewModel
import com.tranlatepro.coll.app.R

class TextActivity: BaseActivity<ActivityTextBinding>() {

    override val bind: ActivityTextBinding by lazy { ActivityTextBinding.inflate(layoutInflater) }

    val model: TextViewModel by viewModels()

    /**
     * Kept so that later result codes can dismiss it and back and resume can check whether it is
     * still added; it is null before the first translation starts.
     */
    var transLoadingDialog: TransLoadingDialog? = null
    val ad by lazy { AdDisplay(this) }

    //选择语言
    val langSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode==Activity.RESULT_OK&&result.data!=null) {
            // The picker returns the same mode it was launched with: 200 means input language,
            // anything else means output language.
            val data = result.data!!
            // A missing extra reads as 0, which takes the output-language branch.
            val mode = data.getIntExtra("mode",0)
            if (mode==200){ //选择输入语言
                // The choice is read back from LanguageProvider, then both shown and saved.
                model.oriLangData.postValue(LanguageProvider.textFromLang)
                Data.updateOriLang(this,mode)
            }else { //选择输出语言
                model.tarLangData.postValue(LanguageProvider.textToLang)
                Data.updateTarLang(this,mode)
            }
        }
    }

    /**
     * RESULT_OK retries with the text currently in the editor, code 1 closes this screen, and any
     * other code leaves the screen as it is.
     */
    val transFailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result->
        when(result.resultCode) {
            RESULT_OK -> model.translate(bind.teEdit.text.toString(),true)

            1 -> finish()
        }
    }

    override fun initData() {
        model.oriLangData.observe(this) { bind.teOri.text = it.name }

        model.tarLangData.observe(this) { bind.teTar.text = it.name }

        // 1004 means translation started. 1012 (offline) shows a toast only, 1002 and 1010 mean
        // success, and any other code opens the failure screen.
        model.resultCodeData.observe(this) {code->
            if (code==1004) {
                logEvent("tF@1")
                transLoadingDialog = TransLoadingDialog().also { it.show(supportFragmentManager, "TransLoadingDialog") }
                logEvent("Et")
            } else {
                // An offline result skips this log but still dismisses the dialog below.
                if (code!=1012) logEvent("tF@2")

                // Every code except 1004 ends loading, including success and failure.
                transLoadingDialog?.dismissAllowingStateLoss()
                if (code==1002 || code==1010) {
                    logEvent("tS")

                    // A translation opens the result screen through TranslateSuccessCallback, the
                    // sample of empty input through TranslateDefaultCallback; either opens only
                    // after the interstitial step (i_translate_success).
                    val openResult = if (code==1002) TranslateSuccessCallback(this) else TranslateDefaultCallback(this)
                    // Config is loaded before the flag is read. A null config or a null flag still
                    // shows the interstitial, and only an explicit false opens the result
                    // directly.
                    Data.loadConfig()
                    if (ConfManager.coConfig?.i_translate_success != false) ad.showI(Board.AdvI, openResult) else openResult()
                } else if(code == 1012) toast(getString(R.string.trans_fail))
                 else {
                    logEvent("tF@3")
                    // The failure screen's answer comes back through transFailLauncher.
                    transFailLauncher.launch(Intent(this, TransFailActivity::class.java).putExtra("host", 0))
                }
            }
        }
    }

    override fun initListener() {
        // The view model is a lifecycle observer, so it receives this activity's lifecycle events.
        lifecycle.addObserver(model)

        bind.teBack.setOnClickListener {
            onBackPressed()
        }

        bind.teOri.setOnClickListener(OnClickRouter3(this))

        bind.teTar.setOnClickListener {
            // 201 asks the picker for the output language.
            startLangActivity(201)
            logEvent("Lb")
        }

        // The guide's tap translates what is typed and retires the guide.
        bind.teGuide3.setOnClickListener(OnClickRouter1(this))

        val editText = bind.teEdit
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                // This is null only when editable is null, and in that case nothing changes.
                val length = editable?.toString()?.length
                if (length!=null) {
                    // INVISIBLE hides the clear button but keeps its space in the layout.
                    if(length==0) bind.teEmpty.visibility = View.INVISIBLE
                    else if (length in 1..1000) bind.teEmpty.visibility = View.VISIBLE
                    else {
                        // Input is capped at 1000 characters
                        bind.teEmpty.visibility = View.VISIBLE
                        // For example, pasting 1200 characters keeps the first 1000. setText fires
                        // this watcher again with length 1000, which lands in the middle branch,
                        // so the trimming does not repeat.
                        val newStr = editable.toString().substring(0,1000)
                        bind.teEdit.setText(newStr)
                    }
                }
            }

        })

        //清空
        bind.teEmpty.setOnClickListener {
            // Clearing fires the watcher with length 0, which hides this button.
            bind.teEdit.setText(null)
            logEvent("Cm")
        }

        // 翻译
        bind.teBtn.setOnClickListener {
            model.translate(bind.teEdit.text.toString(),true)

            logEvent("C")
        }
    }

    override fun initView() {
        // The guide group shows only while TKV.textGuide is 0.
        bind.grTeGuide.visibility = if(TKV.textGuide==0) View.VISIBLE else View.GONE
    }

    /**
     * This does not call super, so back never finishes this screen here. It does nothing while the
     * loading dialog is added or the guide shows (textGuide 0). Otherwise it opens MainActivity,
     * after an interstitial unless i_back_home is explicitly false.
     */
    override fun onBackPressed() {
        if (transLoadingDialog?.isAdded!=true) {
            if(TKV.textGuide!=0) {
                Data.loadConfig()
                if (ConfManager.coConfig?.i_back_home != false) {
                    ad.showI(Board.AdvI){
                        startActivity(Intent(this,MainActivity::class.java))
                        logEvent("Ml")
                    }
                } else {
                    startActivity(Intent(this,MainActivity::class.java))
                    logEvent("Ml")
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        ifResumed {
            // Skip the native ad while the keyboard is shown
            if (ViewCompat.getRootWindowInsets(window.decorView)?.isVisible(WindowInsetsCompat.Type.ime()) == true) return@ifResumed
            // These are the same gates as back: there is no native ad while loading or while the
            // guide shows. Otherwise the ad goes into bind.teAd with layout_ad unless n_text is
            // explicitly false.
            if (transLoadingDialog?.isAdded!=true) {
                if (TKV.textGuide!=0) {
                    Data.loadConfig()
                    if (ConfManager.coConfig?.n_text != false) ad.showN(Board.AdvN, Board.TextN, bind.teAd,
                        R.layout.layout_ad)
                }
            }
        }
    }

    companion object {
        fun intent(activity: Activity) = retryOrOpen(activity, TextActivity::class.java)
    }

    /**
     * Mode 200 picks the input language and 201 picks the output language.
     */
    fun startLangActivity(mode: Int) {
        // The mode travels with the intent so that the picker can return it, and
        // langSelectLauncher uses it to choose its branch.
        langSelectLauncher.launch(Intent(this, LanguageActivity::class.java).putExtra("mode",mode))
        logEvent("La")
    }

}
