/*
 * Unwraps a Retrofit response into its String body for an RxJava map step; only a 200 with a
 * non-null body succeeds.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import io.reactivex.functions.Function
import retrofit2.Response

class MaterialDocumentUploadMapper : Function<Response<String>, String> {

    override fun apply(response: Response<String>): String {
        // Any other code, including other 2xx codes such as 201, is thrown as a RemoteException.
        when (response.code()) {
            200 -> return getResponse(response)
            else -> throw RemoteException(response.code(), response.message())
        }
    }

    private fun getResponse(response: Response<String>): String {
        val responseBody = response.body()
        return responseBody ?: throw RemoteException(response.code(), response.message())
    }
}
