/*
 * Presenter that sends playlist create, duplicate and update requests and paged account and
 * template list requests through DataManager, and reports the results to the attached
 * CreatePlaylistView. Every call follows the same path: show a loading indicator, run the request
 * on the IO scheduler, switch to the Android main thread, and hide the indicator in both the
 * success and the failure callback. A response code in ServiceResult.success passes the body to
 * the view, a code in ServiceResult.error passes the code to showRequestNotSuccess, and a thrown
 * error goes to showError. The three writing calls send the CSRF token read from DataManager; the
 * two list calls send none.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.CreatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.DuplicatePlaylistRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequest
import com.talsazo.hrd.data.remote.ServiceResult

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class CreatePlaylistPresenter(val mDataManager: DataManager) : BaseContract<CreatePlaylistView>() {

    /**
     * The token is read once, on the calling thread, when the request is built, not when the IO
     * work runs.
     */
    fun callCreateLearningPlaylist(createPlaylistRequest: CreatePlaylistRequest) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCreateLearningPlaylist(mDataManager.getCSRFToken(), createPlaylistRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideLoading()
                    // A code found in neither ServiceResult set only hides the loading indicator
                    // and tells the view nothing else.
                    if (it.code() in ServiceResult.success) {
                        // This expects a success response to carry a body; a null body makes the
                        // non-null assertion throw.
                        val playlist = it.body()!!
                        mvpView?.onCreatePlaylistSuccess(playlist)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        // The subscription is handed to the base contract through addDisposable, which keeps it
        // alongside the presenter's other subscriptions.
        addDisposable(disposable)
    }

    /**
     * The view receives the same onCreatePlaylistSuccess callback as a plain create, so it cannot
     * tell which request produced the playlist.
     */
    fun callCreateLearningPlaylistByDuplicate(duplicatePlaylistRequest: DuplicatePlaylistRequest) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callCreateLearningPlaylistByDuplicate(
            mDataManager.getCSRFToken(),
            duplicatePlaylistRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        val playlist = it.body()!!
                        mvpView?.onCreatePlaylistSuccess(playlist)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * The list calls use their own loading callbacks, so the list indicator is shown and hidden
     * apart from the main showLoading and hideLoading pair. page_index and keyword are passed
     * through unchanged, and a null keyword is passed through as null.
     */
    fun callGetPlaylistAccountList(page_index: Int, keyword: String?) {
        mvpView?.playlistAccountListShowLoading()
        checkViewAttached()
        val disposable = mDataManager.callPlaylistAccountList(page_index, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.playlistAccountListHideLoading()
                    if (it.code() in ServiceResult.success) {
                        // The body is cast to the non-null BaseResponseList type, so a null or
                        // differently typed body throws here.
                        mvpView?.setPlaylistAccountResult(it.body() as BaseResponseList)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.playlistAccountListHideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * Same flow as the account list, but against the template endpoint with the template loading
     * callbacks.
     */
    fun callGetTemplateList(page_index: Int, keyword: String?) {
        mvpView?.playlistTemplateListShowLoading()
        checkViewAttached()
        val disposable = mDataManager.callPlaylistTemplateList(page_index, keyword)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.playlistTemplateListHideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.setPlaylistTemplateResult(it.body() as BaseResponseList)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.playlistTemplateListHideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

    /**
     * playlist_id picks the playlist to change, and success goes to onUpdatePlaylistSuccess
     * instead of the create callback.
     */
    fun callUpdateLearningPlayList(playlist_id: Int, updatePlaylistRequest: UpdatePlaylistRequest) {
        mvpView?.showLoading()
        checkViewAttached()
        val disposable = mDataManager.callUpdateLearningPlayList(
            mDataManager.getCSRFToken(),
            playlist_id,
            updatePlaylistRequest
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    mvpView?.hideLoading()
                    if (it.code() in ServiceResult.success) {
                        mvpView?.onUpdatePlaylistSuccess(it.body() as Playlist)
                    } else if (it.code() in ServiceResult.error) {
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }, {
                    mvpView?.hideLoading()
                    mvpView?.showError(it)
                })
        addDisposable(disposable)
    }

}
