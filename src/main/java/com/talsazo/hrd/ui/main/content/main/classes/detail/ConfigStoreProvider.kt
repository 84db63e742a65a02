/*
 * Supplies a ConfigStore as a no-argument function: each invoke asks Koin, through the given
 * Android component, for the instance matching the stored qualifier and parameters.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ConfigStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConfigStore {
    override fun invoke(): ConfigStore {
        return callbacks.get(qualifier, parameters)
    }
}
