/*
 * Turns the cancel-upload response into completion or error: only status 200 with a non-null body
 * passes, while any other status, or a 200 whose body is null, throws RemoteException with the
 * code and message, which map delivers as onError.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.core.exception.RemoteException

import io.reactivex.functions.Function

import retrofit2.Response

class MaterialDocumentCancelUpload : Function<Response<Unit>, Unit> {
    override fun apply(response: Response<Unit>) {
        when (response.code()) {
            200 -> {
                getResponse(response)
            }
            else -> {
                throw RemoteException(response.code(), response.message())
            }
        }
    }

    private fun getResponse(response: Response<Unit>) {
        if (response.body() == null) throw RemoteException(response.code(), response.message())
    }
}
