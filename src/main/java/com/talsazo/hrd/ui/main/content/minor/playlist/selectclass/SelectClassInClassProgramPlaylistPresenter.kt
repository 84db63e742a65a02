/*
 * Fetches a learning playlist's detail and a paged class list for one class program, and sends a
 * class choice (first selection or change) to the server. Each request runs on the IO scheduler,
 * delivers on the Android main thread, and is registered through addDisposable. Status codes in
 * ServiceResult.success pass the body, or a success callback, to the view. Codes in
 * ServiceResult.error report the code, and stream errors go to showError. Only the two fetch calls
 * show loading, but all four hide it.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.ContentIdRequest
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SelectClassInClassProgramPlaylistPresenter (
    val mDataManager: DataManager
): BaseContract<SelectClassInClassProgramPlaylistView>() {

    fun callLearningPlaylistDetail(playlistId: Int) {
        mvpView?.showLoading()
        checkViewAttached()
        addDisposable(mDataManager.callLearningPlaylistDetail(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                // A code in neither range produces no view callback beyond hideLoading, so the
                // view just stops loading.
                if (response.code() in ServiceResult.success) {
                    // The non-null assertion requires every success response to carry a body.
                    mvpView?.setPlaylistDetail(response.body()!!)
                }else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        )
    }

    /**
     * page_next is forwarded unchanged, and each returned page reaches the view through
     * setClassProgramClassList.
     */
    fun callPlaylistClassProgramClassList(playlistId: Int, classProgramId: Int, page_next: Int) {
        mvpView?.showLoading()
        addDisposable(mDataManager.callPlaylistClassProgramClassList(playlistId, classProgramId, page_next)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    mvpView?.setClassProgramClassList(response.body()!!)
                }else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        )
    }

    /**
     * The CSRF token is read from the data manager at call time and sent with contentId wrapped in
     * ContentIdRequest. Loading is not shown here, so any indicator hidden on completion must have
     * been shown by the caller.
     */
    fun callSelectPlaylistClassProgram(playlistId: Int, classProgramId: Int, contentId: Int) {
        addDisposable(mDataManager.callSelectPlaylistClassProgram(mDataManager.getCSRFToken(), playlistId, classProgramId, ContentIdRequest(contentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    mvpView?.onSelectClassSuccess()
                }else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        )
    }

    /**
     * This uses the same request shape and the same onSelectClassSuccess callback as a first
     * selection, so the view cannot tell a change from a selection by the callback alone.
     */
    fun callChangePlaylistClassProgram(playlistId: Int, classProgramId: Int, contentId: Int) {
        addDisposable(mDataManager.callChangePlaylistClassProgram(mDataManager.getCSRFToken(), playlistId, classProgramId,  ContentIdRequest(contentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    mvpView?.onSelectClassSuccess()
                }else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            },{ error ->
                mvpView?.hideLoading()
                mvpView?.showError(error)
            })
        )
    }
}
