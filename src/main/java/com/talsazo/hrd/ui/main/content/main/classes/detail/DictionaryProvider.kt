/*
 * Wraps a Koin lookup of Dictionary in a no-argument function, and every invoke repeats that
 * lookup with the qualifier and parameters held from construction.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DictionaryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Dictionary {
    override fun invoke(): Dictionary {
        return callbacks.get(qualifier, parameters)
    }
}
