/*
 * Loads e-certificate data for a screen. The injected use case runs with a fixed request, and
 * success or failure is shown on the view. Each item that arrives also triggers a view-model
 * change notification. The only subscription starts in getECertificate and is added to the
 * composite disposable handed to RxPresenter, so its lifetime follows that container.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.ECertificateModule
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain.ECertificateUseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ECertificatePresenter @Inject constructor(
    private val view: ECertificateView.View,
    private val viewModel: ECertificateViewModel,
    @param:ECertificateModule.ECertificateInternalUseCaseQualifier private val itemUseCase: UseCase<ECertificateUseCase.Request, ECertificateResponse>,
    compositeDisposable: CompositeDisposable
) : ECertificateView.ActiveListener, RxPresenter(compositeDisposable) {

    /**
     * The stream is cold, so the view callbacks run only after getECertificate subscribes. Because
     * observeOn comes before doOnNext and doOnError, both view calls run on the Android main
     * thread.
     */
    private fun observableECertificate(): Observable<ECertificateResponse> =
        itemUseCase.execute(ECertificateUseCase.Request("1", "", 1, hashMapOf()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // This runs upstream of the subscriber, so the view receives each response before
                // viewModel.notifyChange runs for the same item.
                view.displayECertificateSuccess(it)
            }
            .doOnError {
                // The error then still reaches the subscriber's onError below.
                view.displayECertificateError()
            }

    /**
     * The empty onError is still needed, because subscribeBy without an onError handler reports
     * unhandled errors as OnErrorNotImplementedException.
     */
    override fun getECertificate() {
        observableECertificate()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    // errors are already reported to the view in doOnError
                },
                onNext = {
                    viewModel.notifyChange()
                }
            )
            .addTo(compositeDisposable)
    }
}
