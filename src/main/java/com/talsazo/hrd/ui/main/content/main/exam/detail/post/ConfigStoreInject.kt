/*
 * Resolves a ConfigStore from Koin through a Function0, so an instance can back a lazy delegate.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves the [ConfigStore] instance from the Koin scope of [callbacks].
 */
class ConfigStoreInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<ConfigStore> {
    override fun invoke(): ConfigStore {
        // Asks Koin again on every invoke, using the stored qualifier and parameters.
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
