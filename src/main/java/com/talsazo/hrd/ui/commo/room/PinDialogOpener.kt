/*
 * Callable action that opens a PinRoomDialog over the room fragment with the chat view model's
 * current rooms, and sends the dialog's result to a PinRoomsResultHandler.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.hrd.ui.commo.dialog.PinRoomDialog

class PinDialogOpener(
    private val roomFragment: RoomFragment
) : () -> Unit {
    override fun invoke() {
        showPinDialog()
    }
    
    private fun showPinDialog() {
        PinRoomDialog(
            roomViews = roomFragment.chatViewModel.actions().currentRooms(),
            callback = PinRoomsResultHandler(roomFragment)
        ).show(
            roomFragment.childFragmentManager,
            PinRoomDialog::class.java.name
        )
    }
}
