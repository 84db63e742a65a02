/*
 * Loads and acts on one class session for a session detail view. Each call method shows a progress
 * indicator, requests data from DataManager on the io scheduler, and handles the response on the
 * main thread. A success code sends the body to a view callback, a code in ServiceResult.error
 * goes to showRequestNotSuccess, and a thrown error goes to showError. Every subscription is
 * passed to addDisposable. The session loaded by callSessionDetail is kept in mSession, and the
 * set* methods only forward to the view.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class SessionDetailPresenter constructor(private val mDataManager: DataManager): BaseContract<SessionDetailView>() {

    /**
     * Assigned only after a successful callSessionDetail response; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSession: Session

    override fun attachView(mvpView: SessionDetailView) {
        super.attachView(mvpView)
    }

    fun callCheckInConference(
        eventId: Int,
        sessionId: Int
    ) {
        // Uses a safe call, so nothing is shown when no view is attached; checkViewAttached runs
        // after it and before the request is built.
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager
            .callCheckInConference(
                eventId,
                sessionId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideDialogProgress()
                    // A code that is in neither range gets no callback beyond the hidden progress
                    // dialog.
                    if (it.code() in ServiceResult.success) {

                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                }
            )
            .apply { addDisposable(this) }
    }

    fun callCheckOutConference(
        eventId: Int,
        sessionId: Int
    ) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager
            .callCheckOutConference(
                eventId,
                sessionId
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideDialogProgress()
                    if (it.code() in ServiceResult.success) {
                        // A null popup_text becomes an empty string, so the success dialog always
                        // receives a non-null message along with datetime_update.
                        mvpView?.showDialogSuccess(it.body()!!.popup_text ?: "", it.body()!!.datetime_update)
                    } else if (it.code() == 400 || it.code() == 406) {
                        var msg = ErrorUtils.parseErrorBase(it)
                        mvpView?.showDialogFail(msg)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * Fetches live-session details by class and session, then opens the live chat screen with the
     * returned body.
     */
    fun callClassesSessionLiveDetail(classesId: Int, sessionId: Int, liveId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager
            .callClassesSessionLiveDetail(classesId, sessionId, liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideDialogProgress()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.startLiveChatActivity(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * Fetches the session's QR code and hands the body to the view through setQRCode.
     */
    fun callClassesSessionQrCode(classesId: Int, sessionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager
            .callClassesSessionQrcode(classesId, sessionId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideDialogProgress()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setQRCode(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * Same flow as callClassesSessionLiveDetail, but the request goes through the learning-path
     * schedule endpoint, which also needs the path and section ids.
     */
    fun callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId: Int, learningPathSectionId: Int, classesId: Int, sessionId: Int, liveId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        mDataManager
            .callLearningPathScheduleSectionClassesSessionLiveDetail(learningPathId, learningPathSectionId, classesId, sessionId, liveId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideDialogProgress()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.startLiveChatActivity(it.body()!!)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                { throwable ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(throwable)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * Uses showLoading/hideLoading instead of the progress dialog that the other calls use.
     */
    fun callSessionDetail(
        isFromSchedule: Boolean,
        learningPathId: Int = 0,
        learningPathSectionId: Int = 0,
        classId: Int,
        sessionId: Int
    ) {
        mvpView?.showLoading()
        checkViewAttached()

        // The learning-path endpoint is chosen only when isFromSchedule is true and both path ids
        // are non-zero. Example: isFromSchedule=true, learningPathId=5, learningPathSectionId=0
        // falls back to callClassesSessionDetail(classId, sessionId). Because the default ids are
        // 0, a call that omits them always takes the class endpoint. Both branches of this
        // if-expression feed the single subscribe chain below.
        if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
            mDataManager
                .callLearningPathScheduleSectionClassesSessionDetail(
                    learningPathId,
                    learningPathSectionId,
                    classId,
                    sessionId
                )
        } else {
            mDataManager
                .callClassesSessionDetail(classId, sessionId)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        // Stores the session first, so mSession holds the same object the view
                        // receives.
                        mSession = it.body()!!
                        mvpView?.setSessionDetail(mSession)
                    } else if (it.code() in ServiceResult.error) {
                        // As with the other calls, a code in neither range only hides the loading
                        // indicator.
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                },
                {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                }
            )
            .apply { addDisposable(this) }
    }

    /**
     * Exposes the constructor-injected DataManager to callers outside the presenter.
     */
    fun getMDataManager(): DataManager {
        return mDataManager
    }

    /**
     * This method and the setters below call the view only when one is attached, since each one
     * uses a safe call on mvpView.
     */
    fun setCheckInBottomLayout() {
        mvpView?.setCheckInBottomLayout()
    }

    fun setEnrollBottomLayout() {
        mvpView?.setEnrollBottomLayout()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        // Passes the DataManager to the view's setViewColor.
        mvpView?.setViewColor(mDataManager)
    }
}
