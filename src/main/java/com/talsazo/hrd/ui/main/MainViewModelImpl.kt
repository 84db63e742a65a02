/*
 * Passes navigation menu selections from input to a collector through a channel, with the view
 * model acting as its own Input.
 */
package com.talsazo.hrd.ui.main

import androidx.lifecycle.viewModelScope

import com.talsazo.hrd.util.NavigationMenu

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class MainViewModelImpl : MainViewModel(), MainViewModel.Input {
    /**
     * Channel() with no capacity has no buffer, so each send suspends until a collector receives
     * the item.
     */
    private var _changeNavigation: Channel<NavigationMenu> = Channel()

    /**
     * receiveAsFlow hands each item to only one collector, even when several collect.
     */
    override val changeNavigation: Flow<NavigationMenu> = _changeNavigation.receiveAsFlow()

    override val input: MainViewModel.Input
        get() = this

    override fun changeNavigation(navigationMenu: NavigationMenu) {
        // Launched in viewModelScope so the caller never suspends; sends still waiting are
        // cancelled when the scope is cleared.
        viewModelScope.launch {
            _changeNavigation.send(navigationMenu)
        }
    }
}
