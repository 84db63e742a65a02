package com.talsazo.hrd.core.interceptor

import dagger.Module
import dagger.Provides
import okhttp3.Interceptor

/**
 * The interceptor the Dagger-built OkHttp client adds: the one that signs each call with the
 * stored CSRF and access tokens.
 */
@Module
class InterceptorModule {

    @Provides
    fun provideInterceptors(baseAuthenticationInterceptor: BaseInterceptor): Interceptor =
        baseAuthenticationInterceptor
}
