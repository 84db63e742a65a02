/*
 * Runs the registration screen's network flow: callRegister posts the form answers, keeps the CSRF
 * token from the response cookies and the returned profile, then calls callDict to fetch and store
 * the dictionary and language data before the view opens the main screen. callRegisterDetail
 * chains the register-detail request with a terms and privacy publish check so that
 * setRegisterDetail gets both results together. callTermsDetail loads either the terms or the
 * privacy notice for a dialog. Each request runs on the io scheduler, delivers its result on the
 * main thread and is registered through addDisposable; the remaining set methods only forward to
 * the view.
 */
package com.talsazo.hrd.ui.login.old.register

import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.register.Register
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.content.minor.pdpa.model.response.PDPAResponse
import com.talsazo.hrd.util.ErrorUtils
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@ConfigPersistent
class RegisterPresenter(
    val mDataManager: DataManager
) : BaseContract<RegisterView>() {

    /**
     * Assigned only in callRegisterDetail's success branch and read once the chained publish check
     * succeeds.
     */
    private lateinit var mRegister: Register
    /**
     * Assigned in callRegister just before callDict starts, so startMainActivity in callDict
     * receives the registered profile.
     */
    private lateinit var mProfile: Profile

    override fun attachView(mvpView: RegisterView) {
        super.attachView(mvpView)
    }

    /**
     * The progress dialog shown here stays up through the follow-up callDict request when
     * registration succeeds, and callDict hides it.
     */
    fun callRegister(formAnswer: HashMap<String, Any>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val mCallDataSignUp = mDataManager.callRegister(formAnswer)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(mCallDataSignUp.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    // SAVE CSRF TOKEN
                    val listSetCookie = it.headers().toMultimap()["Set-Cookie"]
                    // Every Set-Cookie value containing csrftoken is scanned; for "csrftoken=abc;
                    // Path=/" the split on ";" keeps "csrftoken=abc", and the split on "=" yields
                    // "abc", which is saved. If several parts match, each is saved in turn and the
                    // last one remains.
                    val csrfTokenList = listSetCookie!!.asSequence().filter { cookie -> cookie.contains("csrftoken") }
                    for (token in csrfTokenList) {
                        val csrfSplitList = token.split(";").filter { part -> part.contains("csrftoken") }
                        for (item in csrfSplitList) {
                            item.trim()
                            val csrf = item.split("=")[1]
                            mDataManager.saveCSRFToken(csrf)
                        }
                    }
                    mProfile = it.body()!!
                    callDict()
                }
                in ServiceResult.error -> {
                    mvpView?.hideDialogProgress()
                    // A 500 is reported with only its status code; any other error code has its
                    // body parsed by ErrorUtils into a message for setRegisterFail.
                    if(it.code() != 500){
                        val message = ErrorUtils.parseErrorBase(it)
                        mvpView?.setRegisterFail(message)
                    }else{
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }
        }, {
            // Reached when the request throws rather than returning an HTTP response.
            mvpView?.hideDialogProgress()
            mvpView?.showError(it)
        }))
    }

    /**
     * Called only after a successful registration response.
     */
    private fun callDict() {
        // Dict call
        checkViewAttached()
        val mCallDataDict = mDataManager.callDict()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        addDisposable(
            mCallDataDict.subscribe({
                // Hides the dialog from callRegister for every response code.
                mvpView?.hideDialogProgress()
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The dictionary and language list are stored as JSON strings, and the
                        // language falls back to "en" when the body has none.
                        mDataManager.saveDict(Gson().toJson(it.body()?.dict))
                        val currentLanguage = it.body()?.currentLanguage ?: "en"
                        mDataManager.saveCurrentProfileLanguage(currentLanguage)
                        mDataManager.saveLanguageList(Gson().toJson(it.body()?.languageList))
                        mDataManager.saveFCMToken("")
                        // The login flag is saved before startMainActivity so that it is already
                        // stored when the main screen opens.
                        mDataManager.saveAccessLogin(true)
                        mvpView?.startMainActivity(mProfile)
                        mvpView?.saveAccessLogin()
                    }
                    in ServiceResult.error -> {
                        // Overwrites the CSRF token that callRegister saved, so a failed
                        // dictionary request does not leave it stored.
                        mDataManager.saveCSRFToken("")
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mDataManager.saveCSRFToken("")
                mvpView?.hideDialogProgress()
                mvpView?.showError(it)
            })
        )
    }

    /**
     * flatMap returns the publish check whatever code the detail request gave; on an error code it
     * also reports the failure and calls clearDisposable.
     */
    fun callRegisterDetail() {
        mvpView?.showLoading()
        val mCallRegisterDetail = mDataManager.callRegisterDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> {
                        mRegister = it.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }

                return@flatMap mDataManager.checkIsTermAndPrivacyPublish()
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(mCallRegisterDetail.subscribe({

            mvpView?.hideLoading()

            when (it.code()) {
                in ServiceResult.success -> {
                    // Pairs the mRegister stored in the flatMap step with this publish response.
                    mvpView?.setRegisterDetail(mRegister, it.body()!!)

                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }

        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        }))

    }

    fun callTermsDetail(dialogType: String) {
        mvpView?.showDialogProgress()
        // Only the exact string "DIALOG_TYPE_TERMS_CONDITION" loads the terms; any other value
        // loads the privacy notice.
        val mRequest: Single<Response<PDPAResponse>> = if (dialogType == "DIALOG_TYPE_TERMS_CONDITION") {
            mDataManager.callTermsDetail()
        } else {
            mDataManager.callPrivacyNoticeDetail()
        }

        checkViewAttached()
        val mCallDataTermsDetail = mRequest
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(mCallDataTermsDetail.subscribe({
            mvpView?.hideDialogProgress()
            when (it.code()) {
                in ServiceResult.success -> {
                    // dialogType is passed back so the view knows which document the body holds.
                    mvpView?.setDialogPDPA(it.body(), dialogType)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideDialogProgress()
            mvpView?.showError(it)
        }))
    }

    /**
     * Forwards directly to the view with no request.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setBaseFormAnswer() {
        mvpView?.setBaseFormAnswer()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setBackgroundImage() {
        mvpView?.setBackgroundImage()
    }

    fun setViewColor() {
        // Hands the DataManager to the view, which reads its color settings from it.
        mvpView?.setViewColor(mDataManager)
    }

    fun setDict() {
        mvpView?.setDict()
    }
}
