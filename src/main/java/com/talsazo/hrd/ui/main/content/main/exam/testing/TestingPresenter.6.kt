package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response

/**
 * Routes the results of the exam requests to the view by HTTP status code. When no view is
 * attached, mvpView is null and each result is dropped.
 */
@ConfigPersistent
class TestingPresenter @Inject constructor() :
    BaseContract<TestingView>() {
    private fun onCourseExamStartResponse(response: Response<Section>) {
        // Hidden before the status switch so the loading indicator clears for every code,
        // including codes no branch matches.
        mvpView?.hideLoading()
        when(response.code()){
            in ServiceResult.success -> {
                // body()!! throws if a success code arrives with no body.
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onCourseExamStartError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun onCourseExamStatusResponse(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        response: Response<Void>
    ) {
        // Codes other than 202, 200 and the error range match no branch, so the progress dialog
        // stays as it is.
        when(response.code()){
            // Result not ready yet: poll the status again after a delay
            202 -> {
                // Each 202 schedules exactly one more status call after 2.5 s, so polling repeats
                // until the server answers with another code. observeOn makes that call run on the
                // main thread.
                Observable
                    .timer(2500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { this.callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId) }.subscribe()
            }
            200 -> {
                mvpView?.hideDialogProgress()
                mvpView?.showDialogSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onCourseExamStatusError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun onCourseExamSubmitResponse(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int,
        response: Response<Void>
    ) {
        mvpView?.hideLoading()
        when(response.code()){
            in ServiceResult.success -> {
                // The progress dialog is not hidden on success; it stays up through the follow-up
                // check call.
                this.callOnboardCourseExamCheck(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, nextSectionId, type)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onCourseExamSubmitError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    /**
     * onboardId and onboardSectionId are only passed back to the view to say which section the
     * result belongs to.
     */
    private fun onExamCheckResponse(onboardId: Int, onboardSectionId: Int, response: Response<Any>) {
        when(response.code()){
            in ServiceResult.success -> {
                mvpView?.hideDialogProgress()
                // An empty map, unlike the 423 branch, hands the view no outstanding items.
                mvpView?.setSectionSkip(onboardId, onboardSectionId, HashMap())
            }

            // Locked: the error body lists what has to be done before moving on
            423 -> {
                // when takes the first match, so this branch must stay above the error range;
                // moved below it, a 423 covered by that range would get the generic error handling
                // instead.
                mvpView?.hideDialogProgress()
                mvpView?.let {
                    val checkPopupExamResponse = ErrorUtils.parseCheckPopupExamResponse(response)
                    // results!! throws if the 423 body carries no results list.
                    it.setSectionSkip(onboardId, onboardSectionId, checkPopupExamResponse.results!!)
                }
            }

            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamCheckError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun onExamFinishResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        response: Response<Void>
    ) {
        when(response.code()){
            in ServiceResult.success -> {
                // The dialog is left open here because a status poll follows.
                this.callOnboardExamStatus(onboardId, onboardSectionId, slotId, examId)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamFinishError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun onExamSectionAnswerDetailResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        when(response.code()){
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamSectionAnswerDetailError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun onExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideDialogProgress()
        when(response.code()){
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamSectionDetailError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun onExamStatusResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        response: Response<Void>
    ) {
        when(response.code()){
            // Result not ready yet: poll the status again after a delay
            202 -> {
                // Each 202 schedules one more status call after 2.5 s, so polling continues until
                // a code other than 202 arrives.
                Observable
                    .timer(2500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { this.callOnboardExamStatus(onboardId, onboardSectionId, slotId, examId) }.subscribe()
            }
            200 -> {
                mvpView?.showDialogProgress()
                mvpView?.showDialogSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.showDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamStatusError(e: Throwable) {
        mvpView?.showDialogProgress()
        mvpView?.showError(e)
    }

    private fun onExamSubmitResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int,
        response: Response<Void>
    ) {
        when(response.code()){
            in ServiceResult.success -> {
                // Success chains straight into the check call without touching the view.
                this.callOnboardExamCheck(onboardId, onboardSectionId, slotId, examId, nextSectionId, type)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onExamSubmitError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun onSectionExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        when(response.code()){
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun onSectionExamSectionDetailError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }
}
