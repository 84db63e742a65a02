/*
 * Adapts Home5Fragment.handleInstructor to a function type that hands each received list of
 * HomeInstructor straight to the fragment.
 */
package com.talsazo.hrd.ui.main.menu.home5

import com.talsazo.hrd.data.model.response.home5.HomeInstructor

internal class HandleInstructor(private val fragment: Home5Fragment) : (List<HomeInstructor>) -> Unit
    {
  override fun invoke(p1: List<HomeInstructor>) {
    fragment.handleInstructor(p1)
  }
}
