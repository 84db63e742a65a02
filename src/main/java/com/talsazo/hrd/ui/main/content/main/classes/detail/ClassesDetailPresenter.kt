/*
 * Drives the class detail screen: it fetches a class from one of several endpoints and decides
 * which view screen to open for it. Each detail load ends in callClassesInfo. That method zips up
 * to three optional lookups (challenge summary, competency list, equivalence enrolment) and hands
 * their results to startClassesFragment. startClassesFragment then asks for chat room info and
 * picks an unenrolled, enrolled, form or session-reservation screen from the transaction status.
 * Enrol actions reload the detail afterwards, so the same routing runs again with fresh data. Each
 * public request runs on the io scheduler, delivers on the main thread, toggles a progress
 * indicator on the view and registers its subscription through addDisposable.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import com.talsazo.commo.model.request.RoomInfoRequest
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.core.model.BaseResponse
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CancelContentRequest
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentRequest
import com.talsazo.hrd.data.model.response.success.equivalent.EquivalentResponse
import com.talsazo.hrd.data.model.response.success.play.ChallengeDetailSummaryResponse
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.model.response.success.transaction.Transaction
import com.talsazo.hrd.data.model.response.success.transaction.TransactionStatus
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.data.model.ui.play.asDTOModel
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetencyResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response

/**
 * Keeps no screen state between calls; every view update goes through the nullable mvpView with
 * safe calls, so a response arriving with no view is dropped silently.
 */
