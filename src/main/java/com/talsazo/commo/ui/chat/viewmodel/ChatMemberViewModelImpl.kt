/*
 * Implements the chat member view model by launching one coroutine per Input call in
 * viewModelScope, asking CommoRepository for data and posting successful results to the private
 * MutableLiveData behind each public LiveData. The class is its own Input, so callers start loads
 * through input and observe the results; the three requests share no state and may run in any
 * order.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.request.RoomMemberRequest
import com.talsazo.commo.model.request.RoomMemberSearchRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.repository.CommoRepository
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.RoomMemberModel

class ChatMemberViewModelImpl(
    private val commoRepository: CommoRepository
) : ChatMemberViewModel(), ChatMemberViewModel.Input {

    private val _updateMember = MutableLiveData<Boolean>()
    override val updateMember: LiveData<Boolean> = _updateMember

    private val _members = MutableLiveData<PagingData<RoomMemberModel>>()
    override val members: LiveData<PagingData<RoomMemberModel>> = _members

    private val _mention = MutableLiveData<PagingData<MentionModel.Profile>>()
    override val mention: LiveData<PagingData<MentionModel.Profile>> = _mention

    /**
     * Returns this instance, so input.fetchRoomMembers and a direct call reach the same method.
     */
    override val input: Input
        get() = this

    override fun fetchMention(messageGroupId: Int?, search: String?) {
        // Coroutines launched here are cancelled when the view model is cleared, so a late
        // repository reply is then dropped.
        viewModelScope.launch {
            val memberSerach =
                RoomMemberSearchRequest(messageGroupId, search = search)

            val either = commoRepository.fetchRoomMembersSearch(memberSerach)
            either.onSuccess {
                // postValue hands the value to the main thread; if several posts arrive before it
                // runs, observers see only the last.
                _mention.postValue(it)
            }
        }
    }

    override fun fetchRoomMembers(roomMemberRequest: RoomMemberRequest) {
        viewModelScope.launch {
            val either = commoRepository.fetchRoomMembers(roomMemberRequest)
            either.onSuccess {
                _members.postValue(it)
            }
        }
    }

    override fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest) {
        viewModelScope.launch {
            val either = commoRepository.updateRoomMember(updateRoomMemberRequest)
            either.onSuccess {
                _updateMember.postValue(it)
            }
        }
    }
}
