package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import app.config.ConfigStore
import qualifier.Qualifier
import scope.getKoinScope

/**
 * Resolves ConfigStore from the Koin scope of callbacks on each call, not at construction.
 */
class ConfigStoreProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (()->Any)?
) : Function0<ConfigStore> {
    override fun invoke(): ConfigStore = getKoinScope(callbacks).get(ConfigStore::class, qualifier, parameters)
}
