/*
 * Builds the outgoing parts of chat messages and prepares message lists for display. File uploads
 * go through uploadFileUseCase and link previews through OpenGraphParser. Each reports completion
 * through a Channel exposed as a Flow, so a collector gets the fid only once every part has
 * finished. A message is built in layers: createExternalPayload makes the type-specific payload,
 * createMessagePayload wraps it with a fid, a creation time and Pending status,
 * createMessageRefPayload can attach a referenced message, and createSocketInboundPayload bundles
 * a list of messages for an owner. prepareDateMessage inserts Datetime and Unread marker rows,
 * while createMentionValue and createMentionMessage convert mentions between "<:id:>" tokens and
 * "@name" text.
 */
package com.talsazo.commo.ui.chat.viewmodel

import androidx.core.net.toUri
import androidx.lifecycle.viewModelScope
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.LinkChatModel
import com.talsazo.commo.model.ui.MentionForSendMessageModel
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.model.ui.EnrollChatModel
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.getMention
import com.talsazo.core.utils.extension.toDate
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.og.OpenGraphCallback
import com.talsazo.og.OpenGraphParser
import com.talsazo.og.OpenGraphResult
import com.talsazo.socket.model.SocketInboundPayload
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageRefType
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType
import com.talsazo.socket.model.room.InitialRoom
import com.talsazo.storage.domain.UploadFileRouterUseCase
import com.talsazo.storage.model.ACL
import com.talsazo.storage.model.request.UploadUrlRequest
import dictionary.Dictionary
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Serves as both the view model and its own Input, so every Input call lands on this same instance
 * and shares its channels.
 */
class ChatViewModelImpl(private val uploadFileUseCase: UploadFileRouterUseCase) : ChatViewModel(), ChatViewModel.Input {

    /**
     * Channel() with no capacity is a rendezvous channel, so send suspends until a collector takes
     * the fid, and receiveAsFlow hands each value to only one collector.
     */
    private val _uploadMultiple = Channel<String>()
    override val uploadMultiple: Flow<String> = _uploadMultiple.receiveAsFlow()

    /**
     * Same rendezvous setup as _uploadMultiple; each LinkChatModel reaches only one collector of
     * metaData.
     */
    private val _metaData =
        Channel<LinkChatModel>()
    override val metaData: Flow<LinkChatModel> = _metaData.receiveAsFlow()

    /**
     * Returns this object, so callers reach the Input methods through the view model itself.
     */
    override val input: Input
        get() = this

    /**
     * Counts one upload per single-media file and one per image list entry, and each successful
     * upload takes one off. fid is
     * sent once the count reaches zero. Failed uploads do not count down, so the send only follows
     * a full run of successes. An empty list launches nothing and sends nothing.
     */
    override fun uploadMultipleFile(fid : String, files: List<FileChatModel>) {
        // Worked example: one Image plus an ImageList of three entries gives 1 + 3 = 4, and fid is
        // sent after the fourth success.
        var totalFileSize = 0
        files.forEach {
            totalFileSize += when (it.type) {
                MessageType.Image, MessageType.Video, MessageType.Audio, MessageType.Files -> 1
                MessageType.ImageList -> it.data.size
                else -> 0
            }
        }
        files.onEach {
            when (it.type) {
                MessageType.Image, MessageType.Video, MessageType.Audio, MessageType.Files -> {
                    // Uploads are private and use the first data entry's mime type and key; if
                    // data is empty, the mime type, path and file are all null and passed on that
                    // way.
                    val urlRequest = UploadUrlRequest(
                        ACL.Private.value,
                        it.data.firstOrNull()?.fileMimeType,
                        filePath = it.data.firstOrNull()?.key
                    )
                    // Each upload runs in its own viewModelScope coroutine, so uploads can finish
                    // in any order and all of them share the one counter.
                    viewModelScope.launch {
                        uploadFileUseCase.execute(
                            Pair(urlRequest, it.data.firstOrNull()?.file)
                        ).onSuccess {
                            totalFileSize--
                            if (totalFileSize <= 0) {
                                _uploadMultiple.send(fid)
                            }
                        }
                    }
                }
                MessageType.ImageList -> {
                    // The inner it shadows the file model, so each list entry supplies its own
                    // mime type, key and file.
                    it.data.onEach {
                        val urlRequest =
                            UploadUrlRequest(
                                ACL.Private.value,
                                it.fileMimeType,
                                filePath = it.key
                            )
                        viewModelScope.launch {
                            uploadFileUseCase.execute(
                                Pair(urlRequest, it.file)
                            ).onSuccess {
                                totalFileSize--
                                if (totalFileSize <= 0) {
                                    _uploadMultiple.send(fid)
                                }
                            }
                        }
                    }
                }
                else -> {}
            }

        }
    }

