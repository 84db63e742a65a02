/*
 * Loads a provider's detail and its content type list through DataManager as two chained requests
 * and passes both results to the view on the main thread. The subscription is kept with
 * addDisposable. The remaining methods only forward to view callbacks, so the activity's setup
 * steps run through the presenter.
 */
package com.talsazo.hrd.ui.main.contentprovider.detail

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.provider.ContentProvider
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ConfigPersistent
class ContentProviderDetailPresenter @Inject constructor(val mDataManager: DataManager) :
    BaseContract<ContentProviderDetailView>() {

    private lateinit var mContentProvider: ContentProvider

    override fun attachView(mvpView: ContentProviderDetailView) {
        super.attachView(mvpView)
    }

    /**
     * Shows loading before checkViewAttached runs, then runs the detail request and the type-list
     * request one after the other on the io scheduler.
     */
    fun callContentProviderContentTypeList(providerId: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        addDisposable(mDataManager.callContentProviderDetail(providerId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        // Stored so that the detail can be sent to the view together with the type
                        // list once the second response succeeds.
                        mContentProvider = response.body()!!
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                        // Disposes the tracked subscriptions after reporting the failed detail
                        // response code.
                        clearDisposable()
                    }
                }
                mDataManager.callContentProviderContentTypeList(providerId)
                    .subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A code that falls in neither range only hides the loading view.
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setContentProviderDetail(mContentProvider)
                        mvpView?.setContentProviderContentTypeList(response.body()!!.toMutableList())
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                // Any exception from either request or from a !! on a null body ends up here.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        )
    }

    fun setDict() {
        mvpView?.setDict()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
