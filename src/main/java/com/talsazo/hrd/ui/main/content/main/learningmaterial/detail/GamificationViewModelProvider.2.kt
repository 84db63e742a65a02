package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks

import b8.a_2

import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition

class GamificationViewModelProvider(
    private val thisViewModel: ComponentCallbacks,
    private val qualifier: a_2?,
    private val owner: () -> T7.a_2,
    private val parameters: ParametersDefinition?,
) : Function0<GamificationViewModel> {

    /**
     * The owner lambda picks the store that holds the GamificationViewModel, and so how long it
     * lives.
     */
    override fun invoke() = thisViewModel.getViewModel(
        qualifier,
        GamificationViewModel::class,
        owner,
        parameters
    )
}
