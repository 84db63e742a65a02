package com.talsazo.hrd.ui.commo.chat

import android.net.Uri
import android.widget.ImageView
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.extension.setBackgroundColorRes
import com.talsazo.core.utils.extension.setOnSafeClickListener
import com.talsazo.core.utils.extension.setTextColorRes
import com.talsazo.core.utils.extension.setThemeBackground
import com.talsazo.core.utils.extension.setThemeTextColor
import com.talsazo.core.utils.extension.setThemeTint
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.data.model.ui.MessageModel
import com.talsazo.hrd.ui.commo.dialog.ConfirmDialog
import com.talsazo.hrd.ui.commo.mention.MentionProfileDialog
import com.talsazo.hrd.ui.commo.mention.adapter.MentionAdapter
import com.talsazo.hrd.ui.commo.mention.adapter.MentionSuggestionAdapter
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import config.AppConfig
import databinding.ChatFragmentBinding
import org.koin.android.ext.android.inject

class ChatFragment : BaseFragment<ChatFragmentBinding>() {
    private val appConfig: AppConfig by inject()
    private val chatAdapter: androidx.recyclerview.widget.g_2 by lazy { androidx.recyclerview.widget.g_2() }
    private var unreadCount = 0
    private var isBottomSheetOpen = false
    private var selectedIndex = 0
    private var isPinned = false
    private var isBlocked = false
    private val mentionAdapter: MentionAdapter by lazy {
        // getMemberList() runs once, on the first use of mentionAdapter.
        MentionAdapter(getMemberList(), ::handleMentionSelectTags, ::stopMention)
    }
    private var atBottom = false
    private var selectedGif: GIFModel? = null
    private var isInputFocused = false
    private val mentionClickListener: (MentionModel) -> Unit = { mentionModel ->
        MentionProfileDialog(mentionModel).show(childFragmentManager, MentionProfileDialog::class.java.name)
    }
    private val mentionListAdapter: MentionSuggestionAdapter by lazy {
        MentionSuggestionAdapter { mentionModel ->
            binding.etMessage.addMention(mentionModelToProfileModel(mentionModel, getFragmentViewModel().profileImageId))
        }
    }

