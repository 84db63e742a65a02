/*
 * Builds a one-line text for a chat message payload. It picks a dictionary key from the message
 * type and from whether the current user is the owner, then fills in names, counts, urls or the
 * message text. Two when blocks test the type in turn. The first covers unsend, pin, unpin and
 * remove-pin events; the second covers room join and leave changes, activities, links and media. A
 * type neither block matches gives an empty string unless it is text or a mention. A null payload
 * has a null type, so it also ends with the empty string.
 */
package com.talsazo.commo.ui.chat

import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import dictionary.Dictionary

/**
 * The one-line text that stands for a message in the room list and in the chat's new-message bar.
 * self is the current user's id, recognised by comparing it with the omId of the owner, or of the
 * target for join and leave events.
 */
internal fun messagePreview(dict: Dictionary, self: Int, data: MessagePayload?): String {
    val messageType =
        data?.type


    // The full name feeds the unsend, pin and membership texts; the media, activity, link and text
    // lines use only the first name.
    val ownerName = data?.owner?.name ?: ""
    // The first name is the text before the first space. Ana Lee gives Ana, a missing name gives
    // an empty string, and a name that starts with a space also gives an empty string.
    val ownerFirstName =
        data?.owner?.name?.split(" ")?.firstOrNull() ?: ""


    when {
        // unsend message
        messageType == MessageType.Unsend.value -> {
            // The self test needs a non-null owner whose omId equals self. An owner with a null
            // omId counts as someone else, and the text then shows ownerName.
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_room_msg_you_unsent_message")
            } else {
                String.format(dict.getDict("chat_room_msg_xx_unsent_message"), ownerName)
            }
        }

        // pin / unpin a message
        messageType == MessageType.Pin.value || messageType == MessageType.Unpin.value -> {
            // The pinned or unpinned message travels nested inside this event's payload.
            val messagePayload = data?.payload?.messagePayload
            // nothing to describe without the pinned message
            if (messagePayload == null) {
                return ""
            }
            // text describing the pinned message
            var message = when (messagePayload.type) {
                MessageType.Audio.value -> dict.getDict("chat_room_msg_pin_voice")
                MessageType.ImageList.value -> dict.getDict("chat_room_msg_pin_images")
                MessageType.Image.value -> dict.getDict("chat_room_msg_pin_image")
                MessageType.GIF.value -> dict.getDict("chat_room_msg_pin_gif")
                MessageType.Sticker.value -> dict.getDict("chat_room_msg_pin_sticker")

                MessageType.InitialActivity.value,
                MessageType.MyActivity.value -> messagePayload.payload?.name ?: ""

                MessageType.Files.value -> messagePayload.payload?.fileName ?: ""

                MessageType.Video.value -> dict.getDict("chat_room_msg_pin_video")

                MessageType.Unsend.value -> dict.getDict("chat_room_reply_message_unavailable")
                MessageType.Text.value,
                MessageType.Link.value,
                MessageType.Emoji.value,
                MessageType.Mention.value -> messagePayload.value ?: ""
                else -> ""
            }
            return if (messageType == MessageType.Pin.value) {
                // pin
                if (data?.owner != null && data.owner?.omId == self) {
                    String.format(dict.getDict("chat_room_msg_you_pin_xx"), message)
                } else {
                    // The template is formatted with the owner's full name first, then its literal
                    // {1} is replaced with message. So the key's %s stands for the owner and {1}
                    // for the pinned message.
                    String.format(
                        dict.getDict("chat_room_msg_xx_pin_xx"),
                        ownerName
                    ).replace("{1}", message)
                }
            } else {
                // unpin
                if (data?.owner != null && data.owner?.omId == self) {
                    // Unpin mirrors pin with its own keys; for the current user only message is
                    // filled in.
                    String.format(dict.getDict("chat_room_msg_you_unpin_xx"), message)
                } else {
                    String.format(
                        dict.getDict("chat_room_msg_xx_unpin_xx"),
                        ownerName
                    ).replace("{1}", message)
                }
            }
        }
        // remove pin
        messageType == MessageType.RemovePin.value -> {
            // Remove-pin carries no message description; only the owner's name is shown when it is
            // someone else.
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_room_msg_you_remove_pin")
            } else {
                String.format(dict.getDict("chat_room_msg_xx_remove_pin"), ownerName)
            }
        }


    }

    when {
        // remove mul learner
        messageType == MessageType.RoomLeaveMultiple.value -> {
            // The count is the size of senderIdList, so a payload listing 3 ids gives 3, and a
            // missing list gives 0.
            return String.format(
                dict.getDict("chat_roomlist_msg_remove_xx_learners"),
                (data?.payload?.senderIdList?.size ?: 0).toString()
            )
        }
        // add mul learner
        messageType == MessageType.RoomJoinMultiple.value -> {
            return String.format(
                dict.getDict("chat_roomlist_msg_add_xx_learners"),
                (data?.payload?.senderIdList?.size ?: 0).toString()
            )
        }
        // remove someone from group
        messageType == MessageType.RoomLeave.value -> {
            // remover holds the name of the payload's target, while ownerName holds the owner's.
            val remover = data?.payload?.target?.name ?: ""
            // Checked in order: target is self, then owner and target share an omId, then the
            // rest. A missing owner and a missing target both give null omIds, which compare
            // equal, so that case takes the sender_leave text with an empty name.
            return if (data?.payload?.target != null && data.payload?.target?.omId == self) {
                String.format(dict.getDict("chat_roomlist_msg_self_remove"), ownerName)
            } else if (data?.owner?.omId == data?.payload?.target?.omId) {
                String.format(dict.getDict("chat_roomlist_msg_sender_leave"), remover)
            } else {
                if (remover.isNotEmpty()) {
                    // Template order: %s gets the target's name, {1} the owner's full name.
                    String.format(
                        dict.getDict("chat_roomlist_msg_sender_remove"),
                        remover
                    ).replace("{1}", ownerName)
                } else {
                    String.format(dict.getDict("chat_roomlist_msg_remove_xx"), (ownerName))
                }

            }
        }
        // add someone  someone to group
        messageType == MessageType.RoomJoin.value -> {
            val newMember = data?.payload?.target?.name ?: ""
            // The branches split on whether target and owner are self: target self with owner not;
            // owner self with target not; neither; both, which returns an empty string. A null
            // target never equals self, so it falls into the owner-self or neither branch with an
            // empty newMember.
            return if (data?.payload?.target != null && data.payload?.target?.omId == self && data.owner?.omId != self) {
                String.format(dict.getDict("chat_roomlist_msg_self_add"), ownerName)
            } else if (data?.payload?.target?.omId != self && data?.owner?.omId == self) {
                // Without a target name, the owner-self case uses the add_you text as is, with
                // nothing formatted in.
                if (newMember.isNotEmpty()) {
                    String.format(
                        dict.getDict("chat_roomlist_msg_sender_add_you"),
                        newMember
                    )
                } else {
                    dict.getDict("chat_roomlist_msg_add_you")
                }
            } else if (data?.payload?.target?.omId != self && data?.owner?.omId != self) {
                if (newMember.isNotEmpty()) {
                    String.format(dict.getDict("chat_roomlist_msg_sender_add"), newMember)
                        .replace("{1}", ownerName)
                } else {
                    String.format(dict.getDict("chat_roomlist_msg_add_xx"), ownerName)
                }

            } else if (data?.payload?.target != null && data.payload?.target?.omId == self && data.owner?.omId == self) {
                ""
            } else {
                String.format(dict.getDict("chat_roomlist_msg_add_xx"), ownerName)
            }
        }
        // activity
        messageType == MessageType.InitialActivity.value ||
                messageType == MessageType.MyActivity.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_activity")
            } else {
                String.format(
                    dict.getDict("chat_roomlist_msg_sender_activity"),
                    ownerFirstName
                )
            }
        }
        // url
        messageType == MessageType.Link.value -> {
            // toString on a null url gives the text null, so a link without a url shows null in
            // the line.
            val url = data?.payload?.url.toString()
            return if (data?.owner != null && data.owner?.omId == self) {
                String.format(dict.getDict("chat_roomlist_msg_self_url"), url)
            } else {
                // The owner's first name fills %s, and the url replaces {1}.
                String.format(dict.getDict("chat_roomlist_msg_sender_url"), ownerFirstName)
                    .replace("{1}", url)

            }
        }
        // file
        messageType == MessageType.Files.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_file")
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_file"), ownerFirstName)

            }
        }

        // audio
        messageType == MessageType.Audio.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_audio")
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_audio"), ownerFirstName)

            }
        }

        // images
        messageType == MessageType.ImageList.value -> {
            // ll is the number of images as text, 0 when the list is missing; a payload with 4
            // images gives 4.
            val ll = (data?.payload?.imageList?.size ?: 0).toString()
            return if (data?.owner != null && data.owner?.omId == self) {
                String.format(dict.getDict("chat_roomlist_msg_self_images"), ll)
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_images"), ownerFirstName)
                    .replace("{1}", ll)

            }
        }
        // video
        messageType == MessageType.Video.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_video")
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_video"), ownerFirstName)

            }
        }
        // image
        messageType == MessageType.Image.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_image")
            } else {
                 String.format(dict.getDict("chat_roomlist_msg_sender_image"), ownerFirstName)

            }
        }
        // gif
        messageType == MessageType.GIF.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_gif")
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_gif"), ownerFirstName)

            }
        }
        // sticker
        messageType == MessageType.Sticker.value -> {
            return if (data?.owner != null && data.owner?.omId == self) {
                dict.getDict("chat_roomlist_msg_self_sticker")
            } else {
                String.format(dict.getDict("chat_roomlist_msg_sender_sticker"), ownerFirstName)

            }
        }
        // emoji
        messageType == MessageType.Emoji.value -> {
            // As with links, a null value becomes the text null here.
            val emoji = data?.value.toString()
            return if (data?.owner != null && data.owner?.omId == self) {
                String.format(
                    dict.getDict("chat_roomlist_msg_self_emoji"),
                    emoji
                )
            } else {
                String.format(
                    dict.getDict("chat_roomlist_msg_sender_emoji"),
                    ownerFirstName
                )
                    .replace("{1}", emoji)

            }
        }

    }

    // only text and mention are left; any other type has no description
    if (messageType != MessageType.Text.value && messageType != MessageType.Mention.value) {
        // A null payload also lands here, since its type is null.
        return ""
    }

    // Text and mention messages show their raw value; a null value shows as null.
    val message = data?.value.toString()
    return if (data?.owner != null && data.owner?.omId == self) {
        String.format(dict.getDict("chat_roomlist_msg_self_text"), message)
    } else {
        // For other senders the template needs both a %s for the first name and a literal {1} for
        // the message.
        String.format(dict.getDict("chat_roomlist_msg_sender_text"), ownerFirstName)
            .replace("{1}", message)

    }
}
