/*
 * Loads the details an exam shows before it starts, then hands them to ExamPreView. The detail
 * endpoint is chosen from the context the exam was opened in: classes, course, learning path,
 * onboard or a standalone exam. Each detail loader stores the returned exam in examResponse and
 * then calls getChallengeDetail, which is the only place setExamPre is called, so the view gets
 * the exam together with an optional challenge summary. Separate methods check a passcode and
 * report the result through setPasscodeStatus, and callStart picks a start endpoint from
 * contentType and the ids. Each request runs on the io scheduler, delivers its results on the main
 * thread and is registered with addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

/**
 * mvpView, checkViewAttached and addDisposable come from BaseContract. Every view call below uses
 * a safe call, so a callback that arrives with no view attached does nothing.
 */
@ConfigPersistent
class ExamPrePresenter(val dataManager: DataManager) : BaseContract<ExamPreView>() {

    /**
     * Holds the exam from the most recent successful detail load, and each later success
     * overwrites it. getChallengeDetail reads this field rather than its own arguments when it
     * calls setExamPre. It stays null until a load succeeds, or after a success whose body was
     * null.
     */
    private var examResponse: Exam? = null

    /**
     * Adds nothing to the base behaviour; it only delegates to super.
     */
    override fun attachView(mvpView: ExamPreView) {
        super.attachView(mvpView)
    }

