/*
 * Supplies a Dictionary from the Koin container of a component as a zero-argument function, so it
 * can back a lazy initializer.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import dictionary.Dictionary

import org.koin.android.ext.android.getKoin

import android.content.ComponentCallbacks

import org.koin.core.qualifier.Qualifier

import org.koin.core.parameter.ParametersDefinition

class DictionaryProvider(
    private val thisInject: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<Dictionary> {

    /**
     * A null qualifier selects the unqualified Dictionary definition. Null parameters means no
     * parameters are passed.
     */
    override fun invoke() = thisInject.getKoin().get<Dictionary>(qualifier = qualifier, parameters = parameters)
}
