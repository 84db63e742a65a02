package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * Loads and submits the sections of a survey. The survey can stand alone or sit in a class, a
 * course (or one of its sections), an onboard section, a learning path (or a course inside one),
 * a public request or an external training; each place has its own endpoints and the same steps:
 * sections -> submit -> status. A learningPathType of 0 selects the section endpoints, any other
 * value the schedule endpoints. Keys of the answer map are question ids; a null value is an
 * answer the learner cleared.
 */
@ConfigPersistent
class SurveyFormPresenter(private val mDataManager: DataManager) : BaseContract<SurveyFormView>() {

    override fun attachView(mvpView: SurveyFormView) {
        super.attachView(mvpView)
    }

    @Suppress("UNCHECKED_CAST")
    private fun HashMap<String, Any?>.answer() = this as HashMap<String, Any>

    /* SURVEY */
    fun callSurveySection(surveyId: Int) {
        section(mDataManager.callSurveySection(surveyId))
    }

    fun callSurveySubmit(surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callSurveySubmit(mDataManager.getCSRFToken(), surveyId, surveyAnswer.answer())) {
            callSurveyStatus(surveyId)
        }
    }

    fun callSurveyStatus(surveyId: Int) {
        status(mDataManager.callSurveyStatus(surveyId)) { callSurveyStatus(surveyId) }
    }

    /* CLASSES */
    /**
     * Parameters arrive as classesId, surveyId, slotId but are passed on as classesId, slotId,
     * surveyId.
     */
    fun callClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int) {
        section(mDataManager.callClassesSlotSurveySection(classesId, slotId, surveyId))
    }

    fun callLearningPathScheduleSectionClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int, learningPathId: Int, learningPathSectionId: Int) {
        section(mDataManager.callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId, learningPathSectionId, classesId, slotId, surveyId))
    }

    /**
     * The learning path schedule endpoint is used only when isFromSchedule is true and both
     * learningPathId and learningPathSectionId are non-zero; otherwise the class slot endpoint.
     */
    fun callClassesSurveySubmit(classesId: Int, surveyId: Int, slotId: Int, surveyAnswer: HashMap<String, Any?>, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        val isSchedule = isFromSchedule && learningPathId != 0 && learningPathSectionId != 0
        submit(if (isSchedule) {
            mDataManager.callLearningPathScheduleSectionClassesSlotSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callClassesSlotSurveySubmit(mDataManager.getCSRFToken(), classesId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callClassesSurveyStatus(classesId, surveyId, slotId, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    fun callClassesSurveyStatus(classesId: Int, surveyId: Int, slotId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        status(if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesSlotSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
        } else {
            mDataManager.callClassesSlotSurveyStatus(classesId, slotId, surveyId)
        }) {
            callClassesSurveyStatus(classesId, surveyId, slotId, isFromSchedule, learningPathId, learningPathSectionId)
        }
    }

    fun callLearningPathSectionClassesSurveySection(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, surveyId: Int) {
        section(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId)
        })
    }

    fun callLearningPathSectionClassesSurveySubmit(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callLearningPathSectionClassesSurveyStatus(classesId, learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
        }
    }

    fun callLearningPathSectionClassesSurveyStatus(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
        }) {
            callLearningPathSectionClassesSurveyStatus(classesId, learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
        }
    }

    /* COURSE */
    fun callCourseSurveySection(courseId: Int, slotId: Int, surveyId: Int) {
        section(mDataManager.callCourseSurveySection(courseId, slotId, surveyId))
    }

    fun callCourseSurveySubmit(courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callCourseSurveySubmit(mDataManager.getCSRFToken(), courseId, slotId, surveyId, surveyAnswer.answer())) {
            callCourseSurveyStatus(courseId, slotId, surveyId)
        }
    }

    fun callCourseSurveyStatus(courseId: Int, slotId: Int, surveyId: Int) {
        status(mDataManager.callCourseSurveyStatus(courseId, slotId, surveyId)) { callCourseSurveyStatus(courseId, slotId, surveyId) }
    }

    fun callCourseSectionSurveySection(courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        section(mDataManager.callCourseSectionSurveyDetailSection(courseId, courseSectionId, slotId, surveyId))
    }

    fun callCourseSectionSurveySubmit(courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callCourseSectionSurveyDetailSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, surveyId, surveyAnswer.answer())) {
            callCourseSectionSurveyStatus(courseId, courseSectionId, slotId, surveyId)
        }
    }

    /**
     * The status endpoint takes surveyId before slotId.
     */
    fun callCourseSectionSurveyStatus(courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        status(mDataManager.callCourseSectionSurveyDetailStatus(courseId, courseSectionId, surveyId, slotId)) {
            callCourseSectionSurveyStatus(courseId, courseSectionId, slotId, surveyId)
        }
    }

    /* LEARNING PATH COURSE */
    fun callLearningPathCourseSectionSurveySection(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        section(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionSurveySection(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionSurveySection(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId)
        })
    }

    fun callLearningPathCourseSectionSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callLearningPathCourseSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
        }
    }

    fun callLearningPathCourseSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionSurveyStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionSurveyStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId)
        }) {
            callLearningPathCourseSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
        }
    }

    fun callLearningPathCourseSurveySection(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int) {
        section(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        })
    }

    fun callLearningPathCourseSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveySubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callLearningPathCourseSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, slotId, surveyId)
        }
    }

    fun callLearningPathCourseSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        }) {
            callLearningPathCourseSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, slotId, surveyId)
        }
    }

    /* ONBOARD COURSE */
    fun callOnboardCourseSectionSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        section(mDataManager.callOnboardSectionCourseSectionSurveySection(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId))
    }

    fun callOnboardCourseSectionSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callOnboardSectionCourseSectionSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer.answer())) {
            callOnboardCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
        }
    }

    fun callOnboardCourseSectionSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        status(mDataManager.callOnboardSectionCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)) {
            callOnboardCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
        }
    }

    fun callOnboardCourseSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int) {
        section(mDataManager.callOnboardSectionCourseSurveySection(onboardId, onboardSectionId, courseId, slotId, surveyId))
    }

    fun callOnboardCourseSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callOnboardSectionCourseSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, slotId, surveyId, surveyAnswer.answer())) {
            callOnboardCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)
        }
    }

    fun callOnboardCourseSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int) {
        status(mDataManager.callOnboardSectionCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)) {
            callOnboardCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)
        }
    }

    /* LEARNING PATH */
    fun callLearningPathSectionSurveySection(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int) {
        section(if (learningPathType == 0) {
            mDataManager.callLearningPathSectionSurveySectionList(learningPathId, learningPathSectionId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionSurveySectionList(learningPathId, learningPathSectionId, slotId, surveyId)
        })
    }

    fun callLearningPathSectionSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(if (learningPathType == 0) {
            mDataManager.callSurveyLearningPathSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callSurveyLearningPathScheduleSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callLearningPathSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
        }
    }

    fun callLearningPathSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callSurveyLearningPathSectionStatus(learningPathId, learningPathSectionId, slotId, surveyId)
        } else {
            mDataManager.callSurveyLearningPathScheduleSectionStatus(learningPathId, learningPathSectionId, slotId, surveyId)
        }) {
            callLearningPathSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
        }
    }

    fun callLearningPathSurveySection(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int) {
        section(if (learningPathType == 0) {
            mDataManager.callLearningPathSurveySectionList(learningPathId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSurveySectionList(learningPathId, slotId, surveyId)
        })
    }

    fun callLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(if (learningPathType == 0) {
            mDataManager.callSurveyLearningPathSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer.answer())
        } else {
            mDataManager.callSurveyLearningPathScheduleSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer.answer())
        }) {
            callLearningPathSurveyStatus(learningPathId, learningPathType, slotId, surveyId)
        }
    }

    fun callLearningPathSurveyStatus(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int) {
        status(if (learningPathType == 0) {
            mDataManager.callSurveyLearningPathStatus(learningPathId, slotId, surveyId)
        } else {
            mDataManager.callSurveyLearningPathScheduleStatus(learningPathId, slotId, surveyId)
        }) {
            callLearningPathSurveyStatus(learningPathId, learningPathType, slotId, surveyId)
        }
    }

    /* ONBOARD */
    fun callOnboardSurveySection(onboardId: Int, slotId: Int, surveyId: Int) {
        section(mDataManager.callOnboardSurveySectionList(onboardId, slotId, surveyId))
    }

    fun callOnboardSurveySubmit(onboardId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callOnboardSurveySubmit(mDataManager.getCSRFToken(), onboardId, slotId, surveyId, surveyAnswer.answer())) {
            callOnboardSurveyStatus(onboardId, slotId, surveyId)
        }
    }

    fun callOnboardSurveyStatus(onboardId: Int, slotId: Int, surveyId: Int) {
        status(mDataManager.callOnboardSurveyStatus(onboardId, slotId, surveyId)) { callOnboardSurveyStatus(onboardId, slotId, surveyId) }
    }

    /* PUBLIC REQUEST */
    fun callPublicRequestSurveySection(publicRequestId: Int, surveyId: Int) {
        section(mDataManager.callPublicRequestSurveySectionList(publicRequestId, surveyId))
    }

    /**
     * A public request has no status endpoint, so an accepted submit ends the survey at once.
     */
    fun callPublicRequestSurveySubmit(publicRequestId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any?>) {
        submit(mDataManager.callPublicRequestSurveySubmit(mDataManager.getCSRFToken(), publicRequestId, surveyId, surveyAnswer.answer())) {
            mvpView?.hideLoading()
            mvpView?.showDialogSuccess()
        }
    }

    /* EXTERNAL TRAINING */
    fun callExternalTrainingSurveySection(contentId: Int, externalTrainingId: Int, surveyId: Int) {
        section(mDataManager.callExternalTrainingSurveySectionList(contentId, externalTrainingId, surveyId))
    }

    fun callExternalTrainingSurveySubmit(answer: HashMap<String, Any?>, contentId: Int, externalTrainingId: Int, surveyId: Int) {
        submit(mDataManager.callExternalTrainingSurveySubmit(answer.answer(), contentId, mDataManager.getCSRFToken(), externalTrainingId, surveyId)) {
            callExternalTrainingStatus(contentId, externalTrainingId, surveyId)
        }
    }

    fun callExternalTrainingStatus(contentId: Int, externalTrainingId: Int, surveyId: Int) {
        status(mDataManager.callExternalTrainingSurveyStatus(contentId, externalTrainingId, surveyId)) {
            callExternalTrainingStatus(contentId, externalTrainingId, surveyId)
        }
    }

    /* STEPS SHARED BY EVERY PLACE */

    /**
     * Loading is hidden for every code. A code outside both ranges shows nothing further.
     */
    private fun section(single: Single<out Response<out List<SurveySection?>?>>) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    if (response.code() in ServiceResult.success) {
                        mvpView?.setSurveyForm(response.body()!!.filterNotNull())
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * A successful submit does not end the flow. Loading stays shown until the status check
     * returns 200 or an error code.
     */
    private fun submit(single: Single<out Response<out ResponseBody?>>, onSubmitted: () -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code() in ServiceResult.success) {
                        onSubmitted()
                    } else if (response.code() == 406) {
                        // This branch is tested before the generic error range, so a 406 shows
                        // the parsed error body instead of only the code.
                        mvpView?.hideLoading()
                        mvpView?.setSurveySubmitFailed(ErrorUtils.parseErrorBase(response).orEmpty())
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Only 202 and 200 are matched exactly. 202 asks again after 2500 ms with loading still
     * shown; there is no retry limit, so polling goes on for as long as the server answers 202.
     */
    private fun status(single: Single<out Response<out ResponseBody?>>, poll: () -> Unit) {
        checkViewAttached()
        addDisposable(single
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response.code() == 202) {
                        // Status not final yet: check again after a short delay
                        Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { poll() }
                                .subscribe()
                    } else if (response.code() == 200) {
                        mvpView?.hideLoading()
                        mvpView?.showDialogSuccess()
                    } else if (response.code() in ServiceResult.error) {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * The methods from here on only forward to the view.
     */
    fun onBackButtonClicked() {
        mvpView?.showPreviousPage()
    }

    fun onNextButtonClicked() {
        mvpView?.showNextPage()
    }

    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setDisableButton(button: Button) {
        mvpView?.setDisableButton(button)
    }

    fun setEnableButton(button: Button) {
        mvpView?.setEnableButton(button)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
