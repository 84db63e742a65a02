/*
 * Extension functions that turn Retrofit responses wrapping `BaseResponse` into Rx streams or
 * plain values. `getBody` is the unwrapping step they share: a present `oldResponse` is parsed by
 * Gson with the given type, and otherwise `data` is returned. The response mappers split results
 * three ways: an HTTP success whose code is in `ServiceResult.success`, other HTTP successes, and
 * HTTP failures. Each mapper builds a JSON `BaseErrorResponse` body as a fallback error payload.
 */
package com.talsazo.hrd.data

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.google.gson.Gson
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Response
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Emits the unwrapped value once, or completes without items when `getBody` yields null.
 */
fun <T> BaseResponse<T>.mapObservableResponse(type: Type? = null): Observable<T> =
    getBody(type, this)?.let { Observable.just(it) } ?: Observable.empty()

fun <T> Response<T>.mapResponse(): T {
    // Requires a non-null body. Retrofit's `body()` is null for unsuccessful responses, so this
    // throws there.
    return body()!!
}

fun <T> BaseResponse<T>.mapResponse(type: Type? = null): T? {
    return getBody(type, this)
}

@Throws(IOException::class, JSONException::class)
fun <T> Response<BaseResponse<T>>.mapSingleResponse(type: Type? = null): Single<Response<T>> {
    // The error stream is read once here and kept as text, because the same string feeds both the
    // detail check and the rebuilt error body.
    val errorString = errorBody()?.string()
    // Only text wrapped in braces is parsed for "detail"; otherwise `errorMessage` stays null.
    // Malformed JSON inside braces throws `JSONException`.
    val errorMessage = errorString?.takeIf {
        it.trim().startsWith("{") && it.trim().endsWith("}")
    }?.let {
        JSONObject(it).optString("detail", "")
    }
    // The payload's `data` text is used first, then the HTTP reason phrase.
    val message = body()?.data?.toString()?:message()
    val baseErrorResponse = BaseErrorResponse(message)
    val errorModel = Gson().toJson(baseErrorResponse)
    val responseBody = errorModel.toResponseBody("application/json".toMediaType())
    // Re-wraps the server's own error text, or falls back to the generated body when the server
    // sent none.
    val errorBody = errorString?.toResponseBody("application/json".toMediaType()) ?: responseBody

    // When the call succeeds but the code is outside `ServiceResult.success`, the error uses the
    // payload's `statusCode` when present, else the HTTP code.
    return if (isSuccessful) if (code() in ServiceResult.success) {
        Single.just(Response.success(getBody(type, body())))
    } else {
        Single.just(
            Response.error<T>(
                body()?.statusCode ?: code(), responseBody
            )
        )
    } else {
        // This detail keeps the HTTP code with the generated payload instead of the server's error
        // text.
        if (errorMessage == "duplicate_key_value_violates"){
            Single.just(
                Response.error<T>(
                    code(), responseBody
                )
            )
        }else
        Single.just(
            Response.error<T>(
                code(), errorBody
            )
        )
    }
}

// Prefers the raw legacy payload, parsed with the given type, over the typed data
fun <T> getBody(type: Type? = null, response: BaseResponse<T>?): T? {
    // Plain `let` rather than `?.let`, so a null response still enters the block and returns null
    // from `response?.data`.
    response?.oldResponse.let {
        if (it == null) {
            return response?.data
        } else {
            // The parsed result is trusted to match `T`; `type` must describe it.
            return Gson().fromJson(it, type)
        }
    }
}

/**
 * Unlike `mapSingleResponse`, the message here comes from the payload's `message`, and the
 * server's error body is passed on unread.
 */
fun <T> Response<BaseResponse<T>>.mapObservableResponse(type: Type? = null): Observable<Response<T>> {
    val message = body()?.message ?: message()
    val baseErrorResponse = BaseErrorResponse(message)
    val errorModel = Gson().toJson(baseErrorResponse)
    val responseBody = errorModel.toResponseBody("application/json".toMediaType())

    return Observable.just(
        if (isSuccessful) {
            if (code() in ServiceResult.success) {
                Response.success(getBody(type, body()))
            } else {
                val codeStatus = body()?.statusCode ?: code()
                Response.error<T>(codeStatus, errorBody() ?: responseBody)
            }
        } else {
            Response.error<T>(code(), errorBody() ?: responseBody)
        }
    )
}
