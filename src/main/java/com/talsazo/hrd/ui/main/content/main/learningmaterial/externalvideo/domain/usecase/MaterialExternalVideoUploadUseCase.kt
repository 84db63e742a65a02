/*
 * Saves an external video link for a material by passing the prepared request body and an id to
 * the data source. It returns that source's Observable with no mapping or validation.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.usecase

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.MaterialExternalVideoDataSource
import com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.domain.MaterialExternalUploadRequest

import io.reactivex.Observable

class MaterialExternalVideoUploadUseCase(
    private val dataSource: MaterialExternalVideoDataSource
) : UseCase<MaterialExternalVideoUploadUseCase.Request, UgcMainResponse>() {

    data class Request(val id: Int?, val materialExternalUploadRequest: MaterialExternalUploadRequest)

    override fun createObservable(request: Request): Observable<UgcMainResponse> = dataSource.requestMaterialExternalVideoUpload(
        id = request.id ?: 0,
        materialExternalUploadRequest = request.materialExternalUploadRequest
    )
}
