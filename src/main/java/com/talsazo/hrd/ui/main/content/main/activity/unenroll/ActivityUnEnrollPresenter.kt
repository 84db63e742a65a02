/*
 * Loads everything the activity enroll screen needs and passes it to the attached view in one
 * setActivityEnroll call. Each public call* method runs a chain of requests in order: activity
 * detail, then checklist, then information, and optionally a challenge summary. The results are
 * kept in shared fields. Requests run on the io scheduler and each response is handled on the
 * Android main thread, so view calls are made from there. Each chain's disposable is registered
 * with addDisposable, and clearDisposable is called on error codes.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * The presenter keeps the last loaded activity, checklist, information and challenge summary in
 * fields that stay between calls. A later load overwrites them, and any field the later load does
 * not reach keeps its earlier value.
 */
@ConfigPersistent
class ActivityUnEnrollPresenter(val mDataManager: DataManager) : BaseContract<ActivityUnEnrollView>() {

    /**
     * Set only in the success branch of the first step of each chain. It is read later by
     * getChallengeDetail's caller to get the content type code and id.
     */
    private lateinit var mActivity: Activity
    private lateinit var mBaseCheckList: BaseCheckList
    private lateinit var mInformation: Information
    /**
     * Nullable and never reset here, so it holds null until a challenge summary has loaded. After
     * that it keeps the last summary, which is also passed on paths that skip the challenge
     * request.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Only delegates to the base contract; kept as an override point.
     */
    override fun attachView(mvpView: ActivityUnEnrollView) {
        super.attachView(mvpView)
    }

