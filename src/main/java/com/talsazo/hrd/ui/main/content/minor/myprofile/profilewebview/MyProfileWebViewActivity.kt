/*
 * Shows the user's profile page from the server inside a web view and keeps the stored profile in
 * step with it when the screen closes. initView clears cookies, web storage, cache, form data and
 * history, then loads the page with the access token sent as cookies, request headers and a query
 * parameter. If the page's history reaches a password-change success address, the stored session
 * is cleared and checkLogin runs. Pressing back first walks back through the web history. At the
 * first page it requests account details, and observer stores them, sets isSave and calls
 * onBackPressed again to close.
 */
package com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.webkit.CookieManager
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import app.config.ConfigStore
import app.content.ErrorHandler
import dictionary.Dictionary
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ActivityMyProfileWebviewBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.minor.myprofile.profilewebview.viewmodel.MyProfileWebViewViewModel
import com.talsazo.hrd.util.checkLogin
import com.google.firebase.messaging.FirebaseMessaging
import im.delight.android.webview.AdvancedWebView
import java.io.File
import java.net.URL
import logging2.Logger
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MyProfileWebViewActivity : BaseActivity<ActivityMyProfileWebviewBinding>(), AdvancedWebView.Listener {

    companion object{
        private const val IS_EDIT = "IS_EDIT"

        /**
         * When isEdit is true, "&type=edit" is added to the page URL built in initView.
         */
        fun startActivity(activity: Activity, isEdit : Boolean = false) {
            val intent = Intent(activity, MyProfileWebViewActivity::class.java)
            intent.putExtra(IS_EDIT, isEdit)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding(): ActivityMyProfileWebviewBinding {
        return ActivityMyProfileWebviewBinding.inflate(layoutInflater)
    }

    private val pref: ConfigStore by inject()
    private val dict: Dictionary by inject()
    private val serviceResult: ErrorHandler by inject()
    /**
     * Set only after account details arrive, so until then pressing back at the first page fetches
     * details instead of closing.
     */
    private var isSave = false
    private val viewModel: MyProfileWebViewViewModel by viewModel()

    // Deletes the files inside a directory tree (directories themselves are kept)
    private fun deleteFile(file: File) {
        if (file.exists()) {
            if (file.isDirectory) {
                // If listFiles returns null, nothing under this directory is deleted.
                file.listFiles()?.forEach { child ->
                    if (child.isDirectory) {
                        deleteFile(child)
                    } else {
                        child.delete()
                    }
                }
            } else {
                file.delete()
            }
        }
    }

    // Hides the access token carried in the page URL before it is logged
    private fun maskToken(url: String?): String? {
        // For example, "a?access_token=abc&lang=en" becomes "a?access_token=***&lang=en". A null
        // url stays null.
        return url?.replace(Regex("access_token=[^&]*"), "access_token=***")
    }

    override fun getViewModels(): List<BaseViewModel2>? {
        return listOf(viewModel)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        super.initView()

        // Shown until the first page finishes loading.
        dialogProgress.showDialog()

        binding.layoutToolBar.apply {

            setToolBar(
                toolBar,
                "",
                customTextView = tvTitle
            )
        }
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookies(null)
        cookieManager.setAcceptCookie(true)
        val url = getString(R.string.server_url)
        // The cookie is set for the host taken from server_url, so the server_url path plays no
        // part in it.
        cookieManager.setCookie(URL(url).host, String.format("sessionid=%s", pref.accessToken))
        cookieManager.setCookie(URL(url).host, String.format("csrftoken=%s", pref.getCSRFToken))

        val headers: MutableMap<String, String> = HashMap()
        headers["Authorization"] = "Bearer ${pref.accessToken}"
        headers["X-CSRFToken"] = pref.getCSRFToken

        var data = url
        // Each "api/" in server_url is replaced. For example, "host/api/" becomes
        // "host/profile/my-profile?is_app_webview=true&access_token=…&lang=…". A server_url
        // without "api/" is loaded unchanged.
        data = data.replace("api/", "profile/my-profile?is_app_webview=true" + "&access_token=${pref.accessToken}" + "&lang=${pref.profileLanguage}" + (if (intent.getBooleanExtra(IS_EDIT,false)) "&type=edit" else ""))

        // Clearing stored data here means each opening starts without pages or form values left
        // from an earlier session.
        WebStorage.getInstance().deleteAllData()
        binding.webView.clearCache(true)
        binding.webView.clearFormData()
        binding.webView.clearHistory()

        binding.webView.setListener(this, this)
        // The page may pick only image files for upload.
        binding.webView.setMixedContentAllowed(false)
        binding.webView.setUploadableFileTypes("image/*")
        binding.webView.loadUrl(data, headers)
        binding.webView.webViewClient = object : WebViewClient() {
            // This runs on each history update, including redirects, so a success page reached
            // through a redirect is still caught.
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                // After a password change the session is cleared and the user has to log in again
                if (url?.contains("account/reset-password/success") == true || url?.contains("account/changedpass") == true){

                    // Only files under http-cache are removed, and its folders stay.
                    deleteFile(File(cacheDir, "http-cache"))
                    FirebaseMessaging.getInstance().deleteToken()

                    pref.setAccessLogin(false)
                    pref.accessToken = ""
                    pref.refreshToken = ""
                    checkLogin(app = pref)
                }
                super.doUpdateVisitedHistory(view, url, isReload)
            }
        }
    }

    override fun observer() {
        super.observer()

        this.observe(viewModel.accountDetail){
            // A null result still sets isSave and closes the screen, but the stored profile is
            // left unchanged. Null fields are stored as empty strings.
            if (it != null){
                pref.profileImage = it.imageUrl ?: ""
                pref.profileFirstName = it.firstName ?: ""
                pref.profileLastName = it.lastName ?: ""
                pref.profileEmail = it.email ?: ""
                pref.profilePhone = it.phoneNumber ?: ""
            }
            isSave = true
            onBackPressed()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes results on so the web view can finish a file upload that the page started.
        binding.webView.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }else {
            if (isSave){
                dialogProgress.dismissDialog()
                super.onBackPressed()
            }else{
                dialogProgress.showDialog()
                // The reply comes back through accountDetail in observer, which calls
                // onBackPressed again with isSave set.
                viewModel.input.callAccountDetail(pref.userId)
            }
        }
    }

    override fun onDestroy() {
        // The web view is released before the base class finishes destroying the activity.
        binding.webView.onDestroy()
        super.onDestroy()
    }

    override fun onDownloadRequested(
        url: String?,
        suggestedFilename: String?,
        mimeType: String?,
        contentLength: Long,
        contentDisposition: String?,
        userAgent: String?
    ) {
        // Downloads are only logged, with the token masked, and no file is fetched.
        Logger.e("-----------onDownloadRequested ${maskToken(url)} ")
    }

    override fun onExternalPageRequest(url: String?) {
        Logger.e("-----------onExternalPageRequest ${maskToken(url)}")
    }

    override fun onPageError(errorCode: Int, description: String?, failingUrl: String?) {
        Logger.e("-----------onPageError $errorCode : $description [${maskToken(failingUrl)}]")
    }

    override fun onPageFinished(url: String?) {
        Logger.e("-----------onPageFinished ${maskToken(url)}")
        // Called for every finished page, so the dialog is also dismissed after each later
        // navigation.
        dialogProgress.dismissDialog()
    }

    override fun onPageStarted(url: String?, favicon: Bitmap?) {
        Logger.e("-----------onPageStarted ${maskToken(url)}")
    }

    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }
}
