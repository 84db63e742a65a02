package com.talsazo.hrd.core.interceptor

import com.talsazo.hrd.util.preference.SharePreference
import app.config.decrypted
import okhttp3.Interceptor
import okhttp3.Response

class BaseInterceptor(
    val sharePref: SharePreference
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        val csrf = sharePref.getString("csrftoken").decrypted() ?: ""
        // Both headers are always added, even when empty. The access-token check tests the stored
        // encrypted value, and the header stays empty when it cannot be decrypted.
        return chain.proceed(
            requestBuilder
                .addHeader("X-CSRFToken", csrf)
                .addHeader("Authorization", if (sharePref.getString("access_token", "").isNotEmpty()) sharePref.getString("access_token", "").decrypted()?.let { "Bearer $it" } ?: "" else "")
                .build()
        )
    }
}
