/*
 * Builds an a_2 by passing the fragment's host activity as both arguments to a_2.c.a. It needs an
 * attached fragment, because requireActivity throws otherwise.
 */
package com.talsazo.hrd.ui.commo.chat

import androidx.fragment.app.Fragment
import ti.a_2

class SharedViewModelProvider(private val fragment: Fragment) : () -> a_2 {
    override fun invoke(): a_2 {
        return a_2.c.a(fragment.requireActivity(), fragment.requireActivity())
    }
}
