/*
 * Passes each emitted room list, which may be null, to handleRooms. That method ignores null and
 * otherwise hides the loading view.
 */
package com.talsazo.commo.ui.room

import com.talsazo.commo.model.ui.RoomModel

/**
 * Invoke method in lambda extracted from RoomFragment
 */
private class RoomFragmentRoomsObserver(private val fragment: RoomFragment) :
    kotlin.jvm.functions.Function1<List<RoomModel>?, kotlin.Unit> {
    override fun invoke(rooms: List<RoomModel>?): kotlin.Unit {
        fragment.handleRooms(rooms)
    }
}
