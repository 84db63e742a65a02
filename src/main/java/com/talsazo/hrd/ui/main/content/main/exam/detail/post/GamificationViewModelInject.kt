/*
 * Resolves the GamificationViewModel from Koin through a Function0, so it can back a lazy
 * delegate.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import android.content.ComponentCallbacks
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GamificationViewModelInject(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
): Function0<GamificationViewModel> {
    override fun invoke(): GamificationViewModel {
        // Resolves again on each call, so how many instances exist depends on the Koin definition.
        return callbacks.getKoin().get(qualifier, parameters)
    }
}
