/*
 * When invoked, resolves a GamificationViewModel through Koin's getViewModel, passing the stored
 * qualifier, owner supplier and parameters. Because it is a Function0, it can serve as the
 * initializer for a lazy delegate.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks

import org.koin.androidx.viewmodel.ViewModelOwner

import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class GamificationViewModelProvider(
    private val thisViewModel: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?,
) : Function0<GamificationViewModel> {

    override fun invoke() = thisViewModel.getViewModel(
        qualifier,
        GamificationViewModel::class,
        owner,
        parameters
    )
}
