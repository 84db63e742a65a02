/*
 * Registers with Koin a shared ErrorHandler, one FirebaseAnalytics bound to the Android context,
 * and an AnalyticsTracker built from that FirebaseAnalytics.
 */
package app.di

import analytics.AnalyticsTracker
import app.content.ErrorHandler
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

val coreModule = module {

    single<ErrorHandler> {
        ErrorHandler(
            flavor = get(named("flavor")),
            pref = get(),
            dictionary = get(),
            facade = get()
        )
    }

    // androidContext() works only if a context was given when Koin was started.
    single { FirebaseAnalytics.getInstance(androidContext()) }

    single {
        AnalyticsTracker(
            firebaseAnalytics = get()
        )
    }
}
