/*
 * Loads everything the activity enrollment screen needs, keeps it in presenter fields, and hands
 * it to ActivityEnrollView together with an optional public request and challenge summary. An
 * activity can sit in several contexts: standalone content, a course, a learning path, an onboard
 * section, or a course inside a learning path or onboard section. Each context has one load method
 * and one checklist QR-code method, and they differ mainly in which DataManager endpoints they
 * call. Every load chains the activity detail, then the checklist list, then
 * callActivityInformation, and finishes through callPublicRequestDetail, getChallengeDetail or a
 * direct setActivityEnroll. The later steps read the fields that the earlier steps filled.
 * Requests run on the io scheduler, results are handled on the Android main thread, and every
 * subscription is registered through addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the loaded activity state between the chained requests. The injected DataManager supplies
 * every endpoint, the CSRF token and the gamificationIsEnable flag, which decides whether a
 * challenge summary is fetched before the page is rendered.
 */
@ConfigPersistent
class ActivityEnrollPresenter(val mDataManager: DataManager)
    : BaseContract<ActivityEnrollView>() {

    /**
     * Filled from the detail response of whichever load method ran. The information step,
     * callPublicRequestDetail, getChallengeDetail and callActivityCriteria all read it, so they
     * need a detail step that succeeded at some point on this presenter. Otherwise Kotlin throws
     * UninitializedPropertyAccessException when the lateinit is read.
     */
    private lateinit var mActivity: Activity
    /**
     * Set in the last step of each load chain, just before the branch that finishes the page. It
     * is therefore present whenever setActivityEnroll is reached through that chain.
     */
    private lateinit var mInformation: Information
    /**
     * Checklist list from the second step of a load. In the course, learning-path and onboard
     * chains a failed checklist call leaves this field untouched and the chain goes on. It may
     * then still hold data from an earlier load, or be unset.
     */
    private lateinit var mBaseCheckList: BaseCheckList
    /**
     * Stays null until callPublicRequestDetail succeeds, and nothing here resets it afterwards.
     * getChallengeDetail and callActivityCriteria pass this field on, while the load paths without
     * a content request and without gamification pass a literal null instead.
     */
    private var mPublicRequest: PublicRequest? = null
    /**
     * Challenge summary produced by asDTOModel in getChallengeDetail, and null until a successful
     * response with a body arrives. Every setActivityEnroll call passes this field, including the
     * paths that never fetch it; there it is null unless an earlier load on this presenter set it.
     */
    private var challengeDetailResponse: ChallengeDetailSummaryModel? = null

    /**
     * Only delegates to BaseContract.attachView and adds no setup of its own.
     */
    override fun attachView(mvpView: ActivityEnrollView) {
        super.attachView(mvpView)
    }
// Content Activity
    fun callActivity(activityId : Int) {
        // Loads a standalone content activity: detail, then checklist list, then information, all
        // keyed by activityId alone. The loading indicator shown here is hidden by whichever step
        // ends the load, including the error handler.
        mvpView?.showLoading()
        checkViewAttached()

        // Each flatMap runs on the main thread because of the observeOn placed before it, so it
        // can write fields and call the view. The request it returns is moved back to io by its
        // own subscribeOn.
        val disposable =
            mDataManager
                .callActivityDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        // A success stores the body with !!, so a success without a body throws
                        // inside the flatMap mapper. RxJava then routes that exception to the
                        // error lambda of subscribe, which shows it through showError.
                        response.code() in ServiceResult.success -> {
                            mActivity = response.body()!!
                        }
                        // On an error code the view is told and clearDisposable runs, but the
                        // lambda still falls through to return the checklist request. Codes in
                        // neither ServiceResult range skip both branches, and the chain simply
                        // continues.
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    // Returned after the when whatever the status was, so the checklist request is
                    // always the next observable in the chain.
                    return@flatMap mDataManager
                        .callActivityChecklistList(activityId)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        // Kept for the final setActivityEnroll. In this content chain an error
                        // here is handled like the detail error: loading is hidden and
                        // clearDisposable is called. The course, learning-path and onboard chains
                        // do neither of these for the checklist step.
                        response.code() in ServiceResult.success -> {
                            mBaseCheckList = response.body()!!
                        }
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    // Activity information always comes from callActivityInformation with
                    // activityId only, the same call in every load method.
                    return@flatMap mDataManager
                        .callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            // The last response decides how the page is finished. A
                            // content_request_id on the enroll condition is checked first, then
                            // the gamification flag, and only when both are absent is the page
                            // rendered right here.
                            response.code() in ServiceResult.success -> {
                                mInformation = response.body()!!
                                // Example: enroll_condition.content_request_id = 42 leads to
                                // callPublicRequestDetail(42, activityId). A null enroll_condition
                                // or a null id falls through to the gamification check.
                                if (mActivity.enroll_condition?.content_request_id != null) {
                                    callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                                } else {
                                    if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                        // orEmpty turns a missing content_type or external_code
                                        // into an empty string, so getChallengeDetail always gets
                                        // a non-null code.
                                        val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                        // The challenge is looked up by mActivity.id from the
                                        // detail body, not by the activityId argument.
                                        getChallengeDetail(contentTypeCode, mActivity.id)
                                    } else {
                                        // With no content request and gamification off, this is
                                        // the only finishing step, so it must hide the loading
                                        // shown at the start.
                                        mvpView?.hideLoading()
                                        mvpView?.setActivityEnroll(
                                                mActivity,
                                                mBaseCheckList,
                                                mInformation,
                                                null,
                                                challengeDetailResponse
                                        )
                                        }
                                    }
                                }
                            // An error code on the information request reports the code and leaves
                            // the page unrendered. Unlike the earlier steps, clearDisposable is
                            // not called here.
                            response.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        // Transport failures end here, and so does any exception thrown by the
                        // flatMap mappers, such as a !! on a null body.
                        mvpView?.showError(e)
                    }
                )
        // Every method in this presenter registers its subscription through addDisposable in the
        // same way.
        addDisposable(disposable)
    }

    /**
     * Sends cancelContentRequest for activityId, together with the CSRF token read from
     * DataManager at call time. This method does not call showLoading, yet hideLoading runs on
     * every outcome. A success leaves the view otherwise unchanged.
     */
    fun callActivityCancelContent(
        activityId: Int,
        cancelContentRequest: CancelContentRequest
    ) {
        checkViewAttached()

        val disposable =
            mDataManager
                .callActivityCancelContent(
                    mDataManager.getCSRFToken(),
                    activityId,
                    cancelContentRequest
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when {
                            response.code() in ServiceResult.success -> {

                            }
                            // Only codes in the error range reach the view; any other non-success
                            // code passes without feedback.
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * Requests challenge points using the activity's external code, or an empty string when it is
     * missing. On success it re-renders the page from the current fields. The response body is not
     * read, only its status. Because it reads mActivity, a detail load must have completed first.
     */
    private fun callActivityCriteria(activityId: Int) {
        checkViewAttached()

        val disposable =
            mDataManager
                .callChallengePoint(mActivity.content_type?.external_code ?: "", activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideLoading()
                        when {
                            response.code() in ServiceResult.success -> {
                                mvpView?.setActivityEnroll(
                                    mActivity,
                                    mBaseCheckList,
                                    mInformation,
                                    mPublicRequest,
                                    challengeDetailResponse
                                )
                            }
                            // An error code reports the status without re-rendering, so the view
                            // keeps whatever page it already shows.
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * Fetches the QR code for one checklist item of a standalone content activity. It uses the
     * dialog progress indicator instead of the page loading indicator.
     */
    fun callChecklistQrcode(
        activityId: Int,
        checklistId: Int
    ) {
        // The dialog progress is hidden on both the response path and the error path, so every
        // outcome closes it.
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable =
            mDataManager
                .callActivityChecklistQrcode(activityId, checklistId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()
                        when {
                            response.code() in ServiceResult.success -> {
                                // The body is passed with !!, so a success without a body throws
                                // in onNext. RxJava's lambda subscriber sends that exception to
                                // the error lambda, which hides the dialog progress again and
                                // calls showError.
                                mvpView?.setQrcode(response.body()!!)
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
// Course Activity
    fun callCourseActivity(
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ) {
        // Same chain as callActivity, except that detail and checklist come from course-section
        // endpoints keyed by courseId, courseSectionId, slotId and activityId. The information
        // step still uses activityId only.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
            mDataManager
                .callCourseSectionActivityDetail(courseId, courseSectionId, slotId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mActivity = response.body()!!
                        }
                        // Detail error: hide loading, report the code and call clearDisposable,
                        // then still return the checklist request.
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    return@flatMap mDataManager
                        .callCourseSectionActivityChecklistList(
                            courseId,
                            courseSectionId,
                            slotId,
                            activityId
                        )
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mBaseCheckList = response.body()!!
                        }
                        // A checklist error only reports the code. Loading stays visible, and the
                        // chain moves on to the information request with mBaseCheckList unchanged.
                        response.code() in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                    return@flatMap mDataManager
                        .callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            // The finishing branch matches callActivity: content request first,
                            // then gamification, then a direct render with a null public request.
                            response.code() in ServiceResult.success -> {
                                mInformation = response.body()!!
                                if (mActivity.enroll_condition?.content_request_id != null) {
                                    callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                                } else {
                                    if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                        val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                        getChallengeDetail(contentTypeCode, mActivity.id)
                                    }  else {

                                        mvpView?.hideLoading()
                                        mvpView?.setActivityEnroll(
                                            mActivity,
                                            mBaseCheckList,
                                            mInformation,
                                            null,
                                            challengeDetailResponse
                                        )
                                    }
                                }
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * The parameters declare activityId before slotId, but the DataManager call receives slotId
     * before activityId. Callers must pass arguments in the declared order, and the method
     * reorders them.
     */
    fun callCourseChecklistQrcode(
        courseId: Int,
        courseSectionId: Int,
        activityId: Int,
        slotId: Int,
        checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = mDataManager
                .callCourseSectionActivityChecklistQrCode(
                    courseId,
                    courseSectionId,
                    slotId,
                    activityId,
                    checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()
                        when {
                            // Success hands the QR-code body to the view. The !! here behaves as
                            // in callChecklistQrcode: a null body reaches the error lambda.
                            response.code() in ServiceResult.success -> {
                                mvpView?.setQrcode(response.body()!!)
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
// Learning Path Activity
    fun callLearningPathActivity(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int
    ) {
        // Loads an activity inside a learning path. learningPathType chooses between section and
        // schedule-section endpoints before anything is subscribed.
        mvpView?.showLoading()
        checkViewAttached()
        // Example: a learningPathType of 0 selects the section endpoints, while 1, or any other
        // non-zero value, selects the schedule-section endpoints. The same test is repeated for
        // the checklist request below, so detail and checklist always come from the same family.
        val response = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionActivityDetail(learningPathId, learningPathSectionId, slotId, activityId)
        } else {
            mDataManager
                .callLearningPathScheduleSectionActivityDetail(learningPathId, learningPathSectionId, slotId, activityId)
        }
        // Only the observable is built here. It is subscribed inside the first flatMap, after the
        // detail response has been handled.
        val checklistResponse = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionActivityChecklistList(learningPathId, learningPathSectionId, slotId, activityId)
        } else {
            mDataManager
                .callLearningPathScheduleSectionActivityChecklistList(learningPathId, learningPathSectionId, slotId, activityId)
        }
        val disposable =
            response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { resp ->
                    when {
                        resp.code() in ServiceResult.success -> {
                            mActivity = resp.body()!!
                        }
                        // Detail error handling matches the other chains: hide loading, report the
                        // code, call clearDisposable, then continue to the checklist.
                        resp.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(resp.code())
                            clearDisposable()
                        }
                    }
                    // The prebuilt checklist observable gets its subscribeOn here, so its work
                    // runs on io even though it was created on the caller's thread.
                    return@flatMap checklistResponse
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { resp ->
                    when {
                        resp.code() in ServiceResult.success -> {
                            mBaseCheckList = resp.body()!!
                        }
                        // As in the course chain, a checklist error only reports the code; loading
                        // stays shown and the chain continues.
                        resp.code() in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(resp.code())
                        }
                    }
                    // The information request ignores learningPathId, learningPathSectionId and
                    // slotId and uses activityId alone.
                    return@flatMap mDataManager
                            .callActivityInformation(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        when {
                            // Same three-way finish as the other loads. Without a content request
                            // or gamification, this branch is where the page loading indicator is
                            // hidden.
                            resp.code() in ServiceResult.success -> {
                                mInformation = resp.body()!!
                                if (mActivity.enroll_condition?.content_request_id != null) {
                                    callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                                } else {
                                    if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                        val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                        getChallengeDetail(contentTypeCode, mActivity.id)
                                    }  else {
                                        mvpView?.hideLoading()
                                        mvpView?.setActivityEnroll(
                                            mActivity,
                                            mBaseCheckList,
                                            mInformation,
                                            null,
                                            challengeDetailResponse
                                        )
                                    }
                                }
                            }
                            resp.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(resp.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * QR-code lookup for a learning-path activity checklist item. learningPathType 0 picks the
     * section endpoint and any other value picks the schedule-section one. Both receive the ids in
     * the same order, with learningPathType itself left out.
     */
    fun callLearningPathChecklistQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val response = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionActivityChecklistQrCode(
                        learningPathId, learningPathSectionId, slotId, activityId, checklistId
                )
        } else {
            mDataManager.callLearningPathScheduleSectionActivityChecklistQrCode(
                    learningPathId, learningPathSectionId, slotId, activityId, checklistId
            )
        }


        val disposable =
            response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        mvpView?.hideDialogProgress()
                        when {
                            resp.code() in ServiceResult.success -> {
                                mvpView?.setQrcode(resp.body()!!)
                            }
                            resp.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(resp.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
 // Course on Learning Path Activity
    fun callLearningPathCourseActivity(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ) {
        // Loads a course activity nested in a learning path, addressed by six ids.
        // learningPathType again picks section endpoints (0) or schedule-section endpoints (any
        // other value) for both the detail and the checklist request.
        mvpView?.showLoading()
        checkViewAttached()
        val activityResponse = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionCourseSectionActivityDetail(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId
                )
        } else {
            mDataManager
            .callLearningPathScheduleSectionCourseSectionActivityDetail(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId
                )
        }
        // Built before subscription, as in callLearningPathActivity, and subscribed only from the
        // first flatMap.
        val checklistResponse = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionCourseSectionActivityChecklistList(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId
                )
        } else {
            mDataManager
                .callLearningPathScheduleSectionCourseSectionActivityChecklistList(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId
                )
        }
        val disposable =
            activityResponse
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { resp ->
                when {
                    resp.code() in ServiceResult.success -> {
                        mActivity = resp.body()!!
                    }
                    // A detail error hides loading and calls clearDisposable, while a checklist
                    // error further down only reports its code.
                    resp.code() in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(resp.code())
                        clearDisposable()
                    }
                }
                return@flatMap checklistResponse
                        .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { resp ->
                when {
                    resp.code() in ServiceResult.success -> {
                        mBaseCheckList = resp.body()!!
                    }
                    resp.code() in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(resp.code())
                    }
                }
                // The information step uses activityId alone; the path and course ids play no part
                // in it.
                return@flatMap this@ActivityEnrollPresenter.mDataManager
                        .callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { resp ->
                    when {
                        // The page is finished through the same branch as in the other loads,
                        // using mActivity from the nested detail endpoint.
                        resp.code() in ServiceResult.success -> {
                            mInformation = resp.body()!!
                            if (mActivity.enroll_condition?.content_request_id != null) {
                                callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                            } else {
                                if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                    val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                    getChallengeDetail(contentTypeCode, mActivity.id)
                                } else {
                                    mvpView?.hideLoading()
                                    mvpView?.setActivityEnroll(
                                        mActivity,
                                        mBaseCheckList,
                                        mInformation,
                                        null,
                                        challengeDetailResponse
                                    )
                                }
                            }
                        }
                        resp.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(resp.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * QR-code lookup for a checklist item of a course inside a learning path. The seven ids reach
     * the selected endpoint in their declared order, with learningPathType left out.
     */
    fun callLearningPathCourseChecklistQrcode(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The else branch has no braces but still covers every non-zero learningPathType; a value
        // of 2, for example, selects the schedule-section endpoint.
        val response = if (learningPathType == 0) {
            mDataManager
                .callLearningPathSectionCourseSectionActivityChecklistQrCode(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId
                )
        } else mDataManager
                .callLearningPathScheduleSectionCourseSectionActivityChecklistQrCode(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId
                )


        val disposable =
            response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { resp ->
                        mvpView?.hideDialogProgress()
                        when {
                            resp.code() in ServiceResult.success -> {
                                mvpView?.setQrcode(resp.body()!!)
                            }
                            resp.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(resp.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
// Onboard Activity
    fun callOnboardActivity(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int
    ) {
        // Loads an activity in an onboard section, using onboard endpoints for detail and
        // checklist. Otherwise the chain and the finish are the same as in callCourseActivity.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
            mDataManager
                .callOnboardSectionActivityDetail(
                    onboardId,
                    onboardSectionId,
                    slotId,
                    activityId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mActivity = response.body()!!
                        }
                        // Detail error: hide loading, report the code and call clearDisposable;
                        // the checklist request is still returned afterwards.
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    return@flatMap mDataManager.callOnboardSectionActivityChecklistList(
                        onboardId,
                        onboardSectionId,
                        slotId,
                        activityId
                    ).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mBaseCheckList = response.body()!!
                        }
                        // As in the course chain, a checklist error reports the code but neither
                        // hides loading nor calls clearDisposable.
                        response.code() in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                    return@flatMap mDataManager.callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            // Finishes through the same content-request, gamification or
                            // direct-render branch as every other load.
                            response.code() in ServiceResult.success -> {
                                mInformation = response.body()!!
                                if (mActivity.enroll_condition?.content_request_id != null) {
                                    callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                                } else {
                                    if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                        val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                        getChallengeDetail(contentTypeCode, mActivity.id)
                                    } else {
                                        mvpView?.hideLoading()
                                        mvpView?.setActivityEnroll(
                                                mActivity,
                                                mBaseCheckList,
                                                mInformation,
                                                null,
                                                challengeDetailResponse
                                        )
                                    }
                                }
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * QR-code lookup for an onboard activity checklist item. The ids are forwarded in their
     * declared order.
     */
    fun callOnboardChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable =
            mDataManager
                .callOnboardSectionActivityChecklistQrcode(
                    onboardId,
                    onboardSectionId,
                    slotId,
                    activityId,
                    checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()
                        when {
                            response.code() in ServiceResult.success -> {
                                mvpView?.setQrcode(response.body()!!)
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
 // Course on Onboard Activity
    fun callOnboardCourseActivity(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int
    ) {
        // Loads a course activity inside an onboard section. The chain has the same shape as
        // callOnboardActivity, with courseId and courseSectionId added to the detail and checklist
        // endpoints.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
            mDataManager
                .callOnboardSectionCourseSectionActivityDetail(
                    onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mActivity = response.body()!!
                        }
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    return@flatMap mDataManager
                        .callOnboardSectionCourseSectionActivityChecklistList(
                            onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId
                        )
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        response.code() in ServiceResult.success -> {
                            mBaseCheckList = response.body()!!
                        }
                        response.code() in ServiceResult.error -> {
                            // Checklist error: the code is reported and the chain continues with
                            // mBaseCheckList left as it was.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                    return@flatMap mDataManager
                        .callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            // Same finishing branch as the other loads. Here the information body
                            // is required through !!.
                            response.code() in ServiceResult.success -> {
                                mInformation = response.body()!!
                                if (mActivity.enroll_condition?.content_request_id != null) {
                                    callPublicRequestDetail(mActivity.enroll_condition?.content_request_id!!, activityId)
                                } else {
                                    if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                       val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                        getChallengeDetail(contentTypeCode, mActivity.id)
                                    } else {
                                        mvpView?.hideLoading()
                                        mvpView?.setActivityEnroll(
                                                mActivity,
                                                mBaseCheckList,
                                                mInformation,
                                                null,
                                                challengeDetailResponse
                                        )
                                    }
                                }
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }

    /**
     * QR-code lookup for a checklist item of a course inside an onboard section. The seven ids are
     * forwarded in their declared order.
     */
    fun callOnboardCourseChecklistQrcode(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        activityId: Int,
        checklistId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable =
            mDataManager
                .callOnboardSectionCourseSectionActivityChecklistQrcode(
                    onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        mvpView?.hideDialogProgress()
                        when {
                            response.code() in ServiceResult.success -> {
                                mvpView?.setQrcode(response.body()!!)
                            }
                            response.code() in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideDialogProgress()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
 // Activity gated by a content request
    fun callPublicRequestDetail(
        contentRequestId: Int,
        activityId: Int
    ) {
        // Reached from the load chains when the activity's enroll condition carries a content
        // request id. It is public and can be called directly, but it reads mActivity,
        // mBaseCheckList and mInformation, so a load must have finished first. showLoading runs
        // again even if the chain's indicator is still showing.
        mvpView?.showLoading()
        checkViewAttached()
        val disposable =
            mDataManager
                .callContentRequestDetail(contentRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            response.code() in ServiceResult.success -> {
                                // Stored in the field because getChallengeDetail takes no request
                                // argument and reads mPublicRequest when it renders.
                                mPublicRequest = response.body()!!
                                // With gamification on, rendering is handed to getChallengeDetail.
                                // Otherwise the page is rendered here with the request just
                                // stored.
                                if(this@ActivityEnrollPresenter.mDataManager.gamificationIsEnable) {
                                    val contentTypeCode = mActivity.content_type?.external_code.orEmpty()
                                    getChallengeDetail(contentTypeCode, mActivity.id)
                                } else {
                                    mvpView?.hideLoading()
                                    mvpView?.setActivityEnroll(
                                        mActivity,
                                        mBaseCheckList,
                                        mInformation,
                                        mPublicRequest,
                                        challengeDetailResponse
                                    )
                                }
                            }
                            // On an error code the page is not rendered at all, and mPublicRequest
                            // keeps its previous value.
                            response.code() in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { e ->
                        mvpView?.hideLoading()
                        mvpView?.showError(e)
                    }
                )
        addDisposable(disposable)
    }
    /**
     * Fetches the challenge summary for a content type code and content id, sending the CSRF
     * token. It renders the page for any code in either ServiceResult range, so gamification
     * failures still show the enrollment page.
     */
    private fun getChallengeDetail(contentTypeCode: String, contentId: Int) {
        checkViewAttached()
        // Loading is hidden as soon as any HTTP response arrives, before the status is examined.
        mvpView?.showLoading()
        val disposable = mDataManager.getSummaryChallenge(mDataManager.getCSRFToken(), contentTypeCode, contentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when {
                    response.code() in ServiceResult.success -> {
                        // A success with no body stores null instead of throwing, because of the
                        // safe call before asDTOModel.
                        challengeDetailResponse = response.body()?.asDTOModel()
                        mvpView?.setActivityEnroll(
                            mActivity,
                            mBaseCheckList,
                            mInformation,
                            mPublicRequest,
                            challengeDetailResponse
                        )
                    }
                    // An error code still renders the page, using whatever challengeDetailResponse
                    // already held (null on a first load), and then calls clearDisposable.
                    response.code() in ServiceResult.error -> {
                        mvpView?.setActivityEnroll(mActivity,
                            mBaseCheckList,
                            mInformation,
                            mPublicRequest,
                            challengeDetailResponse)
                        clearDisposable()
                    }
                }
            }, { e ->
                mvpView?.hideLoading()
                // A transport failure shows the error and does not render the page.
                mvpView?.showError(e)
            })
        addDisposable(disposable)
    }

    fun setViewColor(){
        // Passes the DataManager itself to the view's setViewColor; the presenter holds no colour
        // state of its own.
        mvpView?.setViewColor(mDataManager)
    }

    fun setBottomLayout(){
        // Forwards to the view only; no presenter state is read or changed.
        mvpView?.setBottomLayout()
    }

    fun setProgressDialog() {
        // Forwards to the view only. The dialog progress used by the QR-code methods is shown and
        // hidden through the view in the same way.
        mvpView?.setProgressDialog()
    }
}
