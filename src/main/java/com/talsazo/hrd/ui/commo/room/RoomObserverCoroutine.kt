/*
 * Suspends the caller for 500 ms, then asks the view model's pager to refresh.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.ui.commo.room.viewmodel.RoomViewModel
import kotlinx.coroutines.delay

internal suspend inline fun observeRooms(viewModel: RoomViewModel) {
    delay(500)
    viewModel.pager.refresh()
}
