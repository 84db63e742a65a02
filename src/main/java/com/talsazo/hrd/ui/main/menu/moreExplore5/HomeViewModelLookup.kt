/*
 * Produces a Home5ViewModel on request by calling Koin's getSharedViewModel on the fragment, so
 * the view model is tied to the owner that the supplied owner function yields, not to the
 * fragment.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.main.menu.home5.Home5ViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Looks up the activity-shared [Home5ViewModel]. */
class HomeViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> Home5ViewModel {
    /**
     * The owner is handed over as a function, not an evaluated owner.
     */
    override fun invoke(): Home5ViewModel =
        fragment.getSharedViewModel(qualifier, Home5ViewModel::class, owner, parameters)
}
