/*
 * Resolves a ConfigStore from the Koin container reached through the given component callbacks,
 * passing on the optional qualifier and lazy parameters.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import android.content.ComponentCallbacks

import app.config.ConfigStore

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigStoreProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<ConfigStore> {
    override fun invoke(): ConfigStore {
        // The lookup runs again on every invoke rather than being cached here.
        return callbacks.getKoin().get<ConfigStore>(ConfigStore::class, qualifier, parameters)
    }
}
