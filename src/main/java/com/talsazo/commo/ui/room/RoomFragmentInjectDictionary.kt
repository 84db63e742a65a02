/*
 * Fetches a Dictionary from the component's Koin container on each invocation, using the stored
 * qualifier and the optional parameters supplier.
 */
package com.talsazo.commo.ui.room

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Invoke method in lambda extracted from RoomFragment
 */
class RoomFragmentInjectDictionary(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?,
) : kotlin.jvm.functions.Function0<Dictionary> {
    /**
     * Nothing is cached here, so whether repeated calls return one instance depends on how
     * Dictionary is declared in Koin.
     */
    override operator fun invoke(): Dictionary =
        callbacks.getKoin().get(Dictionary::class, qualifier, parameters)
}