    /**
     * Builds a list of media item tuples from a [MessageModel].
     *
     * Each triple is:
     *  - first  : [Int?]  – [MessageType] value
     *  - second : [String?] – file name
     *  - third  : [Triple] of (URI, URL, key) of the thumbnail
     *
     * For [MessageType.Image], [MessageType.Video], and [MessageType.Audio] a single item is built
     * from the message payload. For [MessageType.ImageList] one image item is added per list entry.
     *
     * @param model The [MessageModel] whose payload contains the media data.
     * @return A (possibly empty) list of media descriptor triples.
     */
    private fun buildMediaItems(model: MessageModel) = mutableListOf<Triple<Int?, String?, Triple<Uri?, String?, String?>>>().apply {
        // Any other message type returns an empty list.
        when (model.type) {
            MessageType.Image, MessageType.Video, MessageType.Audio -> {
                add(
                    Triple(
                        model.type.value,
                        model.payload?.payload?.fileName,
                        Triple(
                            model.payload?.payload?.media?.thumbnail?.uri,
                            model.payload?.payload?.media?.thumbnail?.url,
                            model.payload?.payload?.media?.thumbnail?.key,
                        ),
                    ),
                )
            }

            MessageType.ImageList -> {
                // A null payload or a null imageList adds nothing. An entry with no media still
                // adds an item whose fields are all null.
                model.payload?.payload?.imageList?.forEach { imageData ->
                    add(
                        Triple(
                            MessageType.Image.value,
                            imageData.media?.thumbnail?.fileName,
                            Triple(
                                imageData.media?.thumbnail?.uri,
                                imageData.media?.thumbnail?.url,
                                imageData.media?.thumbnail?.key,
                            ),
                        ),
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * Wires up the pinned-message banner that appears at the top of the chat window.
     *
     * Applies theme styling, sets string labels from [stringProvider], and registers the
     * click listeners (scroll to pinned message, back, unpin, pin option).
     *
     * @return the unpin [ImageView] of the banner
     */
    private fun setupPinBar(): ImageView {
        binding.layoutPinMessage.setOnSafeClickListener {
            // While mentions are suppressed, taps on the banner are ignored and the list does not
            // scroll.
            if (isMentionSuppressed) return@setOnSafeClickListener
            scrollListener.scrollTo(chatViewModel.getPinnedMessage())
        }

        binding.tvPinTitle.apply {
            setThemeTextColor(appConfig.themeStyle)
            text = stringProvider.getString("chat_room_pin_tab_title")
        }

        binding.tvPinLatest.setTextColorRes(R.color.global_color_neutral_grey_600)
        binding.tvPinCounter.apply {
            setTextColorRes(R.color.white)
            setThemeBackground(appConfig.themeStyle)
        }
        binding.bgPinCounter.setBackgroundColorRes(R.color.white)
        binding.ivBack.setOnSafeClickListener { requireActivity().onBackPressed() }

        binding.line.setThemeBackground(appConfig.themeStyle)
        binding.btnUnpin.run {
            setTextColorRes(R.color.white)
            setThemeBackground(appConfig.themeStyle)
            setOnSafeClickListener {
                val title = stringProvider.getString("chat_room_unpin_warning_title")
                val detail = stringProvider.getString("chat_room_unpin_warning_messge")
                val confirm = stringProvider.getString("chat_confirm")
                val cancel = stringProvider.getString("chat_cancel")
                // This button always asks for confirmation before unpinning, without the expiry
                // check that ivUnpin applies.
                ConfirmDialog(
                    title = title,
                    detail = detail,
                    cancelLabel = cancel,
                    confirmLabel = confirm,
                    sizeMode = ConfirmDialog.SizeMode.WRAP,
                    refreshCallback = { chatViewModel.unpinMessage() },
                ).show(parentFragmentManager, ConfirmDialog::class.java.name)
            }
        }

        binding.ivPinOption.apply {
            setThemeTint(appConfig.themeStyle)
            setOnSafeClickListener { forwardNfUpdate() }
        }

        // apply returns the configured ivUnpin, which the caller receives once its tint and
        // listener are set.
        return binding.ivUnpin.apply {
            setThemeTint(appConfig.themeStyle)
            setOnSafeClickListener {
                val pinInfo = chatViewModel.getPinInfo()
                val messagePayload: MessagePayload? = chatViewModel.getPinnedMessage()
                val isHaveId = messagePayload?.datetimeCreate
                // The dialog that can unpin is shown only when isExpired returns true for the
                // pinned message's creation time; a null pinned message passes null here.
                if (pinInfo.isExpired(isHaveId)) {
                    val title = stringProvider.getString("chat_room_unpin_warning_title")
                    val detail = stringProvider.getString("chat_room_unpin_warning_messge")
                    val confirm = stringProvider.getString("chat_confirm")
                    val cancel = stringProvider.getString("chat_cancel")
                    // Unpinning is left to the dialog's refreshCallback, so tapping the icon never
                    // unpins by itself.
                    ConfirmDialog(
                        title = title,
                        detail = detail,
                        cancelLabel = cancel,
                        confirmLabel = confirm,
                        sizeMode = ConfirmDialog.SizeMode.WRAP,
                        refreshCallback = { chatViewModel.unpinMessage() },
                    ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                } else {
                    // The pinned message could not be found: informational dialog without callback
                    val title = stringProvider.getString("chat_room_warning_unable_find_title")
                    val detail = stringProvider.getString("chat_room_warning_unable_find_detail")
                    val confirm = stringProvider.getString("chat_confirm")
                    val cancel = stringProvider.getString("chat_close")
                    // No refreshCallback is passed here, so neither button changes the pin state.
                    ConfirmDialog(
                        title = title,
                        detail = detail,
                        cancelLabel = cancel,
                        confirmLabel = confirm,
                        sizeMode = ConfirmDialog.SizeMode.WRAP,
                    ).show(parentFragmentManager, ConfirmDialog::class.java.name)
                }
            }
        }
    }

    /**
     * Attaches click listeners to the sticker/GIF preview.
     *
     * Tapping the preview image sends the selected sticker and/or GIF.
     * The close button of the preview calls [closeMediaPreview] with its default argument.
     */
    private fun setupStickerButtons() {
        binding.ivMediaPreview.setOnSafeClickListener {
            // When both a sticker and a GIF are selected, both are sent, and the sticker goes
            // first.
            selectedSticker?.let(::onStickerSelected)
            selectedGif?.let(::onGifSelected)
        }
        binding.btnClosePreview.setOnClickListener { closeMediaPreview() }
    }
}
