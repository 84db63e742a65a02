/*
 * Callable action that clears the room fragment's first-load flag, shows its loading view, loads
 * rooms for the selected group type and passes that group type to the chat view model.
 */
package com.talsazo.hrd.ui.commo.room

import android.view.View
import com.talsazo.commo.databinding.FragmentRoomBinding
class LoadingReloadAction(
    private val roomFragment: RoomFragment
) : () -> Unit {
    override fun invoke() {
        reloadRoomsForGroup()
    }
    
    private fun reloadRoomsForGroup() {
        roomFragment.firstLoad = false
        (roomFragment.binding as FragmentRoomBinding).viewLoading.visibility = View.VISIBLE
        roomFragment.roomViewModel.inputs().loadRooms(
            null,
            roomFragment.selectedGroupType
        )
        
        // Both this call and the load above read selectedGroupType when they run.
        roomFragment.chatViewModel.actions().changeGroupType(roomFragment.selectedGroupType)
    }
}
