package com.talsazo.hrd.ui.commo.chat

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import com.talsazo.commo.R
import com.talsazo.core.base.BaseFragment
import com.talsazo.core.utils.content.ContentUtils
import com.talsazo.core.utils.extension.extractFirstTwoLetters
import com.talsazo.core.utils.extension.loadImage
import com.talsazo.core.utils.extension.onClick
import com.talsazo.core.utils.extension.setBackgroundColorRes
import com.talsazo.core.utils.extension.setBackgroundColorUtil
import com.talsazo.core.utils.extension.setBackgroundTintUtil
import com.talsazo.core.utils.extension.textColorUtil
import com.talsazo.core.utils.extension.tintColorUtil
import com.talsazo.core.utils.extension.tintUtil
import com.talsazo.hrd.data.model.ui.GIFModel
import com.talsazo.hrd.data.model.ui.MentionForSendMessageModel
import com.talsazo.hrd.data.model.ui.MentionModel
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter
import com.talsazo.hrd.ui.commo.chat.adapter.ChatAdapter2
import com.talsazo.hrd.ui.commo.chat.viewmodel.ChatViewModel2
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ActionType
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import databinding.ChatFragmentBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.g1_2
import roomevent.RoomEventViewModel

/**
 * Chat screen. It fills the room header from ChatViewModel2 according to the room type and sets up
 * the toolbar. Message and attachment lists go through adapters that are created on first use.
 */
class ChatFragment : BaseFragment<ChatFragmentBinding>() {

    private var hasUnreadMessages = false

    /**
     * The view model is scoped to the host activity, so room events are shared with other
     * fragments of that activity. It is resolved on first read, which must happen after the
     * fragment is attached.
     */
    private val dialogHelperLazy: Lazy<RoomEventViewModel> = activityViewModels()

    private val mentions = mutableListOf<MentionForSendMessageModel>()
    private var isHidden = false
    private var isReplyMode = false

    private var isEditMode = false

    private val callbackHolder = CallbackHolder(this)

    private val chatItemListener = ScrollListener(this)

    private val chatAdapterLazy = lazy { ChatAdapter2(chatItemListener) }

    private var replyPayload: MessagePayload? = null

    private var initialLoaded = false

    private var isPinDetailsHidden = false

    private val attachmentAdapterLazy = lazy { ChatAdapter(callbackHolder) }

    private var pendingGif: GIFModel? = null
    private var pendingIndex: Int? = null

    private var enrollPending = false

    private var editingMessage: MessagePayload? = null

    private val onItemAction: (MessagePayload, Int?, Int?) -> Unit = { _, _, _ -> }

    private var mentionModels: MutableList<MentionModel>? = null

