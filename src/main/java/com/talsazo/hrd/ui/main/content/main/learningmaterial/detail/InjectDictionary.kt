package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import b8.a_2
import dictionary.Dictionary

/** Resolves [Dictionary] from the Koin scope of [callbacks]. */
class InjectDictionary(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val parameters: (() -> Any?)?,
) : () -> Dictionary {
    /**
     * Looks up the scope again on each call; qualifier and parameters may be null.
     */
    override fun invoke(): Dictionary = R7.a_2.getKoinScope(callbacks).get(Dictionary::class, qualifier, parameters)
}
