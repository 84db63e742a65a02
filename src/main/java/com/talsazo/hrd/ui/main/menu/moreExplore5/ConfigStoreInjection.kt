/*
 * Supplies a ConfigStore as a function value: each invocation resolves it through Koin's get on
 * the given component, using the stored qualifier and parameters.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ConfigStore] from the Koin scope of the given component. */
class ConfigStoreInjection(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> ConfigStore {
    /**
     * Null qualifier or parameters are passed to Koin unchanged.
     */
    override fun invoke(): ConfigStore = component.get<ConfigStore>(qualifier, parameters)
}
