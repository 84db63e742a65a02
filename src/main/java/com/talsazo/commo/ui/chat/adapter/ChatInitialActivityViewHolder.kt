/*
 * Draws an activity-share chat message as the opening marker of a conversation, reusing the parent
 * holder's binding and then adding a label for who the chat is with. For one's own messages the
 * label comes from the payload's receiver type, and for others' messages from the sender type. The
 * avatar and name are then hidden, and a ConstraintSet re-anchors the label beside the bubble on
 * the matching side. All of this runs after super.bind, so it takes effect on top of whatever the
 * parent set for these views.
 */
package com.talsazo.commo.ui.chat.adapter

import app.config.ConfigStore
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import com.talsazo.commo.databinding.VhChatShareActivityBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

class ChatInitialActivityViewHolder(
    private val binding: VhChatShareActivityBinding,
    override val roomType: MessageGroupType?,
    override val pref: ConfigStore,
    override val dict: Dictionary,
    override val listener: ChatAdapter.Listener?
) : ChatShareActivityViewHolder(binding, roomType, pref, dict, listener) {

    companion object {
        fun from (
            parent: ViewGroup,
            type: MessageGroupType?,
            pref: ConfigStore,
            dict: Dictionary,
            listener: ChatAdapter.Listener?
        ): ChatInitialActivityViewHolder {

            val layoutInflater = LayoutInflater.from(parent.context)
            // The view is inflated with attachToParent false because RecyclerView attaches item
            // views itself.
            val binding = VhChatShareActivityBinding.inflate(layoutInflater, parent, false)
            return ChatInitialActivityViewHolder(binding, type, pref, dict, listener)
        }
    }

    override fun bind(mode: Int, data: MessageModel) {
        super.bind(mode, data)
        binding.tvCoordinatorType.visibility = View.VISIBLE
        // The other party is the receiver when the user sent the message and the sender otherwise,
        // so the same three-way mapping runs on a different field; an unmatched or null type
        // leaves the label empty.
        binding.tvCoordinatorType.text = if(data.isSelf) {
            when(data.payload?.payload?.receiverType) {
                ActionType.Normal.value -> dict.getDict("chat_room_talk_with_learner")
                ActionType.ContentProvider.value -> dict.getDict("chat_room_talk_with_content_providers")
                ActionType.ContentInstructor.value -> dict.getDict("chat_room_talk_with_instructors")
                else -> ""
            }
        }
        else {
            when(data.payload?.payload?.senderType) {
                ActionType.Normal.value -> dict.getDict("chat_room_talk_with_learner")
                ActionType.ContentProvider.value -> dict.getDict("chat_room_talk_with_content_providers")
                ActionType.ContentInstructor.value -> dict.getDict("chat_room_talk_with_instructors")
                else -> ""
            }
        }
        // INVISIBLE keeps the avatar's space so the bubble stays in place, while GONE removes the
        // name entirely.
        binding.imgOtherProfile.visibility = View.INVISIBLE
        binding.tvOtherName.visibility = View.GONE

        // The copy starts from the root's current constraints, so the root must be a
        // ConstraintLayout.
        val connectSet = ConstraintSet()
        connectSet.clone(binding.root)
        // Holders are recycled, so an anchor left from a bind on the other side is removed here
        // before the new one is added.
        connectSet.clear(binding.tvCoordinatorType.id, ConstraintSet.END)
        connectSet.clear(binding.tvCoordinatorType.id, ConstraintSet.START)

        if (data.isSelf) {
            connectSet.connect(binding.tvCoordinatorType.id, ConstraintSet.END, binding.layoutSelf.id, ConstraintSet.END)
        } else {
            connectSet.connect(binding.tvCoordinatorType.id, ConstraintSet.START, binding.layoutOther.id, ConstraintSet.START)
        }
        connectSet.applyTo(binding.root)
    }
}
