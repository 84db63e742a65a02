package app.config

import android.content.Context
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import okhttp3.Cache
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Builds the app's OkHttp client: 60 s timeouts, then [interceptor] and the interceptors given to
 * [build], in that order. The client given the cache rules ([interceptor]) gets the HTTP cache in
 * the app's cache folder. The client given the settings ([prefStore]) keeps the server's cookies (the
 * session of the web and outside-provider sign-ins) in a cookie jar, wiped while no one is signed in.
 * The client is the same for every flavor and store.
 */
class NetworkConfigBuilder(
    private val context: Context,
    flavor: String,
    private val prefStore: PrefStore? = null,
    private val interceptor: Interceptor? = null
) {

    fun build(vararg interceptors: Interceptor): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(TIMEOUT, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT, TimeUnit.SECONDS)
            .writeTimeout(TIMEOUT, TimeUnit.SECONDS)
        interceptor?.let {
            builder.cache(Cache(File(context.cacheDir, "http"), CACHE_SIZE))
            builder.addInterceptor(it)
        }
        prefStore?.let {
            val cookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(context))
            if (!it.getBoolean("access_login", false)) {
                cookieJar.clearSession()
                cookieJar.clear()
            }
            builder.cookieJar(cookieJar)
        }
        interceptors.forEach { builder.addInterceptor(it) }
        return builder.build()
    }

    private companion object {
        const val TIMEOUT = 60L
        const val CACHE_SIZE = 10L * 1024 * 1024
    }
}
