/*
 * Obtains the GamificationViewModel through Koin's getViewModel, letting the caller choose the
 * qualifier, the parameters and which ViewModelOwner stores the model.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.content.ComponentCallbacks
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.GamificationViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GamificationViewModelProvider(
    val callbacks: ComponentCallbacks, val qualifier: Qualifier?,
    val owner: () -> ViewModelOwner,
    val parameters: (() -> ParametersHolder)?
) : Function0<GamificationViewModel> {
    override fun invoke(): GamificationViewModel {
        // The owner function decides the scope. For example, passing
        // ActivityViewModelOwnerProvider stores the model in the host activity. Passing
        // ComponentViewModelOwnerProvider stores it in the component itself.
        return callbacks.getViewModel(
            qualifier,
            GamificationViewModel::class,
            owner, parameters
        )
    }
}
