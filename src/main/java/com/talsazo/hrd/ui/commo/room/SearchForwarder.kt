/*
 * Forwards a SearchRoomModel result to RoomFragment.handleSearch as a callback.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.data.model.ui.SearchRoomModel

internal class SearchForwarder(
    private val fragment: RoomFragment
) : (SearchRoomModel) -> Unit {

    override fun invoke(result: SearchRoomModel) {
        fragment.handleSearch(result)
    }
}
