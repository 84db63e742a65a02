/*
 * Declares the calls for a user-generated document: multipart file upload, setting the download
 * flag and file fields, fetching detail, re-reading its state, changing the cover image,
 * downloading a PDF and cancelling an upload. Every call returns an RxJava Observable.
 * MaterialDocumentDataSourceNetwork fulfils it over HTTP, and MaterialDocumentRepository forwards
 * to whichever implementation it is given.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource

import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain.MaterialDocumentCoverSelectedRequest

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

interface MaterialDocumentDataSource {

    fun requestMaterialDocumentUpload(
        documentId: Int,
        file: MultipartBody.Part, fileUpload: HashMap<String, RequestBody>
    ): Observable<String>

    fun requestMaterialDocumentPost(
        documentId: Int,
        isAllowDownload: Boolean,
        inputFile: String?,
        inputFilename: String?
    ): Observable<UgcMainResponse>

    fun requestDownloadPdf(url: String) : Observable<Response<ResponseBody>>

    fun requestMaterialDocumentDetail(documentId: String) : Observable<List<UgcMainResponse>>

    fun requestUpdateStatusMaterialDocumentUpload(documentId: Int): Observable<UgcMainResponse>

    fun requestUpdateImageSelectCover(
        documentId: Int,
        request: MaterialDocumentCoverSelectedRequest
    ): Observable<UgcMainResponse>

    fun requestUpdateImageCover(
        documentId: Int,
        request: UploadUgcImageUploadRequest
    ): Observable<UgcMainResponse>

    /**
     * The document id is a String here and in requestMaterialDocumentDetail, but an Int in every
     * other call.
     */
    fun requestMaterialDocumentCancelUpload(documentId: String): Observable<Unit>
}
