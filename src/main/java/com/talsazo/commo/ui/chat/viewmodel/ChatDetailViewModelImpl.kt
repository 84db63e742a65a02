/*
 * Backs the chat detail screen and serves as its own Input, so input returns this. Each fetch or
 * update call launches a coroutine in viewModelScope, calls CommoRepository or OMRepository, and
 * posts the result to a LiveData only on success. The pinned room list lives in _pinData:
 * fetchPinRoom and saveRooms replace its contents, while removeRooms and updateRoomModel edit it
 * in place, and each of them posts that same list to _pinRoom. _allRooms is filled only by
 * savesAllRooms and is never posted.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.talsazo.commo.model.request.DeleteMessageRequest
import com.talsazo.commo.model.request.SharedRequest
import com.talsazo.commo.model.request.UpdateRoomMemberRequest
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SharedModel
import com.talsazo.commo.repository.CommoRepository
import com.talsazo.commo.repository.OMRepository
import com.talsazo.core.model.ui.AccountModel

import kotlinx.coroutines.launch

class ChatDetailViewModelImpl(
	private val commoRepository: CommoRepository,
	private val omRepository: OMRepository
) : ChatDetailViewModel(), ChatDetailViewModel.Input {

	/**
	 * Backing list for both pinRoom and pinRoomData, so any change made here shows through pinRoom
	 * at once, even before a posted value reaches observers.
	 */
	internal val _pinData = mutableListOf<RoomModel>()

	internal val _allRooms = mutableListOf<RoomModel>()

	internal val _account = MutableLiveData<AccountModel>()
	override val account: LiveData<AccountModel> = _account

	internal val _shared = MutableLiveData<SharedModel>()
	override val shared: LiveData<SharedModel> = _shared

	internal val _deleteHistory = MutableLiveData<String>()
	override val deleteHistory: LiveData<String> = _deleteHistory

	internal val _updateMember = MutableLiveData<Unit>()
	override val updateMember: LiveData<Unit> = _updateMember

	internal val _pinRoom = MutableLiveData<List<RoomModel>>()
	override val pinRoomData: LiveData<List<RoomModel>> = _pinRoom

	override val input: Input get() = this

	override val pinRoom: List<RoomModel> get() = _pinData

	override fun deleteMessageHistory(roomId: String) {
		viewModelScope.launch {
			// If the call fails, nothing is posted and observers of deleteHistory see no change.
			commoRepository.deleteMessageHistory(DeleteMessageRequest(roomId)).onSuccess {
				_deleteHistory.postValue(it)
			}
		}
	}

	override fun fetchAccount(id: Int) {
		viewModelScope.launch {
			omRepository.fetchAccountDetail(id).onSuccess {
				_account.postValue(it)
			}
		}
	}

	override fun fetchPinRoom(roomType: Int?) {
		viewModelScope.launch {
			commoRepository.fetchPinRoom(roomType).onSuccess {
				// A failed fetch leaves the previous pinned list untouched. On success the list is
				// cleared and refilled rather than reassigned, so pinRoom keeps returning the same
				// list object.
				_pinData.clear()
				_pinData.addAll(it)
				_pinRoom.postValue(_pinData)
			}
		}
	}

	override fun fetchShared(sharedRequest: SharedRequest) {
		viewModelScope.launch {
			commoRepository.fetchMessageShared(sharedRequest).onSuccess {
				_shared.postValue(it)
			}
		}
	}

	override fun removeRooms(messageGroupIds: List<Int>) {
		// Ids with no matching room are skipped, and only the first room with a given
		// messageGroupId is removed. For example, ids [3, 9] against rooms with ids [1, 3, 5]
		// leave [1, 5].
		messageGroupIds.forEach { messageGroupId ->
			_pinData.find { it.messageGroupId == messageGroupId }?.let {
				val idx = _pinData.indexOf(it)
				_pinData.removeAt(idx)
			}
		}
		// Posted even when nothing was removed.
		_pinRoom.postValue(_pinData)
	}

	/**
	 * Keeps the whole room list of the room screen, apart from the pinned list.
	 */
	override suspend fun savesAllRooms(roomModels: List<RoomModel>) {
		_allRooms.clear()
		_allRooms.addAll(roomModels)
	}

	/**
	 * Runs synchronously, unlike the fetches, and replaces the whole pinned list with the given
	 * rooms.
	 */
	override fun saveRooms(roomModels: List<RoomModel>) {
		_pinData.clear()
		_pinData.addAll(roomModels)
		_pinRoom.postValue(_pinData)
	}

	override fun updateMember(updateRoomMemberRequest: UpdateRoomMemberRequest) {
		viewModelScope.launch {
			commoRepository.updateRoomMember(updateRoomMemberRequest).onSuccess {
				_updateMember.postValue(Unit)
			}
		}
	}

	override fun updateRoomModel(roomModels: List<RoomModel>) {
		roomModels.forEach {
			// Rooms whose messageGroupId is not already pinned are ignored. Matching rooms are
			// swapped in at the same index, so list order never changes.
			_pinData.find { r -> r.messageGroupId == it.messageGroupId }?.let { r ->
				val idx = _pinData.indexOf(r)
				// payload updates keep the stored read, mute, clear-history and mention state
				val isPayload = it.isPayload
				// The message and latest-message time always come from the incoming room, and
				// isPinned is always set to false. For example, with isPayload true a stored
				// datetimeRead is kept even if the incoming one is newer; with isPayload false all
				// five guarded fields take the incoming values.
				val resR = r.copy(
					message = it.message,
					isPinned = false,
					datetimeLatestMessage = it.datetimeLatestMessage,
					datetimeRead = if (isPayload) r.datetimeRead else it.datetimeRead,
					datetimeMuted = if (isPayload) r.datetimeMuted else it.datetimeMuted,
					datetimeClearHistory = if (isPayload) r.datetimeClearHistory else it.datetimeClearHistory,
					isMuted = if (isPayload) r.isMuted else it.isMuted,
					isMentioned = if (isPayload) r.isMentioned else it.isMentioned
				)
				_pinData.removeAt(idx)
				_pinData.add(idx, resR)
			}
		}
		_pinRoom.postValue(_pinData)
	}
}
