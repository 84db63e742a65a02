/*
 * Declares what a chat member screen observes: paged room members, paged mention profiles and a
 * member update result, plus an Input whose calls are meant to fill these streams.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.core.base.BaseViewModel2
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.RoomMemberModel

abstract class ChatMemberViewModel : BaseViewModel2() {
    abstract val input: Input
    abstract val members: LiveData<PagingData<RoomMemberModel>>
    abstract val mention: LiveData<PagingData<MentionModel.Profile>>
    abstract val updateMember: LiveData<Boolean>

    interface Input {
        // Omitting search sends null, including for overrides, which inherit this default.
        fun fetchMention(messageGroupId: Int?, search: String? = null)
        fun fetchRoomMembers(roomMemberRequest: RoomMemberRequest)
        fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest)
    }
}
