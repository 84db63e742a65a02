/*
 * Serves as a flow catch handler: on any error it only clears the view model's menu-refreshing
 * flag and emits nothing.
 */
package com.talsazo.hrd.ui.main.menu.home5

import kotlinx.coroutines.flow.FlowCollector

internal class MenuRefreshFlowCatch(
    private val viewModel: Home5ViewModelImpl,
) : suspend (FlowCollector<Nothing>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Nothing>, cause: Throwable) {
        viewModel._isMenuRefreshing.value = false
    }
}
