/*
 * Fetches a document's details as a UseCase by forwarding the Request's document id to the data
 * source, which returns an Observable of a UgcMainResponse list.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable

class MaterialDocumentDetailUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentDetailUseCase.Request, List<UgcMainResponse>>() {
    override fun createObservable(request: Request): Observable<List<UgcMainResponse>> {
        return dataSource.requestMaterialDocumentDetail(request.documentId)
    }

    /**
     * The id is a String here, while the post and cover use cases take Int ids.
     */
    data class Request(val documentId: String)
}