    /**
     * Final step of the gamified path. The view is filled here instead of in the caller, so
     * setActivityEnroll runs only once the summary has arrived, or not at all if the code is in
     * the error range.
     */
    private fun getChallengeDetail(contentTypeCode: String, contentId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // The CSRF token is read from the data manager each time this runs, not stored in the
        // presenter.
        val disposable: Disposable = mDataManager.getSummaryChallenge(mDataManager.getCSRFToken(), contentTypeCode, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val responseCode = it.code()
                    // A code in neither the success nor the error range matches no branch, so the
                    // loading indicator stays shown and the view is not filled.
                    when (responseCode) {
                        in ServiceResult.success -> {
                            // If the response has no body, the safe call leaves challengeDetail
                            // null, and the view still receives the other three results.
                            challengeDetail = it.body()?.asDTOModel()

                            mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                            mvpView?.hideLoading()
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                }, {
                    // Show Error Page
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        // Registered after subscribe returns; the request completes asynchronously.
        addDisposable(disposable)
    }

    /**
     * Standalone activity load. The detail, checklist and information requests are chained with
     * flatMap, so each starts only after the previous response has been handled on the main
     * thread.
     */
    fun callActivity(activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // subscribeOn(io) makes the first request run off the main thread. observeOn(mainThread)
        // moves each handler below it onto the main thread so it can touch the view.
        val disposable: Disposable = mDataManager.callActivityDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // An error-range code hides loading and reports the code, but the lambda still
                    // returns the checklist request below. Whether that request runs depends on
                    // what clearDisposable has disposed by then.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // If the body is null on a success code, the non-null assertion throws
                            // inside the flatMap mapper. RxJava routes that to the error consumer,
                            // which shows the error page.
                            mActivity = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    // The inner subscribeOn(io) keeps the checklist request off the main thread,
                    // where the preceding handler ran.
                    mDataManager.callActivityChecklistList(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mBaseCheckList = it.body()!!
                        }
                        in ServiceResult.error -> {
                            // A checklist error is reported and ends the chain, so the
                            // information request is not made.
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    // The information request takes only the activity id on every path, while the
                    // detail and checklist requests use path-specific endpoints.
                    mDataManager.callActivityInformation(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // In this final consumer an error-range code does not call clearDisposable.
                    // The chain ends here anyway.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Assigned before hideLoading, so the field is set before either
                            // branch below reads it.
                            mInformation = it.body()!!
                            mvpView?.hideLoading()

                            // When gamification is on, the view is filled later by
                            // getChallengeDetail. If the activity has no content type or no
                            // external code, an empty string is sent as the code.
                            if (mDataManager.getGamificationIsEnable()) {
                                getChallengeDetail(mActivity.content_type?.external_code ?: "", mActivity.id)
                            }
                            else {
                                // With gamification off, challengeDetail is whatever an earlier
                                // load left in the field, possibly null.
                                mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    // Show Error Page
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Same three-step chain as callActivity, but the detail and checklist requests address the
     * activity through its course, course section and slot ids.
     */
    fun callCourseActivity(courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // All four ids go to the detail request. The checklist request uses the same four ids, and
        // the information request uses only activityId.
        val disposable: Disposable = mDataManager.callCourseSectionActivityDetail(courseId, courseSectionId, slotId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mActivity = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    mDataManager.callCourseSectionActivityChecklistList(courseId, courseSectionId, slotId, activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mBaseCheckList = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    mDataManager.callActivityInformation(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mInformation = it.body()!!
                            mvpView?.hideLoading()

                            if (mDataManager.getGamificationIsEnable()) {
                                getChallengeDetail(mActivity.content_type?.external_code ?: "", mActivity.id)
                            }
                            else {
                                mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    // Show Error Page
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Learning-path variant. learningPathType decides which endpoint family is used for the detail
     * and checklist requests. The rest of the chain matches callActivity.
     */
    fun callLearningPathActivity(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int,
                                 slotId: Int, activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Only the value 0 selects the section endpoints. Any other value, for example 1 or -1,
        // falls to else and selects the schedule-section endpoints.
        val subscribeActivity: Single<Response<Activity>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityDetail(learningPathId, learningPathSectionId, slotId, activityId)
            else -> mDataManager.callLearningPathScheduleSectionActivityDetail(learningPathId, learningPathSectionId, slotId, activityId)
        }
        // Chosen with the same rule as the detail request, so both requests always come from the
        // same endpoint family.
        val subscribeChecklist: Single<Response<BaseCheckList>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionActivityChecklistList(learningPathId, learningPathSectionId, slotId, activityId)
            else -> mDataManager.callLearningPathScheduleSectionActivityChecklistList(learningPathId, learningPathSectionId, slotId, activityId)
        }

        // The detail and checklist Singles are built up front, but the checklist one is subscribed
        // only inside the first flatMap, after the detail response has been handled.
        val disposable: Disposable = subscribeActivity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> {
                        mActivity = it.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                // The chosen checklist Single is moved onto the io scheduler here, as the other
                // paths do inline.
                subscribeChecklist.subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                when (it.code()) {
                    in ServiceResult.success -> {
                        mBaseCheckList = it.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                        clearDisposable()
                    }
                }
                mDataManager.callActivityInformation(activityId)
                        .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        mInformation = it.body()!!
                        mvpView?.hideLoading()

                        if (mDataManager.getGamificationIsEnable()) {
                            getChallengeDetail(mActivity.content_type?.external_code ?: "", mActivity.id)
                        }
                        else {
                            mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // Show Error Page
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Learning-path course variant. It adds course and course-section ids to the path-specific
     * requests and uses the same learningPathType rule: 0 selects section endpoints, anything else
     * selects schedule-section endpoints.
     */
    fun callLearningPathCourseActivity(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
                                       courseSectionId: Int, slotId: Int, activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Six ids go to the detail request. The information request further down still takes
        // activityId alone.
        val subscribeActivity: Single<Response<Activity>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
        }
        // Selected with the same learningPathType test as the detail request, so the two requests
        // always match.
        val subscribeChecklist: Single<Response<BaseCheckList>> = when (learningPathType) {
            0 -> mDataManager.callLearningPathSectionCourseSectionActivityChecklistList(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
            else -> mDataManager.callLearningPathScheduleSectionCourseSectionActivityChecklistList(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId)
        }

        // From here on the chain matches callLearningPathActivity. Only the Singles being chained
        // differ.
        val disposable: Disposable = subscribeActivity
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mActivity = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    subscribeChecklist.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mBaseCheckList = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    mDataManager.callActivityInformation(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mInformation = it.body()!!
                            mvpView?.hideLoading()

                            if (mDataManager.getGamificationIsEnable()) {
                                getChallengeDetail(mActivity.content_type?.external_code ?: "", mActivity.id)
                            }
                            else {
                                mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    // Show Error Page
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Onboard variant. Unlike the other call* methods, it never requests a challenge summary, even
     * with gamification enabled. The view is filled directly after the information step.
     */
    fun callOnboardActivity(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // The detail request uses onboard, onboard-section and slot ids. The checklist request
        // uses the same ids.
        val disposable: Disposable = mDataManager.callOnboardSectionActivityDetail(onboardId, onboardSectionId, slotId, activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mActivity = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    mDataManager.callOnboardSectionActivityChecklistList(onboardId, onboardSectionId, slotId, activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mBaseCheckList = it.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(it.code())
                            clearDisposable()
                        }
                    }
                    mDataManager.callActivityInformation(activityId)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mInformation = it.body()!!
                            mvpView?.hideLoading()
                            // challengeDetail is passed as held, so it is null unless an earlier
                            // gamified load set it.
                            mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                        }
                        in ServiceResult.error -> {
                            // An error code still fills the view when information from an earlier
                            // load is held, so the onboard screen is shown even when the
                            // information request fails.
                            mvpView?.hideLoading()
                            // The property reference check avoids the
                            // UninitializedPropertyAccessException that reading an unset lateinit
                            // field would raise.
                            if (::mInformation.isInitialized) {
                                // mActivity and mBaseCheckList are read here too, so this branch
                                // relies on them having been assigned earlier.
                                mvpView?.setActivityEnroll(mActivity, mBaseCheckList, mInformation, challengeDetail)
                            } else {
                                mvpView?.showRequestNotSuccess(it.code())
                            }
                        }
                    }
                }, {
                    // Show Error Page
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Only forwards to the view; no data is loaded.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    /**
     * Passes the data manager itself, so the view reads whatever it needs for colouring from it
     * directly.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