    // Fills the header (avatar, title, subtitle, type badge and mute icon) for the current room type.
    private fun bindHeader(): ChatViewModel2 {
        val chatViewModel: ChatViewModel2 = getChatViewModel()

        val type = chatViewModel.getGroupType()

        when (type) {
            MessageGroupType.Person -> {
                // A missing person leaves the title and detail empty instead of showing stale
                // text.
                binding.tvTitle.text = chatViewModel.getPerson()?.name ?: ""
                binding.tvDetail.text = chatViewModel.getPerson()?.position ?: ""
                binding.imgProfile.loadImage(
                    chatViewModel.getPerson()?.imageUrl,
                    chatViewModel.getPerson()?.imageKey,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user,
                )
                binding.tvDefaultPic.isVisible = false

                // setContent is called only for Person and Coordinator rooms. Group and Enrollment
                // rooms leave the view model's content unchanged.
                chatViewModel.setContent(chatViewModel.getPerson()?.content)
            }

            MessageGroupType.Group -> {
                if (!chatViewModel.getGroup()?.imageUrl.isNullOrEmpty()) {
                    binding.imgProfile.loadImage(
                        chatViewModel.getGroup()?.imageUrl,
                        chatViewModel.getGroup()?.imageKey,
                        R.drawable.thumb_user,
                        R.drawable.thumb_user,
                    )
                    binding.tvDefaultPic.isVisible = false
                } else {
                    binding.tvDefaultPic.isVisible = true
                    binding.tvDefaultPic.text = chatViewModel.getGroup()?.name?.extractFirstTwoLetters()
                    binding.imgProfile.setImageDrawable(null)
                    binding.imgProfile.setBackgroundColorUtil("#686DFB")
                    binding.tvDefaultPic.textColorUtil(R.color.white)
                }

                binding.tvTitle.text = chatViewModel.getGroup()?.name ?: ""
                // A missing group or member count is shown as "0".
                binding.tvDetail.text =
                    String.format(
                        getStringProvider().getString("chat_room_group_members"),
                        (chatViewModel.getGroup()?.memberCount ?: 0).toString()
                    )
            }

            MessageGroupType.Enrollment -> {
                binding.tvDetail.isVisible = false
                binding.imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                // This replaces the default shape with rounded corners of radius_8 and keeps the
                // whole image visible with FIT_CENTER.
                binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder()
                    .q(
                        CornerFamily.ROUNDED,
                        this.resources.getDimension(R.dimen.radius_8)
                    )
                    .build()
                // tvType is made visible only when a content type exists. Otherwise its visibility
                // is left as it was.
                chatViewModel.getEnrollment()?.contentType?.let { contentType ->
                    binding.tvType.isVisible = true
                    binding.tvType.text = ContentUtils.getContentTypeLabel(getStringProvider(), contentType)
                    val color = ContentUtils.getContentTypeColor(getThemeStyle(), contentType)
                    binding.tvType.setBackgroundTintUtil(color)
                }

                binding.imgBackground.isVisible = true
                binding.imgProfile.loadImage(
                    chatViewModel.getEnrollment()?.contentImage,
                    chatViewModel.getEnrollment()?.contentImage,
                )
                ContentUtils.loadBackgroundImage(
                    CoroutineScope(g1_2.a()),
                    requireContext(),
                    binding.imgBackground,
                    chatViewModel.getEnrollment()?.contentImage
                )

                binding.tvTitle.text = chatViewModel.getEnrollment()?.contentName ?: ""
            }

            MessageGroupType.Coordinator -> {
                binding.tvDefaultPic.isVisible = false
                binding.tvDetail.isVisible = false
                binding.imgProfile.loadImage(
                    chatViewModel.getCoordinator()?.imageUrl,
                    chatViewModel.getCoordinator()?.imageKey,
                )
                binding.tvType.isVisible = true

                binding.tvType.text = when (chatViewModel.getCoordinator()?.actionType) {
                    ActionType.Normal -> {
                        // The role comes from the room's sender when the coordinator itself has none
                        when (chatViewModel.getRoomInfo()?.sender?.actionType) {
                            // The sender's actionType is compared with the enum's raw value, not
                            // the enum itself. For example, an instructor sender shows the
                            // instructors label, then " : ", then the coordinator name. Any other
                            // sender type gives an empty label.
                            ActionType.ContentInstructor.value ->
                                getStringProvider().getString("chat_instructors") + " : " +
                                        chatViewModel.getRoomInfo()?.sender?.coordinatorName

                            ActionType.ContentProvider.value ->
                                getStringProvider().getString("chat_content_providers") + " : " +
                                        chatViewModel.getRoomInfo()?.sender?.coordinatorName

                            else -> ""
                        }
                    }

                    ActionType.ContentInstructor -> getStringProvider().getString("chat_instructors")
                    ActionType.ContentProvider -> getStringProvider().getString("chat_content_providers")
                    else -> ""
                }

                binding.tvType.setBackgroundTintUtil(getThemeStyle().getPrimaryColor())
                binding.tvTitle.text = chatViewModel.getCoordinator()?.name ?: ""

                // INVISIBLE rather than GONE keeps the badge's space, so the header layout does
                // not shift. The badge shows only when the receiver's actionType equals Normal's
                // value.
                binding.imgCoordinator.isInvisible =
                    chatViewModel.getRoomInfo()?.receiver?.actionType != ActionType.Normal.value

                // This reads back the flag set just above, so the coordinator image is loaded only
                // when the badge is shown.
                if (!binding.imgCoordinator.isInvisible)
                    binding.imgCoordinator.loadImage(
                        chatViewModel.getRoomInfo()?.sender?.coordinatorImageUrl,
                        chatViewModel.getRoomInfo()?.sender?.coordinatorImage,
                    )

                chatViewModel.setContent(chatViewModel.getCoordinator()?.content)
            }

            else -> {}
        }

        // Mute icon at the end of the title follows the room's mute state
        val isMuted = chatViewModel.getRoomInfo()?.isMuted == true
        // Both branches set the end drawable, so unmuting a room also removes an icon set by an
        // earlier bind.
        if (isMuted) {
            binding
                .tvTitle
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_chat_mute_fill,
                    0
                )
        } else {
            binding
                .tvTitle
                .setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
        }

        return chatViewModel
    }

    private fun setupToolbar(): ConstraintLayout {
        binding.layoutToolbar.setBackgroundColorRes(R.color.white)

        binding.tvTitle.textColorUtil(R.color.global_color_neutral_grey_900)
        binding.tvDetail.textColorUtil(R.color.global_color_neutral_grey_600)
        binding.imgBack.tintUtil(R.color.text_100)
        // Leaving the screen clears edit mode, pending enrollment and hidden pin details.
        binding.imgBack.setOnClickListener {
            isEditMode = false
            enrollPending = false
            isPinDetailsHidden = false
            requireActivity().onBackPressed()
        }

        binding
            .imgNotMuted
            .isVisible = false

        binding
            .imgNotMuted
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        // An empty listener still makes the view clickable, so taps on these hidden icons are
        // consumed and do nothing.
        binding
            .imgNotMuted
            .setOnClickListener { }

        binding
            .imgBell
            .isVisible = false

        binding
            .imgBell
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgBell
            .setOnClickListener { }

        binding
            .imgMuted
            .isVisible = false

        binding
            .imgMuted
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgMuted
            .setOnClickListener { }

        binding
            .imgMenu
            .isVisible = true

        binding
            .imgMenu
            .tintColorUtil(getThemeStyle().getPrimaryColor())

        binding
            .imgMenu
            .onClick {
                // The same reset runs as on back. In addition, isHidden marks the chat as covered
                // by the room detail screen.
                isEditMode = false
                enrollPending = false
                isPinDetailsHidden = false
                isHidden = true

                navigate(R.id.action_chatFragment_to_roomDetailFragment2)
            }

        // Tapping the header opens the same room detail screen as the menu icon.
        binding
            .layoutRoomHeader
            .onClick {
                isEditMode = false
                enrollPending = false
                isPinDetailsHidden = false
                isHidden = true

                navigate(R.id.action_chatFragment_to_roomDetailFragment2)
            }

        // The header layout is returned to the caller.
        return binding.layoutRoomHeader
    }

    /**
     * These accessors resolve the lazy values on their first call, so each adapter is created only
     * once per fragment instance.
     */
    private fun getRoomEventViewModel(): RoomEventViewModel = dialogHelperLazy.value

    private fun getChatAdapter(): ChatAdapter2 = chatAdapterLazy.value

    private fun getAttachmentAdapter(): ChatAdapter = attachmentAdapterLazy.value
}
