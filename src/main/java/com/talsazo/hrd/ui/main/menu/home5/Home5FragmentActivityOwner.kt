/*
 * Supplies Koin with a ViewModelOwner built from the fragment's host activity, so resolved view
 * models are scoped to that activity.
 */
package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment

import org.koin.androidx.viewmodel.ViewModelOwner

class Home5FragmentActivityOwner(
        private val fragment: Fragment)
    : Function0<ViewModelOwner> {
    override fun invoke(): ViewModelOwner {
        return ViewModelOwner.from(fragment.requireActivity(), fragment.requireActivity())
    }
}
