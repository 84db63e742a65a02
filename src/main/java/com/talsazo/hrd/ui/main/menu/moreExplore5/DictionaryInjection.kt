/*
 * Supplies a Dictionary as a function value: each invocation resolves it through Koin's get on the
 * given component with the stored qualifier and parameters.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [Dictionary] from the Koin scope of the given component. */
class DictionaryInjection(
    private val component: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Dictionary {
    /**
     * Null qualifier or parameters are passed to Koin unchanged.
     */
    override fun invoke(): Dictionary = component.get<Dictionary>(qualifier, parameters)
}
