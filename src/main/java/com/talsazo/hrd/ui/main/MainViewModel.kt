/*
 * Abstract contract for the main screen's view model: callers send navigation changes through
 * input and collect them from the changeNavigation flow.
 */
package com.talsazo.hrd.ui.main

import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.util.NavigationMenu

import kotlinx.coroutines.flow.Flow

abstract class MainViewModel : BaseViewModel2() {
    interface Input {
        fun changeNavigation(navigationMenu: NavigationMenu)
    }

    abstract val changeNavigation: Flow<NavigationMenu>

    abstract val input: Input
}
