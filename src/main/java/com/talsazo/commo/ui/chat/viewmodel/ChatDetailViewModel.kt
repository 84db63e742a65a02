package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.AccountModel
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.RoomSharedModel
import com.talsazo.core.base.BaseViewModel2

/**
 * Results are exposed as LiveData and requests go through input, so the screen depends only on
 * this contract.
 */
abstract class ChatDetailViewModel : BaseViewModel2() {
    abstract val account: LiveData<AccountModel>
    abstract val shared: LiveData<RoomSharedModel>
    abstract val updateMember: LiveData<Unit>
    abstract val deleteHistory: LiveData<Unit>
    abstract val pinRoom: LiveData<List<RoomModel>>
    abstract val input: Input
    interface Input {
        val pinRoom: List<RoomModel>
        fun fetchAccount(id: Int)
        fun fetchShared(sharedRequest: SharedRequest)
        fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest)
        /**
         * Rooms are removed by Int message group ids, while history is deleted by a String room
         * id.
         */
        fun removeRooms(messageGroupIds: List<Int>)
        fun saveRooms(roomModels: List<RoomModel>)
        fun updateRoomModel(roomModels: List<RoomModel>)
        fun deleteMessageHistory(roomId: String)
        fun fetchPinRoom(roomType: Int?)
    }
}
