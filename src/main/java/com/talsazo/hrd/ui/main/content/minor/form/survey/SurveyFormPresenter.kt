/*
 * Loads a survey's sections, sends the user's answers and checks whether they were recorded, for
 * each place a survey can belong to: a plain survey, a class session or slot, a course or course
 * section, an external training, a learning path or its schedule, onboarding, or a public request.
 * Every request comes from mDataManager, runs on the io scheduler, is observed on the main thread
 * and is registered with addDisposable. Results reach the view in one of three ways: ServiceResult
 * code ranges with a status check repeated every 2.5 seconds while the answer is 202; exact-200
 * checks that read fields from the body as JSON; or a JSONObject parse that maps detail codes and
 * status ranges to expiry or fail callbacks.
 */
package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.widget.Button
import com.google.gson.JsonParser
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.model.response.success.survey.SurveySection
import okhttp3.ResponseBody
import com.google.gson.JsonObject
import com.google.gson.Gson
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.Constants
import com.talsazo.hrd.util.CustomDataWidget
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection.HTTP_ACCEPTED
import java.net.HttpURLConnection.HTTP_OK
import java.net.SocketTimeoutException
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response

/**
 * The presenter has no fields besides mDataManager. The view lives in BaseContract and is read
 * through mvpView or getMvpView(). It can be null once the view is gone, which is why most calls
 * below go through ?. on it.
 */
@ConfigPersistent
class SurveyFormPresenter(private val mDataManager: DataManager) : BaseContract<SurveyFormView>() {
    /**
     * Only calls the base class, which stores the view that every mvpView and getMvpView() call
     * below reads.
     */
    override fun attachView(mvpView: SurveyFormView) {
        super.attachView(mvpView)
    }

