/*
 * Handles the mute action for one chat room from a RoomFragment. It first rechecks whether the
 * room's mute is still in effect and writes that back into the model. It then either sends an
 * allow = false request straight over the room socket, or opens a selector of mute durations. Each
 * chosen duration becomes one muteRoom call with allow = true.
 */
package com.talsazo.hrd.ui.commo.room

import com.talsazo.commo.R
import com.talsazo.core.utils.extension.parseDate
import com.talsazo.hrd.data.model.ui.RoomModel
import com.talsazo.hrd.data.model.ui.SelectorModel
import com.talsazo.hrd.ui.commo.dialog.SelectorDialog
import com.talsazo.socket.model.room.MuteRoomPayload
import com.talsazo.socket.model.room.MuteType
import java.util.Date

/**
 * This is an extension on RoomFragment, so it uses the fragment's socketViewModel, settings,
 * translator and childFragmentManager. The room is changed in place, so any other code holding the
 * same RoomModel instance sees the corrected isMuted flag.
 */
fun RoomFragment.MuteMenuBuilder(room: RoomModel) {
    // A mute whose end time has already passed no longer counts as muted
    val showDate = room.isMuted && room.datetimeMuted?.parseDate(true)?.after(Date()) ?: run { true }
    // Elvis binds tighter than &&, so the line above reads isMuted && (endAfterNow ?: true). An
    // unmuted room stays false. A muted room with no datetimeMuted, or one that parses to null,
    // stays true. A muted room whose end has passed becomes false. Example: isMuted true with an
    // end one hour ago gives false, so the duration selector opens instead of the allow = false
    // request.
    room.isMuted = showDate
    // A still-active mute is lifted at once with allow = false and no confirmation. This is the
    // same payload RoomMenuBuilder sends for its unmute option. Only a room that is not muted gets
    // the duration selector.
    if (room.isMuted) {
        socketViewModel.roomSocket().muteRoom(
            MuteRoomPayload(
                userId = settings.userId(),
                messageGroupId = room.messageGroupId,
                allow = false
            )
        )
    } else {
        // Option values 8 to 12 are the keys the selection callback below reads back, so changing
        // a value here means changing the matching branch there. All five rows share the same grey
        // title colours.
        SelectorDialog.create(
            title = translator.translate("chat_detail_setting_mute"),
            values = listOf(
                SelectorModel(
                    title = translator.translate("chat_detail_setting_mute_1_hr"),
                    value = 8,
                    titleRes = R.color.global_color_neutral_grey_600,
                    titleMainRes = R.color.global_color_neutral_grey_900
                ),
                SelectorModel(
                    title = translator.translate("chat_detail_setting_mute_4_hr"),
                    value = 9,
                    titleRes = R.color.global_color_neutral_grey_600,
                    titleMainRes = R.color.global_color_neutral_grey_900
                ),
                SelectorModel(
                    title = translator.translate("chat_detail_setting_mute_8_hr"),
                    value = 10,
                    titleRes = R.color.global_color_neutral_grey_600,
                    titleMainRes = R.color.global_color_neutral_grey_900
                ),
                SelectorModel(
                    title = translator.translate("chat_detail_setting_mute_24_hr"),
                    value = 11,
                    titleRes = R.color.global_color_neutral_grey_600,
                    titleMainRes = R.color.global_color_neutral_grey_900
                ),
                SelectorModel(
                    title = translator.translate("chat_detail_setting_mute_until"),
                    value = 12,
                    titleRes = R.color.global_color_neutral_grey_600,
                    titleMainRes = R.color.global_color_neutral_grey_900
                )
            ),
            {
                // Values 8 to 11 send a TIME mute of 1, 4, 8 and 24 hours respectively, and 12
                // sends an UNTIL mute. Any other value falls to the empty else branch and sends
                // nothing.
                when (it.value) {
                    8 -> {
                        socketViewModel.roomSocket().muteRoom(
                            MuteRoomPayload(
                                userId = settings.userId(),
                                messageGroupId = room.messageGroupId,
                                allow = true,
                                muteType = MuteType.TIME.value,
                                hours = 1
                            )
                        )
                    }
                    9 -> {
                        socketViewModel.roomSocket().muteRoom(
                            MuteRoomPayload(
                                userId = settings.userId(),
                                messageGroupId = room.messageGroupId,
                                allow = true,
                                muteType = MuteType.TIME.value,
                                hours = 4
                            )
                        )
                    }
                    10 -> {
                        socketViewModel.roomSocket().muteRoom(
                            MuteRoomPayload(
                                userId = settings.userId(),
                                messageGroupId = room.messageGroupId,
                                allow = true,
                                muteType = MuteType.TIME.value,
                                hours = 8
                            )
                        )
                    }
                    11 -> {
                        socketViewModel.roomSocket().muteRoom(
                            MuteRoomPayload(
                                userId = settings.userId(),
                                messageGroupId = room.messageGroupId,
                                allow = true,
                                muteType = MuteType.TIME.value,
                                hours = 24
                            )
                        )
                    }
                    // No hours are passed for UNTIL, so the payload's own default for hours is
                    // used.
                    12 -> {
                        socketViewModel.roomSocket().muteRoom(
                            MuteRoomPayload(
                                userId = settings.userId(),
                                messageGroupId = room.messageGroupId,
                                allow = true,
                                muteType = MuteType.UNTIL.value,
                            )
                        )
                    }
                    else -> {

                    }
                }
            }).show(childFragmentManager, SelectorDialog::class.java.name)
    }
}