    /**
     * Starts one OpenGraph parse per url and sends a single LinkChatModel with fid, text and the
     * collected results once every url has answered with an error or a response. Failed urls are
     * left out, and results follow the order of arrival rather than url order. With an empty list,
     * size starts at 0 and checkFinish is never called, so nothing is sent.
     */
    override fun getMetaData(fid : String, text: String, urls: List<String>) {
        // Holds the number of urls still waiting for a callback; each callback takes one off.
        var size = urls.size
        val openGraphModelList: ArrayList<OpenGraphResult> = arrayListOf()
        // Callbacks are not suspending, so the send to _metaData is wrapped in a viewModelScope
        // coroutine.
        fun checkFinish() {
            if (size == 0) {
                viewModelScope.launch {
                    _metaData.send(
                        LinkChatModel(
                            fid,
                            MessageType.Link,
                            text = text,
                            openGraphResult = openGraphModelList
                        )
                    )
                }
            }
        }
        urls.onEach { url ->
            OpenGraphParser(object : OpenGraphCallback {
                override fun onError(error: String) {
                    size--
                    checkFinish()
                }

                override fun onPostResponse(openGraphResult: OpenGraphResult) {
                    openGraphModelList.add(openGraphResult)
                    size--
                    checkFinish()
                }
            }).parse(url)
        }
    }

