/*
 * Loads content provider lists for the view through DataManager, either as a filtered page or as a
 * keyword search. Both calls follow the same path: they show loading, subscribe on the io
 * scheduler, deliver on the Android main thread and hide loading. They then route the response by
 * its HTTP code into the ServiceResult.success or ServiceResult.error ranges, and a stream error
 * goes to showError instead. Each subscription is handed to addDisposable, and the toolbar and
 * color calls forward to the attached view.
 */
package com.talsazo.hrd.ui.main.contentprovider.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ContentProviderListPresenter constructor(val mDataManager: DataManager) : BaseContract<ContentProviderListView>() {
    override fun attachView(mvpView: ContentProviderListView) {
        super.attachView(mvpView)
    }

    /**
     * Asks for page page_index with a fixed page size of 10. A success body is passed on with !!,
     * so a success code is expected to carry a body.
     */
    fun callContentProviderList(page_index: Int, filter: HashMap<String, Any?>) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callContentProviderList(page_index, 10, filter as HashMap<String, Any>)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    // A code in neither range leaves the view with only the loading indicator
                    // hidden.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setContentProviderList(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Handles the response the same way as callContentProviderList, but the search call takes the
     * keyword and sends no page size from here.
     */
    fun callNewSearchProvider(page_index: Int, keyWord: String, filterData: HashMap<String, Any?>) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager
                .callNewSearchProvider(page_index, filterData as HashMap<String, Any>, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    mvpView?.hideLoading()
                    when (it.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setContentProviderList(it.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(it.code())
                        }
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
