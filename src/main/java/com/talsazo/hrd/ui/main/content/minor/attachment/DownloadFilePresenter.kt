/*
 * Runs the network request for each kind of download on the IO scheduler and handles the response
 * on the main thread, showing a DialogDownloadingCustom while it runs. Every call method follows
 * the same pattern: create and show the dialog, subscribe, and register the subscription with
 * addDisposable. A success code resets downloadCompleted and passes the response and file name to
 * savetoDisk; an error code hides loading and reports the code; a thrown error goes to showError.
 * Public learning works in two steps, using its response's uuid as the url for callDownloadFile.
 * fragmentManager, mDataManager and mvpView come from attachView and setDataManager, so those must
 * be called before any request.
 */
package com.talsazo.hrd.ui.main.content.minor.attachment

import com.talsazo.hrd.base.BaseFilePresenter
import com.talsazo.hrd.custom.dialog.custom.DialogDownloadingCustom
import com.talsazo.hrd.data.remote.ServiceResult
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import storage.StorageApi

class DownloadFilePresenter : BaseFilePresenter(), KoinComponent {

    /**
     * Resolved from Koin on first use; only callDownloadFile uses it, while the other requests go
     * through mDataManager.
     */
    private val storageRepository by inject<StorageApi>()

    fun callContentMemoReport(contentId: Int, fileName: String) {
        // Each call creates a new dialog and overwrites the dialog field.
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        addDisposable(mDataManager.callContentMemoReport(contentRequestId = contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A code in neither ServiceResult.success nor ServiceResult.error matches no
                    // branch, so nothing is saved and loading is not hidden.
                    when (it.code()) {
                        in ServiceResult.success -> {
                            // Reset just before savetoDisk writes this response's body under
                            // fileName.
                            downloadCompleted = false
                            savetoDisk(it, fileName)
                        }
                        in ServiceResult.error -> {
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    // Reached for transport failures and exceptions in the chain, which have no
                    // HTTP code to report.
                    mvpView.showError(it)
                }))
    }

    fun callContentRequestReport(contentId: Int, fileName: String) {
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        // The content id is sent as the contentRequestId argument, the same as for the memo report
        // above.
        addDisposable(mDataManager.callContentRequestReport(contentRequestId = contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            downloadCompleted = false
                            savetoDisk(it, fileName)
                        }
                        in ServiceResult.error -> {
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView.showError(it)
                }))
    }

    fun callRequestFormDownload(downloadId: Int, fileName: String) {
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        // Same handling as the report downloads, keyed by the request form's downloadId.
        addDisposable(mDataManager.callRequestFormDownload(downloadId = downloadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            downloadCompleted = false
                            savetoDisk(it, fileName)
                        }
                        in ServiceResult.error -> {
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView.showError(it)
                }))
    }

    fun callDownloadFile(url: String, fileName: String) {
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        // The url goes unchanged to the storage API; on the public-learning path it is the uuid
        // from the first response.
        addDisposable(storageRepository.callDownloadFile(url = url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            downloadCompleted = false
                            savetoDisk(it, fileName)
                        }
                        in ServiceResult.error -> {
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView.showError(it)
                }))
    }

    /**
     * The first request returns only details, not file bytes, so a success here starts a second
     * download instead of saving.
     */
    fun callPublicLearningDownloadFile(publicLearningId: Int, uploadId: Int, fileName: String) {
        dialog = DialogDownloadingCustom(this)
        dialog.show(fragmentManager, DialogDownloadingCustom::class.java.name)
        addDisposable(mDataManager.callPublicLearningDownloadUploadDetail(publicLearningId = publicLearningId, uploadId = uploadId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    when (it.code()) {
                        in ServiceResult.success -> {
                            downloadCompleted = false
                            val downloadResponse = it.body()
                            // A missing body or uuid is not treated as an error, and the second
                            // request is still sent with a blank url.
                            val uuid = downloadResponse?.uuid ?: ""
                            // Opens another dialog and replaces the dialog field, and its own
                            // callback is the one that calls savetoDisk.
                            this.callDownloadFile(url = uuid, fileName = fileName)
                        }
                        in ServiceResult.error -> {
                            mvpView.hideLoading()
                            mvpView.showRequestNotSuccess(it.code())
                        }
                    }
                }, {
                    mvpView.showError(it)
                }))
    }


}
