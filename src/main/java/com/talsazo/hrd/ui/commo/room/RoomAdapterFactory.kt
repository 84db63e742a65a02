/*
 * A singleton factory that builds a new RoomAdapter on every invoke.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.ui.commo.room.adapter.RoomAdapter

internal object RoomAdapterFactory : (() -> RoomAdapter) {
    override fun invoke(): RoomAdapter {
        return RoomAdapter()
    }
}
