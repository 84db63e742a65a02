/*
 * Fetches one informative item through DataManager on an io thread and reports the outcome to the
 * attached PageView on the main thread. The view is reached through mvpView?, and the subscription
 * is passed to addDisposable.
 */
package com.talsazo.hrd.ui.main.menu.more.viewholder.menu.page

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class PagePresenter @Inject constructor(val mDataManager: DataManager) : BaseContract<PageView>() {

    override fun attachView(mvpView: PageView) {
        super.attachView(mvpView)
    }

    /**
     * Loading is shown before the request and hidden in both the success and the error callbacks.
     */
    fun callInformativeDetail(informativeId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val single = mDataManager.callHomeInformativeDetail(informativeId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

        val disposable = single.subscribe({ response ->
            mvpView?.hideLoading()
            // A code in neither range only hides loading, and the view gets no other callback.
            when (response.code()) {
                in ServiceResult.success -> mvpView?.setWebView(response.body()!!)
                in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
            }
        }, { error ->
            mvpView?.hideLoading()
            mvpView?.showError(error)
        })
        addDisposable(disposable)
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    /**
     * Hands the DataManager to the view, which keeps it for later network checks and for the
     * toolbar.
     */
    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
