/*
 * Bridges Koin and Dagger: values resolved from Koin (a base URL and a NetworkConfig) feed the
 * Dagger provider for the Retrofit Services interface, while the Application it was built with is
 * exposed as itself and as the @ApplicationContext Context. The SharedPreferences provider empties
 * the plain "demo-prefs" file on each call and returns an encrypted preferences file instead.
 */
package com.talsazo.hrd.di.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import com.talsazo.hrd.data.remote.Services
import com.talsazo.hrd.di.ApplicationContext
import dagger.Module
import dagger.Provides
import app.config.NetworkConfig
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit

@Module
class ApplicationModule(private val application: Application) : KoinComponent {

    /**
     * Resolved from Koin on first access, so Koin must hold the "url" definition before
     * provideServices runs.
     */
    private val baseUrl: String by inject(named("url"))
    private val retrofit: NetworkConfig by inject()

    @Provides
    internal fun provideApplication(): Application {
        return application
    }

    @ApplicationContext
    @Provides
    internal fun provideContext(): Context {
        return application
    }

    @Provides
    internal fun provideServices(): Services {
        val builder = Retrofit.Builder()
            .client(retrofit.okHttpClient)
            .baseUrl(baseUrl)
        // Null lists are skipped; factories are added in list order, which Retrofit consults first
        // to last.
        retrofit.converterFactory?.forEach { factory: Converter.Factory -> builder.addConverterFactory(factory) }
        retrofit.adapterFactory?.forEach { factory: CallAdapter.Factory -> builder.addCallAdapterFactory(factory) }

        return builder.build().create(Services::class.java)
    }

    @Provides
    internal fun provideSharedPrefs(): SharedPreferences {
        val prefs = application.getSharedPreferences("demo-prefs", Context.MODE_PRIVATE)
        // Clear any data left in the plain "demo-prefs" file
        if (prefs.all.isNotEmpty()) {
            prefs.edit().clear().apply()
        }

        // Uses the default alias, so repeated calls get the same Keystore key and can read values
        // written earlier.
        val masterKeyAlias = MasterKey
            .Builder(application, MasterKey.DEFAULT_MASTER_KEY_ALIAS)
            .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
            .build()
        val encryptedSharedPreferences = EncryptedSharedPreferences.create(
            application,
            "talsazo-prefs",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )

        return encryptedSharedPreferences
    }
}
