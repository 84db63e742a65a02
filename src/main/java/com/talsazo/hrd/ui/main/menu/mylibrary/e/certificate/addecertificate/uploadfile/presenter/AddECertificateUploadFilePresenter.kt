/*
 * Presenter that stores a chosen certificate file and then registers it. First it checks that a
 * name was entered. Next it builds a storage path and uploads the file through a Koin-injected
 * router use case inside a coroutine flow. Each value that upload emits triggers a second,
 * Rx-based call that saves the certificate details with that same path, and that call's
 * subscription is held in the shared CompositeDisposable.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.presenter

import com.talsazo.core.model.ContentType
import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.uploadfile.AddECertificateUploadFileModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Calendar
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddECertificateUploadFilePresenter(
        private val view: AddECertificateUploadFileView.View,
        private val viewModel: AddECertificateUploadFileViewModel,
        @param:AddECertificateUploadFileModule.UploadECertificateUseCaseQualifier private val uploadECertificateUseCase: UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>,
        compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), AddECertificateUploadFileView.ActiveListener, KoinComponent {
    /**
     * Resolved lazily through Koin on first access, unlike the Dagger-supplied constructor
     * dependencies.
     */
    private val uploadFileUseCase: UploadFileRouterUseCase by inject()

    override fun uploadECertificateToS3(file: File, fileType: String) {
        val calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, so March yields 2 and becomes 3 here; the value is not
        // zero-padded.
        val month: Int = calendar.get(Calendar.MONTH) + 1
        val uuid = UUID.randomUUID()
        val extension = file.extension
        // The random UUID keeps the object key unique within a month folder, and this same string
        // is later sent as the certificate's file path.
        val filePath = "learn/certificate/$year/$month/$uuid.$extension"

        // With an empty name nothing is uploaded; the field is only flagged as an error.
        if (validateECertificateName()) {
            scope.launch {
                val uploadFileRequest = UploadUrlRequest(
                    acl = ACL.Public.value,
                    contentType = if (fileType == "IMAGE_FILE_TYPE") ContentType.IMAGE.value else ContentType.PDF.value,
                    filePath = filePath
                )
                uploadFileUseCase.execute(uploadFileRequest to file)
                    .onStart { loading(true) }
                    .catch { loading(false) }
                    .collect {
                        // The record is saved only after the file upload emits, so it always
                        // refers to a path that was uploaded.
                        uploadECertificate(filePath = filePath)
                    }
            }
        }
    }

    private fun validateECertificateName(): Boolean {
        // Passes true when the name is empty, so the input is shown as an error, and clears it
        // otherwise.
        view.setEditTextBackground(viewModel.eCertificateName.isEmpty())
        return viewModel.eCertificateName.isNotEmpty()
    }

    private fun uploadECertificate(filePath: String) {
        val request = UploadECertificateUseCase.Request(
                viewModel.eCertificateName,
                viewModel.eCertificateContentName,
                viewModel.eCertificateDescription,
                1,
                filePath
        )

        // Runs on the IO scheduler and delivers on the main thread; an error hides the loading
        // view, and each emitted value reports success to the view.
        uploadECertificateUseCase.execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            loading(false)
                        },
                        onNext = {
                            view.uploadECertificateSuccess()
                        }
                )
                .addTo(compositeDisposable)
    }

    private fun loading(showLoading: Boolean) {
        // Switches to Main so the view can be updated safely from flow callbacks running on other
        // dispatchers.
        scope.launch(Dispatchers.Main) {
            if (showLoading) {
                view.showLoadingView()
            } else {
                view.hiddenLoadingView()
            }
        }
    }
}
