/*
 * Forwards a possibly null RoomModel list, unchanged, to RoomFragment.handleRooms as a callback.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.data.model.ui.RoomModel

internal class RoomsForwarder(
    private val fragment: RoomFragment
) : (List<RoomModel>?) -> Unit {

    override fun invoke(rooms: List<RoomModel>?) {
        fragment.handleRooms(rooms)
    }
}
