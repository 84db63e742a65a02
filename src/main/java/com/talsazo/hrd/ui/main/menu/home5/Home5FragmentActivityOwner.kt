package com.talsazo.hrd.ui.main.menu.home5

import androidx.fragment.app.Fragment

import T7.a_2

class Home5FragmentActivityOwner(
        private val thisSharedViewModel: Fragment)
    : Function0<a_2> {
    override fun invoke(): a_2 {
        // requireActivity throws if the fragment is not attached, so invoke only after attach.
        return a_2.c.from(thisSharedViewModel.requireActivity(), thisSharedViewModel.requireActivity())
    }
}
