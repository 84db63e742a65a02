/*
 * Runs the screens of a photo identification flow. It sends checkpoint and login-management
 * requests through DataManager, turns each HTTP result into view calls, and decides which capture
 * step comes next: ID card, selfie, or selfie holding the ID card. Every request runs on the IO
 * scheduler, is observed on the main thread and is registered with addDisposable. Success-range
 * codes lead to logout, camera, lock or load-data calls; error-range codes and thrown errors get
 * one shared handling. A photo whose status is InProgress is polled every DELAY_TO_CHECK_PROGRESS
 * milliseconds until the status changes. The analyze methods read the step statuses together with
 * the isDisplayedSuggestion fields, which disableSuggestion sets, so a suggestion screen is
 * offered once per step unless those fields are changed from outside.
 */
package com.talsazo.hrd.ui.main.content.minor.identification.identificationphoto

import android.os.Handler
import android.os.Looper
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.UploadPhotoIdentificationRequest
import com.talsazo.hrd.data.model.response.success.identification.AcceptStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatusPhoto
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.storage.domain.GetPreSignedUrlUseCase
import com.talsazo.storage.domain.UploadFileRouterUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import logging2.Logger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Keeps per-screen state in plain mutable fields. In the shown code these are touched only on the
 * main thread, because every subscriber observes on the main thread and each follow-up poll is
 * posted to the main looper.
 */
