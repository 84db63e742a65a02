package com.talsazo.hrd.ui.main.content.main.exam.testing

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.ExamSubmitRequest
import com.talsazo.hrd.data.model.response.success.exam.Countdown
import com.talsazo.hrd.data.model.response.success.exam.Section
import com.talsazo.hrd.data.model.response.success.exam.Slot
import com.talsazo.hrd.data.model.response.success.exam.Status
import com.talsazo.hrd.di.ConfigPersistent
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import retrofit2.HttpException
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

/**
 * Presenter for the exam-taking screen. It has two parallel call families: course exams nested
 * under an onboard section and course section, and onboard exams addressed by onboard section
 * alone. Every request runs on the io scheduler, delivers on the main thread, and maps the HTTP
 * code to a view error. Any thrown error ends in setConnection.
 */
@ConfigPersistent
class TestingPresenter @Inject constructor(val mDataManager: DataManager): BaseContract<TestingView>() {

    //Exam Course
    fun callOnboardCourseExamSlotDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, slotId2: Int, materialType: String){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSlotDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, slotId2)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // A null response, or a code not listed below, falls through to errorServer.
                if (it?.code() == 200){
                    val slot: Slot? = it.body()
                    // "active" shows the slot's sections with a submit button. "deactive" shows
                    // the slot read-only. For any other status or a null body, neither runs, but
                    // the section list is still rebuilt below.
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
                    mvpView?.errorServer()
                }
            },
                {
                    // Both branches call setConnection, so every throwable type, including a
                    // non-network one, shows the same connection state.
                    if (it is HttpException || it is IOException || it is SocketTimeoutException || it is UnknownHostException){
                        mvpView?.setConnection()
                    }
                    else{
                        mvpView?.setConnection()
                    }
                }))
    }

    fun callOnboardCourseExamStart(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamStart(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap {
                if (it?.code() == 200){
                    val countdown: Countdown? = it.body()
                    // "waiting" means the exam has not started yet, so only the loading state is
                    // shown. Any other status, including a null body, goes to setCountdown.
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
                // The status request is chained through flatMap whatever code the start request
                // returned, so the status result is always processed, even after a 400, 403 or 500
                // from start has already shown an error.
                mDataManager.callOnboardSectionCourseSectionExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it.code() == 200){
                    // The HTTP 200 here only means the request got through. The real outcome is
                    // the "code" field inside the JSON body, so the body is read as raw text and
                    // parsed by hand instead of through a model class.
                    val data: JSONObject = JSONObject(it.body()?.charStream()?.readText())
                    // A missing "code" key or malformed JSON throws inside this consumer. RxJava
                    // sends that throwable to the error consumer below, which shows setConnection.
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
                        // On a body code of 200 the slot is nested at data.slot. It is converted
                        // back to a Slot with Gson so the same slot handling as the slot-detail
                        // calls can be reused.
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

    fun callOnboardCourseExamStatus(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamStatus(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val status: Status? = it.body()
                    // "finished" opens the result dialog and picks the animation from is_pass. A
                    // null is_pass opens the dialog with no animation.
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
     * Submits the answers for sectionId. Then type picks the next step: 1 redraws the current
     * section from the submit response, and 2 or 3 load nextSectionId. Any other type only hides
     * the progress dialog.
     */
    fun callOnboardCourseExamSubmit(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        mvpView?.showDialogProgress()
        checkViewAttached()
        // The CSRF token is read from DataManager at call time and passed along with the submit
        // request.
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, examSubmit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The progress dialog is hidden before the code is checked, so it closes on every
                // outcome, including errors.
                mvpView?.hideDialogProgress()
                if (it?.code() == 200){
                    // The section comes from slot.section in the submit response. When it is null,
                    // no view update runs even though the call returned 200.
                    val section: Section? = it.body()?.slot?.section
                    if (section != null) {
                        if (type == 1){
                            mvpView?.setSection(section)
                            mvpView?.setSectionName()
                            mvpView?.setBottomSectionList()
                            mvpView?.setQuestionPage()
                            mvpView?.setBottomQuestionCount()
                            mvpView?.setBottomNavigate()
                            mvpView?.setDict()
                        }
                        else if (type == 2){
                            // This starts a separate request with its own disposable. Its errors
                            // are handled by callOnboardCourseExamSectionDetail, not here.
                            callOnboardCourseExamSectionDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, nextSectionId)
                        }
                        else if (type == 3){
                            callOnboardCourseExamSectionDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, nextSectionId)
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
     * Loads one section of a course exam and redraws the question page. No loading indicator is
     * shown or hidden around this call.
     */
    fun callOnboardCourseExamSectionDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val section: Section? = it.body()
                    // The body may be null here. It is passed to setSection unchecked, and the
                    // follow-up view calls still run.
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
     * The response body is not read. A 200 only switches the view into answer mode using state the
     * view already holds.
     */
    fun callOnboardCourseExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionCourseSectionExamSectionAnswerDetail(onboardId, onboardSectionId, courseId, courseSectionId, slotId, examId, sectionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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

    //Exam Onboard
    fun callOnboardSectionExamSlotDetail(onboardId: Int, onboardSectionId: Int, slotId2: Int, examId: Int, slotId: Int, materialType: String){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSlotDetail(onboardId, onboardSectionId, slotId2, examId, slotId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val slot: Slot? = it.body()
                    if (slot?.status?.equals("active") == true) {
                        mvpView?.setSectionSlot(slot)
                        mvpView?.showButtonSubmit()
                    } else if (slot?.status?.equals("deactive") == true) {
                        mvpView?.setSlot(slot)
                    }
                    // Only "onboard_alone" and "onboard_course" rebuild the section list. Any
                    // other materialType skips it after the slot state is set.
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
     * The response body is not read. Type 1 opens the result dialog, and 2 or 3 move the view to
     * nextSectionId. Any other type only closes the progress dialog.
     */
    fun callOnboardExamCheck(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamCheck(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                if (it?.code() == 200){
                    if (type == 1){
                        mvpView?.setDialog()
                    }
                    else if (type == 2){
                        mvpView?.setNextSection(nextSectionId)
                    }
                    else if (type == 3){
                        mvpView?.setNextSection(nextSectionId)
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
     * After a successful finish, the slot detail is fetched again with "onboard_alone", so the
     * section list is rebuilt with the slot's new status.
     */
    fun callOnboardExamFinish(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamFinish(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                if (it?.code() == 200){
                    // 0 is passed as slotId2. This nests a second request that adds its own
                    // disposable.
                    callOnboardSectionExamSlotDetail(onboardId, onboardSectionId, 0, slotId, examId,"onboard_alone")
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
     * Onboard counterpart of the course answer-detail call. The body is likewise ignored.
     */
    fun callOnboardExamSectionAnswerDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, answerId: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionAnswerDetail(onboardId, onboardSectionId, slotId, examId, sectionId, answerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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
     * Used after an onboard submit with type 2 or 3. It pairs showDialogProgress with
     * hideDialogProgress on both success and error.
     */
    fun callOnboardExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, sectionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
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
     * Same status handling as the course exam: "finished" gives the dialog plus an animation, and
     * "time_out" gives only the failure animation.
     */
    fun callOnboardExamStatus(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int){
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamStatus(onboardId, onboardSectionId, slotId, examId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if (it?.code() == 200){
                    val status: Status? = it.body()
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
     * Onboard counterpart of callOnboardCourseExamSubmit, with the same type rules: 1 redraws from
     * the response, and 2 or 3 fetch nextSectionId.
     */
    fun callOnboardExamSubmit(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, sectionId: Int, nextSectionId: Int, type: Int, examSubmit: ExamSubmitRequest){
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionSubmit(mDataManager.getCSRFToken(), onboardId, onboardSectionId, slotId, examId, sectionId, examSubmit)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideDialogProgress()
                if (it?.code() == 200){
                    // A null section in a 200 response leaves the view unchanged apart from the
                    // closed progress dialog.
                    val section: Section? = it.body()?.slot?.section
                    if (section != null) {
                        if (type == 1){
                            mvpView?.setSection(section)
                            mvpView?.setSectionName()
                            mvpView?.setBottomSectionList()
                            mvpView?.setQuestionPage()
                            mvpView?.setBottomQuestionCount()
                            mvpView?.setBottomNavigate()
                            mvpView?.setDict()
                        }
                        else if (type == 2){
                            // This starts a follow-up request that shows and hides its own
                            // progress dialog after this one has already closed.
                            callOnboardExamSectionDetail(onboardId, onboardSectionId, slotId, examId, nextSectionId)
                        }
                        else if (type == 3){
                            callOnboardExamSectionDetail(onboardId, onboardSectionId, slotId, examId, nextSectionId)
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
     * Loads an onboard section by id the same way as callOnboardExamSectionDetail, but signals
     * with showLoading instead of the progress dialog.
     */
    fun callOnboardSectionExamSectionDetail(onboardId: Int, onboardSectionId: Int, slotId: Int, examId: Int, section: Int){
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callOnboardSectionExamSectionDetail(onboardId, onboardSectionId, slotId, examId, section)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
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
     * The methods from here on only forward to the view. Each one does nothing when no view is
     * attached.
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

    fun setSection(mSection: Section) {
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
     * The DataManager is handed to the view so the view can read whatever it needs to apply
     * colours.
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
}
