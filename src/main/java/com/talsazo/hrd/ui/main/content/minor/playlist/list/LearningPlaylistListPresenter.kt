/*
 * Loads pages of learning playlists from three DataManager endpoints and reports back through the
 * attached LearningPlaylistListView. Each call shows loading, runs the request on the io
 * scheduler, then hides loading on the main thread. After that it hands a success body to the
 * view, or it reports an error code or a throwable. Subscriptions are registered through
 * addDisposable. The filter maps passed in belong to the caller and are changed in place.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@ConfigPersistent
class LearningPlaylistListPresenter(val mDataManager: DataManager) : BaseContract<LearningPlaylistListView>() {

    override fun attachView(mvpView: LearningPlaylistListView) {
        super.attachView(mvpView)
    }

    /**
     * Sets the sort to latest only when the caller gave no ordering key, and the key then stays in
     * the caller's map for later pages.
     */
    fun callLearningPlaylistExploreList(page_index: Int, filter: HashMap<String, Any?>) {

        if (!filter.containsKey("ordering")) {
            filter["ordering"] = "latest"
        }

        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPlaylistExploreList(page_index, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when {
                        // Codes outside both the success and error ranges produce no view call
                        // beyond hideLoading.
                        response.code() in ServiceResult.success -> mvpView?.setLearningPlaylistExploreList(response.body()!!)
                        response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    // Failures thrown by the request arrive here instead of a response, so the
                    // view gets the throwable rather than a code.
                    mvpView?.showError(e)
                }))
    }

    /**
     * Adds playlist_for_others as true for playlists meant for others and removes it otherwise, so
     * a flag left from an earlier call does not carry into this request.
     */
    fun callLearningPlaylistList(isPlaylistForOther: Boolean, page_index: Int, keyword: String?, filter: HashMap<String, Any?>) {

        if (isPlaylistForOther) {
            filter["playlist_for_others"] = true
        } else {
            filter.remove("playlist_for_others")
        }

        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPlaylistList(page_index, keyword, filter)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> {
                            // Clears the flag again after a successful load, so the shared filter
                            // map comes back without it.
                            filter.remove("playlist_for_others")
                            mvpView?.setLearningPlaylistList(response.body()!!)
                        }
                        response.code() in ServiceResult.error -> mvpView?.showRequestNotSuccess(response.code())
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

    /**
     * Sends no keyword or filter, and its results go to the same setLearningPlaylistList as
     * callLearningPlaylistList.
     */
    fun callTeamDashboardLearningPlaylistList(playlistOwnerId: Int, page_index: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callTeamDashboardLearningPlaylistList(playlistOwnerId, page_index)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    when {
                        response.code() in ServiceResult.success -> mvpView?.setLearningPlaylistList(response.body()!!)
                        // Error codes only hide loading here; the view receives no error callback.
                        response.code() in ServiceResult.error -> {
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.showError(e)
                }))
    }

}
