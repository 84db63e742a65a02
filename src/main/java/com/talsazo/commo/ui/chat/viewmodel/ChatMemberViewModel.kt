package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.core.base.BaseViewModel2

abstract class ChatMemberViewModel : BaseViewModel2() {
    abstract val input: Input
    /**
     * Star-projected types, so observers must cast the values they receive.
     */
    abstract val members: LiveData<*>
    abstract val mention: LiveData<*>
    abstract val updateMember: LiveData<*>

    /**
     * Loads are requested through Input, and results arrive on the matching LiveData.
     */
    interface Input {
        fun fetchMention(messageGroupId: Int?, search: String? = null)
        fun fetchRoomMembers(roomMemberRequest: RoomMemberRequest)
        fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest)
    }
}
