package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class RetrofitErrorHandler {

    companion object {

        /**
         * The answer with its envelope's payload as body (a raw answer kept in oldResponse is
         * parsed with type). A failed answer keeps its status and error body.
         */
        @Suppress("UNCHECKED_CAST")
        fun <T> getApiResponse(response: Response<*>, type: Type): Response<T> {
            if (!response.isSuccessful) {
                return Response.error(response.errorBody() ?: "".toResponseBody(), response.raw())
            }
            val envelope = response.body() as? BaseResponse<T>
            val payload: T? = envelope?.oldResponse?.let { Gson().fromJson<T>(it, type) } ?: envelope?.data
            return Response.success(payload, response.raw())
        }
    }
}
