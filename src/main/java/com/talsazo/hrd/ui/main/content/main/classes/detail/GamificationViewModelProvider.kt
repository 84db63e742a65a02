/*
 * Exposes a Koin lookup of GamificationViewModel as a no-argument function; each invoke resolves
 * it through the held Android component, and a null qualifier or parameter definition is passed to
 * Koin's get unchanged.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail

import android.content.ComponentCallbacks
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import org.koin.android.ext.android.get
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GamificationViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> GamificationViewModel {
    override fun invoke(): GamificationViewModel {
        return callbacks.get(qualifier, parameters)
    }
}
