/*
 * Runs the exam screen. Each public call sends one request, or a short chain of them, through
 * DataManager for one exam variant: classes, standalone, course section, learning path (section or
 * schedule, picked by learningPathType) or onboard. The work runs on the io scheduler, comes back
 * to the Android main thread, and the HTTP code is turned into TestingView calls. Flows move in a
 * fixed order: start then section detail, submit then check, finish then status. Several status
 * handlers ask again after 2500 ms while the server answers 202. The only state kept between calls
 * is examStart, which the start flows write and read to pick the section to load. Private handlers
 * and companion helpers hold the same per-code dispatch, and the short methods at the end only
 * forward to the view.
 */
package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.google.gson.Gson
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.Answer
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.request.UserAnswer
import com.talsazo.hrd.data.model.response.success.exam.Countdown
import com.talsazo.hrd.data.model.response.success.exam.ExamSlot
import com.talsazo.hrd.data.model.response.success.exam.ExamStart
import com.talsazo.hrd.data.model.response.success.exam.Finish
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.exam.Slot
import com.talsazo.hrd.data.model.response.success.exam.Status
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.helper.Helper
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import logging2.Logger
import okhttp3.Headers
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.HttpException
import retrofit2.Response

/**
 * DataManager is the only collaborator passed in. It supplies every request, the CSRF token for
 * submits, and the stored submission ids that the learning path submits reset. The view, the
 * disposable container and helpers such as checkViewAttached, addDisposable and clearDisposable
 * are reached through BaseContract.
 */
