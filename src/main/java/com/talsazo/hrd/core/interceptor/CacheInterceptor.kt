package com.talsazo.hrd.core.interceptor

import com.talsazo.hrd.core.annotation.RequireCache
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

/**
 * Lets the HTTP cache keep the answer of a service method marked @RequireCache for the minutes
 * it names; other answers pass through unchanged.
 */
class CacheInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requireCache = request.tag(Invocation::class.java)?.method()?.getAnnotation(RequireCache::class.java)
        val response = chain.proceed(request)
        if (requireCache == null || !response.isSuccessful) return response
        val cacheControl = CacheControl.Builder().maxAge(requireCache.durationInMinute, TimeUnit.MINUTES).build()
        return response.newBuilder()
            .removeHeader("Pragma")
            .header("Cache-Control", cacheControl.toString())
            .build()
    }
}
