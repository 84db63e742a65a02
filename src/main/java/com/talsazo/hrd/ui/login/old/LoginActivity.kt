/*
 * Shows a login screen whose colours, texts and visible sign-in options all come from values held
 * by DataManager, and then runs one of several sign-in flows: username and password, QR code,
 * Facebook, Google, MSAL, or a web view that returns a token. The code from getLoginType decides
 * whether the username/password form appears and which flow the login button starts. Each external
 * launcher records clickedLoginType before it opens its screen, and onActivityResult routes the
 * returned token by that field to callLogin or to the presenter. The presenter reports back
 * through the view methods (loading, errors, PDPA dialog, startMainActivity), and
 * isClickedButtonLogin blocks repeated taps while an external flow is running.
 */
package com.talsazo.hrd.ui.login.old

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.BaseApplication
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogNewAlertCustom2
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogRequestNotSuccessCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.MsalRequest
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLoginOldBinding
import com.talsazo.hrd.extension.makeLinks
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setImageCenterCropLoginBackground
import com.talsazo.hrd.extension.setImageCenterCropLoginBackgroundWithRadius
import com.talsazo.hrd.extension.setImageFitCenter
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.helper.DeepLinkHelper
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.ui.forgot.ForceEmailActivity
import com.talsazo.hrd.ui.login.old.register.RegisterActivity
import com.talsazo.hrd.ui.main.MainActivity
import com.talsazo.hrd.ui.main.cloudemy.CloudemyActivity
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.ui.main.content.minor.pdpa.ui.PDPADialog
import com.talsazo.hrd.ui.main.qrcode.QRCodeActivity
import com.talsazo.hrd.ui.main.webview.WebviewActivity
import com.talsazo.hrd.util.NetWorkUtils
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.gson.Gson
import com.microsoft.aad.adal.AuthenticationContext
import com.microsoft.identity.client.AcquireTokenParameters
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.IPublicClientApplication
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.Prompt
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalException
import dictionary.Dictionary
import logging2.Logger
import org.koin.android.ext.android.inject
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.charset.StandardCharsets
import javax.inject.Inject

/**
 * Serves as the view for both LoginPresenter and LoginSCGAuthPresenter, which are attached in
 * onCreate and detached in onDestroy. It also listens to the terms-decline confirmation dialog
 * that setDialogPDPA opens.
 */
