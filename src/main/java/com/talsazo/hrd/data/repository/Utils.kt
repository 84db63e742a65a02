package com.talsazo.hrd.data.repository

import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.mapper.getBody
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.HttpException
import retrofit2.Response

/**
 * Reads answers for the calls that map their envelopes one by one. The services parse the envelope
 * (BaseResponse) already, so these take it from there.
 */
object Utils {

    /**
     * The payload of an envelope. type names the payload, or a Response or BaseResponse of it; a
     * raw answer kept in oldResponse is parsed with the payload's type.
     */
    inline fun <reified T> parseInputResponse(body: BaseResponse<T>?, type: Type): T? =
        getBody(payloadType(type), body)

    fun payloadType(type: Type): Type =
        if (type is ParameterizedType &&
            (type.rawType == Response::class.java || type.rawType == BaseResponse::class.java)
        ) type.actualTypeArguments[0] else type

    /**
     * Null when the answer is an HTTP success; else the HttpException the call ends with. type
     * names the expected body, which the service has parsed already.
     */
    fun verifyErrors(type: Type, response: Response<*>): Throwable? =
        if (response.isSuccessful) null else HttpException(response)
}
