/*
 * Resolves an InjectedDependency from the component's Koin instance on each call, using the stored
 * qualifier and parameters. A null qualifier or null parameters are passed straight to Koin.
 */
package com.talsazo.hrd.ui.commo.chat

import android.content.ComponentCallbacks
import dependency.InjectedDependency
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ServiceProviderLookup(
    private val componentCallbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any? {
    override fun invoke(): Any? {
        return componentCallbacks.getKoin().get<InjectedDependency>(InjectedDependency::class, qualifier, parameters)
    }
}
