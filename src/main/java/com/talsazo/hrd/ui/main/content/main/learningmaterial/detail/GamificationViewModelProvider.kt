package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import b8.a_2
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel

/** Resolves the [GamificationViewModel] for [callbacks] through Koin. */
class GamificationViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: a_2?,
    private val owner: (() -> Any?)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Typed as the base ViewModel, so callers cast to GamificationViewModel; qualifier, owner
        // and parameters pass through unchanged and may be null.
        return org.koin.androidx.viewmodel.ext.android.a_2.getViewModel(
            callbacks,
            qualifier,
            GamificationViewModel::class,
            owner,
            parameters
        )
    }
}
