/*
 * Drives the playlist request screen: each method shows loading, calls DataManager on the io
 * scheduler, and delivers the response on the Android main thread to the attached
 * PlaylistRecommendView. Responses are routed by their code() into the ServiceResult.success or
 * ServiceResult.error ranges. A code in neither range only hides the loading indicator. Every
 * subscription is registered through addDisposable from BaseContract. View calls use safe calls,
 * so a null view receives nothing.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.RequestTypeRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.StatusRequest
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class PlaylistRecommendPresenter(val mDataManager: DataManager) : BaseContract<PlaylistRecommendView>() {

    /**
     * Sends the approve-all request for the playlist with the CSRF token and a RequestTypeRequest
     * body.
     */
    fun callPlaylistApproveAllRequest(playlistId: Int, isRecommend: Boolean) {
        mvpView?.showLoading()
        checkViewAttached()
        // The recommend flag maps to request type 2 and anything else to 1; the same mapping is
        // used by callPlaylistRequestList.
        val requestType = if (isRecommend) 2 else 1
        val disposable = mDataManager.callPlaylistApproveAllRequest(mDataManager.getCSRFToken(), playlistId, RequestTypeRequest(requestType))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Loading is hidden before branching, so it clears for every response code,
                // including ones outside both ranges.
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.onApproveAllSuccess()
                    }
                    in ServiceResult.error -> {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }
            }, {
                // Network or parsing failures arrive here as a throwable rather than as a response
                // code.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Sends a status for one request-content item; itemPosition is not sent to the server but is
     * handed back to onApproveRejectRequestContentSuccess so the view can update that row.
     */
    fun callPlaylistApproveRejectRequestContent(playlistId: Int, playlistRequestContentId: Int, status: Int, itemPosition: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callPlaylistApproveRejectRequestContent(mDataManager.getCSRFToken(), playlistId, playlistRequestContentId, StatusRequest(status))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        mvpView?.onApproveRejectRequestContentSuccess(itemPosition)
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
     * Loads one page of requests without a CSRF token; for example, page_index 3 with isRecommend
     * true calls callPlaylistRequestList(playlistId, 3, 2, 0).
     */
    fun callPlaylistRequestList(playlistId: Int, page_index: Int, isRecommend: Boolean) {
        mvpView?.showLoading()
        checkViewAttached()
        val requestType = if (isRecommend) 2 else 1
        val disposable = mDataManager.callPlaylistRequestList(playlistId, page_index, requestType,0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mvpView?.hideLoading()
                when (it.code()) {
                    in ServiceResult.success -> {
                        // A success code is expected to carry a body; the !! assertion throws if
                        // it is null.
                        mvpView?.setRecommendData(it.body()!!)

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
}
