/*
 * Produces a HomeViewModel, typed as ViewModel, through ui.b_2.a. Unlike the Chat and Room scope
 * providers, which pass ComponentCallbacks to ui.a_2.a, it passes a Fragment.
 */
package com.talsazo.hrd.ui.commo.room

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.talsazo.hrd.ui.main.menu.home5.HomeViewModel

class HomeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: dj.a_2?,
    private val owner: (() -> ti.a_2)?,
    private val parameters: (() -> Any?)?
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        ui.b_2.a(
            fragment,
            qualifier,
            HomeViewModel::class,
            owner,
            parameters
        )
}
