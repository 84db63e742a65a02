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
import io.reactivex.Observable
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Response

@ConfigPersistent
class TestingPresenter @Inject constructor(
        private val mDataManager: DataManager
) : BaseContract<TestingView>() {

    /**
     * Holds the most recent successful start response. Its section value picks which section the
     * following detail request loads, so it is read right after the start response is handled.
     */
    private lateinit var examStart: ExamStart

    // Response and error handlers for the exam start, status, submit, check,
    // finish, section and slot requests.
    companion object {

        /**
         * Loading is hidden for every response. A code outside both ranges only hides it.
         */
        private fun learningPathExamStartHandle(presenter: TestingPresenter, response: Response<*>) {
            presenter.mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                presenter.mvpView?.setSection(response.body() as Section)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun learningPathExamStartError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showError(throwable)
        }

        private fun learningPathExamStartSource(
                presenter: TestingPresenter,
                learningPathType: Int,
                learningPathId: Int,
                learningPathSectionId: Int,
                slotId: Int,
                examId: Int,
                response: Response<*>): SingleSource<*> {
            // On a failed start the failure is shown and the presenter's subscriptions are
            // cleared. The detail request below is still built from examStart.
            if (response.code() in ServiceResult.success) {
                presenter.examStart = response.body() as ExamStart
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
                presenter.clearDisposable()
            }

            // Type 0 asks for the section detail. Every other type asks for the schedule section
            // detail. Both use the section taken from examStart.
            return (if (learningPathType == 0)
                presenter.mDataManager.callLearningPathSectionExamSectionDetail(
                        learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId,
                        presenter.examStart.section
                )
            else
                presenter.mDataManager.callLearningPathScheduleSectionExamSectionDetail(
                        learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId,
                        presenter.examStart.section
                        )).subscribeOn(Schedulers.io())
        }

        /**
         * Pass-through: invokes the function with r and returns the source it builds.
         */
        private fun learningPathExamStartApply(function: (t: Any?) -> SingleSource<*>, r: Any?): SingleSource<*> {
            return function.invoke(r)
        }

        /**
         * Pass-through: invokes the function with r. The other Next and ErrorNext helpers below do
         * the same.
         */
        private fun learningPathExamStartNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamStartErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamCheckResponse(presenter: TestingPresenter, nextSectionId: Int, type: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                presenter.mvpView?.hideDialogProgress()
                // On success the view gets an empty map, meaning no popup entries to show.
                val map = hashMapOf<String, ArrayList<String>>()
                presenter.mvpView?.setSectionSkip(nextSectionId, type, map)
            } else if (response.code() == 423) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.setSectionSkip(nextSectionId, type, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        /**
         * Like every Next helper, this only forwards r to the given function.
         */
        private fun onboardCourseExamCheckNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamCheckError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamCheckErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamFinishResponse(presenter: TestingPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                // The progress dialog stays open here. The status request hides it once it reaches
                // a final code.
                presenter.callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun onboardCourseExamFinishNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamFinishError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamFinishErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamSubmitResponse(presenter: TestingPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, sectionId: Int, type: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                // Success chains straight into the check request without hiding the progress
                // dialog. The check handler hides it.
                presenter.callLearningPathExamCheck(learningPathId, learningPathSectionId, learningPathType, slotId, examId, sectionId, type)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun learningPathExamSubmitNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamSubmitError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showError(throwable)
        }

        private fun learningPathExamSubmitErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamStatusResponse(presenter: TestingPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, response: Response<*>) {
            // Polls the status. A 202 schedules the same request again after 2500 ms, with no
            // retry limit, and the progress dialog stays up. Only a 200 or a code in the error
            // range hides it. Any other code leaves the dialog showing and stops polling.
            when (response.code()) {
                (202) -> run {
                    // Still being processed: ask again after a short delay
                    Observable.timer(2500L, TimeUnit.MILLISECONDS)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map { presenter.callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId) }
                            .subscribe()
                }
                (200) -> run {
                    presenter.mvpView?.hideDialogProgress()
                    presenter.mvpView?.showDialogSuccess()
                }
                in ServiceResult.error -> run {
                    presenter.mvpView?.hideDialogProgress()
                    presenter.mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }

        private fun learningPathExamStatusNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamStatusError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showError(throwable)
        }

        private fun learningPathExamStatusErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamSectionAnswerDetailResponse(presenter: TestingPresenter, response: Response<*>) {
            presenter.mvpView?.hideLoading()
            if (response.code() in ServiceResult.success) {
                presenter.mvpView?.setSection(response.body() as Section)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun onboardCourseExamSectionAnswerDetailNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamSectionAnswerDetailError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideLoading()
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamSectionAnswerDetailErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        /**
         * The section detail request is tracked by the progress dialog. The answer detail request
         * above is tracked by the loading indicator.
         */
        private fun onboardCourseExamSectionDetailResponse(presenter: TestingPresenter, response: Response<*>) {
            presenter.mvpView?.hideDialogProgress()
            if (response.code() in ServiceResult.success) {
                presenter.mvpView?.setSection(response.body() as Section)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun onboardCourseExamSectionDetailNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamSectionDetailError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.hideDialogProgress()
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamSectionDetailErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamSlotDetailResponse(presenter: TestingPresenter, slotType: String, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                // The response headers go to Helper.getSessionId before the slot is handed to the
                // view with its slotType.
                Helper.getSessionId(response.headers(), presenter.mDataManager)
                presenter.mvpView?.setBottomMaterial(response.body() as ExamSlot, slotType)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun onboardCourseExamSlotDetailNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        /**
         * The slot handlers never show or hide a progress indicator, so a failure here only
         * reports the error.
         */
        private fun onboardCourseExamSlotDetailError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamSlotDetailErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamStartSource(
                presenter: TestingPresenter,
                onboardId: Int,
                onboardSectionId: Int,
                courseId: Int,
                courseSectionId: Int,
                slotId: Int,
                examId: Int,
                response: Response<*>): SingleSource<*> {
            // Same order as the learning path start: store examStart on success, or report the
            // failure and clear subscriptions, then request the section detail for
            // examStart.section.
            if (response.code() in ServiceResult.success) {
                presenter.examStart = response.body() as ExamStart
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
                presenter.clearDisposable()
            }

            return presenter.mDataManager.callOnboardSectionCourseSectionExamSectionDetail(
                    onboardId,
                    onboardSectionId,
                    courseId,
                    courseSectionId,
                    slotId,
                    examId,
                    presenter.examStart.section
            ).subscribeOn(Schedulers.io())
        }

        private fun onboardCourseExamStartApply(function: (t: Any?) -> SingleSource<*>, r: Any?): SingleSource<*> {
            return function.invoke(r)
        }
    }
}
