/*
 * Converts between objects, JSON text and lists through Gson. The target type is a reified type
 * parameter, and the TypeToken-based helpers keep generic element types such as List<Foo>. Most
 * helpers serialise their input to JSON and parse it back, so one object can be reshaped into
 * another class with matching field names. The org.json steps wrap the JSON in a JSONArray or
 * JSONObject before Gson reads it. Helpers without a Gson receiver create a new Gson for each
 * call.
 */
package com.talsazo.hrd.util

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class GsonUtil {

    companion object {
        inline fun <I, reified O> I.convert(): O = Gson().fromJson(
            Gson().toJson(this), object : TypeToken<O>() {}.getType()
        )

        inline fun <reified T> Any.toDataClass(): T = Gson().fromJson(
            Gson().toJson(this), object : TypeToken<T>() {}.getType()
        )

        /**
         * T::class.java drops generic arguments, so for generic targets the TypeToken-based
         * helpers are needed to keep element types.
         */
        inline fun <reified T : Any> Gson.fromJsonType(jsonString: String): T =
            this.fromJson(jsonString, T::class.java)

        inline fun <reified T : Any> fromJsonType(jsonString: String): T =
            Gson().fromJson(jsonString, T::class.java)

        inline fun <reified T : Any> fromJsonArrayTokenType(jsonObject: List<Any>): T =
            Gson().fromJsonArrayTokenType<T>(jsonObject)

        /** The same for a list already in JSON text. */
        inline fun <reified T : Any> fromJsonArrayTokenType(json: String): T =
            Gson().fromJson(json, object : TypeToken<T>() {}.type)

        /** A list given as JSON text or as parsed values, read into T. */
        inline fun <reified T : Any> fromJsonArray(jsonArray: Any?): T = Gson().fromJson(
            if (jsonArray is String) jsonArray else Gson().toJson(jsonArray),
            object : TypeToken<T>() {}.type
        )

        inline fun <reified T : Any> convertJsonToObject(json: String): T =
            Gson().fromJson(json, object : TypeToken<T>() {}.type)

        inline fun <reified T : Any> Gson.fromJsonArrayTokenType(jsonObject: List<Any>): T {
            val type = object : TypeToken<T>() {}.type
            return this.fromJson(JSONArray(jsonObject).toString(), type)
        }

        @Throws(JSONException::class)
        inline fun <reified T : Any> fromJsonObjectToArrayTokenType(jsonObject: Any): T =
            Gson().fromJsonObjectToArrayTokenType<T>(jsonObject)

        @Throws(JSONException::class)
        inline fun <reified T : Any> Gson.fromJsonObjectToArrayTokenType(jsonObject: Any): T {
            val type = object : TypeToken<T>() {}.type
            // The value is serialised first, and JSONArray throws JSONException unless that text
            // is a JSON array. fromJsonTokenType below does the same with a JSON object.
            return this.fromJson(JSONArray(Gson().toJson(jsonObject)).toString(), type)
        }

        @Throws(JSONException::class)
        inline fun <reified T : Any> fromJsonTokenType(jsonObject: Any): T =
            Gson().fromJsonTokenType<T>(jsonObject)

        @Throws(JSONException::class)
        inline fun <reified T : Any> Gson.fromJsonTokenType(jsonObject: Any): T {
            val type = object : TypeToken<T>() {}.type
            return this.fromJson(JSONObject(Gson().toJson(jsonObject)).toString(), type)
        }
    }
}
