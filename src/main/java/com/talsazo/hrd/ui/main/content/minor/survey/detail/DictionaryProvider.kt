/*
 * Resolves a Dictionary from the Koin container reached through the given component callbacks,
 * passing on the optional qualifier and lazy parameters.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import dictionary.Dictionary

import android.content.ComponentCallbacks

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DictionaryProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : Function0<Dictionary> {
    override fun invoke(): Dictionary {
        // The lookup runs again on every invoke rather than being cached here.
        return callbacks.getKoin().get<Dictionary>(Dictionary::class, qualifier, parameters)
    }
}
