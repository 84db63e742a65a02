/*
 * Turns the room list returned by the pin dialog into one socket request that sets each room's
 * pinned state and sort order, using the user id from the fragment's settings.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.socket.model.room.MultiplePinRoomPayload
import com.talsazo.socket.model.room.PinRoomPayload

class PinRoomsResultHandler(
    private val roomFragment: RoomFragment
) : (List<RoomModel>) -> Unit {
    override fun invoke(result: List<RoomModel>) {
        applyPinnedRooms(result)
    }
    
    private fun applyPinnedRooms(result: List<RoomModel>) {
        // pendingAction becomes 1 only when at least one room is unpinned, and nothing here resets
        // it.
        if (result.any { !it.isPinned }) {
            roomFragment.pendingAction = 1
        }
        
        // Unpinned rooms are sent with sort number -1
        val payload = MultiplePinRoomPayload(
            userId = roomFragment.settings.userId(),
            payloads = result.foldIndexed(
                mutableListOf<PinRoomPayload>()
            ) { index, acc, room ->
                acc.add(
                    PinRoomPayload(
                        messageGroupId = room.messageGroupId,
                        isPinned = room.isPinned,
                        sortNo = if (room.isPinned) index else -1
                    )
                )
                // For [A pinned, B unpinned, C pinned] the sort numbers are 0, -1, 2, so a pinned
                // room's number is its position in the whole list, not among pinned rooms only.
                acc
            }
        )
        
        roomFragment.socketViewModel.inputs().pinRooms(payload)
    }
}
