/*
 * Forwards each RoomInfoModel it receives straight to ChatFragment.handleRoomInfo, holding no
 * state of its own.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.RoomInfoModel

internal class RoomInfoHandler(private val receiver: ChatFragment) :
    (RoomInfoModel) -> Unit {

    override fun invoke(roomInfo: RoomInfoModel) {
        receiver.handleRoomInfo(roomInfo)
    }
}
