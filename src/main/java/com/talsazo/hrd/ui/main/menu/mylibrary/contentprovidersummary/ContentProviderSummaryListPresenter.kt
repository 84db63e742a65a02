/*
 * Loads a page of content-provider summaries, either for the current account or for a given
 * team-dashboard account, and reports the outcome to the attached view. Each call shows loading
 * and subscribes to the DataManager request on the IO scheduler. It then switches back to the main
 * thread and sorts the response by HTTP code into the success or error range before hiding
 * loading. Both methods share this response handling and pass their subscription to addDisposable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.contentprovidersummary

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class ContentProviderSummaryListPresenter(val mDataManager: DataManager) :BaseContract<ContentProviderSummaryListView>(){


    override fun attachView(mvpView: ContentProviderSummaryListView) {
        super.attachView(mvpView)
    }

    /**
     * page_index and search are forwarded unchanged to the DataManager, and search may be null.
     */
    fun callAccountContentProvider(page_index:Int,search:String?){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callAccountContentProvider(page_index, search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Only codes inside ServiceResult.success or ServiceResult.error reach the view;
                // any other code matches no branch, so the view gets no callback.
                when(it.code()){
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        mvpView?.setContentProviderList(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // This handler runs when the request throws, such as on a network failure, rather
                // than when it returns a non-success HTTP code.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)

    }

    fun callTeamDashBoardAccountContentProvider(accountId:Int,page_index:Int,search:String?){
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callTeamDashBoardAccountContentProvider(accountId,page_index, search)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                when(it.code()){
                    in ServiceResult.success -> {
                        mvpView?.hideLoading()
                        mvpView?.setContentProviderList(it.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })

        addDisposable(disposable)

    }
}
