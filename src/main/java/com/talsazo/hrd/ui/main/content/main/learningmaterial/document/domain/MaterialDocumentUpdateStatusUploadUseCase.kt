/*
 * Wraps one data-source call as a use case: the Request carries only a document id, and
 * createObservable passes it to MaterialDocumentDataSource to update the document's upload status.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource

import io.reactivex.Observable

class MaterialDocumentUpdateStatusUploadUseCase(private val dataSource: MaterialDocumentDataSource) :
        UseCase<MaterialDocumentUpdateStatusUploadUseCase.Request, UgcMainResponse>() {

    data class Request(val documentId: Int)

    override fun createObservable(request: Request): Observable<UgcMainResponse> {
        /**
         * No extra work is done here, so the data source alone decides what the UgcMainResponse
         * emits and how errors arrive.
         */
        return dataSource.requestUpdateStatusMaterialDocumentUpload(request.documentId)
    }
}
