/*
 * Loads search suggestions for a keyword, either across all content or within one playlist, and
 * hands them to the attached SearchSuggestionView. Both methods run the DataManager request on the
 * IO scheduler and deliver results on the Android main thread. They route the HTTP status to
 * success or error view callbacks and register the subscription through addDisposable.
 */
package com.talsazo.hrd.ui.main.search.newsearch

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class SearchSuggestionPresenter constructor(val mDataManager: DataManager) :
    BaseContract<SearchSuggestionView>() {

    fun callSuggestionList(keyword: String) {
        // A view must be attached when a call starts; results arrive through mvpView?., so a view
        // detached later receives nothing.
        checkViewAttached()

        val disposable = mDataManager.callNewSearchSuggestions(keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setSuggestionList(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }

    /**
     * Same flow as callSuggestionList, but the request is limited to the playlist given by
     * playlistId.
     */
    fun callPlaylistExploreContentSuggestionList(playlistId: Int, keyword: String) {
        checkViewAttached()

        val disposable = mDataManager.callPlaylistSearchSuggestions(playlistId, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setSuggestionList(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { throwable ->
                mvpView?.hideLoading()
                mvpView?.showError(throwable)
            })

        addDisposable(disposable)
    }
}
