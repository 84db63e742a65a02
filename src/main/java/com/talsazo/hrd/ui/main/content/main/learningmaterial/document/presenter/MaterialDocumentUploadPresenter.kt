/*
 * Runs one learning-material PDF screen: it loads the document's detail, downloads its PDF, saves
 * the allow-download setting, uploads a new PDF in chunks, polls the processing status and cancels
 * an upload. Loading goes through getDocumentDetail, which either hands the file url to the view
 * or sets up an empty detail view. Uploading starts with uploadDocument at index 0, which sends
 * each chunk in turn until a response contains "uuid". It then calls updateStatusDocumentUpload,
 * which repeats until the status is 3 and then shows the new PDF. Shared state lives in viewModel
 * (ids, flags, file, form fields) and in ugcResponse, the last server copy of the document.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.presenter

import com.talsazo.hrd.core.RxPresenter
import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.MaterialDocumentUploadModule
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCancelUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDetailUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentDownloadPdfUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentPostUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUpdateStatusUploadUseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentUploadUseCase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import kotlin.math.ceil
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Every subscription below is added to the compositeDisposable handed to RxPresenter, so all
 * requests share one disposal point.
 */
class MaterialDocumentUploadPresenter(
    private val view: MaterialDocumentUploadView.View,
    private val viewModel: MaterialDocumentUploadViewModel,
    @MaterialDocumentUploadModule.MaterialDocumentDetailUseCaseQualifier
    private val documentDetail: UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>,
    @MaterialDocumentUploadModule.MaterialDocumentUpdateStatusUploadUseCaseQualifier
    private val documentUpdateStatusUpload: UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>,
    @MaterialDocumentUploadModule.MaterialDocumentPostUseCaseQualifier
    private val documentPost: UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>,
    @MaterialDocumentUploadModule.MaterialDocumentDownloadPdfUseCaseQualifier
    private val downloadPdfUseCase: UseCase<MaterialDocumentDownloadPdfUseCase.Request, Response<ResponseBody>>,
    private val documentUpload: UseCase<MaterialDocumentUploadUseCase.Request, String>,
    @MaterialDocumentUploadModule.MaterialDocumentCancelUploadUseCaseQualifier
    private val documentCancelUpload: UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>,
    compositeDisposable: CompositeDisposable
) : RxPresenter(compositeDisposable), MaterialDocumentUploadView.UserActiveListener {
    /**
     * Wraps a plain string as a form field; uploadDocument builds every resumable* text field this
     * way.
     */
    private fun createRequestBody(s: String): RequestBody {
        return s.toRequestBody("multipart/form-data".toMediaTypeOrNull())
    }

    /**
     * The empty error handler only stops RxJava's default error path; the loading views are hidden
     * in observableDownloadPdf's own doOnError.
     */
    private fun downloadPdf() {
        observableDownloadPdf()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Asks the server to cancel by documentId, then reloads the existing file through
     * view.fetchDownload, using an empty url when no detail has loaded. On success
     * hiddenLoadingView is not called here, only hideProgressUpload.
     */
    private fun observableCancelUpload(): Observable<Unit> {
        return documentCancelUpload.execute(
            MaterialDocumentCancelUploadUseCase.Request(
                documentId = viewModel.documentId.toString()
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                viewModel.isDocumentUploading = false
                view.hideProgressUpload()
                view.fetchDownload(viewModel.documentDetail?.url ?: "")
            }
            .doOnError {
                view.hideProgressUpload()
                view.hiddenLoadingView()
            }
    }

    /**
     * The response body's byte stream is kept in viewModel so setUpViewDocumentDetail can render
     * it. If the body is null, the !! throws inside doOnNext; RxJava turns that into an error, so
     * the doOnError below still hides both loaders.
     */
    private fun observableDownloadPdf(): Observable<Response<ResponseBody>> {
        return downloadPdfUseCase.execute(
            MaterialDocumentDownloadPdfUseCase.Request(
                viewModel.documentDetail?.url ?: ""
            )
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                viewModel.pdfInputStream = response.body()!!.byteStream()
                view.setUpViewDocumentDetail()
                view.hideLoading()
                view.hiddenLoadingView()
            }
            .doOnError {
                view.hideLoading()
                view.hiddenLoadingView()
            }
    }

    /**
     * The server returns a list, and only the entry whose id equals documentId is used. For
     * example, with documentId 7 and entries with ids 5 and 7, the second is stored. A non-empty
     * url leads to fetchDownload, and an empty or null url sets up the detail view without a PDF.
     */
    private fun observableGetDocumentDetail(): Observable<List<UgcMainResponse>> {
        return documentDetail.execute(MaterialDocumentDetailUseCase.Request(viewModel.documentId.toString()))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list ->
                val documentDetailTemp: UgcMainResponse? = list.firstOrNull {
                    it.id == viewModel.documentId
                }
                // When no entry matches, documentDetail keeps its previous value and only the
                // loader is hidden.
                if (documentDetailTemp != null) {
                    viewModel.documentDetail = documentDetailTemp
                    if (!viewModel.documentDetail?.url.isNullOrEmpty()) {
                        view.fetchDownload(viewModel.documentDetail?.url ?: "")
                    } else {
                        view.setUpViewDocumentDetail()
                        view.hideLoading()
                    }
                } else {
                    view.hideLoading()
                }
            }
            .doOnError {
                view.hideLoading()
            }
    }

    /**
     * Sends the current isAllowDownload choice. The server's reply becomes ugcResponse and drives
     * the toggle, so the view shows what was saved rather than what was tapped.
     */
    private fun observablePostDocument(): Observable<UgcMainResponse> {
        return documentPost
            .execute(
                MaterialDocumentPostUseCase.Request(
                    viewModel.documentId, viewModel.isAllowDownload
                )
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                setUgcResponse(response)
                view.updateAllowDownload(response.isAllowDownload)
            }
            .doOnError {
                // Puts the view back to the last value the server reported.
                (ugcResponse ?: viewModel.documentDetail)?.let { view.updateAllowDownload(it.isAllowDownload) }
            }
    }

    /**
     * Makes one status request per subscription. A status other than 3 starts a new request at
     * once, with no delay, and each new request is added to compositeDisposable.
     */
    private fun observableUpdateStatusDocumentUpload(): Observable<UgcMainResponse> {
        return documentUpdateStatusUpload
            .execute(MaterialDocumentUpdateStatusUploadUseCase.Request(viewModel.documentId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                // Polls again until the upload status reports 3
                if (response.uploadStatus != 3) {
                    updateStatusDocumentUpload()
                } else {
                    setUgcResponse(response)
                    viewModel.isDocumentUploading = false
                    // The chosen file becomes the displayed PDF only after the final status, so a
                    // partly processed upload is never shown.
                    viewModel.pdfFileForDisplay = viewModel.pdfFile
                    view.setPdf()
                    view.hiddenLoadingView()
                }
            }
            .doOnError {
                view.hiddenLoadingView()
            }
    }

    /**
     * Worked example: index 0 of 3 chunks gives (1 / 3) * 100 = 33.33, rounded up to 34, and index
     * 2 gives 100. Because the caller runs this on subscribe, the chunk being sent already counts
     * as done.
     */
    private fun updateProgressUpload(bufferArrayIndex: Int, bufferArray: ArrayList<ByteArray>) {
        val preFix: Float = ((bufferArrayIndex + 1F) / bufferArray.size.toFloat()) * 100F
        val progress: Int = ceil(preFix).toInt()
        view.showProgressUpload(progress)
    }

    /**
     * Each call shows the loading view again, so repeated polls keep it up until the final status
     * or an error hides it.
     */
    private fun updateStatusDocumentUpload() {
        view.showLoadingView()
        observableUpdateStatusDocumentUpload()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Runs when uploadDocument sees isCancel and can also be called by the view directly.
     */
    override fun cancelUpload() {
        view.showLoadingView()
        observableCancelUpload()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Entry point for opening the screen; the loader shown here is hidden on every path in
     * observableGetDocumentDetail.
     */
    override fun getDocumentDetail() {
        view.showLoading()
        observableGetDocumentDetail()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Set by a successful post or by the final status poll, and read back on a failed post and by
     * the view through getUgcResponse.
     */
    private var ugcResponse: UgcMainResponse? = null

    override fun getUgcResponse(): UgcMainResponse? {
        return this.ugcResponse
    }

    /**
     * doOnSubscribe and doFinally tie the loading view to the request's lifetime, so it is hidden
     * on success, on error and on disposal alike.
     */
    override fun postDocument() {
        observablePostDocument()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                view.showLoadingView()
            }
            .doFinally {
                view.hiddenLoadingView()
            }
            .subscribeBy(
                onError = {

                }
            )
            .addTo(compositeDisposable)
    }

    override fun setUgcResponse(ugcResponse: UgcMainResponse?) {
        this.ugcResponse = ugcResponse
    }

    // Uploads one chunk at a time; the next chunk follows until the server answers with an uuid
    override fun uploadDocument(bufferArray: ArrayList<ByteArray>, bufferArrayIndex: Int) {
        // isCancel is checked only before each chunk, so a chunk already in flight still completes
        // before the cancel request goes out.
        if (viewModel.isCancel) {
            cancelUpload()
        } else {
            viewModel.isDocumentUploading = true
            // Each chunk is sent as the "file" part under the picked file's name; fileRequestBody
            // and fileUpload are overwritten for every chunk.
            viewModel.fileRequestBody = MultipartBody.Part.createFormData(
                "file",
                viewModel.pdfFile?.name,
                bufferArray[bufferArrayIndex].toRequestBody("*/*".toMediaTypeOrNull())
            )
            // Chunk numbers are 1-based: index 0 is sent as "1".
            viewModel.fileUpload["resumableChunkNumber"] = createRequestBody((bufferArrayIndex + 1).toString())
            // The same value is sent for every chunk, while resumableCurrentChunkSize carries each
            // chunk's real size, which can be smaller for the last chunk.
            viewModel.fileUpload["resumableChunkSize"] = createRequestBody("1048576")
            viewModel.fileUpload["resumableCurrentChunkSize"] = createRequestBody(bufferArray[bufferArrayIndex].size.toString())
            // With a null pdfFile, length() is null and toString() sends the text "null".
            viewModel.fileUpload["resumableTotalSize"] = createRequestBody(viewModel.pdfFile?.length().toString())
            viewModel.fileUpload["resumableType"] = createRequestBody("application/pdf")
            // Example: a 2048000-byte file named notes.pdf gives the identifier "2048000-notes",
            // and it stays the same for every chunk of that file.
            viewModel.fileUpload["resumableIdentifier"] = createRequestBody(
                String.format(
                    "%s-%s",
                    viewModel.pdfFile?.length().toString(),
                    viewModel.pdfFile?.nameWithoutExtension
                )
            )
            viewModel.fileUpload["resumableFilename"] = createRequestBody(viewModel.pdfFile?.name ?: "")
            viewModel.fileUpload["resumableRelativePath"] = createRequestBody(viewModel.pdfFile?.name ?: "")
            // The total is the size of the chunk list, so it matches the last 1-based chunk
            // number.
            viewModel.fileUpload["resumableTotalChunks"] = createRequestBody(bufferArray.size.toString())

            // The request is rebuilt for each chunk from the fields set above, and its progress
            // update runs on subscribe, before the chunk is sent.
            documentUpload.execute(
                MaterialDocumentUploadUseCase.Request(
                    viewModel.documentId,
                    viewModel.fileRequestBody,
                    viewModel.fileUpload
                )
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    updateProgressUpload(bufferArrayIndex, bufferArray)
                }
                .subscribeBy(
                    onError = {
                        viewModel.isDocumentUploading = false
                        view.hideProgressUpload()
                    },
                    onNext = {
                        if (!it.contains("uuid")) {
                            // A response without "uuid" means the server wants more, so the same
                            // method runs again with the next index.
                            uploadDocument(bufferArray, bufferArrayIndex + 1)
                        } else {
                            // Sets the bar to 100 before hiding it, then starts polling the
                            // processing status.
                            view.showProgressUpload(100)
                            view.hideProgressUpload()
                            updateStatusDocumentUpload()
                        }
                    }
                )
                .addTo(compositeDisposable)
        }
    }
}
