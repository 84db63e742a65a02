/*
 * Drives attachment handling for an enrollment form screen: a local file is first uploaded to
 * object storage under a generated key, and that key is then registered with the backend. Uploads
 * can also be deleted by id, const-center data fetched and view colours applied. The upload chain
 * runs callUploadFileToS3, then the storage use case flow, then callUpload, then setUploadSuccess
 * on the view. The Rx calls run on the io scheduler and deliver on the main thread. Results reach
 * the screen through the nullable mvpView, so a detached view gets nothing.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll.list

import androidx.lifecycle.viewModelScope
import com.talsazo.core.model.ContentType
import com.talsazo.hrd.base.mvp.BaseContract
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseAttachmentUpload
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.NewFilterRepository
import com.talsazo.hrd.di.ConfigPersistent
import com.talsazo.hrd.util.FileUtils
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@ConfigPersistent
class EnrollFormListPresenter
/**
 * mDataManager supplies the CSRF token, the upload and delete endpoints and the colour data; the
 * repository and use case below are resolved through Koin when first used.
 */
constructor(val mDataManager: DataManager) : BaseContract<EnrollFormListView>(), KoinComponent {

    private val newFilterRepository: NewFilterRepository by inject()
    private val uploadFileUseCase: UploadFileRouterUseCase by inject()

    override fun attachView(mvpView: EnrollFormListView) {
        super.attachView(mvpView)
    }

    // Registers an already stored file with the backend. Response codes in neither ServiceResult
    // range cause no view call, and transport errors go to showError.
    private fun callUpload(mFormData: BaseAttachmentUpload) {
        checkViewAttached()

        val mDisposable = mDataManager.callEnrollFomUpload(mDataManager.csrfToken, mFormData)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.setUploadSuccess(response.body()!!)
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    }, { error -> mvpView?.showError(error) })

        // The subscription is handed to the base contract so it can be disposed together with the
        // presenter's other requests.
        addDisposable(mDisposable)
    }

    // Same request pattern as callUpload; a success carries no body, so the view is only told that
    // the delete finished.
    public fun callUploadDelete(uploadId: Int) {
        checkViewAttached()

        val mDisposable = mDataManager.callUploadDelete(mDataManager.csrfToken, uploadId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        when (response.code()) {
                            in ServiceResult.success -> {
                                mvpView?.setUploadDelete()
                            }
                            in ServiceResult.error -> {
                                mvpView?.showRequestNotSuccess(response.code())
                            }
                        }
                    }, { error -> mvpView?.showError(error) })

        addDisposable(mDisposable)
    }

    // Month is zero-based in Calendar, hence the +1; for report.pdf in March the key is
    // learn/form/upload/<year>/3/<uuid>.pdf, with no zero padding on the month.
    public fun callUploadFileToS3(file: File) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        val key =
                "learn/form/upload/$year/$month/${UUID.randomUUID()}.${file.extension}"
        // A blank MIME type falls back to the image content type.
        var contentType = FileUtils.getMimeType(file)
        if (contentType.isBlank()) contentType = ContentType.IMAGE.value
        scope.launch {
            // The object is requested with public ACL under the generated key.
            val uploadUrlRequest = UploadUrlRequest(ACL.Public.value, contentType, filePath = key)
            // callUpload runs once for every successful value the flow emits, and each call checks
            // that the view is attached.
            uploadFileUseCase.execute(uploadUrlRequest to file).collect {
                // the uploaded file's key is sent as both path and name; a failed upload, which
                // answers with an error response, is shown instead
                if (it.isSuccessful) callUpload(BaseAttachmentUpload(key, key))
                else withContext(Dispatchers.Main) { mvpView?.showRequestNotSuccess(it.code()) }
            }
        }
    }

    // Only a successful, non-null result reaches the view; a failure makes no view call. The key
    // is passed back unchanged so the view can match the data to its request.
    public fun fetchConstCenter(key: String) {
        viewModelScope.launch {
            val processResult = newFilterRepository.fetchConstCenter()
            processResult.onSuccess {
                it?.let { response -> mvpView?.setDataConstCenter(response, key) }
            }
        }
    }

    public fun setViewColor() {
        mvpView?.setViewColor(mDataManager)
    }

}
