package com.talsazo.commo.ui.chat

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.LinkChatModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionPayload
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.room.InitialRoom
import java.util.UUID
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    // region Global Function

    private var isUpdateRecently: Boolean = false
    private var isScroll: Boolean = false
    private var isLoadMore: Boolean = false

    private var isBottom: Boolean = false

    private val mention: MutableList<MentionForSendMessageModel> = mutableListOf()

    private var messageRefPayload: MessagePayload.MessageRefPayload? = null

    private fun prepareMessagePayload(
        text: String? = null,
        files: List<FileChatModel>? = null,
        og: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isUrl: Boolean = false,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null
    ): MutableList<MessagePayload> {
        // Payload order is fixed: initial activity first, then text or mention, files, link
        // previews, enrolls, sticker, gif.
        val initPayload: MutableList<MessagePayload> = mutableListOf()
        // When content is set, an InitialActivity message leads the batch. It is skipped if no
        // external payload can be built.
        chatMainViewModel.content?.let {
            chatViewModel.input
                .createExternalPayload(
                    MessageType.InitialActivity,
                    initialObj = it,
                    senderType = chatMainViewModel.senderType,
                    receiverType = chatMainViewModel.receiverType
                )?.let { ex ->
                    initPayload.add(
                        chatViewModel.input
                            .createMessagePayload(
                                chatMainViewModel.messageGroupId, MessageType.InitialActivity,
                                externalPayload = ex
                            )
                    )
                }
        }
        text?.let {
            initPayload.add(
                if (!mentions.isNullOrEmpty()) {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId, MessageType.Mention, chatViewModel.input.createMentionValue(it, mentions),
                            externalPayload = chatViewModel.input
                                .createExternalPayload(
                                    MessageType.Mention, mentions = mentions
                                ),
                            msgRefPayload = messageRefPayload
                        )
                } else {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId,
                            if (isEmoji) MessageType.Emoji else MessageType.Text,
                            it,
                            null,
                            msgRefPayload = messageRefPayload
                        )
                }
            )
        }
        files?.let { f ->
            initPayload.addAll(f.mapNotNull { payload ->
                chatViewModel.input.createExternalPayload(payload.type, payload)?.let {
                    chatViewModel.input
                        .createMessagePayload(
                            chatMainViewModel.messageGroupId, payload.type, externalPayload = it
                        )
                }
            })
        }
        og?.let { o ->
            initPayload.addAll(o.openGraphResult.mapNotNull {
                chatViewModel.input.createExternalPayload(o.type, openGraph = it)?.let { ex ->
                    chatViewModel.input
                        .createMessagePayload(chatMainViewModel.messageGroupId, o.type, externalPayload = ex)
                }
            })
        }
        enrolls?.let { e ->
            initPayload.addAll(
                e.mapNotNull {
                    chatViewModel.input.createExternalPayload(MessageType.MyActivity, enroll = it)?.let { ex ->
                        chatViewModel.input.createMessagePayload(
                            chatMainViewModel.messageGroupId,
                            MessageType.MyActivity,
                            externalPayload = ex
                        )
                    }
                }
            )
        }
        sticker?.let { s ->
            chatViewModel.input.createExternalPayload(MessageType.Sticker, sticker = s)?.let {
                initPayload.add(
                    chatViewModel.input.createMessagePayload(
                        chatMainViewModel.messageGroupId, MessageType.Sticker, externalPayload = it
                    )
                )
            }
            // Set even if the sticker payload could not be built.
            isUpdateRecently = true
        }
        gif?.let { g ->
            chatViewModel.input.createExternalPayload(MessageType.GIF, gif = g)?.let {
                initPayload.add(
                    chatViewModel.input.createMessagePayload(
                        chatMainViewModel.messageGroupId, MessageType.GIF, externalPayload = it
                    )
                )
            }
            isUpdateRecently = true
        }
        // Input, reply and mention state are reset on every call, even when the returned list is
        // empty.
        clearContent()
        clearReply()
        hideKeyboardPreview(!isUrl)
        // Cleared after the payloads are built, so the mentions above are read before the list is
        // emptied.
        mention.clear()
        return initPayload
    }

    private fun prepareQueueMessage(
        text: String? = null,
        files: List<FileChatModel>? = null,
        og: LinkChatModel? = null,
        enrolls: List<EnrollChatModel>? = null,
        isUrl: Boolean = false,
        fid: String? = null,
        isEmoji: Boolean = false,
        sticker: StickerModel? = null,
        gif: GIFModel? = null,
        mentions: List<MentionForSendMessageModel>? = null
    ): String {
        // With no fid, a fresh random id starts a new queue entry.
        val nFid = fid ?: UUID.randomUUID().toString()
        val queued = chatMainViewModel.queueSendMessage[nFid]
        // A caller-supplied fid that is already queued gets the new payloads appended, so several
        // inputs can go out as one batch under that fid.
        if (queued != null) {
            queued.addAll(
                prepareMessagePayload(text, files, og, enrolls, isUrl, isEmoji, sticker, gif, mentions)
            )
        } else {
            chatMainViewModel.queueSendMessage[nFid] = mutableListOf<MessagePayload>().apply {
                addAll(prepareMessagePayload(text, files, og, enrolls, isUrl, isEmoji, sticker, gif, mentions))
            }
        }
        return nFid
    }

    private fun prepareSocketInboundPayload(
        messagePayloads: List<MessagePayload>,
        initialRoom: InitialRoom? = null
    ): SocketInboundPayload {
        // Only a batch that carries the initial room ends the new-chat state.
        initialRoom?.let {
            chatMainViewModel.isNewChat = false
            // Records the fid of the last payload in this batch. It is null when the list is
            // empty.
            chatMainViewModel.lastFid = messagePayloads.lastOrNull()?.fid
        }
        return chatViewModel.input.createSocketInboundPayload(pref.userId, messagePayloads, initialRoom)
    }

    private fun onReaction(fragment: ChatFragment, chatModel: MessagePayload?, emoji: String) {
        fragment.socketViewModel.input.sendTransaction(
            MessageTransactionSocketPayload(
                fragment.chatMainViewModel.messageGroupId,
                chatModel?.id,
                MessageTransaction.TransactionType.Feeling.value,
                emoji,
                if (chatModel?.feeling?.emoji == emoji)
                    MessageTransactionPayload.Method.Remove.value
                else
                    MessageTransactionPayload.Method.React.value
            )
        )
    }

    private fun scrollToLastPosition() {
        lifecycleScope.launch {
            // The flags are read after the 800 ms wait, so a scroll or load-more that starts
            // during the wait cancels the jump.
            delay(800)
            if (!isScroll && !isLoadMore) {
                binding.rvChat.smoothScrollToPosition(chatAdapter.itemCount)
            }
        }
    }
    private fun sendGIF(gif: GIFModel) {
        prepareQueueMessage(gif = gif).let {
            // The local message must be added before the remote send, because sendRemoteMessage
            // removes the queued entry.
            sendLocalMessage(it)
            sendRemoteMessage(it)
        }
    }

    private val sendLocalMessage: (String) -> ChatMainViewModel = { fid ->
        chatMainViewModel.run {
            send = true
            jumpMode = false
            // Reads the queue without removing it, so sendRemoteMessage can still send the same
            // payloads afterwards.
            if (queueSendMessage.containsKey(fid)) {
                queueSendMessage[fid]?.let {
                    input.addMessage(
                        this@ChatFragment.chatMainViewModel.input
                            .createMessageModel(pref.userId, it),
                        true
                    )
                }
            }
            this
        }
    }

    // Sends the queued payloads to the socket with local file uris cleared
    private val sendRemoteMessage: (String) -> ChatMainViewModel = { fid ->
        chatMainViewModel.run {
            if (queueSendMessage.containsKey(fid)) {
                queueSendMessage[fid]?.map { mp ->
                    mp.copy(
                        payload = mp.payload?.copy(
                            imageList = mp.payload?.imageList?.let { mlr ->
                                mlr.map {
                                    it.copy(
                                        media = it.media?.let { media ->
                                            media.copy(
                                                original = media.original?.copy(uri = null),
                                                thumbnail = media.thumbnail?.copy(uri = null)
                                            )
                                        }
                                    )
                                }
                            }
                        ).apply {
                            // Clears the uris on the payload's own media as well, not only on the
                            // media inside imageList.
                            this?.media?.original?.uri = null
                            this?.media?.thumbnail?.uri = null
                        }
                    )
                }?.also {
                    // A new chat sends the initial room with its first batch.
                    // prepareSocketInboundPayload then sets isNewChat to false, so later batches
                    // omit it.
                    if (isNewChat) {
                        this@ChatFragment.prepareSocketInboundPayload(it, this@ChatFragment.prepareInitialRoom())
                    } else {
                        this@ChatFragment.prepareSocketInboundPayload(it)
                    }.apply {
                        this@ChatFragment.socketViewModel.input.sendMessage(this)
                    }
                }
            }
            // The queue entry is removed even when nothing was found or sent, so a second call
            // with the same fid sends nothing. sendLocalMessage must therefore run before this.
            queueSendMessage.remove(fid)
            this
        }
    }

    private fun sendSticker(sticker: StickerModel) {
        prepareQueueMessage(sticker = sticker).let {
            sendLocalMessage(it)
            sendRemoteMessage(it)
        }
    }

    private fun setHighlightMention() {
        // Each mention's start and end must lie within the current text of edtMessage.
        mention.forEach { m ->
            binding.edtMessage.setPartialFont(m.start, m.end, R.font.db_heaventrounded_med)
        }
    }

    private fun setupAdapter() {
        binding.run {
            tvEmpty1.text = dict.getDict("chat_room_new_chat_tilte")
            tvEmpty2.text = dict.getDict("chat_room_new_chat_desc")

            rvChat.run {
                adapter = this@ChatFragment.adapter
                layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                addOnScrollListener(
                    ChatScrollListener(
                        binding,
                        fragment = this@ChatFragment
                    )
                )
                // When the list gets shorter, for example when the keyboard opens, and it was at
                // the bottom, the bottom position is restored.
                addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
                    if (bottom < oldBottom && isBottom) {
                        lifecycleScope.launch {
                            restoreBottomScroll(binding)
                        }
                    }
                }
            }
            rvPin.adapter = pinAdapter
            rvPin.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            rvMentions.adapter = mentionAdapter
        }


    }

    // endregion

}
