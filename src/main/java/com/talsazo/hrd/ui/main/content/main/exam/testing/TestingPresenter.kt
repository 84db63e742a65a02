package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import retrofit2.Response
import java.util.concurrent.TimeUnit

@ConfigPersistent
class TestingPresenter(
        private val mDataManager: DataManager
) : BaseContract<TestingView>() {


    /**
     * Assigned only in `callClassesExamStart` from a successful start response. Its `section`
     * picks the first section to load, and it is read in the same `flatMap` right after being set.
     */
    private lateinit var examStart: ExamStart

    /**
     * Nothing is loaded on attach. Each screen action starts its own request.
     */
    override fun attachView(mvpView: TestingView) {
        super.attachView(mvpView)

    }

    fun callAttachmentSlotDetail(classesId: Int, slotId: Int, materialName: String) {
        // The subscription is added to `mCompositeDisposable`, so clearing it drops any callback
        // still pending for the view.
        mCompositeDisposable.add(mDataManager.callAttachmentSlotDetail(classesId, slotId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> {
                            // The response headers are handed to `Helper.getSessionId` together
                            // with the data manager before the view receives the body.
                            Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setAttachmentMaterial(response.body()!!, materialName)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.showError(e)
                }))
    }


    fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        mCompositeDisposable.add(mDataManager.callClassesExamCheck(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    // `hideDialogProgress` runs before the code is inspected, so the dialog closes
                    // whichever branch is taken.
                    when(response.code()){
                        in ServiceResult.success -> {
                            // An empty map tells the view that no sections were skipped.
                            val list = HashMap<String, ArrayList<String>>()
                            mvpView?.setSectionSkip(nextSectionId, type, list)
                        }
                        // The `when` takes the first matching branch, so 423 must stay above the
                        // `ServiceResult.error` range if that range contains it. Its parsed error
                        // body is passed on as the skip map, and `results` must be present.
                        423 -> {
                            // 423 carries the sections that were skipped in its error body
                            mvpView?.setSectionSkip(nextSectionId, type, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * On success this goes straight into status polling without hiding the progress dialog. The
     * status call hides it when a final answer arrives.
     */
    private fun callClassesExamFinish(classesId: Int, sessionId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        mCompositeDisposable.add(mDataManager.callClassesExamFinish(classesId, sessionId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> callClassesExamStatus(classesId, sessionId, examId, isFromSchedule, learningPathId, learningPathSectionId)
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    fun callClassesExamSectionAnswerDetail(classesId: Int, sessionId: Int, examId: Int, sectionId: Int) {
        mCompositeDisposable.add(mDataManager.callClassesExamSectionAnswerDetail(classesId, sessionId, examId, sectionId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // Codes outside both the success and error ranges reach no branch, and the
                    // view only gets `hideLoading`.
                    when(response.code()){
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    fun callClassesExamSectionDetail(classesId: Int, slotId: Int, examId: Int, sectionId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mCompositeDisposable.add(mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, sectionId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when(response.code()){
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    fun callClassesExamSectionSubmit(classesId: Int, sessionId: Int, examId: Int, sectionId: Int, allAnswer: ArrayList<AllAnswer>, nextSectionId: Int, type: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mCompositeDisposable.add(mDataManager.callClassesExamSectionSubmit(classesId, sessionId, examId, sectionId, allAnswer)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> callClassesExamCheck(classesId, sessionId, examId, nextSectionId, type, isFromSchedule, learningPathId, learningPathSectionId)
                        in ServiceResult.error -> {
                            mvpView?.showDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    } },{e ->
                    mvpView?.showDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Chains the start call and the first section detail into one subscription. The view only
     * receives the section, and `hideLoading` runs once, after the second call.
     */
    fun callClassesExamStart(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mCompositeDisposable.add(mDataManager.callClassesExamStart(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    when(response.code()){
                        in ServiceResult.success -> examStart = response.body()!!
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                    // the first section is loaded from the learning path schedule when opened from it
                    val single: Single<Response<Section>> = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                        mDataManager.callLearningPathScheduleSectionClassesExamSectionDetail(learningPathId, learningPathSectionId, classesId, slotId, examId, examStart.section)
                    } else {
                        mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, examStart.section)
                    }
                    // Keeps the chained section request on the io scheduler, so both network calls
                    // run before `observeOn` switches to the main thread.
                    single.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when(response.code()){
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        mCompositeDisposable.add(mDataManager.callClassesExamStatus(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        // 202: result not ready yet, poll again after a delay
                        202 -> {
                            // A 202 means the status is not final yet. The call is repeated after
                            // 2500 ms and keeps repeating while the server answers 202, so the
                            // progress dialog stays up until another code arrives.
                            val startDelay = Observable.timer(2500, TimeUnit.MILLISECONDS)
                            startDelay.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map { callClassesExamStatus(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId) }
                                    .subscribe()
                        }
                        // Only an exact 200 ends the polling with the success dialog.
                        200 -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showDialogSuccess()
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    fun callClassesExamSlotDetail(classesId: Int, slotId: Int, materialName: String) {
        mCompositeDisposable.add(mDataManager.callBottomMaterial(classesId, slotId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> {
                            // The headers are handed to `Helper.getSessionId` before the bottom
                            // material reaches the view, the same order as for attachment
                            // material.
                            Helper.getSessionId(response.headers(), mDataManager)
                            mvpView?.setBottomMaterial(response.body()!!, materialName)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.showError(e)
                }))
    }

}