    /**
     * Loads exam details for a classes slot, from either the schedule endpoint or the plain
     * classes endpoint.
     */
    fun callClassesExamDetail(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        // showLoading runs before the attach check. Because it is a safe call, it is skipped when
        // no view is attached, and checkViewAttached then decides what happens.
        checkViewAttached()
        // The schedule endpoint is used only when all three conditions hold. For example,
        // isFromSchedule = true with learningPathId = 5 and learningPathSectionId = 0 falls back
        // to callClassesExamDetail with just classesId, slotId and examId.
        val single = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
            dataManager.callLearningPathScheduleSectionClassesExamDetail(
                    learningPathId, learningPathSectionId, classesId, slotId, examId
            )
        else
            dataManager.callClassesExamDetail(
                    classesId, slotId, examId
            )
        // The request runs on the io scheduler and its result is observed on the main thread, so
        // the view is touched only on the UI thread. The subscription goes to addDisposable, so
        // the base contract can dispose of it.
        addDisposable(single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // Loading is hidden here and again inside getChallengeDetail. Hiding
                            // twice is harmless, and it covers the branch where gamification is
                            // off and no second request is made.
                            mvpView?.hideLoading()
                            val data = response.body()
                            examResponse = data
                            // A null body still moves on. The external code falls back to an empty
                            // string and the id falls back to 0, so getChallengeDetail runs and
                            // the view receives setExamPre with a null exam.
                            getChallengeDetail(data?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            // Only codes in ServiceResult.error reach this branch. A code in
                            // neither set matches no branch, so the view gets no callback for it.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    // A failure that produces no HTTP response reaches this callback instead of
                    // the when block. In that case getChallengeDetail is not called and setExamPre
                    // is never invoked.
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads exam details for a slot inside a course section, with no learning path or onboard
     * context.
     */
    fun callCourseExamDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(dataManager.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The body may be null here. The exam passed on is read from
                            // response.body() again on the next lines.
                            val data = response.body()
                            mvpView?.hideLoading()
                            // The exam is stored before getChallengeDetail runs, because that
                            // method reads examResponse from this field.
                            examResponse = response.body()
                            getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads a standalone exam by its id alone, then continues into the same challenge-summary step
     * as the other loaders.
     */
    fun callExamDetail(examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(dataManager.callExamDetail(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            examResponse = response.body()
                            getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for an exam in a learning path classes event. This method never shows
     * loading, but it hides it on every outcome.
     */
    fun callLearningPathClassExam(learningPathId: Int, learningPathSectionId: Int, eventId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callLearningPathClassExam(learningPathId, learningPathSectionId, eventId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // Success reports true and an error code reports false. A code in neither set
                    // leaves the passcode status unset.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads exam details for a course section reached through a learning path.
     */
    fun callLearningPathCourseExamDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        // learningPathType 0 selects the section endpoint, and any other value selects the
        // schedule-section endpoint. For example, a type of 1 or 2 both use
        // callLearningPathScheduleSectionCourseSectionExamDetail with the same six ids.
        checkViewAttached()
        addDisposable(
                (if (learningPathType == 0)
                    dataManager.callLearningPathSectionCourseSectionExamDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                else
                    dataManager.callLearningPathScheduleSectionCourseSectionExamDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    mvpView?.hideLoading()
                                    examResponse = response.body()
                                    // Like every detail loader here, it hands off to
                                    // getChallengeDetail instead of calling setExamPre directly.
                                    getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.hideLoading()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        }, { error ->
                            mvpView?.hideLoading()
                            mvpView?.showError(error)
                        })
        )
    }

    /**
     * Checks a passcode for a course-section exam inside a learning path. The outcome is only ever
     * reported through setPasscodeStatus, or through showError on failure.
     */
    fun callLearningPathCourseSectionExam(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callLearningPathCourseSectionExam(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads exam details placed directly in a learning path section, with no course. It uses the
     * same rule as the course variant: learningPathType 0 selects the section endpoint, and
     * anything else selects the schedule-section endpoint.
     */
    fun callLearningPathExamDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable((if (learningPathType == 0)
            dataManager.callLearningPathSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId)
        else
            dataManager.callLearningPathScheduleSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId)
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            examResponse = response.body()
                            getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads exam details for a course section that sits inside an onboard section.
     */
    fun callOnboardCourseExamDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(dataManager.callOnboardSectionCourseSectionExamDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            examResponse = response.body()
                            getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Loads exam details placed directly in an onboard section.
     */
    fun callOnboardExamDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(dataManager.callOnboardSectionExamDetail(onboardId, onboardSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            examResponse = response.body()
                            getChallengeDetail(examResponse?.content_type?.external_code ?: "", examResponse?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for a standalone exam identified only by examId.
     */
    fun callPasscode(examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscode(examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for an exam in a classes event slot. Unlike callLearningPathClassExam, it
     * carries no learning path ids.
     */
    fun callPasscodeClasses(eventId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscodeClasses(eventId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for an exam in a course section slot outside any learning path or
     * onboard.
     */
    fun callPasscodeCourseSectionSlot(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscodeCourseSectionSlot(courseId, courseSectionId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for an exam placed directly in a learning path section.
     */
    fun callPasscodeLearningPathExam(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for a course-section exam inside an onboard section. It takes the same
     * seven arguments as the learning path course-section variant, but with onboard ids.
     */
    fun callPasscodeLearningPathOnboardExam(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscodeLearningPathOnboardExam(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Submits a passcode for an exam placed directly in an onboard section.
     */
    fun callPasscodeOnboardExam(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        addDisposable(dataManager.callPasscodeOnboardExam(onboardId, onboardSectionId, slotId, examId, passcode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setPasscodeStatus(true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.setPasscodeStatus(false)
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Reports that a stamp display happened for a progress exam group. It neither shows nor hides
     * loading, so it can run alongside another request without touching the spinner.
     */
    fun callStampDisplay(progressExamGroupId: Int) {
        checkViewAttached()
        addDisposable(dataManager.callStampDisplay(progressExamGroupId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            /* NO ACTION */
                        }
                        in ServiceResult.error -> {
                            // A success needs no view update, so only error codes and failures
                            // surface to the user.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Starts the exam attempt. contentType selects the endpoint family, and the ids select a
     * variant within it. Ids that a branch does not use are ignored, so callers may pass 0 for
     * them.
     */
    fun callStart(examId: Int,
                  onboardId: Int,
                  onboardSectionId: Int,
                  learningPathId: Int,
                  learningPathSectionId: Int,
                  learningPathType: Int,
                  courseId: Int,
                  courseSectionId: Int,
                  classesId: Int,
                  contentType: String,
                  slotId: Int,
                  isFromSchedule: Boolean,
                  isTypeTesting: Boolean
    ) {
        // No showLoading is called here. The loading hidden in the callback is whatever the caller
        // showed.
        checkViewAttached()
        // contentType must match one of the literal strings exactly. Any other value, an empty one
        // included, falls to the learning path branch at the end.
        addDisposable(when (contentType) {
            "event.event" ->
                if ((isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                )
                    // Uses the same schedule test as callClassesExamDetail, so a start request
                    // goes to the same family of endpoint as the detail load that preceded it.
                    dataManager.callLearningPathScheduleSectionClassesExamStart(
                            learningPathId, learningPathSectionId, classesId, slotId, examId
                    )
                else
                    dataManager.callClassesExamStart(
                            classesId, slotId, examId
                    )
            "course.course" -> {
                // The branches are tried in order, so the first one that matches wins.
                when {
                    // The plain course start is used only when the exam sits in neither an onboard
                    // nor a learning path.
                    onboardId == 0 && learningPathId == 0 ->
                        dataManager.callCourseSectionExamStart(
                                courseId, courseSectionId, slotId, examId
                        )
                    // onboardId takes priority over learningPathId. For example, onboardId = 3
                    // with learningPathId = 7 still calls the onboard course-section start.
                    onboardId != 0 ->
                        dataManager.callOnboardSectionCourseSectionExamStart(
                                onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId
                        )
                    else ->
                        if (learningPathType == 0)
                            // This point is reached only with onboardId = 0 and learningPathId
                            // non-zero. learningPathType then picks section (0) or schedule
                            // section (anything else).
                            dataManager.callLearningPathSectionCourseSectionExamStart(
                                    learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId
                            )
                        else
                            dataManager.callLearningPathScheduleSectionCourseSectionExamStart(
                                    learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId
                            )
                }
            }
            "exam.exam" ->
                dataManager.callExamStart(examId)
            "onboard.onboard" ->
                dataManager.callOnboardSectionExamStart(
                        onboardId, onboardSectionId, slotId, examId)
            else ->
                if (learningPathType == 0)
                    // The fallback for any unmatched contentType. learningPathType 0 selects the
                    // section start, and other values select the schedule-section start.
                    dataManager.callLearningPathSectionExamStart(
                            learningPathId, learningPathSectionId, slotId, examId
                    )
                else
                    dataManager.callLearningPathScheduleSectionExamStart(
                            learningPathId, learningPathSectionId, slotId, examId
                    )
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // Loading is hidden before the branch is chosen, so every HTTP outcome clears
                    // it.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The body is asserted non-null with !!, so a success response with an
                            // empty body throws instead of calling startTest. isTypeTesting is
                            // passed through unchanged.
                            mvpView?.startTest(response.body()!!, isTypeTesting)
                        }
                        // when tries its branches top to bottom, so a 400 is caught here before
                        // the ServiceResult.error check and never reaches showRequestNotSuccess.
                        HttpURLConnection.HTTP_BAD_REQUEST -> {
                            mvpView?.showDialogTransactionExpired()
                        }
                        in ServiceResult.error -> {
                            // Any other code in the error set is passed to the view as a raw
                            // status code.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        )
    }

    /**
     * Completes every detail load by delivering examResponse to the view. The arguments only
     * identify the challenge to fetch, and the exam shown is always the one stored in the field.
     */
    fun getChallengeDetail(contentTypeCode: String, contentId: Int) {
        // With gamification off, no request is made and the view receives the exam with a null
        // challenge summary straight away.
        if (dataManager.gamificationIsEnable) {
            checkViewAttached()
            // The summary request sends the stored csrfToken together with the content type code
            // and id. After a null exam body these are an empty string and 0.
            addDisposable(dataManager.getSummaryChallenge(dataManager.csrfToken, contentTypeCode, contentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        mvpView?.hideLoading()
                        // Loading is hidden once before the branch is chosen and again inside each
                        // branch. The repeat calls have no further effect.
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.hideLoading()
                                // The body is cast to a nullable ChallengeDetailSummaryResponse
                                // and mapped with asDTOModel only if it is present, so a null body
                                // gives a null summary.
                                mvpView?.setExamPre(examResponse, (response.body() as ChallengeDetailSummaryResponse?)?.asDTOModel())
                            }
                            in ServiceResult.error -> {
                                mvpView?.hideLoading()
                                // The error branch still calls setExamPre with the same arguments,
                                // so the exam appears even when the summary request is rejected.
                                // The summary is null whenever the body is null.
                                mvpView?.setExamPre(examResponse, (response.body() as ChallengeDetailSummaryResponse?)?.asDTOModel())
                            }
                        }
                    }, { error ->
                        mvpView?.hideLoading()
                        // A transport failure here shows the error but never calls setExamPre, so
                        // the exam that was already loaded is not displayed.
                        mvpView?.showError(error)
                    })
            )
        } else {
            // On this path nothing is asynchronous, so the view is updated before
            // getChallengeDetail returns.
            mvpView?.hideLoading()
            mvpView?.setExamPre(examResponse, null)
        }
    }

    /**
     * Forwards to the view with no data. The view decides how the bottom layout looks.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    /**
     * Passes dataManager to the view so it can read whatever it needs to colour itself.
     */
    fun setViewColor() {
        mvpView?.setViewColor(dataManager)
    }
}
