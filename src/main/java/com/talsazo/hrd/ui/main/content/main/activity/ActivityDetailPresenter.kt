/*
 * Loads one activity's detail from one of several endpoints: standalone, course section, learning
 * path section, learning path course section, onboard section and onboard course section. It then
 * fetches up to three optional extras in parallel and tells the view which screen to open. Each
 * public call method shows loading and fetches an Activity. On a success code it hands the body to
 * callActivityInfo, which zips the extras and always ends in startActivityFragment. There, the
 * transaction status chooses the unenrolled screen, the enrolled screen or an enrollment form.
 * callActivityEnroll follows the same routing but uses the transaction the server returns. Every
 * subscription is passed to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.activity

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * The view reference mvpView can be null, so every view call goes through a safe call and is
 * skipped while no view is attached.
 */
@ConfigPersistent
class ActivityDetailPresenter(val mDataManager: DataManager) : BaseContract<ActivityDetailView>() {

    override fun attachView(mvpView: ActivityDetailView) {
        super.attachView(mvpView)

    }

    /**
     * The three nullable locals are written by the zip function and read by both subscriber
     * callbacks. Whatever was assigned before completion is passed on, and anything else stays
     * null.
     */
    private fun callActivityInfo(mActivity: Activity) {
        var challengeDetail: ChallengeDetailSummaryModel? = null
        var competencyList: ArrayList<NewCompetency>? = null
        var equivalent: EquivalentResponse? = null

        checkViewAttached()

        // A disabled feature is replaced by Single.just(""), so zip still gets three sources. The
        // empty string fails the `is Response` check below, so the matching value stays null.
        val summaryChallenge: Single<*> = if (mDataManager.gamificationIsEnable) {
            mDataManager.getSummaryChallenge(mDataManager.csrfToken, mActivity.content_type?.external_code ?: "", mActivity.id)
        } else Single.just("")

        val competency = if (mDataManager.enableCompetencyValue) {
            mDataManager.callContentCompetencyList(mActivity.id, mActivity.content_type?.external_code ?: "")
        } else Single.just("")

        // The equivalent lookup runs only when the activity has no transaction status. That
        // matches the null case in startActivityFragment, which is the only path that can use the
        // equivalent.
        val equivalentCall = if (mActivity.transaction?.status == null) {
            mDataManager.callEquivalentEnroll(EquivalentRequest(mActivity.content_type?.external_code
                    ?: "", mActivity.id))
        } else Single.just("")

        // The fragment is opened with whatever was collected, even if one of the requests fails
        val disposable = Single.zip(summaryChallenge, competency, equivalentCall, Function3<Any, Any, Any, Unit> { _challengeDetail, _competencyList, _equivalent ->

            if (_challengeDetail is Response<*>) {
                (_challengeDetail.body() as? ChallengeDetailSummaryResponse)?.let {
                    // The value is kept only when the body casts to
                    // ChallengeDetailSummaryResponse. Any other body leaves challengeDetail null.
                    challengeDetail = it.asDTOModel()
                }
            }

            // A non-Response result, such as the disabled-feature placeholder, leaves
            // competencyList null.
            if (_competencyList is Response<*>) {
                competencyList = (_competencyList.body() as? NewCompetencyResponse)?.competencyList
            }

            // This uses a hard cast, unlike the safe casts above. If it throws, the zip emits an
            // error instead of success.
            if (_equivalent is BaseResponse<*>) {
                equivalent = _equivalent.data as EquivalentResponse
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    // The zip function has already stored its results in the captured locals, so
                    // the Unit it emits is ignored here.
                    startActivityFragment(mActivity, challengeDetail, competencyList, equivalent)
                }, {
                    // If any source errors, zip never calls the function. In that case all three
                    // values arrive here as null, and the fragment still opens.
                    startActivityFragment(mActivity, challengeDetail, competencyList, equivalent)
                })
        addDisposable(disposable)
    }

    /**
     * An explicit transaction, as passed by callActivityEnroll, takes precedence over the one
     * embedded in the activity. The equivalent reaches the view only through the unenrolled paths.
     */
    private fun startActivityFragment(mActivity: Activity, challengeDetail: ChallengeDetailSummaryModel?,
                                      competencyList: ArrayList<NewCompetency>?, equivalent: EquivalentResponse? = null,
                                      transaction: Transaction? = null) {

        // null means the activity has no transaction, and it is grouped with the listed statuses,
        // including the literal -4, to show the unenrolled screen. Any status not listed,
        // including unknown codes, falls to else and opens the enrolled screen without the
        // equivalent.
        when (transaction?.status ?: mActivity.transaction?.status) {
            null,
            TransactionStatus.REQUEST_EXPIRED.code,
            TransactionStatus.FORM_PROCESS.code,
            -4,
            TransactionStatus.REJECTED.code,
            TransactionStatus.WAITING_APPROVE.code,
            TransactionStatus.IN_WAITING_LIST.code,
            TransactionStatus.WAITING_CONTENT_REQUEST.code -> {
                mvpView?.startActivityUnEnrollFragment(mActivity, challengeDetail, competencyList, equivalent)
            }
            TransactionStatus.FORM_SUBMIT.code -> {
                // Either the passed transaction or the activity's own transaction can allow the
                // start. Example: the passed transaction is null, the activity's status is
                // FORM_SUBMIT and its is_allow_start is true. That passes this check.
                if (transaction?.is_allow_start == true || mActivity.transaction?.is_allow_start == true) {

                    // The first check tests the passed transaction's form id, and the second only
                    // tests that the activity's form exists. Example: the activity's form has id
                    // 12, so the view gets startEnrollFormActivityRequire(activityId, 12). A form
                    // without an id falls back to 0.
                    if (transaction?.form?.id != null || mActivity.transaction?.form != null) {
                        mvpView?.startEnrollFormActivityRequire(mActivity.id, transaction?.form?.id
                                ?: mActivity.transaction?.form?.id ?: 0)
                    } else mvpView?.startActivityUnEnrollFragment(mActivity, challengeDetail, competencyList, equivalent)
                } else {
                    mvpView?.startActivityUnEnrollFragment(mActivity, challengeDetail, competencyList, equivalent)
                }
            }
            else -> {
                mvpView?.startActivityEnrollFragment(mActivity, challengeDetail, competencyList)
            }
        }
    }

    /**
     * Loading is hidden before the response code is inspected. A code in neither
     * ServiceResult.success nor ServiceResult.error only hides loading.
     */
    fun callActivity(activityId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callActivityDetail(activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    mvpView?.hideLoading()

                    // Codes are matched with `in` against ServiceResult.success and
                    // ServiceResult.error, checked in that order.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // On success the body is assumed present, and the extras requests
                            // start from here.
                            callActivityInfo(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Enrolls the given activity, then reroutes with the transaction from the response, so the new
     * status decides the screen. The challenge detail and competency list are passed back
     * unchanged, and no equivalent is passed.
     */
    fun callActivityEnroll(mActivity: Activity, challengeDetail: ChallengeDetailSummaryModel?,
                           competencyList: ArrayList<NewCompetency>?) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callActivityEnroll(mActivity.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    mvpView?.hideLoading()

                    // The body is read before the code check, but it is only used in the success
                    // branch.
                    val transaction = response.body()

                    when (response.code()) {
                        in ServiceResult.success -> {
                            // Routing runs before startEnrolled, so the view first gets the
                            // fragment chosen for the new status and then the enrolled notice.
                            startActivityFragment(mActivity, challengeDetail, competencyList, transaction = transaction)
                            mvpView?.startEnrolled(mActivity)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Fetches an activity inside a course section slot. Here loading is hidden inside each matched
     * branch, so a code outside both ranges leaves loading visible.
     */
    fun callCourseActivity(courseId: Int, courseSectionId: Int, activityId: Int, slotId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callCourseSectionActivityDetail(
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()

                            callActivityInfo(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()

                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Each branch applies both schedulers, so the single subscribe below works for whichever
     * endpoint is chosen.
     */
    fun callLearningPathActivity(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int,
                                 slotId: Int, activityId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        // A learningPathType of 0 selects the plain section endpoint, and any other value selects
        // the schedule section endpoint.
        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionActivityDetail(
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    slotId = slotId,
                    activityId = activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            mDataManager.callLearningPathScheduleSectionActivityDetail(
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    slotId = slotId,
                    activityId = activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }.subscribe({ response ->

            when (response.code()) {
                in ServiceResult.success -> {
                    callActivityInfo(response.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(response.code())

                }
            }
            // Placed after the when, so loading is hidden for every response code, including codes
            // in neither range. On success this happens after the extras requests have been
            // started.
            mvpView?.hideLoading()

        }, { e ->
            mvpView?.hideLoading()

            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * This takes the same type switch as callLearningPathActivity, with course and course section
     * ids added to each request.
     */
    fun callLearningPathCourseActivity(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int,
                                       courseId: Int, courseSectionId: Int, slotId: Int, activityId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        // As in callLearningPathActivity, 0 selects the section endpoint and any other value
        // selects the schedule section endpoint.
        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionActivityDetail(
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    slotId = slotId,
                    activityId = activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionActivityDetail(
                    learningPathId = learningPathId,
                    learningPathSectionId = learningPathSectionId,
                    courseId = courseId,
                    courseSectionId = courseSectionId,
                    slotId = slotId,
                    activityId = activityId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
        }.subscribe({ response ->

            when (response.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    callActivityInfo(response.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()

                    mvpView?.showRequestNotSuccess(response.code())

                }
            }

        }, { e ->
            mvpView?.hideLoading()
            mvpView?.showError(e)
        })
        addDisposable(disposable)
    }

    /**
     * Fetches an activity inside an onboard section slot. Loading is hidden only in the two
     * matched branches and on error.
     */
    fun callOnboardActivity(onboardId: Int, onboardSectionId: Int, slotId: Int, activityId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionActivityDetail(
                onboardId = onboardId,
                onboardSectionId = onboardSectionId,
                slotId = slotId,
                activityId = activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()

                            callActivityInfo(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()

                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Fetches an activity inside a course section nested in an onboard section, with the same
     * response handling as callOnboardActivity.
     */
    fun callOnboardCourseActivity(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int,
                                  slotId: Int, activityId: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSectionActivityDetail(
                onboardId = onboardId,
                onboardSectionId = onboardSectionId,
                courseId = courseId,
                courseSectionId = courseSectionId,
                slotId = slotId,
                activityId = activityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()

                            callActivityInfo(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()

                            mvpView?.showRequestNotSuccess(response.code())

                        }
                    }

                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Forwards the progress dialog setup to the view, and does nothing when no view is attached.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * Forwards the toolbar setup to the view, with the same null-view behavior.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // Passes the DataManager itself to the view, which reads the colors from it.
        mvpView?.setViewColor(mDataManager)
    }

}
