package com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.ui.main.menu.mylibrary.e.certificate.model.ECertificateResponse
import io.reactivex.functions.Function
import retrofit2.Response

/**
 * Passes the body of a 200 response on; any other code, or a missing body, fails with the code.
 */
class ECertificateMapper : Function<Response<ECertificateResponse>, ECertificateResponse> {

    override fun apply(response: Response<ECertificateResponse>): ECertificateResponse {
        if (response.code() != 200) {
            throw RemoteException(response.code(), response.message())
        }
        return response.body() ?: throw RemoteException(response.code(), response.message())
    }
}
