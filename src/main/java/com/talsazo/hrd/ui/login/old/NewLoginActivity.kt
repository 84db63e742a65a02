/*
 * Drives a login screen whose layout and sign-in path follow numeric login-type codes read through
 * DataManager. Codes outside a fixed set show the username/password form. The other codes replace
 * it with one button that opens a web view or an MSAL flow. Each click stores a routing tag in
 * clickedLoginType, and onActivityResult reads that tag to decide how to unwrap what comes back.
 * Tokens and credentials go through callLogin or straight to NewLoginPresenter, which answers
 * through LoginView methods such as showErrorUsernamePassword or startMainActivity. onCreate must
 * inject, attach both presenters and read the intent extras before bindUI builds the views.
 */
package com.talsazo.hrd.ui.login.old

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.method.PasswordTransformationMethod
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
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
import com.talsazo.hrd.databinding.ActivityNewLoginBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.extension.setTextWatcherAfterTextChanged
import com.talsazo.hrd.extension.setImageFitCenter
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
import com.talsazo.hrd.util.GsonUtil
import com.talsazo.hrd.util.NetWorkUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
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
import app.config.ConfigStore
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
 * Login screen that picks between the username/password form and several external sign-in flows,
 * depending on the configured login type. Each external flow records clickedLoginType before it
 * launches, because onActivityResult routes results by that field.
 */
