/*
 * Turns Retrofit responses wrapping a BaseResponse into Rx streams of Response<T>, unwrapping the
 * payload through getBody. A call counts as success only when HTTP succeeded and its code is in
 * ErrorHandler.success; otherwise an error Response with an error body is emitted. getBody prefers
 * a raw oldResponse, parsed by Gson into the given type, over the typed data field.
 */
package com.talsazo.core.model.mapper

import app.content.ErrorHandler
import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.core.model.BaseResponse
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

inline fun <reified T> Response<BaseResponse<T>>.mapObservableResponse(type: Type? = null): Observable<Response<T>> {
    val response = body()
    // Built before branching from the body's message, else the HTTP status message, and used only
    // when Retrofit supplies no error body.
    val errorResponse = BaseErrorResponse(detail = response?.message ?: message())
    val errorBody = Gson().toJson(
            errorResponse
        ).toResponseBody("application/json".toMediaTypeOrNull())
    return if (isSuccessful) {
        if (code() in ErrorHandler.success) {
            Observable.just(Response.success(getBody(type, body())))
        } else {
            Observable.just(
                Response.error(
                    body()?.statusCode ?: code(),
                    errorBody() ?: errorBody,
                )
            )
        }
    } else {
        Observable.just(Response.error(code(), errorBody() ?: errorBody))
    }
}

inline fun <reified T> BaseResponse<T>.mapResponse(type: Type? = null) = getBody(type, this)

/**
 * Throws NullPointerException when the body is null, as on non-2xx responses.
 */
inline fun <reified T> Response<T>.mapResponse(): T {
    return body()!!
}

/**
 * Emits the payload once, or completes with no items when getBody yields null.
 */
inline fun <reified T> BaseResponse<T>.mapObservableResponse(type: Type? = null) =
    getBody(type, this)?.let { Observable.just(it) } ?: Observable.empty()

/**
 * Returns null for a null response; when oldResponse is set, data is ignored and Gson parses
 * oldResponse into type.
 */
inline fun <reified T> getBody(type: Type?, response: BaseResponse<T>?) =
    if (response?.oldResponse == null) {
        response?.data
    } else {
        Gson().fromJson<T>(
            response.oldResponse, type
        )
    }

inline fun <reified T> Response<BaseResponse<T>>.mapSingleResponse(type: Type? = null): Single<Response<T>> {
    // Read once, since an OkHttp body can be consumed only once; the same text feeds both the
    // parse and the rebuilt body, and is "{}" when absent.
    val bodyError = errorBody()?.string() ?: "{}"
    val errorBody = bodyError.toResponseBody("application/json".toMediaTypeOrNull())

    val gson = Gson()
    val errorResponse: BaseErrorResponse? =
        runCatching { gson.fromJson(bodyError, BaseErrorResponse::class.java) }.getOrNull()
    return if (isSuccessful) {
        if (code() in ErrorHandler.success) {
            Single.just(
                Response.success(
                    getBody(type, body()), headers()
                )
            )
        } else {
            Single.just(Response.error(body()?.statusCode ?: code(), errorBody))
        }
    } else {
        // This detail keeps the HTTP code, as any other detail does.
        val pairCode = when (errorResponse?.detail) {
            "duplicate_key_value_violates" -> code()
            else -> code()
        }
        Single.just(Response.error(pairCode, errorBody))
    }
}

/**
 * The JVM names keep these wrappers from clashing with the extension forms, which compile to the
 * same static signature.
 */
@JvmName("mapSingleResponseOf")
inline fun <reified T> mapSingleResponse(response: Response<BaseResponse<T>>, type: Type? = null) =
    response.mapSingleResponse(type)

@JvmName("mapObservableResponseOf")
inline fun <reified T> mapObservableResponse(response: Response<BaseResponse<T>>, type: Type? = null) =
    response.mapObservableResponse(type)
