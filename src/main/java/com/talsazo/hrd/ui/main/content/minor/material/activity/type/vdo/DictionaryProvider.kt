/*
 * Resolves a Dictionary from Koin on each call, giving a reusable () -> Dictionary factory.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.core.qualifier.Qualifier
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder

class DictionaryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : Function0<Dictionary> {
    /**
     * The qualifier and parameters pass straight to Koin; null means the unqualified definition
     * with no parameters.
     */
    override fun invoke(): Dictionary = callbacks.getKoin().get(Dictionary::class, qualifier, parameters)
}
