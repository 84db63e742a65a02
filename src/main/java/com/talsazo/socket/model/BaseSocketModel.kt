/*
 * Models implement isNull. mapToPayload parses JSON into the reified type with Gson and returns
 * null on any exception rather than throwing.
 */
package com.talsazo.socket.model

import com.google.gson.Gson

interface BaseSocketModel <T> {

    fun isNull(): Boolean

    companion object {

        inline fun <reified T> mapToPayload(json: String): T?{
            return try {
                Gson().fromJson(json, T::class.java)
            } catch (e: Exception) {
                null
            }
        }
    }
}
