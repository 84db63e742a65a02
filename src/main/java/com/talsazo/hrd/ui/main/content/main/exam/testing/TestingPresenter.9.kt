package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

// A learningPathType of 0 selects the section endpoints, any other value the schedule section endpoints.
@ConfigPersistent
class TestingPresenter @Inject constructor(private val mDataManager: DataManager) :
    BaseContract<TestingView>() {
    /**
     * Requests the exam status without showing any progress indicator. The success callback gets
     * back every id passed in, so the view can tell which exam the response belongs to.
     */
    fun callLearningPathExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ) {
        // Checked before the request is built, so nothing is sent unless this check passes.
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamStatusSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId
                )
            }, { e ->
                e.printStackTrace()
                // The Throwable is printed, then forwarded unchanged, so the view sees the
                // original error type.
                getMvpView()?.onCallLearningPathExamStatusError(e)
            })
        // Registered with the base contract so it is held alongside the presenter's other
        // subscriptions rather than left untracked.
        addDisposable(disposable)
    }

    /**
     * Asks the server to finish the exam. All ids are passed back with the response so the view
     * can act on the exam that was finished.
     */
    fun callLearningPathExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ) {
        // The progress dialog is shown before checkViewAttached. With no view attached, the safe
        // call skips it. No method in this presenter hides it, so dismissing it is left to the
        // view's success and error callbacks.
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamFinish(learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamFinish(learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamFinishSuccess(response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamFinishError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Starts the exam, then requests its status. The start response is dropped, so the view gets
     * only the status response. If either request fails, onCallLearningPathExamStartError runs,
     * and a failed start means the status request is never made.
     */
    fun callLearningPathExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ){
        // Uses showLoading, not the progress dialog that finish, submit and check use.
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamStart(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamStart(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { _ ->
                // Once the exam has started, load its status
                if (learningPathType == 0) {
                    // This request has no subscribeOn of its own. flatMap runs after the preceding
                    // observeOn, so the status request is subscribed on the main thread. The
                    // second observeOn below returns its result to the main thread.
                    mDataManager.callLearningPathSectionExamStatus(learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId)
                } else {
                    mDataManager.callLearningPathScheduleSectionExamStatus(learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamStartSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamStartError(e)
            })
        addDisposable(disposable)
    }

    /**
     * slotId2 goes in the position the other section calls use for slotId.
     */
    fun callLearningPathExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId2: Int,
        examId: Int,
        sectionId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                sectionId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                sectionId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSectionDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSectionDetailError(e)
            })
        addDisposable(disposable)
    }

    fun callLearningPathExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ) {
        // Answer detail uses showLoading, like exam start. The section and slot detail calls use
        // the dialog or no indicator at all.
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                answerId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                answerId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSectionAnswerDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSectionAnswerDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * slotId2 is passed where the other section calls pass slotId, and slotId is passed last.
     * materialType is never sent. It goes back to the view first, before the response.
     */
    fun callLearningPathExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId2: Int,
        examId: Int,
        slotId: Int,
        materialType: String
    ) {
        // No progress indicator is shown for slot detail.
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                slotId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                slotId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSlotDetailSuccess(materialType, response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSlotDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Submits one exam section. sectionId goes into the request. nextSectionId and type are never
     * sent; they are only handed back to the success callback with the ids used.
     */
    fun callLearningPathExamSubmit(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        nextSectionId: Int,
        type: Int,
        examSubmit: ExamSubmitRequest
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            // The CSRF token is read when this method builds the chain, on the calling thread, not
            // when the request is sent.
            mDataManager.callLearningPathSectionExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSubmitSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId,
                    nextSectionId,
                    type
                )
                // Cleared only on success, and only after the view's success callback has
                // returned, so that callback can still read the stored ids. On error they are left
                // as they were.
                mDataManager.setUserSubmissionIds(null)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSubmitError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Course-level variant of the status call that adds courseId and courseSectionId. Like the
     * section status call, it shows no progress indicator and echoes every id to the view.
     */
    fun callLearningPathCourseExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ) {
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamStatusSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId,
                    courseSectionId,
                    slotId,
                    examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamStatusError(e)
            })
        addDisposable(disposable)
    }

    fun callLearningPathCourseExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ) {
        // Same dialog progress as the learning path section detail. The course ids come before
        // slotId.
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamSectionDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamSectionDetailError(e)
            })
        addDisposable(disposable)
    }

    fun callLearningPathCourseExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                answerId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                answerId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamSectionAnswerDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamSectionAnswerDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * materialType is never sent. Unlike callLearningPathExamSlotDetail, the success callback here
     * takes the response first and materialType second.
     */
    fun callLearningPathCourseExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        materialType: String
    ) {
        // No progress indicator is shown for course slot detail.
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamSlotDetailSuccess(
                    response,
                    materialType)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamSlotDetailError(e)
            })
        addDisposable(disposable)
    }

    fun callLearningPathCourseExamSubmit(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        nextSectionId: Int,
        type: Int,
        examSubmit: ExamSubmitRequest
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamSubmitSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId,
                    courseSectionId,
                    slotId,
                    examId,
                    nextSectionId,
                    type
                )
                // Same ordering as the section submit: the view's success callback runs first,
                // then the stored submission ids are cleared. On error they are kept.
                mDataManager.setUserSubmissionIds(null)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamSubmitError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Only the four path ids are sent. type and nextSectionId are echoed to the success callback
     * with the response.
     */
    fun callLearningPathExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamCheck(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamCheck(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamCheckSuccess(
                    response,
                    type,
                    nextSectionId
                )
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamCheckError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Onboard calls have no learningPathType, so each one always uses the single onboard section
     * endpoint.
     */
    fun callOnboardCourseExamStatus(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ) {
        checkViewAttached()
        // The success callback receives all six ids back with the response.
        val disposable = mDataManager.callOnboardSectionCourseSectionExamStatus(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamStatusSuccess(
                    response,
                    onboardId,
                    onboardSectionId,
                    courseId,
                    courseSectionId,
                    slotId,
                    examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamStatusError(e)
            })
        addDisposable(disposable)
    }

    fun callOnboardCourseExamSectionDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSectionExamSectionDetail(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            sectionId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamSectionDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamSectionDetailError(e)
            })
        addDisposable(disposable)
    }

    fun callOnboardCourseExamSectionAnswerDetail(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSectionExamSectionAnswerDetail(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId,
            sectionId,
            answerId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamSectionAnswerDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamSectionAnswerDetailError(e)
            })
        addDisposable(disposable)
    }

    fun callOnboardCourseExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        // Every id is passed back with the response, as in the learning path finish call.
        val disposable = mDataManager.callOnboardSectionCourseSectionExamFinish(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamFinishSuccess(response, onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamFinishError(e)
            })
        addDisposable(disposable)
    }

    /**
     * As with the learning path check, type and nextSectionId are not sent, only passed to the
     * success callback.
     */
    fun callOnboardCourseExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSectionExamCheck(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamCheckSuccess(response, type, nextSectionId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamCheckError(e)
            })
        addDisposable(disposable)
    }

}
