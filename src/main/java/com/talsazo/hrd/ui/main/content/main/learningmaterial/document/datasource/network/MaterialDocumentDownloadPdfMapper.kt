/*
 * Checks a raw download response in an RxJava map step. Status 200 passes the whole Retrofit
 * response through unchanged. Any other status becomes a RemoteException carrying the code and
 * message.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import io.reactivex.functions.Function
import okhttp3.ResponseBody
import retrofit2.Response

class MaterialDocumentDownloadPdfMapper : Function<Response<ResponseBody>, Response<ResponseBody>> {

    override fun apply(response: Response<ResponseBody>): Response<ResponseBody> {
        when (response.code()) {
            200 -> return getResponse(response)
            else -> throw RemoteException(response.code(), response.message())
        }
    }

    private fun getResponse(response: Response<ResponseBody>): Response<ResponseBody> {
        // Unlike the other mappers, the body is neither unwrapped nor null-checked, so a 200 with
        // an empty body still passes.
        return response
    }
}
