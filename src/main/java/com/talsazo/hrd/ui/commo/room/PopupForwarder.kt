/*
 * Passes a nullable visibility flag straight to RoomFragment.handlePopup.
 */
package com.talsazo.hrd.ui.commo.room

internal class PopupForwarder(
    private val fragment: RoomFragment
) : (Boolean?) -> Unit {

    override fun invoke(visible: Boolean?) {
        fragment.handlePopup(visible)
    }
}
