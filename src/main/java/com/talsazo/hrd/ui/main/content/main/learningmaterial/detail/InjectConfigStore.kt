package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import b8.a_2
import app.config.ConfigStore

/** Resolves [ConfigStore] from the Koin scope of [callbacks]. */
class InjectConfigStore(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?,
) : () -> ConfigStore {
    /**
     * Looks up the scope again on each call; qualifier and parameters may be null.
     */
    override fun invoke(): ConfigStore = R7.a_2.getKoinScope(callbacks).get(ConfigStore::class, qualifier, parameters)
}
