/*
 * Gson deserializer that turns an object or array element into a BaseResponse by re-parsing its
 * text with a fresh Gson against the requested type, then keeps that raw text in oldResponse when
 * the result has no data or none of the envelope fields.
 */
package com.talsazo.core.model

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class BaseResponseDeserializer : JsonDeserializer<BaseResponse<*>> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): BaseResponse<*>? {
        // Starts from an empty envelope, so a null or primitive element returns this default
        // instead of null.
        var baseResponse: BaseResponse<*>? = BaseResponse<Any?>()
        if (json.isJsonObject) {
            try {
                // A plain Gson has no custom adapters, so this deserializer is not called again;
                // parse errors are swallowed and the default envelope is kept.
                baseResponse = Gson().fromJson(json.asJsonObject.toString(), typeOfT) as BaseResponse<*>?
            } catch (e: Exception) {}

            // Keep the raw JSON when it does not follow the standard response envelope
            if (baseResponse != null && (baseResponse.data == null || baseResponse.statusCode == 0 && baseResponse.message == "" && baseResponse.requestId == "")) {
                baseResponse.oldResponse = json.asJsonObject.toString()
            }
        } else if (json.isJsonArray) {
            try {
                // An array usually cannot map onto the BaseResponse object, so this throws, the
                // default survives, and its null data puts the array text into oldResponse.
                baseResponse = Gson().fromJson(json.asJsonArray.toString(), typeOfT) as BaseResponse<*>?

            } catch (e: Exception) {}

            if (baseResponse != null && (baseResponse.data == null || baseResponse.statusCode == 0 && baseResponse.message == "" && baseResponse.requestId == "")) {
                baseResponse.oldResponse = json.asJsonArray.toString()
            }
        }
        return baseResponse
    }
}
