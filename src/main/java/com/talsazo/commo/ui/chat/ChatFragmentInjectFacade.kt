/*
 * Exposes the AppFacade from Koin's global container on ChatFragment without a qualifier; the lazy
 * is created and read inside the getter, so nothing is memoised between accesses.
 */
package com.talsazo.commo.ui.chat

import android.content.ComponentCallbacks
import facade.AppFacade
import org.koin.android.ext.android.getKoin
import org.koin.core.qualifier.Qualifier

val ChatFragment.facade: AppFacade
    get() = globalInject(
        qualifier = null
    ).value

// Resolves the dependency from the component's Koin scope
private fun ComponentCallbacks.globalInject(
    qualifier: Qualifier? = null
) = lazy {
    getKoin().get<AppFacade>(AppFacade::class, qualifier, null)
}
