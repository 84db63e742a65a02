/*
 * Callable action that clears the room fragment's first-load flag, shows its loading view and asks
 * the room view model to reload rooms.
 */
package com.talsazo.hrd.ui.commo.room

import android.view.View
import com.talsazo.commo.databinding.FragmentRoomBinding
class LoadingRefreshAction(
    private val roomFragment: RoomFragment
) : () -> Unit {
    override fun invoke() {
        refreshRooms()
    }
    
    private fun refreshRooms() {
        roomFragment.firstLoad = false
        (roomFragment.binding as FragmentRoomBinding).viewLoading.visibility = View.VISIBLE
        roomFragment.roomViewModel.inputs().reloadRooms()
    }
}
