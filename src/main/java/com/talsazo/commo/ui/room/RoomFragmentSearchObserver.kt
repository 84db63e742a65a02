/*
 * Forwards each emitted SearchRoomModel to the fragment's handleSearch, so the handler can act as
 * a one-argument observer.
 */
package com.talsazo.commo.ui.room

/**
 * Invoke method in lambda extracted from RoomFragment
 */
internal class RoomFragmentSearchObserver(
    private val fragment: RoomFragment,
) : kotlin.jvm.functions.Function1<com.talsazo.commo.model.ui.SearchRoomModel, kotlin.Unit> {
    override fun invoke(model: com.talsazo.commo.model.ui.SearchRoomModel): kotlin.Unit {
        fragment.handleSearch(model)
    }
}
