/*
 * Adapts the data source's cancel-upload call to the UseCase type, passing on only the Request's
 * document id. The Observable carries Unit, so callers learn only whether the call completed or
 * failed.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable

class MaterialDocumentCancelUploadUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentCancelUploadUseCase.Request, Unit>() {
    override fun createObservable(request: Request): Observable<Unit> {
        return dataSource.requestMaterialDocumentCancelUpload(request.documentId)
    }

    data class Request(val documentId: String)
}