    /**
     * Handles a section-list answer for a class session. Loading is hidden before any branch, so
     * it ends whatever the code is. A code in ServiceResult.success fills the form. A code in
     * ServiceResult.error is reported with that code. A code in neither range only hides the
     * indicator.
     */
    private fun handleClassesSessionSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            // A success code needs a body, since !! throws NullPointerException on null. The cast
            // checks only that the body is a List, because element types are erased at run time,
            // so a wrong element type fails later where an element is first used.
            p.mvpView?.setSurveyForm(response.body()!! as List<SurveySection>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    /**
     * A thrown error, such as a failed connection, hides the indicator before the throwable is
     * shown, so no spinner stays behind the error.
     */
    private fun handleClassesSessionSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    /**
     * Decides what a status answer means for a class session survey. A 202 means the status is not
     * final, so the same request is made again after 2.5 seconds with the same three ids. A 200
     * ends the wait with the success dialog, and an error code ends it with showRequestNotSuccess.
     * Loading is hidden only in those two final branches, so it stays visible for the whole
     * polling run.
     */
    private fun handleClassesSessionSurveyStatusResponse(
        p: SurveyFormPresenter,
        classesId: Int, sessionId: Int, surveyId: Int,
        response: Response<*>
    ) {


        // Exact 202 is tested first. Each 202 schedules exactly one more request, and this code
        // keeps no count of repeats. With answers 202, 202, 200 the dialog appears after two waits
        // of 2.5 seconds: about 5 seconds plus the time of three requests.
        if (response.code() == 202)
        {
            // Status not final yet: check again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Observable.timer emits one value, so this map runs once per timer. observeOn
                    // puts it on the main thread, so the repeated request is started from the main
                    // thread. The Unit it returns is dropped by subscribe().
                    p. callClassesSessionSurveyStatus(classesId, sessionId, surveyId)
                }
                .subscribe()

        }else if (response.code() == 200)
        {
            // Only an exact 200 is a final success here. A code that is neither 202, 200 nor in
            // ServiceResult.error starts no new check and leaves the indicator shown.
            p.mvpView?.hideLoading()
            p.mvpView?.showDialogSuccess()


        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    /**
     * A thrown error during a status check ends the polling, because no new timer is started on
     * this path.
     */
    private fun handleClassesSessionSurveyStatusError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    /**
     * Handles the answer to a class session submit. On a success code the loading indicator stays
     * up and the status check begins, and that check later hides the indicator. A 406 carries the
     * server's reason for refusing the answers. Other error codes hide the indicator and report
     * the code.
     */
    private fun handleClassesSessionSurveySubmitResponse(
        p: SurveyFormPresenter,
        classesId: Int, sessionId: Int, surveyId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            p. callClassesSessionSurveyStatus(classesId, sessionId, surveyId)

        }else if (response.code() == 406)
        {
            // 406 is tested before the general error range, so it gets its parsed error even if
            // ServiceResult.error also contains 406. Placing this branch after the range check
            // would send a 406 to showRequestNotSuccess instead.
            p.mvpView?.hideLoading()
            // ErrorUtils.parseErrorBase turns the response into the error object handed to
            // setSurveySubmitFailed, so the view can show why the answers were refused.
            val error = ErrorUtils.parseErrorBase(response)
            p.mvpView?.setSurveySubmitFailed(error)

        } else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.hideLoading()
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    /**
     * A thrown error on submit starts no status check, so the flow ends here with the indicator
     * hidden and the throwable shown.
     */
    private fun handleClassesSessionSurveySubmitError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    /**
     * Same range handling as the class session section answer, for a class survey without a
     * session. The body is cast to List<SurveySection> without checking its elements.
     */
    private fun handleClassesSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            p.mvpView?.setSurveyForm(response.body()!! as List<SurveySection>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    /**
     * Hides the indicator before showing the throwable, so the error is never shown under a
     * spinner.
     */
    private fun handleClassesSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    /**
     * Status handler for a class survey. The schedule flag and the two learning path ids decide
     * nothing here. They are only carried into each repeated callClassesSurveyStatus, so every
     * re-check is routed by the same values as the first one.
     */
    private fun handleClassesSurveyStatusResponse(
        p: SurveyFormPresenter,
        classesId: Int, surveyId: Int, slotId: Int,
        isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int,
        response: Response<*>
    ) {


        if (response.code() == 202)
        {
            // Status not final yet: check again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Example: with isFromSchedule true, learningPathId 7 and
                    // learningPathSectionId 3, every re-check passes those same values.
                    // callClassesSurveyStatus therefore keeps choosing the schedule endpoint each
                    // time.
                    p. callClassesSurveyStatus(classesId, surveyId, slotId, isFromSchedule, learningPathId, learningPathSectionId)
                }
                .subscribe()

        }else if (response.code() == 200)
        {
            // Only an exact 200 ends the polling with the success dialog. The loading indicator
            // shown before submitting is hidden at that point.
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

    /**
     * Submit answer handler for a class survey. Unlike the class session handler it has no 406
     * branch, so a 406 is handled only by the general ServiceResult.error check.
     */
    private fun handleClassesSurveySubmitResponse(
        p: SurveyFormPresenter,
        classesId: Int, surveyId: Int, slotId: Int,
        isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            // On success the loading indicator is left on. The status check started here hides it
            // once it reaches 200 or an error code.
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

    /**
     * Section-list handler for a course section survey, with the same ranges as the other section
     * handlers. Loading is hidden first, and the body must really hold SurveySection items for the
     * form to use it.
     */
    private fun handleCourseSectionSurveySectionResponse(p: SurveyFormPresenter,response: Response<*>) {
        p.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success)
        {
            p.mvpView?.setSurveyForm(response.body()!! as List<SurveySection>)

        }else if (response.code() in ServiceResult.error)
        {
            p.mvpView?.showRequestNotSuccess(response.code())

        }
    }

    private fun handleCourseSectionSurveySectionError(p: SurveyFormPresenter,it: Throwable) {
        p.mvpView?.hideLoading()
        p.mvpView?.showError(it)
    }

    /**
     * Course section status. On 202 it repeats callCourseSectionSurveyStatus after 2.5 seconds
     * with courseId, courseSectionId, surveyId and slotId in that order, which is the order that
     * method declares.
     */
    private fun handleCourseSectionSurveyStatusResponse(
        p: SurveyFormPresenter,
        courseId: Int, courseSectionId: Int, surveyId: Int, slotId: Int,
        response: Response<*>
    ) {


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

    /**
     * Course section submit. A success code chains into the status check with the same four ids,
     * so the status request refers to the survey that was just submitted.
     */
    private fun handleCourseSectionSurveySubmitResponse(
        p: SurveyFormPresenter,
        courseId: Int, courseSectionId: Int, surveyId: Int, slotId: Int,
        response: Response<*>
    ) {

        if (response.code() in ServiceResult.success)
        {
            // Loading is not hidden here, because the status check that starts now ends it on 200,
            // on an error code or on a thrown error.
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

    /**
     * From here on, the handlers take a nullable throwable and assert it with !!. A null throwable
     * would throw NullPointerException after the indicator was hidden and before showError runs.
     */
    private fun courseSurveySectionError(presenter: SurveyFormPresenter, throwable: Throwable?) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(throwable!!)
    }

    /**
     * Learning path course status. The body type is Void, so only the HTTP code matters. On 202,
     * callLearningPathCourseSurveyStatus runs again after 2.5 seconds with the same six values.
     * learningPathSectionType becomes that method's learningPathType, which picks the section or
     * schedule endpoint on each repeat.
     */
    private fun courseSurveyStatusResponse(presenter: SurveyFormPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathSectionType: Int, courseId: Int, slotId: Int, surveyId: Int, response: Response<Void>) {
        when {
            // Still processing: poll the status again after 2.5 seconds
            response.code() == 202 -> Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map { presenter.callLearningPathCourseSurveyStatus(learningPathId, learningPathSectionId, learningPathSectionType, courseId, slotId, surveyId) }.subscribe()
            // The when branches are tried top to bottom and the first true one runs. 202 and 200
            // are therefore decided before the error range is consulted.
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
     * A when on the code with in branches takes the first range that contains it. If a code sat in
     * both ServiceResult.success and ServiceResult.error, the success branch would win. On
     * success, loading stays up for the status check.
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
     * Section handler typed as MutableList<SurveyForm>, so the body needs no cast before
     * setSurveyForm. Loading is hidden before the when, whatever the code.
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

    /**
     * Same as the schedule variant above: success codes hand the typed list to the form, error
     * codes report the code, and the indicator is hidden first either way.
     */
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
     * Status handler for classes inside a learning path section. A 202 repeats
     * callLearningPathSectionClassesSurveyStatus with learningPathId, learningPathSectionId,
     * learningPathSectionType, classesId, slotId and surveyId, the order that method declares.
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

    /**
     * Submit handler for classes inside a learning path section. A success code starts that status
     * check, which is what later hides the indicator.
     */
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

    /**
     * Section handler for a learning path section without a course or class. It applies the same
     * hide-first, then range rule to a typed list.
     */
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
     * Learning path section status with five values. A 202 repeats the check after 2.5 seconds, a
     * 200 shows the success dialog, and an error code reports it; loading is hidden only in the
     * last two cases.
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
     * Learning path section submit. A success code starts callLearningPathSectionSurveyStatus with
     * the same five values, and an error code is passed to showRequestNotSuccess.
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

    /**
     * Typed answer carrying RateItemLearningPath items. Loading is hidden first; then a success
     * code sends the list to setSurveyForm and an error code is reported.
     */
    private fun onLearningPathSurveySectionResponse(
        presenter: SurveyFormPresenter,
        response: Response<List<RateItemLearningPath>>
    ) {
        presenter.mvpView?.hideLoading()

        if (response.code() in ServiceResult.success) {
            presenter.mvpView?.setSurveyForm(response.body()!!)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    /**
     * Calls onNext with the response and does nothing else, so every decision about the response
     * is made by the callback it receives.
     */
    private fun consumeLearningPathSurveySectionResult(
        onNext: (response: Response<List<RateItemLearningPath>>) -> Unit,
        response: Response<List<RateItemLearningPath>>
    ) {
        onNext(response)
    }

    /**
     * Ends loading, then shows the throwable.
     */
    private fun onLearningPathSurveySectionFailure(presenter: SurveyFormPresenter, e: Throwable) {
        presenter.mvpView?.hideLoading()
        presenter.mvpView?.showError(e)
    }

    /**
     * Passes the throwable to onError unchanged, so the callback alone decides how it is shown.
     */
    private fun consumeLearningPathSurveySectionError(
        onError: (th: Throwable) -> Unit,
        th: Throwable
    ) {
        onError(th)
    }

    /**
     * Learning path status with a Void body. On 202, callLearningPathSurveyStatus runs again after
     * 2.5 seconds with learningPathId, learningPathType, slotId and surveyId. learningPathType
     * keeps choosing between the path and its schedule on every repeat.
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
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // That method hands its response to the view through
                    // responseLearningPathSurveyStatus, not back to this handler. Whatever happens
                    // after the repeated request is up to the view.
                    presenter.callLearningPathSurveyStatus(
                        learningPathId,
                        learningPathType,
                        slotId,
                        surveyId
                    )
                }
                .subscribe()
        } else if (response.code() == 200) {
            // 200 is the final success: loading ends and the success dialog is shown.
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showDialogSuccess()
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    /**
     * Calls onNext with the response and nothing more.
     */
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
     * Learning path submit answer. A success code starts the status check with the same four
     * values, and an error code is reported with that code.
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
            presenter.callLearningPathSurveyStatus(learningPathId, learningPathType, slotId, surveyId)
        } else if (response.code() in ServiceResult.error) {
            presenter.mvpView?.showRequestNotSuccess(response.code())
        }
    }

    /**
     * Passes the submit response straight to the callback.
     */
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
     * Typed section answer for an onboarding course section. Loading is hidden first, a success
     * code fills the form with the list, and an error code is reported.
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

    /**
     * Calls onNext with the response and nothing more.
     */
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

    /**
     * Onboarding course section status. All six ids are passed back unchanged on each 202 after a
     * 2.5 second wait; 200 and error codes end the wait and hide loading.
     */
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
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // callOnboardCourseSectionSurveyStatus reports through
                    // successOnboardSectionCourseSectionSurveyStatus or fail, not through this
                    // handler. Repeated answers from it are therefore decided by the view.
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

    /**
     * Onboarding course section submit. A success code chains into the status check with the same
     * six ids, and an error code hides loading and reports the code.
     */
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
            // Loading stays visible here; it is left for the status path to end.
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
     * Typed section answer for an onboarding course. It follows the same hide-first, then success
     * or error range rule.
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

    /**
     * Onboarding course status with five ids. A 202 repeats the check after 2.5 seconds, and 200
     * or an error code hides loading and shows the result.
     */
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
            Observable.timer(2500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // callOnboardCourseSurveyStatus delivers its answer to
                    // successOnboardSectionCourseSurveyStatus or fail on the view, not back here.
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

    /**
     * Onboarding course submit. A success code starts the status check with the same five ids, and
     * an error code hides loading and reports the code.
     */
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
            // Loading stays on until the status path ends it.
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
     * Typed section answer for an onboarding survey. It uses the same hide-first, then range rule
     * as the other section handlers.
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

    /**
     * Calls onNext with the response and nothing more.
     */
    private fun consumeOnboardSurveySectionResult(
        onNext: (response: Response<List<RateItemOnboard>>) -> Unit,
        response: Response<List<RateItemOnboard>>
    ) {
        onNext(response)
    }

    /**
     * Loads a plain survey's sections. Success codes fill the form, error codes are reported with
     * the code, and a thrown error is shown; every path hides loading first.
     */
    fun callSurveySection(ioState: Int = 1, surveyId:Int) {
        mvpView?.showLoading()
        // showLoading runs before this check, and with a null view the ?. call skips it.
        checkViewAttached()

        // The subscription is handed to the base class through addDisposable, as every request in
        // this class does.
        addDisposable(mDataManager.callSurveySection(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setSurveyForm(it.body()!!)
                    }else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Status check for a plain survey. It never shows loading itself, and hides it only on 200, an
     * error code or a thrown error, so it continues a loading state that is already on screen. On
     * 202 it calls itself after 2.5 seconds, and each new call registers its own subscription
     * through addDisposable.
     */
    fun callSurveyStatus(surveyId: Int) {
        addDisposable(mDataManager.callSurveyStatus(surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // still processing: poll the status again after a short delay
                        response.code() == HTTP_ACCEPTED -> Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callSurveyStatus(surveyId) }
                                .subscribe()
                        // HTTP_ACCEPTED and HTTP_OK are the java.net constants 202 and 200, the
                        // same values the private handlers above compare with literally.
                        response.code() == HTTP_OK -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
                        }
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },{
                    // A thrown error ends the polling: no timer is started, loading is hidden and
                    // the throwable is shown.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Loads a class session's survey sections, applying the same range rule as callSurveySection
     * with three ids.
     */
    fun callClassesSessionSurveySection(classesId: Int, sessionId: Int, surveyId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callClassesSessionSurveySection(classesId,sessionId,surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setSurveyForm(it.body()!!)
                    }else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Polls a class session's survey status like callSurveyStatus. checkViewAttached runs again on
     * every repeat, including those started by the timer.
     */
    fun callClassesSessionSurveyStatus(classesId: Int, sessionId: Int, surveyId: Int) {
        checkViewAttached()

        addDisposable(mDataManager.callClassesSessionSurveyStatus(classesId, sessionId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // still processing: poll the status again after a short delay
                        response.code() == HTTP_ACCEPTED -> Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callClassesSessionSurveyStatus(classesId, sessionId, surveyId) }
                                .subscribe()
                        response.code() == HTTP_OK -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
                        }
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    /**
     * Loads a class slot survey's sections and hands the "survey_section" array straight to
     * renderCallClassesSurveySection. showLoading is guarded by a null check because it runs
     * before checkViewAttached.
     */
    fun callClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        // The data layer takes slotId before surveyId, so the arguments are reordered here
        // relative to this method's own parameters.
        addDisposable(
            mDataManager.callClassesSlotSurveySection(classesId, slotId, surveyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // isSuccessful covers 200 to 299, and the added code check narrows it to exactly
                // 200. A 201 or 204, for example, goes to showError just as a 4xx does.
                if(it.isSuccessful && it.code() == 200){
                    // asJsonObject reads a raw body as JSON text, or turns a model into a JSON
                    // tree. A list body is wrapped in an object that holds it under both "data"
                    // and "survey_section". A body of two sections s1 and s2 therefore yields the
                    // array [s1, s2] here.
                    getMvpView()!!.renderCallClassesSurveySection(it.body()!!.asJsonObject["survey_section"].asJsonArray)
                } else {
                    getMvpView()!!.showError()
                }
                // Loading is hidden after rendering or after showing the error, so in both
                // outcomes ending the indicator is the last step.
                getMvpView()!!.hideLoading()

            },{
                // A thrown error is printed and then reported with the no-argument showError, the
                // same call a non-200 answer gets, so the view cannot tell the two apart.
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Asks for a class survey's status and passes the "status" integer to
     * renderCallClassesSurveyStatus. Unlike the ServiceResult handlers it does not poll and does
     * not touch loading, so the view decides what a status value means.
     */
    fun callClassesSurveyStatus(classesId: Int, surveyId: Int, slotId: Int,
                                isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){

        checkViewAttached()

        addDisposable(
            (
            (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                // The schedule endpoint is used only when isFromSchedule is true and both learning
                // path ids are non-zero. For example, isFromSchedule true with learningPathId 5
                // and learningPathSectionId 0 still goes to callClassesSlotSurveyStatus.
                mDataManager.callLearningPathScheduleSectionClassesSlotSurveyStatus(
                    learningPathId, learningPathSectionId, classesId, slotId, surveyId
                )
            } else {
                mDataManager.callClassesSlotSurveyStatus(classesId, slotId, surveyId)
            })
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                // Only an exact 200 is read. The body must carry an integer "status" field,
                // because JsonObject returns null for a missing key and asInt on that null throws.
                if(it.isSuccessful && it.code() == 200){
                    getMvpView()?.renderCallClassesSurveyStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }

            },{
                // A thrown error is printed and reported with the no-argument showError. No
                // loading call is made, since this method never showed one.
                it.printStackTrace()
                getMvpView()!!.showError()
            })
        )
    }

    /**
     * Submits a class survey's answers. The same schedule rule as callClassesSurveyStatus picks
     * the endpoint, and the CSRF token from mDataManager goes with either one. On 200, the body's
     * "message" field decides the outcome.
     */
    fun callClassesSurveySubmit(classesId: Int, surveyId: Int, slotId: Int,
                                surveyAnswer: HashMap<String, Any>, isFromSchedule: Boolean,
                                learningPathId: Int, learningPathSectionId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            (
                (
                    if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0){
                        // Schedule submit: both learning path ids come before the class, slot and
                        // survey ids, and the answer map comes last.
                        mDataManager.callLearningPathScheduleSectionClassesSlotSurveySubmit(
                            mDataManager.getCSRFToken(), learningPathId, learningPathSectionId,
                            classesId, slotId, surveyId, surveyAnswer
                        )
                    } else {
                        mDataManager.callClassesSlotSurveySubmit(
                            mDataManager.getCSRFToken(), classesId, slotId, surveyId, surveyAnswer
                        )
                    }
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The raw body is read once with string() and parsed by Gson's JsonParser. A
                // ResponseBody's content can be consumed only once, so the parsed object is kept
                // in body and every field is read from it.
                if(it.isSuccessful && it.code() == 200){
                    // The response body is raw, so it is read once and parsed as JSON
                    val body = JsonParser().parse(it.body()!!.string()).asJsonObject

                    // Only the exact text "success" counts as done; any other message is treated
                    // as a refusal.
                    if(body["message"].asString == "success"){
                        getMvpView()!!.renderCallClassesSurveySubmit()
                    } else {
                        // The server's message is shown unchanged in a dialog; loading is then
                        // hidden below, as on success.
                        getMvpView()!!.showMessageDialog(body["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Class session submit. It uses the same 200 and "message" rule as the class slot submit, with
     * sessionId in place of slotId and no schedule choice.
     */
    fun callClassesSessionSurveySubmit(classesId: Int, sessionId: Int, surveyId: Int,
                                       surveyAnswer: HashMap<String, Any>){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callClassesSessionSurveySubmit(
                mDataManager.getCSRFToken(), classesId, sessionId, surveyId, surveyAnswer
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){

                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        getMvpView()!!.renderCallClassesSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Loads a course survey's sections. It follows the same pattern as callClassesSurveySection,
     * with courseId, slotId and surveyId passed in that order both here and to the data layer.
     */
    fun callCourseSurveySection(courseId: Int, slotId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveySection(courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){
                        getMvpView()!!.renderCallCourseSurveySection(
                            it.body()!!.asJsonObject["survey_section"].asJsonArray
                        )
                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    /**
     * Course survey status. On 200 it passes the "status" integer to renderCallCourseSurveyStatus.
     * The only other outcome is the no-argument showError, and loading is never touched.
     */
    fun callCourseSurveyStatus(courseId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveyStatus(courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){
                        getMvpView()!!.renderCallCourseSurveyStatus(it.body()!!.asJsonObject["status"].asInt)
                    } else {
                        getMvpView()!!.showError()
                    }
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                })
        )
    }

    /**
     * Course submit. A "success" message renders the finished state, and any other message opens a
     * dialog with that text. A non-200 code or a thrown error shows the generic error, and loading
     * is hidden after each case.
     */
    fun callCourseSurveySubmit(courseId: Int, slotId: Int, surveyId: Int,
                               surveyAnswer: HashMap<String, Any>){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSurveySubmit(
                mDataManager.getCSRFToken(), courseId, slotId, surveyId, surveyAnswer
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){

                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        getMvpView()!!.renderCallCourseSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Course section sections. The data layer call takes courseId, courseSectionId, slotId and
     * surveyId, which is also the order of this method's parameters.
     */
    fun callCourseSectionSurveySection(courseId: Int, courseSectionId: Int,
                                       slotId: Int, surveyId: Int){

        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailSection(
                courseId, courseSectionId, slotId, surveyId
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){

                        getMvpView()!!.renderCallCourseSectionSurveySection(
                            it.body()!!.asJsonObject["survey_section"].asJsonArray
                        )

                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    /**
     * Course section status takes surveyId before slotId, but passes slotId before surveyId to the
     * data layer. Callers, including the 202 handler above, use this method's own order.
     */
    fun callCourseSectionSurveyStatus(courseId: Int, courseSectionId: Int,
                                      surveyId: Int, slotId: Int){
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailStatus(
                courseId, courseSectionId, slotId, surveyId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if(it.isSuccessful && it.code() == 200){

                        getMvpView()!!.renderCallCourseSectionSurveyStatus(
                            it.body()!!.asJsonObject["status"].asInt
                        )

                    } else {
                        getMvpView()!!.showError()
                    }
                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                })
        )
    }

    /**
     * Course section submit reports success through renderCallCourseSurveySubmit, the same view
     * method the course submit uses, so the view gets no separate callback for a course section.
     */
    fun callCourseSectionSurveySubmit(courseId: Int, courseSectionId: Int, slotId: Int,
                                      surveyId: Int, surveyAnswer: HashMap<String, Any>){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callCourseSectionSurveyDetailSubmit(
                mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, surveyId, surveyAnswer
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    if(it.isSuccessful && it.code() == 200){
                        if(it.body()!!.asJsonObject["message"].asString == "success"){
                            getMvpView()!!.renderCallCourseSurveySubmit()
                        } else {
                            getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                        }

                    } else {
                        getMvpView()!!.showError()
                    }
                    getMvpView()!!.hideLoading()

                },{
                    it.printStackTrace()
                    getMvpView()!!.showError()
                    getMvpView()!!.hideLoading()
                })
        )
    }

    /**
     * External training status. With three ids it passes the "status" integer to
     * renderCallExternalTrainingStatus on 200; there is no polling and no loading change.
     */
    fun callExternalTrainingStatus(contentId: Int, externalTrainingId: Int, surveyId: Int){

        checkViewAttached()

        addDisposable(
            mDataManager.callExternalTrainingSurveyStatus(contentId, externalTrainingId, surveyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallExternalTrainingStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }
            },{
                it.printStackTrace()
                getMvpView()!!.showError()
            })
        )
    }

    /**
     * External training sections. On 200 it passes the "survey_section" array; loading is hidden
     * at the end of both callbacks.
     */
    fun callExternalTrainingSurveySection(contentId: Int, externalTrainingId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callExternalTrainingSurveySectionList(
                contentId, externalTrainingId, surveyId
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallExternalTrainingSurveySection(
                        it.body()!!.asJsonObject["survey_section"].asJsonArray
                    )
                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * External training submit. The data layer here takes the answer map first and the CSRF token
     * third, unlike the other submits, where the token leads.
     */
    fun callExternalTrainingSurveySubmit(answer: HashMap<String, Any>, contentId: Int,
                                         externalTrainingId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            mDataManager.callExternalTrainingSurveySubmit(
                answer, contentId, mDataManager.getCSRFToken(), externalTrainingId, surveyId
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

                if(it.isSuccessful && it.code() == 200){
                    if(it.body()!!.asJsonObject["message"].asString == "success"){
                        getMvpView()!!.renderCallExternalTrainingSurveySubmit()
                    } else {
                        getMvpView()!!.showMessageDialog(it.body()!!.asJsonObject["message"].asString)
                    }

                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()

            },{
                it.printStackTrace()
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Course section survey inside a learning path. learningPathType 0 selects the section
     * endpoint and any other value the schedule section endpoint, with the same six ids either
     * way.
     */
    fun callLearningPathCourseSectionSurveySection(learningPathId: Int, learningPathSectionId: Int,
                                                   learningPathType: Int, courseId: Int,
                                                   courseSectionId: Int, slotId: Int, surveyId: Int){
        if(getMvpView() != null){
            getMvpView()!!.showLoading()
        }
        checkViewAttached()

        addDisposable(
            (
                if(learningPathType == 0){
                    // Type 0 is the only value that selects the non-schedule endpoint. For
                    // example, both 1 and 2 go to the schedule variant.
                    mDataManager.callLearningPathSectionCourseSectionSurveySection(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId
                    )
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseSectionSurveySection(
                        learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, surveyId
                    )
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Success is judged by a "code" field inside the body, not by the HTTP status. A
                // null body makes the ?. chain give null, and so does a body without "code"; both
                // go to showError. On 200 the sections are read from "data", then
                // "survey_section".
                if(it.body()?.asJsonObject?.get("code")?.asInt == 200){
                    getMvpView()?.renderCallLearningPathCourseSectionSurveySection(
                        it.body()!!.asJsonObject["data"].asJsonObject["survey_section"].asJsonArray
                    )
                } else {
                    getMvpView()!!.showError()
                }
                getMvpView()!!.hideLoading()
            },{
                // A thrown error is neither printed nor passed on here. The view only gets the
                // no-argument showError and the indicator is hidden.
                getMvpView()!!.showError()
                getMvpView()!!.hideLoading()
            })
        )
    }

    /**
     * Status for a learning path course section, using the same type rule. This one checks the
     * HTTP code, not a "code" field, and passes "status" to the view on 200.
     */
    fun callLearningPathCourseSectionSurveyStatus(learningPathId: Int, learningPathSectionId: Int,
                                                  learningPathType: Int, courseId: Int,
                                                  courseSectionId: Int, slotId: Int, surveyId: Int){
        checkViewAttached()

        addDisposable(
            (
                if(learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionSurveyStatus(
                        learningPathId, learningPathSectionId, courseId,
                        courseSectionId, slotId, surveyId
                    )
                } else {
                    mDataManager.callLearningPathScheduleSectionCourseSectionSurveyStatus(
                        learningPathId, learningPathSectionId, courseId,
                        courseSectionId, slotId, surveyId
                    )
                }
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it.isSuccessful && it.code() == 200){
                    getMvpView()!!.renderCallLearningPathCourseSectionSurveyStatus(
                        it.body()!!.asJsonObject["status"].asInt
                    )
                } else {
                    getMvpView()!!.showError()
                }
            },{
                getMvpView()!!.showError()
            })
        )
    }

    /**
     * Learning path sections. Type 0 uses the path endpoint and any other value the schedule one.
     * The whole response goes to responseLearningPathSurveySection unread, so the view interprets
     * both code and body.
     */
    fun callLearningPathSurveySection(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            mDataManager.callLearningPathSurveySectionList(learningPathId, slotId ,surveyId)
        } else {
            mDataManager.callLearningPathScheduleSurveySectionList(learningPathId, slotId, surveyId)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // isViewAttached is checked inside each callback because the answer can arrive
                    // after the view is gone. In that case nothing is delivered and loading is not
                    // hidden either.
                    if (isViewAttached()){
                        mvpView?.responseLearningPathSurveySection(it)
                        mvpView?.hideLoading()
                    }
                }, {
                    if (isViewAttached()){
                        // Only the throwable's localized message reaches the view, and that can be
                        // null for an exception created without a message.
                        mvpView?.showError(it.localizedMessage)
                        mvpView?.hideLoading()
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Learning path status. It makes no loading calls. The response and all four values go to
     * responseLearningPathSurveyStatus, so the view has everything it needs to call this method
     * again.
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
                        // The ids are passed back unchanged, which lets the view repeat this exact
                        // check after a 202.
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
     * Learning path section sections. The type rule picks the endpoint, and the raw response goes
     * to the view, with loading hidden after delivery or after an error.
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
     * Learning path section status. No loading calls; the response and the five values go to the
     * view.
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
                        // The order given here is learningPathId, learningPathSectionId,
                        // learningPathType, slotId, surveyId, matching this method's parameters.
                        mvpView?.responseLearningPathSectionSurveyStatus(it, learningPathId, learningPathSectionId, learningPathType, slotId, surveyId)
                    }
                }, {
                    if (isViewAttached()){
                        mvpView?.showError(it.localizedMessage)
                    }
                })
        addDisposable(disposable)
    }

    /**
     * Learning path section submit. Loading is shown here, but neither callback hides it, so the
     * view's response method owns that step.
     */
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
                    // The submit response and all five values go to the view, which can then start
                    // the matching status check.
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
     * Learning path course sections. Type 0 uses the section endpoint and other values the
     * schedule section endpoint; the raw response goes to the view and loading is then hidden.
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
     * Learning path course status. It makes no loading calls, and the view receives the response
     * with all six values.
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

    /**
     * Learning path course submit. It shows loading and leaves hiding it to
     * responseLearningPathCourseSurveySubmit, since neither callback here does.
     */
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
     * Learning path course section submit. It follows the same type rule and the same hand-off of
     * the response and all seven values; loading is left to the view.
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
     * Classes inside a learning path section. The class goes to the data layer's event endpoints
     * after the two learning path ids, and no slot is sent for the section list.
     */
    fun callLearningPathSectionClassesSurveySection(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, surveyId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = if (learningPathType == 0){
            // The data layer takes learningPathId, learningPathSectionId, classesId, surveyId,
            // while this method lists classesId first.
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
     * Status for classes inside a learning path section. No loading calls; the view receives the
     * response and the six values.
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
     * Submit for classes inside a learning path section. Loading is shown here and left for the
     * view to hide after its response method runs.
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
     * Sections for classes in a learning path schedule section. There is no type choice here: the
     * schedule endpoint is always used.
     */
    fun callLearningPathScheduleSectionClassesSurveySection(classesId: Int, surveyId: Int, slotId: Int, learningPathId: Int, learningPathSectionId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        // The data layer takes the learning path ids first, then classesId, slotId and surveyId,
        // so slotId and surveyId swap places relative to this method.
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
     * Loads an onboarding course section's survey sections. Body or error text is parsed with
     * org.json: a 200 passes the object to the view, other codes become expiry or fail calls, and
     * thrown errors become fail calls with API_HTTP_EXCEPTION or API_FAIL_STATUS.
     */
    fun callOnboardCourseSectionSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSectionSurveySection(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        // The HTTP code is read once and used for every decision below, while the
                        // body decides only which message or expiry call is made.
                        val status = response.code()

                        try {
                            // The body text is used when present, else the error body text, else
                            // an empty string. JSONObject throws JSONException on the empty
                            // string, so an answer with neither body ends in the catch below. For
                            // example, a 502 with no body reports DEFAULT_ERROR_MESSAGE with
                            // API_FAIL_STATUS, not API_SERVER_ERROR_STATUS.
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            // Only 200 counts as success, and the parsed object goes to the view
                            // whole.
                            if (status == 200) {
                                mvpView?.successOnboardSectionCourseSectionSurveySection(jsonObject)
                            }
                            else {
                                // detail_code is checked before the status. A 500 whose JSON
                                // carries "session_expired" still calls expiredSession rather than
                                // fail. When the key is absent, neither named case matches.
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        // "details" is the message shown, with
                                        // DEFAULT_ERROR_MESSAGE used when it is absent. For
                                        // example, a 404 with {"details":"Not found"} ends as
                                        // fail("Not found", API_FAIL_STATUS).
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        // 401 gets API_FAIL_STATUS, the same constant the 400..499
                                        // range gives. 5xx gets API_SERVER_ERROR_STATUS. Any other
                                        // non-200 code, such as 202 or 302, calls no view method
                                        // except dismissLoading.
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            // Also catches a 200 whose body is not valid JSON. That answer is then
                            // reported as a failure instead of reaching the success callback.
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // Runs after every branch above, but only while the view is attached, so
                        // each answer that reaches an attached view ends loading.
                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        // SocketTimeoutException is a subclass of IOException, so it is tested
                        // first. If the two branches were swapped, every timeout would be reported
                        // with the SERVER_ERROR text.
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    // TIMEOUT_ERROR is JSON text from CustomDataWidget. Its
                                    // "details" is shown, or DEFAULT_ERROR_MESSAGE if the text
                                    // lacks it or does not parse; either way the code is
                                    // API_HTTP_EXCEPTION.
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    // Any other I/O failure, such as a refused connection, uses
                                    // SERVER_ERROR the same way.
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding course section status, parsed the same way. It makes no loading calls on any
     * path, since this check never shows loading. On 200, all six ids go back with the parsed
     * object so the view can repeat the check.
     */
    fun callOnboardCourseSectionSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            // A status answer with neither body parses as nothing and ends in the
                            // JSONException catch, reported as API_FAIL_STATUS.
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The ids passed here are this method's own parameters, unchanged.
                                mvpView?.successOnboardSectionCourseSectionSurveyStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding course section submit. It shows loading, parses the answer like the section load
     * does, and dismisses loading after any attached outcome.
     */
    fun callOnboardCourseSectionSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSectionSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The success callback gets all six ids with the parsed object, so
                                // the view can start the matching status check.
                                mvpView?.successOnboardSectionCourseSectionSurveySubmit(onboardId, onboardSectionId, courseId, courseSectionId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        // Loading ends here for every parsed outcome, including expired session
                        // and expired signature.
                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding survey sections. On 200 the parsed object goes to successSurveySection, the same
     * view method the public request sections use.
     */
    fun callOnboardSurveySection(onboardId: Int, slotId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveySectionList(onboardId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The parsed answer is passed whole; the view reads the sections
                                // from it.
                                mvpView?.successSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding course sections, with the same parse, the same code mapping and the same
     * thrown-error handling as the course section variant.
     */
    fun callOnboardCourseSurveySection(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveySection(onboardId, onboardSectionId, courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The success callback receives the parsed object alone, without
                                // the ids.
                                mvpView?.successOnboardSectionCourseSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding course status. It makes no loading calls; on 200 the five ids and the object go
     * back to the view.
     */
    fun callOnboardCourseSurveyStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // These ids let the view call this method again with identical
                                // values.
                                mvpView?.successOnboardSectionCourseSurveyStatus(onboardId, onboardSectionId, courseId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding survey status with three ids. It follows the same parse and mapping rules and
     * never touches loading.
     */
    fun callOnboardSurveyStatus(onboardId: Int, slotId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveyStatus(onboardId, slotId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The object is passed with onboardId, slotId and surveyId so the
                                // view knows which survey it refers to.
                                mvpView?.successOnboardSurveyStatus(onboardId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding survey submit. The CSRF token from mDataManager leads the arguments, and loading
     * is dismissed after any attached outcome.
     */
    fun callOnboardSurveySubmit(onboardId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSurveySubmit(mDataManager.getCSRFToken(), onboardId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The three ids go back with the object so the view can start
                                // callOnboardSurveyStatus next.
                                mvpView?.successOnboardSurveySubmit(onboardId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Onboarding course submit, with the same parsing and mapping as the other onboarding submits
     * and five ids.
     */
    fun callOnboardCourseSurveySubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callOnboardSectionCourseSurveySubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, slotId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The success callback receives the five ids and the parsed
                                // answer.
                                mvpView?.successOnboardSectionCourseSurveySubmit(onboardId, onboardSectionId, courseId, slotId, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Learning path submit. Unlike the other learning path submits, this one parses the answer
     * itself and reports through success, expiry or fail callbacks.
     */
    fun callLearningPathSurveySubmit(learningPathId: Int, learningPathType: Int, slotId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        // Type 0 submits to the learning path itself, any other type to its schedule
        val observable = if (learningPathType == 0)
            // Both endpoints take the token first, then learningPathId, slotId, surveyId and the
            // answers.
            mDataManager.callSurveyLearningPathSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer)
        else
            mDataManager.callSurveyLearningPathScheduleSubmit(mDataManager.getCSRFToken(), learningPathId, slotId, surveyId, surveyAnswer)

        val disposable = observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        if (isViewAttached) {
                            val status = response.code()

                            try {
                                val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                                if (status == 200) {
                                    // learningPathType is passed back too, so a later status check
                                    // picks the same path or schedule endpoint.
                                    mvpView?.successLearningPathSurveySubmit(learningPathId, learningPathType, slotId, surveyId, jsonObject)
                                }
                                else {
                                    val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                    when (jsonObject.optString("detail_code")) {
                                        "session_expired" -> mvpView?.expiredSession()
                                        "signature_expired" -> mvpView?.expiredSignature()
                                        else -> {
                                            if (status == 401)
                                                mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                            else when (status) {
                                                in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                                in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                            }
                                        }
                                    }
                                }
                            } catch (e: JSONException) {
                                mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                            }

                            mvpView?.dismissLoading()
                        }
                    }, { throwable ->
                        if (isViewAttached) {
                            when (throwable) {
                                is SocketTimeoutException -> {
                                    try {
                                        val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                        mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                    }
                                    catch (e: JSONException) {
                                        mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                    }
                                }
                                is IOException -> {
                                    try {
                                        val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                        mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                    }
                                    catch (e: JSONException) {
                                        mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                    }
                                }
                                else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                            }

                            mvpView?.dismissLoading()
                        }
                    })

        addDisposable(disposable)
    }

    /**
     * Public request sections. On 200 the parsed object goes to successSurveySection, shared with
     * the onboarding survey.
     */
    fun callPublicRequestSurveySection(publicRequestId: Int, surveyId: Int)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callPublicRequestSurveySectionList(publicRequestId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The view receives the same kind of call as for an onboarding
                                // survey and cannot tell from it which one was loaded.
                                mvpView?.successSurveySection(jsonObject)
                            }
                            else {
                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Public request status. It makes no loading calls and follows the same parse and mapping
     * rules.
     */
    fun callPublicRequestSurveyStatus(publicRequestId: Int, surveyId: Int)
    {
        checkViewAttached()

        val disposable = mDataManager.callSurveyPublicRequestStatus(publicRequestId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // The onboarding status callback is reused here: publicRequestId
                                // goes in the onboardId position and -1 in the slotId position, so
                                // the view's handler must accept -1 there for a public request.
                                mvpView?.successOnboardSurveyStatus(publicRequestId, -1, surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Public request submit. The token goes first, then the two ids and the answers; loading is
     * dismissed after any attached outcome.
     */
    fun callPublicRequestSurveySubmit(publicRequestId: Int, surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callPublicRequestSurveySubmit(mDataManager.getCSRFToken(), publicRequestId, surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // Only the parsed object is passed; the ids are not returned with
                                // it.
                                mvpView?.successPublicRequestSurveySubmit(jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * Plain survey submit. It uses the same parse and code mapping; on 200 the surveyId and the
     * object go to successSurveySubmit.
     */
    fun callSurveySubmit(surveyId: Int, surveyAnswer: HashMap<String, Any>)
    {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callSurveySubmit(mDataManager.getCSRFToken(), surveyId, surveyAnswer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (isViewAttached) {
                        val status = response.code()

                        try {
                            val jsonObject = JSONObject(response.body()?.string() ?: response.errorBody()?.string() ?: "")
                            if (status == 200) {
                                // surveyId is passed back so the view can ask for that survey's
                                // status next.
                                mvpView?.successSurveySubmit(surveyId, jsonObject)
                            }
                            else {
                                val detail = jsonObject.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE)

                                when (jsonObject.optString("detail_code")) {
                                    "session_expired" -> mvpView?.expiredSession()
                                    "signature_expired" -> mvpView?.expiredSignature()
                                    else -> {
                                        if (status == 401)
                                            mvpView?.fail(detail, Constants.API_FAIL_STATUS)

                                        else when (status) {
                                            in 400..499 -> mvpView?.fail(detail, Constants.API_FAIL_STATUS)
                                            in 500..599 -> mvpView?.fail(detail, Constants.API_SERVER_ERROR_STATUS)
                                        }
                                    }
                                }
                            }
                        } catch (e: JSONException) {
                            mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                }, { throwable ->
                    if (isViewAttached) {
                        when (throwable) {
                            is SocketTimeoutException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.TIMEOUT_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            is IOException -> {
                                try {
                                    val jObjError = JSONObject(CustomDataWidget.SERVER_ERROR)

                                    mvpView?.fail(jObjError.optString("details", CustomDataWidget.DEFAULT_ERROR_MESSAGE), Constants.API_HTTP_EXCEPTION)
                                }
                                catch (e: JSONException) {
                                    mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_HTTP_EXCEPTION)
                                }
                            }
                            else -> mvpView?.fail(CustomDataWidget.DEFAULT_ERROR_MESSAGE, Constants.API_FAIL_STATUS)
                        }

                        mvpView?.dismissLoading()
                    }
                })

        addDisposable(disposable)
    }

    /**
     * The paging and layout calls only forward to the view. The presenter keeps no page index or
     * button state of its own.
     */
    fun onBackButtonClicked() {
        mvpView?.showPreviousPage()
    }

    /**
     * Moving forward is left entirely to the view; nothing is checked here first.
     */
    fun onNextButtonClicked() {
        mvpView?.showNextPage()
    }

    /**
     * Forwards to the view with nothing added.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    /**
     * Forwards to the view with nothing added.
     */
    fun setDict() {
        mvpView?.setDict()
    }

    /**
     * The button is passed through unchanged, so the view decides how it looks when disabled.
     */
    fun setDisableButton(button: Button) {
        mvpView?.setDisableButton(button)
    }

    /**
     * The button is passed through unchanged.
     */
    fun setEnableButton(button: Button) {
        mvpView?.setEnableButton(button)
    }

    /**
     * Forwards to the view with nothing added.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * The view receives mDataManager itself, so any colour lookup happens in the view.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * An answer's body as a JSON object: a raw body is read as JSON text, a model as its fields.
     */
    private val Any?.asJsonObject: JsonObject
        get() = JsonParser.parseString(if (this is ResponseBody) string() else this!!.string()).asJsonObject

    /** A model answer as JSON text; a list (a survey's sections) stands under "data" and "survey_section", where the readers take it. */
    private fun Any.string(): String = Gson().toJsonTree(this).let { tree ->
        if (tree.isJsonArray) JsonObject().apply { add("data", tree); add("survey_section", tree) } else tree
    }.toString()
}
