/*
 * Drives a playlist management screen by sending each request through DataManager and reporting
 * the result to the attached view. Each Rx call subscribes on the io scheduler and observes on the
 * main thread, and its disposable goes to addDisposable. Codes in ServiceResult.success reach a
 * view setter or success callback, codes in ServiceResult.error go to showRequestNotSuccess, and a
 * thrown error hides loading and shows it. A cover change takes two steps: a coroutine upload to
 * storage, then callUpdateImageLearningPlayList to save the new path.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import com.talsazo.core.model.ContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.RemoveableRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.SortDataRequest
import com.talsazo.hrd.data.model.response.success.learningplaylist.UpdatePlaylistRequestImage
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.io.File
import java.util.Calendar
import java.util.UUID

class PlaylistManagementPresenter(val dataManager: DataManager) : BaseContract<PlaylistManagementView>(), KoinComponent {

    /**
     * Resolved lazily by Koin's inject on first access, so the binding only has to exist by the
     * first upload, not when the presenter is built.
     */
    private val uploadFileUseCase: UploadFileRouterUseCase by inject()

    /**
     * Removes one item from the playlist's own content. It reports the position with false, while
     * callPlaylistDeleteRequestContent reports with true, so the view can tell which list the item
     * left.
     */
    fun callLearningPlayListContentDelete(playlistId: Int, playlistContentId: Int, position: Int) {
        checkViewAttached()
        val disposable = dataManager.callLearningPlayListContentDelete(dataManager.getCSRFToken(), playlistId, playlistContentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mvpView?.onDeleteContentSuccess(position, false)
                } else if (response.code() in ServiceResult.error) {
                    // A code in neither range matches no branch, so the view gets no callback for
                    // it.
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                // This method never shows loading itself, so this only clears a loading state the
                // caller may have set.
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Sends the removable flag wrapped in RemoveableRequest and passes the updated body back with
     * the same position, so the view can replace that row.
     */
    fun callLearningPlayListContentUpdate(playlistId: Int, playlistContentId: Int, position: Int, isRemovable: Boolean) {
        checkViewAttached()
        val disposable = dataManager.callLearningPlayListContentUpdate(
            dataManager.getCSRFToken(), playlistId, playlistContentId, RemoveableRequest(isRemovable)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mvpView?.onUpdateContentSuccess(position, response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Asks the server to move contentId to position. A success triggers no view callback, so the
     * screen keeps whatever order it already shows.
     */
    fun callLearningPlaylistContentSort(playlistId: Int, contentId: Int, position: Int) {
        checkViewAttached()
        val disposable = dataManager.callLearningPlaylistContentSort(
            dataManager.getCSRFToken(), playlistId, SortDataRequest(contentId, position)
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    // nothing to do on success
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callLearningPlaylistDetail(playlistId: Int) {
        // Loading is shown before the request and hidden as the first step of any response, before
        // the code is checked.
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = dataManager.callLearningPlaylistDetail(playlistId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    mvpView?.setPlaylistDetail(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Only callSecondList == true chains the second request; null and false both skip it. For
     * example, (5, 1, true, 2) on success starts the request list for playlist 5, page 1, type 2,
     * then sets the content list. That second result arrives later through its own subscription.
     */
    fun callPlaylistContentList(playlistId: Int, page_index: Int, callSecondList: Boolean? = null, requestType: Int = 0) {
        checkViewAttached()

        val disposable = dataManager.callLearningPlaylistContentList(playlistId, page_index)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    // The second list always starts at page 1, whatever page_index this call
                    // loaded.
                    if (callSecondList == true) callSecondContentList(playlistId, 1, requestType)
                    mvpView?.setContentPlaylist(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Deletes an entry from the playlist's request list and, unlike the content delete, shows and
     * hides loading itself.
     */
    fun callPlaylistDeleteRequestContent(playlistId: Int, playlistRequestContentId: Int, itemPosition: Int) {
        mvpView?.showLoading()
        checkViewAttached()

        val disposable = dataManager.callPlaylistDeleteRequestContent(dataManager.getCSRFToken(), playlistId, playlistRequestContentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    mvpView?.onDeleteContentSuccess(itemPosition, true)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Loads one page of the playlist's request list filtered by requestType, with the fourth
     * argument fixed at 0. Errors reach the same view callbacks as the other requests.
     */
    fun callSecondContentList(playlistId: Int, page_index: Int, requestType: Int) {
        checkViewAttached()

        val disposable = dataManager.callPlaylistRequestList(playlistId, page_index, requestType, 0)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.code() in ServiceResult.success) {
                    mvpView?.setSecondContentList(response.body()!!)
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    fun callUpdateImageLearningPlayList(playlist_id: Int, updatePlaylistRequestImage: UpdatePlaylistRequestImage) {
        checkViewAttached()

        // This is the step that ends the loading state shown by uploadImageLearningPlayListToS3,
        // on success, on an error code and on a thrown error.
        val disposable = dataManager.callUpdateImageLearningPlayList(dataManager.getCSRFToken(), playlist_id, updatePlaylistRequestImage)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                mvpView?.hideLoading()
                if (response.code() in ServiceResult.success) {
                    // A response without an image field passes an empty string to the view.
                    mvpView?.onUpdateCoverSuccess(response.body()!!.image ?: "")
                } else if (response.code() in ServiceResult.error) {
                    mvpView?.showRequestNotSuccess(response.code())
                }
            }, {
                mvpView?.hideLoading()
                mvpView?.showError(it)
            })
        addDisposable(disposable)
    }

    /**
     * Upload image learning playlist to s3
     */
    fun uploadImageLearningPlayListToS3(playlist_id: Int, file: File) {
        // A failed upload hides this loading state; otherwise it is hidden in
        // callUpdateImageLearningPlayList when that request finishes or fails.
        mvpView?.showLoading()

        val today = Calendar.getInstance()
        val year = today.get(Calendar.YEAR)
        val month = today.get(Calendar.MONTH) + 1 // January is 0
        // Generate a unique name playlist + extension file
        val uuid = UUID.randomUUID()
        val extension = file.extension

        // A file cover.png uploaded in March gives learn/playlist_playlist/<year>/3/<uuid>.png,
        // and the month is not zero-padded. A file name with no dot has an empty extension, so the
        // path ends in a bare dot.
        val filePath = "learn/playlist_playlist/$year/$month/$uuid.$extension"

        // The upload runs in the presenter's coroutine scope, so the view is only touched after
        // switching to Dispatchers.Main below.
        scope.launch {
            // The use case takes the storage request and the local file as one Pair. The request
            // marks the object as a public image at filePath.
            uploadFileUseCase.execute(
                UploadUrlRequest(
                    acl = ACL.Public.value,
                    contentType = ContentType.IMAGE.value,
                    filePath = filePath
                ) to file
            )
                .catch {
                    // The catch block runs in the flow's own context, so it switches to the main
                    // thread before touching the view.
                    withContext(Dispatchers.Main) {
                        mvpView?.hideLoading()
                        mvpView?.showError(it)
                    }
                }
                .collect {
                    // This runs once for every value the upload flow emits. Each successful run
                    // saves the same filePath to the playlist, so the server points at the object
                    // just uploaded; a failed upload hides the loading state and shows the failure.
                    if (it.isSuccessful) {
                        // This needs no withContext, because the Rx chain it starts moves its view
                        // callbacks to the main thread itself.
                        callUpdateImageLearningPlayList(playlist_id, UpdatePlaylistRequestImage(filePath, false))
                    } else withContext(Dispatchers.Main) {
                        mvpView?.hideLoading()
                        // The upload's own status code is passed here, not one from the playlist
                        // API.
                        mvpView?.showRequestNotSuccess(it.code())
                    }
                }

        }
    }

}
