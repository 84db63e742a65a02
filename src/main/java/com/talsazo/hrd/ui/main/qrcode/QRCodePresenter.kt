/*
 * Sends QR-scanned check-in codes to the backend through DataManager and turns each HTTP response
 * into a dialog on the attached QRCodeView. Each request is subscribed on the IO scheduler and
 * observed on the Android main thread. The status code is then sorted into three outcomes: a
 * success dialog, a failure dialog with a parsed message for 400 or 406, or a generic
 * not-successful notice for the error range. Stream errors go to showError. Each call method runs
 * checkViewAttached before subscribing and hands the subscription to addDisposable. View calls use
 * safe calls, so they do nothing while mvpView is null.
 */
package com.talsazo.hrd.ui.main.qrcode

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.CheckinMultipleRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.ErrorUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class QRCodePresenter constructor(val mDataManager: DataManager) : BaseContract<QRCodeView>() {
    /**
     * Only forwards to the base class and adds no behaviour of its own.
     */
    override fun attachView(mvpView: QRCodeView) {
        super.attachView(mvpView)
    }

    /**
     * Only this overload passes the response's check_in_list to the success dialog; the other
     * check-in methods pass an empty list. The second argument to callCheckIn is a fixed "5".
     */
    fun callCheckIn(code: String) {
        checkViewAttached()
        // The disposable is kept so addDisposable can track it together with the presenter's other
        // subscriptions.
        val disposable =
            mDataManager.callCheckIn(code, "5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            (response.code() in ServiceResult.success.first..ServiceResult.success.last) -> {
                                // A null popup_text becomes an empty string, while
                                // datetime_checkin is passed through unchanged.
                                mvpView?.showDialogSuccess(
                                        response.body()!!.check_in_list,
                                        response.body()!!.popup_text ?: "",
                                        response.body()!!.datetime_checkin)
                            }
                            (response.code() == 400 || response.code() == 406) -> {
                                // The when picks the first branch that matches, so 400 and 406
                                // always reach this parsed-message dialog, even if they also fall
                                // within ServiceResult.error. If parseErrorBase yields null, an
                                // empty message is shown.
                                val detail = ErrorUtils.parseErrorBase(response)
                                mvpView?.showDialogFail(detail ?: "")
                            }
                            (response.code() in ServiceResult.error.first..ServiceResult.error.last) -> {
                                // A code that is in neither range and is not 400 or 406 matches no
                                // branch, and the view is not told anything.
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { error ->
                        mvpView?.showError(error)
                    })
        addDisposable(disposable)
    }

    /**
     * Checks in to a single class by id. Response handling is identical to the code-only overload,
     * except the success dialog gets an empty list.
     */
    fun callCheckIn(classesId: Int, code: String) {
        checkViewAttached()
        val disposable =
            mDataManager.callClassesCheckIn(classesId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            (response.code() in ServiceResult.success.first..ServiceResult.success.last) -> {
                                mvpView?.showDialogSuccess(
                                        mutableListOf(),
                                        response.body()!!.popup_text ?: "",
                                        response.body()!!.datetime_checkin)
                            }
                            (response.code() == 400 || response.code() == 406) -> {
                                val detail = ErrorUtils.parseErrorBase(response)
                                mvpView?.showDialogFail(detail ?: "")
                            }
                            (response.code() in ServiceResult.error.first..ServiceResult.error.last) -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { error ->
                        mvpView?.showError(error)
                    })
        addDisposable(disposable)
    }

    /**
     * Sends the learning path id, the section id and the class id together with the code.
     * Responses are handled exactly as in the class overload.
     */
    fun callLearningPathScheduleSectionClassesCheckIn(learningPathId: Int, learningPathSectionId: Int, classesId: Int, code: String) {
        checkViewAttached()
        val disposable =
            mDataManager.callLearningPathScheduleSectionClassesCheckIn(learningPathId, learningPathSectionId, classesId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        when {
                            (response.code() in ServiceResult.success.first..ServiceResult.success.last) -> {
                                mvpView?.showDialogSuccess(
                                        mutableListOf(),
                                        response.body()!!.popup_text ?: "",
                                        response.body()!!.datetime_checkin)
                            }
                            (response.code() == 400 || response.code() == 406) -> {
                                val detail = ErrorUtils.parseErrorBase(response)
                                mvpView?.showDialogFail(detail ?: "")
                            }
                            (response.code() in ServiceResult.error.first..ServiceResult.error.last) -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    },
                    { error ->
                        mvpView?.showError(error)
                    })
        addDisposable(disposable)
    }

    /**
     * Checks several check-in ids at once by wrapping the list in a CheckinMultipleRequest. This
     * is the only method that shows a progress dialog around the request.
     */
    fun callCheckInMultiple(code: String, checkin_id_list: List<Int>) {
        // The progress dialog is shown before checkViewAttached runs; the safe call skips it when
        // no view is attached.
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable =
                mDataManager.callCheckInMutiple(code, CheckinMultipleRequest(checkin_id_list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                { response ->
                                    mvpView?.hideDialogProgress()
                                    // The progress dialog is hidden before any branch runs, so it
                                    // closes for every status code, including codes that match no
                                    // branch.
                                    when {
                                        (response.code() in ServiceResult.success.first..ServiceResult.success.last) -> {
                                            mvpView?.showDialogSuccess(
                                                    mutableListOf(),
                                                    response.body()!!.popup_text ?: "",
                                                    response.body()!!.datetime_checkin)
                                        }
                                        (response.code() == 400 || response.code() == 406) -> {
                                            val detail = ErrorUtils.parseErrorBase(response)
                                            mvpView?.showDialogFail(detail ?: "")
                                        }
                                        (response.code() in ServiceResult.error.first..ServiceResult.error.last) -> {
                                            mvpView?.showRequestNotSuccess(response.code())
                                        }
                                    }
                                },
                                { error ->
                                    mvpView?.hideDialogProgress()
                                    // The error path also hides the progress dialog first, so
                                    // neither the success path nor the error path leaves it
                                    // showing.
                                    mvpView?.showError(error)
                                })
        addDisposable(disposable)
    }

    /**
     * These three methods only forward to the view and do nothing when no view is attached.
     */
    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        // The view receives the DataManager itself to work out its colours.
        mvpView?.setViewColor(mDataManager)
    }
}
