/*
 * Function object that passes room info, possibly null, to handleRoomInfo.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.commo.model.ui.RoomInfoModel

class RoomInfoHandler(private val fragment: ChatFragment) : (RoomInfoModel?) -> Unit {
    override fun invoke(p1: RoomInfoModel?) = fragment.handleRoomInfo(p1)
}
