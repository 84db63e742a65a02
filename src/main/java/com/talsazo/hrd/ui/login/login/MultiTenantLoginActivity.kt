/*
 * Signs the user in through a web login page shown in a WebView and turns the redirect that
 * carries an access token and a refresh token into an app session. initView loads the view model's
 * loginUrl, enables DOM storage and JavaScript, and intercepts navigations so the token redirect
 * goes to the view model instead of the page. observer collects four view model streams while the
 * activity is started: loading state, the cluster URL being cleared, login success, and policy
 * consent still pending. WebView storage, cookies and caches are wiped both when leaving through
 * the action bar's left icon and after a successful login.
 */
package com.talsazo.hrd.ui.login.login

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import app.config.ConfigStore

import com.talsazo.core.base.BaseActivity
import com.talsazo.core.utils.extension.restartApplication
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.databinding.ActivityLoginBinding
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog

import dictionary.Dictionary

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("SetJavaScriptEnabled")
class MultiTenantLoginActivity : BaseActivity<ActivityLoginBinding>() {

    /**
     * Koin resolves these lazily on first access, so they are ready by the time initView and
     * observer run.
     */
    private val dict: Dictionary by inject()
    private val preference: ConfigStore by inject()
    private val viewModel: MultiTenantLoginViewModel by viewModel()

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun getViewModels(): List<MultiTenantLoginViewModel> =
        listOf(viewModel)

    override fun initView() {
        super.initView()
        binding.actionBarView.bind(
            this,
            iconLeft = {
                setOnClickWithDebounce {
                    // Web session data is wiped before the cluster URL is cleared, and the
                    // observer restarts the application when onClusterUrlCleared fires.
                    clearWebViewCache()
                    viewModel.clearClusterUrl()
                }
            },
            pref = preference
        )

        binding.webView.loadUrl(viewModel.loginUrl)
        binding.webView.settings.domStorageEnabled = true
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.setWebViewClient(object : WebViewClient() {
            // Catches the redirect that carries both tokens and hands them to the view model.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // For a redirect such as ...?access_token=abc&refresh_token=def this yields
                // ("abc", "def"); a null request or a missing parameter gives null in that slot.
                val (accessToken, refreshToken) = getAccessTokenFromUrl(request?.url)
                // If either token is null or blank, the base WebViewClient decides, which lets the
                // WebView load the URL as a normal page.
                if (accessToken.isNullOrBlank() || refreshToken.isNullOrBlank()) {
                    return super.shouldOverrideUrlLoading(view, request)
                }
                viewModel.updateAccessToken(accessToken, refreshToken)
                // Returning true stops the WebView from loading the token redirect, so the page
                // that follows the login is never shown.
                return true
            }

        })
    }

    override fun observer() {
        super.observer()
        // repeatOnLifecycle starts collecting at STARTED and cancels at STOPPED, so this screen
        // reacts to events only while it is visible; collectLatest drops an unfinished handler
        // when a newer value arrives.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loading.asFlow().collectLatest {
                    handleLoading(it)
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onClusterUrlCleared.collectLatest {
                    restartApplication()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onLoginSuccess.collectLatest {
                    // Web data is cleared before leaving, so the login session's cookies and
                    // storage do not carry into the next visit to this page, and finish removes
                    // the login screen from the back stack.
                    clearWebViewCache()
                    MainActivity.startActivity(activity = this@MultiTenantLoginActivity)
                    finish()
                }
            }
        }

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.onPrivacyPolicyAndTermsConditionNotAccept.collectLatest {
                    showPrivacyPolicyAndTermsConditionDialog(it.first, it.second)
                }
            }
        }
    }

    /**
     * removeAllCookies runs asynchronously with no callback, and flush then writes the cookie
     * store to disk; clearCache(true) also deletes the cache files on disk.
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

    /**
     * getQueryParameter returns null for an absent key, so a URL with only one token yields a pair
     * with one null.
     */
    private fun getAccessTokenFromUrl(uri: Uri?): Pair<String?, String?> {
        val accessToken: String? = uri?.getQueryParameter("access_token")
        val refreshToken: String? = uri?.getQueryParameter("refresh_token")
        return accessToken to refreshToken
    }

    private fun showPrivacyPolicyAndTermsConditionDialog(detail: PDPAResponse?, type: String) {
        // The dialog reports its choice as an action string: accepting either document is passed
        // to the view model, and declining the privacy notice clears the cluster URL, which leads
        // to the app restart.
        PDPADialog(type = type, pdpaResponse = detail, { action, _ ->
            when (action) {
                "ACTION_ACCEPT_PRIVACY_NOTICE" -> {
                    viewModel.acceptPrivacyPolicy()
                }

                "ACTION_ACCEPT_TERMS_CONDITION" -> {
                    viewModel.acceptTermsCondition()
                }

                "ACTION_DECLINE_PRIVACY_NOTICE" -> {
                    viewModel.clearClusterUrl()
                }

                "ACTION_DECLINE_TERMS_CONDITION" -> {
                    // Declining the terms shows a second warning, where only the cancel button
                    // clears the cluster URL.
                    DialogNewAlertCustom2(
                        textHeader = dict.getDict("warning"),
                        textDetail = dict.getDict("you_will_not_be_able_to_access_web_and_app"),
                        textCancel = dict.getDict("cancel"),
                        textConfirm = dict.getDict("confirm"),
                        clickListener = object : DialogNewAlertCustom2.ClickListener {
                            override fun onDialogAlertNewCancelButtonClicked() {
                                viewModel.clearClusterUrl()
                            }

                            override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {

                            }
                        }
                    ).show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
                }
            }
        }).show(supportFragmentManager, PDPADialog::class.java.name)
    }

    companion object {
        fun startActivity(activity: Activity) {
            // The calling activity is finished right after launching, so Back does not return to
            // it.
            activity.startActivity(Intent(activity, MultiTenantLoginActivity::class.java))
            activity.finish()
        }
    }
}
