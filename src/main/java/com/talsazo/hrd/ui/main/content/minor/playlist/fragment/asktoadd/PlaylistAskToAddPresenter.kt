/*
 * Loads a playlist's pending add requests and deletes single request items for the attached view.
 * Both calls follow the same path: show loading, check the view is attached, run the DataManager
 * request on the IO scheduler, deliver on the main thread, then hide loading and route by status
 * code. Codes in ServiceResult.success reach the view's success method, codes in
 * ServiceResult.error reach showRequestNotSuccess, and thrown errors reach showError. Each
 * subscription is handed to addDisposable so the base contract holds it.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaylistAskToAddPresenter(val dataManager: DataManager): BaseContract<PlaylistAskToAddView>() {

    /**
     * page_index is passed straight to the request; the page's body goes to setContentAskToAdd.
     */
    fun callPlaylistAskToAddList(playlistId: Int,page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = dataManager.callPlaylistRequestList(playlistId,
            page_index, 1, null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A status code in neither range only hides loading, with no further view call.
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The body is force-unwrapped, so a success code with an empty body throws
                        // inside the success handler.
                        mvpView?.setContentAskToAdd(response.body()!!)
                    }
                    in ServiceResult.error ->
                        mvpView?.showRequestNotSuccess(response.code())
                }
            },
                { error ->
                    mvpView?.hideLoading()
                    mvpView?.showError(error)
                })
        addDisposable(disposable)

    }

    fun callPlaylistDeleteRequestContent(playlistId: Int,playlistRequestContentId: Int, item_position: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = dataManager.callPlaylistDeleteRequestContent(dataManager.CSRFToken,
            playlistId, playlistRequestContentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The presenter does not change any list; it returns item_position
                        // unchanged so the view can drop that row.
                        mvpView?.onDeleteContentSuccess(item_position)
                    }
                    in ServiceResult.error ->
                        mvpView?.showRequestNotSuccess(response.code())
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }


}
