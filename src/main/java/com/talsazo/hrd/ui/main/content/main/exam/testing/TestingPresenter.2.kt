package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.Answer
import com.talsazo.hrd.data.model.request.UserAnswer
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Finish
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.ErrorUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.ResponseBody

import retrofit2.Response

/**
 * Presenter for the exam screen. Each action has two request families: a slot-based exam flow and
 * a course-section flow, chosen by type == 1 or a non-zero courseSectionId.
 */
@ConfigPersistent
class TestingPresenter @Inject constructor(private val mDataManager: DataManager) : BaseContract<TestingView>() {

    /**
     * Set from the start response in either start flow; its section number picks which section
     * detail the chained request loads.
     */
    private lateinit var examStart: ExamStart

    override fun attachView(mvpView: TestingView) {
        super.attachView(mvpView)
    }

    override fun detachView() {
        super.detachView()
    }

    fun callExamStart(type: Int, courseId: Int, slotId: Int) {

        // type 1 routes to the course-section endpoints, where slotId is sent as the section id;
        // any other value uses the slot-based exam endpoints.
        if(type == 1){
            callCourseSectionExamStart(courseId, slotId)
            return
        }

        // Placed after the type dispatch because the delegated method runs its own attach check.
        checkViewAttached()

        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callExamStart(slotId)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        with(response as Response<ExamStart>) {
                            examStart = body()!!
                        }
                    } else if (code in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }

