package com.talsazo.hrd.ui.commo.chat

import com.talsazo.core.base.BaseFragment
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import databinding.ChatFragmentBinding

class ChatFragment : BaseFragment<ChatFragmentBinding>() {
    // Builds the room-list preview text for a message; unknown types give an empty text.
    private fun getMessagePreview(payload: MessagePayload?): String {
        if (payload == null) return ""
        var preview = ""
        val ownerName = payload.owner?.name ?: ""
        // First space-separated word of the owner's name, e.g. "Ann Lee" gives "Ann"; a missing
        // owner or name gives "".
        val firstName = payload.owner?.name?.split(" ")?.firstOrNull() ?: ""
        when {
            payload.type == MessageType.Text.value || payload.type == MessageType.Mention.value -> {
                val value = "${payload.value}"
                // The self and sender wording is chosen by comparing the current user's omId with
                // the owner's, and every branch below does the same.
                preview = if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_text"), value)
                } else {
                    // The sender templates take two values: String.format fills the first slot
                    // with the first name, then the literal "{1}" token is replaced with the
                    // message text. Replacing after formatting keeps a "%" in the message from
                    // being read as a format specifier.
                    String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_text"), firstName
                    ).replace("{1}", value)
                }
            }

            payload.type == MessageType.Emoji.value -> {
                val value = "${payload.value}"
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview =
                        String.format(getStringProvider().getString("chat_roomlist_msg_self_emoji"), value)
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_emoji"), firstName
                    ).replace("{1}",value)
                }
            }

            payload.type == MessageType.Sticker.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_sticker")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_sticker"), firstName
                    )
                }
            }

            payload.type == MessageType.GIF.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_gif")
                } else {
                    preview =
                        String.format(getStringProvider().getString("chat_roomlist_msg_sender_gif"), firstName)
                }
            }

            payload.type == MessageType.Image.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_image")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_image"), firstName
                    )
                }
            }

            payload.type == MessageType.Video.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_video")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_video"), firstName
                    )
                }
            }

            payload.type == MessageType.ImageList.value -> {
                val imageList = payload.payload?.imageList
                // With no payload or image list the count is 0, so the preview still renders, e.g.
                // "0". Three images give "3".
                val imageNumber = imageList?.size ?: 0
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_self_images"),
                        imageNumber.toString()
                    )
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_images"), firstName
                    ).replace("{1}",imageNumber.toString())
                }
            }

            payload.type == MessageType.Audio.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_audio")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_audio"), firstName
                    )
                }
            }

            payload.type == MessageType.Files.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_file")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_file"), firstName
                    )
                }
            }

            payload.type == MessageType.Link.value -> {
                val url = "${payload.payload?.url}"
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = String.format(getStringProvider().getString("chat_roomlist_msg_self_url"), url)
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_url"), firstName
                    ).replace("{1}",url)
                }
            }

            payload.type == MessageType.MyActivity.value
                    || payload.type == MessageType.InitialActivity.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_roomlist_msg_self_activity")
                } else {
                    preview = String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_activity"), firstName
                    )
                }
            }

            payload.type == MessageType.RoomJoin.value -> {
                val nameTarget = payload.payload?.target?.name ?: ""
                // For a join, the owner is the one who added and the target is the one added. This
                // first case is someone else adding the current user, so the adder's full name is
                // shown.
                preview = if (getThemeStyle().getCurrentOmId() == payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() != payload.owner?.omId
                ) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_add"), ownerName)
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() == payload.owner?.omId
                ) {
                    // When the current user added someone, the target's name is used if it is
                    // present. Otherwise a generic line without a name is shown.
                    if (nameTarget.isNotEmpty()) {
                        String.format(
                            getStringProvider().getString("chat_roomlist_msg_sender_add_you"), nameTarget
                        )
                    } else {
                        getStringProvider().getString("chat_roomlist_msg_add_you")
                    }
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId
                    && getThemeStyle().getCurrentOmId() == payload.owner?.omId
                ) {
                    if (nameTarget.isNotEmpty()) {
                        String.format(getStringProvider().getString("chat_roomlist_msg_sender_add"), nameTarget)
                            .replace("{1}",ownerName)
                    } else {
                        String.format(getStringProvider().getString("chat_roomlist_msg_add_xx"), ownerName)
                    }
                } else if (getThemeStyle().getCurrentOmId() != payload.payload?.target?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_add_xx"), ownerName)
                } else ""
            }

            payload.type == MessageType.RoomLeave.value -> {
                val nameTarget = payload.payload?.target?.name ?: ""
                // This check comes before the self-leave check, so a current user who removed
                // themselves sees the "removed" wording, not the "left" wording.
                preview = if (getThemeStyle().getCurrentOmId() == payload.payload?.target?.omId) {
                    String.format(getStringProvider().getString("chat_roomlist_msg_self_remove"), ownerName)
                } else if (payload.owner?.omId == payload.payload?.target?.omId) {
                    // The owner removed themselves, i.e. left the room.
                    String.format(getStringProvider().getString("chat_roomlist_msg_sender_leave"), nameTarget)
                } else if (nameTarget.isNotEmpty()) {
                    String.format(
                        getStringProvider().getString("chat_roomlist_msg_sender_remove"), nameTarget
                    ).replace("{1}",ownerName)
                } else {
                    String.format(getStringProvider().getString("chat_roomlist_msg_remove_xx"), ownerName)
                }
            }

            payload.type == MessageType.RoomJoinMultiple.value -> {
                // The count is the size of the sender id list, or 0 when it is missing. Five ids
                // give "5".
                val imageNumber = payload.payload?.senderIdList?.size ?: 0
                preview = String.format(
                    getStringProvider().getString("chat_roomlist_msg_add_xx_learners"),
                    imageNumber.toString()
                )
            }

            payload.type == MessageType.RoomLeaveMultiple.value -> {
                val imageNumber = payload.payload?.senderIdList?.size ?: 0
                preview = String.format(
                    getStringProvider().getString("chat_roomlist_msg_remove_xx_learners"),
                    imageNumber.toString()
                )
            }

            payload.type == MessageType.Pin.value ||
                    payload.type == MessageType.Unpin.value -> {

                val targetMsg = payload.payload?.messagePayload
                // With no embedded message, a pin or unpin leaves the preview empty.
                if (targetMsg != null) {
                    val messageType = targetMsg.type
                    // Summarises the pinned message. Text-like types show their raw value, media
                    // show a fixed label, files show the file name and activities show their name.
                    // Any other type gives "".
                    val contents = when {
                        messageType == MessageType.Text.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Link.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Emoji.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Mention.value -> {
                            targetMsg.value ?: ""
                        }

                        messageType == MessageType.Image.value -> {
                            getStringProvider().getString("chat_room_msg_pin_image")
                        }

                        messageType == MessageType.ImageList.value -> {
                            getStringProvider().getString("chat_room_msg_pin_images")
                        }

                        messageType == MessageType.Video.value -> {
                            getStringProvider().getString("chat_room_msg_pin_video")
                        }

                        messageType == MessageType.Files.value -> {
                            targetMsg.payload?.fileName ?: ""
                        }

                        messageType == MessageType.MyActivity.value
                                || messageType == MessageType.InitialActivity.value -> {
                            targetMsg.payload?.name ?: ""
                        }

                        messageType == MessageType.Audio.value -> {
                            getStringProvider().getString("chat_room_msg_pin_voice")
                        }

                        messageType == MessageType.Sticker.value -> {
                            getStringProvider().getString("chat_room_msg_pin_sticker")
                        }

                        messageType == MessageType.GIF.value -> {
                            getStringProvider().getString("chat_room_msg_pin_gif")
                        }

                        // A pinned message that was later unsent shows the "unavailable" label
                        // instead of its content.
                        messageType == MessageType.Unsend.value -> {
                            getStringProvider().getString("chat_room_reply_message_unavailable")
                        }

                        else -> ""
                    }

                    // Only Pin and Unpin reach here, so anything that is not Pin gets the unpin
                    // wording.
                    if (payload.type == MessageType.Pin.value) {
                        if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                            preview =
                                String.format(getStringProvider().getString("chat_room_msg_you_pin_xx"), contents)
                        } else {
                            // Here the full owner name fills the first slot and the pinned content
                            // replaces "{1}", unlike the first name used for ordinary messages.
                            preview = String.format(getStringProvider().getString("chat_room_msg_xx_pin_xx"), ownerName)
                                .replace("{1}",contents)
                        }
                    } else {
                        if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                            preview =
                                String.format(getStringProvider().getString("chat_room_msg_you_unpin_xx"), contents)
                        } else {
                            preview = String.format(getStringProvider().getString("chat_room_msg_xx_unpin_xx"), ownerName)
                                .replace("{1}",contents)
                        }
                    }
                }
            }

            payload.type == MessageType.Unsend.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_room_msg_you_unsent_message")
                } else {
                    preview = String.format(getStringProvider().getString("chat_room_msg_xx_unsent_message"),ownerName)
                }
            }

            payload.type == MessageType.RemovePin.value -> {
                if (getThemeStyle().getCurrentOmId() == payload.owner?.omId) {
                    preview = getStringProvider().getString("chat_room_msg_you_remove_pin")
                } else {
                    preview = String.format(getStringProvider().getString("chat_room_msg_xx_remove_pin"), ownerName)
                }
            }

        }
        return preview
    }
}
