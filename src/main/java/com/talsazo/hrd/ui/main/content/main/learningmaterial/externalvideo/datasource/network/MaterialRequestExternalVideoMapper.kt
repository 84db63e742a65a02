/*
 * Turns the Retrofit response of the external-video fetch and cover-update calls into a
 * UgcMainResponse, throwing RemoteException unless the status is 200 and a body is present.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import io.reactivex.functions.Function
import retrofit2.Response

class MaterialRequestExternalVideoMapper : Function<Response<UgcMainResponse>, UgcMainResponse> {
    override fun apply(response: Response<UgcMainResponse>): UgcMainResponse {
        return when (response.code()) {
            // The comparison is exact, so a 204 response or a redirect status throws with that
            // code and the response message.
            200 -> getResponse(response)
            else -> throw RemoteException(response.code(), response.message())
        }
    }

    private fun getResponse(response: Response<UgcMainResponse>): UgcMainResponse {
        // An empty body on a 200 response is treated as a failure rather than returned as null.
        return response.body() ?: throw RemoteException(response.code(), response.message())
    }
}
