/*
 * Forwards a possibly null RoomModel list, unchanged, to RoomFragment.handlePinRoom as a callback.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.data.model.ui.RoomModel

internal class PinRoomForwarder(
    private val fragment: RoomFragment
) : (List<RoomModel>?) -> Unit {

    override fun invoke(rooms: List<RoomModel>?) {
        fragment.handlePinRoom(rooms)
    }
}
