/*
 * Each invoke repeats the Koin lookup with the stored qualifier and parameters. Whether the same
 * instance comes back depends on how ConfigStore is declared in Koin.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import app.config.ConfigStore

/** Resolves [ConfigStore] from the Koin scope of [callbacks]. */
class InjectConfigStore(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ConfigStore {
    override fun invoke(): ConfigStore = callbacks.getKoin().get(ConfigStore::class, qualifier, parameters)
}
