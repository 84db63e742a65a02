/*
 * Loads one challenge's detail through DataManager and passes the outcome to the attached
 * CriteriaDetailView; toolbar and colour setup are forwarded to the view unchanged.
 * callChallengeDetail shows loading, runs the request on the IO scheduler, handles the result on
 * the main thread and routes it by HTTP status code. The subscription goes to addDisposable so the
 * base contract holds it.
 */
package com.talsazo.hrd.ui.main.criteria

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CriteriaDetailPresenter constructor(val mDataManager: DataManager) : BaseContract<CriteriaDetailView>() {

    override fun attachView(mvpView: CriteriaDetailView) {
        super.attachView(mvpView)
    }

    fun callChallengeDetail(
        contentType: String,
        contentId: Int,
        isRefresh: Boolean,
        page_next: Int,
        accountId: Int?
    ) {
        mvpView?.showLoading()
        checkViewAttached()
        // Each call asks for a page of 10 items; the page number comes from the caller.
        val disposable = mDataManager.callChallengeDetail(
            accountId = accountId,
            contentType = contentType,
            contentId = contentId,
            page = page_next,
            page_size = 10
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                // A code in neither ServiceResult.success nor ServiceResult.error only hides the
                // loading indicator, with no other view call.
                if (it.code() in ServiceResult.success) {
                    mvpView?.setChallengeDetail(it.body()!!)

                } else if (it.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(it.code())
                }

            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)
    }


    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
