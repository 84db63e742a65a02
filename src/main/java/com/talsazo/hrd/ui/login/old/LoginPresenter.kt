/*
 * Drives the login screen. It gets a session through one of several login routes, then takes the
 * user through privacy-notice and terms acceptance, and finally loads dictionary and profile data
 * and opens the main screen. Password routes first make sure a public key is stored, encrypt the
 * password with it and post the credential; token routes send a token or code instead. A
 * successful login stores either a JWT pair from the body or a CSRF token from Set-Cookie headers,
 * and most routes then call callProfile, which feeds checkPrivacyAndTerms. That method stores the
 * profile in a field that callDict later reads, so callDict can only open the main screen after
 * checkPrivacyAndTerms has run. Each Rx subscription is registered with addDisposable, and HTTP
 * failures are turned into view messages by handleErrorBaseResponse or handleErrorResponse.
 */
package com.talsazo.hrd.ui.login.old

import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.commo.model.ui.mapToProfile
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.LoginRequest
import com.talsazo.hrd.data.model.request.LoginSocialRequest
import com.talsazo.hrd.data.model.request.ValidateAPLoginRequest
import com.talsazo.hrd.data.model.request.ValidateAuthLoginRequest
import com.talsazo.hrd.data.model.request.ValidateMTLLoginRequest
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGCredential
import com.talsazo.hrd.data.model.request.ValidateTokenWithSCGRequest
import com.talsazo.hrd.data.model.response.error.ErrorLoginModel
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.model.response.success.login.JwtDataToken
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.extension.encrypt
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.request.TermsAcceptRequest
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.util.ErrorUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import retrofit2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection
import java.net.HttpURLConnection.HTTP_BAD_REQUEST
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_GONE
import java.net.HttpURLConnection.HTTP_NOT_ACCEPTABLE
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import java.util.Locale
import kotlinx.coroutines.launch
import okhttp3.Headers
import org.koin.core.component.KoinComponent
import retrofit2.Response

/**
 * [LoginPresenter]
 *
 * Handles the interactions between the Login view and the Model
 * Implemented from [BaseContract]
 */

