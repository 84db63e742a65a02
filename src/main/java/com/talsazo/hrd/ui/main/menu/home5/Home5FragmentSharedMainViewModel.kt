/*
 * Wraps Koin's getSharedViewModel as a no-argument function that resolves MainViewModel for the
 * fragment, using the given qualifier, owner supplier and parameter supplier.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.core.qualifier.Qualifier

import com.talsazo.hrd.ui.main.MainViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder

class Home5FragmentSharedMainViewModel(
        private val fragment: Fragment,
        private val qualifier: Qualifier?,
        private val owner: () -> ViewModelOwner,
        private val parameters: () -> ParametersHolder)
    : Function0<ViewModel> {
    /**
     * Resolution happens only when invoked, so the owner supplier runs then and may need the
     * fragment attached.
     */
    override fun invoke(): ViewModel = fragment.getSharedViewModel(qualifier, MainViewModel::class, owner, parameters)
}
