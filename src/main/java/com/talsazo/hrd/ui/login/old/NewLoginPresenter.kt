/*
 * Signs a user in through several credential and token flows, then takes the account through the
 * same follow-up chain until the main screen opens. Each login method sends one request through
 * DataManager on the io scheduler and handles the result on the main thread. On success it stores
 * the tokens or CSRF cookie, then calls callProfile. callProfile feeds checkPrivacyAndTerms, which
 * shows a privacy or terms dialog or refreshes the CSRF token and calls callDict, which saves
 * session settings and starts the main activity. The cached profile field ties the end of that
 * chain to its start, and every subscription is registered with addDisposable.
 */
package com.talsazo.hrd.ui.login.old

import androidx.lifecycle.viewModelScope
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
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.Headers
import retrofit2.Response

/**
 * Presenter for LoginView, scoped with ConfigPersistent. Its only mutable state of its own is the
 * cached profile; all other state is written through dataManager. Failures are split by error
 * type: requests returning a body wrapper report HTTP errors as HttpException, handled by
 * handleErrorBaseResponse, while requests returning a Retrofit Response deliver every status code
 * to the success callback, which branches on r.code().
 */
@ConfigPersistent
class NewLoginPresenter @Inject constructor(
    val dataManager: DataManager
) : BaseContract<LoginView>() {

    /**
     * Holds the profile most recently passed to checkPrivacyAndTerms, so that callDict, which runs
     * later and only through workaroundGetCSRFToken, can read its id and admin flag. It stays null
     * until checkPrivacyAndTerms runs. If callDict runs while it is null, it saves user id 0 and
     * admin false and does not start the main activity.
     */
    private var profile: Profile? = null

    /**
     * Only delegates to the base contract; kept as an override point.
     */
    override fun attachView(mvpView: LoginView) {
        super.attachView(mvpView)
    }

    /**
     * Sends the credential with password before username, two fixed false flags and the remember
     * choice. When reached through callPublicKeyAPLogin, the password is already encrypted with
     * the stored public key. If the response data is not a JwtDataToken, the let block is skipped
     * and nothing further runs.
     */
    fun callAPLogin(isRemember: Boolean, username: String, password: String) {

        mvpView?.showLoading()

        dataManager.callAPLogin(
            ValidateAPLoginRequest(
                ValidateAPLoginRequest.Credential(password, username), false, false, isRemember)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    // Tokens and the account id are stored before callProfile starts, so they are
                    // already persisted when the profile chain begins.
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                // Only HttpException carries a status code here; handleErrorBaseResponse hides the
                // loading indicator itself and maps the code to a view action. Other throwables,
                // such as network failures, go straight to showError.
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Same flow as callAPLogin, but the request takes username, password and the remember flag as
     * flat fields. callPublicKeyAuthLogin supplies an encrypted password.
     */
    fun callAuthLogin(isRemember: Boolean, username: String, password: String){

        mvpView?.showLoading()

        dataManager.callAuthLogin(
            ValidateAuthLoginRequest(
                username, password, isRemember)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Always posts accept = true with the stored CSRF token. A success status re-runs
     * checkPrivacyAndTerms with the response body treated as a Profile, which moves on to the
     * terms check or to callDict.
     */
    fun callCheckPrivacyNoticeAccept() {
        checkViewAttached()
        dataManager.callCheckPrivacyNoticeAccept(
            dataManager.getCSRFToken(),
            TermsAcceptRequest(accept = true)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                // Branches are tried in order, so 404 is handled by its own branch before the
                // ServiceResult.error range is checked. A 404 refreshes the CSRF token and still
                // continues to callDict. Codes matching no branch are ignored, and the loading
                // indicator has already been hidden.
                when (r.code()) {
                    in ServiceResult.success -> checkPrivacyAndTerms(r.body() as Profile)
                    HttpURLConnection.HTTP_NOT_FOUND -> workaroundGetCSRFToken(
                        done = {
                            callDict()
                        },
                    )
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(r.code())
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Posts the user's terms choice. Accepting continues like callCheckPrivacyNoticeAccept.
     * Declining logs out on both a success status and a 404, so the user cannot proceed without
     * accepting.
     */
    fun callCheckTermsAccept(isAccept: Boolean) {
        checkViewAttached()
        dataManager.callCheckTermsAccept(
            dataManager.getCSRFToken(),
            TermsAcceptRequest(accept = isAccept)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                when (r.code()) {
                    in ServiceResult.success -> {
                        if (isAccept) {
                            checkPrivacyAndTerms(r.body() as Profile)
                        } else {
                            // The logout call is chosen by how the session was stored. An empty
                            // access token means a cookie-based session, handled by callLogout,
                            // which clears the CSRF token. Otherwise callLogoutAuth clears the
                            // stored access and refresh tokens.
                            if (dataManager.getAccessToken() == "") {
                                callLogout()
                            } else {
                                callLogoutAuth()
                            }
                        }
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        if (isAccept) {
                            workaroundGetCSRFToken(
                                done = {
                                    callDict()
                                },
                            )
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
                        mvpView?.showRequestNotSuccess(r.code())
                    }
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Last step of every successful login chain. It persists the dictionary, the profile language
     * and the language list, resets several per-session values and marks the login as active, then
     * opens the main screen with the cached profile.
     */
    private fun callDict() {
        checkViewAttached()
        mvpView?.showLoading()
        dataManager.callDict()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                when (r.code()) {
                    in ServiceResult.success -> {
                        // Gson turns the dict object into a JSON string for storage. If the body
                        // or its dict is null, Gson writes the literal text null.
                        val dictJson = Gson().toJson(r.body()?.dict)
                        dataManager.saveDict(dictJson)
                        // Falls back to "en" when the server sends no current language.
                        val firstLanguage = (r.body()?.currentLanguage ?: "en")
                        dataManager.saveCurrentProfileLanguage(firstLanguage)
                        val languageListJson = Gson().toJson(r.body()?.languageList)
                        dataManager.saveLanguageList(languageListJson)
                        // These values are reset to "" on each completed login, and
                        // saveAccessLogin(true) records the signed-in state.
                        dataManager.saveFCMToken("")
                        dataManager.saveAccessLogin(true)
                        dataManager.saveNewsUpdateDateTime("")
                        // Overwrites the account_id saved by the login call with the profile's id,
                        // using 0 when no profile is cached.
                        dataManager.saveUserId(profile?.id ?: 0)
                        dataManager.saveUserIsAdmin(profile?.isAdmin ?: false)
                        profile?.let { it -> mvpView?.startMainActivity(it) }
                    }
                    in ServiceResult.error -> {
                        // A failed dictionary load clears the stored CSRF token, so the next flow
                        // must fetch a new one.
                        dataManager.saveCSRFToken("")
                        mvpView?.showRequestNotSuccess(r.code())
                    }
                    else -> Unit
                }
            }, {
                dataManager.saveCSRFToken("")
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Mobile JWT login. Unlike the other credential logins, the request also carries the device
     * id. The success and error handling matches callAPLogin.
     */
    fun callJwtLoginMobile(isRemember: Boolean, username: String, password: String, deviceId: String) {

        mvpView?.showLoading()
        dataManager.callJwtMobileLogin(
            LoginRequest(isRemember, username, password, deviceId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Exchanges an external access token for app tokens. The request language is "th" only when
     * the device locale's language is "th"; any other locale, for example "ja", sends "en". Only
     * the access token is filled in the credential; refresh token and code are null.
     */
    fun callLoginAzure(accessToken: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callLoginValidateAzure(
            ValidateTokenWithSCGRequest(
                "mobile", true, if (Locale.getDefault().language != "th") "en" else "th",
                ValidateTokenWithSCGCredential(accessToken, null, null)
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Validates a token, and on a success status reads the CSRF token from the response cookies
     * instead of a JSON body. Because the request returns a Response, error codes arrive here
     * rather than as an HttpException and are mapped by handleErrorResponse.
     */
    fun callLoginCognitoValidate(token: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callAccountCognitoValidate(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        saveTokenWithHeader(r.headers())
                        callProfile()
                    }
                    else -> {
                        handleErrorResponse(r)
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Same cookie-based flow as callLoginCognitoValidate, calling the OAuth authenticate endpoint
     * with its flag fixed to false.
     */
    fun callLoginOAuthAuthenticate(token: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callAccountOAuthAuthenticate(token, false)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        saveTokenWithHeader(r.headers())
                        callProfile()
                    }
                    else -> {
                        handleErrorResponse(r)
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Logs in with a scanned code. The tokens returned in the body are stored exactly as in
     * callAPLogin.
     */
    fun callLoginQrcode(code: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callLoginQrcode(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Unlike the other cookie-based logins, this flow skips callProfile. The success body is used
     * directly as the Profile for checkPrivacyAndTerms, after the CSRF cookie has been saved.
     */
    fun callLoginSocial(socialType: String, token: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callLoginSocial(
            LoginSocialRequest(socialType, token)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        saveTokenWithHeader(r.headers())
                        checkPrivacyAndTerms(r.body() as Profile)
                    }
                    else -> {
                        handleErrorResponse(r)
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Cookie-based flow like callLoginCognitoValidate, calling the SSO authenticate endpoint with
     * the given token.
     */
    fun callLoginSsoAuthenticate(token: String) {

        mvpView?.showLoading()
        checkViewAttached()

        dataManager.callAccountSsoAuthenticate(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        saveTokenWithHeader(r.headers())
                        callProfile()
                    }
                    else -> {
                        handleErrorResponse(r)
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Access and refresh tokens are optional, but the authorization code is required. The locale
     * rule for the request language is the same as in callLoginAzure.
     */
    fun callLoginWithSCG(
        accessToken: String? = null,
        refreshToken: String? = null,
        code: String? = null
    ) {
        // Returns without showing loading or sending anything when the code is null or empty.
        if (code == null || (code.isNullOrEmpty())) {
            return
        }
        viewModelScope.launch {
            mvpView?.showLoading()
            dataManager.callLoginValidateSCG(
                ValidateTokenWithSCGRequest(
                    "mobile", true,
                    if (Locale.getDefault().language != "th") "en" else "th",
                    ValidateTokenWithSCGCredential(accessToken, refreshToken, code)
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    val response = it.data as? JwtDataToken
                    response?.let {
                        // Stores a new JwtDataToken built from only access_token, refresh_token
                        // and account_id, rather than the response object itself.
                        val tokenResponse = JwtDataToken(
                            access_token = response.access_token,
                            refresh_token = response.refresh_token,
                            account_id = response.account_id
                        )
                        dataManager.saveAccessAndRefreshToken(tokenResponse)
                        dataManager.saveUserId(response.account_id)
                        callProfile()
                    }
                }, {
                    if (it is HttpException) {
                        handleErrorBaseResponse(it)
                    } else {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                }).also { addDisposable(it) }
        }
    }

    /**
     * Cookie-session logout. A success status clears the CSRF token and the access-login flag;
     * error codes are shown to the view. Loading is only hidden here, never shown.
     */
    fun callLogout() {
        checkViewAttached()
        dataManager.callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                when (r.code()) {
                    in ServiceResult.success -> {
                        dataManager.saveCSRFToken("")
                        dataManager.saveAccessLogin(false)
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(r.code())
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Token-session logout. A success status clears the access-login flag and passes null to
     * remove the stored access and refresh tokens.
     */
    fun callLogoutAuth() {
        checkViewAttached()
        dataManager.callAuthLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                when (r.code()) {
                    in ServiceResult.success -> {
                        dataManager.saveAccessLogin(false)
                        dataManager.saveAccessAndRefreshToken(null)
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(r.code())
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Same flow as callAPLogin, with the credential in password-then-username order.
     * callPublicKeyMTLLogin supplies the encrypted password.
     */
    fun callMTLLogin(isRemember: Boolean, username: String, password: String) {

        mvpView?.showLoading()

        dataManager.callMTLLogin(
            ValidateMTLLoginRequest(
                ValidateMTLLoginRequest.Credential(password, username), false, false, isRemember)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val response = it.data as? JwtDataToken
                response?.let {
                    dataManager.saveAccessAndRefreshToken(response)
                    dataManager.saveUserId(response.account_id)
                    callProfile()
                }
            }, {
                if (it is HttpException) {
                    handleErrorBaseResponse(it)
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            }).also { addDisposable(it) }
    }

    /**
     * Fetches profile details and maps the body's data with mapToProfile before checking privacy
     * and terms. On success, loading is left showing because checkPrivacyAndTerms continues the
     * chain. Errors and failures clear the CSRF token.
     */
    fun callProfile() {
        mvpView?.showLoading()
        checkViewAttached()
        dataManager.callOmProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        checkPrivacyAndTerms(r.body()?.data.mapToProfile())
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        dataManager.saveCSRFToken("")
                        mvpView?.showRequestNotSuccess(r.code())
                    }
                    else -> Unit
                }
            }, {
                dataManager.saveCSRFToken("")
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Encrypts the password with the server public key before calling callAPLogin. A key cached in
     * dataManager is reused; otherwise it is fetched first. Stored keys never keep their PEM
     * markers or newlines.
     */
    fun callPublicKeyAPLogin(isRemember: Boolean, username: String, password: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            dataManager.callPublicKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    mvpView?.hideLoading()
                    when (r.code()) {
                        in ServiceResult.success -> {
                            val publicKey = r.body()?.data
                            if (publicKey?.isEmpty() == false) {
                                // Example: "-----BEGIN PUBLIC KEY-----\nAB\nCD\n-----END PUBLIC
                                // KEY-----" becomes "ABCD". If a marker is missing, substringAfter
                                // and substringBefore return their input unchanged, so only the
                                // newlines are removed.
                                val beginKey = publicKey.substringAfter("-----BEGIN PUBLIC KEY-----")
                                val lastKey = beginKey.substringBefore("-----END PUBLIC KEY-----")
                                val replaceKey = lastKey.replace("\n", "")
                                dataManager.savePublicKey(replaceKey)
                                // Encrypts with the value read back from dataManager, the same
                                // source the cached-key branch uses. A null or empty key from the
                                // server skips the login, and the loading indicator has already
                                // been hidden.
                                callAPLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(r.code())
                        }
                        else -> Unit
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).also {
                    addDisposable(it)
                }
        } else {
            // When a key is cached, no key request is made and the login starts at once.
            callAPLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Same key fetch, trimming and caching as callPublicKeyAPLogin, then continues with
     * callAuthLogin using the encrypted password.
     */
    fun callPublicKeyAuthLogin(isRemember: Boolean, username: String, password: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            dataManager.callPublicKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    mvpView?.hideLoading()
                    when (r.code()) {
                        in ServiceResult.success -> {
                            val publicKey = r.body()?.data
                            if (publicKey?.isEmpty() == false) {
                                val beginKey = publicKey.substringAfter("-----BEGIN PUBLIC KEY-----")
                                val lastKey = beginKey.substringBefore("-----END PUBLIC KEY-----")
                                val replaceKey = lastKey.replace("\n", "")
                                dataManager.savePublicKey(replaceKey)
                                callAuthLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(r.code())
                        }
                        else -> Unit
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).also {
                    addDisposable(it)
                }
        } else {
            callAuthLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Same key handling as callPublicKeyAPLogin. The cached-key branch calls this presenter's
     * callJwtLoginMobile with deviceId.
     */
    fun callPublicKeyJwtLogin(isRemember: Boolean, username: String, password: String, deviceId: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            dataManager.callPublicKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    mvpView?.hideLoading()
                    when (r.code()) {
                        in ServiceResult.success -> {
                            val publicKey = r.body()?.data
                            if (publicKey?.isEmpty() == false) {
                                val beginKey = publicKey.substringAfter("-----BEGIN PUBLIC KEY-----")
                                val lastKey = beginKey.substringBefore("-----END PUBLIC KEY-----")
                                val replaceKey = lastKey.replace("\n", "")
                                dataManager.savePublicKey(replaceKey)
                                // On the fetch branch, the login is handed to the view's
                                // callJwtLoginMobile rather than called on the presenter directly.
                                mvpView?.callJwtLoginMobile(isRemember, username, password.encrypt(dataManager.getPublicKey()))
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(r.code())
                        }
                        else -> Unit
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).also {
                    addDisposable(it)
                }
        } else {
            callJwtLoginMobile(isRemember, username, password.encrypt(dataManager.getPublicKey()), deviceId)
        }
    }

    /**
     * Same key fetch, trimming and caching as callPublicKeyAPLogin, then continues with
     * callMTLLogin.
     */
    fun callPublicKeyMTLLogin(isRemember: Boolean, username: String, password: String) {
        if (dataManager.getPublicKey().isEmpty()) {
            dataManager.callPublicKey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ r ->
                    mvpView?.hideLoading()
                    when (r.code()) {
                        in ServiceResult.success -> {
                            val publicKey = r.body()?.data
                            if (publicKey?.isEmpty() == false) {
                                val beginKey = publicKey.substringAfter("-----BEGIN PUBLIC KEY-----")
                                val lastKey = beginKey.substringBefore("-----END PUBLIC KEY-----")
                                val replaceKey = lastKey.replace("\n", "")
                                dataManager.savePublicKey(replaceKey)
                                callMTLLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(r.code())
                        }
                        else -> Unit
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }).also {
                    addDisposable(it)
                }
        } else {
            callMTLLogin(isRemember, username, password.encrypt(dataManager.getPublicKey()))
        }
    }

    /**
     * Loads the privacy notice and asks the view to show it as a dialog tagged
     * "DIALOG_TYPE_PRIVACY_NOTICE". The user's answer comes back through
     * callCheckPrivacyNoticeAccept. A 404 skips the dialog and finishes the login through the CSRF
     * refresh and callDict.
     */
    private fun callPrivacyNoticeDetail() {
        checkViewAttached()
        dataManager.callPrivacyNoticeDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                mvpView?.hideLoading()
                when (r.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setDialogPDPA(r.body() as PDPAResponse?, "DIALOG_TYPE_PRIVACY_NOTICE")
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        workaroundGetCSRFToken(
                            done = {
                                callDict()
                            },
                        )
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(r.code())
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Terms counterpart of callPrivacyNoticeDetail. It shows the dialog tagged
     * "DIALOG_TYPE_TERMS_CONDITION", whose answer comes back through callCheckTermsAccept. Loading
     * is hidden in each handled branch.
     */
    private fun callTermsDetail() {
        checkViewAttached()
        dataManager.callTermsDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        mvpView?.setDialogPDPA(r.body() as PDPAResponse?, "DIALOG_TYPE_TERMS_CONDITION")
                    }
                    HttpURLConnection.HTTP_NOT_FOUND -> {
                        mvpView?.hideLoading()
                        workaroundGetCSRFToken(
                            done = {
                                callDict()
                            },
                        )
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(r.code())
                    }
                    else -> Unit
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Caches the profile for callDict, then gates the login on consent. Privacy is checked before
     * terms. Only an explicit false blocks, so null counts as accepted. For example, privacy null
     * and terms false opens the terms dialog, while both null goes straight to the CSRF refresh
     * and callDict.
     */
    private fun checkPrivacyAndTerms(profile: Profile) {
        mvpView?.showLoading()
        this.profile = profile
        if (profile.isAcceptedPrivacy == false) {
            callPrivacyNoticeDetail()
        } else if (profile.isAcceptedTerms == false) {
            callTermsDetail()
        } else {
            mvpView?.hideLoading()
            workaroundGetCSRFToken(
                done = {
                    callDict()
                },
            )
        }
    }

    /**
     * Maps an HttpException status to a view action. A null response falls through to the generic
     * error branch. For 401 and 410 the message comes from the parsed error body's error.message,
     * and a missing message becomes "".
     */
    private fun handleErrorBaseResponse(error: HttpException) {
        val response = error.response()
        mvpView?.hideLoading()
        when (response?.code()) {
            400 -> mvpView?.showErrorMissingField()
            401, 410 -> {
                val errorModel = ErrorUtils.parseErrorBody(
                    object : TypeToken<BaseResponse<Any>>() {}.type, response) as BaseResponse<*>
                mvpView?.showErrorUsernamePassword(errorModel.error?.message.orEmpty())
            }
            406 -> mvpView?.showErrorInactive()
            409, 412 -> {
                val errorModel = ErrorUtils.parseErrorBody(
                    object : TypeToken<BaseResponse<Any>>() {}.type, response) as BaseResponse<*>
                mvpView?.startAccountLocked(errorModel.error?.message.orEmpty())
            }
            // 423 parses the body's data as ErrorLoginModel and opens the password reset screen
            // with its token, or "" when absent.
            423 -> {
                val errorModel = ErrorUtils.parseErrorBody(
                    object : TypeToken<BaseResponse<ErrorLoginModel>>() {}.type, response) as BaseResponse<ErrorLoginModel>
                val result = errorModel.data
                mvpView?.startResetPasswordActivity(result?.token.orEmpty())
            }
            498 -> mvpView?.showErrorUsernamePassword("error_sso_token_expire")
            // 500 shows the statusCode from the parsed body rather than the HTTP code.
            500 -> {
                val errorModel = ErrorUtils.parseErrorBody(
                    object : TypeToken<BaseResponse<Any>>() {}.type, response) as BaseResponse<*>
                mvpView?.showRequestNotSuccess(errorModel.statusCode)
            }
            else -> {
                mvpView?.hideLoading()
                mvpView?.showError(error)
            }
        }
    }

    /**
     * Counterpart of handleErrorBaseResponse for Response-returning calls. Most codes map to the
     * same view actions, but bodies are parsed with ErrorUtils.parseErrorBase or
     * BaseErrorResponse. Any unlisted code is shown through showRequestNotSuccess.
     */
    private fun handleErrorResponse(response: Response<*>) {
        mvpView?.hideLoading()
        when (response.code()) {
            400 -> {
                val gson = Gson()
                val errorResponseType = object : TypeToken<BaseErrorResponse>() {}.type
                // Shows the detail text from the error body. When the response has no error body,
                // the fixed key "error_contact_admin" is shown instead.
                response.errorBody()?.let { body ->
                    val errorResponse: BaseErrorResponse = gson.fromJson(body.charStream(), errorResponseType)
                    mvpView?.showErrorUsernamePassword(errorResponse.detail)
                } ?: mvpView?.showErrorUsernamePassword("error_contact_admin")
            }
            401, 410 -> {
                val errorModel = ErrorUtils.parseErrorBase(response)
                mvpView?.showErrorUsernamePassword(errorModel)
            }
            409, 412 -> {
                val errorModel = ErrorUtils.parseErrorBase(response)
                mvpView?.startAccountLocked(errorModel)
            }
            406 -> mvpView?.showErrorInactive()
            // This error shape carries no reset token, so the reset screen is opened with "".
            423 -> mvpView?.startResetPasswordActivity("")
            498 -> mvpView?.showErrorUsernamePassword("error_sso_token_expire")
            else -> mvpView?.showRequestNotSuccess(response.code())
        }
    }

    /**
     * Pulls the CSRF token out of the Set-Cookie values found in the header map. Example:
     * "csrftoken=abc1; Path=/" splits on ";" into "csrftoken=abc1" and " Path=/". The first is
     * kept, and its text after the first "=" gives "abc1". When several segments match, each is
     * saved in turn, so the last one wins. A matching segment with no "=" throws
     * IndexOutOfBoundsException.
     */
    private fun saveTokenWithHeader(header: Headers) {
        header.toMultimap()["Set-Cookie"]?.let {
            it.asSequence().filter {
                it.contains("csrftoken")
            }.forEach { cookie ->
                val list = cookie.split(";").filter { it.contains("csrftoken") }
                list.forEach { token ->
                    token.trim()
                    dataManager.saveCSRFToken(token.split("=")[1])
                }
            }
        }
    }

    /**
     * Fetches a fresh CSRF cookie and then runs done. done runs on a success status, and also on
     * an error status after the stored token has been cleared, so the chain continues even without
     * a token. A thrown failure or an unmatched code never calls done.
     */
    private fun workaroundGetCSRFToken(done: () -> Unit) {
        checkViewAttached()
        dataManager.callCsrf()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ r ->
                when (r.code()) {
                    in ServiceResult.success -> {
                        saveTokenWithHeader(r.headers())
                        done()
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        dataManager.saveCSRFToken("")
                        mvpView?.showRequestNotSuccess(r.code())
                        done()
                    }
                    else -> Unit
                }
            }, {
                dataManager.saveCSRFToken("")
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

}
