package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

/**
 * Drives three survey flows: course, section classes and section. Each flow loads the form,
 * submits the answers, then polls a status endpoint until the server finishes. Every handler
 * reaches the view through the presenter argument and the nullable mvpView, so updates are dropped
 * while no view is attached.
 */
@ConfigPersistent
class SurveyFormPresenter : BaseContract<SurveyFormView>() {

    /**
     * Callers must pass a non-null throwable, or the !! throws a NullPointerException after
     * hideLoading has already run. The other error handlers follow the same rule.
     */
    private fun courseSurveySectionError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * The status handlers share these rules. A 202 schedules the same status call again with no
     * retry limit, so loading stays visible across every poll. Only a 200 ends the flow, with the
     * success dialog. A code that is neither 202, 200 nor in ServiceResult.error matches no branch
     * and leaves the view unchanged.
     */
    private fun courseSurveyStatusResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, courseId: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        // observeOn comes before map, so once the timer fires on the io scheduler, the next status
        // call is issued from the main thread.
        when {
            // Still processing: poll the status again after 2.5 seconds
            response.code() == 202 -> Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { presenter.callLearningPathCourseSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, courseId, slotId, surveyId) }.subscribe()
            response.code() == 200 -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showDialogSuccess()
            }
            response.code() in ServiceResult.error -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseSurveyStatusError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * On success this does not hide loading. It passes straight to the status call, which then
     * owns the loading state. All ids are passed through unchanged, so the poll targets the survey
     * that was just submitted.
     */
    private fun courseSurveySubmitResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, courseId: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.callLearningPathCourseSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, courseId, slotId, surveyId)
            in ServiceResult.error -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun courseSurveySubmitError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * Loading is hidden before the code is checked, so it clears on success, on error, and on any
     * code outside both ranges. A success code needs a non-null body, or body()!! throws a
     * NullPointerException.
     */
    private fun scheduleSectionClassesSurveySectionResponse(presenter: SurveyFormPresenter, response: Response<MutableList<SurveyForm>>) {
        presenter.mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setSurveyForm(response.body()!!)
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun scheduleSectionClassesSurveySectionError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    private fun sectionClassesSurveySectionResponse(presenter: SurveyFormPresenter, response: Response<MutableList<SurveyForm>>) {
        presenter.mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setSurveyForm(response.body()!!)
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun sectionClassesSurveySectionError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * Same polling rules as courseSurveyStatusResponse, keyed by classesId in place of courseId.
     */
    private fun sectionClassesSurveyStatusResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, classesId: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when {
            // Still processing: poll the status again after 2.5 seconds
            response.code() == 202 -> Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { presenter.callLearningPathSectionClassesSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, classesId, slotId, surveyId) }.subscribe()
            response.code() == 200 -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showDialogSuccess()
            }
            response.code() in ServiceResult.error -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun sectionClassesSurveyStatusError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    private fun sectionClassesSurveySubmitResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, classesId: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.callLearningPathSectionClassesSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, classesId, slotId, surveyId)
            in ServiceResult.error -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun sectionClassesSurveySubmitError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    private fun sectionSurveySectionResponse(presenter: SurveyFormPresenter, response: Response<MutableList<SurveyForm>>) {
        presenter.mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> presenter.mvpView?.setSurveyForm(response.body()!!)
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun sectionSurveySectionError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * Same polling rules as courseSurveyStatusResponse, with no course or classes id in the call.
     */
    private fun sectionSurveyStatusResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when {
            // Still processing: poll the status again after 2.5 seconds
            response.code() == 202 -> Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { presenter.callLearningPathSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, slotId, surveyId) }.subscribe()
            response.code() == 200 -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showDialogSuccess()
            }
            response.code() in ServiceResult.error -> {
                presenter.mvpView?.hideLoading()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun sectionSurveyStatusError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * On a success code this chains into the section status poll, the same way
     * courseSurveySubmitResponse does.
     */
    private fun sectionSurveySubmitResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when (response.code()) {
            in ServiceResult.success -> presenter.callLearningPathSectionSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, slotId, surveyId)
            in ServiceResult.error -> presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun sectionSurveySubmitError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

}
