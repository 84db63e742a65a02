/*
 * Presenter that loads the playlists a content item can be added to, and sends the chosen
 * playlists to the server in one request. Both calls follow the same steps. They show progress on
 * the attached view, run the DataManager call on the io scheduler and handle the result on the
 * main thread. Each then hides the progress and routes by HTTP code to a success or error
 * callback, then hands the subscription to addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.AddContentToPlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectPlaylistPresenter(mDataManager: DataManager) :
    BaseContract<SelectPlaylistView>() {

    val mDataManager: DataManager = mDataManager


    /**
     * Uses the full-screen loading state and passes the filter arguments and page index straight
     * through. A code in neither ServiceResult range only hides the loading.
     */
    fun callPlaylistListToAddContent(playlist_type: Int, contentTypeId: Int, contentId: Int, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPlaylistListToAddContent(playlist_type, contentTypeId, contentId, page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setPlaylistList(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }

    /**
     * Uses the dialog progress rather than the loading view. Selected playlists are reduced to
     * their ids in list order, with duplicates kept, so playlists with ids 4 and 9 become [4, 9]
     * in the request.
     */
    fun addContentToMultiPlaylist(playlistSelectedList: ArrayList<Playlist>,contentTypeId: Int, contentId: Int){
        mvpView?.showDialogProgress()
        checkViewAttached()

        val playlistSelectedIdList = ArrayList<Int>()
        for(playlist in playlistSelectedList.filterNotNull()){
            playlistSelectedIdList.add(playlist.id)
        }

        // The CSRF token is read from DataManager at call time and sent alongside the request
        // body.
        val disposable = mDataManager.callAddSingleContentToMultiplePlaylist(mDataManager.getCSRFToken(), AddContentToPlaylistRequest(contentTypeId,contentId,playlistSelectedIdList))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideDialogProgress()
                when (response.code()) {
                    in ServiceResult.success -> {
                        mvpView?.setNotificationAddToPlaylistSuccess(response.body()!!)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, { error ->
                mvpView?.hideDialogProgress()
                mvpView?.showError(error)
            })
        addDisposable(disposable)
    }


}
