/*
 * Produces a CreateViewModel on request by calling Koin's getSharedViewModel on the fragment, so
 * the view model is tied to the owner that the supplied owner function yields, not to the
 * fragment.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5

import androidx.fragment.app.Fragment
import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Looks up the activity-shared [CreateViewModel]. */
class CreateViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> CreateViewModel {
    /**
     * The owner is handed over as a function, not an evaluated owner.
     */
    override fun invoke(): CreateViewModel =
        fragment.getSharedViewModel(qualifier, CreateViewModel::class, owner, parameters)
}
