/*
 * Wraps a ComponentCallbacks with an optional qualifier and parameters into a function that
 * fetches StringResources from that component's Koin container.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import dictionary.Dictionary as StringResources
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves the injected [StringResources] from Koin for `by inject()`. */
private class StringResourcesInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> StringResources {
    /**
     * Each call does a fresh Koin get and caches nothing; Koin throws when no definition matches.
     */
    override fun invoke(): StringResources =
        callbacks.getKoin().get<StringResources>(clazz = StringResources::class, qualifier = qualifier, parameters = parameters)
}
