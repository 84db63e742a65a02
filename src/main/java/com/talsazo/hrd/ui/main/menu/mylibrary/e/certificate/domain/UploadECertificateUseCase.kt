package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.domain

import com.talsazo.hrd.core.UseCase
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.ECertificateDataSource
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.Observable

/**
 * Records a certificate the learner adds: data is the uploaded file's path for an upload
 * (externalUploadType 1) or the link for a link (2).
 */
class UploadECertificateUseCase(
    private val dataSource: ECertificateDataSource
) : UseCase<UploadECertificateUseCase.Request, UploadECertificateResponse>() {

    data class Request(
        val name: String,
        val contentName: String,
        val desc: String,
        val externalUploadType: Int,
        val data: String
    )

    override fun createObservable(request: Request): Observable<UploadECertificateResponse> =
        dataSource.requestUploadECertificate(
            request.name,
            request.contentName,
            request.desc,
            request.externalUploadType,
            request.data
        )
}
