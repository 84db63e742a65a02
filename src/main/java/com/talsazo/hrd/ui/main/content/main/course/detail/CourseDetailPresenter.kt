/*
 * Loads a course's details from one of three sources: the course itself, a learning path section
 * or an onboard section. Every successful load goes through callCourseInfo, which gathers up to
 * three optional extras and then passes them to startCourseFragment. startCourseFragment uses the
 * transaction status to pick the enrolled fragment, the un-enrolled fragment or the enroll form.
 * Each request runs on the io scheduler, delivers results on the main thread, and is handed to
 * addDisposable. Every view call uses a safe call, so it does nothing while mvpView is null.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail

import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

@ConfigPersistent
class CourseDetailPresenter constructor(val mDataManager: DataManager) : BaseContract<CourseDetailView>() {

    override fun attachView(mvpView: CourseDetailView) {
        super.attachView(mvpView)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    /**
     * Passes the DataManager itself to the view, so the view reads its colour settings directly.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Call Course
     */
    fun callCourse(courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val signup = mDataManager
                .callCourseDetail(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()

                    // A when takes the first branch that matches, so 404 gets its own handling
                    // even if ServiceResult.error also covers it. A code that matches no branch
                    // only hides the loading indicator.
                    when (it.code()) {
                        in ServiceResult.success -> callCourseInfo(it.body()!!)
                        404 -> {
                            val errorId = ErrorUtils.parseErrorBase(it)
                            // Only the "content_not_available" error id gets the unpublished
                            // message. Any other id, or none, falls back to the generic
                            // status-code message.
                            if (errorId == "content_not_available") mvpView?.showErrorUnPublish(errorId)
                            else mvpView?.showRequestNotSuccess(it.code())
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })

        addDisposable(signup)
    }

    /*
     * CALL COURSE ENROLL
     */
    fun callCourseEnroll(mCourse: Course, criteria: Criteria?, competencyList: ArrayList<NewCompetency>?, isShownSyncProgress: Boolean) {
        // Enrolling uses the dialog progress instead of the loading indicator used when fetching
        // details.
        mvpView?.showDialogProgress()
        checkViewAttached()
        val signup = mDataManager
                .callCourseEnroll(mCourse.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideDialogProgress()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // After a successful enroll, the whole detail chain is reloaded so the
                            // new transaction status picks the fragment. startEnrolled gets the
                            // course object from before the enroll.
                            callCourse(mCourse.id)
                            mvpView?.startEnrolled(mCourse)
                        }
                        // 402 and 412 are checked before the generic error range. orEmpty turns a
                        // missing error id into an empty string.
                        402, 412 -> mvpView?.setErrorEnrollSkillLane(ErrorUtils.parseErrorBase(it).orEmpty())
                        // A 400 on enroll is treated as needing identification, not as a generic
                        // failure.
                        400 -> mvpView?.registerIdentification()
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })
        addDisposable(signup)
    }

    /**
     * Runs for every successful detail load. It collects criteria, the competency list and
     * equivalent data, then shows the screen even if some of them could not be fetched.
     */
    fun callCourseInfo(mCourse: Course) {
        checkViewAttached()

        // These locals are written inside the zip function and read in both subscribe callbacks.
        // They stay null for any source that was skipped or did not return the expected type.
        var criteria: Criteria? = null
        var competencyList: ArrayList<NewCompetency>? = null
        var equivalent: EquivalentResponse? = null

        // When gamification is off, Single.just("") stands in for the request, so zip still gets
        // three sources. The type checks below then ignore the string.
        val challengePoint = if (mDataManager.gamificationIsEnable)
            mDataManager.callChallengePoint(mCourse?.content_type?.external_code ?: "", mCourse.id)
        else Single.just("")
        val contentCompetencyList =
                if (mDataManager.enableCompetencyValue)
                    mDataManager.callContentCompetencyList(mCourse.id, mCourse.content_type?.external_code ?: "")
                else Single.just("")

        val callEquivalent =
                if (mCourse.transaction?.status == null) {
                    mDataManager.callEquivalentEnroll(EquivalentRequest(mCourse.content_type?.external_code
                            ?: "", mCourse.id))
                } else Single.just("")

        // The zip function runs only once all three sources succeed. If any one fails, none of the
        // three values is assigned, and the error callback starts the fragment with all three
        // still null.
        val coursePublic = Single.zip(challengePoint, contentCompetencyList, callEquivalent) { t: Any,
                                                                                               competencyResponse: Any,
                                                                                               courseEnroll: Any ->
            if (t is Response<*>) criteria = t.body() as Criteria
            // The safe cast leaves the competency list null when the body is missing or of another
            // type.
            if (competencyResponse is Response<*>) competencyList = (competencyResponse.body() as? NewCompetencyResponse)?.competencyList
            // The equivalent result is read from BaseResponse.data, not from a retrofit Response
            // like the other two.
            if (courseEnroll is BaseResponse<*>) equivalent = courseEnroll.data as EquivalentResponse
            return@zip Unit
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ _ ->
                    startCourseFragment(mCourse, criteria, competencyList, equivalent)
                }, { e ->
                    startCourseFragment(mCourse, criteria, competencyList, equivalent)
                })

        addDisposable(coursePublic)
    }


    fun callCourseLearningPath(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // A learningPathType of 0 selects the section endpoint, and any other value selects the
        // schedule section endpoint.
        val signup = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // Unlike callCourse, this has no special 404 branch, so unpublished content
                    // only gets the generic error.
                    when (it.code()) {
                        in ServiceResult.success -> callCourseInfo(it.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(signup)
    }

    /**
     * call messenger
     * - hide progress and get messenger
     */
    fun callCourseMessenger(courseId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val signup = mDataManager
                .callCourseMessenger(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideDialogProgress()
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setMessengerRoom(it.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })

        addDisposable(signup)
    }


    /**
     * Call Course Onboard
     */
    fun callCourseOnboard(onboardId: Int, onboardSectionId: Int, mCourseId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val signup = mDataManager
                .callOnboardSectionCourseDetail(onboardId, onboardSectionId, mCourseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> callCourseInfo(it.body()!!)
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(signup)
    }

    /*
     * CALL IDENTIFICATION LOGIN MANAGEMENT
     */
    fun callIdentificationLoginManagement() {
        // No loading indicator is shown for this background photo fetch. Failures still reach the
        // view.
        checkViewAttached()
        val signup = mDataManager
                .callIdentificationLoginManagementProgress()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> mvpView?.setIdentificationPhoto(it.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.showError(it)
                })
        addDisposable(signup)
    }

    /**
     * The status is taken from transactionModel first and from the course's own transaction
     * second. Every caller here passes only four arguments, so the status always comes from
     * mCourse.
     */
    private fun startCourseFragment(mCourse: Course,
                                    criteria: Criteria?,
                                    competencyList: ArrayList<NewCompetency>?,
                                    equivalent: EquivalentResponse?,
                                    isShownSyncProgress: Boolean? = null,
                                    transactionModel: Transaction? = null) {
        val status: Int? = transactionModel?.status ?: mCourse?.transaction?.status

        // A null status, meaning no transaction, falls through the elvis to the un-enrolled
        // fragment with the equivalent data.
        status?.let {
            // The listed statuses, including the literal -4, all show the un-enrolled fragment.
            // They return early so the enrolled fragment below is not also started.
            when (status) {
                -4, TransactionStatus.REJECTED.code,
                TransactionStatus.WAITING_APPROVE.code, TransactionStatus.IN_WAITING_LIST.code,
                TransactionStatus.REQUEST_EXPIRED.code, TransactionStatus.WAITING_CONTENT_REQUEST.code -> {
                    mvpView?.startCourseUnEnrollFragment(mCourse, criteria, competencyList, equivalent)
                    return
                }

                TransactionStatus.FORM_SUBMIT.code -> {
                    // The form opens only when starting is allowed and a form exists, each checked
                    // on either transaction. For example, is_allow_start true and a form with id 7
                    // open the form activity with 7. Without a form, the un-enrolled fragment is
                    // shown.
                    if ((transactionModel?.is_allow_start == true || mCourse.transaction?.is_allow_start
                                    ?: false) && (transactionModel?.form?.id != null || mCourse.transaction?.form != null)) {
                        // If both form ids are null, 0 is passed, although the guard above
                        // requires a form to be present.
                        mvpView?.startEnrollFormActivityRequire(mCourse.id, transactionModel?.form?.id
                                ?: mCourse.transaction?.form?.id ?: 0)
                    } else mvpView?.startCourseUnEnrollFragment(mCourse, criteria, competencyList, equivalent)
                    return
                }
            }

            // Any other non-null status counts as enrolled. The enrolled fragment does not receive
            // the equivalent data.
            mvpView?.startCourseEnrollFragment(mCourse, criteria, competencyList)

        } ?: mvpView?.startCourseUnEnrollFragment(mCourse, criteria, competencyList, equivalent)


    }

}
