package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response

/**
 * Loads survey forms for four content paths and submits answers for three. After each submit it
 * polls that submit's status until the server stops answering 202.
 */
@ConfigPersistent
class SurveyFormPresenter @Inject constructor(
        private val hrdDataManager: HrdDataManager
) : BaseContract<SurveyFormView>() {

    /**
     * Every outcome ends this request, so loading is hidden first and the response is dispatched
     * after.
     */
    fun callCourseSurveySection(courseId: Int, slotId: Int, sectionId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getCourseSurveySection(courseId, slotId, sectionId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // A success code assumes a body. If the body is null, the !! throws inside the
                    // success handler, and RxJava routes that to the error handler below. Codes in
                    // neither range hide loading and show nothing else.
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyForm(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Same flow as callCourseSurveySection, keyed by content and external training ids.
     */
    fun callExternalTrainingSurveySection(contentId: Int, externalTrainingId: Int, externalTrainingMaterialId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getExternalTrainingSurveySection(contentId, externalTrainingId, externalTrainingMaterialId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyForm(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Same flow as callCourseSurveySection, keyed by learning path, section and type as well as
     * course ids.
     */
    fun callLearningPathCourseSectionSurveySection(learningPathId: Int, learningPathSection: Int, learningPathType: Int, courseId: Int, slotId: Int, sectionId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getLearningPathCourseSectionSurveySection(learningPathId, learningPathSection, learningPathType, courseId, slotId, sectionId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyForm(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }


    /**
     * Same flow as callCourseSurveySection, keyed by learning path and course ids, without a
     * section id.
     */
    fun callLearningPathCourseSurveySection(learningPathId: Int, learningPathType: Int, courseId: Int, slotId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getLearningPathCourseSurveySection(learningPathId, learningPathType, courseId, slotId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.setSurveyForm(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Submits answers, then hands off to callCourseSurveyStatus, which keeps the loading indicator
     * shown until polling ends.
     */
    fun callCourseSurveySubmit(courseId: Int, slotId: Int, surveyId: Int, answers: MutableList<LessonSubmitAnswer>) {
        checkViewAttached()
        mvpView?.showLoading()

        // Loading is not hidden on success because the status call takes over. It is hidden here
        // only on an error code or a thrown error.
        hrdDataManager.postCourseLessonQuestionAnswer(courseId, slotId, surveyId, answers)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> callCourseSurveyStatus(courseId, slotId, surveyId)
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Submits answers, then polls callExternalTrainingStatus with the same ids.
     */
    fun callExternalTrainingSurveySubmit(contentId: Int, externalTrainingId: Int, externalTrainingMaterialId: Int, answers: MutableList<LessonSubmitAnswer>) {
        checkViewAttached()
        mvpView?.showLoading()

        // On success, externalTrainingMaterialId is passed on as the status call's surveyId
        // argument.
        hrdDataManager.postExternalTrainingSubmitSurvey(contentId, externalTrainingId, externalTrainingMaterialId, answers)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> callExternalTrainingStatus(contentId, externalTrainingId, externalTrainingMaterialId)
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Submits answers, then polls callLearningPathCourseSectionSurveyStatus with the same seven
     * ids.
     */
    fun callLearningPathCourseSectionSurveySubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, answers: MutableList<LessonSubmitAnswer>) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.postLearningPathCourseSectionSubmitSurvey(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId, answers)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> callLearningPathCourseSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
    }

    /**
     * Polls the scoring status. Loading stays shown across polls and is hidden only on 200, an
     * error code or a thrown error.
     */
    fun callCourseSurveyStatus(courseId: Int, slotId: Int, surveyId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getCourseLessonQuestionAnswerScore(courseId, slotId, surveyId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        // 202: result still being processed, poll again after a delay
                        202 -> {
                            // Each 202 waits 2500 ms and then calls this method again, with no
                            // limit on the number of polls. For example, three 202 replies in a
                            // row add about 7.5 s, plus request time, before the success dialog.
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        // Runs on the main thread, so the repeated call's
                                        // checkViewAttached and showLoading touch the view there.
                                        callCourseSurveyStatus(courseId, slotId, surveyId)
                                    }.subscribe()
                        }

                        // Only 200 counts as finished. A success code other than 200 that is not
                        // in the error range matches no branch and leaves loading shown. 202 and
                        // 200 are tested before the error range, so they win if that range also
                        // holds them.
                        200 -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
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
    }

    /**
     * Same polling as callCourseSurveyStatus. The third argument receives the material id from
     * callExternalTrainingSurveySubmit.
     */
    fun callExternalTrainingStatus(contentId: Int, externalTrainingId: Int, surveyId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getExternalTrainingSubmitSurveyStatus(contentId, externalTrainingId, surveyId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        202 -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        callExternalTrainingStatus(contentId, externalTrainingId, surveyId)
                                    }.subscribe()
                        }

                        200 -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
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
    }

    /**
     * Same polling as callCourseSurveyStatus, keyed by learning path and course section ids.
     */
    fun callLearningPathCourseSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        hrdDataManager.getLearningPathCourseSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(ioScheduler)
                .observeOn(uiScheduler)
                .compose(bindToLifecycle())
                .subscribe({ response ->
                    when (response.code()) {
                        202 -> {
                            Observable.timer(2500, TimeUnit.MILLISECONDS)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map {
                                        callLearningPathCourseSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, surveyId)
                                    }.subscribe()
                        }

                        200 -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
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
    }

}
