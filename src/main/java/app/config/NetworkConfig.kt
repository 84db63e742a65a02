package app.config

import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * What every Retrofit service of the app is built from: one shared client, then the converter and
 * call adapter factories in the order Retrofit should try them.
 */
data class NetworkConfig(
    val okHttpClient: OkHttpClient,
    val converterFactory: List<Converter.Factory>?,
    val adapterFactory: List<CallAdapter.Factory>?
)
