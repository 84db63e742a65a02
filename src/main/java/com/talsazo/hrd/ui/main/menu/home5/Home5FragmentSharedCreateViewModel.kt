/*
 * Wraps Koin's getSharedViewModel as a no-argument function that resolves CreateViewModel for the
 * fragment, using the given qualifier, owner supplier and parameter supplier.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

import com.talsazo.hrd.ui.main.menu.create5.CreateViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder

class Home5FragmentSharedCreateViewModel(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: () -> ViewModelOwner,
        private val parameters: () -> ParametersHolder)
    : Function0<ViewModel> {
    /**
     * Resolution happens only when this is invoked, so the owner supplier runs at that moment and
     * may need the fragment attached.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(qualifier, CreateViewModel::class, owner, parameters)
}
