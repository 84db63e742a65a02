/*
 * Resolves the Dictionary from Koin through a Function0, so it can back a lazy delegate.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class DictionaryInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<Dictionary> {
    override fun invoke(): Dictionary {
        // Each call resolves again with the stored qualifier and parameters.
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