                    // The section to load comes from the start response just stored, so both
                    // requests run as one chain with a single subscriber.
                    mDataManager.callExamSectionDetail(slotId, 1, 100, examStart.section)
                            .subscribeOn(Schedulers.io())
                }
                .subscribe(::onExamStartSectionResponse, ::onExamStartError))
    }

    private fun onExamStartSectionResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onExamStartError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    private fun callCourseSectionExamStart(courseId: Int, sectionId: Int){
        checkViewAttached()

        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamStart(courseId, sectionId)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        with(response as Response<ExamStart>) {
                            examStart = body()!!
                        }
                    } else if (code in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }

                    mDataManager.callCourseSectionExamSectionDetail(courseId, sectionId, 1, 100, examStart.section)
                            .subscribeOn(Schedulers.io())
                }
                .subscribe(::onCourseSectionExamStartSectionResponse, ::onCourseSectionExamStartError))
    }

    private fun onCourseSectionExamStartSectionResponse(response: Response<Section>){
        mvpView?.hideLoading()
        val code = response.code()
        if(code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if(code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onCourseSectionExamStartError(throwable: Throwable){
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    fun callExamSectionDetail(type: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionNo: Int) {

        // type 1 hands off to the course-section variant; examId is only used there.
        if (type == 1){
            callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionNo)
            return
        }

        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callExamSectionDetail(slotId, 1, 100, sectionNo)
                .subscribeOn(Schedulers.io())
                .subscribe(::onExamSectionDetailResponse, ::onExamSectionDetailError))
    }

    private fun onExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideDialogProgress()
        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onExamSectionDetailError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    fun callCourseSectionExamSectionDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionId)
                .subscribeOn(Schedulers.io())
                .subscribe(::onCourseSectionExamSectionDetailResponse, ::onCourseSectionExamSectionDetailError))
    }

    private fun onCourseSectionExamSectionDetailResponse(response: Response<Section>){
        mvpView?.hideDialogProgress()
        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onCourseSectionExamSectionDetailError(throwable: Throwable){
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * Runs without a progress dialog; title goes to the view unchanged along with the slot body.
     */
    fun callCourseSectionExamSlotDetail(courseId: Int, courseSectionId: Int, slotId: Int, title: String) {
        checkViewAttached()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamSlotDetail(courseId, courseSectionId, slotId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> onCourseSectionExamSlotDetailResponse(title, response) }, ::onCourseSectionExamSlotDetailError))
    }

    private fun onCourseSectionExamSlotDetailResponse(title: String, response: Response<ExamSlot>) {
        val code = response.code()
        if (code in ServiceResult.success) {
            // Keeps the session id sent back in the response headers
            Helper.getSessionId(response.headers(), mDataManager)
            mvpView?.setBottomMaterial(response.body()!!, title)
        } else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onCourseSectionExamSlotDetailError(throwable: Throwable) {
        mvpView?.showError(throwable)
    }

    fun callExamSectionSubmit(courseId: Int, sectionId: Int, slotId: Int, sessionId: String, sectionNo: Int, nextSectionNo: Int, type: Int, userAnswers : ArrayList<UserAnswer>) {

        // type 1 hands off to the course-section submit, which chains its check only after a
        // successful submit.
        if(type == 1){
            callCourseSectionExamSectionSubmit(courseId, sectionId, slotId, sessionId, sectionNo, nextSectionNo, type, userAnswers)
            return
        }

        checkViewAttached()
        mvpView?.showDialogProgress()

        val answer = Answer(sessionId, userAnswers)

        mCompositeDisposable?.add(mDataManager.callExamSectionSubmit(slotId, answer, nextSectionNo)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    val code = response.code()
                    if (code in ServiceResult.error) {
                        mvpView?.showDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }

                    // The check request follows the submit in one chain; its result decides what
                    // the view shows before moving on to nextSectionNo.
                    mDataManager.callExamCheck(slotId, 1 , sectionNo, nextSectionNo)
                            .subscribeOn(Schedulers.io())
                }
                .subscribe({ response -> onExamCheckResponse(sectionId, nextSectionNo, response) }, ::onExamCheckError))
    }

    /**
     * On success the progress dialog stays up, because the check request that follows hides it in
     * every branch.
     */
    private fun onCourseSectionExamSectionSubmitResponse(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionNo: Int, nextSectionNo: Int, type: Int, response: Response<ResponseBody>){
        val code = response.code()

        if (code in ServiceResult.success) {
            callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId, nextSectionNo, type)
        }else if(code in ServiceResult.error){
            mvpView?.hideDialogProgress()
            mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun onCourseSectionExamSectionSubmitError(throwable: Throwable){
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    private fun callCourseSectionExamSectionSubmit(courseId: Int, courseSectionId: Int, slotId: Int, sessionId: String, sectionNo: Int, nextSectionNo: Int, type: Int, userAnswers : ArrayList<UserAnswer>){
        checkViewAttached()
        mvpView?.showDialogProgress()

        val answer = Answer(sessionId, userAnswers)

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamSectionSubmit(courseId, courseSectionId, slotId, answer, nextSectionNo)
                .subscribeOn(Schedulers.io())
                .subscribe({response -> onCourseSectionExamSectionSubmitResponse(courseId, courseSectionId, slotId, sessionId.toInt(), sectionNo, nextSectionNo, type, response)}, ::onCourseSectionExamSectionSubmitError))
    }

    /**
     * A success code means there is nothing to show, so an empty map is passed. Code 423 carries
     * popup results in its body, which are parsed and passed on instead.
     */
    private fun onExamCheckResponse(sectionId: Int, nextSectionNo: Int, response: Response<ResponseBody>) {
        val code = response.code()

        if (code in ServiceResult.success) {
            mvpView?.hideDialogProgress()
            val results: java.util.HashMap<String, ArrayList<String>> = java.util.HashMap()
            mvpView?.setSectionSkip(sectionId, nextSectionNo, results)
        } else if (code == 423) {
            mvpView?.hideDialogProgress()
            mvpView?.setSectionSkip(sectionId, nextSectionNo, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
        } else if (code in ServiceResult.error) {
            mvpView?.hideDialogProgress()
            mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun onExamCheckError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * Does not show the progress dialog itself. It relies on the dialog opened by the submit, and
     * every response branch hides it.
     */
    fun callCourseSectionExamCheck(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        checkViewAttached()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId, nextSectionId)
                .subscribeOn(Schedulers.io())
                .subscribe({ response -> onCourseSectionExamCheckResponse(courseSectionId, nextSectionId, response) }, ::onCourseSectionExamCheckError))
    }

    /**
     * Same branching as the slot-based check: success gives an empty map, and 423 gives the parsed
     * popup results.
     */
    private fun onCourseSectionExamCheckResponse(courseSectionId: Int, nextSectionId: Int, response: Response<ResponseBody>) {
        val code = response.code()

        if(code in ServiceResult.success){
            mvpView?.hideDialogProgress()
            val results : HashMap<String, ArrayList<String>> = HashMap()
            mvpView?.setSectionSkip(courseSectionId, nextSectionId, results)
        }else if (code == 423) {
            mvpView?.hideDialogProgress()
            mvpView?.setSectionSkip(courseSectionId, nextSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
        } else if(code in ServiceResult.error) {
            mvpView?.hideDialogProgress()
            mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun onCourseSectionExamCheckError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * Uses the inline loading indicator rather than the progress dialog, so it is closed with
     * hideLoading.
     */
    fun callExamSectionAnswerDetail(slotId: Int, sectionNo: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        mCompositeDisposable?.add(mDataManager.callExamSectionDetail(slotId, 1, 100, sectionNo)
                .subscribeOn(Schedulers.io())
                .subscribe(::onExamSectionAnswerDetailResponse, ::onExamSectionAnswerDetailError))
    }

    private fun onExamSectionAnswerDetailResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onExamSectionAnswerDetailError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    fun callExamFinish(courseSectionId: Int, slotId: Int, examId: Int) {

        // A non-zero courseSectionId selects the course-section finish, which polls a status
        // endpoint before reporting success. Zero uses the slot-based finish.
        if(courseSectionId != 0){
            callCourseSectionExamFinish(courseSectionId, slotId, examId)
            return
        }

        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callExamFinish(slotId, examId)
                .subscribeOn(Schedulers.io())
                .subscribe(::onExamFinishResponse, ::onExamFinishError))
    }

    /**
     * The slot-based finish shows the success dialog straight from the finish response, without
     * status polling.
     */
    private fun onExamFinishResponse(response: Response<Finish>) {
        mvpView?.hideDialogProgress()
        val code = response.code()
        if (code in ServiceResult.success) {
            mvpView?.showDialogSuccess()
        } else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onExamFinishError(throwable: Throwable) {
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    fun callCourseSectionExamSectionAnswerDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int) {
        checkViewAttached()
        mvpView?.showLoading()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionId)
                .subscribeOn(Schedulers.io())
                .subscribe(::callCourseSectionExamSectionAnswerDetailResponse, ::onCourseSectionExamSectionAnswerDetailResponse))
    }

    private fun callCourseSectionExamSectionAnswerDetailResponse(response: Response<Section>){
        mvpView?.hideLoading()

        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    private fun onCourseSectionExamSectionAnswerDetailResponse(throwable: Throwable){
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    private fun callCourseSectionExamFinish(courseId: Int, sectionId: Int, examId: Int){
        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamFinish(courseId, sectionId, examId)
                .subscribeOn(Schedulers.io())
                .subscribe({response -> onCourseSectionExamFinishResponse(courseId, sectionId, sectionId, examId, response)}, ::onCourseSectionExamFinishError))
    }

    /**
     * On success the progress dialog is left open, because the status poll that follows closes it.
     */
    private fun onCourseSectionExamFinishResponse(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<ResponseBody>){
        val code = response.code()
        if (code in ServiceResult.success){
            callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
        }else if (code in ServiceResult.error){
            mvpView?.hideDialogProgress()
            mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun onCourseSectionExamFinishError(throwable: Throwable){
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

    /**
     * Shows the progress dialog again on each poll; showing it while it is already visible repeats
     * on every 202 cycle.
     */
    fun callCourseSectionExamStatus(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .subscribe({response -> onCourseSectionExamStatusResponse(courseId, courseSectionId, slotId, examId, response)}, ::onCourseSectionExamStatusError))
    }

    /**
     * Only 200 counts as finished. Other success codes are not handled here, and 202 schedules
     * another poll 2500 ms later. For example, three 202 replies in a row mean about 7.5 s of
     * polling before a 200 can end it.
     */
    private fun onCourseSectionExamStatusResponse(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<ResponseBody>){
        val code = response.code()
        // 202 is tested before the success and error ranges, so it always leads to another poll
        // and never to the success dialog.
        if (code == 202) {
            // Still processing: poll the status again after a short delay
            Observable.timer(2500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map  { callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId) }
                    .subscribe()
        } else if (code == 200) {
            mvpView?.hideDialogProgress()
            mvpView?.showDialogSuccess()
        } else if (code in ServiceResult.error){
            mvpView?.hideDialogProgress()
            mvpView?.showRequestNotSuccess(response.code())
        }
    }

    private fun onCourseSectionExamStatusError(throwable: Throwable){
        mvpView?.hideDialogProgress()
        mvpView?.showError(throwable)
    }

}
