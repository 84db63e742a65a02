/*
 * Hides the loading view once room data arrives. Only on the first arrival, it waits 200 ms and
 * then scrolls the list to the top.
 */
package com.talsazo.hrd.ui.commo.room

import android.view.View
import com.talsazo.hrd.data.model.ui.RoomModel
import kotlinx.coroutines.delay

internal suspend inline fun RoomFragment.loadRooms(data: List<RoomModel>?) {
    // A null list leaves the loading view and the scroll position as they are.
    if (null != data) {
        binding.viewLoading.visibility = View.GONE

        if (!getResumedState()) {
            // The flag is set before the delay, so a second call made during the wait skips the
            // scroll.
            setResumedState(true)
            delay(200)
            binding.recyclerView.scrollToPosition(0)
        }
    }
}
