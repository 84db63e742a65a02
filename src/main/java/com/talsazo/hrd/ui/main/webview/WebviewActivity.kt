/*
 * Shows a web page whose URL, type, title and toolbar flag come from intent extras, and for login
 * types turns a matching redirect URL into an activity result. onCreate injects and attaches the
 * presenter, reads the extras, then bindUI. The presenter calls back setViewColor, setToolBar and
 * setWebView in that order. Navigations the WebView reports go through checkUrlRedirect, which
 * branches on type and may set a result and finish. File-chooser requests are held in
 * selectFileCallback until selectFileResultLauncher answers them.
 */
package com.talsazo.hrd.ui.main.webview

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.UrlQuerySanitizer
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityMaterialWeblinkBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.util.isSameDomain

import androidx.activity.result.contract.ActivityResultContracts

import javax.inject.Inject

import logging2.Logger

class WebviewActivity : BaseActivity<ActivityMaterialWeblinkBinding>(), WebviewView {

    /**
     * Taken from EXTRAS_URL, or empty when that extra is absent; setWebView may overwrite it with
     * the viewer form of a PDF link.
     */
    var url: String = ""
    /**
     * Chooses the branch in checkUrlRedirect and the back behaviour. getInt returns 0 for a
     * missing extra, and 0 matches no branch, so no redirect is intercepted.
     */
    var type: Int = 0
    private var toolsBarTitle: String = ""
    private var isShowToolbar: Boolean = true
    /**
     * Assigned only in setViewColor; setToolBar reads it, so setToolBar before setViewColor would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var mDataManager: DataManager
    @Inject lateinit var presenter: WebviewPresenter

    private var selectFileCallback : ValueCallback<Array<Uri>>? = null

    /**
     * Registered while the activity is constructed, before it starts. RESULT_OK passes one Uri
     * parsed from the result's dataString, or null when there is none. Any other code passes null,
     * so the WebView still gets an answer.
     */
    private val selectFileResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        when (result.resultCode) {
            Activity.RESULT_OK -> {
                selectFileCallback?.onReceiveValue(result.data?.dataString?.let { arrayOf(Uri.parse(it)) })
            }
            else -> {
                selectFileCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Home runs the same back logic, but the super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getViewBinding(): ActivityMaterialWeblinkBinding = ActivityMaterialWeblinkBinding.inflate(layoutInflater)

    /**
     * The presenter must be injected before attachView, and the extras must be read before bindUI,
     * which uses isShowToolbar and url.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
    }

    override fun bindUI() {
        // Must come first: it sets mDataManager, which setToolBar needs.
        presenter.setViewColor()
        if (isShowToolbar) presenter.setToolBar() else binding.layoutToolBar.root.gone()
        // The loading view stays up until onPageFinished calls hideLoading.
        showLoading()
        presenter.setWebView()
    }

    override fun setToolBar() {
        setToolBarHome(binding.layoutToolBar.toolBar, binding.layoutToolBar.tvTitle, toolsBarTitle, mDataManager)
    }

    override fun loadData() {
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    override fun showError(error: Throwable) {
        // A throwable with no message is logged as the text "null".
        Logger.instance.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, presenter.mDataManager)
    }

    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    /**
     * Goes through setUpTokenAndFinish, so the result also carries type and an empty refreshToken.
     */
    override fun finishSCGLogin(accessToken: String) {
        setUpTokenAndFinish(accessToken)
    }

    fun getIntentExtras() {
        // With no extras bundle the defaults stay: empty url, type 0, empty title, toolbar shown.
        intent.extras?.let { bundle ->
            url = bundle.getString(EXTRAS_URL) ?: ""
            type = bundle.getInt(EXTRAS_TYPE)
            toolsBarTitle = bundle.getString(EXTRAS_TITLE, "")
            isShowToolbar = bundle.getBoolean(EXTRAS_IS_TOOLBAR_VISIBLE, true)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun setWebView() {
        binding.webView.apply {
            // Cache, history and, below, cookies are cleared before loading, so no earlier session
            // is carried into this page.
            clearCache(true)
            clearHistory()
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                useWideViewPort = true
                loadWithOverviewMode = true
                allowFileAccess = true
                allowFileAccessFromFileURLs = false
                allowUniversalAccessFromFileURLs = false
                pluginState = WebSettings.PluginState.ON
            }
            CookieManager.getInstance().apply {
                setAcceptCookie(true)
                // A null callback means the removal runs without a completion notice.
                removeAllCookies(null)
            }
            // PDFs are shown through Google's document viewer
            if (this@WebviewActivity.url.contains(".pdf")) {
                this@WebviewActivity.url = "https://docs.google.com/gview?embedded=true&url=${Uri.encode(this@WebviewActivity.url)}"
            }
            loadUrl(this@WebviewActivity.url)
            webViewClient = object : WebViewClient() {

                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    Logger.instance.d("--- url1 is ${request?.url?.host}")
                    request?.url?.let { uri ->
                        checkUrlRedirect(uri.toString())
                    }
                    return false
                }

                // Older callback with a plain string; it gets the same handling as the request
                // form above.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    Logger.instance.d("--- url2 is ${url?.let { Uri.parse(it).host }}")
                    url?.let {
                        checkUrlRedirect(it)
                    }
                    return false
                }

                override fun onPageFinished(view: WebView, url: String) {
                    hideLoading()
                }

            }
            webChromeClient = object : WebChromeClient() {

                // Returning true commits to answering filePathCallback, which the launcher does
                // later. If createIntent yields null, nothing is launched.
                override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                    selectFileCallback = filePathCallback
                    fileChooserParams?.createIntent()?.let { selectFileResultLauncher.launch(it) }
                    return true
                }

            }
            // Downloads open in whatever handles ACTION_VIEW for that URL; mime type and other
            // details are ignored.
            setDownloadListener { downloadUrl, _, _, _, _ ->
                startActivity(Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(downloadUrl)
                })
            }
        }
    }

    // Callback prefixes are derived from the API base URL by replacing its "api/" part
    private fun checkUrlRedirect(url: String) {
        // Types with no branch, such as 0 or 999, leave navigation alone.
        when (type) {
            TYPE_LOGIN_OAUTH -> {
                val callbackUrl = getString(R.string.BASE_URL).replace("api/", "account/validate/?code=")
                if (url.contains(callbackUrl)) {
                    val token = url.replace(callbackUrl, "").replace("#_=_", "")
                    val intent = Intent()
                    intent.putExtra("token", token)
                    // The result holds only "token", unlike setUpTokenAndFinish.
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            TYPE_LOGIN_SAML -> {
                val callbackUrl = getString(R.string.BASE_URL).replace("api/", "login/saml/callback?data=")
                if (url.contains(callbackUrl)) {
                    // Everything after the prefix becomes the token, any later parameters
                    // included.
                    val token = url.replace(callbackUrl, "")
                    val intent = Intent()
                    intent.putExtra("token", token)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            TYPE_LOGIN_CMU -> {
                val callbackUrl = getString(R.string.BASE_URL).replace("api/", "api/account/sso/authenticate/")
                if (url.contains(callbackUrl)) {
                    val token = url.replace(callbackUrl, "")
                    val intent = Intent()
                    intent.putExtra("token", token)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            TYPE_LOGIN_SSO -> {
                val callbackUrl = getString(R.string.BASE_URL).replace("api/", "login/adfs-saml/callback?data=")
                if (url.contains(callbackUrl)) {
                    val token = url.replace(callbackUrl, "")
                    val intent = Intent()
                    intent.putExtra("token", token)
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                }
            }
            TYPE_LOGIN_SCG -> {
                checkUrlRedirectForSCG(url)
            }
            TYPE_LOGIN_AWS -> {
                checkUrlRedirectForAWSCognito(url)
            }
            TYPE_PROFILE_INFO, TYPE_CHAT -> {
                // toBoolean is true only for "true" in any case. A missing or other value keeps
                // the page open, and finishing here sets no result.
                val closeValue: String? = Uri.parse(url).getQueryParameter(close)
                closeValue?.let {
                    if (it.toBoolean()) {
                        finish()
                    }
                }
            }
        }
    }

    private fun checkUrlRedirectForSCG(url: String) {
        val baseUrl = getString(R.string.BASE_URL)
        // Both the callback path and a matching domain, as isSameDomain judges it, are required
        // before the code is read.
        val isTheSameService = url.isSameDomain(baseUrl)
        if (url.contains("/oauth2/login/callback/?") && isTheSameService) {
            callLoginWithSCGURL(url)
        }
    }

    private fun checkUrlRedirectForAWSCognito(url: String) {
        val uri = Uri.parse(url)
        // Authority and path are compared with BASE_URL's authority and "/login/cognito". Any
        // non-matching URL, or one with no authority or path, only brings back the loading view,
        // which the next onPageFinished hides.
        uri.authority?.let { authority ->
            uri.path?.let { path ->
                if (authority == Uri.parse(getString(R.string.BASE_URL)).authority && path.startsWith("/login/cognito")) {
                    val code = uri.getQueryParameter("code")
                    val errorDescription = uri.getQueryParameter("error_description")
                    val error = uri.getQueryParameter("error")
                    // A "code" parameter wins. Without it, a result is sent only when both "error"
                    // and "error_description" are present; otherwise nothing happens.
                    code?.let {
                        val intent = Intent()
                        intent.putExtra("token", it)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } ?: run {
                        error?.let {
                            errorDescription?.let {

                                val intent = Intent()
                                // Any error containing "access_denied" maps to a fixed description
                                // key; every other error maps to a second key. The original
                                // description text is not passed on.
                                if (error.contains("access_denied")) {
                                    intent.putExtra("error", error)
                                    intent.putExtra("errorDescription", "incorrect_username_or_password")
                                } else {
                                    intent.putExtra("error", error)
                                    intent.putExtra("errorDescription", "error_contact_admin")
                                }
                                // Errors also go back as RESULT_OK, so the caller must tell them
                                // apart by the "token" or "error" extra.
                                setResult(Activity.RESULT_OK, intent)
                                finish()

                            }
                        }
                    }
                } else {
                    showLoading()
                }
            } ?: showLoading()
        } ?: showLoading()
    }

    private fun callLoginWithSCGURL(url: String) {
        val sanitizer = UrlQuerySanitizer()
        // Without this flag, "code" would be dropped as an unregistered parameter. getValue
        // returns null when no code is present, and null is then put in the extra.
        sanitizer.allowUnregisteredParamaters = true
        sanitizer.parseUrl(url)
        val code = sanitizer.getValue("code")
        //Scg Login
        val intent = Intent()
        intent.putExtra("code", code)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A missing refreshToken is sent as an empty string, so the extra is never null.
     */
    private fun setUpTokenAndFinish(token: String, refreshToken: String? = null) {
        val intent = Intent()
        intent.putExtra("token", token)
        intent.putExtra("Type", type)
        intent.putExtra("refreshToken", refreshToken ?: "")
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        // Type 999 walks back through WebView history and finishes with no result once history
        // runs out. Other types return RESULT_OK with no data, login types included.
        if (type == 999) {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else {
                finish()
            }
        } else {
            setResult(Activity.RESULT_OK, null)
            super.onBackPressed()
        }
    }

    companion object {

        /**
         * Query parameter checked for profile and chat pages.
         */
        private const val close = "close"
        const val EXTRAS_TYPE = "EXTRAS_TYPE"
        const val EXTRAS_URL = "EXTRAS_URL"
        const val EXTRAS_TITLE = "EXTRAS_TITLE"
        const val EXTRAS_IS_TOOLBAR_VISIBLE = "EXTRAS_IS_TOOLBAR_VISIBLE"
        const val TYPE_LOGIN_OAUTH = 2
        const val TYPE_LOGIN_SAML = 1
        const val TYPE_LOGIN_CMU = 3
        const val TYPE_LOGIN_SCG = 4
        const val TYPE_LOGIN_AWS = 5
        const val TYPE_PROFILE_INFO = 7
        const val TYPE_CHAT = 8
        const val TYPE_LOGIN_SSO = 6

        /**
         * Request codes: OAUTH and CMU share 886, SAML 887, AWS 892, SSO 894. Type 999 starts with
         * no result. Every other type, SCG, profile and chat included, uses code 999 when
         * isRequestRefresh is true and no result otherwise; for example, type 7 with defaults uses
         * startActivityForResult with 999.
         */
        fun startActivity(activity: Activity, url: String, type: Int = 0, titleName: String = "", isRequestRefresh: Boolean = true, isShowToolbar: Boolean = true) {
            val intent = Intent(activity, WebviewActivity::class.java)
            intent.putExtra(EXTRAS_URL, url)
            intent.putExtra(EXTRAS_TYPE, type)
            intent.putExtra(EXTRAS_TITLE, titleName)
            intent.putExtra(EXTRAS_IS_TOOLBAR_VISIBLE, isShowToolbar)
            when (type) {
                TYPE_LOGIN_OAUTH -> activity.startActivityForResult(intent, 886)
                TYPE_LOGIN_SAML -> activity.startActivityForResult(intent, 887)
                TYPE_LOGIN_CMU -> activity.startActivityForResult(intent, 886)
                TYPE_LOGIN_AWS -> activity.startActivityForResult(intent, 892)
                TYPE_LOGIN_SSO -> activity.startActivityForResult(intent, 894)
                999 -> activity.startActivity(intent)
                else -> {
                    if (isRequestRefresh) {
                        activity.startActivityForResult(intent, 999)
                    } else {
                        activity.startActivity(intent)
                    }
                }
            }

        }
    }
}