class LoginActivity :
    BaseActivity<ActivityLoginOldBinding>(),
    LoginView,
    LoginSCGView,
    DialogNewAlertCustom2.ClickListener {
    override fun getViewBinding() = ActivityLoginOldBinding.inflate(layoutInflater)

    /**
     * Filled by activityComponent().inject in onCreate. Because the field is lateinit, any use
     * before that call throws.
     */
    @Inject
    lateinit var presenter: LoginPresenter
    /**
     * Resolved on first access and reused afterwards, so every DataManager read in this screen
     * goes to the same instance.
     */
    private val dataManager: DataManager by lazy { dataManagerUtils.getDataManager() }
    /**
     * Created in setProgressDialog during bindUI. A showLoading or hideLoading call that arrives
     * before bindUI would find it uninitialized.
     */
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    /**
     * Assigned only when the Google button is tapped. handleSignInResult uses it, and that method
     * is reached only through the Google branch that the same tap selects.
     */
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Injected through Koin and used only for the texts of the terms-decline dialog. The rest of
     * the screen translates its texts through dataManager.getDict.
     */
    val dict: Dictionary by inject()
    /**
     * Starts as true. bindUI calls setOnUpdatePasswordField once, which masks the password and
     * flips this flag to false, so the password field opens hidden.
     */
    private var isShowPassword = true
    /**
     * Passed as the remember flag to each public-key login call in callLogin.
     */
    private var isRemember = true
    /**
     * Read from the launch extras. When true, it forces the username/password form, forces the
     * "login" button label and hides the Talsazo button.
     */
    private var isFromTalsazoLoginButton = false
    /**
     * Set to true when the login button starts an external flow, and checked so a second tap
     * starts nothing. It is cleared by hideLoading, startMainActivity, the MSAL cancel and error
     * callbacks, the token branches of onActivityResult, and by startLoginAWS or startLoginAzure
     * when they cannot start.
     */
    private var isClickedButtonLogin = false
    /**
     * Holds one of the LOGIN_TYPE_* strings. It stays empty until a launcher sets it, and while it
     * is empty onActivityResult matches no branch, so any result is dropped.
     */
    private var clickedLoginType = ""
    /**
     * A new instance is created on every Facebook tap, before the Facebook branch of
     * onActivityResult can be reached.
     */
    private lateinit var mCallbackManager: CallbackManager
    /**
     * Set with getInt, which gives 0 when the extra is absent. Only the value 1 has an effect:
     * fromSuperAdmin then opens the QR scanner at once.
     */
    private var fromSAdmin = 0
    /**
     * Set only for a deep link that is non-empty and not the literal text "null".
     * startMainActivity opens it in preference to the stored dynamic link.
     */
    private var deepLinkUri: Uri? = null

    /**
     * ADAL context, built on the first Azure result by initAuthenticationContext and reused for
     * every later Azure result.
     */
    private var mAuthContext: AuthenticationContext? = null

    /**
     * Injected in the same inject call as presenter. It starts the web flows for both the SCG code
     * and the LSP button.
     */
    @Inject
    lateinit var loginSCGAuthPresenter: LoginSCGAuthPresenter

    /**
     * At most one PDPA dialog is kept. setDialogPDPA dismisses the previous dialog before it
     * replaces it.
     */
    private var pdpaDialog: PDPADialog? = null

    // MSAL
    private var mSingleAccountApp: ISingleAccountPublicClientApplication? = null

    /**
     * These string types are the values of clickedLoginType and callLogin. They are separate
     * from the numeric codes returned by getLoginType.
     */
    companion object {
        /**
         * These keys are shared by both startActivity overloads and getIntentExtras.
         * EXTRAS_FROM_SUPER_ADMIN carries an Int, EXTRAS_FROM_TALSAZO_LOGIN a Boolean, and the
         * other two a String.
         */
        const val EXTRAS_URI_DEEP_LINK = "EXTRAS_URI_DEEP_LINK"
        const val EXTRAS_FROM_TALSAZO_LOGIN = "EXTRAS_FROM_TALSAZO_LOGIN"
        const val EXTRAS_FROM_SUPER_ADMIN = "superduperadmin"
        const val EXTRAS_ERROR_MESSAGE = "EXTRAS_ERROR_MESSAGE"

        // LOGIN BACKEND
        const val STROKE_LOGIN_LOCAL_BUTTON = 2
        const val LOGIN_TYPE_FACEBOOK = "facebook"
        const val LOGIN_TYPE_GOOGLE = "google"
        const val LOGIN_TYPE_QR = "qr"
        const val LOGIN_TYPE_DEFAULT = "default"
        const val LOGIN_TYPE_AZURE = "azure"
        const val LOGIN_TYPE_SAML = "saml"
        const val LOGIN_TYPE_OAUTH = "oauth"
        const val LOGIN_TYPE_AWS_COGNITO = "aws_cognito"
        /**
         * The SCG login code and the LSP button both set this type, so both flows return through
         * the same onActivityResult branch and reach presenter.callLoginWithSCG.
         */
        const val LOGIN_TYPE_SCG = "scg"
        /**
         * CMU shares the presenter call of SCG inside callLogin (callLoginSsoAuthenticate), but it
         * has its own result branch.
         */
        const val LOGIN_TYPE_CMU = "cmu"
        /**
         * Set for code "14", whose button label is login_with_adfs_saml. It shares one
         * onActivityResult branch with LOGIN_TYPE_SAML, and that branch decodes a Base64 JSON
         * response.
         */
        const val LOGIN_TYPE_SSO = "sso"

        /**
         * Every argument is written as an extra even when it is null. getIntentExtras treats a
         * null, empty or "null" deep link as absent, and shows the error block only for a non-null
         * error message.
         */
        fun startActivity(
            activity: Activity,
            deepLinkUri: String? = null,
            errorMessage: String? = null,
            isFromTalsazoLoginButton: Boolean? = false,
        ) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(EXTRAS_URI_DEEP_LINK, deepLinkUri)
            intent.putExtra(EXTRAS_ERROR_MESSAGE, errorMessage)
            intent.putExtra(EXTRAS_FROM_TALSAZO_LOGIN, isFromTalsazoLoginButton)
            // CLEAR_TASK together with NEW_TASK drops every activity in the task, so the new login
            // screen is the only one left. The Talsazo button relies on this to replace the
            // current instance.
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }

        /**
         * Carries only the super-admin value. The deep link, error message and Talsazo flag are
         * missing, so they read back as null and false.
         */
        fun startActivity(
            activity: Activity,
            fromSAdmin: Int,
        ) {
            val intent = Intent(activity, LoginActivity::class.java)
            intent.putExtra(EXTRAS_FROM_SUPER_ADMIN, fromSAdmin)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(intent)
        }
    }

    /**
     * Order matters here. Extras are read before bindUI because isFromTalsazoLoginButton changes
     * isLoginDefault. fromSuperAdmin runs last because it clicks layoutQrcode, and that listener
     * is only attached in bindUI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before attachView, because both presenters are lateinit fields filled
        // by this call.
        activityComponent().inject(this)
        presenter.attachView(this)
        loginSCGAuthPresenter.attachView(this)
        getIntentExtras()
        bindUI()
        checkMaintenance()
        fromSuperAdmin()
    }

    /**
     * Left empty; this screen reads everything it shows from DataManager during bindUI.
     */
    override fun loadData() {}

    /**
     * Colours are applied before texts and visibility. In form mode, the watchers keep btnLogin
     * disabled until both fields hold text; in the external modes no watcher is attached, so the
     * button's enabled state is left as the layout sets it.
     */
    override fun bindUI() {
        setViewColor()
        setProgressDialog()
        setEnableLayoutUsernamePassword()
        setEnableForgotPassword()
        setEnableOtherLoginAndRegister()
        setBackgroundImage()
        setLogoImage()
        setDict()
        setTextViewFooter()
        setTextViewVersion()
        // isLoginDefault is evaluated after getIntentExtras, so a screen opened from the Talsazo
        // button attaches the watchers whatever the login code is.
        if (isLoginDefault()) {
            setTextWatcherUsername()
            setTextWatcherPassword()
            setEnableBtnLogin()
        }
        setOnClickBtnShowPassword()
        setOnClickBtnForgotPassword()
        setOnClickBtnLogin()
        // Called once here to apply the starting state. With isShowPassword true, this call masks
        // the password and sets the flag to false.
        setOnUpdatePasswordField()
    }

    /**
     * Returns the bundle it read, or null when the intent carries none; in that case every field
     * keeps its default.
     */
    fun getIntentExtras(): Bundle? {
        val binding = getBinding()
        val extras = intent.extras
        if (extras != null) {
            fromSAdmin = extras.getInt(EXTRAS_FROM_SUPER_ADMIN)
            isFromTalsazoLoginButton = extras.getBoolean(EXTRAS_FROM_TALSAZO_LOGIN)
            val deepLink = extras.getString(EXTRAS_URI_DEEP_LINK)
            // The literal text "null" is rejected as well. An extra that reads "null" leaves
            // deepLinkUri null, so startMainActivity falls back to the dynamic link or to the main
            // screen.
            if (!deepLink.isNullOrEmpty() && extras.getString(EXTRAS_URI_DEEP_LINK) != "null") {
                deepLinkUri = Uri.parse(extras.getString(EXTRAS_URI_DEEP_LINK))
            }
            val errorMessage = extras.getString(EXTRAS_ERROR_MESSAGE)
            // The message is a dictionary key and is translated through getDict. It is shown in
            // the form error block while the layout is still being set up.
            if (errorMessage != null) {
                binding.layoutError.visibility = View.VISIBLE
                binding.tvError.text = dataManager.getDict(errorMessage)
            }
            return extras
        }
        return null
    }

    /**
     * callOnClick runs the listener that bindUI attached to layoutQrcode even when that view is
     * hidden because loginQr is false. The listener sets the QR type and launches the scanner with
     * request code 889.
     */
    private fun fromSuperAdmin() {
        val binding = getBinding()
        if (fromSAdmin == 1) binding.layoutQrcode.callOnClick()
    }

    /**
     * When the stored maintenance flag is set, this shows the request-failure dialog with code
     * 998. The screen behind it is still fully built and active.
     */
    private fun checkMaintenance() {
        if (dataManager.isMaintenance) {
            val dialog = DialogRequestNotSuccessCustom(this, dataManager)
            dialog.showDialog(998)
        }
    }

    /**
     * The mobile setting wins unless it is "-1". For example, loginMobile "-1" with loginBackend
     * "4" gives "4", while loginMobile "10" gives "10" whatever the backend value is.
     */
    private fun getLoginType(): String {
        var loginType = dataManager.loginMobile
        if (loginType == "-1") {
            loginType = dataManager.loginBackend
        }
        return loginType
    }

    /**
     * The scope and the login hint come from string resources. A non-empty hint is added as an
     * extra scope and forces Prompt.LOGIN; an empty hint falls back to SELECT_ACCOUNT.
     */
    private fun generateAcquireTokenParameters(): AcquireTokenParameters {
        val scopes = mutableListOf(getString(R.string.azure_scope))
        val loginHint = getString(R.string.azure_login_hint)

        // build AcquireTokenParameters
        val acquireTokenParametersBuilder = AcquireTokenParameters.Builder()
        acquireTokenParametersBuilder.withScopes(scopes)
        // Either way, the flow starts from this activity and reports to authenticationCallback.
        if (loginHint.isNotEmpty()) {
            acquireTokenParametersBuilder.withOtherScopesToAuthorize(mutableListOf(loginHint))
            acquireTokenParametersBuilder.withPrompt(Prompt.LOGIN)
        } else {
            acquireTokenParametersBuilder.withPrompt(Prompt.SELECT_ACCOUNT)
        }
        acquireTokenParametersBuilder.startAuthorizationFromActivity(this)
        acquireTokenParametersBuilder.withCallback(authenticationCallback)

        return acquireTokenParametersBuilder.build()
    }

    /**
     * Receives the result of acquireToken. Cancel and error clear the tap guard on the UI thread,
     * while success hands off to the presenter, whose hideLoading or startMainActivity later
     * clears the guard.
     */
    private val authenticationCallback = object : AuthenticationCallback {
        override fun onCancel() {
            Logger.logD("signInMsal cancel")
            runOnUiThread { isClickedButtonLogin = false }
        }

        // A null result makes no presenter call and does not sign the account out.
        override fun onSuccess(result: IAuthenticationResult?) {
            Logger.logD("signInMsal success")
            result?.let {
                presenter.callLoginAzure(it.accessToken)
                // Signs out straight after handing the token to the presenter, so the
                // single-account app holds no account between logins.
                singOutMsal()
            }
        }

        // Shows the MSAL message in a toast rather than in the error area below the form.
        override fun onError(exception: MsalException?) {
            Logger.logD("signInMsal error : ${exception?.message} ${exception?.errorCode}")
            toast("Signing error : ${exception?.message}")
            runOnUiThread {
                isClickedButtonLogin = false
            }
        }
    }

    /**
     * On the first pass mSingleAccountApp is null, so the call goes to startLoginAzure, which
     * writes the config and calls initMsal. initMsal's onCreated stores the app and calls this
     * method again, and this time acquireToken runs.
     */
    fun signInMsal() {
        if (mSingleAccountApp == null) {
            startLoginAzure()
        } else {
            val acquireTokenParameters = generateAcquireTokenParameters()
            mSingleAccountApp!!.acquireToken(acquireTokenParameters)
        }
    }

    /**
     * Expects mSingleAccountApp to be set. Its only caller is onSuccess, which follows an
     * acquireToken call on that same app.
     */
    fun singOutMsal() {
        mSingleAccountApp!!.signOut(LoginActivitySignOutCallback())
    }

    /**
     * The authority is the resource URL followed directly by the tenant, so a URL ending in "/"
     * plus tenant "abc" gives ".../abc". The context is built with authority validation turned
     * off.
     */
    private fun initAuthenticationContext() {
        val url = getString(R.string.azure_authority_url)
        val configLoginCustomData =
            dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType

        // String interpolation turns a missing config object into the text "null" rather than
        // failing.
        val authority = url + configLoginCustomData?.tenant
        mAuthContext = AuthenticationContext(applicationContext, authority, false)
    }

    /**
     * callLogin checks codes "4" and "8" before it calls this method, so only "5" and "6" reach
     * callPublicKeyAuthLogin through it.
     */
    private fun isLoginAuth(): Boolean {
        return when (getLoginType()) {
            "4", "5", "6", "8" -> true
            else -> false
        }
    }

    /**
     * The Talsazo local button always forces the username/password form. Codes 10, 12, 13, 3, 1,
     * 14 and 7 use external flows, and every other code, including unknown ones, gets the form.
     */
    private fun isLoginDefault(): Boolean {
        if (isFromTalsazoLoginButton) {
            return true
        }
        return when (getLoginType()) {
            "10", "12", "13", "3", "1", "14", "7" -> {
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Clears only the error area used outside form mode. The AWS result branch calls it before it
     * sends a token.
     */
    private fun resetErrorUsernameAndPassword() {
        val binding = getBinding()
        binding.layoutErrorAzure.visibility = View.GONE
        binding.tvErrorAzure.text = ""
    }

    /**
     * The form background layer is shown only when an image is configured; otherwise it is hidden
     * so the full-screen background shows through.
     */
    private fun setBackgroundImage() {
        val binding = getBinding()
        binding.layoutBG.setImageCenterCropLoginBackground(dataManager.loginBackground)
        // An empty value hides the layer.
        if (dataManager.loginFormBackground.isNotEmpty()) {
            binding.layoutBGForm.visibility = View.VISIBLE
            binding.layoutBGForm.setImageCenterCropLoginBackgroundWithRadius(dataManager.loginFormBackground)
        } else {
            binding.layoutBGForm.visibility = View.GONE
        }
    }

    private fun setLogoImage() {
        val binding = getBinding()
        binding.imgLogo.setImageFitCenter(dataManager.loginLogo)
    }

    /**
     * Every visible label is a dictionary lookup. The title is made visible only when loginTitle
     * is non-empty and otherwise keeps its layout visibility.
     */
    private fun setDict() {
        val binding = getBinding()
        if (dataManager.loginTitle.isNotEmpty()) {
            binding.tvTitle.visibility = View.VISIBLE
            binding.tvTitle.text = dataManager.loginTitle
        }
        // The username hint comes from a configurable dictionary key rather than a fixed one.
        binding.edtUsername.hint = dataManager.getDict(dataManager.accountLoginKey)
        binding.edtPassword.hint = dataManager.getDict("password")
        // The OR keeps the existing paint flags and adds the underline.
        binding.btnForgotPassword.let {
            it.text = dataManager.getDict("forgot_password")
            it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        // The login button label follows the login type, but a screen opened from the Talsazo
        // button always says "login".
        val textLogin = if (isFromTalsazoLoginButton) {
            dataManager.getDict("login")
        } else {
            when (getLoginType()) {
                "3" -> dataManager.getDict("login_with_microsoft")
                "1" -> dataManager.getDict("login_with_azure")
                "10" -> dataManager.getDict("login_with_sso")
                "13" -> dataManager.getDict("login_with_aws")
                "14" -> dataManager.getDict("login_with_adfs_saml")
                else -> dataManager.getDict("login")
            }
        }
        binding.btnLogin.text = textLogin

        binding.tvTalsazo.text = dataManager.getDict("login_local")
        if (dataManager.configLoginLocalButtonTextColor.isNotBlank()) {
            binding.tvTalsazo.setTextColorExt(dataManager.configLoginLocalButtonTextColor)
        }

        binding.btnRegister.let {
            // The two phrases are joined with two spaces. makeLinks then turns the register_here
            // part into a link that runs setRegisterActivity.
            it.text = String.format(
                "%s  %s",
                dataManager.getDict("dont_have_account"),
                dataManager.getDict("register_here"),
            )
            it.setTextColorExt(dataManager.loginTextColor)
            // Color.parseColor throws IllegalArgumentException if loginButtonColor is not a colour
            // string it can parse.
            it.setLinkTextColor(Color.parseColor(dataManager.loginButtonColor))
            it.makeLinks(
                Pair(
                    dataManager.getDict("register_here"),
                    View.OnClickListener {
                        setRegisterActivity()
                    },
                ),
            )
        }
        binding.tvCredit.text = dataManager.getDict("powered_by")
        binding.tvQrcode.text = dataManager.getDict("login_with_qrcode")
        binding.tvFacebook.text = dataManager.getDict("login_with_facebook")
        binding.tvGoogle.text = dataManager.getDict("login_with_google")
        binding.tvLSP.text = dataManager.getDict("login_with_lsp")
    }

    fun formatVersion(version: String): String {
        val list = version.split(".")
        if (list.size == 3) {
            return "${list[0]} (${list[1]}.${list[2]})"
        }
        return version
    }

    /**
     * Produces a label of the form "<current_version> : 5 (1.139)" from the fixed version string.
     */
    private fun setTextViewVersion() {
        val verName = "5.1.139"
        getBinding().tvVersion.text = String.format(
            "%s : %s",
            dataManager.getDict("current_version"),
            formatVersion(verName),
        )
    }

    /**
     * tvFooter is a WebView. The footer HTML is prefixed with a style block that loads the bundled
     * font, centres the text at 14px and colours it with loginTextColor.
     */
    private fun setTextViewFooter() {
        val binding = getBinding()
        if (dataManager.loginFooter.isEmpty()) {
            binding.tvFooter.visibility = View.GONE
        } else {
            binding.tvFooter?.setBackgroundColor(Color.TRANSPARENT)
            // JavaScript is turned on for whatever HTML loginFooter contains.
            binding.tvFooter?.settings?.javaScriptEnabled = true
            val textColor =
                "<style type=\"text/css\">@font-face {font-family: ibmplexsansmedium;src: url(\"file:///android_asset/IBMPlexSans-Medium.ttf\")} body{text-align:center;font-size:14px !important;font-family:ibmplexsansmedium;color:${dataManager.loginTextColor}}</style>"
            binding.tvFooter?.loadDataWithBaseURL(
                "",
                String.format(
                    "%s%s",
                    textColor,
                    dataManager.loginFooter,
                ),
                "text/html",
                "UTF-8",
                "",
            )
        }
    }

    /**
     * The button is enabled only when both fields hold text; a value of only spaces counts as
     * text.
     */
    private fun setEnableBtnLogin() {
        val binding = getBinding()
        binding.btnLogin.isEnabled = !(binding.edtUsername.text.isNullOrEmpty() || binding.edtPassword.text.isNullOrEmpty())
    }

    private fun setEnableOtherLoginAndRegister() {
        val binding = getBinding()
        // The "other login" section is shown when at least one alternative is enabled: Facebook,
        // Google, register, QR, Talsazo local or LSP.
        if (dataManager.isEnableFacebookAuthentication || dataManager.isEnableGoogleAuthentication || dataManager.isEnableRegister || dataManager.loginQr || dataManager.getMobileLoginTalsazoIsEnabled() ||
            dataManager.configLoginCustomData.configLoginCustomData10ValueType?.lsp_enable == true
        ) {
            binding.layoutOtherLogin.visibility = View.VISIBLE
        }
        if (dataManager.isEnableFacebookAuthentication) {
            binding.layoutFacebook.visibility = View.VISIBLE
        }
        if (dataManager.isEnableGoogleAuthentication) {
            binding.layoutGoogle.visibility = View.VISIBLE
        }
        if (dataManager.isEnableRegister) {
            binding.btnRegister.visibility = View.VISIBLE
        }
        if (dataManager.loginQr) {
            binding.layoutQrcode.visibility = View.VISIBLE
        }
        if (dataManager.isForgotPassword) {
            binding.btnForgotPassword.visibility = View.VISIBLE
        }
        // The Talsazo button is hidden on the screen it launches, so that screen cannot open
        // itself again.
        if (dataManager.getMobileLoginTalsazoIsEnabled() && !isFromTalsazoLoginButton) {
            binding.layoutTalsazo.visibility = View.VISIBLE
        }
        if (dataManager.configLoginCustomData.configLoginCustomData10ValueType?.lsp_enable == true) {
            binding.layoutLSP.visibility = View.VISIBLE
        }

        // A fresh callback manager is created and registered on every tap. The result then arrives
        // in onActivityResult, which passes it to this manager because clickedLoginType is now
        // facebook.
        binding.layoutFacebook.setOnClickListener {
            clickedLoginType = LOGIN_TYPE_FACEBOOK
            mCallbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().logInWithReadPermissions(this, listOf("email", "public_profile"))
            LoginManager.getInstance().registerCallback(mCallbackManager, LoginActivityFacebookCallback(this))
        }
        // Requesting an ID token with the client id from resources is what lets handleSignInResult
        // send account.idToken to the server.
        binding.layoutGoogle.setOnClickListener {
            clickedLoginType = LOGIN_TYPE_GOOGLE
            val gso: GoogleSignInOptions =
                GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                    .requestIdToken(resources.getString(R.string.id_token_client_id))
                    .requestEmail()
                    .build()
            mGoogleSignInClient = GoogleSignIn.getClient(this, gso)
            val signInIntent = mGoogleSignInClient.signInIntent
            // Request code 888 is the one the Google branch of onActivityResult checks.
            startActivityForResult(signInIntent, 888)
        }
        // The form is cleared before the scanner opens, so old input and errors are gone when the
        // user returns.
        binding.layoutQrcode.setOnClickListener {
            clearText()
            clickedLoginType = LOGIN_TYPE_QR
            QRCodeActivity.startActivityForResult(this, 889)
        }
        // This relaunches the screen with the same deep link and the Talsazo flag set. That forces
        // the username/password form and hides this button, and the task flags replace the current
        // instance.
        binding.layoutTalsazo.setOnClickListener {
            val deepLinkUri = this.intent?.extras?.getString(EXTRAS_URI_DEEP_LINK)
            LoginActivity.startActivity(this, deepLinkUri, null, true)
        }
        // Debounced, unlike the other buttons. It sets the SCG type, so the LSP result goes
        // through the SCG branch.
        binding.layoutLSP.setOnClickWithDebounce {
            clickedLoginType = LOGIN_TYPE_SCG
            loginSCGAuthPresenter.startLoginWebViewOfSCG(SCGLoginType.LSP)
        }
    }

    /**
     * Sets both states explicitly, so the button is hidden whenever forgot-password is off.
     */
    private fun setEnableForgotPassword() {
        val binding = getBinding()
        if (dataManager.isForgotPassword) {
            binding.btnForgotPassword.visibility = View.VISIBLE
        } else {
            binding.btnForgotPassword.visibility = View.GONE
        }
    }

    /**
     * In external modes the password block is removed, while the username field becomes INVISIBLE
     * and so still takes up its layout space.
     */
    private fun setEnableLayoutUsernamePassword() {
        val binding = getBinding()
        if (isLoginDefault()) {
            binding.layoutPassWord.visibility = View.VISIBLE
        } else {
            binding.layoutPassWord.visibility = View.GONE
            binding.tilUsername.visibility = View.INVISIBLE
        }
    }

    private fun setTextWatcherUsername() {
        val binding = getBinding()
        binding.edtUsername.setTextWatcherAfterTextChanged {
            setEnableBtnLogin()
        }
    }

    private fun setTextWatcherPassword() {
        val binding = getBinding()
        binding.edtPassword.setTextWatcherAfterTextChanged {
            setEnableBtnLogin()
        }
    }

    /**
     * Each call flips the state. When isShowPassword is true, the call masks the text, dims the
     * eye icon to half alpha and sets the flag false; otherwise it shows plain text at full alpha
     * and sets the flag true.
     */
    private fun setOnUpdatePasswordField() {
        val binding = getBinding()
        if (isShowPassword) {
            binding.edtPassword.transformationMethod = PasswordTransformationMethod()
            binding.btnShowPassword.alpha = 0.5f
            isShowPassword = false
        } else {
            binding.edtPassword.transformationMethod = null
            binding.btnShowPassword.alpha = 1.0f
            isShowPassword = true
        }
    }

    private fun setOnClickBtnShowPassword() {
        val binding = getBinding()
        binding.btnShowPassword.setOnClickListener {
            setOnUpdatePasswordField()
        }
    }

    private fun setOnClickBtnForgotPassword() {
        val binding = getBinding()
        binding.btnForgotPassword.setOnClickListener {
            startForgotPasswordActivity()
        }
    }

    /**
     * Form mode has no double-tap guard. Every code that isLoginDefault treats as external ("1",
     * "3", "7", "10", "12", "13", "14") has a branch here, so setting the guard is always followed
     * by a launch attempt.
     */
    private fun setOnClickBtnLogin() {
        val binding = getBinding()
        binding.btnLogin.setOnClickListener {
            if (isLoginDefault()) {
                clickedLoginType = LOGIN_TYPE_DEFAULT
                callLogin(LOGIN_TYPE_DEFAULT)
            } else {
                // The guard stays set until that flow finishes or fails, so further taps do
                // nothing.
                if (!isClickedButtonLogin) {
                    isClickedButtonLogin = true
                    when (getLoginType()) {
                        "1" -> {
                            clickedLoginType = LOGIN_TYPE_AZURE
                            startLoginAzure()
                        }
                        "3" -> {
                            clickedLoginType = LOGIN_TYPE_SAML
                            // Codes "3" and "7" share this launcher, and startLoginPtt branches on
                            // the code again to choose the SAML or the OAuth URL.
                            startLoginPtt()
                        }
                        "7" -> {
                            clickedLoginType = LOGIN_TYPE_OAUTH
                            startLoginPtt()
                        }
                        "10" -> {
                            clickedLoginType = LOGIN_TYPE_SCG
                            loginSCGAuthPresenter.startLoginWebViewOfSCG(SCGLoginType.SCG)
                        }
                        "12" -> {
                            clickedLoginType = LOGIN_TYPE_CMU
                            startLoginCMU()
                        }
                        "13" -> {
                            clickedLoginType = LOGIN_TYPE_AWS_COGNITO
                            startLoginAWS()
                        }
                        "14" -> {
                            clickedLoginType = LOGIN_TYPE_SSO
                            startLoginSSO()
                        }
                    }
                }
            }
        }
    }

    /**
     * Must run before any showLoading or hideLoading call; bindUI calls it second, before any
     * listener exists.
     */
    private fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showLoading() {
        mDialogProgressCustom.showDialog()
    }

    /**
     * Because hiding the loader clears the guard, every presenter request that ends re-enables the
     * external login button.
     */
    override fun hideLoading() {
        mDialogProgressCustom.dismissDialog()
        isClickedButtonLogin = false
    }

    /**
     * The HTTP-style response code is handed to ServiceResult together with the DataManager, which
     * chooses the alert to show.
     */
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(
            this,
            responseCode,
            dataManager,
        )
    }

    /**
     * The message is logged before ServiceResult handles the throwable.
     */
    override fun showError(error: Throwable) {
        Logger.logE(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * In form mode, emptying the fields fires the text watchers, which disable the login button
     * again.
     */
    private fun clearText() {
        val binding = getBinding()
        binding.edtUsername.requestFocus()
        binding.edtUsername.setText("")
        binding.edtPassword.setText("")
        binding.layoutError.visibility = View.GONE
    }

    override fun showErrorDialog(error: String) {
        toast(error)
    }

    /**
     * Checks loginBackend directly rather than getLoginType, so the mobile setting has no effect
     * here. Backend "7" opens the configured register URL in the web view, with an empty URL if
     * none is set.
     */
    private fun setRegisterActivity() {
        if (dataManager.loginBackend == "7") {
            val url = dataManager.registerRedirect.url.orEmpty()
            WebviewActivity.startActivity(this, url, 2)
        } else {
            startRegisterActivity()
        }
    }

    private fun startRegisterActivity() {
        RegisterActivity.startActivity(this)
    }

    /**
     * The previous dialog is dismissed and dropped before the new one is built. The callback maps
     * each action string to a presenter call, and actions it does not list do nothing.
     */
    override fun setDialogPDPA(
        pdpaResponse: PDPAResponse?,
        type: String,
    ) {
        pdpaDialog?.dismissDialog()
        pdpaDialog = null
        pdpaDialog = PDPADialog(type, pdpaResponse, sendResult = { action, _ ->
            when (action) {
                "ACTION_DECLINE_PRIVACY_NOTICE" -> {
                    // An empty stored access token means a plain logout; any other token uses the
                    // authenticated logout.
                    if (dataManager.accessToken == "") {
                        presenter.callLogout()
                    } else {
                        presenter.callLogoutAuth()
                    }
                }
                "ACTION_ACCEPT_TERMS_CONDITION" -> {
                    presenter.callCheckTermsAccept(true)
                }
                "ACTION_DECLINE_TERMS_CONDITION" -> {
                    // This activity is passed as the listener, so the dialog's cancel button
                    // reaches onDialogAlertNewCancelButtonClicked.
                    val dialog = DialogNewAlertCustom2(
                        dict.getDict("warning"),
                        dict.getDict("you_will_not_be_able_to_access_web_and_app"),
                        dict.getDict("cancel"),
                        dict.getDict("confirm"),
                        this,
                    )
                    dialog.show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
                }
                "ACTION_ACCEPT_PRIVACY_NOTICE" -> {
                    presenter.callCheckPrivacyNoticeAccept()
                }
            }
        })
        pdpaDialog?.show(supportFragmentManager, PDPADialog::class.java.name)
    }

    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
    }

    /**
     * Reached from the terms-decline dialog. It closes the PDPA dialog and reports the terms as
     * not accepted.
     */
    override fun onDialogAlertNewCancelButtonClicked() {
        pdpaDialog?.dismissDialog()
        presenter.callCheckTermsAccept(false)
    }

    /**
     * detail is a dictionary key. The text goes to the form error block in form mode and to the
     * Azure error block otherwise.
     */
    override fun showErrorUsernamePassword(detail: String) {
        val binding = getBinding()
        if (isLoginDefault()) {
            binding.layoutError.visibility = View.VISIBLE
            binding.tvError.text = dataManager.getDict(detail)
        } else {
            binding.layoutErrorAzure.visibility = View.VISIBLE
            binding.tvErrorAzure.text = dataManager.getDict(detail)
        }
    }

    /**
     * Uses the same split between the two error blocks as showErrorUsernamePassword, with the
     * error_inactive_user text.
     */
    override fun showErrorInactive() {
        val binding = getBinding()
        if (isLoginDefault()) {
            binding.layoutError.visibility = View.VISIBLE
            binding.tvError.let {
                it.text = dataManager.getDict("error_inactive_user")
            }
        } else {
            binding.layoutErrorAzure.visibility = View.VISIBLE
            binding.tvErrorAzure.let {
                it.text = dataManager.getDict("error_inactive_user")
            }
        }
    }

    override fun showErrorMissingField() {}

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are routed by clickedLoginType, not by requestCode, so every launcher must set
        // the type before it starts its screen. A result that arrives while a different type is
        // set goes to that type's branch.
        when (clickedLoginType) {
            LOGIN_TYPE_FACEBOOK -> {
                // Every result is handed to the Facebook SDK, which reports through the callback
                // registered when the button was tapped.
                mCallbackManager.onActivityResult(requestCode, resultCode, data)
            }
            LOGIN_TYPE_GOOGLE -> {
                // Only request code 888 is handled; other codes that arrive while Google is set
                // are ignored.
                if (requestCode == 888) {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(data)!!
                    handleSignInResult(task)
                }
            }
            LOGIN_TYPE_QR -> {
                // Needs both the scanner's request code and RESULT_OK. An empty or missing qrcode
                // extra is ignored.
                if (requestCode == 889 && resultCode == Activity.RESULT_OK) {
                    val qrCode = data?.getStringExtra("qrcode") ?: ""
                    if (qrCode.isNotEmpty()) {
                        callLogin(LOGIN_TYPE_QR, qrCode = qrCode)
                    }
                }
            }
            LOGIN_TYPE_AZURE -> {
                // The ADAL context is built the first time a result arrives under the Azure type,
                // then receives every such result.
                if (mAuthContext == null) {
                    initAuthenticationContext()
                }
                mAuthContext!!.onActivityResult(requestCode, resultCode, data)
            }
            LOGIN_TYPE_AWS_COGNITO -> {
                // The guard is cleared before the result code is checked, so a cancelled page also
                // re-enables the login button; the same holds for the SCG, OAuth, CMU and SSO/SAML
                // branches.
                isClickedButtonLogin = false
                if (resultCode == Activity.RESULT_OK) {
                    val token = data?.getStringExtra("token") ?: ""
                    if (token.isNotEmpty()) {
                        // Earlier Azure-area errors are cleared before the new attempt.
                        resetErrorUsernameAndPassword()
                        callLogin(
                            LOGIN_TYPE_AWS_COGNITO,
                            token,
                        )
                    } else {
                        // With no token, the page's errorDescription is shown as a dictionary key;
                        // if that is missing too, error_contact_admin is shown.
                        val error = data?.getStringExtra("errorDescription") ?: ""
                        if (error.isNotEmpty()) {
                            showErrorUsernamePassword(error)
                        } else {
                            showErrorUsernamePassword("error_contact_admin")
                        }
                    }
                }
            }
            LOGIN_TYPE_SCG -> {
                isClickedButtonLogin = false
                if (resultCode == Activity.RESULT_OK) {
                    // Missing extras become empty strings and are still passed on, so the
                    // presenter decides what an empty token means.
                    val token = data?.getStringExtra("token") ?: ""
                    val refreshToken =
                        data?.getStringExtra("refresh_token")
                            ?: ""
                    val code = data?.getStringExtra("code") ?: ""
                    presenter.callLoginWithSCG(token, refreshToken, code)
                }
            }
            LOGIN_TYPE_OAUTH -> {
                isClickedButtonLogin = false
                if (resultCode == Activity.RESULT_OK) {
                    // An empty token is ignored without any error message; the CMU branch below
                    // behaves the same way.
                    val token = data?.getStringExtra("token") ?: ""
                    if (token.isNotEmpty()) {
                        callLogin(
                            LOGIN_TYPE_OAUTH,
                            token,
                        )
                    }
                }
            }
            LOGIN_TYPE_CMU -> {
                isClickedButtonLogin = false
                if (resultCode == Activity.RESULT_OK) {
                    val token = data?.getStringExtra("token") ?: ""
                    if (token.isNotEmpty()) {
                        callLogin(
                            LOGIN_TYPE_CMU,
                            token,
                        )
                    }
                }
            }
            LOGIN_TYPE_SSO, LOGIN_TYPE_SAML -> {
                isClickedButtonLogin = false
                if (resultCode == Activity.RESULT_OK) {
                    // The token extra holds Base64 text that decodes to a JSON BaseResponse, not a
                    // bare token.
                    val data64 = data?.getStringExtra("token") ?: ""
                    if (data64.isNotEmpty()) {
                        showLoading()
                        // Base64.DEFAULT is the decoding mode, and the decoded bytes are read as a
                        // String before Gson parses them.
                        val data64Decode: ByteArray = Base64.decode(data64, Base64.DEFAULT)
                        val tokenResponse = Gson().fromJson(String(data64Decode), BaseResponse::class.java)
                        // Success needs both a data payload and statusCode 200. Anything else
                        // hides the loader and shows the server's error message, or
                        // error_contact_admin.
                        if (tokenResponse.data != null && tokenResponse.statusCode == 200) {
                            // The data payload is turned back into text and parsed a second time
                            // as JwtDataToken.
                            val token: JwtDataToken =
                                Gson().fromJson(tokenResponse.data.toString(), JwtDataToken::class.java)
                            // The tokens and user id are stored before callProfile, which leads on
                            // to startMainActivity. The loader stays up until the presenter ends.
                            dataManager.saveAccessAndRefreshToken(token)
                            dataManager.saveUserId(token.account_id)
                            presenter.callProfile()
                        } else {
                            hideLoading()
                            showErrorUsernamePassword(
                                detail = tokenResponse.error?.message ?: "error_contact_admin",
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * The MSAL library reads the client settings from the JSON file written by startLoginAzure.
     * Success continues the sign-in at once.
     */
    private fun initMsal(msalConfig: File) {
        val applicationCreatedListener =
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    mSingleAccountApp = application

                    // mSingleAccountApp is now set, so this call takes the acquireToken path
                    // instead of starting over.
                    signInMsal()
                }

                override fun onError(exception: MsalException) {
                    Logger.logD("init MSAL error : $exception")
                    // A failed client creation only clears the guard; no message is shown.
                    runOnUiThread {
                        isClickedButtonLogin = false
                    }
                }
            }

        // Initialize the MSAL application object for use in future calls.
        PublicClientApplication.createSingleAccountPublicClientApplication(
            this,
            msalConfig,
            applicationCreatedListener,
        )
    }

    /**
     * Nothing is sent when NetWorkUtils reports no network. Azure, SAML and SSO logins do not pass
     * through here: MSAL sends its token through callLoginAzure, and SSO/SAML store tokens
     * directly in onActivityResult.
     */
    internal fun callLogin(
        loginType: String,
        token: String = "",
        qrCode: String = "",
    ) {
        val binding = getBinding()
        // Types not listed in this when, such as azure, saml and sso, fall through and do nothing.
        if (NetWorkUtils.isNetworkAvailable(this, true, dataManager)) {
            when (loginType) {
                LOGIN_TYPE_FACEBOOK, LOGIN_TYPE_GOOGLE -> {
                    presenter.callLoginSocial(loginType, token)
                }
                LOGIN_TYPE_QR -> {
                    presenter.callLoginQrcode(code = qrCode)
                }
                LOGIN_TYPE_DEFAULT -> {
                    // Codes are checked in order: "4" and "8" have their own endpoints, "5" and
                    // "6" use the auth endpoint, and every other code uses the JWT endpoint with
                    // the device id.
                    if (getLoginType() == "4") {
                        presenter.callPublicKeyAPLogin(
                            isRemember,
                            binding.edtUsername.text.toString().trimIndent(),
                            binding.edtPassword.text.toString().trimIndent(),
                        )
                    } else if (getLoginType() == "8") {
                        presenter.callPublicKeyMTLLogin(
                            isRemember,
                            binding.edtUsername.text.toString().trimIndent(),
                            binding.edtPassword.text.toString().trimIndent(),
                        )
                    } else if (isLoginAuth()) {
                        // trimIndent removes the common leading indent, so a single-line entry
                        // such as " user" is sent as "user".
                        presenter.callPublicKeyAuthLogin(
                            isRemember,
                            binding.edtUsername.text.toString().trimIndent(),
                            binding.edtPassword.text.toString().trimIndent(),
                        )
                    } else {
                        presenter.callPublicKeyJwtLogin(
                            isRemember,
                            binding.edtUsername.text.toString().trimIndent(),
                            binding.edtPassword.text.toString().trimIndent(),
                            Helper.getDeviceId(this),
                        )
                    }
                }
                LOGIN_TYPE_AWS_COGNITO -> {
                    presenter.callLoginCognitoValidate(token = token)
                }
                LOGIN_TYPE_SCG, LOGIN_TYPE_CMU -> {
                    presenter.callLoginSsoAuthenticate(token = token)
                }
                LOGIN_TYPE_OAUTH -> {
                    presenter.callLoginOAuthAuthenticate(token = token)
                }
            }
        }
    }

    /**
     * Called back by the presenter to send a mobile JWT login with the same credentials, adding
     * the device id.
     */
    override fun callJwtLoginMobile(
        isRemember: Boolean,
        username: String,
        password: String,
    ) {
        presenter.callJwtLoginMobile(isRemember, username, password, Helper.getDeviceId(this))
    }

    /**
     * The order is: the deep link from the launch intent first, then a stored dynamic link, then
     * the main screen. Only the last path finishes this activity.
     */
    override fun startMainActivity(mProfile: Profile) {
        isClickedButtonLogin = false
        if (deepLinkUri != null) {
            val mDeepLinkHelper = DeepLinkHelper(this)
            mDeepLinkHelper.execute(this, deepLinkUri!!)
        } else {
            if (dataManager.dynamicLinkUrl != "") {
                val deeplinkUrl = dataManager.dynamicLinkUrl
                // Cleared before use, so a stored dynamic link is opened only once.
                dataManager.clearDynamicLinkUrl()
                val mDeepLinkHelper = DeepLinkHelper(this)
                mDeepLinkHelper.execute(this, deeplinkUrl.toUri())
            } else {
                MainActivity.startActivity(
                    activity = this,
                    isNewLogin = true,
                )
                finish()
            }
        }
    }

    /**
     * The form is emptied before the web flow opens, so no credentials remain when the user
     * returns; forgot-password and account-lock do the same.
     */
    override fun startResetPasswordActivity(token: String) {
        clearText()
        HiddenFlowLoginWebViewActivity.startResetPasswordActivity(this, token)
    }

    /**
     * Finishes the login screen, so the email confirmation screen replaces it.
     */
    override fun startAccountEmailConfirmActivity() {
        ForceEmailActivity.startActivity(this)
        finish()
    }

    override fun startAccountLocked(detail: String) {
        clearText()
        HiddenFlowLoginWebViewActivity.startAccountLockActivity(this, detail)
    }

    /**
     * Both presenters are detached after the base teardown, so they stop calling into this
     * destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        loginSCGAuthPresenter.detachView()
    }

    private fun startForgotPasswordActivity() {
        clearText()
        HiddenFlowLoginWebViewActivity.startForgotPasswordActivity(this)
    }

    /**
     * getResult throws ApiException when sign-in failed, and the status code is then shown in a
     * toast and logged. A missing idToken is sent as an empty string.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            callLogin(LOGIN_TYPE_GOOGLE, account.idToken.orEmpty())
        } catch (e: ApiException) {
            Toast.makeText(this, "error is " + e.statusCode, Toast.LENGTH_LONG).show()
            Logger.logE("handleSignInResult:error " + e.statusCode)
        }
        // Signs out after every attempt, whether it worked or failed, so the client holds no
        // signed-in account for the next tap.
        mGoogleSignInClient.signOut()
    }

    private fun startLoginPtt() {
        // Code "3" builds the SAML URL from the resource by rewriting "api/" to
        // "api/auth/login/saml". For example, ".../api/" becomes ".../api/auth/login/saml"; every
        // occurrence of "api/" is rewritten.
        if (getLoginType() == "3") {
            val uri = "${
                getString(R.string.ptt_sso_saml_url).replace(
                    "api/",
                    "api/auth/login/saml",
                )
            }"
            WebviewActivity.startActivity(this, uri, WebviewActivity.TYPE_LOGIN_SAML)
        } else {
            // Every other caller, which is code "7", opens the configured mobile OAuth URL, or an
            // empty string when none is set.
            val url = dataManager.configLoginOAuth.url_mobile.orEmpty()
            WebviewActivity.startActivity(
                this,
                url,
                WebviewActivity.TYPE_LOGIN_OAUTH,
            )
        }
    }

    private fun startLoginSSO() {
        // Uses the same resource URL as the SAML path, rewriting "api/" to
        // "api/auth/login/adfs-saml" instead.
        val uri = "${getString(R.string.ptt_sso_saml_url).replace("api/", "api/auth/login/adfs-saml")}"
        WebviewActivity.startActivity(this, uri, 1)
    }

    /**
     * Opens the given URL with the SCG web view type and the login_with_sso title. The result
     * returns under the current clickedLoginType, which both SCG and LSP set to LOGIN_TYPE_SCG.
     */
    override fun loginWithWebViewByURL(urlPath: String) {
        WebviewActivity.startActivity(
            this,
            urlPath,
            WebviewActivity.TYPE_LOGIN_SCG,
            dataManager.getDict("login_with_sso"),
        )
    }

    /**
     * The web view loads the stored CMU redirect URI, and the CMU branch of onActivityResult reads
     * the token it returns.
     */
    private fun startLoginCMU() {
        WebviewActivity.startActivity(
            this,
            dataManager.loginCMURedirectURI,
            WebviewActivity.TYPE_LOGIN_CMU,
        )
    }

    /**
     * A missing or empty authen_url clears the guard so the button can be tapped again; no message
     * is shown.
     */
    private fun startLoginAWS() {
        dataManager
            .getConfigLoginAWS()
            .authen_url?.let {
                if (it.isNotEmpty()) {
                    WebviewActivity.startActivity(
                        this,
                        it,
                        WebviewActivity.TYPE_LOGIN_AWS,
                    )
                } else {
                    isClickedButtonLogin = false
                }
            } ?: run { isClickedButtonLogin = false }
    }

    /**
     * The tenant and the client id are both read from the same configuration value. The flow
     * continues only when both are non-blank and the redirect resource is non-empty; every other
     * case clears the guard and shows an "Authentication error" toast.
     */
    private fun startLoginAzure() {
        val authority = dataManager.configLoginCustomData.configLoginCustomData1ValueType
        val applicationId = dataManager.configLoginCustomData.configLoginCustomData1ValueType

        if (!authority?.tenant.isNullOrBlank() && !applicationId?.client_id.isNullOrBlank()) {
            // Initializing msal config
            val redirection = getString(R.string.azure_redirection_uri)
            if (redirection.isNotEmpty()) {
                val gson = Gson()
                // The config names the client id, the redirect URI from resources, SINGLE account
                // mode and one AAD authority whose audience is AzureADMyOrg with the configured
                // tenant.
                val msalJson = gson.toJson(
                    MsalRequest(
                        applicationId?.client_id ?: "",
                        "DEFAULT",
                        getString(R.string.azure_redirection_uri),
                        "SINGLE",
                        true,
                        true,
                        arrayListOf(
                            MsalRequest.Authorities(
                                "AAD",
                                MsalRequest.Authorities.Audience(
                                    "AzureADMyOrg",
                                    authority?.tenant ?: "",
                                ),
                            ),
                        ),
                    ),
                )

                try {
                    // The same file name is used on every attempt, and FileOutputStream overwrites
                    // the file each time.
                    val file = File(filesDir, "FILE_NAME2.json")
                    file.deleteOnExit()
                    val buf = ByteArray(2048)
                    var inputStream: InputStream? = null
                    var outputStream: FileOutputStream? = null
                    // write the MSAL configuration to a file for the client application
                    try {
                        // Copies in 2048-byte chunks until read returns -1. A 3000-byte config,
                        // for example, is written as 2048 bytes and then 952 bytes.
                        inputStream = ByteArrayInputStream(msalJson!!.toByteArray(StandardCharsets.UTF_8))
                        outputStream = FileOutputStream(file)
                        var n = inputStream.read(buf)
                        while (n != -1) {
                            outputStream.write(buf, 0, n)
                            n = inputStream.read(buf)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    } finally {
                        try {
                            inputStream?.close()
                            outputStream?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }

                    // Runs even when the inner copy logged an IOException, so MSAL may be handed a
                    // partly written file.
                    initMsal(file)
                } catch (e: IOException) {
                    e.printStackTrace()
                    runOnUiThread { isClickedButtonLogin = false }
                    Logger.logD("create file error = ${e.message}")
                }
                // Returns early so the failure toast below is shown only when a check failed.
                return
            }
        }
        isClickedButtonLogin = false
        toast("Authentication error")
    }

    /**
     * Most colours are colour strings from DataManager; the QR, Facebook and error colours come
     * from app resources. The credit text and logo alphas are set from DataManager values.
     */
    fun setViewColor() {
        val binding = getBinding()
        binding.tvTitle.setTextColorExt(dataManager.loginTextColor)
        binding.iconError.setColorFilter(ContextCompat.getColor(this, R.color.colorError), PorterDuff.Mode.SRC_IN)
        binding.tvError.setTextColorExt(dataManager.loginTextColor)
        binding.iconErrorAzure.setColorFilter(ContextCompat.getColor(this, R.color.colorError), PorterDuff.Mode.SRC_IN)
        binding.tvErrorAzure.setTextColorExt(dataManager.loginTextColor)
        binding.edtUsername.setTextColorExt(dataManager.loginTextColor)
        binding.edtUsername.setBackgroundTintListExt(dataManager.loginTextColor)
        binding.edtPassword.setTextColorExt(dataManager.loginTextColor)
        binding.edtPassword.setBackgroundTintListExt(dataManager.loginTextColor)
        binding.btnShowPassword.setColorFilter(ContextCompat.getColor(this, 2131099903), PorterDuff.Mode.SRC_IN)
        binding.btnForgotPassword.setTextColorExt(dataManager.loginButtonColor)
        binding.btnLogin.setBackgroundTintListExt(dataManager.loginButtonColor)
        binding.btnLogin.setTextColorExt(dataManager.loginButtonTextColor)
        binding.tvVersion.setTextColorExt(dataManager.loginTextColor)
        binding.linePassword.setBackgroundColorExt(dataManager.loginTextColor)
        binding.lineUsername.setBackgroundColorExt(dataManager.loginTextColor)
        binding.lineOr1.setBackgroundColorExt(dataManager.loginTextColor)
        binding.layoutFacebook.setBackgroundTintListExt(R.color.colorFacebook)
        binding.imgFacebook.setColorFilter(ContextCompat.getColor(this, R.color.colorWhite), PorterDuff.Mode.SRC_IN)
        binding.imgQrcode.setImageTintListExt(R.color.colorQrcode)
        binding.tvQrcode.setTextColorExt(R.color.colorQrcode)
        binding.layoutQrcode.setColorStrokeGradientDrawableExt(STROKE_LOGIN_LOCAL_BUTTON, R.color.colorQrcode)
        binding.tvCredit.setTextColorExt(dataManager.loginTextColor)
        binding.tvCredit.alpha = dataManager.loginBottomTextAlpha
        binding.imgCredit.setImageTintListExt(dataManager.loginTextColor)
        binding.imgCredit.alpha = dataManager.getLoginBottomLogoImageAlpha()

        binding.layoutTalsazo.setBackgroundTintListExt(dataManager.loginButtonColor)
        binding.tvTalsazo.setTextColorExt(dataManager.loginButtonTextColor)

        binding.layoutLSP.setBackgroundTintListExt(dataManager.loginTextColor)
        binding.tvLSP.setTextColorExt(dataManager.loginButtonTextColor)

        val isBackToCloudemy = false
        if (isBackToCloudemy) {
            binding.btnBackCloudemy.visibility = View.VISIBLE
            binding.btnBackCloudemy.setOnClickListener {
                dataManager.clearClusterBaseUrlPath()
                (application as BaseApplication).applicationComponent = null
                CloudemyActivity.startActivity(this)
                finish()
            }
        } else {
            binding.btnBackCloudemy.visibility = View.GONE
        }
    }
}
