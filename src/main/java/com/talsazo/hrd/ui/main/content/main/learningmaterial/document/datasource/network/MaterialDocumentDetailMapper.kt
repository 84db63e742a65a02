/*
 * Turns the document-detail response into a list of UgcMainResponse. A non-200 status throws
 * RemoteException with the code and message. On 200, the results field of BaseResponseList is
 * re-parsed by Gson into typed items.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.document.datasource.network

import com.talsazo.hrd.core.exception.RemoteException
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.reactivex.functions.Function

import org.json.JSONArray

import retrofit2.Response

class MaterialDocumentDetailMapper : Function<Response<BaseResponseList>, List<UgcMainResponse>> {

    override fun apply(response: Response<BaseResponseList>): List<UgcMainResponse> {
        when (response.code()) {
            200 -> {
                return getResponse(response)
            }
            else -> {
                throw RemoteException(response.code(), response.message())
            }
        }
    }

    private fun getResponse(response: Response<BaseResponseList>): List<UgcMainResponse> {
        // results is wrapped in an org.json JSONArray and written back to JSON text so that Gson
        // can parse it; the anonymous TypeToken subclass keeps the List element type, which
        // erasure would otherwise lose.
        response.body()?.results?.run {
            return Gson().fromJson(
                JSONArray(this).toString(),
                object : TypeToken<List<UgcMainResponse>>() {}.type
            )
        }
        // Reached when the body or its results is null, so a 200 with nothing usable still fails,
        // with code 200.
        throw RemoteException(response.code(), response.message())
    }

}
