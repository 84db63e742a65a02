/*
 * Suspends for 500 ms, then requests the popup through the view model's input.
 */
package com.talsazo.commo.ui.room

import com.talsazo.commo.ui.room.viewmodel.RoomViewModel
import kotlinx.coroutines.delay

internal suspend fun RoomViewModel.fetchPopupAfterDelay() {
    delay(500)
    input.fetchPopup()
}
