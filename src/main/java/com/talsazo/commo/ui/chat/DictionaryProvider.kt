/*
 * Defers a Koin lookup of Dictionary until invoked, using the component's Koin instance with an
 * optional qualifier and parameter supplier.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

/**
 * Resolves [Dictionary] from the Koin scope of [callbacks].
 */
class DictionaryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Dictionary?> {

    /**
     * This is a plain get rather than a view model lookup, so the instance lives as long as its
     * Koin definition says; a missing definition makes Koin throw.
     */
    override fun invoke(): Dictionary {
        return callbacks.getKoin().get(Dictionary::class, qualifier, parameters)
    }

}
