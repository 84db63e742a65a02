package com.talsazo.hrd.ui.commo.chat

import android.app.Activity
import android.content.Intent
import android.graphics.Matrix
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.extension.setMentionFont
import com.talsazo.hrd.data.model.ui.EnrollChatModel
import com.talsazo.hrd.data.model.ui.FileChatModel
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.LinkChatModel
import com.talsazo.hrd.data.model.ui.MentionForSendMessageModel
import com.talsazo.hrd.data.model.ui.StickerModel
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.InitialRoom
import com.talsazo.hrd.extension.scrollToLastItem
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import databinding.ChatFragmentBinding

class ChatFragment :
    BaseFragment<ChatFragmentBinding>() {
    private var _enrollPending = false
    private var replyRef: MessagePayload.MessageRefPayload? = null
    private val _mentions = mutableListOf<MentionForSendMessageModel>()
    private var atBottom: Boolean = false
    private var isPinned: Boolean = false
    private var isInputFocused = false
    private var isKeyboardShown = false
    private var hasMentionInput: Boolean = false
    private var isAutoScrollPending: Boolean = false
    private var initialLoaded: Boolean = false
    private var draftText: String? = null
    private val layoutListener: ViewTreeObserver.OnGlobalLayoutListener
    private val _galleryLauncher: ActivityResultLauncher<Intent>
    private val _fileLauncher: ActivityResultLauncher<Intent>
    private val onMessageQueued: (String) -> ChatViewModel2
    private val onMessageForward: (String) -> ChatViewModel2
    private var unreadCount: Int = 0

    private fun buildMessagePayloads(
        text: String? = null,
        files: List<FileChatModel>? = null,
        link: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isKeepDraft: Boolean = false,
        emojiOnly: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null,
    ): List<MessagePayload> {
        val payloads = mutableListOf<MessagePayload>()

        // A pending enrollment always goes first as an InitialActivity message, ahead of any text,
        // files, links or media from this same send.
        _chatViewModel.getEnrollment()?.let { enroll ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.InitialActivity,
                enrollmentModel = enroll,
                roomName = _chatViewModel.getRoomName(),
                roomImage = _chatViewModel.getRoomImage(),
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.InitialActivity,
                        external = it
                    )
                )
            }
        }

        text?.let {
            payloads.add(
                if (mentions.isNullOrEmpty()) {
                    _mentionViewModel.getPayloadFactory().createTextMessage(
                        user = _chatViewModel.getUser(),
                        type = if (emojiOnly) MessageType.Emoji else MessageType.Text,
                        message = text,
                        external = null,
                        replyMessageRef = replyRef
                    )
                } else {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = MessageType.Mention,
                        mentions = mentions
                    )
                    val revised = _mentionViewModel.getPayloadFactory().formatMentionText(text, mentions)
                    _mentionViewModel.getPayloadFactory().createTextMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.Mention,
                        message = revised,
                        external = external,
                        replyMessageRef = replyRef
                    )
                }
            )
        }

        files?.let {
            payloads.addAll(
                files.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = it.type,
                        file = it
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = it.type,
                            external = ext
                        )
                    }
                }
            )
        }

        link?.let {
            payloads.addAll(
                link.openGraphResult.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = link.type,
                        link = it,
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = link.type,
                            external = ext
                        )
                    }
                }
            )
        }

        enrolls?.let {
            payloads.addAll(
                enrolls.mapNotNull {
                    val external = _mentionViewModel.getPayloadFactory().createExternal(
                        type = MessageType.MyActivity,
                        activity = it
                    )
                    external?.let { ext ->
                        _mentionViewModel.getPayloadFactory().createMessage(
                            user = _chatViewModel.getUser(),
                            type = MessageType.MyActivity,
                            external = ext
                        )
                    }
                }
            )
        }

        sticker?.let { sticker ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.Sticker,
                sticker = sticker
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.Sticker,
                        external = it
                    )
                )
            }
            hasMentionInput = true
        }

        gif?.let { gif ->
            val external = _mentionViewModel.getPayloadFactory().createExternal(
                type = MessageType.GIF,
                gif = gif
            )
            external?.let {
                payloads.add(
                    _mentionViewModel.getPayloadFactory().createMessage(
                        user = _chatViewModel.getUser(),
                        type = MessageType.GIF,
                        external = it
                    )
                )
            }
            hasMentionInput = true
        }

        // Reset the composer only after every payload is built, because the text payloads above
        // read replyRef before hideReplyView runs.
        clearEnrollment()
        hideReplyView()
        // The preview is cleared only when isKeepDraft is false.
        clearPreview(!isKeepDraft)

        _mentions.clear()

        return payloads
    }

    private fun enqueuePayloads(
        text: String? = null,
        files: List<FileChatModel>? = null,
        linkChat: LinkChatModel? = null,
        enrollModel: List<EnrollChatModel>? = null,
        isKeepDraft: Boolean = false,
        groupId: String? = null,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null,
    ): String {

        // With no groupId, each call starts a new group under a random UUID key. Passing an
        // existing key appends to that group instead.
        val cid = groupId ?: UUID.randomUUID().toString()

        // buildMessagePayloads runs exactly once in either branch, so its composer-clearing side
        // effects happen once per call.
        val group = _chatViewModel.getPendingPayloads()[cid]
        if (group != null) {
            group.addAll(
                buildMessagePayloads(
                    text,
                    files,
                    linkChat,
                    enrollModel,
                    isKeepDraft,
                    isEmoji,
                    sticker,
                    gif,
                    mentions
                )
            )
        } else {
            _chatViewModel.getPendingPayloads()[cid] = mutableListOf<MessagePayload>().apply {
                addAll(
                    buildMessagePayloads(
                        text,
                        files,
                        linkChat,
                        enrollModel,
                        isKeepDraft,
                        isEmoji,
                        sticker,
                        gif,
                        mentions
                    )
                )
            }
        }
        return cid
    }

    private fun buildSocketPayload(
        payloads: List<MessagePayload>,
        room: InitialRoom?,
    ): SocketInboundPayload {

        // A non-null room clears the room-pending flag and records the fid of the last payload. On
        // an empty payload list the recorded fid is null.
        room?.let {
            _chatViewModel.setRoomPending(false)
            _chatViewModel.setLastFid(payloads.lastOrNull()?.fid)
        }

        return _mentionViewModel.getPayloadFactory().createSocketPayload(
            themeStyle.getUserId(),
            payloads,
            room
        )
    }

    private fun scrollToLastPosition() {
        lifecycleScope.launch {
            // Wait 800 ms so the list can settle, then check the keyboard and mention flags as
            // they are at that moment, not when the call was made.
            delay(800)
            if (!isKeyboardVisible && !isMentionEnabled) {
                binding.rvChat.D1(_chatMessageAdapter.itemCount)
            }
        }
    }

    private fun sendGifMessage(model: GIFModel) {
        val key = enqueuePayloads(
            text = null,
            files = null,
            linkChat = null,
            enrollModel = null,
            isKeepDraft = false,
            isEmoji = false,
            sticker = null,
            gif = model
        )

        // Each GIF is sent as its own new group, registered first and then forwarded under the
        // same key.
        onMessageQueued.invoke(key)
        onMessageForward.invoke(key)
    }

    private fun sendStickerMessage(model: StickerModel) {
        val key = enqueuePayloads(
            text = null,
            files = null,
            linkChat = null,
            enrollModel = null,
            isKeepDraft = false,
            isEmoji = false,
            sticker = model,
            gif = null
        )

        // Each sticker is sent as its own new group, registered first and then forwarded under the
        // same key.
        onMessageQueued.invoke(key)
        onMessageForward.invoke(key)
    }

    private fun applyMentionStyles() {
        // Each mention's start and end offsets must fall within the current text of edtMessage.
        _mentions.forEach { mention ->
            binding.edtMessage.setMentionFont(
                mention.start,
                mention.end,
                R.font.db_heavent_rounded_medium
            )
        }
    }

    private fun setupViews() {
        binding.apply {
            tvTitle.text = _stringProvider.getString("chat_room_new_chat_tilte")
            tvDesc.text = _stringProvider.getString("chat_room_new_chat_desc")
            rvChat.adapter = chatConcatAdapter
            // With reverseLayout false, the oldest item sits at the top and the newest at the
            // bottom.
            rvChat.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )

            rvChat.m(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // canScrollVertically(1) is false once the list cannot move further down,
                        // so this flag is true only when the last item is fully in view.
                        atBottom = !rvChat.canScrollVertically(1)
                    }
                }
            )

            // Keep the last message visible when the keyboard shrinks the list
            rvChat.addOnLayoutChangeListener { _, left, top, right, bottom, _, oldTop, oldRight, oldBottom ->
                if (bottom < oldBottom && isInputFocused) {
                    lifecycleScope.launch {
                        // Let the new size finish laying out before scrolling, or the scroll would
                        // target the old height.
                        delay(100)
                        rvChat.scrollToLastItem()
                    }
                }
            }

            rvAttachment.adapter = _attachmentAdapter
            rvAttachment.layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
            rvMention.adapter = _enrollAdapter
        }
    }

    private fun rotateSendIcon() {
        binding.apply {
            val icon = ivSend
            // A new Matrix each time keeps the rotation absolute rather than adding up across
            // calls. For a 24x24 drawable the pivot is (12, 12), and the icon turns 45 degrees
            // while _enrollPending is set.
            val matrix = Matrix()
            // imageMatrix has effect only with ScaleType.MATRIX.
            icon.scaleType = ImageView.ScaleType.MATRIX
            matrix.postRotate(
                if (_enrollPending) 45f else 0f,
                icon.drawable.bounds.width() / 2f,
                icon.drawable.bounds.height() / 2f
            )
            icon.imageMatrix = matrix
        }
    }

    private fun onEnrollActivityResult(result: ActivityResult) {

        // Only a RESULT_OK with data is sent. A cancelled pick leaves the composer untouched.
        if (result.resultCode == Activity.RESULT_OK) {

            result.data?.let { intent ->
                val key = enqueuePayloads(
                    text = null,
                    files = null,
                    linkChat = null,
                    enrollModel = intent.getParcelableArrayListExtra<EnrollChatModel>("data"),
                    isKeepDraft = false
                )

                // The group is queued before it is forwarded, and launchPostSend runs last.
                onMessageQueued.invoke(key)
                onMessageForward.invoke(key)

                launchPostSend()
            }
        }
    }
}
