/*
 * Resolves a Dictionary from Koin through the component's get extension, forwarding the optional
 * qualifier and lazily built parameters.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DictionaryInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Dictionary> {
    override fun invoke(): Dictionary {
        // Each invoke performs a new lookup, and the Koin module declaration decides whether it
        // returns a shared instance.
        return callbacks.get(qualifier, parameters)
    }
}
