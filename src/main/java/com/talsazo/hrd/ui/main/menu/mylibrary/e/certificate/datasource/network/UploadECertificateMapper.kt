package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.UploadECertificateResponse
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Passes the body of a 200 response on; any other code, or a missing body, fails with the code.
 */
class UploadECertificateMapper : Function<Response<UploadECertificateResponse>, UploadECertificateResponse> {

    override fun apply(response: Response<UploadECertificateResponse>): UploadECertificateResponse {
        if (response.code() != 200) {
            throw RemoteException(response.code(), response.message())
        }
        return response.body() ?: throw RemoteException(response.code(), response.message())
    }
}
