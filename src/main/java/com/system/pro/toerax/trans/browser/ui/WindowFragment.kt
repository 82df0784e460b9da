/*
 * A single browser tab with two states: a home view (site grid, translator shortcuts, native ad)
 * and a WebView page. Which one shows is decided only by whether the WebView is gone. Search text
 * is turned into an https URL or a Google search and passed to startLoadContent. The chrome client
 * reveals the page when loading completes. Back and forward requests go through webGoBack and the
 * next button, and shared events arrive from the activity-scoped MainViewModel. onPause stores a
 * screenshot of the tab in BrowserManager.windows for the tab list.
 */
package com.system.pro.toerax.trans.browser.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.system.pro.toerax.trans.activity.MainActivity
import com.system.pro.toerax.trans.activity.OcrActivity
import com.system.pro.toerax.trans.activity.TextActivity
import com.system.pro.toerax.trans.activity.VPNActivity
import com.system.pro.toerax.trans.adv.AdDisplay
import com.system.pro.toerax.trans.adv.ConfManager
import com.system.pro.toerax.trans.adv.Loader
import com.system.pro.toerax.trans.adv.ad.Board
import com.system.pro.toerax.trans.browser.BrowserManager
import com.system.pro.toerax.trans.browser.adapter.WebSiteAdapter
import com.system.pro.toerax.trans.browser.data.LiveDataEvent
import com.system.pro.toerax.trans.config.Data
import com.system.pro.toerax.trans.databinding.FragmentTabBinding
import com.system.pro.toerax.trans.dialog.CleanDialog
import com.system.pro.toerax.trans.dialog.SettingDialog
import com.system.pro.toerax.trans.firebase.logEvent
import com.system.pro.toerax.trans.firebase.logWithParam
import com.system.pro.toerax.trans.life.App
import com.system.pro.toerax.trans.utils.copyText
import com.system.pro.toerax.trans.utils.ifResumed
import com.system.pro.toerax.trans.utils.toast
import com.system.pro.toerax.trans.viewmodel.MainViewModel
import com.tranlatepro.coll.app.R

import kotlin.math.ceil

class WindowFragment : Fragment() {

    /**
     * Set by startLoadContent and read when progress reaches 100, to log how many whole seconds
     * the load took.
     */
    private var startLoadTime: Long = 0
    /**
     * Becomes true the first time a hidden page finishes loading and is shown. Nothing in this
     * class sets it back to false. It lets the next button bring back a page from the home view.
     */
    private var hasLoaded = false
    private lateinit var ad: AdDisplay

    /**
     * Set by webGoBack when it hides the page, and cleared by startLoadContent and the next
     * button. While it is set, late progress callbacks cannot reveal the page again.
     */
    var isCancelSearch = false

    private lateinit var viewModel: MainViewModel

    lateinit var bind: FragmentTabBinding

    private lateinit var eventObserver: Observer<LiveDataEvent>

    private val mWebChromeClient = object : WebChromeClient() {
        override fun onProgressChanged(view: WebView?, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            val url = view?.url
            // stopLoading can still be followed by progress callbacks, so this branch keeps the
            // page and the bar hidden instead of showing them again.
            if (isCancelSearch) {
                bind.web.isGone = true
                bind.pbLoadingNet.isGone = true
                bind.pbLoadingNet.progress = 0
                return
            }
            bind.pbLoadingNet.progress = newProgress
            bind.pbLoadingNet.isVisible = true
            if (newProgress == 100) {
                // Only a completion that happens while the page is hidden reveals it. Clearing
                // history here makes canGoBack false on this first page, so a later back press
                // returns to the home view.
                if (bind.web.isGone) {
                    bind.web.isVisible = true
                    bind.web.clearHistory()
                    hasLoaded = true
                    bind.maInput.setText(null)

                    logWithParam("bnm_pro") {
                        // For example, 2300 ms gives 2.3, ceil gives 3.0, and "3.0" is logged.
                        val s =
                            ceil((System.currentTimeMillis() - startLoadTime) / 1000.0F)
                                .toString()
                        putString("sca", s)
                    }
                }
                bind.pbLoadingNet.isGone = true
                updateNavView()
            }

        }
    }

