/*
 * `initView` blurs `parentView` behind the menu and shows the one message through a `ChatAdapter`
 * in `POPUP` mode. It then fills a grid of actions chosen by `actions()` from the `Mode` and the
 * message's pin and sender state. Outside the pin page it also loads the quick reactions from
 * `ReactionViewModel`. Each action and reaction callback dismisses the dialog before it calls
 * `listener`.
 */
package com.talsazo.commo.ui.dialog

import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.DialogPopupMessageActionBinding
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.reaction.adapter.ActionAdapter
import com.talsazo.commo.ui.reaction.adapter.ReactionAdapter
import com.talsazo.commo.ui.reaction.viewmodel.ReactionViewModel
import com.talsazo.core.base.BaseBindingDialogFragment
import com.talsazo.core.utils.extension.observe
import com.talsazo.socket.model.message.MessagePayload
import dictionary.Dictionary
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Long-press menu of a chat message: the message itself over the blurred room, the quick
 * reactions above it and the actions its [Mode] allows below it. Every choice closes the menu and
 * is handed to [listener].
 */
class PopupMessageActionDialog(
    private val parentView: View,
    private val roomInfo: RoomInfoModel?,
    private val message: MessageModel,
    private val isPin: Boolean,
    private val messagePinPosition: Int,
    private val type: Mode,
    private val listener: MessageActionListener
) : BaseBindingDialogFragment<DialogPopupMessageActionBinding>(true) {

    /**
     * The dictionary, config and view model are resolved through Koin on first use.
     */
    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    private val reactionViewModel: ReactionViewModel by viewModel()

    /**
     * Picks which actions are offered; `PIN_PAGE` also hides the reactions.
     */
    enum class Mode { TEXT, REPLY_FORWARD, MEDIA, REPLY, PIN_PAGE }

    /**
     * text is a dictionary key.
     */
    enum class Type(val text: String, @DrawableRes val icon: Int) {
        /**
         * `actions()` sets the order in which the actions are shown, not the order declared here.
         */
        REPLY("chat_room_action_reply", R.drawable.ic_chat_reply),
        FORWARD("chat_room_action_forward", R.drawable.ic_chat_forward),
        COPY("chat_room_action_copy", R.drawable.ic_chat_copy),
        SAVE("chat_room_action_save", R.drawable.ic_chat_save),
        PIN("chat_detail_setting_pin", R.drawable.ic_chat_pin_room),
        UNPIN("chat_detail_setting_unpin", R.drawable.ic_chat_unpin_room),
        UNSEND("chat_room_action_unsend", R.drawable.ic_bin)
    }

    interface MessageActionListener {
        fun onSelectText()
        fun onForward(message: MessagePayload)
        fun onPin(message: MessagePayload)
        fun onReply(message: MessagePayload)
        fun onUnPin(message: MessagePayload)
        /**
         * `position` receives `messagePinPosition`.
         */
        fun onSave(message: MessagePayload, position: Int)
        fun onUpdateReaction(message: MessagePayload?, emoji: String)
        fun onMoreReaction(message: MessagePayload?)
        fun onUnSend(message: MessagePayload?)
        fun onCopy(text: String)
    }

    /**
     * Built with the room's group type, `null` in the listener slot and the `POPUP` mode.
     */
    private val messageAdapter: ChatAdapter by lazy {
        ChatAdapter(roomInfo?.messageGroupType, pref, dict, null, ChatAdapter.POPUP)
    }

    private val actionAdapter: ActionAdapter by lazy {
        ActionAdapter(dict) { action ->
            dismiss()
            // The dialog is dismissed before the payload check, so a message with no payload still
            // closes the menu and reports nothing.
            val payload = message.payload ?: return@ActionAdapter
            when (action) {
                Type.REPLY -> listener.onReply(payload)
                Type.FORWARD -> listener.onForward(payload)
                // Copies the payload's value, or an empty string when it has none.
                Type.COPY -> listener.onCopy(payload.value.orEmpty())
                Type.SAVE -> listener.onSave(payload, messagePinPosition)
                Type.PIN -> listener.onPin(payload)
                Type.UNPIN -> listener.onUnPin(payload)
                Type.UNSEND -> listener.onUnSend(payload)
            }
        }
    }

    /**
     * The payload may be null here; it is passed on unchanged in both callbacks.
     */
    private val reactionAdapter: ReactionAdapter by lazy {
        ReactionAdapter(
            onSelectReact = { _, emoji ->
                dismiss()
                listener.onUpdateReaction(message.payload, emoji)
            },
            onSelectMore = {
                dismiss()
                listener.onMoreReaction(message.payload)
            }
        )
    }

    override fun getViewBinding(): DialogPopupMessageActionBinding {
        return DialogPopupMessageActionBinding.inflate(layoutInflater)
    }

    override fun initView() {
        super.initView()
        // `parentView` must be a `ViewGroup`, or the cast throws `ClassCastException`.
        binding.blurView.setupWith(parentView as ViewGroup)
        // A tap on the popup's outer layout closes the dialog.
        binding.layoutPopup.setOnClickListener { dismiss() }

        binding.rvMessage.adapter = messageAdapter
        // The list holds just this one message.
        messageAdapter.submitList(listOf(message))

        val actions = actions()
        actionAdapter.message = message
        // Columns equal the number of actions, capped at 4 and at least 1. For example, another
        // user's `TEXT` message has 4 actions and gets 4 columns. The sender's own `TEXT` message
        // has 5 actions and also gets 4 columns, with `UNSEND` alone on a second row. `PIN_PAGE`
        // has 1 action and gets 1 column.
        actionAdapter.span = minOf(actions.size, 4).coerceAtLeast(1)
        // The grid is built with the span before the adapter and its items are set.
        binding.viewMessagePopup.rvAction.layoutManager = GridLayoutManager(requireContext(), actionAdapter.span)
        binding.viewMessagePopup.rvAction.adapter = actionAdapter
        actionAdapter.addAll(actions)

        // The pin page shows no reactions; elsewhere the user's own quick reactions are offered.
        binding.viewReaction.root.isVisible = type != Mode.PIN_PAGE
        if (type != Mode.PIN_PAGE) {
            binding.viewReaction.rvReaction.adapter = reactionAdapter
            // The message's current emoji is marked before the reaction list arrives.
            reactionAdapter.selected = message.payload?.feeling?.emoji
            // Each emission clears the list first, so a new result replaces the old one.
            observe(reactionViewModel.reaction) { emojis ->
                reactionAdapter.clear()
                reactionAdapter.addAll(emojis)
            }
            // The fetch is started only after the observer is registered.
            reactionViewModel.input.fetchReaction()
        }
    }

    /**
     * Reply comes first; pin or unpin follows the message's state, and only the sender may unsend.
     */
    private fun actions(): List<Type> {
        // The action is `UNPIN` when either the `isPin` flag or the payload says the message is
        // pinned. With a null payload, it is `PIN` unless `isPin` is set.
        val pin = if (isPin || message.payload?.isPinned == true) Type.UNPIN else Type.PIN
        val actions = when (type) {
            Mode.TEXT -> listOf(Type.REPLY, Type.FORWARD, Type.COPY, pin)
            Mode.REPLY_FORWARD -> listOf(Type.REPLY, Type.FORWARD, pin)
            Mode.MEDIA -> listOf(Type.REPLY, Type.FORWARD, Type.SAVE, pin)
            Mode.REPLY -> listOf(Type.REPLY, pin)
            Mode.PIN_PAGE -> listOf(Type.UNPIN)
        }
        // `UNSEND` is always last, and never on the pin page. For example, the sender's own
        // `MEDIA` message gets `REPLY`, `FORWARD`, `SAVE`, then `PIN` or `UNPIN`, then `UNSEND`.
        return if (message.isSelf && type != Mode.PIN_PAGE) actions + Type.UNSEND else actions
    }
}
