/*
 * Turns a Retrofit response into its UgcMainResponse body for an RxJava map step. It throws
 * RemoteException with the status code and message when the status is not 200.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import io.reactivex.functions.Function
import retrofit2.Response

class MaterialDocumentUpdateStatusUploadMapper : Function<Response<UgcMainResponse>, UgcMainResponse> {

    override fun apply(response: Response<UgcMainResponse>): UgcMainResponse {
        when (response.code()) {
            200 -> return getResponse(response)
            else -> throw RemoteException(response.code(), response.message())
        }
    }

    private fun getResponse(response: Response<UgcMainResponse>): UgcMainResponse {
        val responseBody = response.body()
        // A 200 with no body still fails with the same fields, for example RemoteException(200,
        // message).
        return responseBody ?: throw RemoteException(response.code(), response.message())
    }
}
