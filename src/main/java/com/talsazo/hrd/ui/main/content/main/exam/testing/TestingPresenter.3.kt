package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.ErrorUtils

import logging2.Logger
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

import okhttp3.Headers

import retrofit2.Response

@ConfigPersistent
class TestingPresenter @Inject constructor(private val mDataManager: DataManager) : BaseContract<TestingView>() {

    /**
     * Set only by a successful exam start response. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var examStart: ExamStart

    //RESPONSE
    private fun handleCallExamSlotDetailResponse(type: String, response: Response<ExamSlot>) {
        // Codes in neither range fall through with no view update.
        when (response.code()) {
            in ServiceResult.success -> {

                val headers: Headers = response.headers()
                // Headers go to Helper before the view is updated.
                Helper.getSessionId(headers, mDataManager)

                mvpView?.setBottomMaterial(response.body()!!, type)
            }
            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun handleCallExamSlotDetailError(e: Throwable) {
        mvpView?.showError(e)
    }

    // Keeps the started exam, then loads the section it points to
    private fun handleCallExamStartResponse(examId: Int, response: Response<ExamStart>): SingleSource<Response<Section>> {
        when (response.code()) {
            in ServiceResult.success -> {
                examStart = response.body()!!
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
                // Disposes the subscriptions this presenter holds after the failure is shown.
                clearDisposable()
            }
        }
        // The section id comes from examStart, so this request depends on the value stored above.
        // It is subscribed on the io scheduler.
        return mDataManager.callExamSectionDetail(examId, examStart.section)
                .subscribeOn(Schedulers.io())
    }

    private fun handleCallExamStartSection(response: Response<Section>) {
        // Loading is hidden before the code check, so it closes for every response code.
        mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallExamStartError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun handleCallExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
                Logger.d("callExamSectionDetail ----> ${response.body().toString()}")
            }
            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun handleCallExamSectionDetailError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    /**
     * Answer-detail handlers close the loading indicator, while section-detail handlers close the
     * progress dialog. Each response handler and its error handler close the same one.
     */
    private fun handleCallExamSectionAnswerDetailResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallExamSectionAnswerDetailError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun handleCallExamSubmitResponse(examId: Int, nextSectionId: Int, type: Int, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
                // The progress dialog stays open on success because callExamCheck continues the
                // flow. Only the error paths hide it here.
                callExamCheck(examId, nextSectionId, type)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallExamSubmitError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun handleCallExamFinishResponse(response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
                // The dialog is hidden before the success dialog is shown.
                mvpView?.hideDialogProgress()
                mvpView?.showDialogSuccess()
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallExamFinishError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }


    ///////////// LEARNING PATH

    private fun handleCallLearningPathCourseExamCheckResponse(learningPathId: Int, learningPathSectionId: Int, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.hideDialogProgress()
                // On success the view gets a fresh empty map, so no results come through this
                // path.
                val results = HashMap<String, ArrayList<String>>()
                mvpView?.setSectionSkip(learningPathId, learningPathSectionId, results)
            }
            // A when takes the first branch that matches, so 423 is handled here even if the error
            // range also contains it. Only this code carries skip results, parsed from the error
            // body.
            423 -> {
                mvpView?.hideDialogProgress()
                mvpView?.setSectionSkip(learningPathId, learningPathSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallLearningPathCourseExamCheckError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun handleCallLearningPathCourseExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun handleCallLearningPathCourseExamSectionDetailError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }

    private fun handleCallLearningPathCourseExamSectionAnswerDetailResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallLearningPathCourseExamSectionAnswerDetailError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    private fun handleCallLearningPathCourseExamFinishResponse(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
                // The progress dialog is left open on success, as the status call follows. Only
                // the error branch hides it.
                callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    private fun handleCallLearningPathCourseExamFinishError(e: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(e)
    }
}
