/*
 * Resolves a ConfigStore from Koin on each call, giving a reusable () -> ConfigStore factory.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class ConfigStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<ConfigStore> {
    /**
     * The qualifier and parameters pass straight to Koin; null means the unqualified definition
     * with no parameters.
     */
    override fun invoke(): ConfigStore = callbacks.getKoin().get(ConfigStore::class, qualifier, parameters)
}
