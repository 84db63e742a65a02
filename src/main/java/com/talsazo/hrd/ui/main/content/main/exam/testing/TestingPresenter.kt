package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * Presenter for the exam-taking screen. The exam can sit in a standalone exam, a class (event), a
 * course section, a learning path (or a course inside one) or an onboard section (or a course
 * inside one); each place has its own endpoints, and every family runs the same steps:
 * section detail -> submit -> check -> next section, or finish -> status.
 * A learningPathType of 0 selects the section endpoints, any other value the schedule section
 * endpoints. A class exam uses the schedule endpoints only when opened from a learning path
 * schedule with both learning path ids set.
 */
@ConfigPersistent
class TestingPresenter(
        private val mDataManager: DataManager
) : BaseContract<TestingView>() {

    /**
     * Nothing is loaded on attach. Each screen action starts its own request.
     */
    override fun attachView(mvpView: TestingView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    /* EXAM */
    fun callExamSectionDetail(examId: Int, sectionId: Int) {
        loadSection(mDataManager.callExamSectionDetail(examId, sectionId))
    }

    fun callExamSectionAnswerDetail(examId: Int, examSectionId: Int, examAnswerId: Int) {
        loadAnswer(mDataManager.callExamSectionAnswerDetail(examId, examSectionId, examAnswerId))
    }

    fun callExamSlotDetail(examId: Int, slotId: Int, materialType: String?) {
        loadSlot(mDataManager.callExamSlotDetail(examId, slotId), materialType)
    }

    fun callExamSubmit(examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(mDataManager.callExamSubmit(mDataManager.getCSRFToken(), examId, sectionId, examSubmit)) {
            callExamCheck(examId, nextSectionId, type)
        }
    }

    fun callExamCheck(examId: Int, nextSectionId: Int, type: Int) {
        check(mDataManager.callExamCheck(examId), nextSectionId, type)
    }

    /**
     * A standalone exam has no status endpoint, so a successful finish ends the exam at once.
     */
    fun callExamFinish(examId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callExamFinish(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.showDialogSuccess()
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The section's attachment is an exam slot; it goes to the attachment player, not to the hint.
     */
    fun callAttachmentSlotDetail(examId: Int, slotId: Int, materialType: String) {
        checkViewAttached()
        addDisposable(mDataManager.callExamSlotDetail(examId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The response headers are handed to `Helper.getSessionId` together
                            // with the data manager before the view receives the body.
                            Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setAttachmentMaterial(response.body()!!, materialType)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.showError(e)
                }))
    }

    /* CLASSES */
    private fun isSchedule(isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) =
            isFromSchedule && learningPathId != 0 && learningPathSectionId != 0

    fun callClassesExamSectionDetail(classesId: Int, slotId: Int, examId: Int, sectionId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        loadSection(if (isSchedule(isFromSchedule, learningPathId, learningPathSectionId)) {
            mDataManager.callLearningPathScheduleSectionClassesExamSectionDetail(learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId)
        } else {
            mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, sectionId)
        })
    }

    // There is no schedule branch here, so the classes answer-detail endpoint is used whatever the
    // exam was opened from.
    fun callClassesExamSectionAnswerDetail(classesId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int) {
        loadAnswer(mDataManager.callClassesExamSectionAnswerDetail(classesId, slotId, examId, examSectionId, examAnswerId))
    }

    // The parameters examSlotId and slotId are separate arguments to the data manager; they are
    // not interchangeable.
    fun callClassesExamSlotDetail(classesId: Int, examSlotId: Int, examId: Int, slotId: Int, materialType: String?) {
        loadSlot(mDataManager.callClassesExamDetailSlotDetail(classesId, examSlotId, examId, slotId), materialType)
    }

    fun callClassesExamSectionSubmit(classesId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        val single = if (isSchedule(isFromSchedule, learningPathId, learningPathSectionId)) {
            mDataManager.callLearningPathScheduleSectionClassesExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId, examSubmit)
        } else {
            mDataManager.callClassesExamSectionSubmit(mDataManager.getCSRFToken(), classesId, slotId, examId, sectionId, examSubmit)
        }
        /* a submitted section is checked before moving to the next one */
        submit(single) {
            callClassesExamCheck(classesId, slotId, examId, nextSectionId, type, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        check(if (isSchedule(isFromSchedule, learningPathId, learningPathSectionId)) {
            mDataManager.callLearningPathScheduleSectionClassesExamCheck(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamCheck(classesId, slotId, examId)
        }, nextSectionId, type)
    }

    fun callClassesExamFinish(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        finish(if (isSchedule(isFromSchedule, learningPathId, learningPathSectionId)) {
            mDataManager.callLearningPathScheduleSectionClassesExamFinish(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamFinish(classesId, slotId, examId)
        }) {
            callClassesExamStatus(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        status(if (isSchedule(isFromSchedule, learningPathId, learningPathSectionId)) {
            mDataManager.callLearningPathScheduleSectionClassesExamStatus(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamStatus(classesId, slotId, examId)
        }) {
            callClassesExamStatus(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    /* COURSE SECTION */
    fun callCourseSectionExamSectionDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        loadSection(mDataManager.callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionId))
    }

    fun callCourseSectionExamSectionAnswerDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int) {
        loadAnswer(mDataManager.callCourseSectionExamSectionAnswerDetail(courseId, courseSectionId, slotId, examId, examSectionId, examAnswerId))
    }

    fun callCourseSectionExamSlotDetail(courseId: Int, courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String?) {
        loadSlot(mDataManager.callCourseSectionExamSlotDetail(courseId, courseSectionId, slotId2, examId, slotId), materialType)
    }

    fun callCourseSectionExamSectionSubmit(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(mDataManager.callCourseSectionExamSectionSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, examId, sectionId, examSubmit)) {
            callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId, nextSectionId, type)
        }
    }

    fun callCourseSectionExamCheck(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        check(mDataManager.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId), nextSectionId, type)
    }

    fun callCourseSectionExamFinish(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        finish(mDataManager.callCourseSectionExamFinish(courseId, courseSectionId, slotId, examId)) {
            callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
        }
    }

    fun callCourseSectionExamStatus(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        status(mDataManager.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)) {
            callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
        }
    }

    /* LEARNING PATH */
    fun callLearningPathExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId2: Int, examId: Int, sectionId: Int) {
        loadSection(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId2, examId, sectionId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId2, examId, sectionId)
        })
    }

    fun callLearningPathExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int) {
        loadAnswer(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, slotId, examId, sectionId, answerId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, slotId, examId, sectionId, answerId)
        })
    }

    /**
     * slotId2 is passed where the other section calls pass slotId, and slotId is passed last.
     * materialType is never sent; it goes back to the view with the response.
     */
    fun callLearningPathExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String?) {
        loadSlot(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSlotDetail(learningPathId, learningPathSectionId, slotId2, examId, slotId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSlotDetail(learningPathId, learningPathSectionId, slotId2, examId, slotId)
        }, materialType)
    }

    /**
     * Submits one exam section. sectionId goes into the request. nextSectionId and type are never
     * sent; they are handed on to the check that follows.
     */
    fun callLearningPathExamSubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, examId, sectionId, examSubmit)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, examId, sectionId, examSubmit)
        }) {
            callLearningPathExamCheck(learningPathId, learningPathSectionId, learningPathType, slotId, examId, nextSectionId, type)
        }
    }

    fun callLearningPathExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        check(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamCheck(learningPathId, learningPathSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamCheck(learningPathId, learningPathSectionId, slotId, examId)
        }, nextSectionId, type)
    }

    fun callLearningPathExamFinish(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        finish(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamFinish(learningPathId, learningPathSectionId, slotId, examId)
        }) {
            callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
        }
    }

    fun callLearningPathExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamStatus(learningPathId, learningPathSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamStatus(learningPathId, learningPathSectionId, slotId, examId)
        }) {
            callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
        }
    }

    /* LEARNING PATH COURSE */
    fun callLearningPathCourseExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        loadSection(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
        })
    }

    fun callLearningPathCourseExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int) {
        loadAnswer(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
        })
    }

    fun callLearningPathCourseExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String?) {
        loadSlot(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
        }, materialType)
    }

    fun callLearningPathCourseExamSubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, examSubmit)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, examSubmit)
        }) {
            callLearningPathCourseExamCheck(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId, nextSectionId, type)
        }
    }

    fun callLearningPathCourseExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        check(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        }, nextSectionId, type)
    }

    fun callLearningPathCourseExamFinish(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        finish(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        }) {
            callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
        }
    }

    fun callLearningPathCourseExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
        }) {
            callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
        }
    }

    /* ONBOARD */
    /**
     * Loads the first section when the exam opens; it shows the page loading, not the dialog.
     */
    fun callOnboardSectionExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, section: Int) {
        loadAnswer(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, section))
    }

    fun callOnboardExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        loadSection(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, sectionId))
    }

    fun callOnboardExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int) {
        loadAnswer(mDataManager.callOnboardSectionExamSectionAnswerDetail(onboardId, onboardSectionId, slotId, examId, sectionId, answerId))
    }

    fun callOnboardSectionExamSlotDetail(onboardId: Int, onboardSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String?) {
        loadSlot(mDataManager.callOnboardSectionExamSlotDetail(onboardId, onboardSectionId, slotId2, examId, slotId), materialType)
    }

    fun callOnboardExamSubmit(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(mDataManager.callOnboardSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, examId, sectionId, examSubmit)) {
            callOnboardExamCheck(onboardId, onboardSectionId, slotId, examId, nextSectionId, type)
        }
    }

    fun callOnboardExamCheck(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        check(mDataManager.callOnboardSectionExamCheck(onboardId, onboardSectionId, slotId, examId), nextSectionId, type)
    }

    fun callOnboardExamFinish(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int) {
        finish(mDataManager.callOnboardSectionExamFinish(onboardId, onboardSectionId, slotId, examId)) {
            callOnboardExamStatus(onboardId, onboardSectionId, slotId, examId)
        }
    }

    fun callOnboardExamStatus(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int) {
        status(mDataManager.callOnboardSectionExamStatus(onboardId, onboardSectionId, slotId, examId)) {
            callOnboardExamStatus(onboardId, onboardSectionId, slotId, examId)
        }
    }

    /* ONBOARD COURSE */
    fun callOnboardCourseExamSectionDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        loadSection(mDataManager.callOnboardSectionCourseSectionExamSectionDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId))
    }

    fun callOnboardCourseExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int) {
        loadAnswer(mDataManager.callOnboardSectionCourseSectionExamSectionAnswerDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId))
    }

    fun callOnboardCourseExamSlotDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, slotId2: Int, materialType: String?) {
        loadSlot(mDataManager.callOnboardSectionCourseSectionExamSlotDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, slotId2), materialType)
    }

    fun callOnboardCourseExamSubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        submit(mDataManager.callOnboardSectionCourseSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, examSubmit)) {
            callOnboardCourseExamCheck(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, nextSectionId, type)
        }
    }

    fun callOnboardCourseExamCheck(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        check(mDataManager.callOnboardSectionCourseSectionExamCheck(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId), nextSectionId, type)
    }

    fun callOnboardCourseExamFinish(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        finish(mDataManager.callOnboardSectionCourseSectionExamFinish(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)) {
            callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
        }
    }

    fun callOnboardCourseExamStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        status(mDataManager.callOnboardSectionCourseSectionExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)) {
            callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
        }
    }

    /* STEPS SHARED BY EVERY FAMILY */

    /**
     * A section opened from the section list or the next button: the progress dialog covers the
     * request.
     */
    private fun loadSection(single: Single<out Response<out Section?>>) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * A section with the learner's saved answers (or the first section on opening): the page
     * loading covers the request. Codes outside both ranges only hide the loading.
     */
    private fun loadAnswer(single: Single<out Response<out Section?>>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * A hint material of a question. No progress is shown; the headers are handed to
     * `Helper.getSessionId` before the bottom material reaches the view.
     */
    private fun loadSlot(single: Single<out Response<out ExamSlot?>>, materialType: String?) {
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setBottomMaterial(response.body()!!, materialType.orEmpty())
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.showError(e)
                }))
    }

    /**
     * On success the progress dialog stays up through the check that follows.
     */
    private fun submit(single: Single<out Response<out ResponseBody?>>, onSubmitted: () -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            Helper.getSessionId(response.headers(), mDataManager)
                            onSubmitted()
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The view gets the skipped questions per section and decides whether to warn before moving
     * to nextSectionId.
     */
    private fun check(single: Single<out Response<*>>, nextSectionId: Int, type: Int) {
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        // An empty map tells the view that no sections were skipped.
                        in ServiceResult.success -> mvpView?.setSectionSkip(type, nextSectionId, HashMap())
                        // The `when` takes the first matching branch, so 423 must stay above the
                        // `ServiceResult.error` range that contains it. 423 carries the sections
                        // that were skipped in its error body, and `results` must be present.
                        423 -> mvpView?.setSectionSkip(type, nextSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * On success this goes straight into status polling without hiding the progress dialog. The
     * status call hides it when a final answer arrives.
     */
    private fun finish(single: Single<out Response<out ResponseBody?>>, onFinished: () -> Unit) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> onFinished()
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    private fun status(single: Single<out Response<out ResponseBody?>>, poll: () -> Unit) {
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // 202: result not ready yet. The call is repeated after 2500 ms and keeps
                        // repeating while the server answers 202, so the progress dialog stays up
                        // until another code arrives.
                        202 -> Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { poll() }
                                .subscribe()
                        // Only an exact 200 ends the polling with the success dialog.
                        200 -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showDialogSuccess()
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * The methods from here on only forward to the view. Each one does nothing when no view is
     * attached.
     */
    fun hideBottomHint() {
        mvpView?.hideBottomHint()
    }

    fun hideButtonSkipBack() {
        mvpView?.hideButtonSkipBack()
    }

    fun hideButtonSkipNext() {
        mvpView?.hideButtonSkipNext()
    }

    fun hideButtonSubmit() {
        mvpView?.hideButtonSubmit()
    }

    fun hideLayoutButtonBack() {
        mvpView?.hideLayoutButtonBack()
    }

    fun hideLayoutButtonNext() {
        mvpView?.hideLayoutButtonNext()
    }

    fun setBottomHint() {
        mvpView?.setBottomHint()
    }

    fun setBottomHintVisible() {
        mvpView?.setBottomHintVisible()
    }

    fun setBottomNavigate() {
        mvpView?.setBottomNavigate()
    }

    fun setBottomQuestionCount() {
        mvpView?.setBottomQuestionCount()
    }

    fun setBottomSectionList() {
        mvpView?.setBottomSectionList()
    }

    fun setDialog() {
        mvpView?.setDialog()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setQuestionPage() {
        mvpView?.setQuestionPage()
    }

    fun setSection(mSection: Section?) {
        mvpView?.setSection(mSection)
    }

    fun setSectionName() {
        mvpView?.setSectionName()
    }

    fun setTimeLeft() {
        mvpView?.setTimeLeft()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * The DataManager is handed to the view so the view can read whatever it needs to apply
     * colours.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun showBottomHint() {
        mvpView?.showBottomHint()
    }

    fun showBottomMaterial() {
        mvpView?.showBottomMaterial()
    }

    fun showBottomSectionList() {
        mvpView?.showBottomSectionList()
    }

    fun showButtonSkipBack() {
        mvpView?.showButtonSkipBack()
    }

    fun showButtonSkipNext() {
        mvpView?.showButtonSkipNext()
    }

    fun showButtonSubmit() {
        mvpView?.showButtonSubmit()
    }

    fun showLayoutButtonBack() {
        mvpView?.showLayoutButtonBack()
    }

    fun showLayoutButtonNext() {
        mvpView?.showLayoutButtonNext()
    }
}
