/*
 * Handles a tap on a room setting row, chosen by its integer value: pin, unpin, expand or collapse
 * the row, unmute, hide, unhide, delete, leave, and timed or untimed mute. Most branches send a
 * payload through fragment.chatViewModel.roomActions at once. Hide, delete and leave instead show
 * a ConfirmDialog, and its confirm action does the work later. Ids come from
 * fragment.roomArgs.roomId and fragment.chatDetailViewModel.chatId as they are at tap time.
 */
package com.talsazo.hrd.ui.commo.chat

import com.talsazo.hrd.data.model.ui.RoomDetailSettingModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.MuteType
import com.talsazo.socket.model.room.PinRoomPayload
import com.talsazo.socket.model.room.SinglePinRoomPayload

internal class RoomSettingSelectAction(private val fragment: ChatDetailFragment) :
    (RoomDetailSettingModel) -> Unit {
    override fun invoke(it: RoomDetailSettingModel) {
        // Branches key on it.value alone, so rows that share a value behave the same. Values
        // outside 0 to 12 match nothing and are ignored.
        when (it.value) {
            // Pin and unpin send the same SinglePinRoomPayload shape and differ only in isPinned.
            0 -> {
                val payload = SinglePinRoomPayload(
                    fragment.roomArgs.roomId, PinRoomPayload(
                        chatId = fragment.chatDetailViewModel.chatId,
                        isPinned = true
                    )
                )
                fragment.chatViewModel.roomActions.pinRoom(payload)
            }
            1 -> {
                val payload = SinglePinRoomPayload(
                    fragment.roomArgs.roomId, PinRoomPayload(
                        chatId = fragment.chatDetailViewModel.chatId,
                        isPinned = false
                    )
                )
                fragment.chatViewModel.roomActions.pinRoom(payload)
            }
            // Toggles an expandable row locally and sends no request.
            2 -> {
                // Looks the row up by value in the adapter's current list rather than using the
                // tapped object. If no listed row has this value, nothing happens.
                val item = fragment.settingAdapter.currentList.find { nit ->
                    nit.value == it.value
                }
                item?.let { model ->
                    val index = fragment.settingAdapter.currentList.indexOf(model)
                    // isOpen is mutated in place on the listed model, so the row is rebound
                    // explicitly at its index; for example, the third row gives index 2.
                    model.isOpen = !model.isOpen
                    fragment.settingAdapter.notifyItemChanged(index)
                }
            }
            // Unmute leaves muteType and denyTime at the constructor's defaults.
            3 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId,
                    isMuted = false
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
            // The dictionary texts are read now. HideRoomConfirmAction sets the panel state and
            // sends the hide request only if the user confirms.
            4 -> {
                val title = fragment.stringResources.getDict("chat_detail_setting_hide")
                val message = fragment.stringResources.getDict("chat_detail_warning_hide_msg")
                val yesBtnText = fragment.stringResources.getDict("chat_hide")
                val noBtnText = fragment.stringResources.getDict("chat_cancel")
                val dialog = ConfirmDialog(
                    title = title,
                    subTitle = message,
                    yesBtnText = yesBtnText,
                    noBtnText = noBtnText,
                    onConfirm = HideRoomConfirmAction(fragment)
                )
                // Every confirm dialog in this class uses ConfirmDialog's class name as its tag.
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            }
            // Unhide runs at once, with no dialog, sending the same HideRoomPayload as the hide
            // confirmation but with false as the third argument.
            5 -> {
                val payload = HideRoomPayload(fragment.roomArgs.roomId, fragment.chatDetailViewModel.chatId, false)
                fragment.chatViewModel.roomActions.setRoomHidden(payload)
            }
            // The confirm action, DeleteChatConfirmAction, calls leaveRoom for the self member id.
            6 -> {
                val title = fragment.stringResources.getDict("chat_detail_warning_delete_title")
                val message = fragment.stringResources.getDict("chat_detail_warning_delete_msg")
                val yesBtnText = fragment.stringResources.getDict("chat_delete")
                val noBtnText = fragment.stringResources.getDict("chat_cancel")
                val dialog = ConfirmDialog(
                    title = title,
                    subTitle = message,
                    yesBtnText = yesBtnText,
                    noBtnText = noBtnText,
                    onConfirm = DeleteChatConfirmAction(fragment)
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            }
            // LeaveRoomConfirmAction updates the member status to -1, or finishes the activity
            // when there is no self member id.
            7 -> {
                val title = fragment.stringResources.getDict("chat_detail_warning_leave_title")
                val message = fragment.stringResources.getDict("chat_detail_warning_leave_msg")
                val yesBtnText = fragment.stringResources.getDict("chat_detail_warning_leave_btn")
                val noBtnText = fragment.stringResources.getDict("chat_cancel")
                val dialog = ConfirmDialog(
                    title = title,
                    subTitle = message,
                    yesBtnText = yesBtnText,
                    noBtnText = noBtnText,
                    onConfirm = LeaveRoomConfirmAction(fragment)
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            }
            // Branches 8 to 11 differ only in denyTime, which is 1, 4, 8 and 24 in turn, each with
            // MuteType.TIME's value.
            8 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId,
                    isMuted = true,
                    muteType = MuteType.TIME.value,
                    denyTime = 1
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
            9 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId, isMuted = true,
                    muteType = MuteType.TIME.value,
                    denyTime = 4
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
            10 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId, isMuted = true,
                    muteType = MuteType.TIME.value,
                    denyTime = 8
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
            11 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId, isMuted = true,
                    muteType = MuteType.TIME.value,
                    denyTime = 24
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
            // Mutes with MuteType.UNTIL's value, and denyTime stays at the constructor's default.
            12 -> {
                val payload = MuteRoomPayload(
                    roomId = fragment.roomArgs.roomId,
                    chatId = fragment.chatDetailViewModel.chatId, isMuted = true,
                    muteType = MuteType.UNTIL.value
                )
                fragment.chatViewModel.roomActions.muteRoom(payload)
            }
        }
    }
}
