/*
 * Builds a ti.a_2 by passing the fragment's host activity to a_2.c.a as both arguments.
 * requireActivity throws if the fragment is detached.
 */
package com.talsazo.hrd.ui.commo.room

import androidx.fragment.app.Fragment
import ti.a_2

class SharedViewModelProvider(
    private val fragment: Fragment
) : () -> a_2 {
    override fun invoke(): a_2 =
        a_2.c.a(
            fragment.requireActivity(),
            fragment.requireActivity()
        )
}
