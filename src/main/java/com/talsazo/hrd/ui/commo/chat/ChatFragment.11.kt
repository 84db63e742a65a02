package com.talsazo.hrd.ui.commo.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.base.ViewModelHolder
import com.talsazo.core.utils.extension.applyColor
import com.talsazo.core.utils.extension.applyFont
import com.talsazo.core.utils.extension.collectFlow
import com.talsazo.core.utils.extension.findMentionTokens
import com.talsazo.core.utils.extension.observeLiveData
import com.talsazo.core.utils.extension.toMentionLabel
import com.talsazo.hrd.data.model.request.commo.RoomInfoRequest
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.firebase.FCMService
import com.talsazo.hrd.ui.commo.dialog.ChoiceDialog
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import databinding.ChatFragmentBinding

class ChatFragment : BaseFragment<ChatFragmentBinding>() {

    private var isPinDetailsHidden: Boolean = false
    private var isRefreshPending: Boolean = false
    private var hasPendingScroll: Boolean = false

    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    override fun getViewModels(): List<ViewModelHolder> {
        return listOf(getMentionViewModel())
    }

    override fun createBinding(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ) = ChatFragmentBinding.inflate(inflater, container, false)

    override fun initViews() {
        super.initViews()

        // Read from the host activity's intent; it is false when the extra is absent.
        hasPendingScroll = requireActivity().intent.getBooleanExtra("IS_UNREAD", false)

        registerBackPressed()
        bindHeader()
        bindEnrollment()
        setupToolbar()
        setupPinBar()
        setupStickerButtons()
        setupInput()
        setupViews()
        setupGoBackToReplyView()
    }

    override fun observeViewModels() {
        super.observeViewModels()

        // Registration and the room request run once per first load, and repeat calls return here.
        if (!getChatViewModel().isFirstLoad()) return

        // With IS_UNREAD set, first load stays true, so the next call runs this block again.
        getChatViewModel().setFirstLoad(!hasPendingScroll)

        val payloadFactory = getMentionViewModel()
        payloadFactory.retryForwardFlow().collectFlow(lifecycleScope) { forwardRetry(it) }
        payloadFactory.linkChatFlow().collectFlow(lifecycleScope) { submitLinkChatModel(it) }

        val chatViewModel = getChatViewModel()
        observeLiveData(chatViewModel.roomInfoLiveData(), RoomInfoHandler())
        observeLiveData(chatViewModel.messagesLiveData(), MessageListHandler())
        observeLiveData(chatViewModel.pinMessagesLiveData(), HandlePinMessageRef())
        observeLiveData(chatViewModel.stickyMessageLiveData(), StickyMessageRef())
        observeLiveData(getRoomViewModel().mentionsLiveData(), MentionRef())

        val roomEvents = getDialogHelper()
        roomEvents.transactionFlow().collectFlow(lifecycleScope) { it.submitTransaction() }
        roomEvents.readOutboundFlow().collectFlow(lifecycleScope) { it.handleReadPayload() }

        when (true) {
            (getChatViewModel().pendingRoomCode() != null) -> {
                getChatViewModel().setPendingRoomCodeUsed(false)
                getChatViewModel().roomRequester().setUserId(getThemeStyle().userId)
                getChatViewModel().roomRequester()
                    .request(
                        RoomInfoRequest(
                            userId = getThemeStyle().userId,
                            code = getChatViewModel().pendingRoomCode()
                        )
                    )
            }

            else -> when (getChatViewModel().roomGroupType()) {
                MessageGroupType.Person -> {
                    val personModel = getChatViewModel().personModel()
                    getChatViewModel().roomRequester()
                        .request(
                            RoomInfoRequest(
                                userId = getThemeStyle().userId, receiverId = personModel?.id
                            )
                        )
                }

                MessageGroupType.Group -> {
                    // A group room sends no room request here and only shows the choice dialog,
                    // whose callback is empty.
                    ChoiceDialog.newInstance(getChatViewModel().dialogRequest()) {}
                        .showDialog(childFragmentManager, ChoiceDialog::class.java.name)
                }

                MessageGroupType.Enrollment -> getChatViewModel().roomRequester().request(
                    RoomInfoRequest(
                        userId = getThemeStyle().userId,
                        contentId = getChatViewModel().enrollmentModel()?.contentId,
                        contentType = getChatViewModel().enrollmentModel()?.contentType
                    )
                )

                MessageGroupType.Coordinators -> getChatViewModel().roomRequester().request(
                    RoomInfoRequest(
                        userId = getThemeStyle().userId,
                        courseId = getChatViewModel().coordinatorModel()?.coordinatorId,
                        actionType = getChatViewModel().actionType()?.value
                    )
                )

                else -> {}
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This is paired with the add in onResume so the listener is never registered twice.
        // layoutListener must be assigned before the first onResume, or the lateinit access
        // throws.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        FCMService.setActiveRoom(null)
    }

    override fun onResume() {
        super.onResume()
        // Refresh work runs only when a refresh is pending. cancelNotification and listener
        // registration run on every resume.
        if (isRefreshPending) {
            getChatViewModel().pendingScrollTarget()?.let {
                getChatAdapter2().scrollToMessage(it)
                // The scroll target is cleared after use so it scrolls only once.
                getChatViewModel().setPendingScrollTarget(null)
            }
            updatePinTab()
            when {
                // A hidden pin-details panel is shown again; otherwise only the existing layout is
                // refreshed.
                isPinDetailsHidden -> showPinPanel()
                else -> updatePinLayout()
            }

            getChatViewModel().currentRoomInfo()?.let { applyReceiverInfo(it) }
        }
        cancelNotification()
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    // Replaces raw mention tokens with display names and styles the replaced ranges.
    private fun highlightMentions(text: TextView, message: MessagePayload?, colorId: Int) {
        // Only Mention-type messages are rewritten; any other type, or a null message, leaves the
        // text and its styling untouched.
        if (message == null || message.type != MessageType.Mention.value) return

        val tokens = findMentionTokens(text.text.toString())
        val builder = text.text.toString()
        val highlights = mutableListOf<Triple<Int, Int, MentionModel?>>()
        // Each start index is taken from the text as already rewritten by earlier tokens, so
        // ranges line up with the string assigned below.
        tokens.fold(builder) { acc, token ->
            val name = message.payload?.accountList?.find {
                // Matching is by substring, so a token matches any account whose id text appears
                // anywhere inside it.
                token.contains(it.accountId.toString())
            }?.name
            when {
                name != null -> "@${name}".let { mention ->
                    val start = acc.indexOf(token)
                    highlights.add(Triple(start, start + mention.length, null))
                    acc.replace(token, mention)
                }

                else -> listOf(
                    MentionModel.All,
                    MentionModel.Instructor,
                    MentionModel.ContentProvider
                ).find { token.contains(it.id.toString()) }?.let { mention ->
                    val string = "@" + getStringProvider().localize(mention.name, 0).toMentionLabel()
                    val start = acc.indexOf(token)
                    highlights.add(Triple(start, start + string.length, mention))
                    acc.replace(token, string)
                } ?: acc
            }
        }.let { text.text = it }

        highlights.forEach { triple ->
            triple.first.let {
                text.applyFont(it, triple.second, R.font.db_heavent_rounded_medium)
                text.applyColor(it, triple.second, ContextCompat.getColor(requireContext(), colorId))
            }
        }
    }
}
