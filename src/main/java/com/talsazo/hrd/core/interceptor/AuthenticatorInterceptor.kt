/*
 * Adds credentials from the preference store to every outgoing OkHttp request: a bearer
 * Authorization header, an X-CSRFToken header, and one Cookie header built from the session id and
 * the csrf token. Each stored value is decrypted first. A value that is missing or cannot be
 * decrypted becomes empty and is skipped, so a store holding nothing sends the request unchanged.
 */
package com.talsazo.hrd.core.interceptor

import app.config.PrefStore
import app.config.decrypted
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class AuthenticatorInterceptor(private val prefStore: PrefStore) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()
        val builder = original.newBuilder()

        val accessToken = prefStore.getString("access_token", "").decrypted() ?: ""
        if (accessToken.isNotEmpty()) {
            builder.addHeader("Authorization", "Bearer $accessToken")
        }

        var cookie = ""
        val sessionId = prefStore.getString("sessionid", "").decrypted() ?: ""
        if (sessionId.isNotEmpty()) {
            // The session cookie goes into the shared Cookie header, e.g. "sessionid=xyz;".
            cookie += String.format("%s=%s;", "sessionid", sessionId)
        }

        val csrf = prefStore.getString("csrftoken", "").decrypted() ?: ""
        if (csrf.isNotEmpty()) {
            // A X-CSRFToken header set by the caller is kept. The stored token fills the header
            // only when the request lacks one, but it is still appended to the cookie, giving e.g.
            // "sessionid=abc;csrftoken=def;".
            if (original.header("X-CSRFToken").isNullOrEmpty()) builder.addHeader("X-CSRFToken", csrf)
            cookie += String.format("%s=%s;", "csrftoken", csrf)
        }
        if (cookie.isNotEmpty()) {
            builder.addHeader("Cookie", cookie)
        }

        return chain.proceed(builder.build())
    }
}
