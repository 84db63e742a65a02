package com.talsazo.commo.ui.chat

import android.app.NotificationManager
import android.content.Context
import android.view.KeyEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.commo.ui.chat.adapter.ChatLoadingAdapter
import com.talsazo.commo.ui.keyboard.EmojiListener
import com.talsazo.commo.ui.keyboard.GIFListener
import com.talsazo.commo.ui.keyboard.SpacialKeyboard
import com.talsazo.commo.ui.keyboard.SpacialKeyboardListener
import com.talsazo.commo.ui.keyboard.StickerListener
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.extension.hideKeyboard
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageTransaction
import com.talsazo.socket.model.message.MessageTransactionSocketPayload
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    private fun setupToolBar(): ConstraintLayout = with(binding) {
        layoutToolbar.setBackgroundColorExt(R.color.white)
        tvTitle.setTextColorExt(R.color.global_color_neutral_grey_900)
        tvDetail.setTextColorExt(R.color.global_color_neutral_grey_600)
        btnBack.apply {
            setImageTintListExt(R.color.text_100)
            setOnClickListener {
                // All panel flags are cleared before leaving, so none are still set if the view is
                // shown again.
                isOpenSpacialKeyboard = false
                isOpenExtended = false
                isOpenPinPage = false
                requireActivity().onBackPressed()
            }
        }
        btnSearch.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnVideoCall.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnVoiceCall.apply {
            visibility = View.GONE
            setImageTintListExt(pref.globalColorPrimary)
            setOnClickListener { }
        }
        btnDetail.apply {
            visibility = View.VISIBLE
            setImageTintListExt(pref.globalColorPrimary)
            setOnDelayClickable {
                isOpenExtended = false
                isOpenSpacialKeyboard = false
                isOpenPinPage = false
                isOpenDetail = true
                navigateWithAction(R.id.action_chatFragment_to_roomDetailFragment2)
            }
        }
        btnRoomDetail.apply {
            setOnDelayClickable {
                isOpenExtended = false
                isOpenSpacialKeyboard = false
                isOpenPinPage = false
                isOpenDetail = true
                navigateWithAction(R.id.action_chatFragment_to_roomDetailFragment2)
            }
        }
    }

    private fun showExtendSection() {
        isOpenExtended = true
        animateExtendSection()

        // Camera and voice stay disabled while the section is open.
        binding.btnCamera.isEnabled = false
        binding.btnVoice.isEnabled = false

        if (isOpenSpacialKeyboard) {
            hideSpacialKeyboard()
        }

        hideKeyboard()
        binding.btnCamera.setImageTintListExt(R.color.global_color_neutral_grey_400)
        binding.btnVoice.setImageTintListExt(R.color.global_color_neutral_grey_400)
        binding.viewExtended.root.visibility = if (!isOpenExtended) View.GONE else View.VISIBLE
    }

    fun showIcon() {
        binding.btnPlus.visibility = View.VISIBLE
        binding.btnCamera.visibility = View.VISIBLE
        binding.btnVoice.visibility = View.GONE
        binding.btnShowIcon.visibility = View.GONE

        // Send is shown only when the field already holds text.
        binding.btnSend.visibility =
            if (binding.edtMessage.text.toString().isNotEmpty()) View.VISIBLE else View.GONE
        binding.edtMessage.setLines(1)
    }

    private fun showKeyboardPreview() {
        // A keyboard preview and a reply are shown one at a time, so any reply is cleared first.
        clearReply()
        binding.layoutPreview.visibility = View.VISIBLE
        stickerPreview?.let {
            binding.imgPreview.setImageWithUrl(it.imageUrl, it.image)
        }
        gifPreview?.let {
            binding.imgPreview.setImageWithUrl(it.imageUrl, it.image)
        }

        hideIcon()
    }

    private fun showPinPage() {
        isOpenPinPage = true
        hideKeyboard()
        // The update functions toggle their flags, so each is called only when open, to close it.
        if (isOpenSpacialKeyboard) updateSpacialKeyboard()
        if (isOpenExtended) updateExtendSection()

        binding.layoutUnpinAll.visibility =
            if (isShowUnpinAllMessage()) View.VISIBLE else View.GONE

        listOf(binding.rvPin, binding.btnPinBack, binding.tvTotalPin).forEach { view ->
            view.visibility = View.VISIBLE
        }

        listOf(
            binding.layoutFooter,
            binding.rvChat,
            binding.tvPinHeader,
            binding.tvPinLatest,
            binding.btnPinTab,
            binding.tvPinCounter,
            binding.bgPinCounter,
            binding.btnUnpin,
            binding.imgPin,
            binding.viewContent.root,
        ).forEach { view -> view.visibility = View.GONE }
    }

    private fun showSpacialKeyboard() {
        isOpenSpacialKeyboard = true
        // The field takes focus first and the system keyboard is then hidden, so typed emoji still
        // go to the field.
        binding.edtMessage.requestFocus()

        if (isOpenExtended) {
            hideExtendSection()
        }

        hideKeyboard()

        binding.viewSpacialKeyboard.apply {
            init(
                dict,
                pref,
                parentFragmentManager,
                lifecycle,
                spacialKeyboardListener,
                emojiListener,
                stickerListener,
                gifListener
            )
            // The flag was set true above, so this always shows the keyboard.
            visibility = if (isOpenSpacialKeyboard) View.VISIBLE else View.GONE
        }
    }

    private val topLoadingAdapter by lazy { ChatLoadingAdapter() }

    private val unsend: (MessagePayload?) -> Unit = { message ->
        val time = message?.datetimeCreate?.toDate(true)?.time ?: 0L
        // A message can only be unsent within three minutes of being sent
        val threeMinutesInMillis = 3 * 60 * 1000
        if (time + threeMinutesInMillis < Date().time) {
            // A missing or unparseable creation time counts as 0, so the limit is always passed
            // and only this dialog shows. With a time, the limit is 3 * 60 * 1000 = 180000 ms
            // after sending.
            ConfirmDialog(
                title = dict.getDict("chat_room_warning_unsend_title"),
                detail = dict.getDict("chat_room_warning_unsend_detail_error"),
                positive = dict.getDict("chat_ok"),
                negativeVisibility = View.GONE,
                buttonWidth = ConfirmDialog.ButtonWidth.WRAP,
            ).show(parentFragmentManager, ConfirmDialog::class.java.name)
        } else {
            // Within the limit, the unsend goes out as a socket transaction for the current
            // message group. The message id may be null here.
            socketViewModel.input.sendTransaction(
                MessageTransactionSocketPayload(
                    chatMainViewModel.messageGroupId,
                    message?.id,
                    MessageTransaction.TransactionType.UnSend.value
                )
            )
        }
    }

    private fun updateExtendSection(): Job {
        // This flips the flag, so calling it while the section is open closes it. showPinPage
        // relies on this to close it.
        isOpenExtended = !isOpenExtended
        if (isOpenExtended) showExtendSection() else hideExtendSection()
        return updateMoveSection()
    }

    private val spacialKeyboardListener = object : SpacialKeyboardListener {
        override fun onClose() {
            updateSpacialKeyboard()
        }
    }

    private val emojiListener = object : EmojiListener {
        override fun onEmojiSelected(emoji: String) {
            binding.edtMessage.apply {
                // The backspace key sends a single DEL key-down (action 0) to the field, deleting
                // like the system keyboard rather than appending the symbol.
                if (emoji == "⌫") {
                    dispatchKeyEvent(
                        KeyEvent(
                            0,
                            KeyEvent.KEYCODE_DEL
                        )
                    )
                } else {
                    append(emoji)
                }
            }
        }
    }

    private val stickerListener = object : StickerListener {
        override fun onStickerSelected(sticker: StickerModel) {
            // Only one preview may be set. showKeyboardPreview draws both in turn, so a stale GIF
            // would overwrite the sticker.
            gifPreview = null
            stickerPreview = sticker
            showKeyboardPreview()
        }
    }

    private val gifListener = object : GIFListener {
        override fun onGIFSelected(gif: GIFModel) {
            stickerPreview = null
            gifPreview = gif
            showKeyboardPreview()
        }
    }

    private fun updateFCM() {
        chatMainViewModel.messageGroupId?.run {
            appFacade.setMessageGroupId(this)
            val notificationManager =
                requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The notification is cancelled by tag, the group id as a string, with id 0. A
            // notification posted under another tag or id stays.
            notificationManager.cancel(this.toString(), 0)
        }
    }

    private fun updateMentionLayout(show: Boolean) {
        isOpenMention = show
        // The mention limit is reset every time the list is opened or closed.
        maxMention = 0
        binding.rvMentions.visibility =
            if (isOpenMention) View.VISIBLE else View.GONE
    }

    private var showSticky = false
    private var isBottom = false
    private var isOpenExtended = false

    private var isOpenSpacialKeyboard = false
    private var stickerPreview: StickerModel? = null
    private var gifPreview: GIFModel? = null

    private var maxMention: Int = 0
    private var isOpenMention: Boolean = false

    private var showUnreadLine: Boolean = false

    private var isOpenDetail = false

    private var isOpenPinPage = false

    fun updateMoveSection() = lifecycleScope.launch {
        // The list position is read 200 ms after the call, not at once. Callers get the Job back,
        // as with updateExtendSection.
        delay(200)
        (binding.rvChat.layoutManager as LinearLayoutManager).run {
            // An empty list gives lastIndex -1, and the layout manager reports no visible position
            // as -1, so an empty chat counts as being at the bottom.
            isBottom = findLastVisibleItemPosition() == chatAdapter.currentList.lastIndex
            // While the sticky new-message label is active it replaces the go-to-bottom button.
            // Reaching the bottom clears it for good.
            if (showSticky) {
                binding.tvStickyNewMessage.visibility =
                    if (!isBottom) View.VISIBLE else View.GONE
                if (isBottom) showSticky = false
                binding.btnGoToBottom.visibility = View.GONE
            } else {
                binding.tvStickyNewMessage.visibility = View.GONE
                binding.btnGoToBottom.visibility = if (!isBottom) View.VISIBLE else View.GONE
            }

            // This only toggles the reply button if it is already showing. A hidden button stays
            // hidden.
            if (binding.btnGoBackToReply.visibility == View.VISIBLE) binding.btnGoBackToReply.visibility =
                if (isBottom) View.GONE else View.VISIBLE

            // Reaching the bottom clears the unread line once and re-renders the current message
            // list without it.
            if (showUnreadLine && isBottom) {
                showUnreadLine = false
                handleMessage(chatMainViewModel.messageList.value)
            }
        }
    }

    private fun updatePinCount() {
        val size = chatMainViewModel.input.pinMessage.size
        // The dictionary texts get the count as a String, so their placeholder must accept
        // strings. A %d would throw.
        binding.tvPinCounter.text = "$size"
        binding.tvTotalPin.text =
            dict.getDict("chat_room_pin_page_title").format(size.toString())
        binding.btnUnpinAll.text =
            dict.getDict("chat_room_unpin_all_xx_messages").format(size.toString())
        // The pin tab and counter appear only with more than one pin. They are left alone on the
        // pin page, which hides them itself.
        if (!isOpenPinPage) {
            listOf(binding.btnPinTab, binding.bgPinCounter, binding.tvPinCounter).forEach { view ->
                view.visibility = if (size > 1) View.VISIBLE else View.GONE
            }
        }
    }
}
