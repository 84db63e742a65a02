/*
 * Fetches a news update detail and passes the outcome to the attached view. The request runs on
 * the IO scheduler, and the results are handled on the Android main thread. setToolBar and
 * setViewColor only relay to the view, and setViewColor also hands it this presenter's
 * DataManager. All view calls are null-safe, so a callback that arrives after detach is dropped.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ConfigPersistent
class NewsUpdateDetailPresenter @Inject constructor(val mDataManager: DataManager): BaseContract<NewsUpdateDetailView>() {

    override fun attachView(mvpView: NewsUpdateDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Loading is shown before checkViewAttached runs, using a null-safe call.
     */
    fun callNewsUpdateDetail(newsUpdateId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callNewsUpdateDetail(newsUpdateId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe({ response ->
                                mvpView?.hideLoading()
                                // A code in the success set passes the body to the view; one in
                                // the error set shows an alert for that code; a code in neither
                                // set only hides the loading view.
                                when (response.code()) {
                                    in ServiceResult.success    -> mvpView?.setNewsUpdateDetail(response.body()!!)
                                    in ServiceResult.error      -> mvpView?.showRequestNotSuccess(response.code())
                                }
                            }, {e ->
                                mvpView?.hideLoading()
                                // Exceptions from the request, such as connection failures, end
                                // here after the loading view is hidden.
                                mvpView?.showError(e)
                            })
        )
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