    /**
     * Setting any WebViewClient makes the WebView load links itself instead of handing them to
     * another app.
     */
    private val mWebViewClient = object : WebViewClient() {

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        bind = FragmentTabBinding.inflate(inflater, container, false)
        // The ViewModel is scoped to the activity, so every tab fragment posts to and observes the
        // same event stream.
        viewModel = ViewModelProvider(requireActivity()).get(MainViewModel::class.java)

        ad = AdDisplay(requireActivity() as AppCompatActivity)

        // REFRESH_HOME_AD only shows an ad in a resumed tab. APP_GO_BACK calls webGoBack(false),
        // which never posts APP_GO_BACK again, so the event cannot loop.
        eventObserver = Observer {
            when (it) {
                LiveDataEvent.REFRESH_HOME_AD -> {
                    ifResumed {
                        showNativeAd()
                    }
                }

                LiveDataEvent.APP_GO_BACK -> {
                    webGoBack(false)
                }

                else -> {

                }
            }
        }
        viewModel.eventLiveData.observe(viewLifecycleOwner, eventObserver)
        //initRecycleView
        bind.rlv.apply {
            layoutManager = GridLayoutManager(requireContext(), 4)
            // The callback gets the tapped position, used as an index into
            // BrowserManager.webSiteList.
            adapter = WebSiteAdapter(requireContext()) {
                val webSite = BrowserManager.webSiteList[it]
                bind.maInput.setText(webSite.url)
                startLoadContent(webSite.url)
                logWithParam("ws_pro") {
                    val s = webSite.name.lowercase()
                    putString("sca", s)
                }
            }
        }
        //initWebView
        bind.web.run {
            settings.javaScriptEnabled = true
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            webChromeClient = mWebChromeClient
            webViewClient = mWebViewClient
        }

        bind.maText.setOnClickListener {
            logEvent("Hl")
            startTransPage(TextActivity::class.java)
        }
        bind.maOcr.setOnClickListener {
            logEvent("Oo")
            startTransPage(OcrActivity::class.java)
        }
        bind.maServer.setOnClickListener {
            logEvent("V_h")
            startTransPage(VPNActivity::class.java)
        }

        //初始化搜索框
        bind.maInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // The button icon follows the text: the search icon when the box is empty, the close
            // icon otherwise. The click handler below uses the same emptiness test.
            override fun afterTextChanged(s: Editable?) {
                bind.closeInput.setImageResource(
                    if (s.isNullOrEmpty()) R.mipmap.ic_input_search else R.mipmap.ic_input_close
                )
            }

        })
        bind.closeInput.setOnClickListener {
            // With text present, the button clears the box and may reload the home ad. With an
            // empty box, it acts as a page-level back.
            val isClose = !(bind.maInput.text.isNullOrEmpty())
            if (isClose) {
                bind.maInput.setText(null)
                if (MainActivity.isLoadNa) {
                    Board.AdvN.doOnLoadCompletion {
                        showNativeAd()
                    }
                }

            } else {
                webGoBack(false)
            }
        }
        bind.maInput.setOnEditorActionListener { v, _, _ ->
            val content = bind.maInput.text?.toString()?.trim()
            if (content.isNullOrEmpty()) {
                toast(requireActivity(), getString(R.string.input_empty))
            } else {
                val url = if (Patterns.WEB_URL.matcher(content).matches()) {
                    if (content.startsWith("https://", true)) {
                        content
                    } else if (content.startsWith("http://", true)) {
                        content.replaceFirst("http://", "https://", true)
                    } else {
                        "https://$content"
                    }
                } else {
                    "https://www.google.com/search?q=${Uri.encode(content)}"
                }
                startLoadContent(url)
                logWithParam("wa_pro") {
                    putString("sca", content)
                }

            }

            // The keyboard is hidden whether or not the input was empty. Returning true consumes
            // the editor action.
            App.app.getSystemService(InputMethodManager::class.java)
                .run {
                    hideSoftInputFromWindow(
                        v.windowToken,
                        InputMethodManager.HIDE_NOT_ALWAYS
                    )
                }
            return@setOnEditorActionListener true
        }

        bind.tab.setOnClickListener {
            viewModel.postEvent(LiveDataEvent.GO_TAB)
        }
        bind.clean.setOnClickListener {
            CleanDialog().show(requireActivity().supportFragmentManager, "CleanDailog")
            logEvent("gm")
        }
        bind.setting.setOnClickListener {
            SettingDialog().apply {
                listener = object : SettingDialog.OnDisMissListener {
                    override fun onDialogDisMiss(num: Int) {
                        // The dialog reports which item closed it. 1 posts SETTING_NEW, 2 shares
                        // the current URL, 3 copies the shown page URL, and 4 opens
                        // BrowserManager.playUrl.
                        when (num) {
                            1 -> {
                                viewModel.postEvent(LiveDataEvent.SETTING_NEW)
                            }
                            2 -> {
                                shareUrl()
                            }
                            3 -> {
                                // With no page shown, nothing is copied and no message shows.
                                val content = if (this@WindowFragment.bind.web.isVisible) {
                                    this@WindowFragment.bind.web.url
                                } else {
                                    null
                                }
                                if (content == null) return
                                //拷贝内容
                                App.app.copyText(content)
                                toast(
                                    this@WindowFragment.requireActivity(),
                                    this@WindowFragment.getString(R.string.copy_successfully)
                                )
                            }
                            4 -> {
                                // The page is hidden first, so the completion branch of the chrome
                                // client reveals it once playUrl finishes loading.
                                this@WindowFragment.bind.web.isGone = true
                                this@WindowFragment.bind.maInput.setText(BrowserManager.playUrl)
                                startLoadContent(BrowserManager.playUrl)
                                updateNavView()
                            }
                        }
                    }

                }
            }.show(requireActivity().supportFragmentManager, "SettingDialog")
        }
        bind.previous.setOnClickListener {
            webGoBack(false)
        }
        bind.next.setOnClickListener {
            // Before any page has loaded the button does nothing. From the home view it shows the
            // kept page again without reloading. On a page it moves forward only if history
            // allows.
            if (hasLoaded) {
                if (bind.web.isGone) {
                    isCancelSearch = false
                    bind.web.isVisible = true
                } else {
                    if (bind.web.canGoForward()) {
                        bind.web.goForward()
                    }
                }
                updateNavView()
            }
        }

        return bind.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The page goes with its view.
        bind.web.destroy()
    }

    override fun onPause() {
        super.onPause()
        // keep a snapshot of this tab for the tab list
        if (bind.root.isLaidOut) {
            val item = BrowserManager.windows.find { it.window == this } ?: return
            item.screenShot = bind.root.drawToBitmap()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume, so the count reflects tabs added or closed while this tab was
        // away.
        bind.tvTabNum.text = BrowserManager.windows.size.toString()
        ifResumed {
            Loader.preloadAd()
            Board.AdvN.doOnLoadCompletion {
                showNativeAd()
            }
        }
    }

    private fun shareUrl() {
        val sendIntent = Intent().apply {
            action = Intent.ACTION_SEND
            type = "text/plain"
            // On the home view there is no page URL to share, so BrowserManager.playUrl is shared
            // instead.
            val url = if (bind.web.isVisible) {
                bind.web.url
            } else {
                BrowserManager.playUrl
            }
            putExtra(Intent.EXTRA_TEXT, url)
        }
        startActivity(Intent.createChooser(sendIntent, "share"))
    }

    fun startTransPage(clazz: Class<*>) {
        startActivity(Intent(requireActivity(), clazz))
    }


    fun startLoadContent(url: String) {
        startLoadTime = System.currentTimeMillis()
        // Clearing the cancel flag lets progress callbacks for this load reveal the page.
        isCancelSearch = false
        bind.web.loadUrl(url)
        logEvent("zxc_pro")
    }

    fun showNativeAd() {
        if (MainActivity.isVpnDialogShow) {
            return
        }
        Data.loadConfig()
        // A missing config or a null n_home both count as permission to show the ad. The ad is
        // placed only while the home view is shown and the fragment is resumed.
        val isShowNativeAd = ConfManager.coConfig?.n_home ?: true
        if (isShowNativeAd && isResumed) {
            if (bind.web.isGone) {
                ad.showN(Board.AdvN, Board.IndexN, bind.maAd, R.layout.layout_ad3)
            }
        }
    }

    /**
     * On a page, previous always uses the second icon, and next uses it only when forward history
     * exists. On the home view, previous uses the first icon, and next uses the second only after
     * a page has loaded. In both states the second icon marks a button that will act.
     */
    fun updateNavView() {
        if (bind.web.isVisible) {
            bind.previous.setImageResource(R.mipmap.ic_previous_2)
            bind.next.setImageResource(
                if (bind.web.canGoForward()) {
                    R.mipmap.ic_next_2
                } else {
                    R.mipmap.ic_next_1
                }
            )
        }
        if (bind.web.isGone) {
            bind.previous.setImageResource(R.mipmap.ic_previous_1)
            bind.next.setImageResource(
                if (!hasLoaded) {
                    R.mipmap.ic_next_1
                } else {
                    R.mipmap.ic_next_2
                }
            )
        }
    }

    /**
     * With fromBack true and the home view showing, leaving is handed to whoever observes
     * APP_GO_BACK. Every call in this class passes false, so the home view just stays as it is.
     */
    fun webGoBack(fromBack: Boolean) {
        //退到桌面
        if (bind.web.isGone && fromBack) {
            viewModel.postEvent(LiveDataEvent.APP_GO_BACK)
            return
        }
        //已经到主页
        if (bind.web.isGone) {
            return
        }
        // When history is empty, the page is hidden rather than left. isCancelSearch is set before
        // stopLoading so progress callbacks after the stop keep it hidden, and the home ad is then
        // shown again.
        if (bind.web.canGoBack()) {
            bind.web.goBack()
        } else {
            bind.web.isGone = true
            isCancelSearch = true
            bind.web.stopLoading()

            showNativeAd()
        }
        updateNavView()
    }


}
