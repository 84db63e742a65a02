/*
 * Defines an abstract room-list view model: callers trigger actions through Input and observe the
 * rooms, search results, popup and badge state on LiveData that subclasses provide.
 */
package com.talsazo.commo.ui.room.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.commo.model.ui.SearchRoomModel

abstract class RoomViewModel : BaseViewModel2() {
    interface Input {
        fun fetchPopup()
        fun updatePopup()
        fun removeRooms(messageGroupIds: List<Int?>)
        /**
         * Both filters default to null, so a bare call passes neither.
         */
        fun fetchRooms(timestamp: String? = null, type: Int? = null)
        fun searchRooms(search: String)
        fun loadMoreRooms(offset: Int, type: Int?)
        fun fetchNotification()
        fun clearBadgeNotification()
        fun updateRoomModel(roomModels: List<RoomModel>, isUpdateLatest: Boolean = true)
    }

    abstract val input: Input
    abstract val showNotificationBadge: LiveData<Unit?>
    abstract val showPopup: LiveData<Boolean>
    abstract val roomList: LiveData<List<RoomModel>>
    abstract val searchList: LiveData<SearchRoomModel>
    /**
     * Public mutable paging flag, false until some caller sets it.
     */
    var endOfPage = false
}
