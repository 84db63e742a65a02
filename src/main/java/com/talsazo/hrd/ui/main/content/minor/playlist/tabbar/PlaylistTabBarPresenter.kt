/*
 * Loads the breadcrumbs of one playlist item for the tab bar. The request runs on the io scheduler
 * and its result is delivered on the main thread. Success codes go to setPlaylistBottomLayout,
 * error codes go to showRequestNotSuccess, and thrown failures go to hideLoading and then
 * showError. The subscription is kept through addDisposable.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.tabbar

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaylistTabBarPresenter
    (val mDataManager: DataManager): BaseContract<PlaylistTabBarView>() {

    fun callPlaylistBreadcrumbs(playlistId: Int, playlistContentId: Int) {
        // A view must be attached before this runs, as setPlaylistBottomTabBar does.
        checkViewAttached()

        addDisposable(mDataManager.callPlaylistBreadcrumbs(playlistId, playlistContentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { response ->
                            when (response.code()) {
                                in ServiceResult.success -> {
                                    // A success response is expected to have a body. A code in
                                    // neither range causes no callback.
                                    mvpView?.setPlaylistBottomLayout(response.body()!!)
                                }
                                in ServiceResult.error -> {
                                    mvpView?.showRequestNotSuccess(response.code())
                                }
                            }

                        }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }
                )
        )
    }


}
