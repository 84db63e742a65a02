/*
 * Exposes the document upload as a use case whose Observable emits a String. The Request bundles
 * the document id, the multipart file part and a map of extra form parts. createObservable hands
 * all three unchanged to MaterialDocumentDataSource.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

class MaterialDocumentUploadUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentUploadUseCase.Request, String>() {

    data class Request(
        val documentId: Int,
        val file: MultipartBody.Part,
        val fileUpload: HashMap<String, RequestBody>
    )

    override fun createObservable(request: Request): Observable<String> {
        return dataSource.requestMaterialDocumentUpload(request.documentId, request.file, request.fileUpload)
    }
}
