/*
 * Renders one system notice row in the chat room list. `bind` reads a `MessageModel` and picks a
 * `Dictionary` template by message type and by whether `ConfigStore.userId` is the actor or the
 * target. It fills in names, counts or a preview of a pinned message and writes the result into
 * `tvMessage`. Pin and Unpin notices also replace the row's click handler and return the result of
 * `setPartialFont`. The companion `from` inflates the layout and builds the holder.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhChatRoomBinding
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.utils.extension.getMention
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.socket.model.message.MessageType

class ChatRoomViewHolder(
    private val binding: VhChatRoomBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: ChatAdapter.Listener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Returns null when the payload is missing, the `setPartialFont` result for Pin and Unpin, and
     * `Unit` otherwise. Holders are recycled, so the click handler and visibility are reset first;
     * otherwise a pin handler or a GONE state from an earlier row would carry over.
     */
    fun bind(data: MessageModel): Any? {
        with(binding.tvMessage) {
            setOnClickListener {
                listener?.onItemClick()
            }
            visibility = View.VISIBLE
        }

        // Without a payload, no text is set for this bind.
        val payload = data.payload ?: return null

        when (data.type) {
            MessageType.RoomJoin, MessageType.RoomLeave -> {
                val ownerName = payload.owner?.name ?: ""
                val targetName = payload.payload?.target?.name ?: ""
                val ownerOMID = payload.owner?.omId
                val targetOMID = payload.payload?.target?.omId

                binding.tvMessage.text = when {
                    // Equal ids, including both being null, are treated as the user acting on
                    // themselves. Both RoomJoin and RoomLeave use the leave templates here, either
                    // the self version or one naming the owner.
                    ownerOMID == targetOMID -> {
                        if (payload.payload?.target?.omId == pref.userId) {
                            dict.getDict("chat_room_msg_leave_self")
                        } else {
                            String.format(dict.getDict("chat_room_msg_leave_xx"), ownerName)
                        }
                    }
                    // From here on, join and leave are told apart by the inner `payload.type`
                    // string, not by `data.type`.
                    payload.owner?.omId == pref.userId -> {
                        if (payload.type != MessageType.RoomLeave.value) {
                            String.format(dict.getDict("chat_room_msg_add_you_add_xx"), targetName)
                        } else {
                            String.format(dict.getDict("chat_room_msg_remove_you_remove_xx"), targetName)
                        }
                    }
                    payload.payload?.target?.omId == pref.userId -> {
                        if (payload.type != MessageType.RoomLeave.value) {
                            // With an empty owner name, the template without an actor is used.
                            if (ownerName.isNotEmpty()) {
                                String.format(dict.getDict("chat_room_msg_add_xx_add_you"), ownerName)
                            } else {
                                dict.getDict("chat_room_msg_add_you")
                            }
                        } else {
                            String.format(dict.getDict("chat_room_msg_remove_xx_remove_you"), ownerName)
                        }
                    }
                    else -> {
                        if (ownerName.isNotEmpty()) {
                            if (payload.type != MessageType.RoomLeave.value) {
                                // Two-slot templates get the owner name through the
                                // `String.format` placeholder, then the literal "{1}" token is
                                // replaced with the target name.
                                String.format(dict.getDict("chat_room_msg_add_xx_add_xx"), ownerName)
                                    .replace("{1}", targetName)
                            } else {
                                String.format(dict.getDict("chat_room_msg_remove_xx_remove_xx"), ownerName)
                                    .replace("{1}", targetName)
                            }
                        } else {
                            if (payload.type != MessageType.RoomLeave.value) {
                                String.format(dict.getDict("chat_room_msg_add_xx"), targetName)
                            } else {
                                String.format(dict.getDict("chat_room_msg_remove_xx"), targetName)
                            }
                        }
                    }
                }
            }
            MessageType.RoomJoinMultiple, MessageType.RoomLeaveMultiple -> {
                // A missing sender list counts as 0. The count is passed as a string to fill the
                // template's string placeholder.
                val totalSender = payload.payload?.senderIdList?.count() ?: 0
                val totalSenderString = totalSender.toString()
                // Any inner type other than RoomJoinMultiple picks the remove template.
                binding.tvMessage.text = if (payload.type != MessageType.RoomJoinMultiple.value) {
                    String.format(dict.getDict("chat_room_msg_remove_xx_learners"), totalSenderString)
                } else {
                    String.format(dict.getDict("chat_room_msg_add_xx_learners"), totalSenderString)
                }
            }
            MessageType.Pin, MessageType.Unpin -> {
                // This replaces the default `onItemClick` handler. An Unpin row's click does
                // nothing, and a Pin of an unsent message does nothing either.
                binding.tvMessage.setOnClickListener {
                    if (data.type == MessageType.Pin) {
                        if (data.payload?.payload?.messagePayload?.type == MessageType.Unsend.value) {
                            return@setOnClickListener
                        } else {
                            listener?.jumpToMessage(data.payload?.payload?.messagePayload)
                        }
                    }
                }

                val name = data.payload?.owner?.name ?: ""
                // Text-like types preview their raw value, media types use a dictionary label,
                // files use the file name and activities use their name. Any other type gives an
                // empty preview.
                var value: String = when (data.payload?.payload?.messagePayload?.type) {
                    MessageType.Text.value, MessageType.Link.value, MessageType.Emoji.value, MessageType.Mention.value -> data.payload?.payload?.messagePayload?.value ?: ""

                    MessageType.Image.value -> dict.getDict("chat_room_msg_pin_image")
                    MessageType.ImageList.value -> dict.getDict("chat_room_msg_pin_images")
                    MessageType.Video.value -> dict.getDict("chat_room_msg_pin_video")
                    MessageType.Files.value -> data.payload?.payload?.messagePayload?.payload?.fileName ?: ""
                    MessageType.InitialActivity.value, MessageType.MyActivity.value -> data.payload?.payload?.messagePayload?.payload?.name ?: ""
                    MessageType.Audio.value -> dict.getDict("chat_room_msg_pin_voice")
                    MessageType.Sticker.value -> dict.getDict("chat_room_msg_pin_sticker")
                    MessageType.GIF.value -> dict.getDict("chat_room_msg_pin_gif")
                    MessageType.Unsend.value -> dict.getDict("chat_room_reply_message_unavailable")
                    else -> ""
                }

                // Truncation runs before mention tokens are replaced. For example, a 40-character
                // value becomes its first 32 characters plus "...", which is 35 in all.
                if (value.count() > 32) {
                    value = value.take(32) + "..."
                }

                // Replace mention tokens with the account name, or with the label of a group mention
                val mentionList = value.getMention()
                // A token matches an account when it equals "<:accountId:>". A named account turns
                // it into "@name"; otherwise a group mention whose id appears in the token is
                // used.
                mentionList.forEach { mentionId ->
                    val account = data.payload?.payload?.messagePayload?.payload?.accountList?.find { it -> mentionId == "<:${it.accountId}:>" }

                    if (account != null && account.name != null) {
                        value = value.replace(mentionId, "@" + account.name)
                    } else {
                        // `find` stops at the first group, checked in the order All, Instructor,
                        // ContentProvider, whose id the token contains. Its label is dictionary
                        // choice 0 with the first letter uppercased.
                        listOf(MentionModel.All, MentionModel.Instructor, MentionModel.ContentProvider).find { it -> mentionId.contains(it.id.toString()) }?.let {
                            when (it) {
                                is MentionModel.All, is MentionModel.Instructor, is MentionModel.ContentProvider -> {
                                    value = value.replace(mentionId, "@" + dict.getDictWithChoice(it.name, 0).uppercaseFirst())
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // Pin and Unpin each have a self template, which takes only the preview. They also
                // have an other-user template, which takes the owner name through `String.format`
                // and the preview through "{1}".
                val description = if (data.type == MessageType.Pin) {
                    if (data.payload?.owner?.omId == pref.userId) {
                        String.format(dict.getDict("chat_room_msg_you_pin_xx"), value)
                    } else {
                        String.format(dict.getDict("chat_room_msg_xx_pin_xx"), name).replace("{1}", value)
                    }
                } else {
                    if (data.payload?.owner?.omId == pref.userId) {
                        String.format(dict.getDict("chat_room_msg_you_unpin_xx"), value)
                    } else {
                        String.format(dict.getDict("chat_room_msg_xx_unpin_xx"), name).replace("{1}", value)
                    }
                }

                binding.tvMessage.text = description
                // `setPartialFont` receives the preview string, and its result becomes `bind`'s
                // return value.
                return binding.tvMessage.setPartialFont(value)
            }
            MessageType.RemovePin -> {
                val name = data.payload?.owner?.name ?: ""
                // RemovePin carries no preview. The self version needs no name; otherwise the
                // owner name, or empty, fills the template.
                binding.tvMessage.text = if (data.payload?.owner?.omId == pref.userId) {
                    dict.getDict("chat_room_msg_you_remove_pin")
                } else {
                    String.format(dict.getDict("chat_room_msg_xx_remove_pin"), name)
                }
            }
            else -> {
                // Unhandled types hide the text. The next `bind` on this holder makes it visible
                // again.
                binding.tvMessage.visibility = View.GONE
            }
        }
        return Unit
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatRoomViewHolder {
            // `attachToRoot` is false because the RecyclerView attaches item views itself.
            val binding = VhChatRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChatRoomViewHolder(binding, pref, dict, listener)
        }
    }
}
