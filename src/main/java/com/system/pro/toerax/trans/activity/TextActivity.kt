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
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.utils.ifResumed
import com.system.pro.toerax.trans.viewmodel.TextViewModel
import com.tranlatepro.coll.app.R

class TextActivity: BaseActivity<ActivityTextBinding>() {

    override val bind: ActivityTextBinding by lazy { ActivityTextBinding.inflate(layoutInflater) }

    val model: TextViewModel by viewModels()

    var transLoadingDialog: TransLoadingDialog? = null
    val ad by lazy { AdDisplay(this) }

    //选择语言
    val langSelectLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode==Activity.RESULT_OK&&result.data!=null) {
            // The picker returns the same mode it was launched with: 1 means input language,
            // anything else means output language.
            val data = result.data!!
            val mode = data.getIntExtra("mode",0)
            val index = data.getIntExtra("index",0)
            if (mode==1){ //选择输入语言
                // The index is read against LanguageData lists, so the picker must return a
                // position within that list. The choice is both shown and saved.
                model.oriLangData.postValue(LanguageData.oriLang!!.langs!![index].cert)
                Data.updateOriLang(this,index)
            }else { //选择输出语言
                model.tarLangData.postValue(LanguageData.tarLang!!.langs!![index].cert)
                Data.updateTarLang(this,index)
            }
        }
    }

    val transFailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {result->
        when(result.resultCode) {
            // OK from the fail dialog retries with the text currently in the editor, which may
            // differ from the failed text. Result code 1 closes this screen instead.
            RESULT_OK -> model.translate(bind.teEdit.text.toString(),true)

            1 -> finish()
        }
    }

    override fun initData() {
        model.oriLangData.observe(this) { bind.teOri.text = it }

        model.tarLangData.observe(this) { bind.teTar.text = it }

        // -2 means translation started. -1 shows a toast only, 0 and 1 mean success, and any other
        // code offers the retry dialog.
        model.resultCodeData.observe(this) {code->
            if (code==-2) {
                FireBase.logEvent("tF@1")
                showTransDialog(TransLoadingDialog::class,supportFragmentManager, progressCall =
                    {logEvent("Et")})

                // This is kept so back press and onResume can tell whether the loading dialog is
                // still on screen.
                transLoadingDialog = cast()
            } else {
                if (code!=-1) FireBase.logEvent("tF@2")

                // Every code except -2 ends loading, including success and failure.
                transLoadingDialog?.dismissAllowingStateLoss()
                if (code==0) {
                    FireBase.logEvent("tS")

                    // Code 0 goes through showIOnce and code 1 through showI. In both cases the
                    // result screen opens only inside the ad callback.
                    ad.showIOnce(Board.AdTransI){
                        startActivity(Intent(this, TransResultActivity::class.java)
                            .putExtra("trans",model.transResultData.value))
                        logEvent("uN");
                    }
                } else if (code==1) {
                    FireBase.logEvent("tS")

                    ad.showI(Board.AdTransI){
                        startActivity(Intent(this, TransResultActivity::class.java)
                            .putExtra("trans",model.transResultData.value))
                        logEvent("uN");
                    }
                } else if(code == -1) Toast(R.string.trans_fail)
                 else {
                    FireBase.logEvent("tF@3")
                    TransFailDialog.showDialog(transFailLauncher,supportFragmentManager)
                }
            }
        }
    }

    override fun initListener() {
        lifecycle.addObserver(model)

        bind.teBack.setOnClickListener {
            onBackPressed()
        }

        bind.teOri.setOnClickListener {
            startLangActivity(1)
        }

        bind.teTar.setOnClickListener {
            startLangActivity(2)
            logEvent("Lb")
        }

        val editText = bind.teEdit
        editText.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(editable: Editable?) {
                val length = editable?.toString()?.length
                if (length!=null) {
                    if(length==0) bind.teEmpty.visibility = View.INVISIBLE
                    else if (length in 1..1000) bind.teEmpty.visibility = View.VISIBLE
                    else {
                        // Input is capped at 1000 characters
                        bind.teEmpty.visibility = View.VISIBLE
                        // For example, pasting 1200 characters keeps the first 1000. setText fires
                        // this watcher again with length 1000, which lands in the 1..1000 branch,
                        // so there is no loop.
                        val newStr = editable.toString().substring(0,1000)
                        bind.teEdit.setText(newStr)
                    }
                }
            }

        })

        //清空
        bind.teEmpty.setOnClickListener {
            UiDialog.showCleanDialog(supportFragmentManager)
            logEvent("Cm")
        }

        // 翻译
        bind.teBtn.setOnClickListener {
            model.translate(bind.teEdit.text.toString(),true)

            logEvent("C")
        }
    }

    override fun initView() {
        // The guide is visible only while TKV.textGuide is 0.
        bind.grTeGuide.visibility = if(TKV.textGuide==0) View.VISIBLE else View.GONE
    }

    /**
     * This never calls super, so the screen is not finished here. Back is ignored during loading
     * or while the guide is pending.
     */
    override fun onBackPressed() {
        if (transLoadingDialog?.isAdded!=true) {
            if(TKV.textGuide!=0) {
                Data.loadConfig()
                // A missing config or missing flag counts as true, so the ad is shown.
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
            if (transLoadingDialog?.isAdded!=true) {
                if (TKV.textGuide!=0) {
                    Data.loadConfig()
                    // A null n_text counts as enabled.
                    if (ConfManager.coConfig?.n_text != false) ad.showN(Board.AdvN, Board.TextN, bind.teAd,
                        R.layout.layout_ad)
                }
            }
        }
    }

    /**
     * Mode 1 picks the input language and 2 picks the output language.
     */
    fun startLangActivity(mode: Int) {
        langSelectLauncher.launch(Intent(this, LanguageActivity::class.java).putExtra("mode",mode))
        logEvent("La")
    }

}
