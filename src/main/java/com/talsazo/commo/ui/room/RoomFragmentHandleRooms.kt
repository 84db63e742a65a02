package com.talsazo.commo.ui.room

import android.view.View
import com.talsazo.commo.model.ui.RoomModel
import kotlinx.coroutines.delay

/**
 * A null list changes nothing, so the loading view stays visible until a non-null list arrives.
 */
internal suspend fun RoomFragment.handleRooms(rooms: List<RoomModel>?) {
    rooms?.let {
        binding.viewLoading.visibility = View.GONE
        if (!isContinue) {
            // Set before the suspending delay, so a list arriving during those 200 ms cannot
            // schedule a second scroll.
            isContinue = true
            // only the first loaded list scrolls back to the top, after a short delay
            delay(200)
            binding.rvRoom.scrollToPosition(0)
        }
    }
}
