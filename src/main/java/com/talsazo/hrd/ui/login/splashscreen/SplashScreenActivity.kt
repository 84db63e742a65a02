/*
 * Runs the app's launch screen. On creation it sets up error reporting and, when the network is
 * available, asks the presenter for the latest change and version, then routes the user to a login
 * screen, the main screen, a chat, a deep link or the domain picker. The activity is also the
 * presenter's view and the dialogs' click listener, so control goes from the activity to the
 * presenter, back into these callbacks, then to dialogs and their click handlers. The fields
 * deepLinkUri, version and the message group values are set early and read by later callbacks.
 */
package com.talsazo.hrd.ui.login.splashscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import app.config.ConfigStore
import facade.CommoFacade
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogRootCheckCustom
import com.talsazo.hrd.custom.dialog.custom.DialogSuccessCustom
import com.talsazo.hrd.custom.dialog.custom.DialogVersionCustom
import com.talsazo.hrd.data.model.response.success.version.Version
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySplashscreenBinding
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.ui.login.login.WebViewLoginActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.talsazo.hrd.util.checkLogin
import com.scottyab.rootbeer.RootBeer
import io.sentry.android.core.SentryAndroid
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.android.ext.android.inject

class SplashScreenActivity : BaseActivity<ActivitySplashscreenBinding>(),
    SplashScreenView, DialogVersionCustom.ClickListener, DialogSuccessCustom.ClickListener {

    @Inject
    lateinit var presenter: SplashScreenPresenter

    private val pref: ConfigStore by inject()
    /**
     * Created lazily, so the dialog is only built the first time showLoading or hideLoading runs.
     */
    private val loadingProgressBar: DialogProgressCustom by lazy {
        DialogProgressCustom(this)
    }
    private val mDataManager by lazy { dataManagerUtils.dataManager }
    /**
     * Set only in checkVersion. OK clicks on dialog types 2 and 4 read it, and reading it before
     * checkVersion runs throws UninitializedPropertyAccessException.
     */
    private lateinit var version: Version

    /**
     * Taken from the intent data in loadData or startCloudemy, replaced in handleAccessLogin for
     * SSO links, and read by startMainActivity, startLoginActivity and setIPAddress.
     */
    private var deepLinkUri: Uri? = null
    private val commoFacade: CommoFacade by inject()
    /**
     * Both values are set only for a "commo.message" push. startMainActivity opens the chat only
     * when both are non-null.
     */
    private var messageGroupId: Int? = null
    private var messageGroupType: Int? = null

    override fun getViewBinding() = ActivitySplashscreenBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection must come before attachView, because the lateinit presenter throws if it is
        // read before it is assigned.
        activityComponent().inject(this)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )

        presenter.attachView(this)
        onCreateSetup()
    }

    /**
     * For an SSO validate link, clears the stored login flag and tokens, sends the link's token
     * (empty if absent) for validation, then swaps deepLinkUri for the redirect target. Any other
     * link checks access with the current jwt field.
     */
    private fun handleAccessLogin() {
        // The match is exact, trailing slash included, so "/account/sso/validate" without the
        // slash takes the else branch.
        if (deepLinkUri?.path == "/account/sso/validate/") {
            mDataManager.saveAccessLogin(false)
            mDataManager.saveAccessAndRefreshToken(null)
            val token = this.deepLinkUri?.getQueryParameter("token") ?: ""
            presenter.callLoginValidateSSO(token)
            val redirectPath = intent.data?.getQueryParameter("redirect_path")
            // This is replaced after the validate call is made, so a later startMainActivity opens
            // the redirect target instead of the SSO link.
            this.deepLinkUri =
                Uri.parse(presenter.createPartDeeplink(getString(R.string.burger_query_sharing_ssokey) + redirectPath))
        } else {
            presenter.checkAccessLogin(jwt)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    companion object {

        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, SplashScreenActivity::class.java))
        }

        const val FORM_UPDATE_VERSION_LINK = "FORM_UPDATE_VERSION_LINK"
    }

    override fun updateApp(isUpdate: Boolean) {
        // Runs on the main dispatcher because it shows a fragment dialog, and lifecycleScope
        // cancels it if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.Main) {
            if (isUpdate) {
                DialogVersionCustom(5, this@SplashScreenActivity).show(
                    supportFragmentManager,
                    DialogVersionCustom::class.java.name
                )
            } else {
                startCloudemy()
            }
        }

    }

    internal fun startCloudemy() {
        deepLinkUri = intent.data
        var domain = ""
        // A stored cluster URL wins. Otherwise the data manager's cluster domain is used.
        domain = if (pref.clusterUrl.isNotEmpty()) {
            pref.clusterUrl
        } else {
            dataManagerUtils.dataManager.getClusterDomain("")
        }

        // The branches are tried in order. With a domain and either token, the user is marked
        // logged in and goes straight to the main screen if either last-update value is non-empty.
        // Otherwise the latest change is requested again.
        if (domain.isNotEmpty() && (pref.accessToken.isNotEmpty() || pref.refreshToken.isNotEmpty())) {
            mDataManager.saveAccessLogin(true)
            if (mDataManager.lastUpdateDict.isNotEmpty() || mDataManager.lastUpdateConfig.isNotEmpty()) {
                startMainActivity()
            } else {
                presenter.checkLatestChangeUpdate("5.1.139")
            }
        } else if (deepLinkUri != null && deepLinkUri.toString().contains("com.talsazo.litepackage5")) {
            //Check deeplink domain
            presenter.callIsCenterAppSupportDomain(deepLinkUri?.host.toString()) { isSupport ->
                if (isSupport) {
                    WebViewLoginActivity.startActivity(this, deepLinkUri.toString(), true)
                    presenter.checkLatestChangeUpdate("5.1.139")
                } else {
                    showError(Throwable("Sorry, This URL is invalid. Please try again."))
                }
            }

        } else if (domain.isNotEmpty() && pref.accessToken.isEmpty()) {
            // Reached when there is a domain but no access or refresh token, since any token would
            // take the first branch. removeSuffix trims only an exact ending, so "host/api/"
            // becomes "host" and "host/api" stays unchanged.
            presenter.callConfig("5.1.139", domain.removeSuffix("/api/"))
        } else {
            // Reached only when the domain is empty, so the data manager is asked again. If it is
            // still empty, the domain picker opens after one second and this screen finishes.
            if (dataManagerUtils.dataManager.getClusterDomain("")
                    .isEmpty()
            ) {
                Handler().postDelayed({
                    CloudemyActivity.startActivity(this)
                    finish()
                }, 1000)
                return
            }
            // On return from the domain picker, the image is hidden and the spinner is shown
            // before setup and loading run again.
            if (intent.getBooleanExtra("EXTR_IS_AFTER_CLOUDEMY_ACTIVITY", false)
            ) {
                binding.imgSplashScreen.visibility = View.GONE
                binding.progressBar.visibility = View.VISIBLE
            }
            onCreateSetup()
        }
    }

    private fun onCreateSetup() {
        // Reporting starts before loadData so errors in the version check are captured. This runs
        // on every onCreateSetup call, including the one at the end of startCloudemy.
        SentryAndroid.init(this) {
            it.dsn =
                "https://PUBLIC_KEY@o0.ingest.sentry.io/PROJECT_ID"
        }
        loadData()
    }

    override fun checkVersion(version: Version) {
        this.version = version
        val rootBeer = RootBeer(this)
        // When root detection is on and the device is rooted, the root dialog is shown and no
        // login or version dialog follows.
        if (mDataManager.rootDetect && rootBeer.isRooted) {
            DialogRootCheckCustom().show(
                supportFragmentManager,
                DialogRootCheckCustom::class.java.name
            )

        } else {
            // Action 1 shows dialog type 1 without a link and type 2 with one. Action 2 shows type
            // 3 or type 4 the same way. Any other value does nothing.
            when (version.action) {
                0 -> handleAccessLogin()
                1 -> {
                    if (version.link.isEmpty()) {
                        DialogVersionCustom(1, this).show(
                            supportFragmentManager,
                            DialogVersionCustom::class.java.name
                        )
                    } else {
                        DialogVersionCustom(2, this).show(
                            supportFragmentManager,
                            DialogVersionCustom::class.java.name
                        )
                    }
                }
                2 -> {
                    if (version.link.isEmpty()) {
                        DialogVersionCustom(3, this).show(
                            supportFragmentManager,
                            DialogVersionCustom::class.java.name
                        )
                    } else {
                        DialogVersionCustom(4, this).show(
                            supportFragmentManager,
                            DialogVersionCustom::class.java.name
                        )
                    }
                }
                else -> {
                }
            }
        }

    }

    /**
     * Only types 1 and 2 (through cancel) lead on to login. Types 3 and 4 either finish or open
     * the version link, so action 2 never continues into the app.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        when (type) {
            1 -> handleAccessLogin()
            2 -> presenter.openUrlVersionLink(version.link)
            3 -> finish()
            4 -> presenter.openUrlVersionLink(version.link)
            5 -> {
                val text: String = getString(R.string.com_unity3d_player_openlink)
                // The package name fills the first placeholder of the resource text.
                val resultText = String.format(text, "$packageName")
                openUpdateVersionLink(resultText)
            }
        }
    }

    override fun onDialogCancelButtonClicked(type: Int) {
        when (type) {
            2 -> handleAccessLogin()
            4 -> finish()
        }
    }

    override fun onDialogSuccessSubmitButtonClicked() {
        // The retry dialog reruns loadData, which repeats the network check and the version
        // request.
        loadData()
    }

    override fun openUpdateVersionLink(url: String) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        // Marks the outgoing view intent. loadData skips reading push and deep-link extras when
        // its own intent carries this flag.
        viewIntent.putExtra(FORM_UPDATE_VERSION_LINK, true)
        viewIntent.data = Uri.parse(url)
        startActivity(viewIntent)
        finish()
    }

    private var jwt: String? = null

    /**
     * A "code" extra means the launch came from a push, and without one the intent data becomes
     * the deep link. The version check runs only when NetWorkUtils reports a connection; otherwise
     * nothing further happens here.
     */
    override fun loadData() {
        if(!intent.getBooleanExtra(
                FORM_UPDATE_VERSION_LINK,
                false
            )){
                if(intent.hasExtra("code")) {
                    if (intent.getStringExtra("code") == "commo.message"){
                        // The push's data come as text extras. A missing id becomes -1, which is
                        // still non-null, so the chat branch can run.
                        messageGroupId = intent.getStringExtra("message_group_id")?.toIntOrNull() ?: -1
                        // No default is used here, so a missing or non-numeric type leaves it null
                        // and the chat is not opened.
                        messageGroupType = intent.getStringExtra("message_group_type")?.toIntOrNull()
                    }
                }else{
                    deepLinkUri = intent.data
                }
        }
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            presenter.checkLatestChangeUpdate("5.1.139")
        }
    }

    override fun bindUI() {

    }

    override fun callDictJWT() {
        presenter.callDictJWT()
    }

    override fun startMainActivity() {
        // Priority: chat from a push, then the deep link handled by DeepLinkHelper (this screen is
        // not finished), then the main screen.
        if (messageGroupType != null && messageGroupId != null){
            commoFacade.openChat(this, messageGroupType, messageGroupId)
            finish()
        }else{
            when {
                deepLinkUri != null -> {
                    DeepLinkHelper(this, pref.isShowQrAssessmentClass).execute(
                        this,
                        deepLinkUri!!
                    )
                }
                else -> {
                    MainActivity.startActivity(this)
                    finish()
                }
            }
        }
    }

    override fun startLoginWebView(existingDomain: String) {
        // The path is appended as is, so domain "host" gives
        // "host/account/login?next=/?is_login_app=true".
        WebViewLoginActivity.startActivity(
            this,
            "$existingDomain/account/login?next=/?is_login_app=true",
            false
        )
    }

    override fun startLoginActivity(errorMessage: String?) {
        checkLogin(mDataManager, deepLinkUri.toString(), errorMessage)
    }

    /**
     * Walks every interface and address and keeps the last non-loopback IPv4 address found. If
     * none is found or a SocketException occurs, an empty string is sent.
     */
    override fun setIPAddress() {
        var ipAddress: String = ""
        try {
            val interfaces: Enumeration<NetworkInterface> =
                NetworkInterface.getNetworkInterfaces()
            while (interfaces.hasMoreElements()) {
                val networkInterface: NetworkInterface = interfaces.nextElement()
                val addresses: Enumeration<InetAddress> = networkInterface.getInetAddresses()
                while (addresses.hasMoreElements()) {
                    val address: InetAddress = addresses.nextElement()
                    if (!address.isLoopbackAddress) {
                        if (address is Inet4Address) {
                            ipAddress = address.getHostAddress()
                        }
                    }
                }
            }
        } catch (ex: SocketException) {
            ex.printStackTrace()
        }
        //Call analytic api
        presenter.callAnalyticSession(ipAddress, deepLinkUri?.toString())
    }

    override fun showError(error: Throwable) {
        // A throwable without a message logs the text "null".
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        loadingProgressBar.showDialog()
    }

    override fun hideLoading() {
        loadingProgressBar.dismissDialog()
    }

    override fun showTryAgainDialog() {
        // Type 1 with this activity as listener, so a submit comes back to
        // onDialogSuccessSubmitButtonClicked.
        DialogSuccessCustom(1, this).show(
            supportFragmentManager,
            DialogSuccessCustom::class.java.name
        )
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
