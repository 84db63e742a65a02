package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

// Response, failure and consumer handlers for loading survey forms, polling survey status and
// submitting surveys.
@ConfigPersistent
class SurveyFormPresenter : BaseContract<SurveyFormView>() {

    /**
     * Fills the form from the loaded survey items. Every mvpView call is skipped when no view is
     * attached.
     */
    private fun onLearningPathSurveySectionResponse(
        presenter: SurveyFormPresenter,
        response: Response<List<RateItemLearningPath>>
    ) {
        // Loading is hidden before the code is checked, so it clears even when the code matches
        // neither range and nothing else is shown.
        presenter.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success) {
            // A success code is expected to carry a body; a null body throws here.
            presenter.mvpView?.setSurveyForm(response.body()!!)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeLearningPathSurveySectionResult(
        onNext: (response: Response<List<RateItemLearningPath>>) -> Unit,
        response: Response<List<RateItemLearningPath>>
    ) {
        // Pass-through that only forwards the response to the given callback. The other consume
        // helpers follow the same pattern for results and errors.
        onNext(response)
    }

    /**
     * Loading is hidden before the error is shown, so the indicator does not stay over the error
     * message.
     */
    private fun onLearningPathSurveySectionFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeLearningPathSurveySectionError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * Handles a status reply: 202 keeps polling, 200 ends with the success dialog, and a code in
     * ServiceResult.error ends with an error message. Any other code stops polling without hiding
     * the loading indicator.
     */
    private fun onLearningPathSurveyStatusResponse(
        presenter: SurveyFormPresenter,
        learningPathId: Int,
        learningPathType: Int,
        slotId: Int,
        surveyId: Int,
        response: Response<Void>
    ) {
        // 202: still processing, poll the status again after a delay
        if (response.code() == 202) {
            // A 202 reply schedules a single new status request after 2.5 s. Each further 202
            // schedules another, so polling continues until a reply other than 202 arrives. For
            // example, three 202 replies followed by a 200 show the success dialog after about 7.5
            // s plus the request times. The loading indicator stays visible the whole time.
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The observeOn call comes before map, so this status request is issued on the
                    // main thread. The timer's emitted value is ignored; only its delay matters.
                    presenter.callLearningPathSurveyStatus(
                        learningPathId,
                        learningPathType,
                        slotId,
                        surveyId
                    )
                }
                .subscribe()
        } else if (response.code() == 200) {
            // Only 200 finishes the flow here, because 202 is tested first and any other success
            // code goes no further.
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showDialogSuccess()
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeLearningPathSurveyStatusResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onLearningPathSurveyStatusFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeLearningPathSurveyStatusError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * A successful submit does not finish the flow. It starts the status check, which decides
     * between the success dialog and an error.
     */
    private fun onLearningPathSurveySubmitResponse(
        presenter: SurveyFormPresenter,
        learningPathId: Int,
        learningPathType: Int,
        slotId: Int,
        surveyId: Int,
        response: Response<Void>
    ) {
        if (response.code() in ServiceResult.success) {
            // Loading stays visible on purpose; the status polling hides it once it reaches a
            // final answer.
            presenter.callLearningPathSurveyStatus(learningPathId, learningPathType, slotId, surveyId)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeLearningPathSurveySubmitResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onLearningPathSurveySubmitFailure(
        presenter: SurveyFormPresenter,
        e: Throwable
    ) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeLearningPathSurveySubmitError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * Same handling as the learning path section response, for onboard course section items.
     */
    private fun onOnboardCourseSectionSurveySectionResponse(
        presenter: SurveyFormPresenter,
        response: Response<List<RateItemOnboardCourseSection>>
    ) {
        presenter.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success) {
            presenter.mvpView?.setSurveyForm(response.body()!!)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSectionSurveySectionResult(
        onNext: (response: Response<List<RateItemOnboardCourseSection>>) -> Unit,
        response: Response<List<RateItemOnboardCourseSection>>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSectionSurveySectionFailure(
        presenter: SurveyFormPresenter,
        e: Throwable
    ) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSectionSurveySectionError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    private fun onOnboardCourseSectionSurveyStatusResponse(
        presenter: SurveyFormPresenter,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,

        response: Response<Void>
    ) {
        // 202: still processing, poll the status again after a delay
        if (response.code() == 202) {
            // Same 2.5 s re-poll as the learning path status: each 202 schedules exactly one more
            // status request with the same six ids.
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    presenter.callOnboardCourseSectionSurveyStatus(
                        onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId
                    )
                }
                .subscribe()
        } else if (response.code() == 200) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showDialogSuccess()
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSectionSurveyStatusResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSectionSurveyStatusFailure(
        presenter: SurveyFormPresenter,
        e: Throwable
    ) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSectionSurveyStatusError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    private fun onOnboardCourseSectionSurveySubmitResponse(
        presenter: SurveyFormPresenter,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        surveyId: Int,
        response: Response<Void>
    ) {
        if (response.code() in ServiceResult.success) {
            // Loading stays up here too; the status handler hides it.
            presenter.callOnboardCourseSectionSurveyStatus(
                onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId
            )
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSectionSurveySubmitResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSectionSurveySubmitFailure(
        presenter: SurveyFormPresenter,
        e: Throwable
    ) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSectionSurveySubmitError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * Same handling as the learning path section response, for onboard course items.
     */
    private fun onOnboardCourseSurveySectionResponse(
        presenter: SurveyFormPresenter,
        response: Response<List<RateItemOnboardCourse>>
    ) {
        presenter.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success) {
            presenter.mvpView?.setSurveyForm(response.body()!!)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSurveySectionResult(
        onNext: (response: Response<List<RateItemOnboardCourse>>) -> Unit,
        response: Response<List<RateItemOnboardCourse>>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSurveySectionFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSurveySectionError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    private fun onOnboardCourseSurveyStatusResponse(
        presenter: SurveyFormPresenter,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,

        response: Response<Void>
    ) {
        // 202: still processing, poll the status again after a delay
        if (response.code() == 202) {
            // Same 2.5 s re-poll as the learning path status: each 202 schedules exactly one more
            // status request with the same five ids.
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    presenter.callOnboardCourseSurveyStatus(
                        onboardId, onboardSectionId, courseId, slotId, surveyId
                    )
                }
                .subscribe()
        } else if (response.code() == 200) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showDialogSuccess()
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSurveyStatusResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSurveyStatusFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSurveyStatusError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    private fun onOnboardCourseSurveySubmitResponse(
        presenter: SurveyFormPresenter,
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        slotId: Int,
        surveyId: Int,
        response: Response<Void>
    ) {
        if (response.code() in ServiceResult.success) {
            // Loading stays up here too; the status handler hides it.
            presenter.callOnboardCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardCourseSurveySubmitResult(
        onNext: (response: Response<Void>) -> Unit,
        response: Response<Void>
    ) {
        onNext(response)
    }

    private fun onOnboardCourseSurveySubmitFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    private fun consumeOnboardCourseSurveySubmitError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * Same handling as the learning path section response, for onboard items.
     */
    private fun onOnboardSurveySectionResponse(
        presenter: SurveyFormPresenter,
        response: Response<List<RateItemOnboard>>
    ) {
        presenter.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success) {
            presenter.mvpView?.setSurveyForm(response.body()!!)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun consumeOnboardSurveySectionResult(
        onNext: (response: Response<List<RateItemOnboard>>) -> Unit,
        response: Response<List<RateItemOnboard>>
    ) {
        onNext(response)
    }
}
