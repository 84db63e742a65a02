/*
 * Uploads a new cover image for a document as a UseCase. It wraps the Request's image string in an
 * UploadUgcImageUploadRequest before calling the data source.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.request.UploadUgcImageUploadRequest
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.MaterialDocumentDataSource
import io.reactivex.Observable

class MaterialDocumentUpdateCoverUseCase(private val dataSource: MaterialDocumentDataSource) :
    UseCase<MaterialDocumentUpdateCoverUseCase.Request, UgcMainResponse>() {
    override fun createObservable(request: Request): Observable<UgcMainResponse> {
        // Only the image goes into the body; the document id is passed to the data source as a
        // separate argument.
        val requestUpload = UploadUgcImageUploadRequest(request.image)
        return dataSource.requestUpdateImageCover(request.documentId, requestUpload)
    }

    data class Request(val documentId: Int, val image: String)
}
