/*
 * Forwards each emitted RoomModel list to the fragment's handlePinRoom, so the handler can act as
 * a one-argument observer.
 */
package com.talsazo.commo.ui.room

import com.talsazo.commo.model.ui.RoomModel

/**
 * Invoke method in lambda extracted from RoomFragment
 */
private class RoomFragmentPinRoomObserver(private val fragment: RoomFragment) :
    kotlin.jvm.functions.Function1<List<RoomModel>, kotlin.Unit> {
    override fun invoke(list: List<RoomModel>): kotlin.Unit {
        fragment.handlePinRoom(list)
    }
}
