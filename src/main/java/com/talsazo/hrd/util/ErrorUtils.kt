/*
 * Decodes the JSON error body of a Retrofit Response into typed error models, using a fresh Gson
 * per call. Retrofit gives errorBody() only for unsuccessful responses, so the !! throws when a
 * successful response is passed in. The body is read as a one-shot stream, so only one parser
 * should be called per response.
 */
package com.talsazo.hrd.util

import com.talsazo.core.model.BaseErrorResponse
import com.talsazo.hrd.data.model.response.error.EnrollSessionErrorResponse
import com.talsazo.hrd.data.model.response.error.LoginResetPasswordErrorResponse
import com.talsazo.hrd.data.model.response.error.ResetPasswordErrorResponse
import com.talsazo.hrd.data.model.response.success.exam.Check
import com.google.gson.Gson

import java.lang.reflect.Type

import retrofit2.Response

object ErrorUtils {
    /**
     * Reduces the base error to its detail message, using an empty string when detail is missing.
     */
    fun parseErrorBase(response: Response<*>): String {
        val converter: Gson = Gson()
        val error: BaseErrorResponse =
            converter.fromJson(response.errorBody()!!.charStream(), BaseErrorResponse::class.java)
        return error.detail.orEmpty()
    }

    /**
     * Gson takes its target from type, or from reified T when type is null. When given, pass a
     * type matching T.
     */
    inline fun <reified T> parseErrorBody(type: Type? = null, response: Response<*>): T {
        // Because the function is inline and reified, T::class.java works at run time. That class
        // is erased, though, so generic targets such as List<X> need the explicit type.
        val converter: Gson = Gson()
        return converter.fromJson(response.errorBody()!!.charStream(), type ?: T::class.java)
    }

    /**
     * Fixed-target form of parseErrorBody for reset-password errors. The methods below follow the
     * same pattern for their own response classes.
     */
    fun parseResetPasswordResponse(response: Response<*>): ResetPasswordErrorResponse {
        val converter: Gson = Gson()
        return converter.fromJson(
            response.errorBody()!!.charStream(),
            ResetPasswordErrorResponse::class.java
        )
    }

    fun parseLoginResetPasswordResponse(response: Response<*>): LoginResetPasswordErrorResponse {
        val converter: Gson = Gson()
        return converter.fromJson(
            response.errorBody()!!.charStream(),
            LoginResetPasswordErrorResponse::class.java
        )
    }

    fun parseEnrollSessionEnrollResponse(response: Response<*>): EnrollSessionErrorResponse {
        val converter: Gson = Gson()
        return converter.fromJson(
            response.errorBody()!!.charStream(),
            EnrollSessionErrorResponse::class.java
        )
    }

    fun parseCheckPopupExamResponse(response: Response<*>): Check {
        val converter: Gson = Gson()
        return converter.fromJson(
            response.errorBody()!!.charStream(),
            Check::class.java
        )
    }
}