class IdentificationPhotoPresenter(val mDataManager: DataManager) :
    BaseContract<IdentificationPhotoView>(), KoinComponent {

    /**
     * Both use cases are resolved lazily from Koin through by inject(), on first access, so the
     * container must hold a binding before either property is read.
     */
    val uploadFileUseCase : UploadFileRouterUseCase by inject()
    val getPreSignedUrlUseCase : GetPreSignedUrlUseCase by inject()
    var isDisplaySuggestionBeforeValidate = false

    /**
     * Each of these three flags is set to true by disableSuggestion after its suggestion step was
     * returned. While a flag is false and isSuggestionEnable is true, the analyze methods return
     * the suggestion variant of that step instead of the capture step.
     */
    var isDisplayedSuggestionStepSelfie = false
    var isDisplayedSuggestionStepIdCard = false
    var isDisplayedSuggestionStepSelfieWithIdCard = false

    /**
     * Starts true. It becomes false when photo validation against the ID card is enabled and
     * statusAllType is Verify, checked after a selfie-with-ID-card poll settles and in
     * callIdentificationLoginManagementProgress. No method in this class sets it back to true.
     */
    var isValidatePhotoInIdCardCompareWithPhotoSelfiePass = true

    /**
     * Master switch for suggestion steps: while false, both analyze methods return only capture
     * steps, whatever the isDisplayedSuggestion flags hold.
     */
    var isSuggestionEnable = false

    companion object {
        /**
         * Pause in milliseconds before each follow-up status poll. It is counted from the arrival
         * of the previous response, so the real interval is this delay plus the request time.
         */
        const val DELAY_TO_CHECK_PROGRESS = 3000L
    }

    var stateFromPageType: StateFromPageType = StateFromPageType.HomePageIdentification

    /**
     * Fetches one checkpoint and hands it to the camera view together with the status the caller
     * already holds; callFirstCheckpointValidate passes its own validate response here. No request
     * is sent unless isViewAttached is true.
     */
    fun callCheckPoint(checkpointId: Int, identifyStatus: IdentifyStatus?) {
        mvpView?.showLoading()
        if (this.isViewAttached()) {
            val single = mDataManager.callCheckPoint(checkpointId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = single.subscribe({ response ->
                when (response.code()) {
                    404 -> {
                        // 404 only clears the loading indicator
                        mvpView?.hideLoading()
                    }
                    in ServiceResult.success.first..ServiceResult.success.last -> {
                        mvpView?.hideLoading()
                        response.body()?.let {
                            // A reset flag ends the session through logout instead of opening the
                            // camera. A null body only hides the indicator.
                            if (it.is_reset == true) {
                                mvpView?.logout()
                            } else {
                                mvpView?.setViewCamera(it, identifyStatus)
                            }
                        }
                    }
                    in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { eThrowable ->
                if (eThrowable is SocketTimeoutException) {
                    mvpView?.onRequestTimeout()
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(eThrowable)
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Entry point of the checkpoint flow. It asks the validate endpoint for the overall status,
     * then either logs out, locks the checkpoint, or goes on to callCheckPoint with the same
     * response, so the camera view gets both the checkpoint and the status.
     */
    fun callFirstCheckpointValidate(checkpointId: Int) {
        mvpView?.showLoading()
        if (this.isViewAttached()) {
            val single = mDataManager.callCheckPointValidate(checkpointId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = single.subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success.first..ServiceResult.success.last -> {
                        // let without ?. also runs for a null body. In that case every flag test
                        // is false, and the final else passes null to callCheckPoint as
                        // identifyStatus.
                        response.body().let {
                            if (it?.is_reset == true) {
                                mvpView?.logout()
                            } else if (it?.is_locked == true) {
                                // The indicator is hidden first because
                                // callCheckPointValidateStatus neither shows nor hides it on
                                // success. The value sent is -9 when is_auto_logout is true and -5
                                // otherwise.
                                mvpView?.hideLoading()
                                if (it?.is_auto_logout == true) {
                                    callCheckPointValidateStatus(mDataManager.csrfToken, checkpointId, SendValidateStatus(-9))
                                } else {
                                    callCheckPointValidateStatus(mDataManager.csrfToken, checkpointId, SendValidateStatus(-5))
                                }
                            } else if (it?.is_reset == true) {
                                mvpView?.logout()
                            } else {
                                // The indicator stays visible here; callCheckPoint shows it again
                                // and hides it when its own response arrives.
                                callCheckPoint(checkpointId, response.body())
                            }
                        }
                    }
                    in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { eThrowable ->
                if (eThrowable is SocketTimeoutException) {
                    mvpView?.onRequestTimeout()
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(eThrowable)
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Posts a status value for the checkpoint. On success it calls setViewLock for the
     * checkpoint_list entries whose id matches. A null sendValidateStatus sends nothing. It never
     * calls showLoading, so callers hide the indicator before calling it.
     */
    fun callCheckPointValidateStatus(
        csrftoken: String,
        checkpointId: Int,
        sendValidateStatus: SendValidateStatus?
    ) {
        if (this.isViewAttached()) {
            sendValidateStatus?.let {
                val single =
                    mDataManager.callCheckPointValidateStatus(csrftoken, checkpointId, it).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                val disposable = single.subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> {
                            // A null body on a success code leaves the view unchanged.
                            response.body()?.let { identifyStatus ->
                                if (identifyStatus.is_reset == true) {
                                    mvpView?.logout()
                                } else {
                                    identifyStatus.checkpoint_list?.let {
                                        // The loop does not stop at the first match: duplicate ids
                                        // give one setViewLock call each, and no match gives no
                                        // view call.
                                        for (i in it) {
                                            if (checkpointId == i.id) {
                                                mvpView?.setViewLock(i, identifyStatus)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { eThrowable ->
                    if (eThrowable is SocketTimeoutException) {
                        mvpView?.onRequestTimeout()
                    } else {
                        mvpView?.hideLoading()
                        mvpView?.showError(eThrowable)
                    }
                })
                addDisposable(disposable)
            }
        }
    }

    /**
     * Polls the validate endpoint until the status of the photo named by photoType leaves
     * InProgress, then passes the matching checkpoint to setLoadData. Each round shows the
     * indicator again and re-checks attachment, so a poll that fires after the view has detached
     * sends no request.
     */
    private fun callCheckPointValidateCheckPhotoStatus(checkpointId: Int, photoType: String) {
        mvpView?.showLoading()
        if (this.isViewAttached()) {
            val single = mDataManager.callCheckPointValidate(checkpointId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            val disposable = single.subscribe({ response ->
                when (response.code()) {
                    // 502 is matched before the ranges, so this branch handles it even if it also
                    // lies in the error range.
                    502 -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                    in ServiceResult.success.first..ServiceResult.success.last -> {
                        response.body()?.let { identification ->
                            if (identification.is_reset == true) {
                                mvpView?.logout()
                            } else {
                                // A lock found while polling always sends -5. is_auto_logout is
                                // not read here, unlike in callFirstCheckpointValidate and
                                // callCheckPointValidatePost.
                                if (identification.is_locked == true) {
                                    mvpView?.hideLoading()
                                    callCheckPointValidateStatus(mDataManager.csrfToken, checkpointId, SendValidateStatus(-5))
                                } else {
                                    identification.checkpoint_list?.let {
                                        for (i in it) {
                                            if (checkpointId == i.id) {
                                                // photoType is matched as an exact string. Any value
                                                // other than the three below produces no view call,
                                                // and the indicator stays shown.
                                                when (photoType) {
                                                    "id_card_image" -> {
                                                        if (i.idCardStatusType == IdentifyStatusType.InProgress) {
                                                            // The follow-up poll is posted to the main looper
                                                            // rather than added as a disposable, so it fires
                                                            // after the delay whether or not subscriptions have
                                                            // been disposed. The attachment check at the start
                                                            // of the next round decides whether a request goes
                                                            // out.
                                                            Handler(Looper.getMainLooper()).postDelayed({
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            }, DELAY_TO_CHECK_PROGRESS)
                                                        } else {
                                                            mvpView?.hideLoading()
                                                            mvpView?.setLoadData(i, identification)
                                                        }
                                                    }
                                                    "selfie_with_id_card_image" -> {
                                                        // Same polling as the ID card branch, but once the
                                                        // status settles the validation check below runs
                                                        // before the view is updated.
                                                        if (i.selfieWithIdCardStatusType == IdentifyStatusType.InProgress) {
                                                            Handler(Looper.getMainLooper()).postDelayed({
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            }, DELAY_TO_CHECK_PROGRESS)
                                                        } else {
                                                            // Example: with validation enabled and statusAllType
                                                            // Verify, the pass flag is already false when
                                                            // setLoadData runs. With validation disabled, the
                                                            // flag is not touched.
                                                            if (isIdentificationValidatePhotoIdCardIsEnabled) {
                                                                if (i.statusAllType == IdentifyStatusType.Verify) {
                                                                    isValidatePhotoInIdCardCompareWithPhotoSelfiePass = false
                                                                }
                                                            }
                                                            mvpView?.hideLoading()
                                                            mvpView?.setLoadData(i, identification)
                                                        }

                                                    }
                                                    "selfie" -> {
                                                        if (i.selfieStatusType == IdentifyStatusType.InProgress) {
                                                            Handler(Looper.getMainLooper()).postDelayed({
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            }, DELAY_TO_CHECK_PROGRESS)
                                                        } else {
                                                            mvpView?.hideLoading()
                                                            mvpView?.setLoadData(i, identification)
                                                        }

                                                    }
                                                }
                                            }

                                        }
                                    }
                                }
                            }

                        }
                    }
                    in ServiceResult.error.first..ServiceResult.error.last -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { eThrowable ->
                if (eThrowable is SocketTimeoutException) {
                    mvpView?.onRequestTimeout()
                } else {
                    mvpView?.hideLoading()
                    mvpView?.showError(eThrowable)
                }
            })
            addDisposable(disposable)
        }
    }

    /**
     * Uploads the photo status for one checkpoint and handles the result like
     * callCheckPointValidateCheckPhotoStatus, with two differences: a lock honours is_auto_logout,
     * and an InProgress status starts polling at once instead of after the delay. A null
     * sendValidateStatusPhoto sends nothing and leaves the indicator shown.
     */
    fun callCheckPointValidatePost(
        csrftoken: String,
        checkpointId: Int,
        sendValidateStatusPhoto: SendValidateStatusPhoto?,
        photoType: String
    ) {
        mvpView?.showLoading()
        if (this.isViewAttached()) {
            sendValidateStatusPhoto?.let {
                val single = mDataManager.callCheckPointValidatePhoto(csrftoken, checkpointId, it)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                val disposable = single.subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success.first..ServiceResult.success.last -> {
                            response.body()?.let { identifyStatus ->
                                if (identifyStatus.is_reset == true) {
                                    mvpView?.logout()
                                } else {
                                    if (identifyStatus.is_locked == true) {
                                        mvpView?.hideLoading()
                                        if (identifyStatus.is_auto_logout == true) {
                                            callCheckPointValidateStatus(mDataManager.csrfToken, checkpointId, SendValidateStatus(-9))
                                        } else {
                                            callCheckPointValidateStatus(mDataManager.csrfToken, checkpointId, SendValidateStatus(-5))
                                        }
                                    } else {
                                        // Only the entry whose id equals checkpointId is handled.
                                        // A null list, or a list without that id, leaves the
                                        // indicator shown.
                                        identifyStatus.checkpoint_list?.let { checkpoint ->
                                            for (i in checkpoint) {
                                                if (i.id == checkpointId) {
                                                    when (photoType) {
                                                        "id_card_image" -> {
                                                            if (i.idCardStatusType == IdentifyStatusType.InProgress) {
                                                                // The first status check goes out immediately and
                                                                // the indicator stays visible; only later rounds
                                                                // wait for DELAY_TO_CHECK_PROGRESS.
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            } else {
                                                                mvpView?.hideLoading()
                                                                // response.body() here is the body already checked
                                                                // as identifyStatus, so setLoadData gets the whole
                                                                // status along with the matching checkpoint.
                                                                mvpView?.setLoadData(i,  response.body())
                                                            }
                                                        }
                                                        "selfie_with_id_card_image" -> {
                                                            if (i.selfieWithIdCardStatusType == IdentifyStatusType.InProgress) {
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            } else {
                                                                mvpView?.hideLoading()
                                                                mvpView?.setLoadData(i,  response.body())
                                                            }
                                                        }
                                                        "selfie" -> {
                                                            if (i.selfieStatusType == IdentifyStatusType.InProgress) {
                                                                callCheckPointValidateCheckPhotoStatus(checkpointId, photoType)
                                                            } else {
                                                                mvpView?.hideLoading()
                                                                mvpView?.setLoadData(i,  response.body())
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        in ServiceResult.error.first..ServiceResult.error.last -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { eThrowable ->
                    if (eThrowable is SocketTimeoutException) {
                        mvpView?.onRequestTimeout()
                    } else {
                        mvpView?.hideLoading()
                        mvpView?.showError(eThrowable)
                    }
                })
                addDisposable(disposable)
            }
        }
    }

    /**
     * Picks the next home-page step in a fixed order: ID card, then selfie, then selfie with ID
     * card. A step is open when its completed flag is false or its status is neither Complete nor
     * Verify. A null checkpoint, or one where all three steps are done, gives StepSuccess.
     */
    fun analyzeCurrentStepOfHomePage(checkPoint: Checkpoint?) : CurrentStepType {
        //+ selfie - SelfieStatus
        //- ID - IdCardStatus
        //+ selfie + ID - SelfieWithIdCardStatus
        var currentStep = CurrentStepType.StepSuccess
        checkPoint?.let { checkPoint ->

            if (checkPoint.is_id_card_completed == false || isStepIdCardNotCompleteAndNotNull(checkPoint)) {
               if (isSuggestionEnable && !this.isDisplayedSuggestionStepIdCard) {
                   currentStep = CurrentStepType.StepSuggestionIdCard
               } else {
                   currentStep = CurrentStepType.StepIdCard
               }
            } else if (checkPoint.is_selfie_completed == false || isStepSelfieNotCompleteAndNotNull(checkPoint)) {
                if (isSuggestionEnable && !this.isDisplayedSuggestionStepSelfie) {
                    currentStep = CurrentStepType.StepSuggestionSelfies
                } else {
                    currentStep = CurrentStepType.StepSelfies
                }
            } else if (checkPoint.is_selfie_with_id_card_completed == false || isStepSelfieAndIdCardNotCompleteAndNotNull(checkPoint)) {
                if (isSuggestionEnable && !this.isDisplayedSuggestionStepSelfieWithIdCard) {
                    currentStep = CurrentStepType.StepSuggestionSelfiesWithIdCard
                } else {
                    currentStep = CurrentStepType.StepSelfiesAndIdCard
                }
            }
        }
        return currentStep
    }

    /**
     * Picks the next identification step in the order selfie, ID card, selfie with ID card. A step
     * counts only when its is_selfie, is_id_card or is_selfie_with_id_card flag is exactly true
     * and its status is neither Complete nor Verify; the completed flags are not read. Example:
     * is_selfie false, is_id_card true, idCardStatusType InProgress and suggestions off give
     * StepIdCard.
     */
    fun analyzeCurrentStepOfIdentification(checkPoint: Checkpoint?) : CurrentStepType {
        //+ selfie - SelfieStatus
        //- ID - IdCardStatus
        //+ selfie + ID - SelfieWithIdCardStatus
        var currentStep = CurrentStepType.StepSuccess
        checkPoint?.let { checkPoint ->
            if (isStepSelfieNotCompleteAndNotNull(checkPoint) && checkPoint.is_selfie == true) {
                if (isSuggestionEnable && !this.isDisplayedSuggestionStepSelfie) {
                    currentStep = CurrentStepType.StepSuggestionSelfies
                } else {
                    currentStep = CurrentStepType.StepSelfies
                }
            } else if (isStepIdCardNotCompleteAndNotNull(checkPoint) && checkPoint.is_id_card == true) {
                if (isSuggestionEnable && !this.isDisplayedSuggestionStepIdCard) {
                    currentStep = CurrentStepType.StepSuggestionIdCard
                } else {
                    currentStep = CurrentStepType.StepIdCard
                }
            } else if (isStepSelfieAndIdCardNotCompleteAndNotNull(checkPoint) && checkPoint.is_selfie_with_id_card == true) {
                if (isSuggestionEnable && !this.isDisplayedSuggestionStepSelfieWithIdCard) {
                    currentStep = CurrentStepType.StepSuggestionSelfiesWithIdCard
                } else {
                    currentStep = CurrentStepType.StepSelfiesAndIdCard
                }
            }
        }
        return currentStep
    }

    /**
     * True only for a non-null checkpoint whose idCardStatusType is neither Complete nor Verify,
     * so InProgress counts as not complete. A null checkpoint returns false.
     */
    fun isStepIdCardNotCompleteAndNotNull(checkPoint: Checkpoint?): Boolean {
        checkPoint?.let {
            if (it.idCardStatusType != IdentifyStatusType.Complete &&
                it.idCardStatusType != IdentifyStatusType.Verify
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Same test as isStepIdCardNotCompleteAndNotNull, applied to selfieStatusType.
     */
    fun isStepSelfieNotCompleteAndNotNull(checkPoint: Checkpoint?): Boolean {
        checkPoint?.let {
            if (it.selfieStatusType != IdentifyStatusType.Complete &&
                it.selfieStatusType != IdentifyStatusType.Verify
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Same test, applied to selfieWithIdCardStatusType.
     */
    fun isStepSelfieAndIdCardNotCompleteAndNotNull(checkPoint: Checkpoint?): Boolean {
        checkPoint?.let {
            if (it.selfieWithIdCardStatusType != IdentifyStatusType.Complete &&
                it.selfieWithIdCardStatusType != IdentifyStatusType.Verify
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Marks the suggestion for the given step as shown, so later analyze calls return the capture
     * step instead. Capture steps and StepSuccess change nothing. Flags only move from false to
     * true here.
     */
    fun disableSuggestion(currentStep: CurrentStepType) {
        when (currentStep) {
            CurrentStepType.StepSuggestionIdCard -> {
                isDisplayedSuggestionStepIdCard = true
            }
            CurrentStepType.StepSuggestionSelfies -> {
                isDisplayedSuggestionStepSelfie = true
            }
            CurrentStepType.StepSuggestionSelfiesWithIdCard -> {
                isDisplayedSuggestionStepSelfieWithIdCard = true
            }
            else -> {}
        }
    }

    /**
     * True only for the three suggestion variants the analyze methods can return; every capture
     * step and StepSuccess give false.
     */
    fun isDisplaySuggestion(currentStep: CurrentStepType) : Boolean {
        return currentStep == CurrentStepType.StepSuggestionSelfiesWithIdCard ||
                currentStep == CurrentStepType.StepSuggestionSelfies ||
                currentStep == CurrentStepType.StepSuggestionIdCard
    }

    /**
     * Read from mDataManager on every access, not cached, so a change there applies to the next
     * settled poll or progress result.
     */
    val isIdentificationValidatePhotoIdCardIsEnabled: Boolean
        get() = mDataManager.identificationValidatePhotoIdCardIsEnabled

    /**
     * Loads login-management identification data and passes a non-null body to setView. There is
     * no attachment if-guard here: the request is sent once checkViewAttached returns. is_reset is
     * not checked.
     */
    fun callIdentificationLoginManagement() {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            mDataManager.callIdentificationLoginManagement().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    mvpView?.hideLoading()
                    response.body()?.let {
                        mvpView?.setView(it)
                    }
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Sends the accept choice, wrapped in AcceptStatus, with the CSRF token. callSuccess runs only
     * for a success-range code, after the indicator is hidden; the body is not read.
     */
    fun callIdentificationLoginManagementAccept(acceptStatus: Boolean, callSuccess: () -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val accept = AcceptStatus(acceptStatus)
        val single =
            mDataManager.callIdentificationLoginManagementAccept(mDataManager.csrfToken, accept).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    mvpView?.hideLoading()
                    callSuccess()
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Loads login-management progress, updates the validation pass flag, opens the camera with a
     * null status and then hands the same checkpoint to callSuccess. A reset flag logs out without
     * hiding the indicator or calling callSuccess. A null body only hides the indicator.
     */
    fun callIdentificationLoginManagementProgress(callSuccess: (Checkpoint) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            mDataManager.callIdentificationLoginManagementProgress().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    response.body().let {
                        if (it?.is_reset == true) {
                            mvpView?.logout()
                        } else {
                            mvpView?.hideLoading()
                            response.body()?.let { checkPoint ->
                                if (isIdentificationValidatePhotoIdCardIsEnabled) {
                                    // The same Verify check as in the selfie-with-ID-card poll,
                                    // here applied to the whole progress result before the camera
                                    // view is set.
                                    if (checkPoint.statusAllType == IdentifyStatusType.Verify) {
                                        isValidatePhotoInIdCardCompareWithPhotoSelfiePass = false
                                    }
                                }
                                mvpView?.setViewCamera(checkPoint, null)
                                // This runs inside the let on a non-null body, so body()!! returns
                                // that same checkpoint.
                                callSuccess(response.body()!!)
                            }
                        }
                    }
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Patches the uploaded photo for id. If the returned status of the photo named by photoType is
     * InProgress, it starts the progress poll; otherwise it hides the indicator and opens the
     * camera with the returned checkpoint. An unmatched photoType leaves the indicator shown.
     */
    fun callPatchIdentificationLoginManagementProgress(id: Int, photoType: String, photoIdentificationRequest: UploadPhotoIdentificationRequest) {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            mDataManager.callPatchIdentificationLoginManagementProgress(mDataManager.csrfToken, id, photoIdentificationRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    response.body()?.let {
                        if (it.is_reset == true) {
                            mvpView?.logout()
                        } else {
                            when (photoType) {
                                "id_card_image" -> {
                                    if (response.body()?.idCardStatusType == IdentifyStatusType.InProgress) {
                                        // The indicator stays on; the verify loop shows it again
                                        // and hides it once the status settles.
                                        callIdentificationLoginManagementProgressVerify(photoType)
                                    } else {
                                        mvpView?.hideLoading()
                                        response.body()?.let { checkPoint ->
                                            mvpView?.setViewCamera(checkPoint, null)
                                        }
                                    }
                                }
                                "selfie_with_id_card_image" -> {
                                    if (response.body()?.selfieWithIdCardStatusType == IdentifyStatusType.InProgress) {
                                        callIdentificationLoginManagementProgressVerify(photoType)
                                    } else {
                                        mvpView?.hideLoading()
                                        response.body()?.let { checkPoint ->
                                            mvpView?.setViewCamera(checkPoint, null)
                                        }
                                    }
                                }
                                "selfie" -> {
                                    if (response.body()?.selfieStatusType == IdentifyStatusType.InProgress) {
                                        callIdentificationLoginManagementProgressVerify(photoType)
                                    } else {
                                        mvpView?.hideLoading()
                                        response.body()?.let { checkPoint ->
                                            mvpView?.setViewCamera(checkPoint, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Shared end of the verify loop: hides the indicator and shows the checkpoint without a status
     * object.
     */
    private fun setLoadDataFromCheckpoint(checkpoint: Checkpoint) {
        mvpView?.hideLoading()
        mvpView?.setLoadData(checkpoint, null)
    }

    /**
     * Polls the same endpoint as callIdentificationLoginManagementProgress until the photo named
     * by photoType leaves InProgress, rescheduling itself on the main looper. Each round calls
     * checkViewAttached before sending. It ends in setLoadData, not setViewCamera, and does not
     * change isValidatePhotoInIdCardCompareWithPhotoSelfiePass.
     */
    private fun callIdentificationLoginManagementProgressVerify(photoType: String) {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            mDataManager.callIdentificationLoginManagementProgress().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    response.body()?.let { checkpoint ->
                        if (checkpoint.is_reset == true) {
                            mvpView?.logout()
                        } else {
                            when (photoType) {
                                "id_card_image" -> {
                                    if (response.body()?.idCardStatusType == IdentifyStatusType.InProgress) {
                                        // Example: the statuses InProgress, InProgress, Complete
                                        // give three requests with two 3000 ms waits between them,
                                        // followed by one setLoadData call.
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            callIdentificationLoginManagementProgressVerify(photoType)
                                        }, DELAY_TO_CHECK_PROGRESS)
                                    } else {
                                        response.body()?.let { checkPoint ->
                                            setLoadDataFromCheckpoint(checkPoint)
                                        }
                                    }
                                }
                                "selfie_with_id_card_image" -> {
                                    if (response.body()?.selfieWithIdCardStatusType == IdentifyStatusType.InProgress) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            callIdentificationLoginManagementProgressVerify(photoType)
                                        }, DELAY_TO_CHECK_PROGRESS)
                                    } else {
                                        response.body()?.let { checkPoint ->
                                            setLoadDataFromCheckpoint(checkPoint)
                                        }
                                    }
                                }
                                "selfie" -> {
                                    if (response.body()?.selfieStatusType == IdentifyStatusType.InProgress) {
                                        Handler(Looper.getMainLooper()).postDelayed({
                                            callIdentificationLoginManagementProgressVerify(photoType)
                                        }, DELAY_TO_CHECK_PROGRESS)
                                    } else {
                                        response.body()?.let { checkPoint ->
                                            setLoadDataFromCheckpoint(checkPoint)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }

    /**
     * Stores the suggestion preference on the server. Success only logs the body, so
     * isSuggestionEnable is not changed by this call. It never shows the indicator and sends
     * without an attachment check.
     */
    fun callUpdateIdentificationSuggestion(isSuggestion: Boolean) {
        val single =
            mDataManager.callUpdateIdentificationSuggestion(mDataManager.csrfToken, isSuggestion).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        // Failures are handled the same way as in the other requests.
        val disposable = single.subscribe({ response ->
            when (response.code()) {
                in ServiceResult.success.first..ServiceResult.success.last -> {
                    Logger.d(response.body().toString())
                }
                in ServiceResult.error.first..ServiceResult.error.last -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }, { eThrowable ->
            if (eThrowable is SocketTimeoutException) {
                mvpView?.onRequestTimeout()
            } else {
                mvpView?.hideLoading()
                mvpView?.showError(eThrowable)
            }
        })
        addDisposable(disposable)
    }
}
