/*
 * Runs login inside a WebView and hands the result to the view model. The login URL comes from the
 * view model, built from the intent's deeplink and SSO flag, and the activity intercepts every
 * navigation. A redirect back to the login page's host that carries both tokens passes that host
 * and the tokens to the view model. Any other navigation is sent back through getUrlLogin.
 * View-model streams then drive the screen: an account triggers the policy and terms check,
 * unaccepted ones open PDPADialog, success opens MainActivity, and cluster-URL clearing or restart
 * requests relaunch the app.
 */
package com.talsazo.hrd.ui.login.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.utils.extension.restartApplication
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.databinding.ActivityLoginBinding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import app.config.ConfigStore
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetJavaScriptEnabled")
class WebViewLoginActivity : BaseActivity<ActivityLoginBinding>() {
    private val dict: Dictionary by inject()
    private val preference: ConfigStore by inject()

    private val viewModel: WebViewLoginViewModel by viewModel()

    /**
     * Read from the intent in initView and defaults to true when the extra is absent.
     */
    private var isShowToolBar: Boolean = true

    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    /**
     * Wipes web storage, cookies, cache, form data, history and SSL choices so the next WebView
     * load starts without the previous session. It runs before leaving on success or restart, and
     * from the toolbar's right icon. removeAllCookies gets no callback; flush then persists the
     * cookie store.
     */
    private fun clearWebViewCache() {
        WebStorage.getInstance().deleteAllData()
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()
        binding.webView.clearSslPreferences()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Remote inspection of WebView pages is turned on only when the app is built debuggable,
        // tested by masking the FLAG_DEBUGGABLE bit.
        WebView.setWebContentsDebuggingEnabled(
            (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        )
    }

    override fun getViewModels(): List<WebViewLoginViewModel> {
        return listOf(viewModel)
    }

    override fun initView() {
        super.initView()
        binding.actionBarView.bind(
            this,
            iconRight = {
                setOnClickWithDebounce {
                    // Web data is wiped first. Clearing the cluster URL then leads to
                    // onClusterUrlCleared, which the observer below answers by restarting the app.
                    clearWebViewCache()
                    viewModel.clearClusterUrl()
                }
            },
            pref = preference
        )
        // The no-argument startActivity sets no extras, so that path always shows the toolbar.
        isShowToolBar = intent.getBooleanExtra(
            EXTRA_IS_SHOW_TOOLBAR,
            true
        )
        binding.actionBarView.isVisible = isShowToolBar

        // A missing extra is null and becomes an empty string in the call below. In the same way,
        // a missing SSO flag reads as false.
        val deeplink = intent.getStringExtra(EXTRA_DEEPLINK.orEmpty())
        val isSso = intent.getBooleanExtra(EXTRA_IS_SSO_LOGIN, false)
        val url = viewModel.getUrlLogin(deeplink.orEmpty(), isSso)
        // Only a redirect back to this login page's host may hand over tokens and the domain
        val loginHost = Uri.parse(url).host
        binding.webView.loadUrl(url)
        binding.webView.settings.apply {
            javaScriptEnabled = true // เปิด JavaScript
            domStorageEnabled = true
            databaseEnabled = true

            loadWithOverviewMode = true
            useWideViewPort = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false

            // An HTTPS login page is not allowed to load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = WebViewClient()
        // Pulls focus to the WebView on press and release so page form fields can take typing.
        // Returning false leaves the touch to the WebView's own handling.
        binding.webView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN,
                MotionEvent.ACTION_UP -> {
                    if (!v.hasFocus()) {
                        v.requestFocus()
                    }
                }
            }
            false
        }

        binding.webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // A null request or URL gives (null, null), which falls into the reroute branch.
                val (accessToken, refreshToken) = getAccessTokenFromUrl(request?.url)
                // The query is left out so tokens never reach the log
                Logger.d("redirect ----> ${request?.url?.buildUpon()?.clearQuery()?.build().toString()}")
                // Tokens are accepted only when both are non-blank and the redirect host equals
                // loginHost, ignoring case. A null host compares as null, not true, so it is
                // rerouted. For example, a redirect to the login host with access_token but no
                // refresh_token is rerouted.
                if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank() ||
                    request?.url?.host?.equals(loginHost, ignoreCase = true) != true
                ) {
                    super.shouldOverrideUrlLoading(view, request)
                    // The requested URL is passed to getUrlLogin as the deeplink argument. A null
                    // request becomes the string "null".
                    view?.loadUrl(
                        viewModel.getUrlLogin(
                            (request?.url).toString(),
                            isSso
                        )
                    )
                } else {
                    // In this branch the host matched loginHost, so it is non-null here.
                    viewModel.updateLitePackageDomain(request?.url?.host.toString())
                    viewModel.updateAccessToken(accessToken, refreshToken)
                }
                // Both branches return true, so the WebView never loads the requested URL by
                // itself.
                return true
            }

        }
    }

    override fun observer() {
        super.observer()
        viewModel.loading.observe(this) { handleLoading(it) }
        viewModel.onClusterUrlCleared.observe(this) { restartApplication() }
        // Web data is cleared before MainActivity opens with its task cleared, and this activity
        // then finishes.
        viewModel.onLoginSuccess.observe(this) {
            clearWebViewCache()
            MainActivity.startActivity(activity = this, isClearTask = true)
            finish()
        }
        viewModel.onPrivacyPolicyAndTermsConditionNotAccept.observe(this) {
            showPrivacyPolicyAndTermsConditionDialog(
                detail = it.first,
                enTermsCondition = it.second
            )
        }
        // Each non-null account triggers the policy and terms check; a null account is ignored.
        viewModel.account.observe(this) {
            if (it != null) viewModel.checkPrivacyPolicyAndTermsConditionAccepted(
                it
            )
        }
        viewModel.onRestartApp.observe(this) {
            clearWebViewCache()
            restartApplication()
        }
    }

    /**
     * Back steps through the WebView's history first and closes the activity only when there is
     * none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    /**
     * Accept actions go to the view model. Declining the privacy notice clears the cluster URL at
     * once, which leads to a restart through onClusterUrlCleared. Declining the terms opens a
     * warning dialog whose cancel button clears the cluster URL.
     */
    private fun showPrivacyPolicyAndTermsConditionDialog(detail: PDPAResponse?, enTermsCondition: String) {
        PDPADialog(
            enTermsCondition,
            detail,
            { action, _ ->
                when (action) {
                    "ACTION_ACCEPT_PRIVACY_NOTICE" -> viewModel.acceptPrivacyPolicy()
                    "ACTION_ACCEPT_TERMS_CONDITION" -> viewModel.acceptTermsCondition()
                    "ACTION_DECLINE_PRIVACY_NOTICE" -> viewModel.clearClusterUrl()
                    "ACTION_DECLINE_TERMS_CONDITION" -> DialogNewAlertCustom2(
                        dict.getDict("warning"),
                        dict.getDict("you_will_not_be_able_to_access_web_and_app"),
                        dict.getDict("cancel"),
                        dict.getDict("confirm"),
                        object : DialogNewAlertCustom2.ClickListener {
                            override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
                            }

                            override fun onDialogAlertNewCancelButtonClicked() {
                                viewModel.clearClusterUrl()
                            }
                        },
                    ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
                }
            }
        ).show(supportFragmentManager, PDPADialog::class.java.name)
    }

    /**
     * Reads the access_token and refresh_token query parameters. Each is null when absent, and a
     * repeated key yields its first value.
     */
    private fun getAccessTokenFromUrl(url: Uri?): Pair<String?, String?> {
        return url?.getQueryParameter(
            "access_token"
        ) to url?.getQueryParameter(
            "refresh_token"
        )
    }

    companion object {
        /**
         * Opens login with no extras, so the deeplink is empty, SSO is off and the toolbar shows.
         * The calling activity is then finished.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(
                Intent(
                    activity,
                    WebViewLoginActivity::class.java
                )
            )
            activity.finish()
        }

        fun startActivity(
            activity: Activity,
            deeplink: String,
            isSSOLogin: Boolean,
            isShowToolBar: Boolean = true
        ) {
            val intent = Intent(activity, WebViewLoginActivity::class.java)
            intent.putExtra(EXTRA_DEEPLINK, deeplink)
            intent.putExtra(EXTRA_IS_SSO_LOGIN, isSSOLogin)
            intent.putExtra(EXTRA_IS_SHOW_TOOLBAR, isShowToolBar)
            // The new activity starts in a fresh task and clears the existing one, and the caller
            // is finished as well.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
            activity.finish()
        }

        private const val EXTRA_DEEPLINK = "extra-deeplink"
        private const val EXTRA_IS_SSO_LOGIN = "extra-is-sso-login"
        private const val EXTRA_IS_SHOW_TOOLBAR = "extra_is_show_toolbar"
    }
}
