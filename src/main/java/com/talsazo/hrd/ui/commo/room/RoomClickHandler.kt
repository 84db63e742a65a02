/*
 * Handles a tap on a room: opens the chat screen with an unread flag, tells the socket the room's
 * mentions are read, and sets the room's read time to now in both the pinned and regular lists.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.core.utils.extension.formatDate
import com.talsazo.core.utils.extension.toDate
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.ui.commo.chat.ChatActivity
import com.talsazo.socket.model.room.MentionPayload
import java.util.Date

class RoomClickHandler(
    private val roomFragment: RoomFragment
) : (RoomModel) -> Unit {
    override fun invoke(room: RoomModel) {
        handleRoomClick(room)
    }
    
    private fun handleRoomClick(room: RoomModel) {
        // Missing times fall back to -1 for read and 0 for latest, so a room with neither counts
        // as unread (-1 < 0), while one with only a read time never does.
        val datetimeRead = room.datetimeRead?.toDate(true)?.time ?: -1L
        val datetimeLatest = room.datetimeLatestMessage?.toDate(true)?.time ?: 0L
        // The room has unread messages when it was last read before its latest message
        ChatActivity.start(
            roomFragment.requireActivity(),
            room.type,
            room.messageGroupId,
            hasUnread = datetimeRead < datetimeLatest
        )

        roomFragment.socketViewModel.inputs().readMention(
            MentionPayload(
                userId = roomFragment.settings.userId(),
                messageGroupId = room.messageGroupId,
                isOpenGroup = false
            )
        )

        // The room is searched in both adapters because it can appear in either list.
        listOf(
            roomFragment.pinAdapter,
            roomFragment.roomAdapter
        ).forEach { adapter ->
            val it = adapter.currentList.firstOrNull {
                it.messageGroupId == room.messageGroupId
            }
            if (it != null) {
                it.datetimeRead = Date().formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
                // The whole list is redrawn even though only one item changed.
                adapter.notifyDataSetChanged()
            }
        }
    }
}