class ClassesDetailPresenter(
    val mDataManager: DataManager
) : BaseContract<ClassesDetailView>(),
    KoinComponent {

    /**
     * Resolved lazily by Koin on first access, which here is the room info request in
     * startClassesFragment.
     */
    private val commoRepository: CommoRepository by inject()

    /**
     * Adds nothing beyond the base contract's attach.
     */
    override fun attachView(mvpView: ClassesDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Builds three Singles and zips them. The zipper writes its results into the captured locals
     * below instead of returning them. When a feature is off or a transaction exists,
     * Single.just("") stands in. This keeps the zip at three sources, and because the placeholder
     * fails the zipper's type checks, the matching result stays null.
     */
    private fun callClassesInfo(mClasses: Classes) {

        var _challengeDetail: Single<*>? = null
        var _competencyList: Single<*>? = null
        var _equivalent: Single<*>? = null

        var challengeDetail: ChallengeDetailSummaryModel? = null
        var competencyList: ArrayList<NewCompetency>? = null
        var equivalent: EquivalentResponse? = null

        checkViewAttached()
        // The challenge summary is requested only with gamification on. It is keyed by the class
        // id and its content type's external code, which is an empty string when missing.
        if (mDataManager.gamificationIsEnable) {
            _challengeDetail = mDataManager.getSummaryChallenge(
                mDataManager.csrfToken,
                (mClasses.content_type?.external_code) ?: "",
                mClasses.id
            )
        } else {
            _challengeDetail = Single.just("")
        }


        // The competency lookup uses the event program's id and content type rather than the
        // class's own. A class with no event program sends id 0 and an empty code.
        if (mDataManager.competencyValue == "enable") {
            _competencyList = mDataManager.callContentCompetencyList(
                mClasses.event_program?.id ?: 0,
                mClasses.event_program?.content_type?.external_code ?: ""
            )
        } else {
            _competencyList = Single.just("")
        }

        // Parses as (status ?: null) == null, so equivalence is requested only when the class has
        // no transaction or its transaction status is null.
        if (mClasses.transaction?.status ?: null == null) {
            _equivalent = mDataManager.callEquivalentEnroll(
                EquivalentRequest(
                    content_type = mClasses.content_type?.external_code ?: "",
                    content_id = mClasses.id
                )
            )
        } else {
            _equivalent = Single.just("")
        }

        // Zip waits for all three sources. If any source fails, the zipper never runs, so the
        // error callback starts the screen with all three extras null.
        val disposable = Single.zip(
            _challengeDetail,
            _competencyList,
            _equivalent
        ) { _challengeDetail, _competencyList, _equivalent ->

            if (_challengeDetail is Response<*>) {
                // Only a Retrofit Response whose body is a ChallengeDetailSummaryResponse is
                // converted to the UI model. A placeholder or any other body leaves
                // challengeDetail null.
                val _challengeDetail = _challengeDetail.body()
                if (_challengeDetail is ChallengeDetailSummaryResponse) {
                    challengeDetail =
                        _challengeDetail.asDTOModel()
                }
            }

            if (_competencyList is Response<*>) {
                val _competencyList = _competencyList.body()
                // This body is cast without a type check. A null or differently typed body throws
                // inside the zipper and goes to the error callback. At that point challengeDetail
                // may already be set, while competencyList and equivalent stay null.
                competencyList = (_competencyList as NewCompetencyResponse).competencyList
            }

            // Equivalence arrives wrapped in BaseResponse, so its data field is cast, not a
            // Retrofit body.
            if (_equivalent is BaseResponse<*>) {
                val _equivalent = _equivalent.data
                equivalent = _equivalent as EquivalentResponse
            }

        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Success and error both route the same way, so a failed side lookup only
                    // drops extras and never blocks opening the class.
                    startClassesFragment(mClasses, challengeDetail, competencyList, equivalent)
                }, {
                    startClassesFragment(mClasses, challengeDetail, competencyList, equivalent)
                })

        addDisposable(disposable)
    }

    /**
     * Fallback routing by access flag. Only an explicit false opens the unenrolled screen; true or
     * null opens the enrolled screen. The enrolled screen receives showChat but not equivalent,
     * and the unenrolled screen receives the reverse.
     */
    private fun checkSelect(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        showChat: Boolean,
        equivalent: EquivalentResponse? = null
    ) {
        if (mClasses.is_access_content == false) {
            mvpView?.startClassesUnEnrollFragment(
                mClasses,
                challengeDetail,
                competencyList,
                equivalent
            )
        } else {
            mvpView?.startClassesEnrollFragment(
                mClasses,
                challengeDetail,
                competencyList,
                showChat
            )
        }
    }

    /**
     * All routing is deferred into onRoomInfoResult, so the screen choice always waits for the
     * room info call to finish or fail. A non-null transaction argument replaces the class's own
     * transaction first and also wins each status and form lookup below.
     */
    private fun startClassesFragment(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?,
        transaction: Transaction? = null
    ) {
        // Mutates the passed Classes instance, so whichever screen receives mClasses sees the
        // replaced transaction.
        transaction?.let {
            mClasses.transaction = it
        }

        // showChat is true only when the room info could be fetched
        val onRoomInfoResult: (Boolean) -> Unit = { showChat ->
            mvpView?.hideDialogProgress()
            when (transaction?.status ?: mClasses.transaction?.status) {

                // A null status and each of these codes, including the bare -4, open the
                // unenrolled screen with the equivalence data.
                null,
                TransactionStatus.REQUEST_EXPIRED.code,
                -4,
                TransactionStatus.REJECTED.code,
                TransactionStatus.WAITING_APPROVE.code,
                TransactionStatus.IN_WAITING_LIST.code,
                TransactionStatus.WAITING_CONTENT_REQUEST.code -> {
                    mvpView?.startClassesUnEnrollFragment(
                        mClasses,
                        challengeDetail,
                        competencyList,
                        equivalent
                    )
                }

                // Checked in order. First, when starting is allowed and a form exists, the form
                // opens. Next, with no progress or a cancelled class, the unenrolled screen opens.
                // Otherwise the access-flag fallback decides.
                3 -> {
                    // Either transaction can satisfy each half. For example, is_allow_start true
                    // on the class transaction plus a form id on the passed transaction opens the
                    // form. The id falls back to 0 when the second half passed through a class
                    // transaction form whose id is null.
                    if ((transaction?.is_allow_start == true || mClasses.transaction?.is_allow_start == true)
                        && (transaction?.form?.id != null || mClasses.transaction?.form != null)
                    ) {
                        mvpView?.startEnrollFormActivityRequire(
                            mClasses.id,
                            transaction?.form?.id ?: mClasses.transaction?.form?.id ?: 0
                        )
                    } else if ((mClasses.transaction?.progress?.status == null && transaction == null)
                        || mClasses.is_cancel == true
                    ) {
                        mvpView?.startClassesUnEnrollFragment(
                            mClasses,
                            challengeDetail,
                            competencyList,
                            equivalent
                        )
                    } else {
                        checkSelect(
                            mClasses,
                            challengeDetail,
                            competencyList,
                            showChat,
                            equivalent
                        )
                    }
                }

                // A successful status still sends the user to session reservation first when a
                // session is needed.
                TransactionStatus.SUCCESS.code -> {
                    when {
                        // Null flags default to no redirect: reserved null counts as true and
                        // allow null as false. Only reserved false with allow true opens
                        // reservation. For example, reserved false with allow null moves on to the
                        // cancel check.
                        !(mClasses.is_session_reserved
                            ?: true) && (mClasses.is_allow_reserve
                            ?: false) -> {
                            mvpView?.startEnrollSessionActivity(mClasses)
                        }
                        mClasses.is_cancel == true -> {
                            mvpView?.startClassesUnEnrollFragment(
                                mClasses,
                                challengeDetail,
                                competencyList,
                                equivalent
                            )
                        }
                        else -> {
                            checkSelect(
                                mClasses,
                                challengeDetail,
                                competencyList,
                                showChat,
                                equivalent
                            )
                        }
                    }
                }
                else -> {
                    // Any other status code defers to the access flag.
                    checkSelect(mClasses, challengeDetail, competencyList, showChat, equivalent)
                }
            }
        }

        // Only success versus failure of this call matters; the room info content itself is never
        // read. The request carries the user id, class id and content type code.
        val disposable = commoRepository.fetchRoomInfoRx(
            RoomInfoRequest(
                senderId = mDataManager.userId,
                contentId = mClasses.id,
                contentType = mClasses.content_type?.external_code
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    onRoomInfoResult(true)
                },
                {
                    onRoomInfoResult(false)
                })
        addDisposable(disposable)
    }

    /**
     * The flag chooses which indicator is shown, and the same flag picks the one hidden, so the
     * pair always matches. On a success code the body is assumed non-null and handed to
     * callClassesInfo, which starts the routing chain.
     */
    fun callClasses(classesId: Int, isShowDialogProgress: Boolean) {
        if (isShowDialogProgress) {
            mvpView?.showDialogProgress()
        } else {
            mvpView?.showLoading()
        }
        checkViewAttached()
        val disposable = mDataManager.callClassesDetail(classesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    if (isShowDialogProgress) {
                        mvpView?.hideDialogProgress()
                    } else {
                        mvpView?.hideLoading()
                    }
                    // An error code is reported to the view; a code in neither range only has the
                    // indicator hidden.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            response.body()!!.let {
                                callClassesInfo(it)
                            }
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { e ->
                    if (isShowDialogProgress) {
                        mvpView?.hideDialogProgress()
                    } else {
                        mvpView?.hideLoading()
                    }
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * On success this switches straight to the unenrolled screen with the extras the caller
     * already holds, without reloading the class.
     */
    fun callClassesCancel(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        equivalent: EquivalentResponse?
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesCancel(mClasses.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> mvpView?.startClassesUnEnrollFragment(
                            mClasses,
                            challengeDetail,
                            competencyList,
                            equivalent
                        )
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Sends the cancel request together with the CSRF token and class id. The dialog is hidden on
     * every outcome; error codes and exceptions are passed to the view.
     */
    fun callClassesCancelContent(classId: Int, cancelContentRequest: CancelContentRequest) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesCancelContent(
            mDataManager.csrfToken,
            classId, cancelContentRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                        }
                        in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }


    fun callClassesCheckScheduleConflict(
        classesId: Int,
        isFromSchedule: Boolean,
        learningPathId: Int,
        learningPathSectionId: Int
    ) {
        mvpView?.showDialogProgress()
        // The learning path variant needs the schedule origin and both ids non-zero. For example,
        // isFromSchedule true with learningPathSectionId 0 falls back to the plain class check.
        val source = if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager.callClassesSLPScheduleConflictValidation(
                learningPathId,
                learningPathSectionId,
                classesId
            )
        } else {
            mDataManager.callClassesScheduleConflictValidation(
                classesId
            )
        }

        val disposable = source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.hideDialogProgress()
                        // isNullOrEmpty is also true for a null response. So the conflict screen
                        // branch only runs with a non-null response holding at least one result,
                        // which makes the !! below hold.
                        val response = it.body() as ContentConflictResponse?
                        if (response?.results.isNullOrEmpty()) {
                            mvpView?.continueEnroll()
                        } else {
                            mvpView?.startScheduleConflictActivity(response!!)
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideDialogProgress()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideDialogProgress()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }

    /**
     * On success the dialog is not hidden here. startEnrolled runs first, then callClasses with
     * true shows the dialog again and reloads the class; the routing after that reload hides it.
     */
    fun callClassesEnroll(
        mClasses: Classes,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesEnroll(mClasses.id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.startEnrolled(mClasses)
                            callClasses(mClasses.id, true)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * A success code passes the body, asserted non-null, straight to setMessengerRoom.
     */
    fun callClassesMessenger(
        courseId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesMessengerRoom(courseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setMessengerRoom(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Class-level QR code. This and the five QR methods below follow one pattern and differ only
     * in endpoint and ids; each passes the non-null body to setQRCode.
     */
    fun callClassesMyQrCode(classesId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesQrcode(classesId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * QR code for one schedule of the class.
     */
    fun callClassesScheduleQrcode(classesId: Int, scheduleId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesQrcodeSchedule(classesId, scheduleId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * QR code for one session of the class.
     */
    fun callClassesSessionQrCode(classesId: Int, sessionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callClassesQrcodeSession(classesId, sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * QR code for the class reached through a learning path section.
     */
    fun callLearningPathScheduleSectionClassesQrcode(
        learningPathId: Int, learningPathSectionId: Int,
        classesId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callLearningPathScheduleSectionClassesQrcode(
            learningPathId, learningPathSectionId, classesId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Learning path QR code narrowed to a schedule id.
     */
    fun callLearningPathScheduleSectionClassesQrcodeSchedule(
        learningPathId: Int, learningPathSectionId: Int,
        classesId: Int, scheduleId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callLearningPathScheduleSectionClassesQrcodeSchedule(
            learningPathId, learningPathSectionId, classesId, scheduleId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * Learning path QR code narrowed to a session id.
     */
    fun callLearningPathScheduleSectionClassesQrcodeSession(
        learningPathId: Int, learningPathSectionId: Int,
        classesId: Int, sessionId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callLearningPathScheduleSectionClassesQrcodeSession(
            learningPathId, learningPathSectionId, classesId, sessionId
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setQRCode(response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposable)
    }

    /**
     * learningPathType 0 selects the section endpoint, and any other value the schedule-section
     * endpoint. Either result goes through the same callClassesInfo routing as callClasses.
     */
    fun callLearningPathSectionClasses(
        classesId: Int, learningPathId: Int, learningPathSectionId: Int,
        learningPathType: Int, isShowDialogProgress: Boolean
    ) {

        if (isShowDialogProgress) {
            mvpView?.showDialogProgress()
        } else {
            mvpView?.showLoading()
        }

        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventDetail(
                learningPathId, learningPathSectionId, classesId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionEventDetail(
                learningPathId, learningPathSectionId, classesId
            )
        }

        checkViewAttached()
        val disposableEventDetail = disposable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (isShowDialogProgress) {
                    mvpView?.hideDialogProgress()
                } else {
                    mvpView?.hideLoading()
                }
                when (response.code()) {
                    in ServiceResult.success -> {
                        response.body()!!.let {
                            callClassesInfo(it)
                        }
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { e ->
                if (isShowDialogProgress) {
                    mvpView?.hideDialogProgress()
                } else {
                    mvpView?.hideLoading()
                }
                mvpView?.showError(e)
            })
        addDisposable(disposableEventDetail)
    }

    /**
     * Uses the same learningPathType switch as the detail call. On success the dialog stays up and
     * the detail is reloaded with dialog progress, so the routing reruns with the new enrolment.
     */
    fun callLearningPathSectionClassesEnroll(
        mClasses: Classes,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventEnroll(
                learningPathId, learningPathSectionId, mClasses.id
            )
        } else {
            mDataManager.callLearningPathScheduleSectionEventEnroll(
                learningPathId, learningPathSectionId, mClasses.id
            )
        }

        val disposableEnroll = disposable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            callLearningPathSectionClasses(
                                mClasses.id,
                                learningPathId,
                                learningPathSectionId,
                                learningPathType,
                                true
                            )
                        }
                        in ServiceResult.error -> {
                            // The dialog is hidden only on failure, since the success path hands
                            // it to the reload.
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposableEnroll)
    }

    /**
     * Mirrors callLearningPathSectionClasses with the event program id added to both endpoints.
     */
    fun callLearningPathSectionEventProgramClasses(
        classesId: Int, learningPathId: Int,
        learningPathSectionId: Int, eventProgramId: Int,
        learningPathType: Int,
        isShowDialogProgress: Boolean
    ) {

        if (isShowDialogProgress) {
            mvpView?.showDialogProgress()
        } else {
            mvpView?.showLoading()
        }

        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventProgramEventDetail(
                learningPathId, learningPathSectionId, eventProgramId, classesId
            )
        } else {
            mDataManager.callLearningPathScheduleSectionEventProgramEventDetail(
                learningPathId, learningPathSectionId, eventProgramId, classesId
            )
        }

        checkViewAttached()
        val disposableProgramEventDetail = disposable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (isShowDialogProgress) {
                    mvpView?.hideDialogProgress()
                } else {
                    mvpView?.hideLoading()
                }
                when (response.code()) {
                    in ServiceResult.success -> {
                        response.body()!!.let {
                            callClassesInfo(it)
                        }
                    }
                    in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                }
            }, { e ->
                if (isShowDialogProgress) {
                    mvpView?.hideDialogProgress()
                } else {
                    mvpView?.hideLoading()
                }
                mvpView?.showError(e)
            })
        addDisposable(disposableProgramEventDetail)
    }

    /**
     * Mirrors callLearningPathSectionClassesEnroll for classes inside an event program; on success
     * it reloads through callLearningPathSectionEventProgramClasses with dialog progress.
     */
    fun callLearningPathSectionEventProgramClassesEnroll(
        mClasses: Classes,
        learningPathId: Int, learningPathSectionId: Int,
        eventProgramId: Int, learningPathType: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = if (learningPathType == 0) {
            mDataManager.callLearningPathSectionEventProgramEventEnroll(
                learningPathId, learningPathSectionId, eventProgramId, mClasses.id
            )
        } else {
            mDataManager.callLearningPathScheduleSectionEventProgramEventEnroll(
                learningPathId, learningPathSectionId, eventProgramId, mClasses.id
            )
        }

        val disposableEnroll = disposable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            callLearningPathSectionEventProgramClasses(
                                mClasses.id,
                                learningPathId, learningPathSectionId,
                                eventProgramId, learningPathType, true
                            )
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                },
                { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                }
            )
        addDisposable(disposableEnroll)
    }

    /**
     * Forwards straight to the view, with no presenter logic.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Passes the DataManager itself, so the view reads what it needs from it directly.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
