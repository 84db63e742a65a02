/*
 * Wires the app's HTTP stack into a Koin module as singletons: Gson and scalar converters, an
 * RxJava2 call adapter, five named interceptors and two network configurations. The
 * "AuthHttp"/"AuthRetrofit" pair backs AuthService, and none of the named interceptors are passed
 * to it. RefreshTokenInterceptor takes that AuthService. It then goes with the other interceptors
 * into the unqualified client and NetworkConfig. An AuthService built on the main client would
 * need RefreshTokenInterceptor in order to resolve itself, so keeping the auth stack separate
 * keeps the graph free of cycles.
 */
package com.talsazo.hrd.dependency

import android.content.Context
import app.config.NetworkConfig
import app.config.NetworkConfigBuilder
import app.connectivity.NetworkConnectivityInterceptor
import app.config.PrefStore
import com.talsazo.core.model.BaseResponse
import com.talsazo.core.model.BaseResponseDeserializer
import com.talsazo.hrd.core.interceptor.AuthenticatorInterceptor
import com.talsazo.hrd.core.interceptor.CacheInterceptor
import com.talsazo.hrd.core.interceptor.ReceiveCookieInterceptor
import com.talsazo.hrd.core.interceptor.RefreshTokenInterceptor
import com.talsazo.hrd.core.interceptor.UserAgentInterceptor
import com.talsazo.hrd.data.remote.service.AuthService
import com.google.gson.GsonBuilder
import io.reactivex.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

val dataModule = module {
    // Any BaseResponse parsed by this converter goes through BaseResponseDeserializer, and other
    // types use Gson's default reflection.
    single<Converter.Factory>(qualifier = named("gsonFactory")) {
        GsonConverterFactory.create(
            GsonBuilder()
                .registerTypeAdapter(BaseResponse::class.java, BaseResponseDeserializer())
                .create()
        )
    }
    single<Converter.Factory>(qualifier = named("scalarsFactory")) {
        ScalarsConverterFactory.create()
    }
    single<CallAdapter.Factory>(qualifier = named("rxJava2CallAdapterFactory")) {
        // Calls through this adapter are subscribed on the IO scheduler, so callers need no
        // subscribeOn for the request itself.
        RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io())
    }
    // Shares the single PrefStore instance with ReceiveCookieInterceptor and the main client
    // builder.
    single<Interceptor>(qualifier = named("AuthenticatorInterceptor")) {
        AuthenticatorInterceptor(prefStore = get<PrefStore>())
    }
    single<Interceptor>(qualifier = named("CacheInterceptor")) {
        CacheInterceptor()
    }
    single<Interceptor>(qualifier = named("NetworkConnectivityInterceptor")) {
        NetworkConnectivityInterceptor(context = get<Context>())
    }
    single<Interceptor>(qualifier = named("ReceiveCookieInterceptor")) {
        ReceiveCookieInterceptor(prefStore = get<PrefStore>())
    }
    single<Interceptor>(qualifier = named("UserAgentInterceptor")) {
        UserAgentInterceptor(context = get<Context>())
    }
    // Built only from context and flavor, with no interceptor arguments, unlike the unqualified
    // client below.
    single(qualifier = named("AuthHttp")) {
        NetworkConfigBuilder(
            context = get(),
            flavor = get(named("flavor"))
        ).build()
    }
    single(qualifier = named("AuthRetrofit")) {
        NetworkConfig(
            okHttpClient = get(qualifier = named("AuthHttp")),
            converterFactory = listOf(
                get(qualifier = named("gsonFactory")),
                get(qualifier = named("scalarsFactory"))
            ),
            adapterFactory = listOf(
                get(qualifier = named("rxJava2CallAdapterFactory"))
            )
        )
    }
    // Converter and adapter factories are copied into the builder in list order, and a null list
    // adds nothing. The base URL is the "url" string resolved from the graph.
    single(qualifier = named("AuthService")) {
        get<NetworkConfig>(qualifier = named("AuthRetrofit")).run {
            Retrofit.Builder().client(this.okHttpClient)
                .baseUrl(get<String>(qualifier = named("url"))).apply {
                    this@run.converterFactory?.forEach {
                        this.addConverterFactory(it)
                    }
                    this@run.adapterFactory?.forEach {
                        this.addCallAdapterFactory(it)
                    }
                }.build().create(AuthService::class.java)
        }
    }
    // Uses the auth-only AuthService, so resolving this interceptor never needs the client it is
    // installed in.
    single<Interceptor>(qualifier = named("RefreshTokenInterceptor")) {
        RefreshTokenInterceptor(
            prefStore = get(),
            authService = get(named("AuthService"))
        )
    }
    // Unqualified, so a plain get() for this type resolves here. CacheInterceptor goes in through
    // the constructor, and the other five are passed to build() in this order.
    single {
        NetworkConfigBuilder(
            context = get(),
            flavor = get(named("flavor")),
            prefStore = get(),
            interceptor = get(named("CacheInterceptor"))
        ).build(
            get(qualifier = named("AuthenticatorInterceptor")),
            get(qualifier = named("ReceiveCookieInterceptor")),
            get(qualifier = named("RefreshTokenInterceptor")),
            get(qualifier = named("NetworkConnectivityInterceptor")),
            get(qualifier = named("UserAgentInterceptor"))
        )
    }
    // Same factories as AuthRetrofit, but it wraps the unqualified client above that carries the
    // interceptors.
    single {
        NetworkConfig(
            okHttpClient = get(),
            converterFactory = listOf(
                get(qualifier = named("gsonFactory")),
                get(qualifier = named("scalarsFactory"))
            ),
            adapterFactory = listOf(
                get(qualifier = named("rxJava2CallAdapterFactory"))
            )
        )
    }
}
