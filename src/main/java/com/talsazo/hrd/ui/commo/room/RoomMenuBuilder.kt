/*
 * Builds and shows the per-room action menu for a RoomFragment. The option list comes from the
 * room's current state: pin or unpin, mute or unmute, hide or unhide, always delete, and leave
 * only for group rooms. The list is handed to a SelectorDialog whose callback dispatches on each
 * option's integer value. Pin, unpin, unmute and unhide send a room socket request immediately.
 * Hide, delete and leave first open a ConfirmDialog and act only from its action. Mute is passed
 * on to the fragment's mute(room).
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.commo.R
import com.talsazo.core.utils.extension.formatDate
import com.talsazo.core.utils.extension.parseDate
import com.talsazo.hrd.data.model.request.commo.UpdateRoomMemberRequest
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.dialog.SelectorDialog
import app.content.ColorShade
import com.talsazo.hrd.util.ColorUtil
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.room.HideRoomPayload
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.PinRoomPayload
import com.talsazo.socket.model.room.SinglePinRoomPayload
import java.util.Date
import theme.ColorTone

/**
 * Building the menu changes room.isMuted as a side effect, before the user picks anything.
 */
fun RoomFragment.RoomMenuBuilder(room: RoomModel) {
    // Rows appear in the order they are added: pin row, mute row, hide row, delete, then leave.
    // The menu therefore has four entries for non-group rooms and five for group rooms.
    val values = arrayListOf<SelectorModel>()
    if (room.isPinned) {
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_unpin_room,
                title = translator.translate("chat_detail_setting_unpin"),
                value = 1,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900
            )
        )
    } else {
        // When hasFullPage is true, the pin row is disabled and shows the pin-limit warning in the
        // theme's grey shade 900. Otherwise it is enabled and its warning message is null.
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_pin_room,
                title = translator.translate("chat_detail_setting_pin"),
                value = 0,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900,
                disable = hasFullPage,
                warningMsg = if (hasFullPage) translator.translate("chat_detail_setting_pin_limit") else null,
                warningColorRes = ColorUtil.colorRes(settings.themeColor(ColorTone.GREY), ColorShade.SHADE_900)
            )
        )
    }
    // A mute whose end time has already passed no longer counts as muted
    val showDate = room.isMuted && room.datetimeMuted?.parseDate(true)?.after(Date()) ?: run { true }
    // This uses the same precedence as the mute builder: isMuted && (endAfterNow ?: true). Only a
    // muted room whose end time is in the past flips to false, and that room then gets the mute
    // row instead of unmute.
    room.isMuted = showDate
    if (room.isMuted) {
        // The unmute row's warning shows when the mute ends, formatted in the user's locale. When
        // datetimeMuted is null or parses to null, it shows the indefinite text instead, coloured
        // in the theme's red shade 500.
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_unmute_room,
                title = translator.translate("chat_detail_setting_unmute"),
                value = 3,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900,
                warningMsg = room.datetimeMuted?.parseDate(true)?.let {
                    // The translated template is used as the format pattern, so it needs one
                    // placeholder for the formatted date string.
                    String.format(
                        translator.translate("chat_detail_setting_mute_detail"),
                        it.formatDate(settings.locale())
                    )
                } ?: translator.translate("chat_detail_setting_mute_indefinitely"),
                warningColorRes = ColorUtil.colorRes(settings.themeColor(ColorTone.RED), ColorShade.SHADE_500),
            )
        )
    } else {
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_mute_room,
                title = translator.translate("chat_detail_setting_mute"),
                value = 2,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900,
                enable = true
            )
        )
    }
    if (room.isHided) {
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_unhide_room,
                title = translator.translate("chat_detail_setting_unhide"),
                value = 5,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900
            )
        )
    } else {
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_hide_room,
                title = translator.translate("chat_detail_setting_hide"),
                value = 4,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900
            )
        )
    }
    values.add(
        SelectorModel(
            iconRes = R.drawable.ic_bin,
            title = translator.translate("chat_detail_setting_delete_msg_title"),
            value = 6,
            titleRes = R.color.global_color_neutral_grey_600,
            titleMainRes = R.color.global_color_neutral_grey_900
        )
    )
    // Leave is offered only when the room's type equals the Group value, so other room types never
    // get value 7.
    if (room.type == MessageGroupType.Group.value) {
        values.add(
            SelectorModel(
                iconRes = R.drawable.ic_chat_leave,
                title = translator.translate("chat_detail_setting_leave"),
                value = 7,
                titleRes = R.color.global_color_neutral_grey_600,
                titleMainRes = R.color.global_color_neutral_grey_900
            )
        )
    }
    // An absent receiver gives the dialog an empty title.
    val title = room.receiver?.name ?: ""
    SelectorDialog.create(title, values,
        {
            // Values 0 to 7 match the rows built above, so a value whose row was not added cannot
            // be chosen. Any unknown value falls to the empty else branch.
            when (it.value) {
                0 -> {
                    val payload = SinglePinRoomPayload(
                        settings.userId(),
                        PinRoomPayload(room.messageGroupId, true)
                    )
                    socketViewModel.roomSocket().pinRoom(payload)
                }
                1 -> {
                    // Only unpin sets hasPendingAction, and it is set before the request is sent.
                    // Pinning leaves it untouched.
                    hasPendingAction = 1
                    val payload = SinglePinRoomPayload(
                        settings.userId(),
                        PinRoomPayload(room.messageGroupId, false)
                    )
                    socketViewModel.roomSocket().pinRoom(payload)
                }
                2 -> {
                    // Mute has no inline handling here; the fragment's mute(room) decides what
                    // follows.
                    mute(room)
                }
                3 -> {
                    // allow = false with no mute type or hours is the same payload the mute
                    // builder sends for a room that is still muted.
                    val payload = MuteRoomPayload(
                        userId = settings.userId(),
                        messageGroupId = room.messageGroupId,
                        allow = false
                    )
                    socketViewModel.roomSocket().muteRoom(payload)
                }
                4 -> {
                    val title = translator.translate("chat_detail_setting_hide")
                    val message = translator.translate("chat_detail_warning_hide_msg")
                    val actionTitle = translator.translate("chat_hide")
                    val cancelTitle = translator.translate("chat_cancel")
                    // Hiding waits for confirmation, and cancelling sends nothing. The confirm
                    // dialog is shown on parentFragmentManager, while the selector uses
                    // childFragmentManager.
                    ConfirmDialog(title, message, null, cancelTitle, actionTitle, action = {
                        val payload = HideRoomPayload(settings.userId(), room.messageGroupId, true)
                        socketViewModel.roomSocket().hideRoom(payload)
                    }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
                5 -> {
                    // Unhiding is immediate, with no confirmation step.
                    val payload = HideRoomPayload(settings.userId(), room.messageGroupId, false)
                    socketViewModel.roomSocket().hideRoom(payload)
                }
                6 -> {
                    val title = translator.translate("chat_detail_warning_delete_title")
                    val message = translator.translate("chat_detail_warning_delete_msg")
                    val actionTitle = translator.translate("chat_delete")
                    val cancelTitle = translator.translate("chat_cancel")
                    // The room is removed locally first. The delete request is then made only if
                    // room.id is non-null, so a room without an id leaves the list with no
                    // deleteRoom call.
                    ConfirmDialog(title, message, null, cancelTitle, actionTitle, action = {
                        removeRoom(room)
                        room.id?.let { id ->
                            roomViewModel.roomActions().deleteRoom(id)
                        }
                    }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
                7 -> {
                    val title = translator.translate("chat_detail_warning_leave_title")
                    val message = translator.translate("chat_detail_warning_leave_msg")
                    val actionTitle = translator.translate("chat_detail_warning_leave_btn")
                    val cancelTitle = translator.translate("chat_cancel")
                    // Leaving sends a member update for this group that lists only the current
                    // user's id, with -1 as the third argument.
                    ConfirmDialog(title, message, null, cancelTitle, actionTitle, action = {
                        roomViewModel.roomActions().updateRoomMember(
                            UpdateRoomMemberRequest(room.messageGroupId, listOf(settings.userId()), -1)
                        )
                    }).show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
                else -> {

                }
            }
        }).show(childFragmentManager, SelectorDialog::class.java.name)
}
