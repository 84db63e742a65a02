package com.talsazo.hrd.ui.main.content.minor.form.survey

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.net.HttpURLConnection.HTTP_ACCEPTED
import java.net.HttpURLConnection.HTTP_OK
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * This presenter drives loading, submitting and status polling for survey forms in three flows:
 * onboard, public request, and class session. All network work runs on the io scheduler, and
 * results are delivered on the main thread. Each subscription is registered through addDisposable.
 */
@ConfigPersistent
class SurveyFormPresenter
@Inject
constructor(private val mDataManager: DataManager) : BaseContract<SurveyFormView>(){

    override fun attachView(mvpView: SurveyFormView) {
        super.attachView(mvpView)
    }

    fun callOnboardSurvey(ioState: Int, onboardInstructorId:Int, surveyId: String) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSurvey(ioState, onboardInstructorId, surveyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The success and error code ranges come from ServiceResult. A code in neither
                    // range triggers no view call.
                    if (it.code() in ServiceResult.success) {
                        callOnboardSurveyStatus(ioState,surveyId.toInt(),onboardInstructorId)
                    }else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    // This handler runs on transport or parsing failures and on exceptions thrown
                    // in onNext. It clears loading before reporting.
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // ioState defaults to 1 when the caller omits it.
    fun callOnboardSurveySection(ioState: Int = 1, onboardInstructorId:Int) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSurveySection(ioState, onboardInstructorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it.code() in ServiceResult.success) {
                        // If a success response has a null body, !! throws inside onNext. RxJava 2
                        // passes that exception to the error handler below, so the view gets
                        // showError.
                        mvpView?.setSurveyForm(it.body()!!)
                    }else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // This method polls the same way as callOnboardSurveyStatus, keyed by publicRequestId only.
    // surveyId is passed along on each repeat but never sent to the server.
    fun callPublicRequestSurveyStatus(publicRequestId: Int, surveyId: Int) {
        addDisposable(mDataManager.callPublicRequestSurveyStatus(publicRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // still processing: poll the status again after a short delay
                        response.code() == HTTP_ACCEPTED -> Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callPublicRequestSurveyStatus(publicRequestId,surveyId) }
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

    // Each 202 reply schedules this method again after 2500 ms. The poll ends only on 200, which
    // shows the success dialog, or on a code in ServiceResult.error. For example, two 202 replies
    // followed by a 200 show the dialog about 5000 ms after the first reply, plus request time.
    fun callOnboardSurveyStatus(onboardId: Int, slotId:Int, surveyId: Int) {

        checkViewAttached()

        addDisposable(mDataManager.callOnboardSurveyStatus(onboardId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // still processing: poll the status again after a short delay
                        response.code() == HTTP_ACCEPTED -> Observable.timer(2500, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callOnboardSurveyStatus(onboardId, slotId, surveyId) }
                                .subscribe()
                        // Only 200 counts as finished. Other success codes besides 202 and 200
                        // match no branch and leave the view unchanged.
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

    // onboardId and slotId are not sent with the submit. They are used only for the status poll
    // that follows it.
    fun callOnboardSurveySubmit(ioState: Int, onboardId: Int, slotId:Int, body: SurveyBody) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callOnboardSurveySubmit(ioState, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // The status call needs the id of the survey that was submitted. An
                        // ioState of 1 picks body.surveyId and any other value picks
                        // body.stateSurveyId. For example, ioState 2 polls with stateSurveyId. The
                        // loading shown when the submit starts is hidden only when the status poll
                        // reaches 200 or an error code.
                        response.code() in ServiceResult.success -> callOnboardSurveyStatus(onboardId, slotId, surveyId = if(ioState == 1) body.surveyId else body.stateSurveyId)
                        response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // ioState defaults to 1 when the caller omits it.
    fun callPublicRequestSurveySection(ioState: Int = 1, publicRequestId:Int) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callPublicRequestSurveySection(ioState, publicRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Loading is hidden before the code is checked, so both the success and error
                    // branches leave it cleared.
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

    fun callPublicRequestSurveySubmit(ioState: Int, publicRequestId: Int, body: SurveyBody) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callPublicRequestSurveySubmit(ioState, publicRequestId, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // This flow treats submit success as final: it shows the dialog straight
                        // away with no status polling.
                        response.code() in ServiceResult.success -> {
                            mvpView?.hideLoading()
                            mvpView?.showDialogSuccess()
                        }
                        response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                },{
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }))
    }

    // ioState defaults to 1 when the caller omits it.
    fun callSurveySection(ioState: Int = 1, surveyId:Int) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callSurveySection(ioState, surveyId)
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

    // This method shows no loading of its own. Every end state, whether error, failure or final
    // status, still calls hideLoading.
    fun callSurveySubmit(ioState: Int, surveyId: Int, body: SurveyBody) {
        checkViewAttached()

        addDisposable(mDataManager.callSurveySubmit(ioState, body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when {
                        // Loading is not hidden here because callSurveyStatus hides it once
                        // polling reaches 200 or an error.
                        response.code() in ServiceResult.success -> callSurveyStatus(surveyId)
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

    // Polling here is keyed by classesId, sessionId and surveyId together. A repeat sends the same
    // three values.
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

}
