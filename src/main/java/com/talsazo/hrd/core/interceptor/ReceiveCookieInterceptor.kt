/*
 * Reads the csrf token out of every Set-Cookie header of each response and stores it encrypted.
 * The response is returned without being changed.
 */
package com.talsazo.hrd.core.interceptor

import app.config.PrefStore
import app.config.encrypted
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ReceiveCookieInterceptor(private val prefStore: PrefStore) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        response.headers.toMultimap()["Set-Cookie"]?.asSequence()?.filter { it.contains("csrftoken") }?.forEach {

            it.split(";")
                .filter { it.contains("csrftoken") }
                .forEach {
                    // A segment such as "csrftoken=abc" yields "abc". When several segments match,
                    // each one overwrites the last, so the final one wins, and a failed encryption
                    // stores an empty string.
                    val csrfToken = it.trim().split("=")[1].encrypted() ?: ""
                    prefStore.putString("csrftoken", csrfToken)
                }

        }
        return response
    }
}
