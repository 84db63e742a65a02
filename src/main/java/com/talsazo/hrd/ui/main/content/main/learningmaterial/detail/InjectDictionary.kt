/*
 * Each invoke performs a fresh lookup with the stored qualifier and parameters. Passing this
 * object to lazy would defer that lookup until first use.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import dictionary.Dictionary

/** Resolves [Dictionary] from the Koin scope of [callbacks]. */
class InjectDictionary(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> Dictionary {
    override fun invoke(): Dictionary = callbacks.getKoin().get(Dictionary::class, qualifier, parameters)
}
