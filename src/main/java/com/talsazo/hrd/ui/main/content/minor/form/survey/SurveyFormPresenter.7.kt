package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

// Survey calls for learning paths, their sections, classes and course sections: each one runs a
// DataManager request on the IO scheduler, passes the result to the view on the main thread and
// keeps the subscription so it can be disposed with the presenter.
@ConfigPersistent
class SurveyFormPresenter: BaseContract<SurveyFormView>() {

    /**
     * Assigned once in init from the app component, not injected through the constructor.
     */
    private val mDataManager: DataManager

    fun callLearningPathSurveySection(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int){
        // showLoading goes through mvpView?, so it does nothing if no view is set;
        // checkViewAttached is only reached after it.
        mvpView?.showLoading()
        checkViewAttached()
        // A learningPathType of 0 selects the plain learning path endpoint. Any other value,
        // negative ones included, selects the schedule variant.
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSurveySectionList(learningPathId, slotId ,surveyId)
        } else {
            mDataManager.callLearningPathScheduleSurveySectionList(learningPathId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The response lands on the main thread some time after the request started.
                    // The view may have detached by then, so nothing is delivered unless it is
                    // still attached.
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSurveySection(it)
                        // Loading is hidden on both success and error, so the indicator set at the
                        // start of the call does not stay on.
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        // showError receives the throwable's localizedMessage as it is, with no
                        // fallback text when that message is absent.
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        // Registered with the presenter so the request is disposed with it, and no callback runs
        // after teardown.
        addDisposable(disposable)
    }

    /**
     * Status calls never call showLoading or hideLoading, so they can run while another request
     * owns the indicator.
     */
    fun callLearningPathSurveyStatus(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int){
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callSurveyLearningPathStatus(learningPathId, slotId, surveyId)
        } else {
            mDataManager.callSurveyLearningPathScheduleStatus(learningPathId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        // The request ids are passed back with the result, so the view can act on
                        // this survey without storing them itself.
                        mvpView?.responseLearningPathSurveyStatus(it, learningPathId, learningPathType, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * This submit keeps no Disposable from subscribe, so disposing the presenter's disposables
     * does not reach it.
     */
    fun callLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>) {
        // Submit calls show loading but call hideLoading on neither path; the view's response or
        // error handling sees the indicator still on.
        mvpView?.showLoading()
        checkViewAttached()
        if (learningPathType == 0){
            // The CSRF token is read from DataManager on the calling thread when the request is
            // built, not when it runs on the IO scheduler.
            mDataManager.callLearningPathSurveySubmit(mDataManager.CSRFToken, learningPathId, slotId, surveyId, surveyAnswer)
        } else {
            mDataManager.callLearningPathScheduleSurveySubmit(mDataManager.CSRFToken, learningPathId, slotId, surveyId, surveyAnswer)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        // The view gets every id along with the submit result, including
                        // learningPathType, which chose the endpoint.
                        mvpView?.responseLearningPathSurveySubmit(it, learningPathId, learningPathType, slotId, surveyId)
                    }
            }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
            })
    }

    /**
     * Same flow as callLearningPathSurveySection, with learningPathSectionId added to narrow the
     * request to one section.
     */
    fun callLearningPathSectionSurveySection(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionSurveySectionList(learningPathId, learningPathSectionId, slotId ,surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionSurveySectionList(learningPathId, learningPathSectionId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionSurveySection(it)
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Section-level status. The view gets learningPathSectionId back along with the other ids.
     */
    fun callLearningPathSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int){
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callSurveyLearningPathSectionStatus(learningPathId, learningPathSectionId, slotId, surveyId)
        } else {
            mDataManager.callSurveyLearningPathScheduleSectionStatus(learningPathId, learningPathSectionId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionSurveyStatus(it, learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    fun callLearningPathSectionSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callSurveyLearningPathSectionSubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer)
        } else {
            mDataManager.callSurveyLearningPathScheduleSectionSubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, slotId, surveyId, surveyAnswer)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionSurveySubmit(it, learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Course-level survey load; courseId is passed to DataManager after the section id, and that
     * order differs from this method's parameter list.
     */
    fun callLearningPathCourseSurveySection(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveySection(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathCourseSurveySection(it)
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Course-level status. courseId is echoed back to the view along with the section and path
     * ids.
     */
    fun callLearningPathCourseSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveyStatus(learningPathId, learningPathSectionId, courseId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathCourseSurveyStatus(it, learningPathId, learningPathSectionId, learningPathType, courseId, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    fun callLearningPathCourseSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionCourseSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, courseId, slotId, surveyId, surveyAnswer)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathCourseSurveySubmit(it, learningPathId, learningPathSectionId, learningPathType, courseId, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Deepest level of the hierarchy: path, section, course, course section. The view gets all of
     * these ids back with the result.
     */
    fun callLearningPathCourseSectionSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseSectionSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer)
        } else {
            mDataManager.callLearningPathScheduleSectionCourseSectionSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathCourseSectionSurveySubmit(it, learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Classes use the Event endpoints of DataManager. This load sends no slotId, unlike the
     * classes status and submit calls.
     */
    fun callLearningPathSectionClassesSurveySection(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, surveyId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            // classesId is passed in the slot that the Event endpoints use for the event.
            mDataManager.callLearningPathSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveySectionList(learningPathId, learningPathSectionId, classesId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionClassesSurveySection(it)
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Here classesId comes after learningPathType, whereas in the classes load and submit calls it
     * comes first.
     */
    fun callLearningPathSectionClassesSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, classesId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveyStatus(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionClassesSurveyStatus(it, learningPathId, learningPathSectionId, learningPathType, classesId, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * classesId comes first here, as in callLearningPathSectionClassesSurveySection, but not in
     * callLearningPathSectionClassesSurveyStatus.
     */
    fun callLearningPathSectionClassesSurveySubmit(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSectionEventSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)
        } else {
            mDataManager.callLearningPathScheduleSectionEventSurveySubmit(mDataManager.CSRFToken, learningPathId, learningPathSectionId, classesId, slotId, surveyId, surveyAnswer)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSectionClassesSurveySubmit(it, learningPathId, learningPathSectionId, learningPathType, classesId, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Unlike the other calls, this one has no learningPathType switch and always hits the schedule
     * endpoint. Its parameters come in a different order (classesId, surveyId, slotId,
     * learningPathId, learningPathSectionId) from the DataManager call. All are Int, so a swapped
     * argument still compiles.
     */
    fun callLearningPathScheduleSectionClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int, learningPathId: Int, learningPathSectionId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callLearningPathScheduleSectionClassesSlotSurveySection(learningPathId, learningPathSectionId, classesId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (isViewAttached()){
                        mvpView?.responseLearningPathScheduleSectionClassesSurveySection(it)
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Runs at construction, so AppData.mAppComponent must already be set; if it is null, the !!
     * throws and the presenter cannot be created.
     */
    init {
        mDataManager = AppData.mAppComponent!!.dataManager()
    }
}
