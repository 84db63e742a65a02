package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import android.content.ComponentCallbacks
import dictionary.Dictionary
import qualifier.Qualifier
import scope.getKoinScope

/**
 * Resolves Dictionary from the Koin scope of callbacks on each call, not at construction.
 */
class DictionaryProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (()->Any)?
) : Function0<Dictionary> {
    override fun invoke(): Dictionary = getKoinScope(callbacks).get(Dictionary::class, qualifier, parameters)
}
