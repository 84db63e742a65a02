/*
 * Drives a screen for one public-learning record by calling DataManager over RxJava and reporting
 * results back to PublicRequestView. Each call shows a progress indicator, runs the request on the
 * IO scheduler, and handles the response on the Android main thread. The response code is matched
 * against ServiceResult.success or ServiceResult.error. The detail load is two chained requests:
 * the content request first, then the learning result, shown together once both are stored. The
 * upload is also a chain: create the upload record, check whether its data already exists on the
 * server, and send the file body only when the server answers 404.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest

import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachment
import com.talsazo.hrd.data.model.response.success.publiclearning.LearningResult
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.di.ConfigPersistent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.HashMap
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Holds the last loaded content request and learning result between the two chained detail calls.
 */
@ConfigPersistent
class PublicRequestPresenter(val mDataManager: DataManager) : BaseContract<PublicRequestView>() {

    /**
     * Set only in callPublicRequestDetail's success branch, so it must be assigned before
     * callLearningResultDetail reads it.
     */
    private lateinit var mPublicRequest: PublicRequest
    /**
     * Assigned from the learning-result response before being passed to the view.
     */
    private lateinit var mLearningResult: LearningResult
    private var mSurveyList: SurveyList? = null

    override fun attachView(mvpView: PublicRequestView) {
        super.attachView(mvpView)
    }

    /**
     * Asks the server to clear every upload of the record, sending the CSRF token, and tells the
     * view when this succeeds.
     */
    fun callClearAll(publicLearningId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUploadClearAll(mDataManager.getCSRFToken(), publicLearningId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    // A code in neither range runs no branch, so the view gets no success or error
                    // call after the dialog is hidden.
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setClearAllSuccess()
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Deletes one upload and passes its uploadId back on success, so the view can tell which item
     * to remove.
     */
    fun callDelete(publicLearningId: Int, uploadId: Int) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUploadDelete(mDataManager.getCSRFToken(), publicLearningId, uploadId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setDeleteSuccess(uploadId)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Second step of the detail load; it can also be called by itself, but only after
     * mPublicRequest has been assigned, or reading that property throws.
     */
    fun callLearningResultDetail(publicLearningId: Int, isFromUploaded: Boolean) {
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningLearningResult(publicLearningId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideLoading()
                    // Both loading indicators are hidden, because the chain may have started with
                    // either one.
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // A successful response with a null body throws here instead of
                            // reaching the view.
                            mLearningResult = response.body()!!
                            mvpView?.setContentRequestDetail(mPublicRequest, mLearningResult, isFromUploaded)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * First step of the detail load: it fetches the content request, then chains into
     * callLearningResultDetail with the same publicLearningId and flag.
     */
    fun callPublicRequestDetail(contentRequestId: Int, publicLearningId: Int, isFromUploaded: Boolean) {
        // The full-screen loader is shown only on a first load; when isFromUploaded is true it is
        // skipped, so a refresh after an upload does not cover the screen.
        if (!isFromUploaded) mvpView?.showLoading()
        checkViewAttached()

        val disposable = mDataManager.callContentRequestDetail(contentRequestId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // Stored before the chained call, because the learning-result callback
                            // reads this field.
                            mPublicRequest = response.body()!!
                            callLearningResultDetail(publicLearningId, isFromUploaded)
                        }
                        in ServiceResult.error -> {
                            // The chain stops here, so whichever indicator was shown must be
                            // hidden now.
                            mvpView?.hideLoading()
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideLoading()
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Submits the record's note, learningStatus and instructor with the CSRF token, and reports
     * success to the view.
     */
    fun callSubmit(publicLearningId: Int, note: String, learningStatus: Int, instructor: String) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUploadSubmit(mDataManager.getCSRFToken(), publicLearningId, note, learningStatus, instructor).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            mvpView?.setSubmitSuccess()
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Step one of the upload: it registers fileName on the server, and the returned BaseAttachment
     * carries the id used by the later steps. The dialog shown here stays open through the whole
     * chain and is hidden only by the step that ends it.
     */
    fun callUpload(publicLearningId: Int, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {
        mvpView?.showDialogProgress()
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUpload(mDataManager.getCSRFToken(), publicLearningId, fileName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        in ServiceResult.success -> {
                            // The dialog is not hidden on success, because the next request
                            // continues the same operation.
                            callUploadCheckResumable(publicLearningId, fileName, body, fileUpload, response.body()!!)
                        }
                        in ServiceResult.error -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Step two: it checks the upload id on the server. A 404 means the file data has not been sent
     * yet, while a success code means nothing more needs sending.
     */
    fun callUploadCheckResumable(publicLearningId: Int, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>, upload: BaseAttachment) {
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUploadDetailResumableCheck(publicLearningId, upload.id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    when (response.code()) {
                        // Listed before the success range; a when picks the first branch that
                        // matches, and this one sends the body instead of ending the chain.
                        404 -> {
                            callUploadResumable(publicLearningId, upload, fileName, body, fileUpload)
                        }
                        in ServiceResult.success -> {
                            mvpView?.hideDialogProgress()
                            // The name is set on the returned attachment before the view gets it;
                            // the resumable path does the same.
                            upload.name = fileName
                            mvpView?.setUploadSuccess(upload)
                        }
                        else -> {
                            mvpView?.hideDialogProgress()
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * Last step: it sends the multipart file body plus the extra fileUpload parts for the given
     * upload id, then hides the dialog that callUpload opened.
     */
    fun callUploadResumable(publicLearningId: Int, upload: BaseAttachment, fileName: String, body: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>) {
        checkViewAttached()

        val disposable = mDataManager.callPublicLearningUploadDetailResumable(mDataManager.getCSRFToken(), publicLearningId, upload.id, body, fileUpload).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    mvpView?.hideDialogProgress()
                    when (response.code()) {
                        in ServiceResult.success -> {
                            upload.name = fileName
                            mvpView?.setUploadSuccess(upload)
                        }
                        in ServiceResult.error -> {
                            mvpView?.showRequestNotSuccess(response.code())
                        }
                    }
                }, { e ->
                    mvpView?.hideDialogProgress()
                    mvpView?.showError(e)
                })

        addDisposable(disposable)
    }

    /**
     * The setProgressDialog, setToolBar and setViewColor methods just forward to the view;
     * setViewColor hands it the DataManager.
     */
    fun setProgressDialog() {
        mvpView?.setProgressDialog()
    }

    fun setToolBar() {
        mvpView?.setToolBar()
    }

    fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }
}
