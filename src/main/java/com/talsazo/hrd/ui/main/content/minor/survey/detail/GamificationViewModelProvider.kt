/*
 * Fetches the GamificationViewModel through Koin's view-model lookup on the given component
 * callbacks, with an optional qualifier and parameters.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import android.content.ComponentCallbacks

import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GamificationViewModelProvider(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val owner: () -> ViewModelOwner, private val parameters: (() -> ParametersHolder)?) : Function0<GamificationViewModel> {
    override fun invoke(): GamificationViewModel {
        // The owner decides whose ViewModelStore keeps the model, so lookups given the same owner
        // receive one shared instance.
        return callbacks.getViewModel(qualifier, GamificationViewModel::class, owner, parameters)
    }
}
