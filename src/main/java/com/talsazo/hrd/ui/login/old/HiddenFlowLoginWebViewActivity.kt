/*
 * Shows one of three account web pages (forgot password, locked account or forced password reset)
 * inside an AdvancedWebView. Callers start it through the companion starters, which put a page
 * type and an optional message or token into the Intent extras. initView reads those extras
 * lazily, builds the page URL from the API base URL, wipes earlier web state and loads the page.
 * The progress dialog opened in initView closes when the listener reports a finished page, and the
 * activity finishes itself once the reset success page enters the history.
 */
package com.talsazo.hrd.ui.login.old

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityHandleAccountWebviewBinding
import app.config.ConfigStore
import im.delight.android.webview.AdvancedWebView
import logging2.Logger
import org.koin.android.ext.android.inject

class HiddenFlowLoginWebViewActivity : BaseActivity<ActivityHandleAccountWebviewBinding>(),
    AdvancedWebView.Listener {

    /**
     * Extra keys and page type values shared by the starters and the lazy properties; the page
     * type selects the URL branch in initView.
     */
    companion object {
        private const val EXTRAS_PAGE_TYPE = "EXTRAS_PAGE_TYPE"
        private const val EXTRAS_MSG = "EXTRAS_MSG"
        private const val EXTRAS_TOKEN = "EXTRAS_TOKEN"
        private const val PAGE_TYPE_FORGOT_PASSWORD = "PAGE_TYPE_FORGOT_PASSWORD"
        private const val PAGE_TYPE_ACCOUNT_LOCK = "PAGE_TYPE_ACCOUNT_LOCK"
        private const val PAGE_TYPE_RESET_PASSWORD = "PAGE_TYPE_RESET_PASSWORD"

        /**
         * Sets no message or token extra, so both properties read as empty strings for this page.
         */
        fun startForgotPasswordActivity(activity: Activity) {
            val intent = Intent(activity, HiddenFlowLoginWebViewActivity::class.java)
            intent.putExtra(EXTRAS_PAGE_TYPE, PAGE_TYPE_FORGOT_PASSWORD)
            activity.startActivity(intent)
        }

        /**
         * The message is later percent-encoded into the locked-mode query.
         */
        fun startAccountLockActivity(activity: Activity, msg: String) {
            val intent = Intent(activity, HiddenFlowLoginWebViewActivity::class.java)
            intent.putExtra(EXTRAS_MSG, msg)
            intent.putExtra(EXTRAS_PAGE_TYPE, PAGE_TYPE_ACCOUNT_LOCK)
            activity.startActivity(intent)
        }

        /**
         * The token is appended to the reset-password query exactly as given.
         */
        fun startResetPasswordActivity(activity: Activity, token: String) {
            val intent = Intent(activity, HiddenFlowLoginWebViewActivity::class.java)
            intent.putExtra(EXTRAS_TOKEN, token)
            intent.putExtra(EXTRAS_PAGE_TYPE, PAGE_TYPE_RESET_PASSWORD)
            activity.startActivity(intent)
        }
    }

    private val pref: ConfigStore by inject()

    /**
     * Read lazily from the launching Intent on first use; missing extras or a missing key give "".
     */
    private val pageType: String
            by lazy { intent.extras?.getString(EXTRAS_PAGE_TYPE) ?: "" }

    private val msg: String
            by lazy { intent.extras?.getString(EXTRAS_MSG) ?: "" }

    private val token: String
            by lazy { intent.extras?.getString(EXTRAS_TOKEN) ?: "" }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()

        // Stays up until onPageFinished dismisses it.
        dialogProgress.showDialog()
        setToolBar(
            toolBar = binding.layoutToolBar.toolBar,
            title = "",
            customTextView = binding.layoutToolBar.tvTitle
        )
        // Drops cookies from earlier sessions and then keeps accepting new ones so the page can
        // set its own; the null callback means removal is not awaited.
        val cm: CookieManager = CookieManager.getInstance()
        cm.removeAllCookies(null)
        cm.setAcceptCookie(true)
        val baseUrl = getString(R.string.base_url)

        // The web page URL is derived from the API base URL
        val path = when (pageType) {
            // Example: a base URL ending in "api/" keeps its prefix, and
            // "account/forgot-password?is_app_webview=true" takes the place of "api/";
            // String.replace swaps every occurrence, and a base URL without "api/" comes back
            // unchanged.
            PAGE_TYPE_FORGOT_PASSWORD -> {
                baseUrl.replace(
                    "api/",
                    "account/forgot-password?is_app_webview=true"
                )
            }
            // Uri.encode turns spaces, ampersands and other reserved characters into percent
            // escapes, so the message stays one query value.
            PAGE_TYPE_ACCOUNT_LOCK -> {
                baseUrl.replace(
                    "api/",
                    "account/forgot-password?is_app_webview=true&mode=locked&msg=${Uri.encode(msg)}"
                )
            }
            PAGE_TYPE_RESET_PASSWORD -> {
                baseUrl.replace(
                    "api/",
                    "account/reset-password?is_app_webview=true&is_force_reset_password=true&token=$token"
                )
            }
            else -> ""
        }

        // Clearing storage, cache, form data and history makes each launch start without earlier
        // page state, and makes the first loaded page the bottom of the back stack that
        // onBackPressed walks.
        WebStorage.getInstance().deleteAllData()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        // Routes page start, finish, error, download and external-page events to the Listener
        // methods below.
        binding.webView.setListener(this, this) // after initialization or in onCreate()
        binding.webView.setMixedContentAllowed(false)
        binding.webView.setUploadableFileTypes("image/*")
        // For an unknown or missing page type, path is the empty string from the else branch.
        binding.webView.loadUrl(path)
        // Checks every history update and closes the activity once the URL contains the reset
        // success path; super is still called in both cases.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                if (url != null && url.contains("account/reset-password/success")) {
                    finish()
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }


    /**
     * The web view resumes after the activity, pauses before it and is destroyed before it.
     */
    override fun onResume() {

        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        binding.webView.onDestroy()
        super.onDestroy()
    }

    /**
     * Lets AdvancedWebView hand files chosen in the picker to the page's image upload field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        binding.webView.onActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Back first steps through web history, and the activity closes only when no earlier page
     * exists.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onPageStarted(url: String, favicon: Bitmap?) {
        Logger.e("-----------onPageStarted $url")
    }

    /**
     * Runs for every finished page, so later navigations call dismissDialog again.
     */
    override fun onPageFinished(url: String) {
        Logger.e("-----------onPageFinished $url")
        dialogProgress.dismissDialog()
    }

    /**
     * Only logs; dismissing the dialog is left to onPageFinished.
     */
    override fun onPageError(errorCode: Int, description: String, failingUrl: String) {
        Logger.e("-----------onPageError $errorCode : $description [$failingUrl]")

    }

    /**
     * The download is logged and never started.
     */
    override fun onDownloadRequested(
        url: String,
        suggestedFilename: String,
        mimeType: String,
        contentLength: Long,
        contentDisposition: String,
        userAgent: String
    ) {
        Logger.e("-----------onDownloadRequested $url")

    }

    override fun onExternalPageRequest(url: String) {
        Logger.e("-----------onExternalPageRequest $url")

    }

    override fun getViewBinding(): ActivityHandleAccountWebviewBinding {
        return ActivityHandleAccountWebviewBinding.inflate(layoutInflater)
    }

    /**
     * No view models are attached to this screen.
     */
    override fun getViewModels(): List<BaseViewModel> {
        return listOf()
    }

}