@ConfigPersistent
class TestingPresenter(
        private val mDataManager: DataManager
) : BaseContract<TestingView>() {
    /**
     * Holds the ExamStart from the latest successful start response, and its section field picks
     * the section to load next. Writers are callClassesExamStart, callExamStart,
     * callCourseSectionExamStart, handleCallExamStartResponse and the companion start sources.
     * Because it is lateinit, reading it before any of them has stored a value throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var examStart: ExamStart

    /**
     * Every view call in this class goes through mvpView?., so when no view is held each of those
     * calls does nothing, and a late response is dropped instead of failing.
     */
    override fun attachView(mvpView: TestingView) {
        super.attachView(mvpView)

    }

    /**
     * Loads the slot detail of a classes exam and shows it as attachment material under
     * materialName. No progress indicator is opened or closed here. A code that is in neither
     * ServiceResult range matches no branch and leaves the screen unchanged.
     */
    fun callAttachmentSlotDetail(classesId: Int, slotId: Int, materialName: String) {
        // checkAuth is composed onto the raw request before the scheduler calls, so it wraps the
        // request itself. The request then runs on io, and the when block runs on the main thread.
        mCompositeDisposable.add(mDataManager.callExamSlotDetail(classesId, slotId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> {
                            // The headers go to Helper.getSessionId before the view is touched, so
                            // this step still runs when mvpView is null.
                            Helper.getSessionId(response.headers(), mDataManager)
                            // body() is asserted non-null, so a success answer with an empty body
                            // throws a NullPointerException inside the consumer instead of
                            // reaching the view.
                            mvpView?.setAttachmentMaterial(response.body()!!, materialName)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.showError(e)
                }))
    }

    /**
     * Checks a classes exam after a section submit and tells the view which questions were
     * skipped. The request itself takes only classesId, slotId and examId. type and nextSectionId
     * are handed back to setSectionSkip unchanged, so the view knows where to go after the check.
     */
    fun callClassesExamCheck(classesId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        // The progress dialog is not opened here. callClassesExamSectionSubmit leaves its dialog
        // open when it chains into this method, and the lambdas below close it.
        mCompositeDisposable.add(mDataManager.callClassesExamCheck(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    // hideDialogProgress runs before the code is matched, so every answer,
                    // including a code that matches no branch, leaves the dialog closed.
                    when(response.code()){
                        in ServiceResult.success -> {
                            // A success means nothing was skipped, so an empty map is passed. For
                            // example, type 2 and nextSectionId 5 give setSectionSkip(2, 5, {}).
                            val list = HashMap<String, ArrayList<String>>()
                            mvpView?.setSectionSkip(type, nextSectionId, list)
                        }
                        // The when tests 423 after the success range but before the error range,
                        // so a 423 answer lands here unless ServiceResult.success itself covers
                        // 423. results!! throws if the parsed body has no results.
                        423 -> {
                            // 423 carries the sections that were skipped in its error body
                            mvpView?.setSectionSkip(type, nextSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    // Transport failures and other thrown errors skip the when entirely. The
                    // dialog is closed first, so the error is shown on a clear screen.
                    mvpView?.showError(e)
                }))
    }

    /**
     * Finishing takes two steps. A success here does not close the dialog but calls
     * callClassesExamStatus, passing sessionId in its slotId position, and that call keeps polling
     * until it gets 200 or an error. Only error codes and thrown errors close the dialog in this
     * method.
     */
    fun callClassesExamFinish(classesId: Int, sessionId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        mCompositeDisposable.add(mDataManager.callClassesExamFinish(classesId, sessionId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        in ServiceResult.success -> callClassesExamStatus(classesId, sessionId, examId, isFromSchedule, learningPathId, learningPathSectionId)
                        in ServiceResult.error -> {
                            // Only failing paths close the dialog here. On success the dialog
                            // stays open, and the status call closes it.
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Loads one section of a classes exam through the classes endpoint and passes it to
     * setSection. The schedule endpoint is used only by callClassesExamStart and
     * callClassesExamSectionSubmit, so moving between sections here always uses the classes path.
     */
    fun callClassesExamSectionDetail(classesId: Int, slotId: Int, examId: Int, sectionId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mCompositeDisposable.add(mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, sectionId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    // A code that is in neither range ends here with the dialog already hidden and
                    // nothing else shown.
                    when(response.code()){
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Starts a classes exam and, in the same chain, loads the section that the start answer names.
     * The subscriber therefore receives a Section, never the ExamStart, and examStart is updated
     * along the way.
     */
    fun callClassesExamStart(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        // flatMap swaps the start response for the section request. The when inside it runs on the
        // io thread, before observeOn, so the view calls in its error branch also run off the main
        // thread.
        mCompositeDisposable.add(mDataManager.callClassesExamStart(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    when(response.code()){
                        in ServiceResult.success -> examStart = response.body()!!
                        in ServiceResult.error -> {
                            // For an error code the view is told, the container is cleared, and
                            // Single.never stops the chain from ever emitting, so neither
                            // hideLoading nor setSection runs for this start. Any other code
                            // outside both ranges, in the next branch, becomes an HttpException
                            // and goes straight to the error lambda without loading a section.
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                            return@flatMap Single.never<Response<Section>>()
                        }
                        else -> return@flatMap Single.error<Response<Section>>(HttpException(response))
                    }
                    // the first section is loaded from the learning path schedule when opened from it
                    val single: Single<Response<Section>> = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                        // The schedule endpoint needs all three values. For example,
                        // isFromSchedule true with learningPathId 7 and learningPathSectionId 3
                        // uses the schedule endpoint, while the same call with
                        // learningPathSectionId 0 falls back to the classes endpoint. Both
                        // branches ask for examStart.section, which was just stored.
                        mDataManager.callLearningPathScheduleSectionClassesExamSectionDetail(learningPathId, learningPathSectionId, classesId, slotId, examId, examStart.section)
                    } else {
                        mDataManager.callClassesExamSectionDetail(classesId, slotId, examId, examStart.section)
                    }
                    // subscribeOn(io) on the inner Single keeps the second request off the main
                    // thread as well.
                    single.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // hideLoading runs before the code check, so loading ends for every section
                    // answer that arrives, whatever its code.
                    when(response.code()){
                        in ServiceResult.success -> mvpView?.setSection(response.body()!!)
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    } },{e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Polls the result of a classes exam. A 202 answer waits 2500 ms and calls this method again
     * with the same arguments, so three 202 answers followed by a 200 make four requests about 2.5
     * s apart, and only the last one closes the dialog and shows success.
     */
    fun callClassesExamStatus(classesId: Int, slotId: Int, examId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int){
        mCompositeDisposable.add(mDataManager.callClassesExamStatus(classesId, slotId, examId)
                .compose(RxTransformer.checkAuth())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when(response.code()){
                        // 202: result not ready yet, poll again after a delay
                        202 -> {
                            // Observable.timer emits a single value after 2500 ms. Because of the
                            // observeOn, the map, and with it the next request's setup, runs on
                            // the main thread.
                            val startDelay = Observable.timer(2500, TimeUnit.MILLISECONDS)
                            startDelay.subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .map { callClassesExamStatus(classesId, slotId, examId, isFromSchedule, learningPathId, learningPathSectionId) }
                                    .subscribe()
                        }
                        // 200 is matched by its exact value before the error range. Any other code
                        // that is in neither ServiceResult range matches no branch and leaves the
                        // dialog as it is.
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

    override fun detachView() {
        super.detachView()
    }

    /**
     * Starts a standalone exam and loads the section that the start answer names. type 1 sends the
     * call to callCourseSectionExamStart instead, with courseId, and with slotId as its section
     * id. That path then returns before this method shows its dialog, because that method opens
     * its own.
     */
    fun callExamStart(type: Int, courseId: Int, slotId: Int) {

        if(type == 1){
            callCourseSectionExamStart(courseId, slotId)
            return
        }

        checkViewAttached()

        mvpView?.showDialogProgress()

        // Start and section detail run as one chain. flatMap replaces the start answer with the
        // section request, so onExamStartSectionResponse only ever sees a Response<Section>.
        mCompositeDisposable?.add(mDataManager.callExamStart(slotId)
                .subscribeOn(Schedulers.io())
                .flatMap { response ->
                    val code = response.code()
                    // The cast only retypes the response for the with block, so body() can be read
                    // as ExamStart. body() is asserted non-null, so an empty success body throws
                    // inside flatMap and reaches onExamStartError.
                    if (code in ServiceResult.success) {
                        with(response as Response<ExamStart>) {
                            examStart = body()!!
                        }
                    } else if (code in ServiceResult.error) {
                        // An error code is reported and the container is cleared, but unlike
                        // callClassesExamStart the lambda does not return here. It goes on to
                        // build the section request below.
                        mvpView?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }

                    // examStart.section is read whatever the code was. After an error code it
                    // still holds the previous start. If no start was ever stored, the lateinit
                    // read throws, and flatMap passes that throwable to onExamStartError.
                    mDataManager.callExamSectionDetail(slotId, examStart.section)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onExamStartSectionResponse, ::onExamStartError))
    }

    /**
     * Final step of callExamStart. Loading ends first, then the section goes to setSection, or an
     * error code goes to showRequestNotSuccess. Other codes only end the loading state.
     */
    private fun onExamStartSectionResponse(response: Response<Section>) {
        mvpView?.hideLoading()
        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    /**
     * Receives thrown network errors and also any exception raised inside callExamStart's flatMap,
     * such as a failed body assert or an unset examStart.
     */
    private fun onExamStartError(throwable: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    /**
     * Course-section form of callExamStart. Both requests get the same courseId, sectionId and the
     * fixed values 1 and 100, and the section to load comes from the stored examStart.
     */
    private fun callCourseSectionExamStart(courseId: Int, sectionId: Int){
        checkViewAttached()

        mvpView?.showDialogProgress()

        // As in callExamStart, the start answer is consumed in flatMap. An error code is reported
        // and the container is cleared, but the chain still goes on to the section request.
        mCompositeDisposable?.add(mDataManager.callCourseSectionExamStart(courseId, sectionId, 1, 100)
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

                    // Reads examStart.section, so it depends on the assignment above, or on an
                    // earlier start, having stored a value. Otherwise the lateinit read throws
                    // into onCourseSectionExamStartError.
                    mDataManager.callCourseSectionExamSectionDetail(courseId, sectionId, 1, 100, examStart.section)
                            .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCourseSectionExamStartSectionResponse, ::onCourseSectionExamStartError))
    }

    /**
     * Loading ends before the code check. Success shows the section, an error code is reported,
     * and any other code changes nothing more.
     */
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

    /**
     * Dialog-based form of onExamStartSectionResponse. It closes the progress dialog instead of
     * ending the loading state, so it pairs with requests that opened the dialog.
     */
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

    /**
     * Loads one course-section exam section. The dialog opened here stays up until the response or
     * error handler below closes it.
     */
    fun callCourseSectionExamSectionDetail(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamSectionDetail(courseId, courseSectionId, slotId, examId, sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onCourseSectionExamSectionDetailResponse, ::onCourseSectionExamSectionDetailError))
    }

    /**
     * The dialog closes for every answer. A code that is in neither range shows nothing else.
     */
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
     * title is passed as the material type argument of setBottomMaterial. A code that is in
     * neither range does nothing, and body() is asserted non-null on success.
     */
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

    /**
     * A success keeps the dialog open and moves on to callCourseSectionExamCheck with
     * nextSectionNo and type, and that check's handler closes the dialog. An error code closes it
     * here and reports the code.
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

    /**
     * Check handler whose first setSkip argument is sectionId. Success passes an empty map, 423
     * passes the parsed skip list, and an error code is reported. Each of these three paths closes
     * the dialog, but a code in none of them leaves it open.
     */
    private fun onExamCheckResponse(sectionId: Int, nextSectionNo: Int, response: Response<ResponseBody>) {
        val code = response.code()

        if (code in ServiceResult.success) {
            mvpView?.hideDialogProgress()
            val results: java.util.HashMap<String, ArrayList<String>> = java.util.HashMap()
            mvpView?.setSectionSkip(sectionId, nextSectionNo, results)
        } else if (code == 423) {
            mvpView?.hideDialogProgress()
            // results!! throws a NullPointerException if the 423 body parses without a results
            // field.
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
     * Runs the course-section exam check. type and nextSectionId are only carried through to
     * setSectionSkip. No dialog is opened here: callCourseSectionExamSectionSubmit leaves its own
     * dialog open on success, and the handler below closes it.
     */
    fun callCourseSectionExamCheck(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        checkViewAttached()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamCheck(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response -> onCourseSectionExamCheckResponse(type, nextSectionId, response) }, ::onCourseSectionExamCheckError))
    }

    /**
     * The parameter named courseSectionId receives the caller's type, because
     * callCourseSectionExamCheck passes type first. setSectionSkip therefore gets type in front,
     * as in callClassesExamCheck. Success sends an empty map, and 423 sends the parsed results.
     */
    private fun onCourseSectionExamCheckResponse(courseSectionId: Int, nextSectionId: Int, response: Response<*>) {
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
     * Answer-detail handler with the same outcome as onExamStartSectionResponse: loading ends,
     * then the Section goes to setSection or the error code to showRequestNotSuccess.
     */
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

    /**
     * Finishes in one step. A success shows the success dialog directly, with no status polling,
     * unlike the onboard overload below, which takes ids and chains to a status request.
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

    /**
     * Despite its call prefix this method is a response handler. It ends loading, then shows the
     * Section or reports the error code.
     */
    private fun callCourseSectionExamSectionAnswerDetailResponse(response: Response<Section>){
        mvpView?.hideLoading()

        val code = response.code()
        if (code in ServiceResult.success)
            mvpView?.setSection(response.body()!!)
        else if (code in ServiceResult.error)
            mvpView?.showRequestNotSuccess(response.code())
    }

    /**
     * It takes a Throwable and acts as the error half of the pair above: loading ends and the
     * error is shown.
     */
    private fun onCourseSectionExamSectionAnswerDetailResponse(throwable: Throwable){
        mvpView?.hideLoading()
        mvpView?.showError(throwable)
    }

    /**
     * A success keeps the dialog open and hands over to callCourseSectionExamStatus, which opens
     * it again and polls. Only an error code closes it here.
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
     * Each call shows the progress dialog again before its request, and that includes every 202
     * retry scheduled by the handler below. The dialog therefore stays up through the whole
     * polling loop.
     */
    fun callCourseSectionExamStatus(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        mvpView?.showDialogProgress()

        mCompositeDisposable?.add(mDataManager.callCourseSectionExamStatus(courseId, courseSectionId, slotId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({response -> onCourseSectionExamStatusResponse(courseId, courseSectionId, slotId, examId, response)}, ::onCourseSectionExamStatusError))
    }

    /**
     * For example, answers of 202, 202 and then 200 make three requests about 2.5 s apart and end
     * with showDialogSuccess. Each retry repeats the same four ids.
     */
    private fun onCourseSectionExamStatusResponse(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<ResponseBody>){
        val code = response.code()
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

    //RESPONSE
    private fun handleCallExamSlotDetailResponse(type: String, response: Response<ExamSlot>) {
        // type here is the material type string passed on to setBottomMaterial, not an exam type
        // number. A code that is in neither range is ignored.
        when (response.code()) {
            in ServiceResult.success -> {

                // The headers are read and passed on before the body assert below, so the session
                // step runs even if a success body is empty.
                val headers: Headers = response.headers()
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
        // Returns the section request for use inside a flatMap. examStart.section picks which
        // section to load, and examId goes where callExamStart passes slotId. An error code is
        // reported and the container cleared, yet a section request is still returned, built from
        // the previous examStart.
        when (response.code()) {
            in ServiceResult.success -> {
                examStart = response.body()!!
            }
            in ServiceResult.error -> {
                mvpView?.showRequestNotSuccess(response.code())
                clearDisposable()
            }
        }
        // If examStart was never set, the lateinit read throws here, and a surrounding flatMap
        // turns that into an error signal.
        return mDataManager.callExamSectionDetail(examId, examStart.section)
                .subscribeOn(Schedulers.io())
    }

    /**
     * Ends loading first, then shows the section or reports the error code. Other codes only end
     * loading.
     */
    private fun handleCallExamStartSection(response: Response<Section>) {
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

    /**
     * Closes the dialog first. On success it shows the section and then logs it.
     */
    private fun handleCallExamSectionDetailResponse(response: Response<Section>) {
        mvpView?.hideDialogProgress()
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.setSection(response.body()!!)
                // The whole Section is written at debug level through its toString, after it has
                // reached the view.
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
     * Loading-based answer-detail handler. It ends loading, then shows the Section or reports the
     * code.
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

    /**
     * On success the dialog is left open and callExamCheck takes over, opening its own dialog and
     * dismissing it on reply. examId, nextSectionId and type pass through unchanged.
     */
    private fun handleCallExamSubmitResponse(examId: Int, nextSectionId: Int, type: Int, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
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

    /**
     * The dialog closes for both a success and an error code. A code that is in neither range
     * leaves it open.
     */
    private fun handleCallExamFinishResponse(response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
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
        // learningPathId and learningPathSectionId fill setSectionSkip's first two argument
        // places, where other check handlers pass type and the next section. Success sends an
        // empty map, and 423 sends the parsed list.
        when (response.code()) {
            in ServiceResult.success -> {
                mvpView?.hideDialogProgress()
                val results = HashMap<String, ArrayList<String>>()
                mvpView?.setSectionSkip(learningPathId, learningPathSectionId, results)
            }
            423 -> {
                mvpView?.hideDialogProgress()
                // results!! throws if the 423 body has no results field.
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

    /**
     * Dialog-based section handler. It closes the dialog, then shows the Section or reports the
     * code.
     */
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

    /**
     * Loading-based answer handler for learning path courses. Loading ends before the code is
     * matched.
     */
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

    /**
     * A success chains to callLearningPathCourseExamStatus with every id and learningPathType
     * unchanged. That method reports its answer through onCallLearningPathCourseExamStatusSuccess
     * or Failed rather than through this class's when blocks. An error code closes the dialog
     * here.
     */
    private fun handleCallLearningPathCourseExamFinishResponse(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<*>) {
        when (response.code()) {
            in ServiceResult.success -> {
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

    /**
     * Loading ends first. Success shows the Section, and an error code is reported.
     */
    private fun onCourseExamStartResponse(response: Response<Section>) {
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

    private fun onCourseExamStartError(e: Throwable) {
        mvpView?.hideLoading()
        mvpView?.showError(e)
    }

    /**
     * A 202 answer retries through callOnboardCourseExamStatus. That method parses a Status body
     * with its own handler, so from the first retry on, the answer is judged there and never comes
     * back here.
     */
    private fun onCourseExamStatusResponse(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        response: Response<Void>
    ) {
        when(response.code()){
            // Result not ready yet: poll the status again after a delay
            202 -> {
                Observable
                    .timer(2500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map { this.callOnboardCourseExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId) }.subscribe()
            }
            // 200 closes the dialog and shows success. The Void body has nothing to read.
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

    /**
     * Called by callOnboardCourseExamSubmit. Loading ends first. On success the flow moves to
     * callOnboardCourseExamCheck, which opens its own dialog, and on an error code the dialog
     * closes and the code is reported.
     */
    private fun onCourseExamSubmitResponse(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int,
        response: Response<*>
    ) {
        mvpView?.hideLoading()
        when(response.code()){
            in ServiceResult.success -> {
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
     * Overload used by callOnboardExamFinish. Kotlin picks it over
     * onExamFinishResponse(Response<Finish>) by its id parameters. A success moves on to
     * callOnboardExamStatus with the same ids without closing the dialog.
     */
    private fun onExamFinishResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        response: Response<*>
    ) {
        when(response.code()){
            in ServiceResult.success -> {
                this.callOnboardExamStatus(onboardId, onboardSectionId, slotId, examId)
            }
            in ServiceResult.error -> {
                mvpView?.hideDialogProgress()
                mvpView?.showRequestNotSuccess(response.code())
            }
        }
    }

    /**
     * A 202 answer asks callOnboardExamStatus again after 2500 ms. That method reads the retried
     * answer with its own Status parsing and view calls instead of returning to this handler.
     */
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

    /**
     * A success moves on to callOnboardExamCheck with nextSectionId and type. Only an error code
     * closes the dialog here.
     */
    private fun onExamSubmitResponse(
        onboardId: Int,
        onboardSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int,
        response: Response<*>
    ) {
        when(response.code()){
            in ServiceResult.success -> {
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

    /**
     * Loading ends before the code check. Success shows the section, and an error code is
     * reported.
     */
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

    /**
     * Loads a submitted answer of a classes exam section and gives the body to setAnswerDetail,
     * not setSection. Error codes go to showRequestNotSuccess, and thrown errors go to showError.
     */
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
                        // On success a null body is skipped, not asserted, so an empty 2xx answer
                        // shows nothing.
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

    /**
     * Submits one section's answers with the CSRF token. On success it runs callClassesExamCheck
     * with the same ids and flags, and the dialog opened here stays open until that check's reply
     * closes it.
     */
    fun callClassesExamSectionSubmit(classesId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        // The rule matches callClassesExamStart. For example, isFromSchedule true with
        // learningPathSectionId 0 posts to the classes endpoint, while non-zero path ids post to
        // the schedule endpoint.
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
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)
                        /* a submitted section is checked before moving to the next one */
                        callClassesExamCheck(classesId, slotId, examId, nextSectionId, type, isFromSchedule, learningPathId, learningPathSectionId)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.hideDialogProgress()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /**
     * examSlotId and slotId both go into the request, and materialType only labels the material
     * for setBottomMaterial. Codes in neither range are ignored.
     */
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
                        // The body is cast to ExamSlot? rather than asserted, so a null success
                        // body reaches the view as null.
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
        // Finishes a course-section exam in a single request, with no status polling. On success
        // the view gets setDismiss(0). The dialog is closed only on an error code or a thrown
        // error.
        mvpView?.showDialogProgress()
        checkViewAttached()

        val single = mDataManager.callCourseSectionExamFinish(courseId, courseSectionId, slotId, examId)

        val disposable = single
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when(response.code()) {
                    in ServiceResult.success -> {
                        // The session headers are handled before the view is dismissed.
                        Helper.getSessionId(response.headers(), mDataManager)
                        mvpView?.setDismiss(0)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.hideDialogProgress()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /**
     * Course-section form of callClassesExamSectionAnswerDetail. The body goes to setAnswerDetail,
     * and a null success body is skipped.
     */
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

    /**
     * Posts the answers for sectionId with the CSRF token. On success it chains to
     * callCourseSectionExamCheck, whose handler closes the dialog opened here. A failed submit
     * closes it at once.
     */
    fun callCourseSectionExamSectionSubmit(courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        // The token is read from DataManager each time a submit is built, so a token replaced
        // between submits is used by the next one.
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
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error->
                mvpView?.hideDialogProgress()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /**
     * 调用考试素材详情
     */
    fun callCourseSectionExamSlotDetail(courseId: Int, courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String){

        // slotId2 and slotId are forwarded in that order. The body goes to the view whatever the
        // code, and any thrown error goes to showError.
        checkViewAttached()
        addDisposable(mDataManager.callCourseSectionExamSlotDetail(courseId, courseSectionId, slotId2, examId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // There is no code check, so a non-2xx answer reaches the success callback
                    // with a null body, because Retrofit leaves body() null for those codes.
                    mvpView?.onCallCourseSectionExamSlotDetailSuccess(materialType, it.body())

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * 调用考试素材详情
     */
    fun callExamSlotDetail(examId: Int, slotId: Int, materialType: String){

        // Standalone-exam form of the method above. It has no code check, and its error lambda is
        // empty, so a thrown error shows nothing at all.
        checkViewAttached()
        addDisposable(mDataManager.callExamSlotDetail(examId, slotId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.onCallExamSlotDetailSuccess(materialType, it.body())

                }, {

                }))
    }

    /**
     * 调用检查考试
     */
    fun callExamCheck(examId: Int, nextSectionId: Int, type: Int){

        // The dialog opens before checkViewAttached. Both lambdas start with
        // dismissDialogProgress, so every reply or error closes it.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamCheck(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    // Retrofit's isSuccessful holds for codes 200 to 299. Any other code goes to
                    // the failed callback together with the raw error body.
                    if (it.isSuccessful){

                        when(it.code()){

                            // HTTP_OK is 200 and HTTP_CREATED is 201. Both count as a passed
                            // check.
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {

                                // type 1 selects the Answer callbacks, and any other value selects
                                // the Submit callbacks. nextSectionId is forwarded only on the success
                                // path, so the view learns where to go next only after a positive
                                // check.
                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerSuccess(nextSectionId)
                                }else {
                                    mvpView?.onCallExamCheckSubmitSuccess(nextSectionId)
                                }
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {

                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerRequiredAnswer()
                                }else{
                                    mvpView?.onCallExamCheckSubmitRequiredAnswer()
                                }
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {

                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerNoCompleted()
                                }else{
                                    mvpView?.onCallExamCheckSubmitNoCompleted()
                                }
                            }
                            else -> {

                                // Other 2xx codes, such as 204, report failure with 0 and no body.
                                if (type == 1){
                                    mvpView?.onCallExamCheckAnswerFailed(0, null)
                                }else{
                                    mvpView?.onCallExamCheckSubmitFailed(0, null)
                                }
                            }
                        }

                    }else{
                        // A non-2xx answer passes its error body so the view can read the server's
                        // message. The first argument is 0 on every failure path of this method.
                        if (type == 1){
                            mvpView?.onCallExamCheckAnswerFailed(0, it.errorBody())
                        }else{
                            mvpView?.onCallExamCheckSubmitFailed(0, it.errorBody())
                        }
                    }

                }, {
                    // A thrown error reaches the same failure callbacks as an unexpected 2xx code,
                    // with 0 and null. type picks the answer or submit form exactly as above.
                    mvpView?.dismissDialogProgress()
                    if (type == 1) {
                        mvpView?.onCallExamCheckAnswerFailed(0, null)
                    }else{
                        mvpView?.onCallExamCheckSubmitFailed(0, null)
                    }
                }))
    }

    /**
     * 调用完成考试
     */
    fun callExamFinish(examId: Int){

        // Only 201 counts as a finished exam here. A 200 answer falls to the else branch and
        // reports onCallExamFinishFailed(0, null).
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamFinish(examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // HTTP_CREATED is 201. It is the only code that gives
                            // onCallExamFinishSuccess.
                            HttpURLConnection.HTTP_CREATED -> {
                                mvpView?.onCallExamFinishSuccess()
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                mvpView?.onCallExamFinishRequiredAnswer()
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallExamFinishNoCompleted()
                            }
                            else -> {
                                mvpView?.onCallExamFinishFailed(0, null)
                            }
                        }

                    }else{
                        // A non-2xx answer hands its error body to the view with 0 as the first
                        // argument.
                        mvpView?.onCallExamFinishFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallExamFinishFailed(0, null)
                }))
    }

    /**
     * 调用考试小节详情
     */
    fun callExamSectionDetail(examId: Int, sectionId: Int){

        // The dialog opens, then a single request is made. Only 200 delivers the section, and any
        // other 2xx code gives onCallExamSectionDetailFailed(0, null).
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamSectionDetail(examId, sectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it?.code()){

                            // HTTP_OK is 200. The body goes on without a null check.
                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallExamSectionDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallExamSectionDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallExamSectionDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallExamSectionDetailFailed(0, null)
                }))
    }

    /**
     * 调用考试小节答案详情
     */
    fun callExamSectionAnswerDetail(examId: Int, examSectionId: Int, examAnswerId: Int){

        // Loading-based form of callExamSectionDetail for an answer. Only 200 delivers the body,
        // and every other outcome gives the failed callback with 0.
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callExamSectionAnswerDetail(examId, examSectionId, examAnswerId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallExamSectionAnswerDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallExamSectionAnswerDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallExamSectionAnswerDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallExamSectionAnswerDetailFailed(0, null)
                }))
    }

    /**
     * 调用提交考试
     */
    fun callExamSubmit(examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        // type 0 picks the submit callbacks, and any other value picks the answer callbacks.
        // callExamCheck instead tests for 1 to pick answer. Types 0 and 1 agree in both methods,
        // but type 2, for example, gives the answer callbacks here and the submit callbacks in
        // callExamCheck.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable(mDataManager.callExamSubmit(mDataManager.getCSRFToken(), examId, sectionId, examSubmit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // 200 and 201 are both accepted. Only the submit path sends
                            // nextSectionId to the view, and the answer path calls
                            // onCallExamAnswerSuccess() with nothing.
                            HttpURLConnection.HTTP_OK,
                            HttpURLConnection.HTTP_CREATED -> {
                                if (type == 0) {
                                    mvpView?.onCallExamSubmitSuccess(nextSectionId)
                                }else{
                                    mvpView?.onCallExamAnswerSuccess()
                                }
                            }
                            HttpURLConnection.HTTP_FORBIDDEN,
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallExamSubmitMsg(errorMsg(it.errorBody()))
                            }
                            else -> {
                                if (type == 0) {
                                    mvpView?.onCallExamSubmitFailed(0, null)
                                }else{
                                    mvpView?.onCallExamAnswerFailed(0, null)
                                }
                            }
                        }

                    }else{
                        // A non-2xx answer passes its error body to the failed callback picked by
                        // type, with 0 as the first argument.
                        if (type == 0) {
                            mvpView?.onCallExamSubmitFailed(0, it.errorBody())
                        }else{
                            mvpView?.onCallExamAnswerFailed(0, it.errorBody())
                        }
                    }

                }, { _ ->
                    mvpView?.dismissDialogProgress()
                    if (type == 0) {
                        mvpView?.onCallExamSubmitFailed(0, null)
                    }else{
                        mvpView?.onCallExamAnswerFailed(0, null)
                    }
                }))
    }

    // endregion

    // region 学习路径课程考试相关

    /**
     * 调用考试状态接口
     * Course
     */
    fun callLearningPathCourseExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){

        // learningPathType 0 uses the learning path section endpoint, and any other value uses the
        // schedule section endpoint. Most learning path methods below follow the same test. Only a
        // 200 answer passes its body to the success callback.
        checkViewAttached()
        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            // HTTP_OK is 200. Any other 2xx code ends in
                            // onCallLearningPathCourseExamStatusFailed(0, null).
                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamStatusSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamStatusFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamStatusFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamStatusFailed(0, null)
                }))
    }

    /**
     * 调用考试素材详情接口
     * Course
     */
    fun callLearningPathCourseExamSlotDetail(
        learningPathId: Int, learningPathSectionId: Int, learningPathType: Int,
        courseId: Int,
        courseSectionId: Int, slotId2: Int, examId: Int, slotId: Int,
        materialType: String){

        // There is no code check. The success callback gets materialType and the body, which is
        // null for a non-2xx answer, and thrown errors go to showError.
        checkViewAttached()
        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamSlotDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId2, examId, slotId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    // materialType comes first, then the possibly null body.
                    mvpView?.onCallLearningPathCourseExamSlotDetailSuccess(materialType, it.body())

                }, {
                    mvpView?.showError(it)
                }))
    }

    /**
     * 调用开始考试接口
     */
    fun callLearningPathCourseExamStart(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                        slotId: Int, examId: Int){
        // The start answer is never inspected. flatMap drops it and requests the exam status with
        // the same ids, and that status answer is what onCallLearningPathCourseExamStartSuccess
        // receives after loading ends.
        mvpView?.showLoading()

        checkViewAttached()
        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamStart(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap {
                    // This flatMap runs after observeOn(mainThread) and adds no subscribeOn, so
                    // the status request is built and subscribed on the main thread.
                    if (learningPathType == 0){
                        return@flatMap mDataManager.callLearningPathSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                    }else{
                        return@flatMap mDataManager.callLearningPathScheduleSectionCourseSectionExamStatus(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamStartSuccess(it.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamStartFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamStartFailed(0, it.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamStartFailed(0, null)
                }))
    }

    /**
     * 调用检查考试
     */
    fun callLearningPathCourseExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                                        slotId: Int, examId: Int, nextSectionId: Int, type: Int){

        // type 3 picks the answer callbacks and type 4 the submit callbacks. Any other type gets
        // no callback at all, although the dialog is still dismissed.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamCheck(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // 200 or 201 means the check passed, and only this branch sends
                            // nextSectionId to the view.
                            HttpURLConnection.HTTP_OK, HttpURLConnection.HTTP_CREATED -> {

                                // For example, type 3 with a 201 answer calls
                                // onCallLearningPathCourseExamCheckAnswerSuccess(nextSectionId),
                                // while type 5 with the same answer calls nothing.
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerSuccess(nextSectionId)
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitSuccess(nextSectionId)
                                    }
                                }
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerRequiredAnswer()
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitRequiredAnswer()
                                    }
                                }
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerNoCompleted()
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitNoCompleted()
                                    }
                                }
                            }
                            else -> {
                                when(type){
                                    3 -> {
                                        mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, null)
                                    }
                                    4 ->{
                                        mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, null)
                                    }
                                }
                            }
                        }

                    }else{
                        // A non-2xx answer passes its error body, again only for type 3 or 4.
                        when(type){
                            3 -> {
                                mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, it.errorBody())
                            }
                            4 ->{
                                mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, it.errorBody())
                            }
                        }
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    // A thrown error also reaches only types 3 and 4, each with 0 and null.
                    when(type){
                        3 -> {
                            mvpView?.onCallLearningPathCourseExamCheckAnswerFailed(0, null)
                        }
                        4 ->{
                            mvpView?.onCallLearningPathCourseExamCheckSubmitFailed(0, null)
                        }
                    }
                }))
    }

    /**
     * 调用完成考试
     */
    fun callLearningPathCourseExamFinish(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int,
                                         slotId: Int, examId: Int){

        // The dialog is dismissed as soon as the finish answer arrives, before the nested request
        // in the 201 branch starts. That nested request's error lambda calls dismissDialogProgress
        // once more.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamFinish(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it.code()){

                            // HTTP_CREATED is 201. This branch alone starts the second request,
                            // and the view hears nothing until that request answers.
                            HttpURLConnection.HTTP_CREATED -> {

                                // once finished, load the first section's detail as the finish result
                                addDisposable((
                                        if (learningPathType == 0) {
                                            // The section id is fixed at 0 in both branches, and
                                            // learningPathType picks the endpoint just as it did
                                            // for the finish request.
                                            mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, 0)
                                        }else{
                                            mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, 0)
                                        }
                                )
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe({ detail ->

                                            if (detail?.isSuccessful == true){

                                                when(detail?.code()){

                                                    // Only a 200 detail answer counts as finished. Any
                                                    // other 2xx code gives
                                                    // onCallLearningPathCourseExamFinishFailed(0, null).
                                                    HttpURLConnection.HTTP_OK -> {

                                                        mvpView?.onCallLearningPathCourseExamFinishSuccess(detail?.body())
                                                    }
                                                    else -> {

                                                        mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                                                    }
                                                }

                                            }else{

                                                mvpView?.onCallLearningPathCourseExamFinishFailed(0, detail?.errorBody())
                                            }

                                        }, {

                                            mvpView?.dismissDialogProgress()
                                            mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                                        }))
                            }
                            HttpURLConnection.HTTP_UNSUPPORTED_TYPE -> {
                                mvpView?.onCallLearningPathCourseExamFinishRequiredAnswer()
                            }
                            HttpURLConnection.HTTP_CONFLICT -> {
                                mvpView?.onCallLearningPathCourseExamFinishNoCompleted()
                            }
                            else -> {
                                // Any other 2xx finish code, 200 included, fails with 0 and null,
                                // so the nested detail load only ever follows a 201.
                                mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                            }
                        }

                    }else{
                        mvpView?.onCallLearningPathCourseExamFinishFailed(0, it.errorBody())
                    }

                }, {

                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallLearningPathCourseExamFinishFailed(0, null)
                }))
    }

    /**
     * 调用考试小节详情
     */
    fun callLearningPathCourseExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
                          courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){

        // Dialog-based section load for learning path courses. Only 200 passes the body to the
        // success callback, and every other outcome fails with 0.
        mvpView?.showDialogProgress()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.dismissDialogProgress()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamSectionDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.dismissDialogProgress()
                    mvpView?.onCallLearningPathCourseExamSectionDetailFailed(0, null)
                }))
    }

    /**
     * section arrives as a String, and toInt() runs while the request is being built. A
     * non-numeric value therefore throws NumberFormatException out of this method before anything
     * is subscribed, and the error lambda never sees it.
     */
    fun callLearningPathExamSectionSlot(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, section: String) {
        checkViewAttached()
        addDisposable((
                if (learningPathType == 0) {
                    // The same parsed section number is sent in both branches. Only the endpoint
                    // changes with learningPathType.
                    mDataManager.callLearningPathSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId, examId, section.toInt())
                } else {
                    mDataManager.callLearningPathScheduleSectionExamSectionDetail(learningPathId, learningPathSectionId, slotId, examId, section.toInt())
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // No status code check: the section goes straight to the view.
                    mvpView?.setSection(response.body())
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }))
    }

    /**
     * Always uses the schedule section endpoint. type picks the first id: type 0 sends
     * learningPathId, and any other type sends learningPathScheduleSectionId, so type 1 with
     * learningPathScheduleSectionId 12 sends 12. No subscribeOn is applied, so the request is
     * subscribed on the calling thread. sectionId.toInt() can throw NumberFormatException out of
     * this method.
     */
    fun callLearningPathCourseExamSectionSlot(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: String) {
        checkViewAttached()
        addDisposable(mDataManager
                .callLearningPathScheduleSectionCourseExamSectionDetail(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId.toInt())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // No status code check: the section goes straight to the view.
                    mvpView?.setSection(response.body())
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }))
    }

    /**
     * Picks the first id the same way as the method above and calls the schedule answer endpoint.
     * section is parsed with toInt(), which throws for non-numeric text, and examSectionId is sent
     * after it.
     */
    fun callLearningPathCourseExamSectionDetailAnswer(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, section: String, examSectionId: Int) {
        checkViewAttached()
        addDisposable(mDataManager
                .callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, courseId, courseSectionId, slotId, examId, section.toInt(), examSectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // The answered section is passed straight to setSection with no code check.
                    mvpView?.setSection(response.body())
                }, { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                }))
    }

    /**
     * 调用考试小节答案详情
     */
    fun callLearningPathCourseExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int,
                        courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){

        // Loading-based answer load for learning path courses. sectionId and answerId are
        // forwarded unchanged, and only 200 passes the body to the success callback.
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable((
                if (learningPathType == 0){
                    mDataManager.callLearningPathSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
                }else{
                    mDataManager.callLearningPathScheduleSectionCourseSectionExamSectionAnswerDetail(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
                }
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({

                    mvpView?.hideLoading()
                    if (it.isSuccessful){

                        when(it?.code()){

                            HttpURLConnection.HTTP_OK -> {

                                mvpView?.onCallLearningPathCourseExamSectionAnswerDetailSuccess(it?.body())
                            }
                            else -> {

                                mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, null)
                            }
                        }

                    }else{

                        mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, it?.errorBody())
                    }

                }, {
                    mvpView?.hideLoading()
                    mvpView?.onCallLearningPathCourseExamSectionAnswerDetailFailed(0, null)
                }))
    }

    /**
     * The raw response goes to the view together with every id and learningPathType, and the view
     * decides what each code means. The presenter makes no code check and shows no progress here.
     */
    fun callLearningPathExamStatus(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ) {
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamStatus(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamStatusSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId
                )
            }, { e ->
                e.printStackTrace()
                // printStackTrace writes the throwable to standard error before the view is told.
                getMvpView()?.onCallLearningPathExamStatusError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Opens the progress dialog, then passes the raw finish answer and every id to the view, which
     * decides what follows. Thrown errors go to onCallLearningPathExamFinishError.
     */
    fun callLearningPathExamFinish(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamFinish(learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamFinish(learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamFinishSuccess(response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamFinishError(e)
            })
        addDisposable(disposable)
    }

    /**
     * The start answer is dropped in flatMap. onCallLearningPathExamStartSuccess receives the
     * status answer for the same exam, and learningPathType picks the endpoint family for both
     * requests.
     */
    fun callLearningPathExamStart(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int
    ){
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamStart(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamStart(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { _ ->
                // Once the exam has started, load its status
                if (learningPathType == 0) {
                    // This flatMap also follows observeOn(mainThread) and has no subscribeOn, so
                    // the status request is subscribed on the main thread.
                    mDataManager.callLearningPathSectionExamStatus(learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId)
                } else {
                    mDataManager.callLearningPathScheduleSectionExamStatus(learningPathId,
                        learningPathSectionId,
                        slotId,
                        examId)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamStartSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamStartError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Opens the dialog and passes the raw section answer to the view. slotId2 goes where the
     * endpoint expects the slot id.
     */
    fun callLearningPathExamSectionDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId2: Int,
        examId: Int,
        sectionId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                sectionId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                sectionId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSectionDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSectionDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Shows loading and passes the raw answer-detail response to the view, which decides how to
     * read it.
     */
    fun callLearningPathExamSectionAnswerDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        answerId: Int
    ) {
        getMvpView()?.showLoading()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                answerId)
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionAnswerDetail(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                answerId)
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSectionAnswerDetailSuccess(response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSectionAnswerDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * slotId2 and slotId are forwarded in that order, and the view callback gets materialType
     * before the raw response.
     */
    fun callLearningPathExamSlotDetail(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId2: Int,
        examId: Int,
        slotId: Int,
        materialType: String
    ) {
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                slotId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSlotDetail(
                learningPathId,
                learningPathSectionId,
                slotId2,
                examId,
                slotId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSlotDetailSuccess(materialType, response)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSlotDetailError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Submits a learning path exam section with the CSRF token. The raw answer, the ids,
     * nextSectionId and type all go to the view, which decides what follows.
     */
    fun callLearningPathExamSubmit(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        nextSectionId: Int,
        type: Int,
        examSubmit: ExamSubmitRequest
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamSubmitSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    slotId,
                    examId,
                    nextSectionId,
                    type
                )
                // This runs after the view callback, so the stored submission ids are still set
                // while the view handles the answer. It runs for any response code, but not when
                // the request throws.
                mDataManager.setUserSubmissionIds(null)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamSubmitError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Course form of callLearningPathExamSubmit with courseId and courseSectionId added. It passes
     * the same hand-off to the view and does the same reset afterwards.
     */
    fun callLearningPathCourseExamSubmit(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        sectionId: Int,
        nextSectionId: Int,
        type: Int,
        examSubmit: ExamSubmitRequest
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionCourseExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        } else {
            mDataManager.callLearningPathScheduleSectionCourseExamSectionSubmit(
                mDataManager.cSRFToken,
                learningPathId,
                learningPathSectionId,
                courseId,
                courseSectionId,
                slotId,
                examId,
                sectionId,
                examSubmit
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathCourseExamSubmitSuccess(
                    response,
                    learningPathId,
                    learningPathSectionId,
                    learningPathType,
                    courseId,
                    courseSectionId,
                    slotId,
                    examId,
                    nextSectionId,
                    type
                )
                // As in callLearningPathExamSubmit, the ids are reset only after the view has seen
                // the response, and never on a thrown error.
                mDataManager.setUserSubmissionIds(null)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathCourseExamSubmitError(e)
            })
        addDisposable(disposable)
    }

    /**
     * The raw check answer goes to the view with type, then nextSectionId. The view decides
     * whether to move on.
     */
    fun callLearningPathExamCheck(
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = (if (learningPathType == 0) {
            mDataManager.callLearningPathSectionExamCheck(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionExamCheck(
                learningPathId,
                learningPathSectionId,
                slotId,
                examId
            )
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallLearningPathExamCheckSuccess(
                    response,
                    type,
                    nextSectionId
                )
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallLearningPathExamCheckError(e)
            })
        addDisposable(disposable)
    }

    /**
     * Opens the dialog and passes the raw finish answer, with every id, to
     * onCallOnboardCourseExamFinishSuccess. Nothing here polls the status.
     */
    fun callOnboardCourseExamFinish(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSectionExamFinish(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamFinishSuccess(response, onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamFinishError(e)
            })
        addDisposable(disposable)
    }

    /**
     * The view callback receives the response, then type, then nextSectionId. Note that this order
     * differs from the method's own parameter order.
     */
    fun callOnboardCourseExamCheck(
        onboardId: Int,
        onboardSectionId: Int,
        courseId: Int,
        courseSectionId: Int,
        slotId: Int,
        examId: Int,
        nextSectionId: Int,
        type: Int
    ) {
        getMvpView()?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callOnboardSectionCourseSectionExamCheck(
            onboardId,
            onboardSectionId,
            courseId,
            courseSectionId,
            slotId,
            examId
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                getMvpView()?.onCallOnboardCourseExamCheckSuccess(response, type, nextSectionId)
            }, { e ->
                e.printStackTrace()
                getMvpView()?.onCallOnboardCourseExamCheckError(e)
            })
        addDisposable(disposable)
    }

    //Exam Course
    fun callOnboardCourseExamSlotDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, slotId2: Int, materialType: String){
        // slotId and slotId2 are passed in that order. The answer is judged only by its HTTP code:
        // 200 shows the slot, 400 and 403 have their own view errors, and 500 and every other code
        // become errorServer.
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSlotDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, slotId2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The check uses it?.code(), but a Retrofit response delivered to onSuccess is not
                // null, so the code is always read.
                if (it?.code() == 200){
                    // Gson round trip: the body, whatever type the call declares, is written to
                    // JSON and read back as Slot. Only fields whose JSON names match Slot survive
                    // the trip.
                    val slot: Slot? = Gson().fromJson(Gson().toJson(it.body()), Slot::class.java)
                    // "active" sets the section slot and shows the submit button, "deactive" only
                    // sets the slot, and any other or missing status does neither.
                    // setSlotSectionList runs in all three cases.
                    if (slot?.status?.equals("active") == true) {
                        mvpView?.setSectionSlot(slot)
                        mvpView?.showButtonSubmit()
                    } else if (slot?.status?.equals("deactive") == true) {
                        mvpView?.setSlot(slot)
                    }
                    mvpView?.setSlotSectionList()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    // Every code other than 200, 400, 403 and 500 is treated as a server error, so
                    // a 404 lands here too.
                    mvpView?.errorServer()
                }
            },
                {
                    // Whichever listed type the throwable has, or none of them, the result is
                    // setConnection.
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Starts an onboard course exam and shows a waiting state or a countdown from the start
     * answer. It then always requests the exam status and shows the slot inside it. The doFinally
     * hideLoading ends the loading state on success, on error and on disposal.
     */
    fun callOnboardCourseExamStart(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamStart(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                // This block runs on the main thread because of the observeOn above, so these view
                // calls happen there before the status request is built.
                if (it?.code() == 200){
                    // Same Gson round trip as for Slot, this time into Countdown.
                    val countdown: Countdown? = Gson().fromJson(Gson().toJson(it.body()), Countdown::class.java)
                    // A "waiting" status shows the loading view. Any other status, or a null
                    // countdown, goes to setCountdown with true.
                    if (countdown?.status?.equals("waiting") == true){
                        mvpView?.setLoading()
                    }
                    else {
                        mvpView?.setCountdown(countdown, true)
                    }
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
                // The status request is returned whatever the start code was. A 403 start, for
                // example, still calls errorForbidden and then shows the status answer.
                mDataManager.callOnboardSectionCourseSectionExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mvpView?.hideLoading() }
            .subscribe({
                // A 200 status answer is read as text and judged again by its JSON "code" field,
                // which may differ from the HTTP code. For example, HTTP 200 carrying "code": 404
                // calls errorNotFound.
                if (it.code() == 200){
                    // readText consumes the body stream, so the body cannot be read a second time
                    // after this line.
                    val data: JSONObject = JSONObject(it.body()?.charStream()?.readText())
                    // Each branch calls getInt("code") again, and org.json throws JSONException if
                    // the key is missing.
                    if (data.getInt("code") == 400){
                        mvpView?.errorBadRequest()
                    }
                    else if (data.getInt("code") == 404){
                        mvpView?.errorNotFound()
                    }
                    else if (data.getInt("code") == 403){
                        mvpView?.errorForbidden()
                    }
                    else if (data.getInt("code") == 500){
                        mvpView?.errorServer()
                    }
                    else if (data.getInt("code") == 200){
                        // The slot is taken from data.slot in the JSON and parsed with Gson.
                        // getJSONObject throws JSONException if either key is absent.
                        val slot: Slot = Gson().fromJson(data.getJSONObject("data").getJSONObject("slot").toString(), Slot::class.java)
                        if (slot.status?.equals("active") == true) {
                            mvpView?.setSectionSlot(slot)
                            mvpView?.showButtonSubmit()
                        } else if (slot.status?.equals("deactive") == true) {
                            mvpView?.setSlot(slot)
                        }
                        mvpView?.setSlotSectionList()
                    }
                    else{
                        mvpView?.errorServer()
                    }
                }
                else if (it.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it.code() == 404){
                    mvpView?.errorNotFound()
                }
                else if (it.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Reads the final state of an onboard course exam and picks the result animation. It does not
     * poll, so a 202 answer goes to errorServer like any other unlisted code.
     */
    fun callOnboardCourseExamStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    // The body's character stream goes straight into Gson as a Status, with no
                    // Gson round trip.
                    val status: Status? = Gson().fromJson(it.body()?.charStream(), Status::class.java)
                    // "finished" opens the result dialog, then picks the animation by is_pass:
                    // true shows success, false shows failure, and null shows none.
                    if (status?.status?.equals("finished") == true){
                        mvpView?.setDialog()
                        if (status.is_pass == true){
                            mvpView?.setLottieSuccess()
                        }
                        else if (status.is_pass == false){
                            mvpView?.setLottieFailed()
                        }
                    }
                    else if (status?.status?.equals("time_out") == true){
                        // "time_out" opens no dialog and shows the failed animation only when
                        // is_pass is false. Any other status changes nothing.
                        if (status.is_pass == false){
                            mvpView?.setLottieFailed()
                        }
                    }
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    // As in the other onboard handlers, every code other than 200, 400, 403 and
                    // 500 becomes errorServer.
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Submits the answers for sectionId; onCourseExamSubmitResponse then checks the exam, and the
     * check hands type and nextSectionId to the view.
     */
    fun callOnboardCourseExamSubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        // Response codes, error codes included, are judged by onCourseExamSubmitResponse. Only a
        // thrown error is handled in place here.
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, examSubmit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onCourseExamSubmitResponse(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, nextSectionId, type, it)
            },
                {
                    // A thrown error closes the dialog and always ends in setConnection, whatever
                    // its type.
                    mvpView?.hideDialogProgress()
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))

    }

    /**
     * On 200 the section goes to the view first. The name, section list, question page, question
     * count, navigation and dictionary are then refreshed in that order, each after setSection. No
     * progress indicator is used.
     */
    fun callOnboardCourseExamSectionDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null body still reaches setSection, because the assignment allows Section? and
                // nothing asserts it.
                if (it?.code() == 200){
                    val section: Section? = it.body()
                    mvpView?.setSection(section)
                    mvpView?.setSectionName()
                    mvpView?.setBottomSectionList()
                    mvpView?.setQuestionPage()
                    mvpView?.setBottomQuestionCount()
                    mvpView?.setBottomNavigate()
                    mvpView?.setDict()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * A 200 answer's body is not passed to the view. Only the back and next buttons, the answer
     * page, the toolbar and the question count are refreshed, in that order.
     */
    fun callOnboardCourseExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionAnswerDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mvpView?.hideLoading() }
            .subscribe({
                // The same five refresh calls appear in callOnboardExamSectionAnswerDetail, in the
                // same order.
                if (it?.code() == 200){
                    mvpView?.setLayoutButtonBack()
                    mvpView?.setLayoutButtonNext()
                    mvpView?.setAnswerPage()
                    mvpView?.setToolBar()
                    mvpView?.setBottomQuestionCount()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    //Exam Onboard
    fun callOnboardSectionExamSlotDetail(onboardId: Int, onboardSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String){
        // Like callOnboardCourseExamSlotDetail, except that setSlotSectionList runs only when
        // materialType is "onboard_alone" or "onboard_course". Any other value leaves the list
        // untouched.
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSlotDetail(onboardId, onboardSectionId, slotId2, examId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val slot: Slot? = Gson().fromJson(Gson().toJson(it.body()), Slot::class.java)
                    if (slot?.status?.equals("active") == true) {
                        mvpView?.setSectionSlot(slot)
                        mvpView?.showButtonSubmit()
                    } else if (slot?.status?.equals("deactive") == true) {
                        mvpView?.setSlot(slot)
                    }
                    // Both accepted values lead to the same call, so "onboard_alone" and
                    // "onboard_course" behave alike here.
                    if (materialType.equals("onboard_alone")){
                        mvpView?.setSlotSectionList()
                    }
                    else if (materialType.equals("onboard_course")){
                        mvpView?.setSlotSectionList()
                    }
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Hands type, nextSectionId and the skipped questions (423's results, else none) to the view's
     * setSectionSkip.
     */
    fun callOnboardExamCheck(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int){
        // 423 is tested together with the success range, ahead of the 400, 403 and 500 checks.
        // Codes outside all of these become errorServer.
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamCheck(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The dialog closes before any branch, so both setSectionSkip and the error views
                // run with it closed.
                mvpView?.hideDialogProgress()
                if (it.code() in ServiceResult.success || it.code() == 423){
                    // For a 423 answer the skip list comes from the error body and is asserted
                    // non-null. Any success code passes an empty HashMap.
                    mvpView?.setSectionSkip(type, nextSectionId, if (it.code() == 423) ErrorUtils.parseCheckPopupExamResponse(it).results!! else HashMap())
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    mvpView?.hideDialogProgress()
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))

    }

    /**
     * After a successful finish, onExamFinishResponse polls the exam's status.
     */
    fun callOnboardExamFinish(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int){
        // Codes go to onExamFinishResponse, which on success chains to callOnboardExamStatus with
        // the dialog still open.
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamFinish(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onExamFinishResponse(onboardId, onboardSectionId, slotId, examId, it)
            },
                {
                    // Only a thrown error closes the dialog in this method, and it always ends in
                    // setConnection.
                    mvpView?.hideDialogProgress()
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))

    }

    /**
     * Onboard form of callOnboardCourseExamSectionAnswerDetail. The same refresh sequence runs on
     * 200, and loading ends in doFinally.
     */
    fun callOnboardExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionAnswerDetail(onboardId, onboardSectionId, slotId, examId, sectionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mvpView?.hideLoading() }
            .subscribe({
                if (it?.code() == 200){
                    mvpView?.setLayoutButtonBack()
                    mvpView?.setLayoutButtonNext()
                    mvpView?.setAnswerPage()
                    mvpView?.setToolBar()
                    mvpView?.setBottomQuestionCount()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Same section refresh as callOnboardCourseExamSectionDetail, but with the progress dialog,
     * which is closed before the code is checked.
     */
    fun callOnboardExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, sectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Closing the dialog first means that both the refresh calls and the error views
                // run with it already gone.
                mvpView?.hideDialogProgress()
                if (it?.code() == 200){
                    val section: Section? = it.body()
                    mvpView?.setSection(section)
                    mvpView?.setSectionName()
                    mvpView?.setBottomSectionList()
                    mvpView?.setQuestionPage()
                    mvpView?.setBottomQuestionCount()
                    mvpView?.setBottomNavigate()
                    mvpView?.setDict()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    mvpView?.hideDialogProgress()
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * Onboard form of callOnboardCourseExamStatus. It reads the Status once and picks the dialog
     * and animation the same way, with no polling on 202.
     */
    fun callOnboardExamStatus(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamStatus(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val status: Status? = Gson().fromJson(it.body()?.charStream(), Status::class.java)
                    if (status?.status?.equals("finished") == true){
                        mvpView?.setDialog()
                        if (status.is_pass == true){
                            mvpView?.setLottieSuccess()
                        }
                        else if (status.is_pass == false){
                            mvpView?.setLottieFailed()
                        }
                    }
                    else if (status?.status?.equals("time_out") == true){
                        if (status.is_pass == false){
                            mvpView?.setLottieFailed()
                        }
                    }
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))

    }

    /**
     * Onboard counterpart of callOnboardCourseExamSubmit: onExamSubmitResponse then checks the
     * exam.
     */
    fun callOnboardExamSubmit(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        // Codes are handed to onExamSubmitResponse. A thrown error closes the dialog and always
        // shows setConnection.
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, examId, sectionId, examSubmit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onExamSubmitResponse(onboardId, onboardSectionId, slotId, examId, nextSectionId, type, it)
            },
                {
                    mvpView?.hideDialogProgress()
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))

    }

    /**
     * Loading-based form of callOnboardExamSectionDetail, with the same request and the same
     * refresh order. doFinally ends loading on success, on error and on disposal.
     */
    fun callOnboardSectionExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, section: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, section)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mvpView?.hideLoading() }
            .subscribe({
                if (it?.code() == 200){
                    val section: Section? = it.body()
                    mvpView?.setSection(section)
                    mvpView?.setSectionName()
                    mvpView?.setBottomSectionList()
                    mvpView?.setQuestionPage()
                    mvpView?.setBottomQuestionCount()
                    mvpView?.setBottomNavigate()
                    mvpView?.setDict()
                }
                else if (it?.code() == 400){
                    mvpView?.errorBadRequest()
                }
                else if (it?.code() == 403){
                    mvpView?.errorForbidden()
                }
                else if (it?.code() == 500){
                    mvpView?.errorServer()
                }
                else{
                    mvpView?.errorServer()
                }
            },
                {
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    /**
     * From here on, each method forwards to the view method of the same name and adds nothing.
     * With no view attached, each of them does nothing.
     */
    fun hideBottomHint() {
        mvpView?.hideBottomHint()
    }

    fun hideButtonSkipBack() {
        mvpView?.hideButtonSkipBack()
    }

    fun hideButtonSkipNext() {
        mvpView?.hideButtonSkipNext()
    }

    fun hideButtonSubmit() {
        mvpView?.hideButtonSubmit()
    }

    fun hideLayoutButtonBack() {
        mvpView?.hideLayoutButtonBack()
    }

    fun hideLayoutButtonNext() {
        mvpView?.hideLayoutButtonNext()
    }

    fun setBottomHint() {
        mvpView?.setBottomHint()
    }

    fun setBottomHintVisible() {
        mvpView?.setBottomHintVisible()
    }

    fun setBottomNavigate() {
        mvpView?.setBottomNavigate()
    }

    fun setBottomQuestionCount() {
        mvpView?.setBottomQuestionCount()
    }

    fun setBottomSectionList() {
        mvpView?.setBottomSectionList()
    }

    fun setDialog() {
        mvpView?.setDialog()
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setQuestionPage() {
        mvpView?.setQuestionPage()
    }

    /**
     * mSection is handed on as given, null included.
     */
    fun setSection(mSection: Section?) {
        mvpView?.setSection(mSection)
    }

    fun setSectionName() {
        mvpView?.setSectionName()
    }

    fun setTimeLeft() {
        mvpView?.setTimeLeft()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Unlike the other forwarders, this one gives the view the presenter's own DataManager.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun showBottomHint() {
        mvpView?.showBottomHint()
    }

    fun showBottomMaterial() {
        mvpView?.showBottomMaterial()
    }

    fun showBottomSectionList() {
        mvpView?.showBottomSectionList()
    }

    fun showButtonSkipBack() {
        mvpView?.showButtonSkipBack()
    }

    fun showButtonSkipNext() {
        mvpView?.showButtonSkipNext()
    }

    fun showButtonSubmit() {
        mvpView?.showButtonSubmit()
    }

    fun showLayoutButtonBack() {
        mvpView?.showLayoutButtonBack()
    }

    fun showLayoutButtonNext() {
        mvpView?.showLayoutButtonNext()
    }

    /**
     * The message of an error answer (its detail), or an empty text when it has none.
     */
    private fun errorMsg(errorBody: ResponseBody?): String =
            errorBody?.let { Gson().fromJson(it.charStream(), BaseErrorResponse::class.java)?.detail }.orEmpty()

    /**
     * The helpers here take the presenter as an explicit argument. Because they sit in the
     * companion, they can reach its private examStart and mDataManager.
     */
    companion object {
        private var style = "slot"

        // Ends loading first. On success the body is cast to Section, so a null body fails the
        // cast. An error code is reported.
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

        // Companion form of handleCallExamStartResponse for learning paths. It stores the start
        // answer, then returns the section request picked by learningPathType, built from
        // presenter.examStart.section.
        private fun learningPathExamStartSource(
                presenter: TestingPresenter,
                learningPathType: Int,
                learningPathId: Int,
                learningPathSectionId: Int,
                slotId: Int,
                examId: Int,
                response: Response<*>): SingleSource<*> {
            // The body is cast to ExamStart. An error code is reported and the container is
            // cleared, but a section request is still returned below.
            if (response.code() in ServiceResult.success) {
                presenter.examStart = response.body() as ExamStart
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
                presenter.clearDisposable()
            }

            // learningPathType 0 uses the section endpoint, and any other value uses the schedule
            // endpoint. Both read examStart, which throws if nothing was ever stored.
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

        // Calls function with r and returns its SingleSource unchanged. The Apply, Next and
        // ErrorNext helpers below share this shape and add no logic of their own.
        private fun learningPathExamStartApply(function: (t: Any?) -> SingleSource<*>, r: Any?): SingleSource<*> {
            return function.invoke(r)
        }

        // Calls function with r and returns nothing, so it only adapts a callback to a plain call.
        private fun learningPathExamStartNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun learningPathExamStartErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        // Success sends an empty map and 423 sends the parsed list, both with type before
        // nextSectionId. An error code closes the dialog and reports it, and each of these three
        // paths closes the dialog.
        private fun onboardCourseExamCheckResponse(presenter: TestingPresenter, nextSectionId: Int, type: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                presenter.mvpView?.hideDialogProgress()
                val map = hashMapOf<String, ArrayList<String>>()
                presenter.mvpView?.setSectionSkip(type, nextSectionId, map)
            } else if (response.code() == 423) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.setSectionSkip(type, nextSectionId, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.hideDialogProgress()
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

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

        // Success chains to callOnboardCourseExamStatus, which reads the status once without
        // polling. Only an error code closes the dialog here.
        private fun onboardCourseExamFinishResponse(presenter: TestingPresenter, onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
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

        // Success chains to callLearningPathExamCheck, with sectionId placed in that method's
        // nextSectionId parameter and type after it. An error code closes the dialog.
        private fun learningPathExamSubmitResponse(presenter: TestingPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, sectionId: Int, type: Int, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                // For example, sectionId 4 and type 2 become callLearningPathExamCheck(...,
                // slotId, examId, 4, 2).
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

        // A 202 answer retries through callLearningPathExamStatus after 2500 ms. That method hands
        // its answer to the view, not back to this helper, so this helper sees only the answer it
        // was given.
        private fun learningPathExamStatusResponse(presenter: TestingPresenter, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, response: Response<*>) {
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

        // Ends loading, then casts the body to Section on success. A null body fails that cast.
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

        // Dialog-based form of the helper above. The dialog closes before the cast or the report.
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

        // The body is cast to ExamSlot before setBottomMaterial, and the session headers are
        // passed on first. slotType goes through as the material type.
        private fun onboardCourseExamSlotDetailResponse(presenter: TestingPresenter, slotType: String, response: Response<*>) {
            if (response.code() in ServiceResult.success) {
                Helper.getSessionId(response.headers(), presenter.mDataManager)
                presenter.mvpView?.setBottomMaterial(response.body() as ExamSlot, slotType)
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
            }
        }

        private fun onboardCourseExamSlotDetailNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        private fun onboardCourseExamSlotDetailError(presenter: TestingPresenter, throwable: Throwable) {
            presenter.mvpView?.showError(throwable)
        }

        private fun onboardCourseExamSlotDetailErrorNext(function: (t: Any?) -> Unit, r: Any?) {
            function.invoke(r)
        }

        // Onboard course form of learningPathExamStartSource. It stores the start answer and
        // returns the matching onboard section request, built from examStart.section.
        private fun onboardCourseExamStartSource(
                presenter: TestingPresenter,
                onboardId: Int,
                onboardSectionId: Int,
                courseId: Int,
                courseSectionId: Int,
                slotId: Int,
                examId: Int,
                response: Response<*>): SingleSource<*> {
            if (response.code() in ServiceResult.success) {
                presenter.examStart = response.body() as ExamStart
            } else if (response.code() in ServiceResult.error) {
                presenter.mvpView?.showRequestNotSuccess(response.code())
                presenter.clearDisposable()
            }

            // Reached even after an error code, in which case the section comes from the previous
            // examStart, or the lateinit read throws if none was stored.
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

        // Same pass-through as learningPathExamStartApply. It returns whatever SingleSource the
        // function produces.
        private fun onboardCourseExamStartApply(function: (t: Any?) -> SingleSource<*>, r: Any?): SingleSource<*> {
            return function.invoke(r)
        }

        /* response and error handlers of callOnboardSectionExamSlotDetail */
        private fun callOnboardSectionExamSlotDetailResponse(presenter: TestingPresenter, materialType: String, response: Response<*>) {
            // Success hands the headers to the session helper, then shows the material. An error
            // code is reported, and any other code does nothing.
            when(response.code()) {
                in ServiceResult.success -> {
                    val headers = response.headers()
                    Helper.getSessionId(headers, presenter.mDataManager)
                    // body()!! throws on an empty body before the cast. A body of another type
                    // fails the ExamSlot cast.
                    presenter.mvpView?.setBottomMaterial(response.body()!! as ExamSlot, materialType)
                }
                in ServiceResult.error -> {
                    presenter.mvpView?.showRequestNotSuccess(response.code())
                }
            }
        }

        private fun callOnboardSectionExamSlotDetailError(presenter: TestingPresenter, e: Throwable) {
            presenter.mvpView?.showError(e)
        }
    }
}
