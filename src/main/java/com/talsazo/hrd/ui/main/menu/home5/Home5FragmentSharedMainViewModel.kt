package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

import b8.a_2

import com.talsazo.hrd.ui.main.MainViewModel

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.ParametersHolder

/**
 * Same pattern as the create factory, but resolves MainViewModel through the store that owner
 * supplies.
 */
class Home5FragmentSharedMainViewModel(
        private val thisSharedViewModel: Fragment,
        private val qualifier: a_2?,
        private val owner: () -> T7.a_2,
        private val parameters: () -> ParametersHolder)
    : Function0<ViewModel> {
    override fun invoke(): ViewModel = thisSharedViewModel.getSharedViewModel(qualifier, MainViewModel::class, owner, parameters)
}
