/*
 * Selects a document's cover by image id as a UseCase. The Request's imageId goes into a
 * MaterialDocumentCoverSelectedRequest body, and the documentId is passed alongside it to the data
 * source.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable

class MaterialDocumentUpdateImageSelectedUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentUpdateImageSelectedUseCase.Request, UgcMainResponse>() {
    override fun createObservable(request: Request): Observable<UgcMainResponse> {
        val requestBody = MaterialDocumentCoverSelectedRequest(request.imageId)
        return dataSource.requestUpdateImageSelectCover(request.documentId, requestBody)
    }

    /**
     * Both ids are Int; Request(3, 9) sends image_document_id 9 for document 3.
     */
    data class Request(val documentId: Int, val imageId: Int)
}
