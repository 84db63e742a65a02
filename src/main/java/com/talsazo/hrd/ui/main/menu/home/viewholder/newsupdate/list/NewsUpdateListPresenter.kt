/*
 * Loads one page of news updates through DataManager and reports the outcome to the attached
 * NewsUpdateListView. The request runs on the io scheduler and its result arrives on the Android
 * main thread, where loading is hidden first and then success codes, error codes or a thrown error
 * each go to their own view method. The subscription is kept with addDisposable, and the toolbar
 * and colour methods only forward to the view.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class NewsUpdateListPresenter(val mDataManager: DataManager)
    : BaseContract<NewsUpdateListView>() {

    override fun attachView(mvpView: NewsUpdateListView) {
        super.attachView(mvpView)
    }

    fun callNewsUpdateList(page_index: Int) {
        mvpView?.showLoading()

        checkViewAttached()

        val disposable = mDataManager.callNewsUpdateList(page_index)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            mvpView?.hideLoading()

                            // A code in neither ServiceResult.success nor ServiceResult.error only
                            // hides the loading indicator and leaves the list as it was.
                            if (response.code() in ServiceResult.success) {
                                mvpView?.setNewsUpdateList(response.body()!!)
                            }
                            else if (response.code() in ServiceResult.error) {
                                mvpView?.showRequestNotSuccess(response.code())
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

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
