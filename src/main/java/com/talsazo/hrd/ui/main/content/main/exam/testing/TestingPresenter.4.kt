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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@ConfigPersistent
class TestingPresenter @Inject constructor(private val mDataManager: DataManager) : BaseContract<TestingView>() {

    /**
     * Assigned only when the start request returns a success code. After an error code the flatMap
     * below still reads examStart.section, so it reuses the value from an earlier call, or throws
     * UninitializedPropertyAccessException if there was none, and that exception reaches the
     * onError consumer.
     */
    private lateinit var examStart: ExamStart

    /**
     * There is no subscribeOn here. The request runs on whatever scheduler the DataManager stream
     * already uses, otherwise on the calling thread.
     */
    fun callLearningPathExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, material: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSlotDetail(learningPathId, learningPathSectionId, learningPathType, slotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)

                        // body()!! throws on a success code with an empty body, and the onError
                        // consumer then receives it. material is passed to the view unchanged.
                        getMvpView()?.setBottomMaterial(response.body()!!, material)
                    } else if (code in ServiceResult.error) {
                        // A code in neither ServiceResult range leaves the view untouched, with no
                        // error and no content shown.
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.showError(error)
                })

        // If disposable is null, the request still runs because subscribe has already started it.
        // It just isn't tracked.
        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamSlotDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, material: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathCourseExamSlotDetail(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        val headers = response.headers()
                        Helper.getSessionId(headers, mDataManager)

                        // As in the slot detail call, an empty success body ends in showError via
                        // the !! throw.
                        getMvpView()?.setBottomMaterial(response.body()!!, material)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamStart(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathCourseExamStart(slotId, examId)
                .flatMap { response ->
                    val code = response.code()
                    if(code in ServiceResult.success){
                        // body()!! throws on an empty success body. The flatMap turns that into an
                        // onError delivery.
                        examStart = response.body()!!
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                        clearDisposable()
                    }

                    // When type is 0 the section-course endpoint is used; any other value selects
                    // the schedule-section endpoint. Both receive the section taken from
                    // examStart.
                    val single = if(type == 0){
                        mDataManager.callLearningPathSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examStart.section)
                    }else{
                        mDataManager.callLearningPathScheduleSectionCourseExamSectionDetail(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examStart.section)
                    }
                    // The flatMap body runs on the io scheduler because observeOn(mainThread)
                    // comes only after it. The view calls in the error branch above therefore run
                    // off the main thread.
                    single.subscribeOn(Schedulers.io())
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()

                    val code = response.code()
                    if(code in ServiceResult.success){
                        getMvpView()?.setSection(response.body()!!)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamContinue(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathCourseExamStart(learningPathId,learningPathSectionId,learningPathType,courseId,courseSectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()

                    val code = response.code()
                    if(code in ServiceResult.success){
                        // The cast throws if the body is null or not a Section. Because it is
                        // thrown inside onNext, it reaches the onError consumer.
                        getMvpView()?.setSection(response.body() as Section)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamSectionSlot(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, section: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSectionSlot(learningPathId, learningPathSectionId, learningPathType, slotId, examId, section)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // The stream emits the section itself, so there is no status code to branch on
                    // here.
                    getMvpView()?.setSection(response)
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamSectionSlot(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, sectionId: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathScheduleSectionCourseExamSectionDetail(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // No status code check: the emitted value goes straight to the view.
                    getMvpView()?.setSection(response)
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamSectionDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, section: String, examSectionId: Int, sectionId: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSectionDetail(learningPathId, learningPathSectionId, learningPathType, slotId, examId, section, examSectionId, sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideDialogProgress()

                    val code = response.code()
                    if (code in ServiceResult.success) {
                        // body()!! throws on an empty success body and ends in showError.
                        getMvpView()?.setSection(response.body()!!)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamSectionDetail(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, section: String, examSectionId: Int, sectionId: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathScheduleSectionCourseExamSectionDetail(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, section, examSectionId, sectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideDialogProgress()
                    // The response is handed to the view unchecked. Failures arrive only through
                    // onError.
                    getMvpView()?.setSection(response)
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamSectionAnswerDetail(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, section: String, examSectionId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSectionAnswerDetail(learningPathId, learningPathSectionId, learningPathType, section, examSectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()

                    val code = response.code()
                    if (code in ServiceResult.success) {
                        // Same empty-body rule: the !! throw is delivered to the onError consumer.
                        getMvpView()?.setSection(response.body()!!)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        if (disposable != null) {
            disposable!!.add(localDisposable)
        }
    }

    fun callLearningPathCourseExamSectionDetailAnswer(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, section: String, examSectionId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathScheduleSectionCourseExamSectionAnswerDetail(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, section, examSectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    getMvpView()?.hideLoading()
                    // Emitted value is passed straight to setSection with no code check.
                    getMvpView()?.setSection(response)
                }, { error ->
                    getMvpView()?.hideLoading()
                    getMvpView()?.showError(error)
                })

        if (disposable != null) {
            disposable!!.add(localDisposable)
        }
    }

    fun callLearningPathExamSubmit(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, nextSectionId: Int, section: String, examSectionId: Int, sectionId: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSectionSubmit(learningPathId, learningPathSectionId, learningPathType, section, examSectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Any emission counts as submitted and the response is not inspected. The
                    // check always starts with recheck 0, and the progress dialog is left for the
                    // check call to hide.
                    callLearningPathExamCheck(learningPathId, learningPathSectionId, learningPathType, slotId, examId, nextSectionId, 0)
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamSubmit(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, section: String, examSectionId: Int, sectionId: String) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathScheduleSectionCourseExamSectionSubmit(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, section, examSectionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        // type is passed through as the check call's last argument. The progress
                        // dialog stays visible until the check or status step hides it.
                        callLearningPathCourseExamCheck(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId, nextSectionId, type)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int, nextSectionId: Int, recheck: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamSectionCheck(learningPathId, learningPathSectionId, learningPathType, nextSectionId, style, recheck)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    // On success, and on 423, the progress dialog is hidden before the view
                    // decides about skipping.
                    if (code in ServiceResult.success) {
                        getMvpView()?.hideDialogProgress()
                        // An empty map tells the view that no section blocks the skip.
                        val results = HashMap<String, ArrayList<String>>()
                        getMvpView()?.setSectionSkip(nextSectionId, recheck, results)
                    } else if (code == 423) {
                        // Sections that cannot be skipped come back in the error body
                        getMvpView()?.hideDialogProgress()
                        // results!! throws if the parsed error body has no results. That
                        // exception, thrown inside onNext, is routed to the onError consumer.
                        getMvpView()?.setSectionSkip(nextSectionId, recheck, ErrorUtils.parseCheckPopupExamResponse(response).results!!)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamCheck(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int, nextSectionId: Int, type: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathCourseExamSectionCheck(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, nextSectionId, style, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    //Next section available
                    val code = response.code()
                    // Success and 423 take the same path here: both go on to status polling. Only
                    // codes in ServiceResult.error stop the flow.
                    if (code in ServiceResult.success) {
                        callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
                    } else if (code == 423) {
                        callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    // The timer subscription is not added to disposable, so a pending retry is not
                    // tracked with the others. Each retry makes a fresh status request and adds
                    // its own subscription. Three 202 responses in a row mean about 7.5 seconds of
                    // waiting on top of the request times.
                    if (code == 202) {// is 202 status code, recall the status API if after 2500 milliseconds
                        // map is used only for its side effect: it fires the next status call and
                        // emits Unit, which nobody reads. The progress dialog stays up while
                        // polling.
                        Observable.timer(2500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId) }
                                .subscribe()
                    } else if (code == 200) {
                        // Only 200 ends polling with success. Other 2xx codes are handled only if
                        // ServiceResult.error contains them.
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showDialogSuccess()
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamStatus(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, courseId: Int, courseSectionId: Int, slotId: Int, examId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    // Same polling as the non-course status call. The timer subscription is
                    // untracked, and each retry adds a new request subscription.
                    if (code == 202) {// is 202 status code, recall the status API if after 2500 milliseconds
                        Observable.timer(2500L, TimeUnit.MILLISECONDS)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .map { callLearningPathCourseExamStatus(learningPathId, learningPathSectionId, learningPathType, courseId, courseSectionId, slotId, examId) }
                                .subscribe()
                    } else if (code == 200) {
                        // Polling stops here on 200. Any other code outside 202 and
                        // ServiceResult.error leaves the dialog showing.
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showDialogSuccess()
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathExamFinish(learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, slotId: Int, examId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathExamFinish(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    if (code in ServiceResult.success) {
                        // A successful finish does not show success yet. Status polling decides,
                        // and the dialog stays up until it returns 200 or an error.
                        callLearningPathExamStatus(learningPathId, learningPathSectionId, learningPathType, slotId, examId)
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    fun callLearningPathCourseExamFinish(type: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, learningPathScheduleSectionId: Int, courseId: Int, courseSectionId: Int) {
        checkViewAttached()
        val localDisposable = mDataManager
                .callLearningPathScheduleSectionCourseExamFinish(if(type==0){ learningPathId } else{ learningPathScheduleSectionId }, learningPathSectionId, learningPathType, courseId, courseSectionId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    val code = response.code()
                    // Unlike the non-course finish, success is shown right away without polling
                    // status.
                    if (code in ServiceResult.success) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showDialogSuccess()
                    } else if (code in ServiceResult.error) {
                        getMvpView()?.hideDialogProgress()
                        getMvpView()?.showRequestNotSuccess(response.code())
                    }
                }, { error ->
                    getMvpView()?.hideDialogProgress()
                    getMvpView()?.showError(error)
                })

        disposable?.add(localDisposable)
    }

    companion object {

        /**
         * Stored in the companion, so this value is shared by every presenter instance. It is
         * passed as the style argument to both section-check calls.
         */
        private var style = "slot"
    }
}
