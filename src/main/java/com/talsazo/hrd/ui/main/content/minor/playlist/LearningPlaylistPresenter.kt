/*
 * Loads a learning playlist's detail and group list through DataManager, and sends setting,
 * visibility-type and delete requests for it. Each request runs on the Rx io scheduler, delivers
 * its result on the Android main thread, and is registered with addDisposable so the base contract
 * can dispose it. A status code in ServiceResult.success updates the view, a code in
 * ServiceResult.error goes to showRequestNotSuccess, and a thrown error goes to showError. Loading
 * the detail chains into the group list request, so the view gets detail and groups together.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistSetting
import com.talsazo.hrd.data.model.response.success.learningplaylist.PostPlaylistType
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LearningPlaylistPresenter(val mDataManager: DataManager) :
    BaseContract<LearningPlaylistView>() {

    /**
     * Fetches the detail first, then the groups, and calls setPlaylistDetail only after both
     * requests have succeeded; isTeamDashboard turns off the empty-group check below.
     */
    fun callLearningPlaylistDetail(playlistId: Int, isTeamDashboard: Boolean) {
        mvpView?.showLoading()

        checkViewAttached()
        val disposable = mDataManager
            .callLearningPlaylistDetail(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                when (response.code()) {
                    in ServiceResult.success -> {
                        val data = response.body()!!
                        // The callback runs only if the group request also returns a success code;
                        // if it returns an error code, the view gets that request's code and the
                        // detail fetched here is never shown.
                        callLearningPlaylistGroupList(playlistId) {
                            // Example: outside the team dashboard, a playlist with playlistType 0
                            // and zero groups is reported as a 404 even though both requests
                            // succeeded; with one or more groups, or on the team dashboard, the
                            // detail is shown.
                            if (!isTeamDashboard && data.playlistType == 0 && it.isEmpty()) {
                                // 플레이리스트 타입이 0 인데 group 이 하나도 없는 경우
                                mvpView?.showRequestNotSuccess(404)
                            } else {
                                mvpView?.hideLoading()
                                mvpView?.setPlaylistDetail(data, it)
                            }
                        }
                    }
                    in ServiceResult.error -> {
                        mvpView?.hideLoading()
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        // The nested group request registers its own disposable, so the two chained requests are
        // tracked separately.
        addDisposable(disposable)
    }

    /**
     * Loading is hidden before the status code is checked, and callSuccess receives the groups
     * only for a success code.
     */
    fun callLearningPlaylistGroupList(playlistId: Int, callSuccess: (ArrayList<PlaylistGroup>) -> Unit) {
        mvpView?.showLoading()

        checkViewAttached()
        val disposable = mDataManager
            .callLearningPlaylistGroupList(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The body is cast to ArrayList because that is the list type callSuccess
                        // takes.
                        callSuccess.invoke(response.body() as ArrayList<PlaylistGroup>)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    // 플레이리스트 상세 설정 변경
    fun callUpdatePlaylistSetting(playlistId: Int, postPlaylistSetting: PostPlaylistSetting) {
        mvpView?.showLoading()

        checkViewAttached()
        // The CSRF token is read from DataManager each time a modifying request is built; the
        // read-only calls above do not send it.
        val disposable = mDataManager
            .callUpdatePlaylistSetting(mDataManager.getCSRFToken(), playlistId, postPlaylistSetting)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        // The response body is the updated detail, and passing null for the groups
                        // gives the view the new detail without any group data.
                        mvpView?.setPlaylistDetail(response.body()!!, null)
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callChangePlaylistPublicType(playlistId: Int, postPlaylistType: PostPlaylistType) {
        mvpView?.showLoading()

        checkViewAttached()
        val disposable = mDataManager
            .callChangePlaylistPublicType(mDataManager.getCSRFToken(), playlistId, postPlaylistType)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()

                when (response.code()) {
                    in ServiceResult.success -> {
                        // The response body is not read here, so the view is only told to refresh
                        // the playlist.
                        mvpView?.setRefreshPlaylist()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callDeleteLearningPlayList(playlistId: Int) {
        checkViewAttached()
        val disposable = mDataManager
            .callDeleteLearningPlayList(mDataManager.getCSRFToken(), playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                when (response.code()) {
                    in ServiceResult.success -> {
                        // On a success code only setViewAfterDeletePlaylist is called, and nothing
                        // from the response body is used.
                        mvpView?.setViewAfterDeletePlaylist()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(response.code())
                    }
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }
}
