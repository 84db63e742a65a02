/*
 * Publishes a document as a UseCase. createObservable spreads the Request fields into the data
 * source's post call, which emits the resulting UgcMainResponse.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable

class MaterialDocumentPostUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentPostUseCase.Request, UgcMainResponse>() {
    override fun createObservable(request: Request): Observable<UgcMainResponse> {
        return dataSource.requestMaterialDocumentPost(
            request.documentId,
            request.isAllowDownload,
            request.inputFile,
            request.inputFilename
        )
    }

    /**
     * Only documentId is required; Request(5) posts document 5 with downloads allowed and both
     * file fields null.
     */
    data class Request(
        val documentId: Int,
        val isAllowDownload: Boolean = true,
        val inputFile: String? = null,
        val inputFilename: String? = null
    )
}