    /**
     * Maps a message type to its extra payload, reading only the arguments that type needs. Image,
     * Video, Audio and Files use only the first entry of fileChat's data and return null when
     * there is none. Sticker and GIF return null when their model is null. Mention, ImageList,
     * Link, MyActivity and InitialActivity always build a payload, filling missing fields with
     * null or empty strings. Text, Emoji, Datetime, Unread and every other type carry no payload.
     */
    override fun createExternalPayload(
        type: MessageType,
        fileChat: FileChatModel?,
        linkChat: OpenGraphResult?,
        myActivity: EnrollChatModel?,
        sticker: StickerModel?,
        gif: GIFModel?,
        initialActivity: EnrollmentModel?,
        actionType: ActionType?,
        secondActionType: ActionType?,
        mentionForSendMessage: List<MentionForSendMessageModel>?
    ): ExternalPayload? {
        return when (type) {
            MessageType.Text -> {
                null
            }
            // accountIdList holds every mention's id, but accountList keeps only Profile mentions.
            // For example, one Profile mention and one All mention give two ids and one Account.
            MessageType.Mention -> {
                ExternalPayload(
                    type = type.value,
                    accountIdList = mentionForSendMessage?.map { it.mentionModel.id },
                    accountList = mentionForSendMessage?.mapNotNull {
                        when (val mention = it.mentionModel) {
                            is MentionModel.Profile -> ExternalPayload.Account(
                                name = mention.name,
                                accountId = mention.id,
                            )
                            else -> null
                        }
                    }
                )
            }
            // Original and thumbnail both point at the same local file, name and key. Unlike
            // Audio, no size is set; length is the duration as a Double when present.
            MessageType.Image, MessageType.Video -> {
                fileChat?.data?.firstOrNull()?.let {
                    ExternalPayload(
                        type = type.value,
                        length = it.duration?.toDouble(),
                        media = ExternalPayload.MediaResponse(
                            original = ExternalPayload.FileResponse(
                                fileName = it.fileName,
                                key = it.key,
                                uri = it.file.toUri()
                            ),
                            thumbnail = ExternalPayload.FileResponse(
                                fileName = it.fileName,
                                key = it.key,
                                uri = it.file.toUri()
                            )
                        )
                    )
                }
            }
            // Same shape as Image and Video, plus size taken from the local file's length in
            // bytes.
            MessageType.Audio -> {
                fileChat?.data?.firstOrNull()?.let {
                    ExternalPayload(
                        type = type.value,
                        size = it.file.length(),
                        length = it.duration?.toDouble(),
                        media = ExternalPayload.MediaResponse(
                            original = ExternalPayload.FileResponse(
                                fileName = it.fileName,
                                key = it.key,
                                uri = it.file.toUri()
                            ),
                            thumbnail = ExternalPayload.FileResponse(
                                fileName = it.fileName,
                                key = it.key,
                                uri = it.file.toUri()
                            )
                        )
                    )
                }
            }
            // Always returns a payload; imageList is null when fileChat or its data is null,
            // otherwise it holds one entry per file, in order.
            MessageType.ImageList -> {
                ExternalPayload(
                    type = MessageType.ImageList.value,
                    imageList = fileChat?.data?.let {
                        mutableListOf<ExternalPayload.MediaListResponse>().apply {
                            it.onEach {
                                add(
                                    ExternalPayload.MediaListResponse(
                                        media = ExternalPayload.MediaResponse(
                                            original = ExternalPayload.FileResponse(
                                                fileName = it.fileName,
                                                key = it.key,
                                                uri = it.file.toUri()
                                            ),
                                            thumbnail = ExternalPayload.FileResponse(
                                                fileName = it.fileName,
                                                key = it.key,
                                                uri = it.file.toUri()
                                            )
                                        )
                                    )
                                )
                            }
                        }
                    }
                )
            }
            // url is left null; the file is described by its key, name, byte size and local uri.
            MessageType.Files -> {
                fileChat?.data?.firstOrNull()?.let {
                    ExternalPayload(
                        type = MessageType.Files.value,
                        key = it.key,
                        url = null,
                        size = it.file.length(),
                        fileName = it.fileName,
                        uri = it.file.toUri()
                    )
                }
            }
            // Built even when linkChat is null: description and image url fall back to empty
            // strings, while url and title may stay null.
            MessageType.Link -> {
                ExternalPayload(
                    type = MessageType.Link.value,
                    subTitle = linkChat?.description ?: "",
                    url = linkChat?.url,
                    title = linkChat?.title,
                    image = ExternalPayload.Content(
                        url = linkChat?.image ?: ""
                    )
                )
            }
            // The activity image serves as both original and thumbnail, a missing provider becomes
            // an empty string, and contentType is the content type's externalCode.
            MessageType.MyActivity -> {
                ExternalPayload(
                    type = MessageType.MyActivity.value,
                    contentId = myActivity?.contentId,
                    name = myActivity?.name,
                    provider = myActivity?.provider?.name ?: "",
                    media = ExternalPayload.MediaResponse(
                        original = ExternalPayload.FileResponse(
                            url = myActivity?.image
                        ),
                        thumbnail = ExternalPayload.FileResponse(
                            url = myActivity?.image
                        )
                    ),
                    contentType = myActivity?.contentType?.externalCode
                )
            }
            // The sticker's image goes into key and imageUrl into url, for both original and
            // thumbnail.
            MessageType.Sticker -> {
                sticker?.let {
                    ExternalPayload(
                        type = type.value,
                        name = it.name,
                        id = it.id,
                        collectionId = it.collectionId,
                        media = ExternalPayload.MediaResponse(
                            original = ExternalPayload.FileResponse(
                                key = it.image,
                                url = it.imageUrl,
                            ),
                            thumbnail = ExternalPayload.FileResponse(
                                key = it.image,
                                url = it.imageUrl,
                            ),
                        )
                    )
                }
            }
            // Like Sticker but with width and height on both sizes and no name or id fields.
            MessageType.GIF -> {
                gif?.let {
                    ExternalPayload(
                        type = type.value,
                        media = ExternalPayload.MediaResponse(
                            original = ExternalPayload.FileResponse(
                                height = it.height,
                                key = it.image,
                                url = it.imageUrl,
                                width = it.width,
                            ),
                            thumbnail = ExternalPayload.FileResponse(
                                height = it.height,
                                key = it.image,
                                url = it.imageUrl,
                                width = it.width,
                            ),
                        )
                    )
                }
            }
            // senderType and receiverType come from the two action types and stay null when those
            // are null.
            MessageType.InitialActivity -> {
                ExternalPayload(
                    type = type.value,
                    contentId = initialActivity?.contentId,
                    name = initialActivity?.contentName,
                    provider = initialActivity?.contentProvider,
                    contentType = initialActivity?.contentType,
                    media = ExternalPayload.MediaResponse(
                        original = ExternalPayload.FileResponse(
                            url = initialActivity?.contentImage,
                        ),
                        thumbnail = ExternalPayload.FileResponse(
                            url = initialActivity?.contentImage,
                        )
                    ),
                    senderType = actionType?.value,
                    receiverType = secondActionType?.value
                )
            }
            // Emoji, Datetime, Unread and any unlisted type return no payload.
            MessageType.Emoji -> {
                null
            }
            MessageType.Datetime -> {
                null
            }
            MessageType.Unread -> {
                null
            }
            else -> {
                null
            }
        }
    }

