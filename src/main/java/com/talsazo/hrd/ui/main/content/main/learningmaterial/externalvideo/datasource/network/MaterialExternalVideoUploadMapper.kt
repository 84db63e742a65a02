/*
 * Converts a Retrofit response from the external-video upload call into its parsed
 * UgcMainResponse. It accepts only status 200 with a body and throws RemoteException with the
 * status code and message in every other case.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.externalvideo.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import io.reactivex.functions.Function
import retrofit2.Response

class MaterialExternalVideoUploadMapper : Function<Response<UgcMainResponse>, UgcMainResponse> {
    override fun apply(response: Response<UgcMainResponse>): UgcMainResponse {
        return when (response.code()) {
            // Only exactly 200 passes, so other 2xx codes fail too; for example, 201 becomes
            // RemoteException(201, message).
            200 -> getResponse(response)
            else -> throw RemoteException(response.code(), response.message())
        }
    }

    private fun getResponse(response: Response<UgcMainResponse>): UgcMainResponse {
        // A 200 response with a null body also throws, carrying code 200.
        return response.body() ?: throw RemoteException(response.code(), response.message())
    }
}
