/*
 * Drives the splash screen's startup steps. It chooses between a fresh JWT login, a logout
 * followed by a new login, or going straight on, and it fetches the config, dictionary and version
 * data needed before the next screen. Each RxJava call subscribes on the io scheduler, delivers on
 * the main thread, reports through mvpView and hands its disposable to addDisposable. One chain
 * runs checkLatestChangeUpdate, which clears stale cache entries, then callBaseDictConfig or
 * callVersion directly. The JWT chain runs callAccessJWT, workaroundGetCSRFToken, the view's
 * callDictJWT, then startMainActivity, and mProfile carries the user data from the first step to
 * the last.
 */
package com.talsazo.hrd.ui.login.splashscreen

import com.talsazo.core.model.response.Profile
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.AccessJWTRequest
import com.talsazo.hrd.data.model.request.AnalyticSessionRequest
import com.talsazo.hrd.data.model.request.ValidateAuthCode
import com.talsazo.hrd.data.model.response.success.config.ConfigResponse
import com.talsazo.hrd.data.model.response.success.dict.NewDictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.FirebaseRemoteConfigRepository
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import retrofit2.HttpException
import app.config.ConfigStore
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.launch
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

@ConfigPersistent
class SplashScreenPresenter(
    val mDataManager: DataManager
) : BaseContract<SplashScreenView>(), KoinComponent {

    /**
     * Profile from the last successful access-JWT response. It stays null until callAccessJWT
     * succeeds, and callDictJWT reads it to save user fields and to decide whether to open the
     * main screen.
     */
    private var mProfile: Profile? = null
    /**
     * Resolved lazily by Koin on first use. It receives a second copy of every config JSON that is
     * also saved through mDataManager.
     */
    private val preference: ConfigStore by inject()
    /**
     * Resolved lazily by Koin and used only by checkForUpdate, inside a coroutine.
     */
    private val firebaseRemoteConfigRepository: FirebaseRemoteConfigRepository by inject()

    override fun attachView(mvpView: SplashScreenView) {
        super.attachView(mvpView)
    }

    /**
     * A one-argument call such as callVersion(version) binds to this overload rather than to the
     * one with a default device, because Kotlin prefers the candidate that needs no default
     * values. This overload always sends android as the device.
     */
    private fun callVersion(version: String) {
        checkViewAttached()
        val disposable = mDataManager
            .callVersion(version, "android")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // Loading is hidden first. A code outside both ServiceResult ranges then leaves
                // the view unchanged.
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.run { checkVersion(it.body()!!) }
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, {
                mvpView?.run {
                    hideLoading()
                    showError(it)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Reached from callDict with an explicit device. Apart from the device, its handling matches
     * the overload above.
     */
    private fun callVersion(version: String, device: String = "android") {
        checkViewAttached()
        val disposable = mDataManager
            .callVersion(version, device)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.run { checkVersion(it.body()!!) }
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, {
                mvpView?.run {
                    hideLoading()
                    showError(it)
                }
            })
        addDisposable(disposable)
    }

    fun callAccessJWT(jwt: String) {
        // Loading stays visible across the whole JWT chain and is hidden in callDictJWT or
        // workaroundGetCSRFToken.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
            .callAccessJWT(AccessJWTRequest(jwt))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Store the csrftoken value carried in the Set-Cookie headers
                        it.headers().toMultimap()["Set-Cookie"]?.asSequence()?.filter { it.contains("csrftoken") }
                            ?.forEach {
                                // Each matching cookie is split on ; and the piece naming
                                // csrftoken is split on =, keeping the second part. For example,
                                // csrftoken=abc; Path=/ stores abc.
                                it.split(";").filter { it.contains("csrftoken") }.forEach {
                                    it.trim()
                                    mDataManager.saveCSRFToken(it.split("=")[1])
                                }
                            }
                        // Must be set before the CSRF refresh finishes, because callDictJWT later
                        // reads mProfile for the user id, admin flag, name and payload.
                        mProfile = it.body()
                        // Fetches the CSRF token again from its own endpoint. The view's
                        // callDictJWT runs only after that call returns a success or error code.
                        workaroundGetCSRFToken {
                            mvpView?.callDictJWT()
                        }
                    }
                    in ServiceResult.error -> {
                        // An error code, or any failure of the request, sends the user to the
                        // login screen.
                        mvpView?.startLoginActivity()!!
                    }
                }
            }, {
                mvpView?.startLoginActivity()!!
            })
        addDisposable(disposable)
    }

    fun callAnalyticSession(ipAddress: String, deepLinkUri: String?) {
        Logger.d("-- ip is $ipAddress deepLinkUri + $deepLinkUri")
        checkViewAttached()
        // The session request carries the stored CSRF token and user id, so it relies on values
        // saved by the login steps.
        val disposable = mDataManager
            .callAnalyticSession(mDataManager.getCSRFToken(), AnalyticSessionRequest(mDataManager.getUserId(), 3, ipAddress))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A 401 together with a deep link keeps the link through saveDynamicLinkUrl. Every
                // other response moves on without saving it.
                if (it.code() == 401 && deepLinkUri != null) {
                    mDataManager.saveDynamicLinkUrl(deepLinkUri)
                }
                mvpView?.startMainActivity()
            }, {
                // The main screen opens even when the analytics request fails.
                mvpView?.startMainActivity()
            })
        addDisposable(disposable)
    }

    private fun callBaseDictConfig(version: String) {
        val configSingle = mDataManager.callConfig("HRD_ANDROID", version)
        // The dictionary is only fetched when one of the cached timestamps is missing
        val dictSingle = if (mDataManager.getString("latest-update-config-cache").isEmpty() || mDataManager.getString("latest-update-config").isEmpty() || mDataManager.getString("latest-update-dict-cache").isEmpty()) mDataManager.callDict() else Single.just("")
        // Single.just with an empty string lets zip run without a dictionary request. The zip
        // waits for both sources, and config and dictionary are saved in separate try blocks, so a
        // parse failure in one does not stop the other.
        val disposable = Single.zip(configSingle, dictSingle) { configResponse, dictResponse ->
            try {
                if (configResponse.code() in ServiceResult.success) {
                    mDataManager.saveConfigJson((configResponse.body() as? ConfigResponse)?.config_dict.toString())
                    preference.saveConfigJson((configResponse.body() as? ConfigResponse)?.config_dict.toString())
                }
            } catch (e: Exception) {
                Logger.e("--- error convert response to Config", e.message.toString())
            }

            // The is Response check skips this branch when dictSingle emitted the empty string.
            if (dictResponse is Response<*> && dictResponse.code() in ServiceResult.success) {
                try {
                    val dictModel = ((dictResponse as? Response<*>)?.body() as? NewDictResponse)?.dict
                    val jsonDict = Gson().toJson(dictModel)
                    mDataManager.saveDict(jsonDict)
                    // A missing currentLanguage is saved as en.
                    val knowSupportLanguage = ((dictResponse as? Response<*>)?.body() as? NewDictResponse)?.currentLanguage ?: "en"
                    mDataManager.saveCurrentProfileLanguage(knowSupportLanguage)
                    val languageList = ((dictResponse as? Response<*>)?.body() as? NewDictResponse)?.languageList
                    val jsonLanguageList = Gson().toJson(languageList)
                    mDataManager.saveLanguageList(jsonLanguageList)
                } catch (e: Exception) {
                    Logger.e("--- error convert response to Dict", e.message.toString())
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success and failure both continue to callVersion, so the version check runs even
                // when the config or dictionary request fails.
                callVersion(version)
            }, {
                callVersion(version)
            })
        addDisposable(disposable)
    }

    fun callConfig(version: String, existingDomain: String) {
        val disposable = mDataManager
            .callConfig("HRD_ANDROID", version)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A success saves the config to both stores before opening the login web view. An
                // error code or a failed request opens the web view without saving, and any other
                // code does nothing.
                when (it.code()) {
                    in ServiceResult.success -> {
                        mDataManager.saveConfigJson((it.body() as? ConfigResponse)?.config_dict.toString())
                        preference.saveConfigJson((it.body() as? ConfigResponse)?.config_dict.toString())
                        mvpView?.startLoginWebView(existingDomain)
                    }
                    in ServiceResult.error -> {
                        mvpView?.startLoginWebView(existingDomain)
                    }
                    else -> {

                    }
                }
            }, {
                mvpView?.startLoginWebView(existingDomain)
            })
        addDisposable(disposable)
    }

    /**
     * Handles the dictionary the same way as callBaseDictConfig. An error code or failure stops
     * here with a message, while success continues to the two-argument callVersion.
     */
    private fun callDict(version: String, device: String = "android") {
        checkViewAttached()
        val disposable = mDataManager
            .callDict()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        val dictModel = (it.body() as? NewDictResponse)?.dict
                        val jsonDict = Gson().toJson(dictModel)

                        mDataManager.saveDict(jsonDict)

                        val knowSupportLanguage = (it.body() as? NewDictResponse)?.currentLanguage ?: "en"
                        mDataManager.saveCurrentProfileLanguage(knowSupportLanguage)

                        val languageList = (it.body() as? NewDictResponse)?.languageList
                        val jsonLanguageList = Gson().toJson(languageList)
                        mDataManager.saveLanguageList(jsonLanguageList)
                        callVersion(version, device)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                    else -> {

                    }
                }
            }, {
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callDictJWT() {
        checkViewAttached()
        val disposable = mDataManager
            .callDict()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is hidden here, which ends the indicator shown by callAccessJWT.
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        val dictModel = (it.body() as? NewDictResponse)?.dict
                        val jsonDict = Gson().toJson(dictModel)

                        mDataManager.saveDict(jsonDict)

                        val knowSupportLanguage = (it.body() as? NewDictResponse)?.currentLanguage ?: "en"
                        mDataManager.saveCurrentProfileLanguage(knowSupportLanguage)

                        val languageList = (it.body() as? NewDictResponse)?.languageList
                        val jsonLanguageList = Gson().toJson(languageList)
                        mDataManager.saveLanguageList(jsonLanguageList)

                        // After the dictionary is saved, the session is marked as logged in and
                        // the FCM token and news update time are reset to empty. Profile fields
                        // fall back to 0, false or empty when mProfile is null.
                        mDataManager.saveFCMToken("")
                        mDataManager.saveAccessLogin(true)
                        mDataManager.saveNewsUpdateDateTime("")
                        mDataManager.saveUserId(mProfile?.id ?: 0)
                        mDataManager.saveUserIsAdmin(mProfile?.isAdmin ?: false)
                        mDataManager.saveUserName(mProfile?.username ?: "")
                        mDataManager.saveProfilePayload(mProfile?.payload ?: "")
                        // Only a non-null profile opens the main screen. With a null mProfile the
                        // saves above still happen, but no screen change follows.
                        mProfile?.let {
                            mvpView?.startMainActivity()
                        }
                    }
                    in ServiceResult.error -> {
                        // An error code or a failed request clears the stored CSRF token and
                        // returns to login.
                        mDataManager.saveCSRFToken("")
                        mvpView?.startLoginActivity()!!
                    }
                    else -> {

                    }
                }
            }, {
                mDataManager.saveCSRFToken("")
                mvpView?.startLoginActivity()!!
            })
        addDisposable(disposable)
    }

    /**
     * result may be null and is invoked at most once per call.
     */
    fun callIsCenterAppSupportDomain(domain: String, result: ((Boolean) -> (Unit))?) {
        val disposable = mDataManager
            .callIsCenterAppSupportDomain(domain)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    // when takes the first matching branch, so a 400 is ignored here and result is
                    // never invoked, even if 400 also lies in ServiceResult.error.
                    400 -> {

                    }
                    in ServiceResult.success -> {
                        // A null body, or an is_support that is missing or false, gives false.
                        if (it.body()?.is_support == true) {
                            result?.invoke(true)
                        } else {
                            result?.invoke(false)
                        }
                    }
                    in ServiceResult.error -> {
                        result?.invoke(false)
                    }
                    else -> {

                    }
                }
            }, {
                result?.invoke(false)
            })
        addDisposable(disposable)
    }

    fun callLoginValidateSSO(code: String) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
            .callLoginValidateSSO(ValidateAuthCode(code))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A response without data only hides the loading indicator and leaves the user on
                // the splash screen.
                response.data?.let {
                    mDataManager.saveAccessLogin(true)
                    mDataManager.saveAccessAndRefreshToken(it)
                    mDataManager.saveUserId(it.account_id)
                    mvpView?.startMainActivity()
                }
            }, {
                // HTTP failures become a message key for the login screen: 406 gives
                // error_inactive_user, 498 gives error_sso_token_expire, and any other or missing
                // code gives error_contact_admin. Other failures are passed to showError.
                if (it is HttpException) {
                    mvpView?.run {
                        hideLoading()
                        val errMessage = when (it.response()?.code()) {
                            406 -> "error_inactive_user"
                            498 -> "error_sso_token_expire"
                            else -> "error_contact_admin"
                        }
                        startLoginActivity(errMessage)
                    }
                } else {
                    mvpView?.run {
                        hideLoading()
                        showError(it)
                    }
                }
            })
        addDisposable(disposable)

    }

    fun callLogout(jwt: String?) {
        checkViewAttached()
        val disposable = mDataManager
            .callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The current session is marked logged out before logging in again with
                        // jwt. A null jwt is passed on as an empty string.
                        mDataManager.saveAccessLogin(false)
                        callAccessJWT(jwt ?: "")
                    }
                    in ServiceResult.error -> {
                        // If logout fails, the existing session is kept and the flow goes to
                        // setIPAddress, as if no jwt had been given.
                        mvpView?.setIPAddress()
                    }

                    else -> {

                    }
                }
            }, {
                mvpView?.setIPAddress()
            })
        addDisposable(disposable)
    }

    /**
     * There are four cases. Not logged in with a jwt calls callAccessJWT, and not logged in
     * without one opens login. Logged in with a jwt calls callLogout, which then logs in with it,
     * and logged in without one goes to setIPAddress.
     */
    fun checkAccessLogin(jwt: String? = null) {
        if (!mDataManager.getAccessLogin()) {
            jwt?.let {
                callAccessJWT(it)
            } ?: run {
                mvpView?.startLoginActivity()!!
            }
        } else {
            jwt?.let {
                callLogout(it)
            } ?: run {
                mvpView?.setIPAddress()
            }
        }
    }

    fun checkForUpdate() {
        // Runs in the coroutine scope from BaseContract. Only a successful result reaches the
        // view, and a failure produces no view call.
        scope.launch {
            val updateFlow = firebaseRemoteConfigRepository.checkForUpdate()
            updateFlow.onSuccess { update ->
                mvpView?.run { updateApp(update) }
            }
        }
    }

    fun checkLatestChangeUpdate(version: String) {
        checkViewAttached()
        val disposable = mDataManager
            .callCheckLatestChangeUpdate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Drop every cached entry whose server timestamp is newer than the stored one
                        it.body()?.forEach { latestUpdate ->
                            try {
                                // isCallNeeded compares the timestamp stored under the same key
                                // with the server's value. When the server's is newer, that key's
                                // -cache entry is deleted and the new timestamp is stored.
                                if (isCallNeeded(mDataManager.getString(latestUpdate.key), latestUpdate.value)) {
                                    Logger.d("----- update ${latestUpdate.key} old ${mDataManager.getString(latestUpdate.key)} new ${latestUpdate.value}")
                                    mDataManager.deleteSavedData("${latestUpdate.key}-cache")
                                    mDataManager.saveString(latestUpdate.key, latestUpdate.value)
                                }
                            } catch (e: Exception) {
                                // If the comparison throws, the entry is treated as newer and
                                // refreshed the same way.
                                mDataManager.deleteSavedData("${latestUpdate.key}-cache")
                                mDataManager.saveString(latestUpdate.key, latestUpdate.value)
                            }
                        }
                        // If any of these four keys is empty, config and dictionary are fetched
                        // before the version check. Otherwise the version check runs directly.
                        if (mDataManager.getString("latest-update-dict-cache").isEmpty() || mDataManager.getString("latest-update-dict").isEmpty() || mDataManager.getString("latest-update-config-cache").isEmpty() || mDataManager.getString("latest-update-config").isEmpty()) {
                            callBaseDictConfig(version)
                        } else {
                            callVersion(version)
                        }
                    }

                    in ServiceResult.error -> {
                        // An error code or a failed request also falls back to the full config and
                        // dictionary fetch.
                        callBaseDictConfig(version)
                    }

                    else -> {

                    }
                }
            }, {
                callBaseDictConfig(version)
            })
        addDisposable(disposable)
    }

    // A blank cached timestamp, a missing new date or a newer new date all require a refresh
    private fun isCallNeeded(cacheLastUpdate: String?, newLastUpdate: String?): Boolean {
        // With a cached timestamp, the result is true only if the new date compares later. Equal
        // dates give 0 and so false, while a null newLastUpdate or a null toDate result falls back
        // to 99, which counts as newer. A blank or null cache returns true.
        if (!cacheLastUpdate.isNullOrBlank()) {
            return (newLastUpdate?.toDate()?.compareTo(cacheLastUpdate.toDate()) ?: 99) > 0
        }
        return true
    }

    fun createPartDeeplink(part: String): String {
        // replace removes every /api/ occurrence, so /api/news/5 becomes news/5.
        return part.replace("/api/", "")
    }

    fun openUrlVersionLink(url: String) {
        mvpView?.openUpdateVersionLink(url)
    }

    /**
     * A success code stores any csrftoken cookie and then runs done. An error code clears the
     * stored token, shows the code and still runs done. A failed request shows the error and never
     * runs done, so a caller waiting on done gets no call.
     */
    fun workaroundGetCSRFToken(done: () -> (Unit)) {
        checkViewAttached()
        val disposable = mDataManager
            .callCsrf()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ it ->
                when (it.code()) {
                    in ServiceResult.success -> {
                        // Store the csrftoken value carried in the Set-Cookie headers
                        it.headers().toMultimap()["Set-Cookie"]?.asSequence()?.filter { it.contains("csrftoken") }
                            ?.forEach {
                                // Same parsing as in callAccessJWT: the text after the first = up
                                // to the next = or the end is stored.
                                it.split(";").filter { it.contains("csrftoken") }.forEach {
                                    it.trim()
                                    mDataManager.saveCSRFToken(it.split("=")[1])
                                }
                            }
                        done()
                    }
                    in ServiceResult.error -> {
                        // Hiding loading here ends the indicator that callAccessJWT showed, since
                        // callDictJWT is still run through done.
                        mvpView?.hideLoading()
                        mDataManager.saveCSRFToken("")
                        mvpView?.showRequestNotSuccess(it.code())
                        done()
                    }
                    else -> {

                    }
                }
            }, {
                mvpView?.run {
                    hideLoading()
                    showError(it)
                }
            })
        addDisposable(disposable)
    }

}
