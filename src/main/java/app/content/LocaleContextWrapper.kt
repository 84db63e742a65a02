/*
 * Builds a context whose resources use a chosen language: it sets that locale on the given
 * context's configuration, creates a configuration context from it and wraps the result.
 */
package app.content

import android.annotation.TargetApi
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

class LocaleContextWrapper(base: Context) : ContextWrapper(base) {

    companion object {

        /**
         * Through applyLocale this also changes the JVM default locale for the whole process, not
         * only the returned context.
         */
        fun wrap(context: Context, language: String): ContextWrapper {
            val config = context.resources.configuration
            val ctx = createConfigurationContext2(
                applyLocale(config, language),
                context
            )
            return LocaleContextWrapper(ctx)
        }

        private fun applyLocale(config: Configuration, language: String): Configuration {
            // Built from the language alone, so "th" yields a locale with no country or variant.
            val locale = Locale(language)
            Locale.setDefault(locale)
            setSystemLocale(config, locale)
            return config
        }

        private fun createConfigurationContext2(
            configuration: Configuration,
            context: Context
        ): Context {
            return context.createConfigurationContext(configuration)
        }

        @TargetApi(Build.VERSION_CODES.N_MR1)
        fun setSystemLocale(config: Configuration, locale: Locale) {
            config.setLocale(locale)
        }
    }
}
