/*
 * Resolves a Home5ViewModel through Koin's getSharedViewModel on every invoke, using the stored
 * qualifier, owner supplier and parameters. The owner's ViewModelStore holds the instance, so
 * lookups made through the same owner return the same view model instead of creating a new one.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersDefinition

class SharedViewModelLookup(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelOwner,
    private val parameters: ParametersDefinition?
) : () -> Home5ViewModel {
  override fun invoke(): Home5ViewModel {
    val viewModelClass = Home5ViewModel::class
    return fragment.getSharedViewModel(
        qualifier,
        viewModelClass,
        owner,
        parameters
    )
  }
}
