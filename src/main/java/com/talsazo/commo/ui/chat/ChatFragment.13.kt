package com.talsazo.commo.ui.chat

import android.view.View
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.CoordinatorsModel
import com.talsazo.commo.model.ui.EnrollmentModel
import com.talsazo.commo.model.ui.GroupModel
import com.talsazo.commo.model.ui.PersonModel
import com.talsazo.commo.model.ui.RoomInfoModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.model.ui.PeopleModel
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setVideoUrl
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {

    /**
     * When this is true, pin thumbnails are hidden and the unpin-all row may be shown.
     */
    private var isOpenPinPage: Boolean = false

    private fun updatePinTab() {
        binding.apply {
            // The pin tab is shown only while a pinned payload exists. When it is null, the
            // type-specific updates below are skipped.
            layoutPinTab.visibility = if (chatMainViewModel.pinPayload != null) View.VISIBLE else View.GONE
            val data = chatMainViewModel.pinPayload

            if (data != null) {
                // The tint and visibility are reset on every update because the Files branch tints
                // this view grey. Without the reset, a later image pin would keep the tint and an
                // Audio pin would still show the old thumbnail.
                imgPin.apply {
                    visibility = View.GONE
                    setImageTintList(null)
                }

                when (MessageType.getByValue(data.type)) {
                    MessageType.Text,
                    MessageType.Emoji,
                    MessageType.Mention -> {
                        tvPinLatest.text = data.value ?: ""
                        val padding = resources.getDimensionPixelSize(R.dimen.margin_4)
                        // Text and Emoji get margin_4 top and bottom padding, while Mention gets
                        // zero. The left and right padding are kept as they are.
                        if (data.type == MessageType.Emoji.value) {
                            tvPinLatest.apply { setPadding(paddingLeft, padding, paddingRight, padding) }
                        } else if (data.type == MessageType.Text.value) {
                            tvPinLatest.apply { setPadding(paddingLeft, padding, paddingRight, padding) }
                        } else {
                            tvPinLatest.apply { setPadding(paddingLeft, 0, paddingRight, 0) }
                        }

                        tvPinLatest.setupMessageMention(data)
                    }
                    MessageType.Image -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_image")
                        // The thumbnail shows only while the pin page is closed. The image, video,
                        // sticker, GIF, list, activity and file branches all follow the same rule.
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            imageUrl = data.payload?.url,
                            previewUrl = data.payload?.key
                        )
                    }
                    MessageType.Video -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_video")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setVideoUrl(
                            data.payload?.url,
                            data.payload?.key,
                        )
                    }
                    MessageType.Sticker -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_sticker")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            imageUrl = data.payload?.url,
                            previewUrl = data.payload?.key
                        )
                    }
                    MessageType.GIF -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_gif")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            imageUrl = data.payload?.url,
                            previewUrl = data.payload?.key
                        )
                    }
                    MessageType.ImageList -> {
                        // Only the first image of the list is previewed. An empty or missing list
                        // leaves both URLs null.
                        val firstImageMessage = data.payload?.imageList?.firstOrNull()
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_images")
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE

                        imgPin.setImageWithUrl(
                            imageUrl = firstImageMessage?.media?.thumbnail?.url,
                            previewUrl = firstImageMessage?.media?.thumbnail?.key
                        )
                    }
                    MessageType.MyActivity,
                    MessageType.InitialActivity -> {
                        tvPinLatest.text = data.payload?.name
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                        imgPin.setImageWithUrl(
                            imageUrl = data.payload?.media?.thumbnail?.url,
                            previewUrl = data.payload?.media?.thumbnail?.url
                        )
                    }
                    MessageType.Files -> {
                        tvPinLatest.text = data.payload?.fileName
                        // This takes everything after the first dot, so "report.final.pdf" gives
                        // "final.pdf" and gets the generic icon. A name with no dot comes back
                        // whole, so fileType is null only when fileName is null.
                        val fileType = data.payload?.fileName?.substringAfter(".")
                        if (fileType != null) {
                            when (fileType) {
                                "ai" -> binding.imgPin.setImageResource(R.drawable.ic_ai_file)
                                "doc" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                                "docx" -> binding.imgPin.setImageResource(R.drawable.ic_doc_file)
                                "pdf" -> binding.imgPin.setImageResource(R.drawable.ic_pdf_file)
                                "ppt" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                                "pptx" -> binding.imgPin.setImageResource(R.drawable.ic_ppt_file)
                                "psd" -> binding.imgPin.setImageResource(R.drawable.ic_psd_file)
                                "zip" -> binding.imgPin.setImageResource(R.drawable.ic_zip_file)
                                else -> binding.imgPin.setImageResource(R.drawable.ic_other_file)
                            }
                        } else {
                            binding.imgPin.setImageResource(R.drawable.ic_other_file)
                        }
                        // The tint is applied after the icon is set. It stays until the reset at
                        // the top of the next update.
                        imgPin.setImageTintListExt(R.color.global_color_neutral_grey_500)
                        imgPin.visibility = if (!isOpenPinPage) View.VISIBLE else View.GONE
                    }
                    // Audio only sets the text, so the thumbnail stays hidden from the reset
                    // above.
                    MessageType.Audio -> {
                        tvPinLatest.text = dict.getDict("chat_room_msg_pin_voice")
                    }
                    else -> {}
                }
            }

            // Unpin all messages
            layoutUnpinAll.visibility =
                if (isShowUnpinAllMessage() && isOpenPinPage) View.VISIBLE else View.GONE
        }
    }

    private fun updateProfile(data: RoomInfoModel) {
        // With no receiver, no model is touched and setupProfile is not called.
        data.receiver?.let { receiver ->
            when (chatMainViewModel.roomType) {
                MessageGroupType.Private -> {
                    // An existing person is copied, so fields not listed here keep their earlier
                    // values. A new PersonModel is built only when none exists yet.
                    chatMainViewModel.person = chatMainViewModel.person?.copy(
                        omId = receiver.omId,
                        name = receiver.name,
                        avatar = receiver.url,
                        key = receiver.key,
                        position = receiver.positionName,
                        email = receiver.email,
                        phoneNumber = receiver.phoneNumber,
                        organizationName = receiver.organizationName,
                    ) ?: PersonModel(
                        omId = receiver.omId,
                        name = receiver.name,
                        avatar = receiver.url,
                        key = receiver.key,
                        position = receiver.positionName,
                        email = receiver.email,
                        phoneNumber = receiver.phoneNumber,
                        organizationName = receiver.organizationName,
                    )
                }
                MessageGroupType.Group -> {
                    // The group is always replaced, so any earlier member list is dropped. A
                    // missing memberCount becomes 0.
                    chatMainViewModel.group = GroupModel(
                        name = receiver.name,
                        avatar = receiver.media?.thumbnail?.url,
                        key = receiver.media?.thumbnail?.key,
                        listMember = emptyList<PeopleModel>(),
                        numberOfMember = data.memberCount ?: 0
                    )
                }
                MessageGroupType.Activity -> {
                    chatMainViewModel.enrollment = EnrollmentModel(
                        id = receiver.contentId,
                        type = receiver.contentType,
                        name = receiver.name,
                        avatar = receiver.url,
                        categoryName = receiver.contentProviderName
                    )
                }
                MessageGroupType.CSKH -> {
                    // An existing coordinators model is copied as well, so its unlisted fields
                    // survive. The action type is mapped from its raw value.
                    chatMainViewModel.coordinators = chatMainViewModel.coordinators?.copy(
                        id = receiver.id,
                        type = ActionType.getByValue(receiver.actionType),
                        name = receiver.name,
                        avatar = receiver.url,
                        key = receiver.key,
                    ) ?: CoordinatorsModel(
                        id = receiver.id,
                        type = ActionType.getByValue(receiver.actionType),
                        name = receiver.name,
                        avatar = receiver.url,
                        key = receiver.key,
                    )
                }
                else -> {}
            }
            // This runs only after the model for the current room type has been updated, so the
            // profile view reads the new values.
            setupProfile()
        }
    }
}
