/*
 * Fetches a ConfigStore from the component's Koin container on each invocation, using the stored
 * qualifier and the optional parameters supplier.
 */
package com.talsazo.commo.ui.room

import android.content.ComponentCallbacks
import app.config.ConfigStore
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Invoke method in lambda extracted from RoomFragment
 */
class RoomFragmentInjectConfig(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<ConfigStore> {
    /**
     * Nothing is cached here, so whether repeated calls return one instance depends on how
     * ConfigStore is declared in Koin.
     */
    override operator fun invoke(): ConfigStore =
        callbacks.getKoin().get(ConfigStore::class, qualifier, parameters)
}
