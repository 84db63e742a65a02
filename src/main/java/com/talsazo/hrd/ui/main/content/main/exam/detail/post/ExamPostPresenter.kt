/*
 * Loads and submits the data behind an exam detail screen through DataManager, and reports each
 * outcome to an ExamPostView. Each request method picks a Single from DataManager, usually by
 * which context ids are non-zero. It runs that Single on the io scheduler, observes it on the
 * Android main thread and registers the subscription with addDisposable. Responses are routed by
 * HTTP code: codes in ServiceResult.success update the view or a caller callback, codes in
 * ServiceResult.error go to showRequestNotSuccess or to a false passcode status, and thrown errors
 * go to showError. Detail loaders call showLoading first, while the passcode, pass-score and start
 * calls only call hideLoading.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Presenter bound to ExamPostView through BaseContract. mvpView is read with safe calls in every
 * callback, so a view that is null when a response arrives receives no calls.
 */
@ConfigPersistent
class ExamPostPresenter(
    val dataManager: DataManager
) : BaseContract<ExamPostView>() {
    /**
     * Adds no behaviour of its own and only delegates to BaseContract.
     */
    override fun attachView(mvpView: ExamPostView) {
        super.attachView(mvpView)
    }

    /**
     * Fetches one class and hands the parsed Classes to callSuccess instead of to the view, so the
     * caller decides what follows. hideLoading runs before the code is inspected, so it is cleared
     * for every response code, including one outside both ranges.
     */
    fun callClasses(classesId: Int, callSuccess: (Classes) -> Unit) {
        mvpView?.showLoading()
        // subscribeOn(Schedulers.io()) moves the request off the main thread, and
        // observeOn(mainThread) brings the callbacks back to it, where the view methods are
        // called.
        val callClassesDetail = dataManager.callClassesDetail(classesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callClassesDetail.subscribe({
            mvpView?.hideLoading()
            // A code in neither ServiceResult.success nor ServiceResult.error matches no branch,
            // so neither callSuccess nor showRequestNotSuccess runs.
            when (it.code()) {
                in ServiceResult.success -> {
                    // The non-null assertion requires a success response to carry a body.
                    callSuccess(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        // addDisposable keeps the subscription with the presenter, which is the only handle on
        // this request kept after the method returns.
        addDisposable(disposable)
    }

    /**
     * Loads an exam attached to a class slot and shows it with setExamPost. The learning path
     * schedule endpoint is used only when isFromSchedule is true and both learning path ids are
     * non-zero. For example, isFromSchedule true with learningPathId 5 and learningPathSectionId 0
     * uses the plain classes endpoint.
     */
    fun callClassesExamDetail(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
            dataManager.callLearningPathScheduleSectionClassesExamDetail(learningPathId, learningPathSectionId, classesId, slotId, examId)
            else dataManager.callClassesExamDetail(classesId, slotId, examId)
        val callClassesExamDetail = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callClassesExamDetail.subscribe({
            // hideLoading sits inside each branch here, so a code outside both ranges calls no
            // view method, and the loading state stays as showLoading set it.
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Resolves course detail through one of four endpoints and passes the Course to callSuccess.
     * The onboard pair is checked first and takes priority: onboardId 3, onboardSectionId 2 and
     * learningPathId 7 take the onboard route. With onboardSectionId 0 instead, the learning path
     * pair decides next. There, learningPathType 0 picks the section endpoint and any other value
     * picks the schedule one. If neither pair is complete, the plain course endpoint is used.
     */
    fun callCourseDetail(courseId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, callSuccess: (Course) -> Unit) {
        mvpView?.showLoading()

        val call : Single<Response<Course>> =
            if (onboardId != 0 && onboardSectionId != 0) dataManager.callOnboardSectionCourseDetail(onboardId, onboardSectionId, courseId)
        else if (learningPathId != 0 && learningPathSectionId != 0) {
            if (learningPathType == 0) dataManager.callLearningPathSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
            else dataManager.callLearningPathScheduleSectionCourseDetail(learningPathId, learningPathSectionId, courseId)
        }
        else dataManager.callCourseDetail(courseId)

        // Returning here leaves the built Single unsubscribed, so no callback reaches the view.
        // showLoading has already been called by this point.
        if (!isViewAttached())
            return

        val singleThread = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        // hideLoading is called on success, on an error-range code and on a thrown error.
        val disposable = singleThread.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    val course = it.body()
                    callSuccess(course!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Loads an exam inside a course section slot. Unlike the other detail loaders it has no
     * onboard or learning path variant and always uses one endpoint.
     */
    fun callCourseExamDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val callCourseExamDetail = dataManager.callCourseExamDetail(courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callCourseExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    val exam = it.body()!!
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(exam)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Loads a standalone exam by its id alone, with the same response handling as the other
     * loaders that end in setExamPost.
     */
    fun callExamDetail(examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val callExamDetail = dataManager.callExamDetail(examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    val exam = it.body()!!
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(exam)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Checks a passcode for a class exam reached through a learning path. The result is a boolean
     * to setPasscodeStatus: a success code gives true, an error-range code gives false, and only a
     * thrown error reaches showError. This method never calls showLoading, yet every outcome calls
     * hideLoading.
     */
    fun callLearningPathClassExam(learningPathId: Int, learningPathSectionId: Int, eventId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callLearningPathClassExam = dataManager.callLearningPathClassExam(learningPathId, learningPathSectionId, eventId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callLearningPathClassExam.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * learningPathType 0 selects the learning path section endpoint, and any other value, such as
     * 1, selects the schedule section endpoint. The same six ids are passed to both.
     */
    fun callLearningPathCourseExamDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = if (learningPathType == 0)
            dataManager.callLearningPathSectionCourseSectionExamDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        else dataManager.callLearningPathScheduleSectionCourseSectionExamDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)

        val callLearningPathCourseExamDetail = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callLearningPathCourseExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check for a course section exam inside a learning path. It takes no
     * learningPathType, so a single endpoint serves both section kinds here.
     */
    fun callLearningPathCourseSectionExam(learningPathId: Int, learningPathSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callLearningPathCourseSectionExam = dataManager.callLearningPathCourseSectionExam(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callLearningPathCourseSectionExam.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Uses the same type switch as callLearningPathCourseExamDetail, but for an exam placed
     * directly in a learning path section, so no course ids are sent.
     */
    fun callLearningPathExamDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val single =
            if (learningPathType == 0) dataManager.callLearningPathSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId)
        else dataManager.callLearningPathScheduleSectionExamDetail(learningPathId, learningPathSectionId, slotId, examId)

        val callLearningPathExamDetail = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callLearningPathExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Loads a course section exam reached through an onboard section, sending the onboard pair and
     * the course ids in one request.
     */
    fun callOnboardCourseExamDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val onboardSectionCourseSectionExamDetail = dataManager.callOnboardSectionCourseSectionExamDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = onboardSectionCourseSectionExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Loads an exam placed directly in an onboard section, with no course ids.
     */
    fun callOnboardExamDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val callOnboardSectionExamDetail = dataManager.callOnboardSectionExamDetail(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callOnboardSectionExamDetail.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.hideLoading()
                    mvpView?.setExamPost(it.body()!!)
                }
                in ServiceResult.error -> {
                    mvpView?.hideLoading()
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Fetches the pass-score status for one exam progress record. numberSubmit and isActive are
     * not sent to the server. They are passed back to setPassScoreStatus together with the
     * response, so the view receives all three at once.
     */
    fun callPassScoreStatus(examId: Int, progressId: Int, numberSubmit: Int, isActive: Boolean) {
        checkViewAttached()
        val callPassScoreStatus = dataManager.callPassScoreStatus(examId, progressId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPassScoreStatus.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    // body() is passed without an assertion, so setPassScoreStatus receives
                    // whatever body() returns, including null.
                    mvpView?.setPassScoreStatus(it.body(), numberSubmit, isActive)
                }
                in ServiceResult.error -> {
                    // Unlike the passcode methods, an error-range code here goes to
                    // showRequestNotSuccess rather than to a false status.
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Checks a passcode against an exam identified by its id alone. This method and the other
     * passcode methods below share one pattern and differ only in the context ids they send.
     */
    fun callPasscode(examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscode = dataManager.callPasscode(examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscode.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check for a class exam identified by eventId and slotId, without learning path ids.
     * callLearningPathClassExam covers the learning path case.
     */
    fun callPasscodeClasses(eventId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscodeClasses = dataManager.callPasscodeClasses(eventId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscodeClasses.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check for an exam in a course section slot, sent with no onboard or learning path
     * ids.
     */
    fun callPasscodeCourseSectionSlot(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscodeCourseSectionSlot = dataManager.callPasscodeCourseSectionSlot(courseId, courseSectionId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscodeCourseSectionSlot.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check for an exam placed directly in a learning path section, sent without course
     * ids.
     */
    fun callPasscodeLearningPathExam(learningPathId: Int, learningPathSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscodeLearningPathExam = dataManager.callPasscodeLearningPathExam(learningPathId, learningPathSectionId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscodeLearningPathExam.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check that sends onboard ids together with course and course section ids, the same
     * id set callOnboardCourseExamDetail loads with.
     */
    fun callPasscodeLearningPathOnboardExam(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscodeLearningPathOnboardExam = dataManager.callPasscodeLearningPathOnboardExam(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscodeLearningPathOnboardExam.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Passcode check for an exam placed directly in an onboard section.
     */
    fun callPasscodeOnboardExam(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, passcode: String) {
        checkViewAttached()
        val callPasscodeOnboardExam = dataManager.callPasscodeOnboardExam(onboardId, onboardSectionId, slotId, examId, passcode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callPasscodeOnboardExam.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    mvpView?.setPasscodeStatus(true)
                }
                in ServiceResult.error -> {
                    mvpView?.setPasscodeStatus(false)
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Requests a stamp display for a progress exam group without showing or hiding a loading
     * state. Only failures reach the view, through showRequestNotSuccess or showError.
     */
    fun callStampDisplay(progressExamGroupId: Int) {
        checkViewAttached()
        val callStamp = dataManager.callStampDisplay(progressExamGroupId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val disposable = callStamp.subscribe({
            when (it.code()) {
                in ServiceResult.success -> {
                    // Nothing to show on success
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Starts an exam and opens the test through startTest, choosing the start endpoint from
     * contentType and the context ids. It returns early, before any request is built, when
     * checkIsViewAttached returns false. hideLoading runs for every response even though no
     * showLoading is called here.
     */
    fun callStart(examId: Int, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, classesId: Int, contentType: String, slotId: Int, isFromSchedule: Boolean, isTypeTesting: Boolean) {
        if (!checkIsViewAttached())
            return

        // contentType is matched as exact strings. Any value other than the four listed falls to
        // the last branch, which uses learningPathId and learningPathSectionId even when they are
        // 0.
        val call : Single<Response<ExamStart>> = when (contentType) {
            "event.event" -> if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                dataManager.callLearningPathScheduleSectionClassesExamStart(learningPathId, learningPathSectionId, classesId, slotId, examId)
            } else {
                dataManager.callClassesExamStart(classesId, slotId, examId)
            }
            "exam.exam" -> {
                dataManager.callExamStart(examId)
            }
            "onboard.onboard" -> {
                dataManager.callOnboardSectionExamStart(onboardId, onboardSectionId, slotId, examId)
            }
            "course.course" -> {
                // The order matters: a non-zero onboardId is checked before learningPathType, so
                // onboardId 4 with learningPathId 9 starts through the onboard route. Only when
                // onboardId is 0 and learningPathId is non-zero does learningPathType choose
                // between section (0) and schedule (any other value).
                if (onboardId == 0 && learningPathId == 0) {
                    dataManager.callCourseSectionExamStart(courseId, courseSectionId, slotId, examId)
                } else if (onboardId != 0) {
                    dataManager.callOnboardSectionCourseSectionExamStart(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
                } else if (learningPathType == 0) {
                    dataManager.callLearningPathSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                } else {
                    dataManager.callLearningPathScheduleSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
            }
            else -> if (learningPathType == 0) {
                dataManager.callLearningPathSectionExamStart(learningPathId, learningPathSectionId, slotId, examId)
            } else {
                dataManager.callLearningPathScheduleSectionExamStart(learningPathId, learningPathSectionId, slotId, examId)
            }
        }

        val singleThread = call
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = singleThread.subscribe({
            mvpView?.hideLoading()
            when (it.code()) {
                in ServiceResult.success -> {
                    // isTypeTesting is not sent with the request. It is passed through to
                    // startTest alongside the ExamStart body.
                    mvpView?.startTest(it.body()!!, isTypeTesting)
                }
                // when takes the first matching branch, so 400 goes to the expired-transaction
                // dialog even if ServiceResult.error also contains it. The success range is still
                // checked before this branch.
                400 -> {
                    mvpView?.showDialogTransactionExpired()
                }
                in ServiceResult.error -> {
                    mvpView?.showRequestNotSuccess(it.code())
                }
            }
        }, {
            mvpView?.hideLoading()
            mvpView?.showError(it)
        })
        addDisposable(disposable)
    }

    /**
     * Forwards straight to the view without a request. No call is made when mvpView is null.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    /**
     * Hands the view the dataManager instance itself, not a value derived from it here.
     */
    fun setViewColor() {
        mvpView?.setViewColor(dataManager)
    }
}
