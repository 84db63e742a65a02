/*
 * Declares the contract for the chat detail screen. It exposes observable outputs for the account,
 * shared content, member update, history deletion and pinned rooms. It also exposes an Input of
 * commands, which a concrete subclass implements to fill those outputs.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SharedModel
import com.talsazo.core.model.ui.AccountModel
import com.talsazo.core.base.BaseViewModel2

abstract class ChatDetailViewModel : BaseViewModel2() {
    abstract val account: LiveData<AccountModel>
    abstract val shared: LiveData<SharedModel>
    abstract val updateMember: LiveData<Unit>
    abstract val deleteHistory: LiveData<String>
    abstract val pinRoomData: LiveData<List<RoomModel>>
    abstract val input: Input
    interface Input {
        val pinRoom: List<RoomModel>
        fun fetchAccount(id: Int)
        fun fetchShared(sharedRequest: SharedRequest)
        fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest)
        fun removeRooms(messageGroupIds: List<Int>)
        fun saveRooms(roomModels: List<RoomModel>)
        /**
         * Unlike the other commands, this is a suspend function, so callers must invoke it from a
         * coroutine.
         */
        suspend fun savesAllRooms(roomModels: List<RoomModel>)
        fun updateRoomModel(roomModels: List<RoomModel>)
        fun deleteMessageHistory(roomId: String)
        fun fetchPinRoom(roomType: Int?)
    }
}
