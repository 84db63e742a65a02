/*
 * Keeps the room list screen's state: an in-memory list of rooms loaded page by page, plus search
 * results, a popup flag and a notification badge, all published through LiveData. fetchRooms with
 * a null timestamp resets the list and paging. loadMoreRooms then passes the last room's
 * latest-message time as the cursor for the next page of 24, until a short page sets endOfPage.
 * removeRooms and updateRoomModel edit that same list in place. The badge is raised by a socket
 * stream started in init or by a notification count check, and cleared by posting null.
 */
package com.talsazo.commo.ui.room.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.domain.FetchPopupUseCase
import com.talsazo.commo.domain.FetchRoomsUseCase
import com.talsazo.commo.domain.SearchRoomUseCase
import com.talsazo.commo.domain.UpdatePopupUseCase
import com.talsazo.commo.model.request.PopupRequest
import com.talsazo.commo.model.request.RoomRequest
import com.talsazo.commo.model.request.SearchRequest
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.model.ui.SearchRoomModel
import com.talsazo.commo.repository.NotificationRepository
import com.talsazo.socket.SessionSocketHelper
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.content.ErrorHandler

class RoomViewModelImpl(
    private val fetchPopup: FetchPopupUseCase,
    private val fetchRooms: FetchRoomsUseCase,
    private val updatePopup: UpdatePopupUseCase,
    private val searchRoomUseCase: SearchRoomUseCase,
    private val sessionSocketHelper: SessionSocketHelper,
    private val notificationRepository: NotificationRepository
) : RoomViewModel(), RoomViewModel.Input {

    /**
     * The one list that fetching, removing and updating all change; every post to _rooms hands
     * observers this same list object.
     */
    private val _collectData = mutableListOf<RoomModel>()
    private val _rooms = MutableLiveData<List<RoomModel>>()
    override val roomList: LiveData<List<RoomModel>>
        get() = _rooms

    private val _search = MutableLiveData<SearchRoomModel>()
    override val searchList: LiveData<SearchRoomModel>
        get() = _search

    private val _showPopup = MutableLiveData<Boolean>()
    override val showPopup: LiveData<Boolean>
        get() = _showPopup

    /**
     * Unit means show the badge and null means hide it.
     */
    private val _showNotificationBadge = MutableLiveData<Unit?>()
    override val showNotificationBadge: LiveData<Unit?>
        get() = _showNotificationBadge

    override val input: Input get() = this

    override fun fetchPopup() {
        viewModelScope.launch {
            fetchPopup.execute(Unit).onSuccess { _showPopup.postValue(it) }
        }
    }

    override fun fetchRooms(timestamp: String?, type: Int?) {
        viewModelScope.launch {
            // A null timestamp means a first-page load, so earlier rooms and the end-of-paging
            // flag are reset before the request.
            if (timestamp == null) {
                _collectData.clear()
                endOfPage = false
            }
            fetchRooms.execute(RoomRequest(timestamp, 24, type)).onSuccess { response ->
                if (response.isEmpty() || response.size < 24) endOfPage = true
                // Rooms already held whose messageGroupId shows up again in the new page are
                // dropped before the page is appended, so no room appears twice and the fresh copy
                // wins.
                val collectData = _collectData.filter { oldList -> response.find { newList -> newList.messageGroupId == oldList.messageGroupId } != null }
                _collectData.removeAll(collectData)
                _collectData.addAll(response)
                _rooms.postValue(_collectData)
            }
        }
    }

    override fun removeRooms(messageGroupIds: List<Int?>) {
        // Ids with no matching room are ignored, and only the first room matching each id is
        // removed.
        messageGroupIds.forEach {
            _collectData.find { data -> data.messageGroupId == it }?.let { foundItem ->
                _collectData.remove(foundItem)
            }
        }
        _rooms.postValue(_collectData)
    }

    /**
     * The next page starts after the last room loaded so far; offset is the number of rows the
     * screen already shows.
     */
    override fun loadMoreRooms(offset: Int, type: Int?) {
        // The cursor is the latest-message time of the last room held; with an empty list it is
        // null, which reloads the first page and clears the list.
        if (!endOfPage) fetchRooms(_collectData.lastOrNull()?.datetimeLatestMessage, type)
    }

    override fun searchRooms(search: String) {
        viewModelScope.launch {
            searchRoomUseCase.execute(SearchRequest(search)).onSuccess { _search.postValue(it) }
        }
    }

    override fun updatePopup() {
        viewModelScope.launch {
            // The result is not used either way.
            updatePopup.execute(PopupRequest()).onSuccess {}
        }
    }

    override fun updateRoomModel(roomModels: List<RoomModel>, isUpdateLatest: Boolean) {
        roomModels.forEach { newRoom ->
            val foundOldRoom = _collectData.find { oldData -> oldData.messageGroupId == newRoom.messageGroupId }

            // A known room goes to the top when isUpdateLatest is set. Otherwise it keeps its
            // place: the index is read before removal, so a room at index 3 is removed and
            // reinserted at 3.
            foundOldRoom?.let { room ->
                val index = if (isUpdateLatest) 0
                else _collectData.indexOf(room)

                // A payload update keeps the stored read, mute and mention state
                val updatedRoom = room.copy(
                    message = newRoom.message,
                    isPayload = false,
                    datetimeRead = if (newRoom.isPayload) room.datetimeRead else newRoom.datetimeRead,
                    datetimeMuted = if (newRoom.isPayload) room.datetimeMuted else newRoom.datetimeMuted,
                    datetimeClearHistory = if (newRoom.isPayload) room.datetimeClearHistory else newRoom.datetimeClearHistory,
                    datetimeLatestMessage = newRoom.datetimeLatestMessage,
                    isMuted = if (newRoom.isPayload) room.isMuted else newRoom.isMuted,
                    isMentioned = if (newRoom.isPayload) room.isMentioned else newRoom.isMentioned,
                )
                _collectData.remove(room)
                _collectData.add(index, updatedRoom)
            } ?: run {
                // An unknown room is added at the top only for latest updates; otherwise it is
                // dropped.
                if (isUpdateLatest) _collectData.add(0, newRoom)
            }
        }

        _rooms.postValue(_collectData)
    }

    init {
        // Every notification event from the socket raises the badge for as long as the view model
        // lives.
        sessionSocketHelper.getNotification().onEach {
            _showNotificationBadge.postValue(Unit)
        }.launchIn(viewModelScope)
    }

    override fun fetchNotification() {
        // The badge is raised only for a success code with a count above zero, and a missing body
        // counts as zero. Any other response leaves the badge unchanged.
        notificationRepository.callNotificationCount().onSubscribe { response ->
            if (response.code() in ErrorHandler.success && (response.body()?.count
                    ?: 0) > 0
            ) {
                _showNotificationBadge.postValue(Unit)
            }
        }
    }

    override fun clearBadgeNotification() {
        _showNotificationBadge.postValue(null)
    }
}
