/*
 * Presenter for the approval result screen: each call method shows a progress indicator on the
 * attached view, runs a DataManager request on the io scheduler and switches back to the main
 * thread to handle the result. Codes in ServiceResult.success deliver data or a refresh, codes in
 * ServiceResult.error go to showRequestNotSuccess, and thrown errors go to showError. Each
 * subscription is handed to addDisposable. The only state kept between calls is the two location
 * lists, which callLocation fills in sequence before passing both to the form.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.request.PublicRequestStepRequestRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ApprovalResultPresenter(val mDataManager: DataManager) : BaseContract<ApprovalResultView>() {

    /**
     * Filled from filter id 1 and id 2 respectively; each is replaced by the response body list on
     * a success code and otherwise keeps its previous contents.
     */
    private var mLocationDomestic = ArrayList<Location>()
    private var mLocationOverseas = ArrayList<Location>()

    override fun attachView(mvpView: ApprovalResultView) {
        super.attachView(mvpView)
    }

    /**
     * A code that falls in neither ServiceResult range only hides the loading indicator and shows
     * nothing else.
     */
    fun callPublicRequestDetail(contentRequestId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentRequestDetail(contentRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            if (response.code() in ServiceResult.success) {
                                // A null or differently typed body makes this cast throw inside
                                // the success lambda, and RxJava then passes that exception to the
                                // error lambda, so it reaches showError.
                                mvpView?.setContentRequestDetail(response.body() as PublicRequest)
                            } else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        , { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    // Loads the domestic locations (1), then the overseas locations (2), before filling the form
    fun callLocation(contentRequestId: Int, requestFormId: Int, requestSectionId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callFilterRequestFormLocation(1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap { response ->
                    when {
                        // Whatever code the first response has, this block ends by returning the
                        // overseas request, so the second call runs for every outcome of the
                        // first.
                        response.code() in ServiceResult.success -> {
                            // clear() empties the list object currently held before the field
                            // points at the new body, so a list passed to setDataForm by an
                            // earlier call becomes empty here.
                            mLocationDomestic.clear()
                            mLocationDomestic = response.body() as ArrayList<Location>
                        }
                        response.code() in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                            // On an error code the dialog is hidden and the code is reported
                            // before the overseas request is returned.
                            clearDisposable()
                        }
                    }
                    // The inner request is subscribed on io on its own, which is why a second
                    // observeOn follows to bring its result back to the main thread.
                    mDataManager.callFilterRequestFormLocation(2).subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            when {
                                response.code() in ServiceResult.success -> {
                                    mLocationOverseas.clear()
                                    mLocationOverseas = response.body() as ArrayList<Location>
                                    // If the domestic request did not succeed, mLocationDomestic
                                    // here is whatever an earlier call left, or the initial empty
                                    // list.
                                    mvpView?.setDataForm(contentRequestId, requestFormId, requestSectionId, mLocationDomestic, mLocationOverseas)
                                }
                                response.code() in ServiceResult.error -> {
                                    mvpView?.hideDialogProgress()
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }
                        }
                        , { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * A success code asks the view to refresh rather than passing back the response body.
     */
    fun callCancelRequest(publicRequestId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        val disposable = mDataManager.callContentRequestCancel(publicRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            if (response.code() in ServiceResult.success) {
                                mvpView?.setRefreshView()
                            } else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        , { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * status and message are wrapped in one PublicRequestStepRequestRequest body; as with cancel,
     * a success code only triggers setRefreshView.
     */
    fun callStepAction(publicRequestId: Int, status: Int, message: String) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callContentRequestStepAction(publicRequestId, PublicRequestStepRequestRequest(status, message))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            if (response.code() in ServiceResult.success) {
                                mvpView?.setRefreshView()
                            } else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        , { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * page_next selects the page of step accounts; for example page_next 1 shows the dialog while
     * page_next 2 loads without it, yet hideDialogProgress runs for every result.
     */
    fun callApproverDetail(publicRequestId: Int, progressStepId: Int, page_next: Int) {
        if (page_next == 1) {
            mvpView?.showDialogProgress()
        }
        checkViewAttached()
        val disposable = mDataManager.callContentRequestProgressStepAccount(publicRequestId, progressStepId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideDialogProgress()
                            if (response.code() in ServiceResult.success) {
                                // progressStepId is passed back with the body so the view can tell
                                // which step the accounts belong to; a null body makes !! throw,
                                // and that exception ends in showError.
                                mvpView?.setDataProgressStepAccountDetail(response.body()!!, progressStepId)
                            } else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        , { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * The result goes to the caller's callSuccess lambda instead of a view method; the lambda is
     * not called on an error code, on another code or on a thrown error.
     */
    fun callDocumentUGC(documentId: Int, callSuccess: (UgcMainResponse) -> Unit) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callDocumentUGC(documentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            mvpView?.hideLoading()
                            if (response.code() in ServiceResult.success) {
                                callSuccess(response.body() as UgcMainResponse)
                            } else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                        , { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                })
        addDisposable(disposable)
    }

    /**
     * These three methods forward straight to the view with no request; setViewColor hands the
     * view the DataManager itself.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }
}
