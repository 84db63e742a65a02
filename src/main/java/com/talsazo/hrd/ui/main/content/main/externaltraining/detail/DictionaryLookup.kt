/*
 * Wraps a Koin lookup of Dictionary as a function value, so each call asks the container for a
 * Dictionary with the stored qualifier and parameters supplier.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.detail

import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

// Resolves the dependency lazily from Koin's root scope.
class DictionaryLookup(
    private val koinComponent: KoinComponent,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
): () -> Dictionary {
    /**
     * Nothing is cached, and a null qualifier or supplier is passed to Koin unchanged.
     */
    override fun invoke() = koinComponent.getKoin().get<Dictionary>(Dictionary::class, qualifier, parameters)
}