@ConfigPersistent
class LoginPresenter(val dataManager: DataManager) :
    BaseContract<LoginView>(), KoinComponent {

    /**
     * Profile of the user being signed in, set only by checkPrivacyAndTerms. callDict reads it for
     * the stored user id, admin flag, name and payload, and uses it to open the main screen. While
     * it is null those values fall back to 0, false and empty strings, and the main screen is not
     * opened.
     */
    private var profile: Profile? = null

    override fun attachView(mvpView: LoginView) {
        super.attachView(mvpView)
    }

    /**
     * Reports that the user accepted the privacy notice; the request always sends accept = true.
     * On success the returned profile goes back through checkPrivacyAndTerms, so the terms check
     * runs next if it is still open. A 404 skips straight to loading the dictionary.
     */
    fun callCheckPrivacyNoticeAccept() {
        checkViewAttached()
        // The stored CSRF token is read once, when the request is built. saveTokenWithHeader
        // writes it during the cookie-based logins.
        val accessToken = dataManager.getCSRFToken()

        addDisposable(
            dataManager.callCheckPrivacyNoticeAccept(
                csrftoken = accessToken,
                termsAcceptRequest = TermsAcceptRequest(accept = true)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        // Branches are tried top to bottom, so a success code is handled first and
                        // 404 wins over the error group even if ServiceResult.error also contains
                        // it. Codes in neither group are ignored.
                        when (response.code()) {
                            in ServiceResult.success -> {
                                // The body is cast to Profile without a null check before it is
                                // passed to the privacy and terms check.
                                val profileResponse: Profile = response.body() as Profile
                                checkPrivacyAndTerms(profileResponse)
                            }
                            404 -> {
                                callDict()
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    // ==== DICT ==== ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun callDict() {
        // Final step of sign-in. It loads the dictionary and language settings, stores them
        // together with the profile fields, and opens the main screen. It is reached from
        // checkPrivacyAndTerms once both documents are settled, and from the 404 branches of the
        // privacy, terms and acceptance calls.
        checkViewAttached()
        mvpView?.showLoading()

        addDisposable(
            dataManager.callDict()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when (response.code()) {
                            in ServiceResult.success -> {
                                // The dictionary is kept as a JSON string. When the body or its
                                // dict is null, Gson writes the text "null", and that text is what
                                // gets saved.
                                val dict = Gson().toJson((response.body() as NewDictResponse?)?.dict)
                                dataManager.saveDict(dict)

                                // A missing body or language falls back to "en".
                                val currentLanguage =
                                    (response.body() as NewDictResponse?)?.currentLanguage ?: "en"
                                dataManager.saveCurrentProfileLanguage(currentLanguage)

                                // The language list is serialised to JSON in the same way as the
                                // dictionary.
                                val languageList =
                                    Gson().toJson((response.body() as NewDictResponse?)?.languageList)
                                dataManager.saveLanguageList(languageList)

                                // These writes reset the push token and the news timestamp to
                                // empty, mark the app as logged in, and copy the user fields from
                                // the profile field. The user id written here replaces the
                                // account_id stored by the JWT login routes, and it is 0 when
                                // profile is null.
                                dataManager.saveFCMToken("")
                                dataManager.saveAccessLogin(true)
                                dataManager.saveNewsUpdateDateTime("")
                                dataManager.saveUserId(profile?.id ?: 0)
                                dataManager.saveUserIsAdmin(profile?.isAdmin ?: false)
                                dataManager.saveUserName(profile?.username ?: "")
                                dataManager.saveProfilePayload(profile?.payload ?: "")
                                // The main screen opens only when checkPrivacyAndTerms has stored
                                // a profile. If callDict runs while profile is null, the data
                                // above is still saved but the screen does not change.
                                profile?.let { mvpView?.startMainActivity(it) }
                            }
                            in ServiceResult.error -> {
                                // A failed dictionary load clears the CSRF token that the
                                // cookie-based routes stored, then reports the status code.
                                dataManager.saveCSRFToken("")
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        // Transport errors clear the CSRF token in the same way before the error
                        // is shown.
                        dataManager.saveCSRFToken("")
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    //// ==== CHECK PRIVACY NOTICE ==== ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun callPrivacyNoticeDetail() {
        // Fetches the privacy-notice text and hands it to the view as a dialog of type
        // DIALOG_TYPE_PRIVACY_NOTICE. The loading indicator shown by checkPrivacyAndTerms is
        // hidden as soon as any response arrives.
        checkViewAttached()

        addDisposable(
            dataManager.callPrivacyNoticeDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.setDialogPDPA(
                                    response.body() as PDPAResponse?,
                                    "DIALOG_TYPE_PRIVACY_NOTICE"
                                )
                            }

                            // A 404 does not stop sign-in: it moves on to callDict, which opens
                            // the main screen if profile is set.
                            404 -> {
                                callDict()
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )

    }

    //// ==== CHECK TERMS AND CONDITION ==== ///////////////////////////////////////////////////////////////////////////////////////////////////////////

    private fun callTermsDetail() {
        // Same flow as callPrivacyNoticeDetail, but for the terms and conditions, shown with
        // dialog type DIALOG_TYPE_TERMS_CONDITION. Here hideLoading is called inside each handled
        // branch, so a code that matches none of them leaves the loading indicator visible.
        checkViewAttached()

        addDisposable(
            dataManager.callTermsDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.hideLoading()
                                mvpView?.setDialogPDPA(
                                    response.body() as PDPAResponse?,
                                    "DIALOG_TYPE_TERMS_CONDITION"
                                )

                            }
                            404 -> {
                                mvpView?.hideLoading()
                                callDict()
                            }
                            in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    //// ==== CHECK PRIVACY NOTICE AND TERMS CONDITION ==== //////////////////////////////////////////////////////////////////////////////////////////

    private fun checkPrivacyAndTerms(profile: Profile) {
        // Runs after each successful profile fetch or acceptance. It shows loading, remembers the
        // profile and then opens at most one document dialog. Privacy comes before terms, and
        // callDict runs only when both are settled.
        mvpView?.showLoading()
        // Stored before any branch, so that callDict can read it whether it runs now or after a
        // later acceptance.
        this.profile = profile

        // Only an explicit false opens a dialog; null counts like true. For example,
        // isAcceptedPrivacy = null with isAcceptedTerms = false skips the privacy notice and
        // fetches the terms.
        if (profile.isAcceptedPrivacy == false) {
            callPrivacyNoticeDetail()
            return
        }

        if (profile.isAcceptedTerms == false) {
            callTermsDetail()
            return
        }

        // Loading is hidden here, and callDict shows it again for its own request.
        mvpView?.hideLoading()
        callDict()
    }

    //// ==== ERROR COMMON ==== ///////////////////////////////////////////////////////////////////////////////////////////////////////////////
    private fun handleErrorBaseResponse(error: HttpException) {
        // Maps an HttpException from the JWT-returning logins to view actions. response() may be
        // null; the when then sees null and falls to the else branch.
        val httpError = error.response()
        mvpView?.hideLoading()

        // 400 reports missing fields, 401 and 410 show the message from the error body, and 498
        // uses the fixed key error_sso_token_expire. 406 reports an inactive account, 409 and 412
        // open the account-locked screen, 423 opens password reset, 500 reports the status code
        // from the body, and anything else is shown as a generic error.
        when (httpError?.code()) {
            HttpURLConnection.HTTP_BAD_REQUEST -> {
                mvpView?.showErrorMissingField()
            }
            HttpURLConnection.HTTP_UNAUTHORIZED, 410 -> {
                // The error body is parsed as BaseResponse<ErrorLoginModel>, and a missing message
                // becomes an empty string.
                val errorBody =
                    ErrorUtils.parseErrorBody(
                        object : TypeToken<BaseResponse<ErrorLoginModel>>() {}.type,
                        httpError
                    ) as BaseResponse<*>
                mvpView?.showErrorUsernamePassword(
                    errorBody.error?.message ?: ""
                )
            }
            498 -> {
                mvpView?.showErrorUsernamePassword("error_sso_token_expire")
            }
            HttpURLConnection.HTTP_NOT_ACCEPTABLE -> {
                mvpView?.showErrorInactive()
            }
            HttpURLConnection.HTTP_CONFLICT, 412 -> {
                val errorBody =
                    ErrorUtils.parseErrorBody(
                        object : TypeToken<BaseResponse<ErrorLoginModel>>() {}.type,
                        httpError
                    ) as BaseResponse<*>
                mvpView?.startAccountLocked(
                    errorBody.error?.message ?: ""
                )
            }
            423 -> {
                val errorBody =
                    ErrorUtils.parseErrorBody(
                        object : TypeToken<BaseResponse<ErrorLoginModel>>() {}.type,
                        httpError
                    ) as BaseResponse<*>
                // The reset screen receives the token carried in the error body's data, or an
                // empty string when data or its token is missing.
                mvpView?.startResetPasswordActivity(
                    (errorBody.data as ErrorLoginModel?)?.token ?: ""
                )
            }
            HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                val errorBody =
                    ErrorUtils.parseErrorBody(
                        object : TypeToken<BaseResponse<ErrorLoginModel>>() {}.type,
                        httpError
                    ) as BaseResponse<*>
                // The reported code comes from the parsed body's statusCode, not from the HTTP
                // status line.
                mvpView?.showRequestNotSuccess(errorBody.statusCode)
            }
            else -> {
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        }
    }

    /**
     * Does the job of handleErrorBaseResponse for calls that return a Response instead of failing.
     * The social, OAuth, SSO and Cognito logins send every non-success code here. A 400 shows the
     * body's detail text, or error_contact_admin when there is no error body. Messages come from
     * ErrorUtils.parseErrorBase, 423 opens password reset with an empty token, and every unlisted
     * code, server errors included, goes to showRequestNotSuccess.
     */
    private fun handleErrorResponse(response: Response<*>) {
        mvpView?.hideLoading()

        when (response.code()) {
            HTTP_BAD_REQUEST -> {
                val gson = Gson()
                val type = object : TypeToken<BaseErrorResponse>() {}.type
                response.errorBody()?.let {
                    val errorBody: BaseErrorResponse = gson.fromJson(it.charStream(), type)
                    mvpView?.showErrorUsernamePassword(errorBody.detail)
                } ?: mvpView?.showErrorUsernamePassword("error_contact_admin")
            }
            in listOf(HTTP_UNAUTHORIZED, HTTP_GONE) -> {
                val errorBody =
                    ErrorUtils.parseErrorBase(response)
                mvpView?.showErrorUsernamePassword(errorBody)
            }
            HTTP_NOT_ACCEPTABLE -> {
                mvpView?.showErrorInactive()
            }
            in listOf(HTTP_CONFLICT, 412) -> {
                val errorBody =
                    ErrorUtils.parseErrorBase(response)
                mvpView?.startAccountLocked(errorBody)
            }
            423 -> {
                mvpView?.startResetPasswordActivity("")
            }
            498 -> {
                mvpView?.showErrorUsernamePassword("error_sso_token_expire")
            }
            else -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * Reads every Set-Cookie header, keeps those that mention csrftoken, and stores the value of
     * each matching part. For example, "csrftoken=abc; Path=/" splits on ";" into "csrftoken=abc"
     * and " Path=/". The first part is kept, and splitting it on "=" yields "abc" at index 1. When
     * several parts match, each is saved in turn and the last one remains stored.
     */
    @Suppress("DEPRECATION")
    private fun saveTokenWithHeader(headers: Headers) {
        // toMultimap gives all values for the header name, so each cookie set in one response is
        // examined. A response without Set-Cookie leaves the stored token unchanged.
        headers.toMultimap()["Set-Cookie"]?.asSequence()
            ?.filter { it.contains("csrftoken") }
            ?.forEach {
                it
                    .split(";")
                    .filter { part -> part.contains("csrftoken") }
                    .forEach { csrfPart ->
                        csrfPart.trim()
                        // Index 1 is the text after the first "=" up to any following "=".
                        dataManager.saveCSRFToken(
                            csrfPart.split("=")[1]
                        )
                    }
            }
    }

    // ==== WORKFLOW ==== ////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

    fun callPublicKeyAPLogin(isRemember: Boolean, username: String, password: String) {
        // Password login for the AP route. The public key is fetched only while none is stored.
        // After that the cached key is reused, and the request goes straight to callAPLogin with
        // the encrypted password.
        if (dataManager.getPublicKey().isEmpty()) {
            addDisposable(
                dataManager.callPublicKey()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    // If the body carries no key text, the callback returns after
                                    // hiding loading, and no login request is made.
                                    val data = (response.body() as BaseResponse<*>?)?.data as String?
                                    if (data.isNullOrEmpty()) return@subscribe
                                    // Strips the PEM header, the footer and the line breaks, so
                                    // only the key body is stored. For example, "-----BEGIN PUBLIC
                                    // KEY-----\nAAA\nBBB\n-----END PUBLIC KEY-----" becomes
                                    // "AAABBB". If a marker is missing, substringAfter or
                                    // substringBefore leaves the text as it was.
                                    val publicKey = data
                                        .substringAfter("-----BEGIN PUBLIC KEY-----")
                                        .substringBefore("-----END PUBLIC KEY-----")
                                        .replace("\n", "")
                                    dataManager.savePublicKey(publicKey)
                                    // The key is read back through getPublicKey after saving, so
                                    // the password is encrypted with whatever the data manager now
                                    // returns.
                                    callAPLogin(
                                        isRemember,
                                        username,
                                        password.encrypt(dataManager.getPublicKey())
                                    )
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                                else -> {
                                    // Nothing
                                }
                            }
                        },
                        {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    )
            )
        } else {
            callAPLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Same key-then-login sequence as callPublicKeyAPLogin, ending in callMTLLogin.
     */
    fun callPublicKeyMTLLogin(isRemember: Boolean, username: String, password: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            addDisposable(
                dataManager.callPublicKey()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    val data = (response.body() as BaseResponse<*>?)?.data as String?
                                    if (data.isNullOrEmpty()) return@subscribe
                                    val publicKey =
                                        data
                                            .substringAfter("-----BEGIN PUBLIC KEY-----")
                                            .substringBefore("-----END PUBLIC KEY-----")
                                            .replace("\n", "")
                                    dataManager.savePublicKey(publicKey)
                                    callMTLLogin(
                                        isRemember,
                                        username,
                                        password.encrypt(dataManager.getPublicKey())
                                    )
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                                else -> {
                                    // Nothing
                                }
                            }
                        },
                        {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    )
            )
        } else {
            callMTLLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Same key-then-login sequence again, ending in callAuthLogin.
     */
    fun callPublicKeyAuthLogin(isRemember: Boolean, username: String, password: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            addDisposable(
                dataManager.callPublicKey()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    val data = (response.body() as BaseResponse<*>?)?.data as String?
                                    if (data.isNullOrEmpty()) return@subscribe
                                    val publicKey = data
                                        .substringAfter("-----BEGIN PUBLIC KEY-----")
                                        .substringBefore("-----END PUBLIC KEY-----")
                                        .replace("\n", "")
                                    dataManager.savePublicKey(publicKey)
                                    callAuthLogin(
                                        isRemember,
                                        username,
                                        password.encrypt(dataManager.getPublicKey())
                                    )
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                                else -> {
                                    // Nothing
                                }
                            }
                        },
                        {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    )
            )
        } else {
            callAuthLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Key-then-login sequence for the mobile JWT route. The deviceId is passed on only when a key
     * is already stored. After a fresh key fetch, the encrypted password goes to the view's
     * callJwtLoginMobile with three arguments instead of to this presenter's method.
     */
    fun callPublicKeyJwtLogin(
        isRemember: Boolean,
        username: String,
        password: String,
        deviceId: String
    ) {
        if (dataManager.getPublicKey().isEmpty()) {
            addDisposable(
                dataManager.callPublicKey()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    val data = (response.body() as BaseResponse<*>?)?.data as String?
                                    if (data.isNullOrEmpty()) return@subscribe
                                    val publicKey =
                                        data
                                            .substringAfter("-----BEGIN PUBLIC KEY-----")
                                            .substringBefore("-----END PUBLIC KEY-----")
                                            .replace("\n", "")
                                    dataManager.savePublicKey(publicKey)
                                    mvpView?.callJwtLoginMobile(
                                        isRemember,
                                        username,
                                        password.encrypt(dataManager.getPublicKey())
                                    )
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                                else -> {
                                    // Nothing
                                }
                            }
                        },
                        {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    )
            )
        } else {
            callJwtLoginMobile(
                isRemember,
                username,
                password.encrypt(dataManager.getPublicKey()),
                deviceId
            )
        }
    }

    /**
     * Ends a cookie-based session. On success the stored CSRF token is cleared and the logged-in
     * flag is reset. callCheckTermsAccept uses it when the terms are declined and no access token
     * is stored.
     */
    fun callLogout() {
        checkViewAttached()

        addDisposable(
            dataManager.callNewLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when (response.code()) {
                            in ServiceResult.success -> {
                                dataManager.saveCSRFToken("")
                                dataManager.saveAccessLogin(false)
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Ends a JWT session. On success it resets the logged-in flag and clears the stored access and
     * refresh tokens by saving null.
     */
    fun callLogoutAuth() {
        checkViewAttached()

        addDisposable(
            dataManager.callAuthLogout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when (response.code()) {
                            in ServiceResult.success -> {
                                dataManager.saveAccessLogin(false)
                                dataManager.saveAccessAndRefreshToken(null)
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Shared next step for the JWT and OAuth-style routes. It fetches the profile, converts it
     * with mapToProfile and passes it to checkPrivacyAndTerms. On success loading is not hidden
     * here, because the next step keeps the flow going.
     */
    fun callProfile() {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callOmProfileDetail()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                val omProfile = (response.body() as BaseResponse<*>?)?.data as OmProfile?
                                checkPrivacyAndTerms(omProfile.mapToProfile())
                            }
                            in ServiceResult.error -> {
                                // A non-success response clears the CSRF token but leaves any
                                // stored JWT pair in place.
                                mvpView?.hideLoading()
                                dataManager.saveCSRFToken("")
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        // A transport error clears both kinds of credential, the JWT pair and the
                        // CSRF token.
                        dataManager.saveAccessAndRefreshToken(null)
                        dataManager.saveCSRFToken("")
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Posts the already encrypted password for the Auth route. When the body has data, the JWT
     * pair and account id are stored and callProfile continues. A body without data ends the flow
     * with loading still shown. HttpException failures go to handleErrorBaseResponse, and other
     * errors are shown directly.
     */
    fun callAuthLogin(isRemember: Boolean, username: String, password: String) {
        mvpView?.showLoading()
        addDisposable(
            dataManager.callAuthLogin(
                ValidateAuthLoginRequest(
                    username = username,
                    password = password,
                    isRemember = isRemember
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * AP counterpart of callAuthLogin. The credential is nested in
     * ValidateAPLoginRequest.Credential, and success and errors are handled the same way.
     */
    fun callAPLogin(isRemember: Boolean, username: String, password: String) {
        mvpView?.showLoading()
        addDisposable(
            dataManager.callAPLogin(
                ValidateAPLoginRequest(
                    credential = ValidateAPLoginRequest.Credential(
                        password = password,
                        username = username
                    ),
                    isRemember = isRemember
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * MTL counterpart, built like callAPLogin with its own request type.
     */
    fun callMTLLogin(isRemember: Boolean, username: String, password: String) {
        mvpView?.showLoading()
        addDisposable(
            dataManager.callMTLLogin(
                ValidateMTLLoginRequest(
                    credential = ValidateMTLLoginRequest.Credential(
                        password = password,
                        username = username
                    ),
                    isRemember = isRemember
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * Mobile JWT login that also sends the deviceId. LoginRequest takes its arguments by position,
     * so their order here has to match its constructor.
     */
    fun callJwtLoginMobile(
        isRemember: Boolean,
        username: String,
        password: String,
        deviceId: String
    ) {
        mvpView?.showLoading()
        addDisposable(
            dataManager.callJwtMobileLogin(
                LoginRequest(
                    isRemember,
                    username,
                    password,
                    deviceId
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * Exchanges a QR code for a JWT pair, then continues like the password routes through
     * callProfile.
     */
    fun callLoginQrcode(code: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callLoginQrcode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * Social login with a provider type and token. It is cookie-based: on success the CSRF token
     * is taken from the headers, and the body, cast to Profile, goes directly to
     * checkPrivacyAndTerms without a callProfile call. Non-success codes arrive as a Response and
     * are handled by handleErrorResponse.
     */
    fun callLoginSocial(socialType: String, token: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callLoginSocial(
                LoginSocialRequest(
                    socialType = socialType,
                    socialToken = token
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                saveTokenWithHeader(response.headers())
                                checkPrivacyAndTerms(response.body() as Profile)
                            }
                            else -> {
                                handleErrorResponse(response)
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Validates an OAuth token, with the second argument fixed to false. It then stores the CSRF
     * cookie and loads the profile through callProfile.
     */
    fun callLoginOAuthAuthenticate(token: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callAccountOAuthAuthenticate(
                token,
                false
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                saveTokenWithHeader(response.headers())
                                callProfile()
                            }
                            else -> {
                                handleErrorResponse(response)
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * SSO variant of the same flow: the token goes in, the CSRF cookie is saved, and callProfile
     * runs next.
     */
    fun callLoginSsoAuthenticate(token: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callAccountSsoAuthenticate(
                token = token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                saveTokenWithHeader(response.headers())
                                callProfile()
                            }
                            else -> {
                                handleErrorResponse(response)
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Cognito variant: the token is sent as code, and the rest follows callLoginSsoAuthenticate.
     */
    fun callLoginCognitoValidate(token: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(
            dataManager.callAccountCognitoValidate(
                code = token
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                saveTokenWithHeader(response.headers())
                                callProfile()
                            }
                            else -> {
                                handleErrorResponse(response)
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

    /**
     * Validates an Azure access token against a JWT-returning endpoint. The credential carries
     * only the access token, and its other two fields are null.
     */
    fun callLoginAzure(accessToken: String) {
        mvpView?.showLoading()
        checkViewAttached()

        val language = when {
            // Only the language is compared, so "th" and "th_TH" both select "th".
            Locale.getDefault().language == "th" -> "th"
            else -> "en"
        }

        addDisposable(
            dataManager.callLoginValidateAzure(
                validateTokenWithSCGRequest = ValidateTokenWithSCGRequest(
                    "mobile",
                    true,
                    language = language,
                    credential = ValidateTokenWithSCGCredential(
                        accessToken,
                        null,
                        null
                    )
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        response.data?.let {
                            dataManager.saveAccessAndRefreshToken(it)
                            dataManager.saveUserId(it.account_id)
                            callProfile()
                        }
                    },
                    {
                        if (it is HttpException) {
                            handleErrorBaseResponse(it)
                        } else {
                            mvpView?.hideLoading()
                            mvpView?.showError(it)
                        }
                    }
                )
        )
    }

    /**
     * SCG login that runs only when code is non-empty; with an empty code nothing happens and no
     * loading is shown. The Rx request is built and subscribed inside a coroutine launched on
     * viewModelScope. The returned disposable is registered through also, because this chain is
     * not wrapped in addDisposable like the others.
     */
    fun callLoginWithSCG(accessToken: String, refreshToken: String, code: String) {
        when {
            code.isNotEmpty() -> {
                viewModelScope.launch {
                    mvpView?.showLoading()
                    val language = when {
                        Locale.getDefault().language == "th" -> "th"
                        else -> "en"
                    }

                    // The credential carries the access token, the refresh token and the code.
                    dataManager.callLoginValidateSCG(
                        validateTokenWithSCGRequest = ValidateTokenWithSCGRequest(
                            "mobile",
                            true,
                            language = language,
                            credential = ValidateTokenWithSCGCredential(
                                accessToken,
                                refreshToken,
                                code
                            )
                        )
                    )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                            { response ->
                                mvpView?.hideLoading()
                                // The response fields are copied into a new JwtDataToken before
                                // saving, instead of saving the response object itself as the
                                // other routes do. Loading was hidden above, and callProfile shows
                                // it again.
                                response.data?.let {
                                    val jwtDataToken = JwtDataToken(
                                        access_token = it.access_token,
                                        refresh_token = it.refresh_token,
                                        account_id = it.account_id
                                    )
                                    dataManager.saveAccessAndRefreshToken(jwtDataToken)
                                    dataManager.saveUserId(it.account_id)

                                    callProfile()
                                }
                            },
                            {
                                if (it is HttpException) {
                                    handleErrorBaseResponse(it)
                                } else {
                                    mvpView?.hideLoading()
                                    mvpView?.showError(it)
                                }
                            }
                        ).also { addDisposable(it) }
                }
            }
        }
    }

    /**
     * Sends the user's answer to the terms dialog. Accepting re-runs checkPrivacyAndTerms with the
     * returned profile, or goes to callDict on 404. Declining logs out on either code and picks
     * the route by the stored access token: an empty token leads to callLogout for the cookie
     * session, otherwise callLogoutAuth clears the JWT pair.
     */
    fun callCheckTermsAccept(isAccept: Boolean) {
        checkViewAttached()
        val accessToken = dataManager.getCSRFToken()

        addDisposable(
            dataManager.callCheckTermsAccept(
                csrftoken = accessToken,
                termsAcceptRequest = TermsAcceptRequest(accept = isAccept)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when (response.code()) {
                            in ServiceResult.success -> {
                                if (isAccept) {
                                    val profileResponse: Profile = response.body() as Profile
                                    checkPrivacyAndTerms(profileResponse)
                                } else {
                                    if (dataManager.getAccessToken() == "") {
                                        callLogout()
                                    } else {
                                        callLogoutAuth()
                                    }
                                }
                            }
                            404 -> {
                                if (isAccept) {
                                    callDict()
                                } else {
                                    if (dataManager.getAccessToken() == "") {
                                        callLogout()
                                    } else {
                                        callLogoutAuth()
                                    }
                                }
                            }
                            in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                            else -> {
                                // Nothing
                            }
                        }
                    },
                    {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                )
        )
    }

}
