/*
 * Wraps a ComponentCallbacks with an optional qualifier and parameters into a function that
 * fetches AppConfig from that component's Koin container.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import app.config.ConfigStore as AppConfig
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the injected [AppConfig] from Koin for `by inject()`. */
private class AppConfigInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> AppConfig {
    /**
     * Does a fresh Koin get on every call and caches nothing; Koin throws when no definition
     * matches.
     */
    override fun invoke(): AppConfig =
        callbacks.getKoin().get<AppConfig>(clazz = AppConfig::class, qualifier = qualifier, parameters = parameters)
}
