/*
 * Downloads the PDF at the view model's url through the injected use case, either handing its byte
 * stream to the view for preview or writing it to disk. Each public method wraps a private
 * Observable builder, shows the loading view on subscribe, hides it in doFinally, and adds the
 * subscription to the composite passed to the constructor. The view model's url, and pdfName when
 * saving, must be set before either method runs. Network and disk work run on the io scheduler,
 * and the view's callbacks run on the main thread.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.preview.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase
import com.talsazo.hrd.ui.main.content.minor.attachment.DownloadFilePresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import logging2.Logger
import okhttp3.ResponseBody
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.Response
import storage.StorageApi

class MaterialPreviewDocumentPresenter(
        private val view : MaterialPreviewDocumentView.View,
        private val viewModel: MaterialPreviewDocumentViewModel,
        private val downloadPdfUseCase : UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>,
        private val downloadFilePresenter : DownloadFilePresenter = DownloadFilePresenter(),
        compositeDisposable : CompositeDisposable
) : RxPresenter(compositeDisposable) , MaterialPreviewDocumentView.ActiveListener, KoinComponent {


    /**
     * Resolved lazily through Koin on first access.
     */
    private val storageRepository by inject<StorageApi>()

    /**
     * Each call builds a fresh request and starts its own download. Because of observeOn, setPdf
     * receives the response stream on the main thread.
     */
    private fun observableDownloadPdf() : Observable<Response<ResponseBody>> {
        val request = MaterialDocumentDownloadPdfUseCase.Request(viewModel.url)
        return downloadPdfUseCase.execute(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    view.setPdf(it.body()!!.byteStream())
                }.doOnError {
                    Logger.d("")
                }
    }

    /**
     * The write sits in doOnNext before observeOn, so it runs on the io thread rather than the
     * main thread. The file name is pdfName plus ".pdf", so "guide" becomes "guide.pdf".
     */
    private fun observableSavePdfFile(): Observable<Response<ResponseBody>>{
        val request = MaterialDocumentDownloadPdfUseCase.Request(viewModel.url)
        return downloadPdfUseCase.execute(request)
                .subscribeOn(Schedulers.io())
                .doOnNext {
                    downloadFilePresenter.writeResponseBodyToDisk(it.body()!! , viewModel.pdfName + ".pdf")
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError {
                    Logger.d("")
                }
    }


    /**
     * The inner observable's own subscribeOn already puts the download on io. doFinally hides the
     * loading view on completion, on error and on disposal.
     */
    override fun downloadPdf() {
        observableDownloadPdf()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoadingView()
                }.doFinally {
                    view.hiddenLoadingView()
                }
                .subscribeBy (onError = { ex :Throwable->

                })
                .addTo(compositeDisposable)
    }

    /**
     * Follows the same loading and disposal pattern as downloadPdf, but ends in a disk write
     * instead of a preview.
     */
    override fun savePdfFileToDevice() {
        observableSavePdfFile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    view.showLoadingView()
                }.doFinally {
                    view.hiddenLoadingView()
                }
                .subscribeBy (onError = { ex:Throwable->

                })
                .addTo(compositeDisposable)
    }


}
