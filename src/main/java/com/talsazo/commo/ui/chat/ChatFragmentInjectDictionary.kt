/*
 * Exposes the global Dictionary on ChatFragment through Koin, unqualified; because the getter
 * makes a fresh lazy per read, every access goes back to Koin.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import dictionary.Dictionary
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

val ChatFragment.dict: Dictionary
    get() = globalInject(
        qualifier = null
    ).value

// Resolves the dependency from the component's Koin scope
private fun ComponentCallbacks.globalInject(
    qualifier: Qualifier? = null
) = lazy {
    getKoin().get<Dictionary>(Dictionary::class, qualifier, null)
}
