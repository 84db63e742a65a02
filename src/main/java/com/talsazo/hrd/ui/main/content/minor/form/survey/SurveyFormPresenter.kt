package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import retrofit2.Response

@ConfigPersistent
class SurveyFormPresenter(private val mDataManager: DataManager) : BaseContract<SurveyFormView>() {

    override fun attachView(mvpView: SurveyFormView) {
        super.attachView(mvpView)
    }

    /**
     * Loading is hidden for every code. A code outside both ranges shows nothing further.
     */
    private fun handleClassesSessionSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            // The body is forced non-null and cast without a check, so an empty body on a success
            // code throws here.
            p.mvpView?.setSurveyForm(response.body()!! as List<Any>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSessionSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleClassesSessionSurveyStatusResponse(
        p: SurveyFormPresenter,
        classesId: Int, sessionId: Int, surveyId: Int,
        response: Response<*>
    ) {


        // Only 202 and 200 are matched exactly. Any other code outside ServiceResult.error leaves
        // the loading indicator shown and does nothing else.
        if (response.code() == 202)
        {
            // Status not final yet: check again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // This runs after observeOn(mainThread), so the next status request starts
                    // from the main thread. There is no retry limit, so polling goes on for as
                    // long as the server answers 202.
                    p. callClassesSessionSurveyStatus(classesId, sessionId, surveyId)
                }
                .subscribe()

        }else if (response.code() == 200)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showDialogSuccess()


        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSessionSurveyStatusError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleClassesSessionSurveySubmitResponse(
        p: SurveyFormPresenter,
        classesId: Int, sessionId: Int, surveyId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            // A successful submit does not end the flow. Loading stays shown until the status
            // check returns 200 or an error code.
            p. callClassesSessionSurveyStatus(classesId, sessionId, surveyId)

        }else if (response.code() == 406)
        {
            // This branch is tested before the generic error range, so a 406 shows the parsed
            // error body instead of only the code.
            p.mvpView?.hideLoading()
            val error = ErrorUtils.parseErrorBase(response)
            p.mvpView?.setSurveySubmitFailed(error)

        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSessionSurveySubmitError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleClassesSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            p.mvpView?.setSurveyForm(response.body()!! as List<Any>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleClassesSurveyStatusResponse(
        p: SurveyFormPresenter,
        classesId: Int, surveyId: Int, slotId: Int,
        isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int,
        response: Response<*>
    ) {


        // This polls the same way as the session status check: 202 tries again after 2500 ms with
        // loading still shown. Only 200 shows the success dialog.
        if (response.code() == 202)
        {
            // Status not final yet: check again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // The same six ids are passed unchanged on every repeat.
                    p. callClassesSurveyStatus(classesId, surveyId, slotId, isFromSchedule, learningPathId, learningPathSectionId)
                }
                .subscribe()

        }else if (response.code() == 200)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showDialogSuccess()


        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSurveyStatusError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleClassesSurveySubmitResponse(
        p: SurveyFormPresenter,
        classesId: Int, surveyId: Int, slotId: Int,
        isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            // Success goes on to the status check instead of showing success directly. No 406
            // branch exists here, so a 406 is handled only if it falls in ServiceResult.error.
            p. callClassesSurveyStatus(classesId, surveyId, slotId, isFromSchedule, learningPathId, learningPathSectionId)

        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleClassesSurveySubmitError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleCourseSectionSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            p.mvpView?.setSurveyForm(response.body()!! as List<Any>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleCourseSectionSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleCourseSectionSurveyStatusResponse(
        p: SurveyFormPresenter,
        courseId: Int, courseSectionId: Int, surveyId: Int, slotId: Int,
        response: Response<*>
    ) {


        // This polls the same way as the other status checks: 202 tries again after 2500 ms, and
        // only 200 ends with the success dialog.
        if (response.code() == 202)
        {
            // Status not final yet: check again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    p. callCourseSectionSurveyStatus(courseId, courseSectionId, surveyId, slotId)
                }
                .subscribe()

        }else if (response.code() == 200)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showDialogSuccess()


        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleCourseSectionSurveyStatusError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    private fun handleCourseSectionSurveySubmitResponse(
        p: SurveyFormPresenter,
        courseId: Int, courseSectionId: Int, surveyId: Int, slotId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            // Success goes on to the status check while loading stays shown.
            p. callCourseSectionSurveyStatus(courseId, courseSectionId, surveyId, slotId)

        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleCourseSectionSurveySubmitError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }
}
