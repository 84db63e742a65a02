/*
 * Resolves a ConfigStore from the Koin container reached through the given component. The optional
 * qualifier and parameters are passed along on every call.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ConfigStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigStore> {

    /**
     * Each invoke does a new container lookup. Whether it returns a shared instance depends on how
     * ConfigStore is declared in Koin.
     */
    override fun invoke(): ConfigStore = callbacks.getKoin().get(qualifier, parameters)
}
