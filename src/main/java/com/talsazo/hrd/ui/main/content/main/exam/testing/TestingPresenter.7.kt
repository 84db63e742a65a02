package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Presenter for the exam-taking screen. Each call reports back to the attached view: a success
 * code leads to a view update, an error code to showRequestNotSuccess, and a thrown error to
 * showError. A code in neither ServiceResult range produces no view call.
 */
@ConfigPersistent
class TestingPresenter
@Inject constructor(private val mDataManager: DataManager) : BaseContract<TestingView>() {

    /* SERVICES */
    fun callClassesExamStart(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        // The learning-path schedule endpoint is used only when isFromSchedule is set and both
        // learning path ids are non-zero. A zero id falls back to the plain classes endpoint, even
        // for a scheduled exam.
        val single = if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamStart(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamStart(classesId, slotId, examId)
        }

        // Start and status form one chain, so the view receives only the status response, never
        // the start response itself.
        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { resp->
                when {
                    /* once the exam is started, its status is requested */
                    resp.code() in ServiceResult.success -> {
                        if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                            mDataManager.callLearningPathScheduleSectionClassesExamStatus(learningPathId, learningPathSectionId, classesId, slotId, examId)
                        } else {
                            mDataManager.callClassesExamStatus(classesId, slotId, examId)
                        }
                    }
                    else -> {
                        // A failed start never requests the status. The chain carries on with
                        // whatever errorEnhanceSingleFrom builds from the start response.
                        errorEnhanceSingleFrom(resp)
                    }
                }
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        // On every success the response headers go to Helper.getSessionId before
                        // the view is updated. The same order is kept in each handler below.
                        Helper.getSessionId(response.headers(), mDataManager)
                        mvpView?.setStatusResult(response.body())
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.showError(error)
            })
        // Every subscription is handed to addDisposable so it is tracked together with the others
        // held by this presenter.
        addDisposable(disposable)
    }

    fun callClassesExamSectionDetail(classesId: Int, slotId: Int, examId: Int, sectionId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamSectionDetail(learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId)
        } else {
            mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, sectionId)
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        // The Location header is read from the raw response and may be null when
                        // the server sends none.
                        mvpView?.setDialogProgress(response.body(), response.raw().header("Location"))
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    // There is no schedule branch here, so the classes answer-detail endpoint is used whatever the
    // exam was opened from.
    fun callClassesExamSectionAnswerDetail(classesId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager
            .callClassesExamSectionAnswerDetail(classesId, slotId, examId, examSectionId, examAnswerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        val body = response.body()
                        // A success with an empty body leaves the view untouched, and the loading
                        // shown above is not cleared here.
                        if(body != null) mvpView?.setAnswerDetail(body)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callClassesExamSectionSubmit(classesId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        // The CSRF token is read from the data manager when the request is built. A token that
        // changes later is not applied to this request.
        val single: Single<Response<ResponseBody>> = if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamSectionSubmit(mDataManager.getCSRFToken(), learningPathId, learningPathSectionId, classesId, slotId, examId, sectionId, examSubmit)
        } else {
            mDataManager.callClassesExamSectionSubmit(mDataManager.getCSRFToken(), classesId, slotId, examId, sectionId, examSubmit)
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        // The server only receives the submit request. The values nextSectionId
                        // and type are kept in this method and passed on to the check call.
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)
                        /* a submitted section is checked before moving to the next one */
                        callClassesExamCheck(classesId, slotId, examId, nextSectionId, type, isFromSchedule, learningPathId, learningPathSectionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callClassesExamFinish(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamFinish(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamFinish(classesId, slotId, examId)
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        // A finished exam is followed by a status request, so the view's final
                        // state comes from setStatusResult rather than from the finish response.
                        callClassesExamStatus(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    // This method shows no progress of its own. When reached from callClassesExamFinish, the
    // dialog progress shown there is still up.
    fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        checkViewAttached()

        val single = if(isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamStatus(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamStatus(classesId, slotId, examId)
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        mvpView?.setStatusResult(response.body())
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        // The same routing rule as the other scheduled calls applies: both learning path ids must
        // be non-zero.
        val single = if(isFromSchedule && learningPathId != 0 && learningPathSectionId!= 0) {
            mDataManager.callLearningPathScheduleSectionClassesExamCheck(learningPathId, learningPathSectionId, classesId, slotId, examId)
        } else {
            mDataManager.callClassesExamCheck(classesId, slotId, examId)
        }

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        // The values type and nextSectionId come from the caller unchanged, so the
                        // view can decide where to go after the check.
                        mvpView?.setExamCheck(response.body(), type, nextSectionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    // The parameters examSlotId and slotId are separate arguments to the data manager; they are
    // not interchangeable.
    fun callClassesExamSlotDetail(classesId: Int, examSlotId: Int, examId: Int, slotId: Int, materialType: String) {
        checkViewAttached()

        val disposable = mDataManager
            .callClassesExamDetailSlotDetail(classesId, examSlotId, examId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)
                        // An empty body is passed as null, so setBottomMaterial must accept a
                        // missing slot.
                        mvpView?.setBottomMaterial(response.body() as ExamSlot?, materialType)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {  error ->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callAttachmentSlotDetail(examId: Int, slotId: Int, materialType: String) {
        checkViewAttached()

        val disposable = mDataManager.callExamSlotDetail(examId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)
                        // This has the same contract as callClassesExamSlotDetail, but it uses
                        // only examId and slotId, with no classes id.
                        mvpView?.setBottomMaterial(response.body() as ExamSlot?, materialType)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {  error ->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /* COURSE SECTION */
    fun callCourseSectionExamFinish(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = mDataManager.callCourseSectionExamFinish(courseId, courseSectionId, slotId, examId)

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        // Unlike callClassesExamFinish, no status request follows here. The view
                        // is dismissed with 0 directly.
                        mvpView?.setDismiss(0)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callCourseSectionExamSectionAnswerDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, examSectionId: Int, examAnswerId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager
            .callCourseSectionExamSectionAnswerDetail(courseId, courseSectionId, slotId, examId, examSectionId, examAnswerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        val body = response.body()
                        if(body != null) mvpView?.setAnswerDetail(body)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callCourseSectionExamSectionSubmit(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        // The CSRF token is read at call time, just as in the classes submit.
        val single = mDataManager.callCourseSectionExamSectionSubmit(mDataManager.getCSRFToken(), courseId, courseSectionId, slotId, examId, sectionId, examSubmit)

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)
                        /* a submitted section is checked before moving to the next one */
                        callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId, nextSectionId, type)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callCourseSectionExamCheck(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = mDataManager.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId)

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        mvpView?.setExamCheck(response.body(), type, nextSectionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    fun callCourseSectionExamSectionDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = mDataManager.callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionId)

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        Helper.getSessionId(response.headers(), mDataManager)
                        // The Location header may be null, as in the classes section detail.
                        mvpView?.setDialogProgress(response.body(), response.raw().header("Location"))
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    // These handlers take the presenter explicitly because, in a companion object, they have no
    // instance of their own.
    companion object {
        /* response and error handlers of callOnboardSectionExamSlotDetail */
        private fun callOnboardSectionExamSlotDetailResponse(presenter: TestingPresenter, materialType: String, response: Response<*>) {
            when(response.code()) {
                in ServiceResult.success -> {
                    val headers = response.headers()
                    Helper.getSessionId(headers, presenter.mDataManager)
                    // The body must be non-null here. A null body throws at the !! before the view
                    // is reached.
                    presenter.mvpView?.setBottomMaterial(response.body()!! as ExamSlot, materialType)
                }
                in ServiceResult.error -> {
                    presenter.mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }

        /**
         * Errors go straight to the view, with no check of the response code.
         */
        private fun callOnboardSectionExamSlotDetailError(presenter: TestingPresenter, e: Throwable) {
            presenter.mvpView?.showError(e)
        }
    }
}
