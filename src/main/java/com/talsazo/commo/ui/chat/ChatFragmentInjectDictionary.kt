package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import b8.a_2
import R7.getKoinScope
import V3.d_2

/**
 * Each read builds a fresh lazy and reads it at once, so resolution repeats.
 */
val ChatFragment.dict: d_2
    get() = globalInject(
        qualifier = null
    ).value

// Resolves the dependency from the component's Koin scope
private fun ComponentCallbacks.globalInject(
    qualifier: a_2? = null
) = lazy {
    getKoinScope().get<d_2>(d_2::class, qualifier, null)
}
