/*
 * Adapts RoomFragment.handleDeleteMessage into a (String) -> Unit callback.
 */
package com.talsazo.hrd.ui.commo.room

internal class DeleteMessageForwarder(
    private val fragment: RoomFragment
) : (String) -> Unit {

    override fun invoke(value: String) {
        fragment.handleDeleteMessage(value)
    }
}
