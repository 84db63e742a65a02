/*
 * Validates the link and name from the add-by-link screen and uploads the e-certificate through
 * the qualified use case. It reads field values from the view model that the activity's watchers
 * write to. All results go back through View callbacks: save-button state, field errors, the
 * loading indicator, success and error. The upload subscription is added to the composite
 * disposable passed to RxPresenter.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.presenter

import android.webkit.URLUtil
import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.addecertificate.urllink.AddECertificateUrlModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.UploadECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class AddECertificateUrlPresenter(private val view : AddECertificateUrlView.View,
                                  private val viewModel : AddECertificateUrlViewModel,
                                  @AddECertificateUrlModule.UploadECertificateUseCaseQualifier private val uploadECertificateUseCase : UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>,
                                  compositeDisposable : CompositeDisposable
): RxPresenter(compositeDisposable), AddECertificateUrlView.ActiveListener {
    /**
     * The save button tracks only whether the link is non-empty; format and name are checked on
     * save.
     */
    override fun checkEnableSaveButton() {
        if (viewModel.urlLink.isNotEmpty()) {
            view.enableSaveButton()
        } else {
            view.disableSaveButton()
        }
    }

    override fun saveECertificate() {
        // Both validators run first, so each empty field shows its error even when the save is
        // refused. For example, link "abc" with name "x": both are non-empty, isValidUrl fails,
        // the link error shows and no request is sent.
        validateUrl()
        validateName()
        if (viewModel.urlLink.isNotEmpty() && viewModel.eCertificateName.isNotEmpty()) {
            if(!URLUtil.isValidUrl(viewModel.urlLink)) {
                view.displayLinkUnValid(isEmpty = viewModel.urlLink.isEmpty() , isUnValidFormat = !URLUtil.isValidUrl(viewModel.urlLink))
                return
            }
            // The loading view is shown on subscribe and hidden in doFinally, so it clears on
            // success, error or disposal. Success itself is handled inside
            // observableUploadECertificate.
            observableUploadECertificate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { view.showLoadingView()}
                .doFinally { view.hiddenLoadingView() }
                .subscribeBy(
                    onError = { view.showError(it) }
                ).addTo(compositeDisposable)
        }
    }

    override fun validateName() {
        view.displayNameUnValid(isError = viewModel.eCertificateName.isEmpty())
    }

    override fun validateUrl() {
        val isValidLink = URLUtil.isValidUrl(viewModel.urlLink)
        view.displayLinkUnValid(isEmpty = viewModel.urlLink.isEmpty() , isUnValidFormat = !isValidLink)
    }

    private fun observableUploadECertificate() : Observable<UploadECertificateResponse> {
        // desc is sent empty, externalUploadType is fixed at 2 for this flow, and data carries the
        // URL itself.
        val request : UploadECertificateUseCase.Request = UploadECertificateUseCase.Request(
            name = viewModel.eCertificateName,
            contentName = viewModel.eCertificateContentName,
            desc = "",
            externalUploadType = 2,
            data = viewModel.urlLink
        )
        return uploadECertificateUseCase.execute(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // Runs for each emitted response, before the outer subscriber's callbacks; the
                // screen finishes from here.
                view.uploadECertificateSuccess()
            }
            .doOnError {
            }
    }
}
