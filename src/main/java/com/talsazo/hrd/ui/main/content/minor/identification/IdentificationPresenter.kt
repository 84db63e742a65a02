/*
 * Runs the identity-check steps of a course screen. Each method sends one request through
 * DataManager on an io thread and reads the reply on the Android main thread. It turns the HTTP
 * code and body into one call on the attached IdentificationView. The lookups chain:
 * callCourseSectionList and callCourseSlotDetailIdentify find an identification entry and pass its
 * id to callCourseIdentifyStatus, whose belongIn value decides whether a missing status falls back
 * to the slot lookup (1) or lets the material continue (0 or 2). A 400 reply or an is_reset flag
 * ends most flows in flowReset, and every subscription goes to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.identification

import com.talsazo.commo.model.ui.OmProfile
import com.talsazo.commo.model.ui.mapToProfile
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.identification.ButtonOTPStatus
import com.talsazo.hrd.data.model.response.success.identification.Checkpoint
import com.talsazo.hrd.data.model.response.success.identification.IdentifyStatus
import com.talsazo.hrd.data.model.response.success.identification.SendMethodRequest
import com.talsazo.hrd.data.model.response.success.identification.SendValidateOTP
import com.talsazo.hrd.data.model.response.success.identification.SendValidateStatus
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.remote.ServiceResult
import logging2.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Holds no state of its own beyond mDataManager. Every result reaches the screen through mvpView
 * with a safe call, so when mvpView is null a reply is dropped without effect.
 */
