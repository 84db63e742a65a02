/*
 * Presenter for a video-material identification step: each public method asks DataManager for one
 * identification, logout or profile request, runs it on the IO scheduler, delivers the result on
 * the Android main thread and turns the HTTP code into a call on the attached view. Every
 * subscription is handed to addDisposable, and mvpView is read with safe calls, so a view that is
 * gone at delivery time just drops the callback. A typical path is callCheckPoint showing a popup,
 * callCheckPointValidate or callCourseIdentificationSendOTP acting on the user's choice, and
 * callCourseIdentifyStatus moving on to callIdentificationLoginManagement when the identity is not
 * yet verified.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.identification

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendMethodRequest
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException

/**
 * Holds no state of its own beyond mDataManager; all request results go straight to the view, and
 * a response code matching no branch of a when block produces no view call at all.
 */
@ConfigPersistent
class MaterialIdentificationPresenter(val mDataManager: DataManager): BaseContract<MaterialIdentificationView>() {

    /**
     * Loads one checkpoint and opens the identification popup, carrying the send method the user
     * chose into the response body so the view gets it back with the checkpoint data.
     */
    fun callCheckPoint(checkpointId: Int, userSendMethod: Int?) {
        if (isViewAttached) {
            val single = mDataManager.callCheckPoint(checkpointId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            addDisposable(single.subscribe({ response ->
                when (response.code()) {
                    // The literal 400 and 404 branches come before the range branches, so in a
                    // when block they win even if a ServiceResult range also contains those codes.
                    400 -> mvpView?.flowReset()
                    404 -> mvpView?.showIdentificationErrorPopup(userSendMethod)
                    in ServiceResult.success -> {
                        // A success code is assumed to come with a non-null body.
                        val body = response.body()!!
                        body.user_send_method = userSendMethod
                        // Null flags do not trigger a reset: is_reset = null, is_canceled = null,
                        // is_complete_take_photo = null gives false, false, false and falls
                        // through to the popup; only is_complete_take_photo explicitly false
                        // resets.
                        if (body.is_reset == true || body.is_canceled == true || body.is_complete_take_photo == false) {
                            mvpView?.flowReset()
                        } else {
                            // The OTP button state is built from the checkpoint's resend time and
                            // active flag, so the popup can tell whether resending is allowed.
                            mvpView?.showIdentificationPopup(body, body.user_send_method, ButtonOTPStatus(body.datetime_resend_otp, body.is_active_otp))
                        }
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { throwable ->
                when(throwable){
                    is SocketTimeoutException -> mvpView?.onRequestTimeout()
                    else -> {
                        // Loading is hidden only for non-timeout failures; a timeout is left
                        // entirely to onRequestTimeout.
                        mvpView?.hideLoading()
                        mvpView?.showError(throwable)
                    }
                }
            }))
        }
    }

    /**
     * Sends either an OTP answer or a status answer for a checkpoint; belongIn is not sent to the
     * server but is passed back to the view on success.
     */
    fun callCheckPointValidate(
        csrftoken: String,
        checkpointId: Int,
        sendValidateOTP: SendValidateOTP?,
        sendValidateStatus: SendValidateStatus?,
        belongIn: Int
    ) {
        // The OTP request is chosen whenever sendValidateOTP is non-null; otherwise
        // sendValidateStatus must be non-null, or the !! throws before any request is built.
        val single = if (sendValidateOTP != null) {
            mDataManager.callCheckPointValidateOTP(csrftoken, checkpointId, sendValidateOTP)
        } else {
            mDataManager.callCheckPointValidateStatus(csrftoken, checkpointId, sendValidateStatus!!)
        }

        if (isViewAttached) {
            addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( { response ->
                    when (response.code()) {
                        400 -> mvpView?.flowReset()
                        in ServiceResult.success -> {
                            if (response.body()!!.is_reset == true
                                || response.body()!!.is_canceled == true
                                || response.body()!!.is_complete_take_photo == false){
                                mvpView?.flowReset()
                            }else {
                                // On the OTP path sendValidateStatus may be null, so the safe call
                                // yields null, the comparison is false and the normal completion
                                // path runs; only a status answer of -9 leads to stamping and
                                // logout.
                                if (sendValidateStatus?.status == -9){
                                    mvpView?.stampAndLogout()
                                }else {
                                    mvpView?.setValidateComplete(response.body()!!, belongIn)
                                }
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { throwable ->
                    when(throwable){
                        is SocketTimeoutException -> mvpView?.onRequestTimeout()
                        else -> {
                            mvpView?.hideLoading()
                            mvpView?.showError(throwable)
                        }
                    }
                }))
        }
    }

    /**
     * Asks the server to send an OTP by the given method for this course progress and checkpoint,
     * wrapping the method in a SendMethodRequest body.
     */
    fun callCourseIdentificationSendOTP(
        csrftoken: String,
        courseId: Int,
        progressId: Int,
        checkpointId: Int,
        userSendMethod: Int
    ) {
        if (isViewAttached) {
            val single = mDataManager.callCourseIdentificationSendOTP(csrftoken, courseId, progressId, checkpointId, SendMethodRequest(userSendMethod))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            addDisposable(single.subscribe({ response ->
                when (response.code()) {
                    // A 404 reuses the same error popup as a missing checkpoint, keyed by the send
                    // method.
                    404 -> mvpView?.showIdentificationErrorPopup(userSendMethod)
                    in ServiceResult.success -> mvpView?.updateRequestOTPBtn(response.body()!!)
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { throwable ->
                when(throwable){
                    is SocketTimeoutException -> mvpView?.onRequestTimeout()
                    else -> {
                        mvpView?.hideLoading()
                        mvpView?.showError(throwable)
                    }
                }
            }))
        }
    }

    /**
     * Checks the course identification state after a checkpoint; belongIn and isFormRecheck are
     * only forwarded to the view.
     */
    fun callCourseIdentifyStatus(courseId: Int, identificationProgressId: Int, belongIn: Int, isFormRecheck: Boolean) {
        if (isViewAttached) {
            val single = mDataManager.callCourseIdentifyStatus(courseId, identificationProgressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            addDisposable(single.subscribe( { response ->
                when(response.code()){
                    400 -> mvpView?.flowReset()
                    in ServiceResult.success -> {
                        if (response.body()!!.is_reset == true
                            || response.body()!!.is_canceled == true
                            || response.body()!!.is_complete_take_photo == false){
                            mvpView?.flowReset()
                        }else {
                            // If identification_is_verify is null or false, the flow chains into a
                            // second request instead of showing the identify popup.
                            if (response.body()?.identification_is_verify == true){
                                mvpView?.setIdentifyPopup(response.body()!!, belongIn, isFormRecheck)
                            }else {
                                // The second request runs from inside this success callback, so it
                                // starts only after the status response has arrived.
                                callIdentificationLoginManagement()
                            }
                        }
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }

            }, { throwable ->
                when(throwable){
                    is SocketTimeoutException -> mvpView?.onRequestTimeout()
                    else -> {
                        mvpView?.hideLoading()
                        mvpView?.showError(throwable)
                    }
                }
            }))
        }
    }

    /**
     * Fetches the identification photo data for login management; unlike most methods here,
     * failures show an error without hiding loading.
     */
    fun callIdentificationLoginManagement() {
        checkViewAttached()

        val single = mDataManager.callIdentificationLoginManagementProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({response ->
            when(response.code()){
                in ServiceResult.success -> mvpView?.setIdentificationPhoto(response.body()!!)
                in ServiceResult.error ->  mvpView?.showRequestNotSuccess(response.code())
            }
        }, {throwable ->
            when(throwable){
                is SocketTimeoutException -> mvpView?.onRequestTimeout()
                else -> {
                    mvpView?.showError(throwable)
                }
            }
        }))
    }

    /**
     * Fetches the final identification result; the two flags are not sent to the server and are
     * handed back to the view unchanged.
     */
    fun callIdentificationStatusResult(courseId: Int, identificationProgressId: Int, isVDOEndFullScreen: Boolean, isStamp: Boolean) {
        // Set only by the error-range branch and checked after the when block, so
        // showRequestNotSuccess runs once per error response.
        var isError = false

        if (isViewAttached) {
            val single = mDataManager.callIdentificationStatusResult(courseId, identificationProgressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

            addDisposable(single.subscribe({response ->
                when(response.code()){
                    400 -> mvpView?.flowReset()
                    in ServiceResult.success -> {
                        // Safe calls mean a success code with a null body is not a reset: null ==
                        // true and null == false are both false, so the view receives
                        // setIdentificationStatusResult(null, ...).
                        if (response.body()?.is_reset == true
                            || response.body()?.is_canceled == true
                            || response.body()?.is_complete_take_photo == false
                        ) {
                            mvpView?.flowReset()
                        } else {
                            mvpView?.setIdentificationStatusResult(response.body(), isVDOEndFullScreen, isStamp)
                        }
                    }
                    in ServiceResult.error -> isError = true
                }

                if (isError)
                    mvpView?.showRequestNotSuccess(response.code())

            }, {throwable ->
                when(throwable){
                    is SocketTimeoutException -> mvpView?.onRequestTimeout()
                    else -> {
                        mvpView?.hideLoading()
                        mvpView?.showError(throwable)
                    }
                }
            }))
        }
    }

    /**
     * Runs without any view-attached check, so the request starts even with no view; the success
     * result goes to mvpView.logout through a safe call.
     */
    fun callLogout() {
        val single = mDataManager.callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({response ->
            when(response.code()){
                in ServiceResult.success -> mvpView?.logout()
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
            }
        }, {throwable ->
            when(throwable){
                is SocketTimeoutException -> mvpView?.onRequestTimeout()
                else -> {
                    mvpView?.showError(throwable)
                }
            }
        }))
    }

    /**
     * Unlike the other methods, every failure, including a timeout, goes to showError after
     * loading is hidden.
     */
    fun callLogoutAuth() {
        checkViewAttached()

        val single = mDataManager.callAuthLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({ response ->
            mvpView?.hideLoading()

            // Loading is hidden first for every response code, before the code is examined.
            when(response.code()){
                in ServiceResult.success -> {
                    // Local login state and tokens are cleared before the view is told to log out,
                    // so anything the view opens next finds no stored session.
                    mDataManager.saveAccessLogin(false)
                    mDataManager.saveAccessAndRefreshToken(null)
                    mvpView?.logout()
                }
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
            }
        }, { throwable ->
            mvpView?.hideLoading()
            mvpView?.showError(throwable)
        }))
    }

    /**
     * Refreshes the cached profile email and phone number; onFinish is the continuation and runs
     * only after both values are saved.
     */
    fun callProfile(onFinish: () -> Unit) {
        checkViewAttached()

        val single = mDataManager.callOmProfileDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({ response ->
            when(response.code()){
                in ServiceResult.success -> {
                    val data = response.body()!!
                    mDataManager.saveEmailProfile(data.data?.email)
                    mDataManager.savePhoneNumberProfile(data.data?.phonePhoneNumber)
                    // Not invoked for error codes or failures, so a caller waiting on onFinish
                    // stops there and relies on the view's error handling.
                    onFinish.invoke()
                }
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
            }
        }, { throwable ->
            when(throwable){
                is SocketTimeoutException -> mvpView?.onRequestTimeout()
                else -> {
                    mvpView?.showError(throwable)
                }
            }
        }))
    }

    /**
     * The callback runs only for a success code, and the body passed to it may be null. A 400
     * resets the flow. Other codes produce no callback, and a failure goes to the view's error handling.
     */
    fun checkLockStatusWithAutoRetry(courseId: Int, progressId: Int, callback: (IdentifyStatus?) -> Unit) {
        // Uses the same endpoint as callCourseIdentifyStatus, but has no view-attached check and
        // none of its reset or verification checks, leaving them to the callback.
        val single = mDataManager.callCourseIdentifyStatus(courseId, progressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        addDisposable(single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success -> {
                    callback.invoke(response.body())
                }
                400 -> mvpView?.flowReset()
            }
        }, { throwable ->
            when(throwable){
                is SocketTimeoutException -> mvpView?.onRequestTimeout()
                else -> {
                    mvpView?.showError(throwable)
                }
            }
        }))
    }


}
