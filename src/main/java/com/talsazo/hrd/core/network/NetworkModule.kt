/*
 * Builds the app's HTTP stack for Dagger. provideOkHttp makes a client with disk-persisted
 * cookies, the injected interceptor and fixed timeouts. provideRetrofitInterface wraps that client
 * in Retrofit, taking the base URL from a stored preference and falling back to a string resource.
 * Every injection that asks for these types builds fresh objects, and the login flag and URL are
 * re-read each time.
 */
package com.talsazo.hrd.core.network

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.talsazo.hrd.R
import com.talsazo.hrd.core.interceptor.InterceptorModule
import com.talsazo.hrd.util.preference.SharePreference
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.google.gson.GsonBuilder
import dagger.Module
import dagger.Provides
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import rxadapter.RxErrorHandlingCallAdapterFactory

/**
 * Module that deals with networking things
 */
@Module(includes = [InterceptorModule::class])
class NetworkModule {


    @Provides
    fun provideOkHttp(
            context: Context,
            interceptors: Interceptor,
            sharePref: SharePreference
    ): OkHttpClient = provideOkHttpBuilder(context, interceptors, sharePref).build()

    /**
     * Returns the builder unbuilt so provideOkHttp makes the final build call.
     */
    private fun provideOkHttpBuilder(
            context: Context,
            interceptors: Interceptor,
            sharePref: SharePreference
    ): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        // Cookies are saved through SharedPreferences, so they survive app restarts until cleared.
        val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))

        // The stored flag defaults to false when absent, so a fresh install or logged-out state
        // wipes both session and persisted cookies before any request.
        if (!sharePref.getBoolean("access_login", false)) {
            cookieJar.clearSession()
            cookieJar.clear()
        }

        httpClient.cookieJar(cookieJar)
        httpClient.addInterceptor(interceptors)
        // Only connect and read timeouts are set; the write timeout keeps OkHttp's default.
        httpClient.connectTimeout(TIMEOUT, TimeUnit.SECONDS)
        httpClient.readTimeout(TIMEOUT, TimeUnit.SECONDS)
        return httpClient
    }

    @Provides
    fun provideRetrofitInterface(
            context: Context,
            okHttpClient: OkHttpClient,
            sharePref: SharePreference
    ): Retrofit {
        // Lenient mode lets Gson accept slightly malformed JSON instead of throwing.
        val gson = GsonBuilder()
            .setLenient()
            .create()
        val gsonConverterFactory = GsonConverterFactory.create(gson)

        //Use this converter FIRST so we can TRY to parse response as String and then as Json
        val scalarsConverterFactory = ScalarsConverterFactory.create()

        // Rx calls made through this Retrofit subscribe on the IO scheduler.
        val rxAdapter = RxErrorHandlingCallAdapterFactory.createWithScheduler(Schedulers.io())
        val defaultHost= context.getString(R.string.cluster_host)
        // A stored cluster URL overrides the resource default; Retrofit rejects a base URL that
        // does not end with '/'.
        val clusterUrl = sharePref.getString("PREF_KEY_CLUSTER_URL", defaultHost)
        return Retrofit.Builder()
            .baseUrl(clusterUrl)
            .addConverterFactory(scalarsConverterFactory)
            .addConverterFactory(gsonConverterFactory)
            .addCallAdapterFactory(rxAdapter)
            .client(okHttpClient)
            .build()
    }

    /**
     * Get chucker interceptor
     */
    private fun getChuckerInterceptor(context: Context): ChuckerInterceptor {
        // Create the Collector
        val chuckerCollector = ChuckerCollector(
            context, true, RetentionManager.Period.ONE_HOUR
        )
        // Create the Interceptor
        return ChuckerInterceptor.Builder(context)
            .collector(chuckerCollector)
            .build()
    }

    companion object {
        /**
         * Value is in seconds, used for both connect and read timeouts.
         */
        private const val TIMEOUT = 60L
    }

}
