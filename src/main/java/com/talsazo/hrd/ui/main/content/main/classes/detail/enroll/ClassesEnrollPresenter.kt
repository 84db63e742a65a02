/*
 * Presenter for the class enrollment screen that loads a class through a fixed chain of network
 * calls and hands the combined result to the view in one call. Each load method fetches the class
 * detail, then its curriculum, then its survey list, storing each result in a field; it then
 * optionally fetches an e-certificate and a content request before ending in callRelatedContent,
 * which passes every stored field to setClassesEnroll. The lateinit fields are only safe to read
 * once the chain has reached that point, so the follow-up calls must run in this order. Each
 * subscription hops to the main thread before touching fields or the view.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ClassesEnrollPresenter(val mDataManager: DataManager) : BaseContract<ClassesEnrollView>() {

    override fun attachView(mvpView: ClassesEnrollView) {
        super.attachView(mvpView)
    }

    /**
     * Set by the first step of whichever load method runs; callPublicRequestDetail and
     * callRelatedContent read it later, so calling them before a load has stored it throws an
     * uninitialized-property exception.
     */
    private lateinit var mClasses: Classes
    /**
     * Filled from the curriculum response's date_list; a null list becomes an empty list rather
     * than staying unset.
     */
    private lateinit var mSessionList: List<Curriculum.DateList>
    private var mScheduleList: ScheduleList? = null
    /**
     * Copied from the curriculum response's is_display_qr_code, with null read as false, and
     * passed unchanged to setClassesEnroll.
     */
    private var isShowMyQrcode = false
    /**
     * Stays null unless the class has is_certificate true and the certificate request succeeds.
     */
    private var mEcertificate: Ecertificate? = null
    private lateinit var mSurveyList: SurveyList
    /**
     * Stays null unless the class has an enroll_condition with a content_request_id and that
     * request succeeds.
     */
    private var mPublicRequest: PublicRequest? = null
    private var mRelatedItemList: ArrayList<Any>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Loads a standalone class, optionally in a learning-path schedule context, chaining detail,
     * curriculum and survey calls with flatMap so each request starts only after the previous
     * response has been handled.
     */
    fun callClasses(classesId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callClassesDetail(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // A null body on a success code throws here; because this runs inside
                            // flatMap, RxJava routes the exception to the error callback, which
                            // shows it through showError.
                            mClasses = response.body()!!
                            // The congratulations popup appears only when progress status equals
                            // 30 and is_congrats is exactly false; a null transaction or a null
                            // is_congrats skips it, and a missing transaction id is sent as 0.
                            if (mClasses.transaction?.progress?.status == 30 &&
                                    mClasses.transaction?.is_congrats == false)
                                mvpView?.showPopupCongrats(mClasses.transaction?.id ?: 0)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    // The schedule-section curriculum is used only when all three conditions hold;
                    // for example isFromSchedule true with learningPathId 5 and
                    // learningPathSectionId 0 falls back to the plain class curriculum list.
                    return@flatMap (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                            mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId,
                                    learningPathSectionId,
                                    classesId)
                        else
                            mDataManager.callClassesCurriculumList(classesId)).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val body = response.body()!!
                            // If the body's date_list is null this stores an empty list, so
                            // setClassesEnroll never receives a null session list.
                            mSessionList = body.date_list ?: emptyList()
                            isShowMyQrcode = body.is_display_qr_code ?: false
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    // Uses the same three-part test as the curriculum step, so the survey list
                    // comes from the same endpoint family as the curriculum.
                    return@flatMap (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                            mDataManager.callLearningPathScheduleSectionClassesSurveyList(learningPathId, learningPathSectionId, classesId)
                        else
                            mDataManager.callClassesSurveyList(classesId)).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyList = response.body()!!
                            // The steps run in this order: certificate, then public request, then
                            // related content. Each step calls the next one itself. A null
                            // is_certificate is treated as false.
                            if (mClasses.is_certificate == true) {
                                callClassesEcertificate(classesId)
                            } else {
                                val contentRequestId = mClasses.enroll_condition?.content_request_id
                                if (contentRequestId != null) {
                                    callPublicRequestDetail(contentRequestId)
                                } else {
                                    // Loading is hidden here, but callRelatedContent shows it
                                    // again straight away and hides it when its own response
                                    // arrives.
                                    mvpView?.hideLoading()
                                    callRelatedContent(classesId)
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
        )
        // Registering the disposable with the base contract ties this subscription to its
        // bookkeeping along with the other chains this presenter starts.
        addDisposable(disposable)
    }

    /**
     * Loads a class that belongs to a learning-path section; learningPathType 0 selects the
     * section endpoints, and any other value selects the schedule-section ones, for detail, survey
     * and certificate alike.
     */
    fun callLearningPathSectionClasses(classesId: Int, isFromSchedule: Boolean, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        // Both requests are only built here; nothing is sent until the chain below subscribes, and
        // the survey request is not subscribed until the curriculum step has finished.
        val classesSingle = if (learningPathType == 0)
            mDataManager.callLearningPathSectionEventDetail(learningPathId, learningPathSectionId, classesId)
        else
            mDataManager.callLearningPathScheduleSectionEventDetail(learningPathId, learningPathSectionId, classesId)

        val surveySingle = if (learningPathType == 0)
            mDataManager.callLearningPathSectionEventSurveyList(learningPathId, learningPathSectionId, classesId)
        else
            mDataManager.callLearningPathScheduleSectionEventSurveyList(learningPathId, learningPathSectionId, classesId)

        val disposable = classesSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // Unlike callClasses, this path does not check transaction progress,
                            // so no congratulations popup is shown.
                            mClasses = response.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    // The curriculum source still depends on isFromSchedule and both ids being
                    // non-zero, independent of learningPathType.
                    return@flatMap (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                            mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId,
                                    learningPathSectionId,
                                    classesId)
                        else
                            mDataManager.callClassesCurriculumList(classesId)).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val body = response.body()!!
                            mSessionList = body.date_list ?: emptyList()
                            isShowMyQrcode = body.is_display_qr_code ?: false
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    // The survey source here is fixed by learningPathType alone and ignores
                    // isFromSchedule, unlike the survey step in callClasses.
                    return@flatMap surveySingle.subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyList = response.body()!!
                            if (mClasses.is_certificate == true) {
                                // learningPathType is passed on as viewType, so the certificate
                                // comes from the same section or schedule-section family as the
                                // detail.
                                callLearningPathSectionClassesEcertificate(classesId, learningPathId, learningPathSectionId, learningPathType)
                            } else {
                                val contentRequestId = mClasses.enroll_condition?.content_request_id
                                if (contentRequestId != null) {
                                    callPublicRequestDetail(contentRequestId)
                                } else {
                                    mvpView?.hideLoading()
                                    callRelatedContent(classesId)
                                }
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
        )
        addDisposable(disposable)
    }

    /**
     * Loads a class nested under an event program inside a learning-path section; eventProgramId
     * is used only for the detail request, and the remaining steps use the same endpoints as
     * callClasses.
     */
    fun callLearningPathSectionEventProgramClasses(classesId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, eventProgramId: Int, isFromSchedule: Boolean) {
        mvpView?.showLoading()
        checkViewAttached()

        // learningPathType 0 picks the section event-program detail; any other value picks the
        // schedule-section one.
        val classesSingle = if (learningPathType == 0)
            mDataManager.callLearningPathSectionEventProgramEventDetail(learningPathId, learningPathSectionId, eventProgramId, classesId)
        else
            mDataManager.callLearningPathScheduleSectionEventProgramEventDetail(learningPathId, learningPathSectionId, eventProgramId, classesId)

        val disposable = classesSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mClasses = response.body()!!
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    // Curriculum and survey selection here follows isFromSchedule and the two ids,
                    // not learningPathType.
                    return@flatMap (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                            mDataManager.callLearningPathScheduleSectionClassesCurriculumList(learningPathId, learningPathSectionId, classesId)
                        else
                            mDataManager.callClassesCurriculumList(classesId)).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            val body = response.body()!!
                            mSessionList = body.date_list ?: emptyList()
                            isShowMyQrcode = body.is_display_qr_code ?: false
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }

                    return@flatMap (if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0)
                            mDataManager.callLearningPathScheduleSectionClassesSurveyList(learningPathId,
                                    learningPathSectionId,
                                    classesId)
                        else
                            mDataManager.callClassesSurveyList(classesId)).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mSurveyList = response.body()!!
                            if (mClasses.is_certificate == true) {
                                // The certificate request is selected by learningPathType even
                                // though the curriculum and survey were selected by
                                // isFromSchedule.
                                callLearningPathSectionClassesEcertificate(classesId, learningPathId, learningPathSectionId, learningPathType)
                            } else {
                                val contentRequestId = mClasses.enroll_condition?.content_request_id
                                if (contentRequestId != null) {
                                    callPublicRequestDetail(contentRequestId)
                                } else {
                                    mvpView?.hideLoading()
                                    callRelatedContent(classesId)
                                }
                            }
                        }

                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                            clearDisposable()
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Fetches the content request referenced by the class's enroll condition, stores it, then
     * continues to related content using mClasses.id, so a class must already have been loaded.
     */
    fun callPublicRequestDetail(contentRequestId: Int) {
        checkViewAttached()
        val disposable = mDataManager.callContentRequestDetail(contentRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mPublicRequest = response.body()!!
                            mvpView?.hideLoading()
                            // The related-content request uses the loaded class's own id rather
                            // than an id passed in, so the class id is read from mClasses at this
                            // point.
                            callRelatedContent(mClasses.id)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            // Unlike the load chains, the error branch does not clear disposables.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Sends a stamp display request for a transaction; a success response is received but nothing
     * is done with it, and only error codes or exceptions reach the view. Loading is neither shown
     * nor hidden.
     */
    fun callStampDisplay(transactionId: Int) {
        checkViewAttached()
        val disposable = mDataManager.fetchStampDisplay(transactionId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {

                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Forwards straight to the view with no presenter state involved.
     */
    fun setBottomLayout() {
        mvpView?.setBottomLayout()
    }

    fun setViewColor() {
        // Passes the data manager itself so the view can read what it needs for colouring.
        mvpView?.setViewColor(mDataManager)
    }

    /**
     * Runs only when the class has is_certificate true; after storing the certificate it takes the
     * same content-request or related-content branch as the load methods, so the chain continues
     * whether or not a content request exists.
     */
    private fun callClassesEcertificate(classesId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callClassesEcertificate(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // A null body on a success code throws inside the success callback
                            // rather than inside an operator.
                            mEcertificate = response.body()!!
                            val contentRequestId = mClasses.enroll_condition?.content_request_id
                            if (contentRequestId != null) {
                                callPublicRequestDetail(contentRequestId)
                            } else {
                                mvpView?.hideLoading()
                                callRelatedContent(classesId)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * The learning-path counterpart of callClassesEcertificate; viewType 0 selects the section
     * certificate endpoint and any other value the schedule-section one, with lpPhaseId sent as
     * the section id.
     */
    private fun callLearningPathSectionClassesEcertificate(classesId: Int, lpId: Int, lpPhaseId: Int, viewType: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val ecertificateSingle = if (viewType == 0)
            mDataManager.callLearningPathSectionEventEcertificate(lpId, lpPhaseId, classesId)
        else
            mDataManager.callLearningPathScheduleSectionEventEcertificate(lpId, lpPhaseId, classesId)
        val disposable = ecertificateSingle
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mEcertificate = response.body()!!
                            val contentRequestId = mClasses.enroll_condition?.content_request_id
                            if (contentRequestId != null) {
                                callPublicRequestDetail(contentRequestId)
                            } else {
                                mvpView?.hideLoading()
                                callRelatedContent(classesId)
                            }
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideLoading()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * Final step of every load chain: fetches related content and then passes every stored field
     * to setClassesEnroll in one call, which is why the earlier steps must have run first.
     */
    private fun callRelatedContent(classesId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callClassesRelatedContent(classesId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The body is cast to an untyped list, so the view receives related
                            // items of any type without conversion here.
                            mRelatedItemList = response.body() as ArrayList<Any>
                            // mSessionList and mSurveyList are lateinit, so this line throws if
                            // the chain reached here without their steps storing a value.
                            mvpView?.setClassesEnroll(mClasses, mSessionList, mScheduleList, mEcertificate, mSurveyList, mPublicRequest, isShowMyQrcode, mRelatedItemList)
                        }
                        in ServiceResult.error -> {
                            // An error code here leaves the view without a setClassesEnroll call,
                            // so none of the stored fields are shown.
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

}
