package com.talsazo.commo.ui.chat

import android.net.Uri
import androidx.recyclerview.widget.ConcatAdapter
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.FileChatModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.commo.ui.chat.adapter.ChatAdapter
import com.talsazo.commo.ui.chat.adapter.ChatLoadingAdapter
import com.talsazo.commo.ui.chat.viewmodel.ChatMainViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatMemberViewModel
import com.talsazo.commo.ui.chat.viewmodel.ChatViewModel
import com.talsazo.commo.ui.dialog.FileConfirmDialog
import com.talsazo.commo.ui.forward.ForwardActivity
import com.talsazo.commo.ui.mention.adapter.MentionMenuAdapter
import com.talsazo.commo.ui.mention.adapter.MentionPeopleAdapter
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.model.ContentType
import com.talsazo.core.utils.extension.display
import com.talsazo.core.utils.extension.getDurationFromVideo
import com.talsazo.core.utils.extension.getFileSize
import com.talsazo.core.utils.extension.getFilename
import com.talsazo.core.utils.extension.getMimeType
import com.talsazo.core.utils.extension.getUrl
import com.talsazo.core.utils.extension.verifyType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageStatus
import com.talsazo.socket.model.message.MessageType
import com.google.gson.Gson
import dictionary.Dictionary
import facade.AppFacade
import java.io.File
import java.util.Date
import java.util.UUID

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    private val mentionPeopleAdapterDelegate: Lazy<MentionPeopleAdapter>
    private val mentionMenuAdapterDelegate: Lazy<MentionMenuAdapter>
    private val mentionAdapterDelegate: Lazy<ConcatAdapter>
    private val chatAdapterDelegate: Lazy<ChatAdapter>
    private val bottomLoadingAdapterDelegate: Lazy<ChatLoadingAdapter>
    private val adapterDelegate: Lazy<ConcatAdapter>
    private val chatMainViewModelDelegate: Lazy<ChatMainViewModel>
    private val chatViewModelDelegate: Lazy<ChatViewModel>
    private val chatMemberViewModelDelegate: Lazy<ChatMemberViewModel>

    private val appFacadeDelegate: Lazy<AppFacade>
    private val dictDelegate: Lazy<Dictionary>

    private val forwards: ArrayList<MessagePayload> = ArrayList()
    private var isForward: Boolean = false
    private var isGallery: Boolean = false
    private val sendLocalMessage: (String) -> ChatMainViewModel

    internal companion object {
        private fun forwardMessage(fragment: ChatFragment, message: MessagePayload) {
            fragment.forwards.clear()
            // isForward stays true while link metadata is fetched, and is reset only once
            // ForwardActivity has been started below.
            fragment.isForward = true

            val id = UUID.randomUUID().toString()
            // Mentions are forwarded as plain text without their payload
            val messagePayload = if (message.type == MessageType.Mention.value) null else message.payload?.copy()
            val messageType = if (message.type == MessageType.Mention.value) MessageType.Text.value else message.type
            val messageValue = if (message.type == MessageType.Mention.value) {
                fragment.chatViewModel.input.createMentionMessage(fragment.dict, message.value, message.payload?.accountList)
            } else {
                message.value
            }
            // The forwarded copy gets a fresh rootId and Pending status and drops target, others
            // and updateTime. This keeps it from reusing the identity or state of the source
            // message.
            val payloadMessage = message.copy(target = null, rootId = id, type = messageType, status = MessageStatus.Pending.value, others = null, payload = messagePayload, value = messageValue, time = Date().display("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", true), updateTime = null)
            fragment.forwards.add(payloadMessage)

            // A null value is treated as empty text, so no URL is found and the activity opens at
            // once.
            val content = payloadMessage.value ?: ""
            val url = content.getUrl()
            // Text holding a URL does not open ForwardActivity here. getMetaData is keyed by the
            // same id as rootId, and forwards still holds the single prepared message for that
            // later step.
            if (payloadMessage.type == MessageType.Text.value && url.isNotEmpty()) {
                fragment.chatViewModel.input.getMetaData(id = id, value = content, url = url)
            } else {
                // forwards is always cleared and refilled with exactly one message before this, so
                // the JSON is a one-element list.
                ForwardActivity.startActivity(fragment.requireActivity(), Gson().toJson(fragment.forwards))
                fragment.isForward = false
            }
        }
        private fun fileLauncherSingle(uri: Uri, fragment: ChatFragment, file: File) {
            var duration: Long? = null
            val fileChatModel = mutableListOf<FileChatModel>()
            val messageType: MessageType
            // Checks run in order: JPEG/PNG gives Image, MP4/MOV gives Video, MP3 gives Audio, and
            // anything else is sent as Files.
            when {
                uri.verifyType(fragment.requireContext(), ContentType.JPEG.value, ContentType.PNG.value) -> {
                    messageType = MessageType.Image
                    // publicId is "commo/messageGroup/<random UUID>.<extension>". A file without
                    // an extension yields a name ending in a bare dot.
                    val messageFile = FileChatModel.FileDescription(file = file, originalFileName = uri.getFilename(fragment.requireContext()), mimeType = uri.getMimeType(fragment.requireContext()), publicId = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = null)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, fileDescriptions = messageFiles))
                }
                uri.verifyType(fragment.requireContext(), ContentType.MP4.value, ContentType.MOV.value) -> {
                    messageType = MessageType.Video
                    duration = uri.getDurationFromVideo(fragment.requireContext())
                    val messageFile = FileChatModel.FileDescription(file = file, originalFileName = uri.getFilename(fragment.requireContext()), mimeType = uri.getMimeType(fragment.requireContext()), publicId = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, fileDescriptions = messageFiles))
                }
                uri.verifyType(fragment.requireContext(), ContentType.MP3.value) -> {
                    messageType = MessageType.Audio
                    // Audio duration is read with the same helper used for video.
                    duration = uri.getDurationFromVideo(fragment.requireContext())
                    val messageFile = FileChatModel.FileDescription(file = file, originalFileName = uri.getFilename(fragment.requireContext()), mimeType = uri.getMimeType(fragment.requireContext()), publicId = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, fileDescriptions = messageFiles))
                }
                else -> {
                    messageType = MessageType.Files
                    // duration is still null here, because only the video and audio branches set
                    // it.
                    val messageFile = FileChatModel.FileDescription(file = file, originalFileName = uri.getFilename(fragment.requireContext()), mimeType = uri.getMimeType(fragment.requireContext()), publicId = "commo/messageGroup/${UUID.randomUUID()}.${file.extension}", duration = duration)
                    val messageFiles = listOf(messageFile)
                    fileChatModel.add(FileChatModel(type = messageType, fileDescriptions = messageFiles))
                }
            }
            // The same id is used for the queued message, the local message and the upload, so all
            // three refer to one entry.
            val id = fragment.prepareQueueMessage(files = fileChatModel)
            fragment.sendLocalMessage.invoke(id)
            fragment.chatViewModel.input.uploadMultipleFile(id, fileChatModel)
        }
        /**
         * Map keys are content types. All images become one message, each video and each audio
         * file becomes its own message, and all other files become one Files message.
         */
        private fun fileLauncherMultiple(map: MutableMap<String, MutableList<FileChatModel.FileDescription>>, fragment: ChatFragment) {
            val fileChatModel = mutableListOf<FileChatModel>()
            map.forEach {
                when {
                    it.key == ContentType.IMAGE.value -> {
                        // A single image is sent as Image, and two or more as ImageList.
                        val messageType = if (it.value.size > 1) MessageType.ImageList else MessageType.Image
                        fileChatModel.add(FileChatModel(type = messageType, fileDescriptions = it.value))
                    }
                    it.key == ContentType.VIDEO.value -> it.value.map { FileChatModel(type = MessageType.Video, fileDescriptions = listOf(it)) }.apply(fileChatModel::addAll)
                    it.key == ContentType.AUDIO.value -> it.value.map { FileChatModel(type = MessageType.Audio, fileDescriptions = listOf(it)) }.apply(fileChatModel::addAll)
                    else -> fileChatModel.add(FileChatModel(type = MessageType.Files, fileDescriptions = it.value))
                }
            }
            // An empty map still queues and uploads a message with no files.
            val id = fragment.prepareQueueMessage(files = fileChatModel)
            fragment.sendLocalMessage.invoke(id)
            fragment.chatViewModel.input.uploadMultipleFile(id, fileChatModel)
        }
        // Checks the picked files against the count and size limits and asks for confirmation before sending
        private fun fileLauncherGallery(fragment: ChatFragment, size: Int, totalSize: Long, next: () -> Unit, count: String?) {
            // The 20-file limit applies only to gallery picks. The 100_000_000-byte total limit
            // (decimal, not 2^20-based) applies only to other picks. When a limit is exceeded,
            // only a warning is shown and next is never called.
            if (fragment.isGallery && size > 20) {
                val dialog = ConfirmDialog(
                    title = fragment.dict.getDict("chat_room_warning_failed_title"),
                    content = fragment.dict.getDict("chat_room_warning_20_files"),
                    textAction01 = fragment.dict.getDict("chat_close"),
                    alignTitle = 8,
                    alignDescription = 8,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            } else if (!fragment.isGallery && totalSize > 100_000_000) {
                val dialog = ConfirmDialog(
                    title = fragment.dict.getDict("chat_room_warning_failed_title"),
                    content = fragment.dict.getDict("chat_room_warning_100_mb"),
                    textAction01 = fragment.dict.getDict("chat_close"),
                    alignTitle = 8,
                    alignDescription = 8,
                    buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                )
                dialog.show(fragment.parentFragmentManager, ConfirmDialog::class.java.name)
            } else if (fragment.isGallery) {
                next.invoke()
            } else {
                val name = String.format(fragment.dict.getDict("chat_room_confirm_send_file"), fragment.binding.tvTitle.text)
                // With more than one file the count is formatted from size; otherwise the caller's
                // count text is shown as is.
                val files = if (size > 1) String.format(fragment.dict.getDict("chat_room_confirm_files"), size.toString()) else count.toString()
                val total = String.format(fragment.dict.getDict("chat_room_confirm_total"), totalSize.getFileSize())
                // next runs only when the user confirms in the dialog.
                FileConfirmDialog(desc = name, doc = files, size = total, next = { next.invoke() }).show(fragment.parentFragmentManager, FileConfirmDialog::class.java.name)
            }
        }
    }

    /**
     * Each property resolves its Lazy delegate on first access.
     */
    internal val chatMainViewModel: ChatMainViewModel
        get() = chatMainViewModelDelegate.value
    private val chatViewModel: ChatViewModel
        get() = chatViewModelDelegate.value
    private val chatMemberViewModel: ChatMemberViewModel
        get() = chatMemberViewModelDelegate.value
    private val appFacade: AppFacade
        get() = appFacadeDelegate.value
    private val dict: Dictionary
        get() = dictDelegate.value

    private val mentionPeopleAdapter: MentionPeopleAdapter
        get() = mentionPeopleAdapterDelegate.value
    private val mentionMenuAdapter: MentionMenuAdapter
        get() = mentionMenuAdapterDelegate.value
    private val mentionAdapter: ConcatAdapter
        get() = mentionAdapterDelegate.value
    internal val chatAdapter: ChatAdapter
        get() = chatAdapterDelegate.value
    internal val bottomLoadingAdapter: ChatLoadingAdapter
        get() = bottomLoadingAdapterDelegate.value
    private val adapter: ConcatAdapter
        get() = adapterDelegate.value

    /**
     * Returns one entry per media item as (type value, file name, (thumbnail uri, url, key)).
     * Non-media types give an empty list.
     */
    private fun getMedia(message: MessageModel) : List<Triple<Int?, String?, Triple<Uri?, String?, String?>>> {
        val media = mutableListOf<Triple<Int?, String?, Triple<Uri?, String?, String?>>>()
        when(message.type) {
            // Single media takes its file name from the payload.
            MessageType.Image, MessageType.Video, MessageType.Audio -> media.add(Triple(message.type.value, message.payload?.payload?.fileName, Triple(message.payload?.payload?.media?.thumbnail?.uri, message.payload?.payload?.media?.thumbnail?.url, message.payload?.payload?.media?.thumbnail?.key)))
            // Each ImageList item is reported as Image, and its file name comes from the thumbnail
            // rather than the payload.
            MessageType.ImageList -> message.payload?.payload?.imageList?.forEach { loop -> media.add(Triple(MessageType.Image.value, loop.media?.thumbnail?.fileName, Triple(loop.media?.thumbnail?.uri, loop.media?.thumbnail?.url, loop.media?.thumbnail?.key))) }
            else -> {}
        }
        return media
    }
}
