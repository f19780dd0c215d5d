/*
 * Shows the page whose URL arrives as the intent's data in a WebView, with the toolbar title taken
 * from the "EXTRA_TITLE" extra and an optional Done menu item. Before loading, the cache and
 * history are cleared, and JavaScript, zoom and wide-viewport layout are enabled. A progress bar
 * follows load progress and is hidden only when a page finishes without being interrupted by a
 * redirect. Back first walks the WebView's history, and the activity finishes only once that
 * history is empty.
 */
package com.sellano.app.ui.activity

import android.graphics.Bitmap
import android.os.Build
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.CookieManager
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.core.widget.NestedScrollView
import com.sellano.app.R
import com.sellano.app.extension.setupToolbar
import com.sellano.app.util.IntentExtras
import timber.log.Timber

class WebBrowserActivity : BaseActivity() {

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar

    /**
     * Read from the intent in setContentView and applied to the Done item in updateMenu; it
     * defaults to false, which hides the item.
     */
    private var showDoneButton = false

    override fun setContentView() {
        setContentView(R.layout.activity_scrolling_web_browser)
        showDoneButton = intent.getBooleanExtra(IntentExtras.EXTRA_SHOW_DONE_BUTTON, false)
    }

    override fun initViews() {
        val title = intent.getStringExtra("EXTRA_TITLE") ?: ""
        setupToolbar(
            title = title,
            showHomeAsUp = true
        )

        webView = findViewById(R.id.webView)!!
        progressBar = findViewById(R.id.progressBar)!!

        CookieManager.getInstance().setAcceptCookie(true)
        webView.clearCache(true)
        webView.clearHistory()
        CookieManager.getInstance().setAcceptCookie(true)


        val webSettings = webView.settings

        webSettings.javaScriptEnabled = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.setSupportZoom(true)
        // Pages cannot reach local files through the WebView.
        webSettings.allowFileAccess = false

        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING

        webSettings.useWideViewPort = true

        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.loadWithOverviewMode = true

        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webView.scrollBarStyle = WebView.SCROLLBARS_OUTSIDE_OVERLAY

        webView.isScrollbarFadingEnabled = false


        // The bar receives values from 0 to 100 as the page loads.
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                progressBar.progress = progress
            }
        }
        webView.webViewClient = object : WebViewClient() {
            // These two flags let onPageFinished tell a real finish from one cut short by a
            // redirect. For example, if a link is overridden while a load is in progress, redirect
            // becomes true. The interrupted page's finish then only clears redirect, and the next
            // finish hides the bar.
            internal var loadingFinished = true
            internal var redirect = false

            override fun onPageFinished(view: WebView, urlNewString: String) {
                if (!redirect) {

                    loadingFinished = true
                }

                if (loadingFinished && !redirect) {
                    /*
                     * HIDE LOADING IMAGE
                     */

                    progressBar.progress = 100
                    progressBar.visibility = View.GONE
                } else {
                    redirect = false
                }
            }

            // Each new page start shows the bar again from zero and marks loading as unfinished.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                loadingFinished = false
                progressBar.visibility = View.VISIBLE
                progressBar.progress = 0
            }

            override fun onReceivedError(
                webView: WebView,
                webResourceRequest: WebResourceRequest,
                webResourceError: WebResourceError
            ) {
                super.onReceivedError(webView, webResourceRequest, webResourceError)
            }

            // A URL change that arrives before the current load has finished counts as a redirect.
            // In every case the URL is loaded into this same WebView rather than handed elsewhere.
            override fun shouldOverrideUrlLoading(view: WebView, urlNewString: String): Boolean {
                if (!loadingFinished) {
                    redirect = true
                }
                loadingFinished = false
                view.loadUrl(urlNewString)
                return false
            }

            // From API 26 on, the app keeps running whether the renderer crashed or was killed for
            // memory. When it was killed, the activity's WebView is removed from its scroll
            // container and destroyed. Below API 26, returning false lets the app crash.
            override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
                if (Build.VERSION.SDK_INT >= 26) {
                    if (!detail.didCrash()) {
                        Timber.e("System killed the WebView rendering process to reclaim memory. Recreating...")

                        val webView = webView
                        val webViewContainer: NestedScrollView =
                            findViewById(R.id.scrollView)!!
                        webViewContainer.removeView(webView)
                        webView.destroy()

                        return true // The app continues executing.
                    } else {
                        Timber.e("The WebView rendering process crashed!")
                        return true // The app continues executing.
                    }
                }
                return false // The app crashed.
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_web_browser, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Only the Done item is toggled. A null menu or a menu without that item is ignored.
     */
    override fun updateMenu(menu: Menu?) {
        val mItem = menu?.findItem(R.id.action_done)
        mItem?.isVisible = showDoneButton
    }

    /**
     * When the intent carries no data, nothing is loaded and the WebView stays empty.
     */
    override fun loadOnBackground() {
        intent.data?.let {
            webView.loadUrl(it.toString())
        }
    }

    /**
     * The Up arrow and Done both close the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home, R.id.action_done -> {
                finish()
                return true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            finish()
        }
    }
}