class NewLoginActivity : BaseActivity<ActivityNewLoginBinding>(), LoginView, LoginSCGView,
    DialogNewAlertCustom2.ClickListener {

    /**
     * Resolved on first access and then shared by every later call. The first read happens in
     * getIntentExtras or bindUI, both of which run in onCreate.
     */
    private val dataManager: DataManager by lazy { dataManagerUtils.dataManager }
    /**
     * Filled by activityComponent().inject in onCreate, so it must not be touched before that
     * call.
     */
    @Inject
    lateinit var presenter: NewLoginPresenter
    @Inject
    lateinit var loginSCGAuthPresenter: LoginSCGAuthPresenter
    /**
     * Set only by initAuthenticationContext. onActivityResult builds it on demand in the azure
     * branch when it is not yet initialized.
     */
    private lateinit var authContext: AuthenticationContext
    /**
     * Starts as true, but bindUI ends with setOnUpdatePasswordField, which flips it. The screen
     * therefore opens with the password masked and this flag false.
     */
    private var isShowPassword = true
    /**
     * Only assigned here, so every presenter login call in this class receives true.
     */
    private var isRemember = true
    /**
     * Recreated on every Facebook click. onActivityResult uses it only when clickedLoginType is
     * facebook, and that tag is set in the same click handler just before creation.
     */
    private lateinit var callbackManager: CallbackManager
    /**
     * Set by getIntentExtras only for a non-empty extra that is not the literal text "null".
     * startMainActivity prefers it over any stored dynamic link.
     */
    private var deepLinkUri: Uri? = null
    /**
     * Read as an Int from EXTRAS_FROM_SUPER_ADMIN, so it is 0 when the extra is absent. A value of
     * 1 makes fromSuperadmin open the QR flow automatically.
     */
    private var fromSAdmin: Int = 0
    /**
     * Assigned in the Google click handler. handleSignInResult later signs out through it, which
     * relies on that click having run first.
     */
    private lateinit var googleSignInClient: GoogleSignInClient
    /**
     * Created by setProgressDialog inside bindUI. showLoading and hideLoading depend on bindUI
     * having run.
     */
    private lateinit var dialogProgressCustom: DialogProgressCustom
    /**
     * Stays null until initMsal's onCreated callback. While it is null, signInMsal goes back
     * through startLoginAzure to build it.
     */
    private var singleAccountApp: ISingleAccountPublicClientApplication? = null
    /**
     * Holds at most one dialog, because setDialogPDPA dismisses the previous one before making a
     * new one.
     */
    private var pdpaDialog: PDPADialog? = null
    private val pref: ConfigStore by inject()
    /**
     * Guards the external login flows against a second launch while one is running. The button
     * handler sets it for non-default codes. hideLoading, startMainActivity, the MSAL error,
     * cancel and init callbacks, several onActivityResult branches, and the failure paths of
     * startLoginAWS and startLoginAzure clear it. The default form path neither checks nor sets
     * it.
     */
    private var isClickedButtonLogin = false
    /**
     * Empty until the first click. While it matches no branch, onActivityResult ignores every
     * result.
     */
    private var clickedLoginType = ""
    /**
     * True forces isLoginDefault to return true, sets the button label to "login", and keeps the
     * Talsazo and LSP buttons hidden.
     */
    private var isFromTalsazoLoginButton = false
    private val dict: Dictionary by inject()

    /**
     * Passed to acquireToken through generateAcquireTokenParameters.
     */
    private var authenticationCallback = object : AuthenticationCallback {
        // On a non-null result, the access token goes to presenter.callLoginAzure and the single
        // MSAL account is signed out right after. A null result does nothing, and
        // isClickedButtonLogin stays set.
        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
            /* Successfully got a token, call the API. */
            Logger.d("signInMsal success")
            authenticationResult?.let {
                presenter.callLoginAzure(authenticationResult.accessToken)
                singOutMsal()
            }
        }
        // Shows a toast with the MSAL message and clears the guard, so the login button can start
        // the flow again.
        override fun onError(exception: MsalException?) {
            /* Failed to acquireToken */
            Logger.d("signInMsal error : ${exception?.message} ${exception?.errorCode}")
            toast("Signin error : ${exception?.message}")
            // The flag reset is posted to the UI thread, where the click handler reads the flag.
            runOnUiThread {
                this@NewLoginActivity.isClickedButtonLogin = false
            }
        }
        // A cancel only re-enables the button and shows no error.
        override fun onCancel() {
            /* User canceled the authentication */
            Logger.d("signInMsal cancel")
            runOnUiThread {
                this@NewLoginActivity.isClickedButtonLogin = false
            }
        }
    }

    /**
     * Intent extra keys and the routing tags that clickedLoginType and callLogin use.
     */
    companion object {

        const val EXTRAS_URI_DEEP_LINK = "EXTRAS_URI_DEEP_LINK"
        const val EXTRAS_ERROR_MESSAGE = "EXTRAS_ERROR_MESSAGE"
        /**
         * getIntentExtras reads this key with getInt, so callers must put an Int under it.
         */
        const val EXTRAS_FROM_SUPER_ADMIN = "superduperadmin"
        const val EXTRAS_FROM_TALSAZO_LOGIN = "EXTRAS_FROM_TALSAZO_LOGIN"

        /**
         * These strings are internal routing tags. They are not the numeric codes returned by
         * getLoginType; setOnClickBtnLogin maps codes to tags.
         */
        const val LOGIN_TYPE_FACEBOOK = "facebook"
        const val LOGIN_TYPE_GOOGLE = "google"
        const val LOGIN_TYPE_QR = "qr"
        const val LOGIN_TYPE_CMU = "cmu"
        const val LOGIN_TYPE_OAUTH = "oauth"
        const val LOGIN_TYPE_DEFAULT = "default"
        const val LOGIN_TYPE_AWS_COGNITO = "aws_cognito"
        const val LOGIN_TYPE_AZURE = "azure"
        const val LOGIN_TYPE_SSO = "sso"
        const val LOGIN_TYPE_SAML = "saml"
        const val LOGIN_TYPE_SCG = "scg"

        /**
         * Clears the task, so this screen becomes the only activity. Passing
         * isFromTalsazoLoginButton = true reopens it in forced username/password mode.
         */
        fun startActivity(
            activity: Activity,
            deepLinkUri: String? = null,
            errorMessage: String? = null,
            isFromTalsazoLoginButton: Boolean? = false
        ) {
            // A null deep link or error message is stored as null. getIntentExtras skips a null,
            // empty or "null" deep link and only shows an error for a non-null message.
            val intent = Intent(activity, NewLoginActivity::class.java).apply {
                putExtra(EXTRAS_URI_DEEP_LINK, deepLinkUri)
                putExtra(EXTRAS_ERROR_MESSAGE, errorMessage)
                putExtra(EXTRAS_FROM_TALSAZO_LOGIN, isFromTalsazoLoginButton)
                // CLEAR_TASK together with NEW_TASK leaves this screen as the only activity in its
                // task, so pressing back from it leaves the app.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
        }

        /**
         * Puts only the super-admin value. The deep link, error and forced-login extras are
         * therefore absent, and isFromTalsazoLoginButton reads as false.
         */
        fun startActivity(activity: Activity, fromSAdmin: Int) {
            val intent = Intent(activity, NewLoginActivity::class.java).apply {
                putExtra(EXTRAS_FROM_SUPER_ADMIN, fromSAdmin)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            }
            activity.startActivity(intent)
        }

    }

    override fun getViewBinding(): ActivityNewLoginBinding {
        return ActivityNewLoginBinding.inflate(layoutInflater)
    }

    /**
     * Order matters. Colours are applied before the texts and watchers. The text watchers and the
     * initial setEnableBtnLogin run only in form mode. setOnUpdatePasswordField comes last so its
     * first toggle masks the password.
     */
    override fun bindUI() {
        setViewColor()
        setProgressDialog()
        setEnableLayoutUsernamePassword()
        setEnableForgotPassword()
        setEnableOtherLoginAndRegister()
        setLogoImage()
        setDict()
        setTextViewFooter()
        if (isLoginDefault()) {
            setTextWatcherUsername()
            setTextWatcherPassword()
            setEnableBtnLogin()
        }
        setOnClickBtnShowPassword()
        setOnClickBtnForgotPassword()
        setOnClickBtnLogin()
        setOnUpdatePasswordField()
    }

    /**
     * Backend code "7" opens the register redirect URL in a web view (an empty string when the URL
     * is null, with mode 2). Any other code opens the native RegisterActivity.
     */
    private fun setRegisterActivity() {

        if (dataManager.getLoginBackend() == "7") {
            WebviewActivity.startActivity(this, dataManager.getRegisterRedirect().url ?: "", 2)
        } else {
            startRegisterActivity()
        }

    }

    /**
     * Empties both fields, puts focus back on the username and hides the form error. It is called
     * before leaving for the QR, forgot-password, locked-account and reset-password screens, so a
     * user who returns finds a clean form.
     */
    private fun clearText() = with(getBinding()) {
        edtUsername.requestFocus()
        edtUsername.setText("")
        edtPassword.setText("")
        layoutError.visibility = View.GONE
    }

    /**
     * Each PDPA action maps to one presenter call, except declining the terms, which first asks
     * for confirmation through DialogNewAlertCustom2 with this activity as its listener.
     */
    override fun setDialogPDPA(pdpaResponse: PDPAResponse?, type: String) {
        pdpaDialog?.dismissDialog()
        pdpaDialog = null
        pdpaDialog = PDPADialog(type, pdpaResponse, { action, _ ->
            when (action) {
                "ACTION_ACCEPT_PRIVACY_NOTICE" -> presenter.callCheckPrivacyNoticeAccept()
                "ACTION_ACCEPT_TERMS_CONDITION" -> presenter.callCheckTermsAccept(true)
                "ACTION_DECLINE_PRIVACY_NOTICE" -> {
                    // With no stored access token, callLogout is used. Otherwise callLogoutAuth is
                    // used, so a session that already has a token is ended through the
                    // authenticated call.
                    if (dataManager.getAccessToken() == "") {
                        presenter.callLogout()
                    } else {
                        presenter.callLogoutAuth()
                    }
                }
                "ACTION_DECLINE_TERMS_CONDITION" -> {
                    // Confirming this alert reaches onDialogAlertNewConfirmButtonClicked, which
                    // reports the terms as not accepted. Cancelling leaves the PDPA dialog open.
                    DialogNewAlertCustom2(dict.getDict("warning"), dict.getDict("you_will_not_be_able_to_access_web_and_app"), dict.getDict("confirm"), dict.getDict("cancel"), this).run {
                        show(supportFragmentManager, DialogNewAlertCustom2::class.java.name)
                    }
                }
            }
        })

        pdpaDialog?.show(supportFragmentManager, PDPADialog::class.java.name)

    }

    /**
     * Ignores textHeader. It closes the PDPA dialog and then tells the presenter that the terms
     * were not accepted.
     */
    override fun onDialogAlertNewConfirmButtonClicked(textHeader: String) {
        pdpaDialog?.dismissDialog()
        presenter.callCheckTermsAccept(false)
    }

    override fun onDialogAlertNewCancelButtonClicked() {

    }

    /**
     * tvFooter is driven as a WebView. An empty footer hides it. Otherwise a style block loads the
     * Kanit font from the app assets and sets the body colour, and the footer HTML is appended
     * after that block.
     */
    private fun setTextViewFooter() = with(getBinding()) {
        if (dataManager.getLoginFooter().isEmpty()) {
            tvFooter.visibility = View.GONE
        } else {
            tvFooter.setBackgroundColor(Color.TRANSPARENT)
            val webSettings: WebSettings? = tvFooter.getSettings()
            webSettings?.setJavaScriptEnabled(true)
            // The three parts are joined in order. For example, a login text colour of #1A1A1A
            // ends the CSS with "color:#1A1A1A}</style>", followed by the footer markup.
            val text: String = String.format(
                "%s%s%s",
                "<style type=\"text/css\">@font-face {font-family: kanitregular;src: url(\"file:///android_asset/KanitRegular.ttf\")} body{text-align:center;font-size:14px !important;font-family:kanitregular;color:",
                dataManager.getLoginTextColor(),
                "}</style>");
            tvFooter.loadDataWithBaseURL("", text + dataManager.getLoginFooter(), "text/html", "UTF-8", "");
        }
    }

    /**
     * Clears only the Azure-style error area, which is the area that non-form login types show. It
     * runs before an AWS token is sent.
     */
    private fun resetErrorUsernameAndPassword() = with(getBinding()) {
        layoutErrorAzure.visibility = View.GONE
        tvErrorAzure.text = ""
    }

    /**
     * In external-login mode the password row is removed, while the username row is made
     * INVISIBLE, so it still takes up space in the layout.
     */
    private fun setEnableLayoutUsernamePassword() = with(getBinding()) {
        if (isLoginDefault()) {
            layoutPassWord.visibility = View.VISIBLE
        } else {
            layoutPassWord.visibility = View.GONE
            layoutUsername.visibility = View.INVISIBLE
        }
    }

    private fun setLogoImage() {
        getBinding().imgLogo.setImageFitCenter(dataManager.getLoginLogo())
    }

    //-------- dict -------
    private fun setDict() = with(getBinding()) {
        // The title view only changes when a title is configured. Otherwise its layout visibility
        // is kept.
        if (dataManager.getLoginTitle().isNotEmpty()) {
            tvTitle.visibility = View.VISIBLE
            tvTitle.text = dataManager.getLoginTitle()
        }

        // The username label and hint use a dictionary key chosen by configuration, so the field
        // may ask for an email, an ID or another value.
        tilUsername.text = dataManager.getDict(dataManager.getAccountLoginKey())
        tilPassword.text = dataManager.getDict("password")

        edtUsername.hint = dataManager.getDict(dataManager.getAccountLoginKey())
        edtPassword.hint = dataManager.getDict("password")

        btnForgotPassword.text = dataManager.getDict("forgot_password")
        btnForgotPassword.paintFlags = btnForgotPassword.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        btnForgotPassword.setTextColorExt(dataManager.getLoginButtonColor())

        // In forced form mode the label is always "login". Otherwise it follows the code, for
        // example code "13" gives login_with_aws. Codes "7" and "12" fall through to the plain
        // "login" label even though they start external flows.
        btnLogin.text = if (isFromTalsazoLoginButton) {
            dataManager.getDict("login")
        } else {
            when (getLoginType()) {
                "3" -> {
                    dataManager.getDict("login_with_microsoft")
                }
                "10" -> {
                    dataManager.getDict("login_with_sso")
                }
                "13" -> {
                    dataManager.getDict("login_with_aws")
                }
                "14" -> {
                    dataManager.getDict("login_with_adfs_saml")
                }
                "1" -> {
                    dataManager.getDict("login_with_azure")
                }
                else -> {
                    dataManager.getDict("login")
                }
            }
        }
        tvTalsazo.text = dataManager.getDict("login_local")
        // The Talsazo button text colour is overridden only when a non-blank colour is configured.
        // Otherwise the button-text colour set earlier stays.
        if (dataManager.getConfigLoginLocalButtonTextColor().isNotBlank()) {
            tvTalsazo.setTextColorExt(dataManager.getConfigLoginLocalButtonTextColor())
        }
        tvRegisterDesc.text = dataManager.getDict("dont_have_account")
        btnRegister.text = dataManager.getDict("register")
        // Both paths go through setRegisterActivity, so backend code "7" is checked on each click
        // rather than once.
        btnRegister.setOnClickListener {
            setRegisterActivity()
        }
        tvQrcode.text = dataManager.getDict("login_with_qrcode")
        tvFacebook.text = dataManager.getDict("login_with_facebook")
        tvGoogle.text = dataManager.getDict("login_with_google")
        tvLSP.text = dataManager.getDict("login_with_lsp")
    }

    //-------- color
    private fun setViewColor() {
        setViewColorPrimaryNormal()
    }

    /**
     * Applies the configured colours to every view. For the form error, the later pink filter and
     * pink text colour replace the white filter and text colour set a few lines earlier.
     */
    private fun setViewColorPrimaryNormal() = with(getBinding()) {
        tvTitle.setTextColorExt(dataManager.getLoginTextColor())
        tilUsername.setTextColorExt(dataManager.getLoginTextColor())
        tilPassword.setTextColorExt(dataManager.getLoginTextColor())
        edtUsername.setTextColorExt(dataManager.getLoginTextColor())
        edtPassword.setTextColorExt(dataManager.getLoginTextColor())

        iconError.setColorFilter(
            ContextCompat.getColor(this@NewLoginActivity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN
        )
        tvError.setTextColorExt(dataManager.getLoginTextColor())
        layoutError.setBackgroundTintListExt("#F9320C")
        iconError.setColorFilter(
            ContextCompat.getColor(this@NewLoginActivity, R.color.pink), android.graphics.PorterDuff.Mode.SRC_IN
        )
        tvError.setTextColorExt(R.color.pink)

        iconErrorAzure.setColorFilter(
            ContextCompat.getColor(this@NewLoginActivity, R.color.white), android.graphics.PorterDuff.Mode.SRC_IN
        )
        tvErrorAzure.setTextColorExt(dataManager.getLoginTextColor())

        // The focused frame gets a 2-wide light-grey stroke, and the unfocused frame gets a 1-wide
        // lighter stroke.
        edtUsername.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                frameUser.setColorStrokeGradientDrawableExt(2, R.color.color_D3D3D3)
            } else {
                frameUser.setColorStrokeGradientDrawableExt(1, R.color.color_EAEAEA)
            }
        }

        edtPassword.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                framePassword.setColorStrokeGradientDrawableExt(2, R.color.color_D3D3D3)
            } else {
                framePassword.setColorStrokeGradientDrawableExt(1, R.color.color_EAEAEA)
            }
        }
        // A failure while tinting the edit texts is printed and skipped, so the rest of the
        // colouring still runs.
        try {
            edtUsername.setTextColorExt(dataManager.getLoginTextColor())
            edtUsername.setBackgroundTintListExt(dataManager.getLoginTextColor())
            edtPassword.setTextColorExt(dataManager.getLoginTextColor())
            edtPassword.setBackgroundTintListExt(dataManager.getLoginTextColor())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        btnShowPassword.setBackgroundTintListExt(R.color.color_EAEAEA)
        btnForgotPassword.setTextColorExt(dataManager.getLoginButtonColor())


        btnLogin.setBackgroundTintListExt(dataManager.getLoginButtonColor())
        btnLogin.setTextColorExt(dataManager.getLoginButtonTextColor())

        btnRegister.setTextColorExt(dataManager.getLoginButtonColor())
        tvRegisterDesc.setTextColorExt(dataManager.getLoginTextColor())

        layoutFacebook.setBackgroundTintListExt(R.color.color_F0F0F0)

        imgQrcode.setImageTintListExt(R.color.color_D3D3D3)
        tvQrcode.setTextColorExt(R.color.color_D3D3D3)
        layoutQrcode.setColorStrokeGradientDrawableExt(2, R.color.color_D3D3D3)

        layoutTalsazo.setBackgroundTintListExt(dataManager.getLoginButtonColor())
        tvTalsazo.setTextColorExt(dataManager.getLoginButtonTextColor())

        layoutLSP.setBackgroundTintListExt(dataManager.getLoginTextColor())
        tvLSP.setTextColorExt(dataManager.getLoginButtonTextColor())
        // The back-to-Cloudemy button is always hidden on this screen.
        btnBackCloudemyNewLogin.visibility = View.GONE
    }

    /**
     * Clears the stored cluster base URL path and sets the application component to null before
     * opening CloudemyActivity and finishing this screen.
     */
    private fun backToCloudemy() {
        dataManager.clearClusterBaseUrlPath()
        (application as BaseApplication).applicationComponent = null
        CloudemyActivity.startActivity(this)
        finish()
    }

    private fun setProgressDialog() {
        dialogProgressCustom = DialogProgressCustom(this)
    }

    //--------------- setEnable ----------------
    private fun setEnableForgotPassword() = with(getBinding()) {
        // setEnableOtherLoginAndRegister repeats this same check. The forgot-password button is
        // shown by either call and hidden only here.
        if (dataManager.getIsForgotPassword()) {
            btnForgotPassword.visibility = View.VISIBLE
        } else {
            btnForgotPassword.visibility = View.GONE
        }
    }

    private fun setTextWatcherUsername() = with(getBinding()) {
        edtUsername.setTextWatcherAfterTextChanged {
            setEnableBtnLogin()
        }
    }

    private fun setTextWatcherPassword() = with(getBinding()) {
        edtPassword.setTextWatcherAfterTextChanged {
            setEnableBtnLogin()
        }
    }

    /**
     * Despite the name, this does not enable anything. It hides both "required" hints and restores
     * the text colours that showErrorUsernamePassword may have turned to the error colour. Each
     * edit triggers it in form mode.
     */
    private fun setEnableBtnLogin() = with(getBinding()) {
        tvFillUsername.visibility = View.GONE
        tvFillPassword.visibility = View.GONE
        edtUsername.setTextColorExt(dataManager.getLoginTextColor())
        edtPassword.setTextColorExt(dataManager.getLoginTextColor())
    }

    /**
     * Empty; everything is loaded in bindUI.
     */
    override fun loadData() {
    }

    /**
     * Routed by clickedLoginType first. Google (888), QR (889) and AWS (892) also check the
     * request code. CMU, OAuth, SCG, SSO and SAML check only the result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the branch matching the last clicked flow runs, so a result from any other flow is
        // ignored.
        when (clickedLoginType) {
            LOGIN_TYPE_GOOGLE -> {
                when (requestCode) {
                    888 -> {
                        // This branch ignores the result code. A cancelled Google sign-in gives a
                        // failed task, and handleSignInResult catches that as an ApiException.
                        val task = GoogleSignIn.getSignedInAccountFromIntent(data)
                        handleSignInResult(task)
                    }
                }
            }
            LOGIN_TYPE_QR -> {
                when (requestCode) {
                    889 -> {
                        if (resultCode == Activity.RESULT_OK) {
                            // A missing or empty qrcode extra does nothing, and no error is shown.
                            val qrCode = data?.getStringExtra("qrcode") ?: ""
                            if (qrCode.isNotEmpty()) {
                                callLogin(LOGIN_TYPE_QR, qrCode = qrCode)
                            }
                        }
                    }
                }
            }
            LOGIN_TYPE_CMU -> {
                // The guard is cleared before the result is checked, so a cancelled web view
                // re-enables the button.
                isClickedButtonLogin = false
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val token = data?.getStringExtra("token") ?: ""
                        if (token.isNotEmpty()) {
                            callLogin(LOGIN_TYPE_CMU, token)
                        }
                    }
                }
            }
            LOGIN_TYPE_AZURE -> {
                // The authentication context may not exist yet, for example when the activity was
                // recreated. It is built first, and then the result is forwarded in the same way.
                if (!::authContext.isInitialized) {
                    initAuthenticationContext()
                    authContext.onActivityResult(requestCode, resultCode, data)
                } else {
                    authContext.onActivityResult(requestCode, resultCode, data)
                }
            }
            LOGIN_TYPE_OAUTH -> {
                isClickedButtonLogin = false
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        val token = data?.getStringExtra("token") ?: ""
                        if (token.isNotEmpty()) {
                            callLogin(LOGIN_TYPE_OAUTH, token)
                        }
                    }
                }
            }
            LOGIN_TYPE_FACEBOOK -> {
                // Forwards the result to the CallbackManager made on the Facebook click. That
                // manager then fires the FacebookCallback registered there.
                callbackManager.onActivityResult(requestCode, resultCode, data)
            }
            LOGIN_TYPE_AWS_COGNITO -> {
                // On success with a token, the old error is cleared and the token is validated.
                // Without a token, errorDescription is used as a dictionary key. For example, if
                // neither extra is present, the error area shows the text for
                // "error_contact_admin".
                isClickedButtonLogin = false
                when (requestCode) {
                    892 -> {
                        if (resultCode == Activity.RESULT_OK) {
                            val token = data?.getStringExtra("token") ?: ""
                            if (token.isNotEmpty()) {
                                resetErrorUsernameAndPassword()
                                callLogin(LOGIN_TYPE_AWS_COGNITO, token)
                            } else {
                                val errorDescription = data?.getStringExtra("errorDescription") ?: ""
                                if (errorDescription.isNotEmpty()) {
                                    showErrorUsernamePassword(errorDescription)
                                } else {
                                    showErrorUsernamePassword("error_contact_admin")
                                }
                            }
                        }
                    }
                }
            }
            LOGIN_TYPE_SCG -> {
                isClickedButtonLogin = false
                when (resultCode) {
                    // All three values are passed even when empty, and the presenter decides what
                    // to do with them.
                    RESULT_OK -> {
                        val token = data?.getStringExtra("token") ?: ""
                        val refreshToken = data?.getStringExtra("refreshToken") ?: ""
                        val code = data?.getStringExtra("code") ?: ""
                        presenter.callLoginWithSCG(accessToken = token, refreshToken = refreshToken, code = code)
                    }
                }
            }
            // The token is Base64 of a JSON BaseResponse. Success needs statusCode 200 and
            // non-null data. The data is then read as JwtDataToken, its tokens and account id are
            // stored, and the profile is requested.
            LOGIN_TYPE_SSO, LOGIN_TYPE_SAML -> {
                isClickedButtonLogin = false
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // The loading dialog goes up before decoding. Each failure branch hides it
                        // again, and on success it stays up while callProfile runs.
                        showLoading()
                        val token = data?.getStringExtra("token") ?: ""
                        if (token.isNotEmpty()) {
                            val decodedBytes = Base64.decode(token, Base64.DEFAULT)
                            val decodedString = String(decodedBytes, Charsets.UTF_8)

                            val response = GsonUtil.convertJsonToObject<BaseResponse<Any>>(decodedString)
                            if (response.data != null && response.statusCode == 200) {
                                val jwtDataToken = GsonUtil.convertJsonToObject<JwtDataToken>(response.data.toString())
                                dataManager.saveAccessAndRefreshToken(jwtDataToken)
                                dataManager.saveUserId(jwtDataToken.account_id)
                                presenter.callProfile()
                            } else {
                                hideLoading()
                                // Uses the server's error message as a dictionary key, or
                                // "error_contact_admin" when there is none.
                                showErrorUsernamePassword(response.error?.message ?: "error_contact_admin")
                            }
                        } else {
                            hideLoading()
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView. getIntentExtras must run before bindUI, because
        // bindUI reads isFromTalsazoLoginButton and the error extra writes into layoutError.
        activityComponent().inject(this)
        presenter.attachView(this)
        loginSCGAuthPresenter.attachView(this)
        getIntentExtras()
        bindUI()

        // Runs after bindUI, so the maintenance dialog opens over a screen that is already built.
        checkMaintenance()
        // Must come after bindUI, because the QR click listener it triggers is attached in
        // setEnableOtherLoginAndRegister.
        fromSuperadmin()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Both presenters are detached, so neither calls back into a destroyed view.
        presenter.detachView()
        loginSCGAuthPresenter.detachView()
    }

    /**
     * callOnClick runs the QR listener directly, so the scanner opens even if layoutQrcode is
     * hidden.
     */
    fun fromSuperadmin() = with(getBinding()) {
        if (fromSAdmin == 1) {
            layoutQrcode.callOnClick()
        }
    }

    private fun checkMaintenance() {
        if (dataManager.getIsMaintenance()) {
            // Shows the shared request-error dialog with code 998 when the maintenance flag is
            // set. Login stays usable behind it.
            DialogRequestNotSuccessCustom(this, dataManager)
                .run { showDialog(998) }
        }
    }

    override fun showLoading() {
        dialogProgressCustom.showDialog()
    }

    /**
     * Also clears the login guard, so any presenter call that ends loading re-enables the external
     * login button.
     */
    override fun hideLoading() {
        dialogProgressCustom.dismissDialog()
        this.isClickedButtonLogin = false
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }
    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, dataManager)
    }

    /**
     * The message goes to the form error area in form mode and to the Azure-style area otherwise,
     * matching the layout that is visible.
     */
    override fun showErrorInactive() = with(getBinding()) {
        if (isLoginDefault()) {
            layoutError.visibility = View.VISIBLE
            tvError.text = dataManager.getDict("error_inactive_user")
        } else {
            layoutErrorAzure.visibility = View.VISIBLE
            tvErrorAzure.text = dataManager.getDict("error_inactive_user")
        }
    }

    /**
     * The username counts as missing only when empty, but the password counts as missing when
     * blank. For example, a username of spaces with password "abc" reaches the last branch. A
     * password of spaces triggers only the password hint.
     */
    override fun showErrorMissingField() = with(getBinding()) {
        if (edtUsername.text.isNullOrEmpty() && edtPassword.text.isNullOrBlank()) {
            tvFillUsername.visibility = View.VISIBLE
            tvFillPassword.visibility = View.VISIBLE
            tvFillUsername.text = dataManager.getDict("required_username_or_email")
            tvFillUsername.setTextColorExt(dataManager.getProgressCanceledColor())
            tvFillPassword.text = dataManager.getDict("required_password")
            tvFillPassword.setTextColorExt(dataManager.getProgressCanceledColor())

            frameUser.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())
            framePassword.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())
        } else if (edtPassword.text.isNullOrBlank()) {
            tvFillPassword.visibility = View.VISIBLE
            tvFillUsername.visibility = View.GONE
            tvFillPassword.text = dataManager.getDict("required_password")
            tvFillPassword.setTextColorExt(dataManager.getProgressCanceledColor())
            framePassword.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())
        } else if (edtUsername.text.isNullOrEmpty()) {
            tvFillUsername.visibility = View.VISIBLE
            tvFillPassword.visibility = View.GONE
            tvFillUsername.text = dataManager.getDict("required_username_or_email")
            tvFillUsername.setTextColorExt(dataManager.getProgressCanceledColor())
            frameUser.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())
        } else {
            // Both fields are filled in this branch, so the button stays enabled and the generic
            // contact-admin error is shown.
            btnLogin.isEnabled = edtUsername.text.isNullOrEmpty().not() && edtPassword.text.isNullOrEmpty().not()
            showErrorUsernamePassword("error_contact_admin")
        }
    }

    /**
     * detail is a dictionary key, not display text. In form mode both frames and texts also take
     * the error colour until the next edit runs setEnableBtnLogin. Other modes only fill the
     * Azure-style area.
     */
    override fun showErrorUsernamePassword(detail: String) = with(getBinding()) {
        if (isLoginDefault()) {
            layoutError.visibility = View.VISIBLE
            tvError.text = dataManager.getDict(detail)

            frameUser.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())
            framePassword.setColorStrokeGradientDrawableExt(2, dataManager.getProgressCanceledColor())

            edtPassword.setTextColorExt(dataManager.getProgressCanceledColor())
            edtUsername.setTextColorExt(dataManager.getProgressCanceledColor())
        } else {
            layoutErrorAzure.visibility = View.VISIBLE
            tvErrorAzure.text = dataManager.getDict(detail)
        }
    }

    override fun showErrorDialog(error: String) {
        toast(error)
    }

    /**
     * The forced flag wins. Otherwise codes 1, 3, 7, 10, 12, 13 and 14 use an external flow, and
     * any other code, including 4, 5, 6 and 8 or an unknown value, shows the form.
     */
    private fun isLoginDefault(): Boolean {
        return if (isFromTalsazoLoginButton) {
            true
        } else {
            when (getLoginType()) {
                "1" -> false
                "3" -> false
                "7" -> false
                "10" -> false
                "12" -> false
                "13" -> false
                "14" -> false
                else -> true
            }
        }
    }

    /**
     * Codes 4, 5, 6 and 8 return true. callLogin checks 4 and 8 first, so this check decides only
     * for 5 and 6.
     */
    private fun isLoginAuth(): Boolean {
        return when (getLoginType()) {
            "4" -> true
            "5" -> true
            "6" -> true
            "8" -> true
            else -> false
        }
    }

    /**
     * The mobile code wins unless it is "-1". For example, mobile "-1" with backend "13" gives
     * "13", while mobile "1" gives "1" whatever the backend code is.
     */
    private fun getLoginType(): String {
        return if (dataManager.getLoginMobile() != "-1") {
            dataManager.getLoginMobile()
        } else {
            dataManager.getLoginBackend()
        }
    }

    //---------- select method --------------
    private fun setOnClickBtnShowPassword() = with(getBinding()) {
        btnShowPassword.setOnClickListener {
            setOnUpdatePasswordField()
        }
    }

    /**
     * The fields are cleared first, so the form is empty when the user comes back.
     */
    private fun startForgotPasswordActivity() {
        clearText()
        HiddenFlowLoginWebViewActivity.startForgotPasswordActivity(this)
    }

    private fun setOnClickBtnForgotPassword() = with(getBinding()) {
        btnForgotPassword.setOnClickListener {
            startForgotPasswordActivity()
        }
    }

    /**
     * Clears the form error on each click. Form mode logs in directly and does not use the guard.
     * Each of the seven external codes sets the guard, stores its routing tag and then launches
     * its flow.
     */
    private fun setOnClickBtnLogin() = with(getBinding()) {
        btnLogin.setOnClickListener {
            layoutError.visibility = View.GONE
            if (isLoginDefault()) {
                clickedLoginType = LOGIN_TYPE_DEFAULT
                callLogin(LOGIN_TYPE_DEFAULT)
                return@setOnClickListener
            }

            if (this@NewLoginActivity.isClickedButtonLogin) {
                return@setOnClickListener
            }

            this@NewLoginActivity.isClickedButtonLogin = true

            when (getLoginType()) {
                "3" -> {
                    // Code "3" is tagged as SAML and code "14" as SSO. onActivityResult handles
                    // both tags in one branch.
                    clickedLoginType = LOGIN_TYPE_SAML
                    startLoginPtt()
                }
                "7" -> {
                    clickedLoginType = LOGIN_TYPE_OAUTH
                    startLoginPtt()
                }
                "1" -> {
                    clickedLoginType = LOGIN_TYPE_AZURE
                    startLoginAzure()
                }
                "14" -> {
                    clickedLoginType = LOGIN_TYPE_SSO
                    startLoginSSO()
                }
                "12" -> {
                    clickedLoginType = LOGIN_TYPE_CMU
                    startLoginCMU()
                }
                "13" -> {
                    clickedLoginType = LOGIN_TYPE_AWS_COGNITO
                    startLoginAWS()
                }
                "10" -> {
                    clickedLoginType = LOGIN_TYPE_SCG
                    // The presenter later calls loginWithWebViewByURL. The web view result comes
                    // back under the scg tag.
                    loginSCGAuthPresenter.startLoginWebViewOfSCG(SCGLoginType.SCG) // scg login
                }
            }
        }
    }

    /**
     * Returns without calling the presenter when NetWorkUtils reports no network.
     */
    internal fun callLogin(loginType: String, token: String = "", qrCode: String = "") {
        with(getBinding()) {
            if (!NetWorkUtils.isNetworkAvailable(this@NewLoginActivity, true, dataManager)) {
                return
            }

            when (loginType) {
                LOGIN_TYPE_DEFAULT -> {
                    // Form login picks the presenter call by code: "4" and "8" have their own
                    // calls, 5 and 6 go through isLoginAuth, and every other code uses the JWT
                    // call, which also sends the device id.
                    when {
                        getLoginType() == "4" -> {
                            presenter.callPublicKeyAPLogin(
                                isRemember,
                                edtUsername.text.toString().trimIndent(),
                                edtPassword.text.toString().trimIndent()
                            )
                        }
                        getLoginType() == "8" -> {
                            presenter.callPublicKeyMTLLogin(
                                isRemember,
                                edtUsername.text.toString().trimIndent(),
                                edtPassword.text.toString().trimIndent()
                            )
                        }
                        isLoginAuth() -> {
                            presenter.callPublicKeyAuthLogin(
                                isRemember,
                                edtUsername.text.toString().trimIndent(),
                                edtPassword.text.toString().trimIndent()
                            )
                        }
                        else -> {
                            presenter.callPublicKeyJwtLogin(
                                isRemember,
                                edtUsername.text.toString().trimIndent(),
                                edtPassword.text.toString().trimIndent(),
                                Helper.getDeviceId(context = this@NewLoginActivity)
                            )
                        }
                    }
                }
                // Google and Facebook share one social call, told apart by the loginType string.
                LOGIN_TYPE_GOOGLE,
                LOGIN_TYPE_FACEBOOK -> {
                    presenter.callLoginSocial(loginType, token)
                }
                LOGIN_TYPE_OAUTH -> {
                    presenter.callLoginOAuthAuthenticate(token)
                }
                LOGIN_TYPE_SSO -> {
                    presenter.callLoginSsoAuthenticate(token)
                }
                // CMU and SCG tokens use the same SSO authenticate call as SSO.
                LOGIN_TYPE_CMU -> {
                    presenter.callLoginSsoAuthenticate(token)
                }
                LOGIN_TYPE_SCG -> {
                    presenter.callLoginSsoAuthenticate(token)
                }
                LOGIN_TYPE_QR -> {
                    presenter.callLoginQrcode(qrCode)
                }
                LOGIN_TYPE_AWS_COGNITO -> {
                    presenter.callLoginCognitoValidate(token)
                }
            }
        }
    }

    /**
     * The base Graph scope is always requested. When the custom scope resource is non-empty, it is
     * added and the prompt is forced to LOGIN. Otherwise the user is asked to select an account.
     */
    private fun generateAcquireTokenParameters(): AcquireTokenParameters {
        val scopes = mutableListOf(getString(R.string.ms_graph_base_url_name_of_scope))
        val customScope = getString(R.string.ms_graph_custom_scope)
        val builder = AcquireTokenParameters.Builder()
            .withScopes(scopes)
        if (customScope.isNotEmpty()) {
            builder.withOtherScopesToAuthorize(mutableListOf(customScope))
            builder.withPrompt(Prompt.LOGIN)
        } else {
            builder.withPrompt(Prompt.SELECT_ACCOUNT)
        }
        builder.startAuthorizationFromActivity(this)
        builder.withCallback(authenticationCallback)
        return builder.build()
    }

    /**
     * When the MSAL app does not exist yet, startLoginAzure builds it, and its onCreated callback
     * calls back here.
     */
    fun signInMsal() {
        if (singleAccountApp == null) {
            startLoginAzure()
            return
        }
        singleAccountApp?.acquireToken(generateAcquireTokenParameters())
    }

    /**
     * Depends on singleAccountApp already being set. The only caller in this class is the success
     * callback, which runs after onCreated has stored it.
     */
    fun singOutMsal() {
        singleAccountApp!!.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
            override fun onSignOut() {
                Logger.d("signInMsal singOutMsal success")
            }
            override fun onError(exception: MsalException) {
                Logger.d("signInMsal singOutMsal error : ${exception.message} ${exception.errorCode}")
            }
        })
    }

    private fun startRegisterActivity() {
        RegisterActivity.startActivity(activity = this)
    }

    /**
     * Opens the CMU redirect URI in a web view. Its token comes back under the cmu tag.
     */
    private fun startLoginCMU() {
        WebviewActivity.startActivity(this, dataManager.getLoginCMURedirectURI(), WebviewActivity.TYPE_LOGIN_CMU)
    }

    /**
     * For code "3" the SAML URL is built from root_url. For example, "host/api/" becomes
     * "host/api/auth/login/saml". replace changes every "api/" in the string.
     */
    private fun startLoginPtt() {
        if (getLoginType() == "3") { // SAML
            val originUrl = getString(R.string.root_url)
            val url = originUrl.replace("api/", "api/auth/login/saml")
            WebviewActivity.startActivity(this, url, WebviewActivity.TYPE_LOGIN_SAML)
        } else { // OAUTH
            // A null url_mobile becomes an empty string before the web view is opened.
            val pttUrl = dataManager.getConfigLoginOAuth().url_mobile
            WebviewActivity.startActivity(this, pttUrl ?: "", WebviewActivity.TYPE_LOGIN_OAUTH)
        }
    }

    /**
     * Uses the same root_url rewrite as SAML, but with the adfs-saml path.
     */
    private fun startLoginSSO() {
        val originUrl = getString(R.string.root_url)
        val url = originUrl.replace("api/", "api/auth/login/adfs-saml")
        WebviewActivity.startActivity(this, url, WebviewActivity.TYPE_LOGIN_SSO)
    }

    private fun startLoginAWS() {
        val url = dataManager.getConfigLoginAWS().authen_url
        // A null or empty authen_url starts nothing, clears isClickedButtonLogin and shows an error.
        if (url != null && url.isNotEmpty()) {
            WebviewActivity.startActivity(this, url, WebviewActivity.TYPE_LOGIN_AWS)
        } else {
            this.isClickedButtonLogin = false
            showErrorUsernamePassword("error_contact_admin")
        }
    }

    /**
     * Needs a non-blank tenant and client id in custom data 1 and a non-empty federation provider
     * resource. If any is missing, the guard is cleared and an "Authentication error" toast is
     * shown.
     */
    private fun startLoginAzure() {
        val tenant = dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType?.tenant
        if (!tenant.isNullOrBlank()) {
            val clientId = dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType?.client_id
            if (!clientId.isNullOrBlank()) {
                val azureAdFederationProvider = getString(R.string.azure_ad_federation_provider)
                if (azureAdFederationProvider.isNotEmpty()) {
                    val gson = Gson()
                    val configClientId = dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType?.client_id ?: ""
                    val federationProvider = getString(R.string.azure_ad_federation_provider)
                    val configTenant = dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType?.tenant ?: ""
                    // Builds the MSAL configuration as JSON: an AAD authority for the AzureADMyOrg
                    // audience in the configured tenant, inside a single-account MsalRequest.
                    val authorities = MsalRequest.Authorities("AAD", MsalRequest.Authorities.Audience("AzureADMyOrg", configTenant))
                    val authenticationContexts =
                            MsalRequest(configClientId, "DEFAULT", federationProvider, "SINGLE", true, true, arrayListOf(authorities))
                    val json = gson.toJson(authenticationContexts)
                    try {
                        // MSAL reads its configuration from a file
                        val file = File(filesDir, "FILE_NAME2.json")
                        file.deleteOnExit()
                        // Copies the JSON in 2048-byte chunks. For example, 5000 bytes are written
                        // as 2048, 2048 and 904, and then read returns -1 and the loop ends.
                        val buffer = ByteArray(2048)
                        var inputStream: InputStream? = null
                        var outputStream: FileOutputStream? = null
                        try {
                            inputStream = ByteArrayInputStream(json.toByteArray(StandardCharsets.UTF_8))
                            outputStream = FileOutputStream(file)
                            var read = inputStream.read(buffer)
                            while (read != -1) {
                                outputStream.write(buffer, 0, read)
                                read = inputStream.read(buffer)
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
                        // MSAL creation finishes in the listener, not here.
                        initMsal(file)
                    } catch (e: IOException) {
                        e.printStackTrace()
                        // The guard is cleared on the UI thread, so the button can be tried again.
                        runOnUiThread {
                            this.isClickedButtonLogin = false
                        }
                        Logger.d("create file error = " + e.message)
                    }
                    // Returns after any file attempt, so the toast below is shown only when
                    // configuration is missing.
                    return
                }
            }
        }
        this.isClickedButtonLogin = false
        toast("Authentication error")
    }

    private fun initAuthenticationContext() {
        val baseUrlAzure = getString(R.string.ms_graph_base_url_authority)
        val tenant = dataManager.getConfigLoginCustomData().configLoginCustomData1ValueType?.tenant
        // The authority is the base authority string with the tenant appended, so base "B/" and
        // tenant "T" give "B/T".
        authContext = AuthenticationContext(applicationContext, baseUrlAzure + tenant, false)
    }

    private fun initMsal(file: File) {
        PublicClientApplication.createSingleAccountPublicClientApplication(
            this,
            file,
            object : IPublicClientApplication.ISingleAccountApplicationCreatedListener {
                // Stores the app and starts the token request at once, so one button click runs
                // the whole Azure flow.
                override fun onCreated(application: ISingleAccountPublicClientApplication) {
                    singleAccountApp = application
                    signInMsal()
                }

                // A creation failure is only logged, and the button is re-enabled.
                override fun onError(exception: MsalException) {
                    Logger.d("initMsal error : $exception")
                    runOnUiThread {
                        this@NewLoginActivity.isClickedButtonLogin = false
                    }
                }
            })
    }

    /**
     * Clears the form first, then shows the lock details in the hidden-flow web view.
     */
    override fun startAccountLocked(detail: String) {
        clearText()
        HiddenFlowLoginWebViewActivity.startAccountLockActivity(this, detail)
    }

    override fun startResetPasswordActivity(token: String) {
        clearText()
        HiddenFlowLoginWebViewActivity.startResetPasswordActivity(this, token)
    }

    /**
     * This screen is finished, so after confirming the email the user is not returned to the login
     * form.
     */
    override fun startAccountEmailConfirmActivity() {
        ForceEmailActivity.startActivity(this)
        finish()
    }

    //------------ global function ------------
    private fun setOnUpdatePasswordField() = with(getBinding()) {
        // Each call flips the state. true masks the password and shows the closed-eye icon; false
        // removes the transformation and shows the open eye.
        isShowPassword = if (isShowPassword) {
            // hide
            edtPassword.transformationMethod = PasswordTransformationMethod()
            btnShowPassword.setImageResource(R.drawable.ic_option_eye_close)
            false
        } else {
            // show
            btnShowPassword.setImageResource(R.drawable.ic_option_eye)
            edtPassword.transformationMethod = null
            true
        }
    }

    /**
     * Only ever makes views VISIBLE. Nothing here hides them, so views start out in whatever
     * visibility the layout gives them.
     */
    private fun setEnableOtherLoginAndRegister() = with(getBinding()) {
        // The "other login" section appears when at least one of these seven options is enabled.
        if (dataManager.getIsEnableFacebookAuthentication()
            || dataManager.getIsEnableGoogleAuthentication()
            || dataManager.getIsEnableRegister()
            || dataManager.getLoginQr()
            || dataManager.getIsForgotPassword()
            || dataManager.getMobileLoginTalsazoIsEnabled()
            || dataManager.getConfigLoginCustomData().configLoginCustomData10ValueType?.lsp_enable == true
        ) {
            layoutOtherLogin.visibility = View.VISIBLE
        }

        if (dataManager.getIsEnableFacebookAuthentication()) {
            layoutFacebook.visibility = View.VISIBLE
        }

        if (dataManager.getIsEnableGoogleAuthentication()) {
            layoutGoogle.visibility = View.VISIBLE
        }

        if (dataManager.getIsEnableRegister()) {
            layoutRegister.visibility = View.VISIBLE
        }

        if (dataManager.getLoginQr()) {
            layoutQrcode.visibility = View.VISIBLE
        }

        if (dataManager.getIsForgotPassword()) {
            btnForgotPassword.visibility = View.VISIBLE
        }

        //********* talsazo local *********//
        if (dataManager.getMobileLoginTalsazoIsEnabled() && isFromTalsazoLoginButton == false) {
            layoutTalsazo.visibility = View.VISIBLE
        }

        if (dataManager.getConfigLoginCustomData().configLoginCustomData10ValueType?.lsp_enable == true && isFromTalsazoLoginButton == false) {
            layoutLSP.visibility = View.VISIBLE
        }

        // Each click makes a new CallbackManager and registers a callback with it. Cancel and
        // error do nothing, so no message is shown for them.
        layoutFacebook.setOnClickListener {
            clickedLoginType = LOGIN_TYPE_FACEBOOK
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance().logInWithReadPermissions(this@NewLoginActivity, listOf("email", "public_profile"))
            LoginManager.getInstance().registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    callLogin(LOGIN_TYPE_FACEBOOK, result.accessToken.token)
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })
        }

        // Asks for an ID token for the web client id and for the email. Request code 888 must
        // match the Google branch in onActivityResult.
        layoutGoogle.setOnClickListener {
            clickedLoginType = LOGIN_TYPE_GOOGLE
            val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(resources.getString(R.string.default_web_client_id))
                .requestEmail()
                .build()

            googleSignInClient = GoogleSignIn.getClient(this@NewLoginActivity, gso)
            val signInIntent = googleSignInClient.signInIntent
            startActivityForResult(signInIntent, 888)
        }

        // Request code 889 must match the QR branch in onActivityResult.
        layoutQrcode.setOnClickListener {
            clearText()
            clickedLoginType = LOGIN_TYPE_QR
            QRCodeActivity.startActivityForResult(this@NewLoginActivity, 889)
        }

        //********* talsazo local *********//
        layoutTalsazo.setOnClickListener {
            // Reopens this screen in forced form mode and carries over the deep link. The relaunch
            // clears the task, and this instance finishes.
            val uriDeepLink = intent.extras?.getString(EXTRAS_URI_DEEP_LINK) // save uri for paste after login
            startActivity(this@NewLoginActivity, uriDeepLink, isFromTalsazoLoginButton = true)
            finish()
        }

        // Debounced. It reuses the scg tag, so the LSP web view result is handled by the SCG
        // branch. The login guard is not set here.
        layoutLSP.setOnClickWithDebounce {
            clickedLoginType = LOGIN_TYPE_SCG
            loginSCGAuthPresenter.startLoginWebViewOfSCG(SCGLoginType.LSP)
        }

    }

    /**
     * Returns the bundle, or null when there are no extras. onCreate ignores the return value.
     */
    fun getIntentExtras(): Bundle? = with(getBinding()) {
        val bundle = intent.extras
        bundle?.let {
            // Missing keys read as 0 and false.
            fromSAdmin = it.getInt(EXTRAS_FROM_SUPER_ADMIN)
            isFromTalsazoLoginButton = bundle.getBoolean(EXTRAS_FROM_TALSAZO_LOGIN)

            if (it.getString(EXTRAS_URI_DEEP_LINK)
                    ?.isNotEmpty() == true && it.getString(EXTRAS_URI_DEEP_LINK) != "null"
            ) {
                deepLinkUri = Uri.parse(it.getString(EXTRAS_URI_DEEP_LINK))
            }

            // The error extra is a dictionary key. It is shown in the form error area even in
            // external-login modes.
            val errorMessage = it.getString(EXTRAS_ERROR_MESSAGE)
            if (errorMessage != null) {
                layoutError.visibility = View.VISIBLE
                tvError.text = dataManager.getDict(errorMessage)
            }

            return it
        }

        return null
    }

    /**
     * Runs the presenter's mobile JWT login with this device's id added.
     */
    override fun callJwtLoginMobile(isRemember: Boolean, username: String, password: String) {
        presenter.callJwtLoginMobile(isRemember, username, password, Helper.getDeviceId(context = this))
    }

    /**
     * Where to go after login is chosen in this order: the intent deep link, then a stored dynamic
     * link, then MainActivity. The stored link is cleared before it is executed, so it is used
     * only once. Only the MainActivity path finishes this screen.
     */
    override fun startMainActivity(mProfile: Profile) {
        this.isClickedButtonLogin = false
        if (deepLinkUri != null) {
            DeepLinkHelper(this).run {
                execute(this@NewLoginActivity, deepLinkUri!!)
            }
        } else if (dataManager.getDynamicLinkUrl() != "") {
            val url = dataManager.getDynamicLinkUrl()
            dataManager.clearDynamicLinkUrl()
            DeepLinkHelper(this).run {
                execute(this@NewLoginActivity, Uri.parse(url))
            }
        } else {
            MainActivity.startActivity(this, isNewLogin = true)
            finish()
        }
    }

    /**
     * Opens the SCG web view with the login_with_sso title. Its token returns through the scg
     * branch of onActivityResult.
     */
    override fun loginWithWebViewByURL(urlPath: String) {
        WebviewActivity.startActivity(this, urlPath, WebviewActivity.TYPE_LOGIN_SCG, dataManager.getDict("login_with_sso"))
    }

    /**
     * getResult throws ApiException for a failed sign-in, which is shown as a toast with the
     * status code. A null ID token is sent as an empty string.
     */
    private fun handleSignInResult(completedTask: Task<GoogleSignInAccount>) {
        try {
            val account = completedTask.getResult(ApiException::class.java)!!
            val idToken = account.idToken

            callLogin(LOGIN_TYPE_GOOGLE, idToken ?: "")

        } catch (e: ApiException) {
            // The ApiException status code indicates the detailed failure reason.
            Toast.makeText(this, "error is " + e.statusCode, Toast.LENGTH_LONG).show()
            Logger.e("handleSignInResult:error " + e.statusCode)
        }
        // Runs after both success and failure, so no Google account stays signed in on this
        // client.
        googleSignInClient.signOut()
    }
}