class IdentificationPresenter(val mDataManager: DataManager) :
    BaseContract<IdentificationView>() {

    fun callCheckPoint(
        checkpointId: Int,
        userSendMethod: Int?,
        belongIn: Int
    ) {
        // The request is sent only while a view is attached; otherwise the call does nothing at
        // all.
        if (isViewAttached()) {
            mDataManager.callCheckPoint(checkpointId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The 404 and 400 branches come before the success and error ranges, and
                    // `when` takes the first match, so these codes get their own handling even if
                    // ServiceResult.error also covers them.
                    when (it.code()) {
                        404 -> {
                            // Passes the caller's send method back unchanged so the error popup is
                            // built with the same value that started the request.
                            mvpView?.showIdentificationErrorPopup(userSendMethod)
                        }
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            Logger.d("------------------------------- callCheckPoint ${it.body()!!}")

                            val checkpoint = it.body() as Checkpoint
                            // Overwrites the field with the caller's value, so the popup gets the
                            // same send method both inside the checkpoint and as its own argument.
                            checkpoint.user_send_method = userSendMethod

                            // Compared with true, so a null is_reset counts as not reset and the
                            // popup is shown.
                            if (checkpoint.is_reset == true) {
                                mvpView?.flowReset()
                            } else {
                                // The ButtonOTPStatus comes from the checkpoint's resend time and
                                // active flag. This is the same type that updateRequestOTPBtn
                                // receives after an OTP send, so the popup's OTP button starts
                                // from checkpoint data.
                                mvpView?.showIdentificationPopup(
                                    checkpoint,
                                    checkpoint.user_send_method,
                                    ButtonOTPStatus(
                                        checkpoint.datetime_resend_otp,
                                        checkpoint.is_active_otp
                                    ),
                                    belongIn
                                )
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    fun callCheckPointValidate(
        csrftoken: String,
        checkpointId: Int,
        sendValidateOTP: SendValidateOTP?,
        sendValidateStatus: SendValidateStatus?,
    ) {

        // Built before the view check. When both arguments are given, the OTP request wins. When
        // sendValidateOTP is null, sendValidateStatus must be non-null, or the !! throws here
        // before any request is made.
        val flowable =
            if (sendValidateOTP != null) {
                Logger.d("------------------------------------------------------- sendValidateOTP")
                mDataManager.callCheckPointValidateOTP(
                    csrftoken,
                    checkpointId,
                    sendValidateOTP
                )
            } else {
                Logger.d("------------------------------------------------------- sendValidateStatus$sendValidateStatus")
                mDataManager.callCheckPointValidateStatus(
                    csrftoken,
                    checkpointId,
                    sendValidateStatus!!
                )
            }

        if (isViewAttached()) {
            flowable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only 400 gets its own branch here; a 404 is handled by whichever range
                    // contains it.
                    when (it.code()) {
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            val identifyStatus = it.body()!!
                            Logger.d("---------- callCheckPointValidate $identifyStatus")

                            // Branch order matters: a reset always wins. The status -9 branch
                            // applies only on the status path, so an OTP validation that is not
                            // reset always ends in setValidateComplete.
                            when {
                                identifyStatus.is_reset == true -> {
                                    mvpView?.flowReset()
                                }
                                (sendValidateStatus != null) && (sendValidateStatus.status == -9) -> {
                                    // The choice between the two logout methods rests on the
                                    // stored access token alone. callLogoutAuth also clears the
                                    // saved login flag and tokens before logging out, while
                                    // callLogout only calls logout on the view.
                                    if (mDataManager.accessToken == "") callLogout()
                                    else callLogoutAuth()
                                }
                                else -> {
                                    mvpView?.setValidateComplete(identifyStatus)
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    // Loading is hidden before the error is shown, because the success path does
                    // not hide it here.
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    fun callCourseIdentificationSendOTP(
        csrftoken: String,
        courseId: Int,
        progressId: Int,
        checkpointId: Int,
        userSendMethod: Int,
    ) {
        if (isViewAttached()) {
            mDataManager.callCourseIdentificationSendOTP(
                csrftoken,
                courseId,
                progressId,
                checkpointId,
                SendMethodRequest(userSendMethod)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Unlike callCheckPoint, a 400 has no own branch, and the 404 popup is built
                    // from the send method just requested.
                    when (it.code()) {
                        404 -> {
                            mvpView?.showIdentificationErrorPopup(userSendMethod)
                        }
                        in ServiceResult.success -> {
                            // The body is cast to ButtonOTPStatus so the view can refresh the OTP
                            // button's resend time and active state.
                            mvpView?.updateRequestOTPBtn(it.body() as ButtonOTPStatus)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    fun callCourseIdentify(courseId: Int) {
        if (isViewAttached()) {
            // Reads the course detail only for its identification entry, which decides between
            // resetting, checking status and continuing.
            mDataManager.callCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            // A null body becomes a null course, so prepareIdentify is null and
                            // the flow ends in continueMaterial.
                            val course = it.body() as Course?
                            val prepareIdentify = course?.identification

                            when {
                                (prepareIdentify?.is_reset == true) or (prepareIdentify?.is_canceled == true) or (prepareIdentify?.is_complete_take_photo == false) -> {
                                    // Reached when the entry is reset, canceled or has
                                    // is_complete_take_photo false. Each flag is compared with a
                                    // literal, so null flags or a null entry do not match. Using
                                    // `or` evaluates all three.
                                    mvpView?.flowReset()
                                }
                                prepareIdentify != null -> {
                                    // Uses slot 0 and belongIn 0, so if no status comes back the
                                    // flow ends in continueMaterial and never reaches the slot
                                    // lookup. A null id is sent as 0.
                                    callCourseIdentifyStatus(
                                        courseId,
                                        prepareIdentify.id ?: 0,
                                        0,
                                        0
                                    )
                                }
                                else -> {
                                    mvpView?.continueMaterial()
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    /**
     * belongIn tells where the lookup started. callCourseIdentify passes 0, callCourseSectionList
     * passes 1, and callCourseSlotDetailIdentify passes 2. Only a start from 1 falls back to the
     * slot lookup when the reply has no body.
     */
    fun callCourseIdentifyStatus(
        courseId: Int,
        identificationProgressId: Int,
        slotId: Int? = 0,
        belongIn: Int
    ) {
        if (isViewAttached()) {
            mDataManager.callCourseIdentifyStatus(courseId, identificationProgressId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            // A null body skips the first two branches and reaches the belongIn
                            // fallback.
                            val identifyStatus = it.body() as IdentifyStatus?

                            when {
                                (identifyStatus?.is_reset == true) or (identifyStatus?.is_canceled == true) or (identifyStatus?.is_complete_take_photo == false) -> {
                                    // Same three checks as callCourseIdentify, so entries reached
                                    // through a section or slot are also reset when canceled or
                                    // when the photo is not completed.
                                    mvpView?.flowReset()
                                }
                                identifyStatus != null -> {
                                    // Loading is hidden before the popup is shown, so the popup is
                                    // not covered by the loading indicator.
                                    mvpView?.hideLoading()
                                    mvpView?.showPrepareIdentifyPopup(identifyStatus, belongIn)
                                }
                                else -> {
                                    // A belongIn outside 0, 1 and 2 matches no branch, so nothing
                                    // happens and the loading state is left as it is.
                                    when (belongIn) {
                                        1 -> {
                                            // slotId defaults to 0. The !! throws only if a caller
                                            // passes null explicitly.
                                            callCourseSlotDetailIdentify(
                                                courseId,
                                                slotId!!
                                            )
                                        }
                                        // Example: a slot entry whose status reply has no body
                                        // arrives with belongIn 2 and continues here, so the slot
                                        // lookup is not repeated.
                                        0, 2 -> {
                                            mvpView?.continueMaterial()
                                        }
                                    }
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    /**
     * Finds the identification of one section. If the section has none, the check falls to the
     * slot level. sectionId only picks the section, and slotId is carried through to later calls.
     */
    fun callCourseSectionList(courseId: Int, sectionId: Int, slotId: Int) {
        if (isViewAttached()) {
            mDataManager.callCourseSectionList(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            val sectionList = it.body()

                            // Takes the first section whose id equals sectionId. A null list or no
                            // match gives a null profile and leads to the slot lookup.
                            val find = sectionList?.find { find ->
                                find.id == sectionId
                            }

                            val profile = find?.identification
                            when {
                                // Only is_reset is checked here. The canceled and photo flags are
                                // checked afterwards by callCourseIdentifyStatus.
                                profile?.is_reset == true -> {
                                    mvpView?.flowReset()
                                }
                                profile != null -> {
                                    // belongIn 1 lets a missing status fall back to the slot
                                    // lookup with the same slotId.
                                    callCourseIdentifyStatus(
                                        courseId,
                                        profile.id ?: 0,
                                        slotId,
                                        1
                                    )
                                }
                                else -> {
                                    // With no section identification, the slot's own
                                    // identification is checked next.
                                    callCourseSlotDetailIdentify(
                                        courseId,
                                        slotId
                                    )
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    /**
     * The last level of the lookup chain. A slot without identification lets the material
     * continue.
     */
    fun callCourseSlotDetailIdentify(courseId: Int, slotId: Int) {
        if (isViewAttached()) {
            mDataManager.callCourseSlotDetailIdentify(courseId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        400 -> {
                            mvpView?.flowReset()
                        }
                        in ServiceResult.success -> {
                            val slotLite = it.body()

                            val profile = slotLite?.identification
                            when {
                                profile?.is_reset == true -> {
                                    mvpView?.flowReset()
                                }
                                profile != null -> {
                                    // belongIn 2 makes a missing status end in continueMaterial
                                    // instead of calling this method again.
                                    callCourseIdentifyStatus(
                                        courseId,
                                        profile.id ?: 0,
                                        slotId,
                                        2
                                    )
                                }
                                else -> {
                                    mvpView?.continueMaterial()
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, { throwable ->
                    mvpView?.hideLoading()
                    mvpView?.showError(throwable)
                }).also {
                    addDisposable(it)
                }
        }
    }

    fun callIdentificationLoginManagement() {
        // This method calls checkViewAttached instead of testing isViewAttached, so the request is
        // made without the conditional skip the lookup methods use.
        checkViewAttached()
        mDataManager.callIdentificationLoginManagementProgress()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        // The body is cast to Checkpoint and passed on as the identification photo
                        // data.
                        val identification = it.body() as Checkpoint
                        mvpView?.setIdentificationPhoto(identification)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    fun callLogout() {
        // No view check here: the request always runs, and its result reaches the view only
        // through the safe calls on mvpView.
        mDataManager.callNewLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.logout()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.showError(throwable)
            }).also {
                addDisposable(it)
            }
    }

    fun callLogoutAuth() {
        checkViewAttached()
        // Reached from callCheckPointValidate when a stored access token is present.
        mDataManager.callAuthLogout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The login flag and tokens are cleared before the view logs out, so the
                        // stored session is already gone when the logout screen runs.
                        mDataManager.saveAccessLogin(false)
                        mDataManager.saveAccessAndRefreshToken(null)
                        mvpView?.logout()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            }).also {
                addDisposable(it)
            }
    }

    fun callProfile(onFinish: () -> Unit) {
        checkViewAttached()
        // Refreshes the stored contact details and then runs the caller's continuation.
        mDataManager.callOmProfileDetail().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The body is cast to a BaseResponse of OmProfile, and its data is mapped
                        // to the profile whose email and phone are stored.
                        val profile = (response.body() as BaseResponse<OmProfile>).data.mapToProfile()
                        mDataManager.saveEmailProfile(profile.email)
                        mDataManager.savePhoneNumberProfile(profile.phone)
                        // onFinish runs only after both values are saved. An error code or a
                        // failed request shows an error and never calls it.
                        onFinish()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.showError(throwable)
            }).also {
                addDisposable(it)
            }
    }

    /**
     * Sends one status request with no view check. The caller's callback receives the body, which
     * may be null, only for success codes.
     */
    fun checkLockStatusWithAutoRetry(courseId: Int, progressId: Int, callback: (IdentifyStatus?) -> Unit) {
        mDataManager.callCourseIdentifyStatus(courseId, progressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        callback(response.body())
                    }
                    // The success range is tested before this branch. A 400 resets the flow
                    // without calling the callback, and codes in neither branch are ignored.
                    400 -> {
                        mvpView?.flowReset()
                    }
                }
            }, { throwable ->
                mvpView?.showError(throwable)
            }).also {
                addDisposable(it)
            }
    }
}
