/*
 * Loads an approval-flow request's details, cancels it and pages through the accounts of one
 * progress step, all through DataManager. Each call runs on the IO scheduler and delivers its
 * result on the Android main thread. Each call shows a progress indicator and hides it again on
 * both success and failure. It then sends the body to a view setter if the HTTP code is in
 * ServiceResult.success, or the code to showRequestNotSuccess if it is in ServiceResult.error.
 * Subscriptions are handed to addDisposable. The set* methods only forward to the attached view.
 */
package com.talsazo.hrd.ui.main.content.minor.approveflow

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ApproveFlowPresenter(val mDataManager: DataManager) : BaseContract<ApproveFlowView>() {

    override fun attachView(mvpView: ApproveFlowView) {
        super.attachView(mvpView)
    }


    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

    //Call
    fun callPublicRequestDetail(contentRequestId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callContentRequestDetail(contentRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Assumes any code in the success range comes with a non-null body.
                            mvpView?.setContentRequestDetail(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        )
    }

    /**
     * On success the response body is not read; the view is only told to refresh.
     */
    fun callCancelRequest(publicRequestId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()
        addDisposable(mDataManager.callContentRequestCancel(publicRequestId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideDialogProgress()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setRefreshView()
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })
        )
    }

    fun callApproverDetail(publicRequestId: Int, progressStepId: Int, page_next: Int) {
        // Only the first page opens the progress dialog, so later pages load without it, though
        // hideDialogProgress is still called for every page.
        if (page_next == 1) {
            mvpView?.showDialogProgress()
        }
        checkViewAttached()
        addDisposable(mDataManager.callContentRequestProgressStepAccount(publicRequestId, progressStepId, page_next)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideDialogProgress()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // progressStepId is passed back so the view can tell which step the
                            // returned page belongs to.
                            mvpView?.setDataProgressStepAccountDetail(it.body()!!, progressStepId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(it)
                })
        )
    }
}