    /**
     * Each call gets a fresh random fid. Text is kept only for Text, Emoji and Mention;
     * every other type sends an empty string. The pattern writes 'Z' as a literal character.
     */
    override fun createMessagePayload(messageGroupId: Int?, type: MessageType, content : String?, externalPayload: ExternalPayload?, messageRefPayload: MessagePayload.MessageRefPayload?): MessagePayload {
        return MessagePayload(
            fid = UUID.randomUUID().toString(),
            messageGroupId = messageGroupId,
            type = type.value,
            payload = externalPayload,
            value = if (type == MessageType.Text || type == MessageType.Emoji || type == MessageType.Mention) content else "",
            datetimeCreate = Date().display("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true),
            status = MessageStatus.Pending.value,
            ref = messageRefPayload
        )
    }

    /**
     * Pairs a reference type with the referenced message, which may be null.
     */
    override fun createMessageRefPayload(messageRefType : MessageRefType, messagePayload: MessagePayload?): MessagePayload.MessageRefPayload {
        return MessagePayload.MessageRefPayload(
            type = messageRefType.value,
            messagePayload = messagePayload
        )
    }

    /**
     * Wraps the outgoing messages with the sending user's id and an optional room setup for one
     * socket send.
     */
    override fun createSocketInboundPayload(userId: Int, messagePayload: List<MessagePayload>, initialRoom: InitialRoom?): SocketInboundPayload {
        return SocketInboundPayload(
            ownerId = userId,
            messagePayloads = messagePayload,
            initialRoom = initialRoom
        )
    }

    /**
     * Returns a new list: a Datetime row before each message whose day differs from the last
     * marker's day, and at most one Unread row before the first message newer than readDateTime
     * when showUnreadLine is set. The input models themselves are changed, since isSelf is written
     * on them. Example: messages on day A, day A, day B give Datetime A, m1, m2, Datetime B, m3.
     */
    override fun prepareDateMessage(userId: Int, model: List<MessageModel>, showUnreadLine : Boolean): List<MessageModel> {
        val newMessage = mutableListOf<MessageModel>()
        var dateNew: String? = null
        var isShowUnread = false
        model.onEachIndexed { _,it ->
            var isSameDate = false
            // dateNew starts null, so the first message always gets a Datetime row.
            if (dateNew != null) {
                // Only the calendar day is compared, so time of day is ignored. A message without
                // datetimeCreate never matches, and it sets dateNew to null, so the next message
                // also gets a marker.
                isSameDate = dateNew?.toDate(true)?.display("dd/MM/yyyy") == it.payload?.datetimeCreate?.toDate(true)
                    ?.display("dd/MM/yyyy")
            }
            if (!isSameDate) {
                // The marker uses the raw timestamp string as its time, id and value.
                dateNew = it.payload?.datetimeCreate
                newMessage.add(
                    MessageModel(
                        payload = MessagePayload(
                            datetimeCreate = dateNew,
                            id = dateNew,
                            value = dateNew
                        ),
                        type = MessageType.Datetime
                    )
                )
            }
            // isSelf is set only when an owner is present; otherwise the model keeps its existing
            // value.
            if (it.payload?.owner != null) {
                it.isSelf = it.payload?.owner?.omId == userId
            }
            // A missing or unparseable readDateTime counts as 0, so the Unread row then lands
            // before the first message that has a time. Messages without a time count as 0 and
            // never trigger it. The row goes after any Datetime row and directly before the
            // message.
            if (!isShowUnread && showUnreadLine) {
                val newDate = readDateTime?.toDate(true)?.time ?: 0
                val itDate = it.payload?.datetimeCreate?.toDate(true)?.time ?: 0
                if (newDate < itDate) {
                    newMessage.add(
                        MessageModel(
                            payload = MessagePayload(
                                datetimeCreate = it.payload?.datetimeCreate,
                                id = it.payload?.datetimeCreate,
                                value = it.payload?.datetimeCreate
                            ),
                            type = MessageType.Unread
                        )
                    )
                    isShowUnread = true
                }
            }
            newMessage.add(it)
        }
        return newMessage
    }

    override fun createMentionMessage(dict : Dictionary, content: String?, accounts: List<ExternalPayload.Account>?): String? {
        var mentionContent = content
        content?.getMention()?.onEach { mentionId ->
            val account = accounts?.find { mentionId == "<:${it.accountId}:>" }
            if (account?.name != null) {
                mentionContent = mentionContent?.replace(mentionId, "@${account.name}")
                // Jumps to the next token, so a named account takes precedence over the group
                // mentions.
                return@onEach
            }
            listOf(MentionModel.All, MentionModel.Instructor, MentionModel.ContentProvider).find { mentionId.contains(it.id.toString()) }?.let {
                when(it) {
                    is MentionModel.All, is MentionModel.Instructor, is MentionModel.ContentProvider -> {
                        "@${dict.getDictWithChoice(it.name, 0).uppercaseFirst()}".let { replaceWith ->
                            mentionContent = mentionContent?.replace(mentionId, replaceWith)
                        }
                    }
                    else -> {}
                }
            }
        }
        return mentionContent
    }

    /**
     * Replaces each mention's start-to-end range with its "<:id:>" token, working from the highest
     * end down so earlier offsets stay valid. Example: "hi Ann and Bob" with Ann at 3..6 (id 5)
     * and Bob at 11..14 (id 9) becomes "hi <:5:> and <:9:>". Going forward instead would shift
     * Bob's range. The ranges must lie within the text, or replaceRange throws.
     */
    override fun createMentionValue(text: String, mentionForSendMessage: List<MentionForSendMessageModel>): String {
        var newText = text
        mentionForSendMessage.sortedByDescending { it.end }.onEach {
            newText = newText.replaceRange(it.start,it.end,"<:${it.mentionModel.id}:>")
        }
        return newText
    }
}
