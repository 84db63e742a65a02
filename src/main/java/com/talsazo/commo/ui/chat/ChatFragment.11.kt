package com.talsazo.commo.ui.chat

import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import com.talsazo.commo.R
import com.talsazo.commo.databinding.FragmentChatBinding
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.commo.model.ui.StickerModel
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.dialog.ConfirmDialog
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.receiver.ActionType
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class ChatFragment : BaseBindingFragment<FragmentChatBinding>() {
    // <editor-fold desc="### Variable ###">
    //region VARIABLE --------------------------------------------------------------------------------------------------------------------------

    private val pin: (MessagePayload, Int, Int) -> Unit = { pin, pinType, pinIndex ->
        this.pin(pin, pinType, pinIndex)
    }

    private var stickerPreview: StickerModel? = null

    private var gifPreview: GIFModel? = null

    //endregion VARIABLE -----------------------------------------------------------------------------------------------------------------------
    // </editor-fold>

    // <editor-fold desc="### Method ###">
    //region METHOD ----------------------------------------------------------------------------------------------------------------------------

    private fun showPinWarning() =
        (if (!this.chatMainViewModel.input.hasHistory(this.chatMainViewModel.pinPayload?.datetimeCreate)) {
            ConfirmDialog(
                title = this.dict.getDict("chat_room_warning_unable_find_title"),
                description = this.dict.getDict("chat_room_warning_unable_find_detail"),
                textCancel = this.dict.getDict("chat_close"),
                textConfirm = this.dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP
            )
        } else {
            ConfirmDialog(
                title = this.dict.getDict("chat_room_unpin_warning_title"),
                description = this.dict.getDict("chat_room_unpin_warning_messge"),
                textCancel = this.dict.getDict("chat_cancel"),
                textConfirm = this.dict.getDict("chat_confirm"),
                buttonLayoutStyle = ConfirmDialog.ButtonLayoutStyle.WRAP,
                onCancelClick = {
                    this.confirmUnpin()
                }
            )
        }).show(this.parentFragmentManager, ConfirmDialog::class.java.name)

    private fun confirmUnpin() {
        // A null pin id, or no pin message found for it, makes this a no-op.
        this.chatMainViewModel.input.getPinMessage(this.chatMainViewModel.pinPayload?.id)?.let {
            this.pin(
                it.payload,
                it.pinType,
                -1
            )
        }
    }

    private fun setupPreview() {
        this.binding.apply {
            this.imgPreview.setOnDelayClickable {
                this@ChatFragment.sendStickerPreview()
            }
            this.btnClosePreview.setOnClickListener {
                this@ChatFragment.hideKeyboardPreview()
            }
        }
    }

    /**
     * Both previews are sent if both are set; neither is cleared here.
     */
    private fun sendStickerPreview() {
        this.stickerPreview?.let {
            this.sendSticker(it)
        }
        this.gifPreview?.let {
            this.sendGIF(it)
        }
    }

    private fun setupProfile() = this::chatMainViewModel.get().apply {
        when (this.roomType) {
            MessageGroupType.PERSON -> {
                this@ChatFragment.binding.tvTitle.text = this.person?.name ?: ""
                this@ChatFragment.binding.tvDetail.text = this.person?.position ?: ""
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.person?.imageUrl,
                    this.person?.imageKey,
                    R.drawable.thumb_user,
                    R.drawable.thumb_user
                )
                this@ChatFragment.binding.tvDefaultPic.visibility = View.GONE
                this.setContent(this.person?.content ?: null)
            }

            MessageGroupType.GROUP -> {
                // With no group image URL, initials from the group name are drawn over a fixed
                // colour. The drawable is cleared so an earlier image cannot cover them.
                if (group?.imageUrl.isNullOrEmpty()) {
                    this@ChatFragment.binding.tvDefaultPic.visibility = View.VISIBLE
                    this@ChatFragment.binding.tvDefaultPic.text =
                        this.group?.name?.generateProfileImage() ?: null
                    this@ChatFragment.binding.imgProfile.setImageDrawable(null)
                    this@ChatFragment.binding.imgProfile.setBackgroundColorExt("#686DFB")
                    this@ChatFragment.binding.tvDefaultPic.setTextColorExt(R.color.white)
                } else {
                    this@ChatFragment.binding.imgProfile.setImageWithUrl(
                        this.group?.imageUrl,
                        this.group?.imageKey,
                        R.drawable.thumb_user,
                        R.drawable.thumb_user
                    )
                    this@ChatFragment.binding.tvDefaultPic.visibility = View.GONE
                }
                this@ChatFragment.binding.tvTitle.text = this.group?.name ?: ""
                // The format string takes the member count as a string, with 0 when the group is
                // null, e.g. 12 gives "12".
                this@ChatFragment.binding.tvDetail.text = String.format(
                    this@ChatFragment.dict.getDict("chat_room_group_members"),
                    (this.group?.memberCount ?: 0).toString()
                )
            }

            MessageGroupType.ENROLLMENT -> {
                this@ChatFragment.binding.tvDetail.isVisible = false
                this@ChatFragment.binding.imgProfile.scaleType =
                    ImageView.ScaleType.FIT_CENTER
                // Enrollment images keep their aspect ratio and get rounded corners instead of the
                // default profile shape.
                this@ChatFragment.binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel()
                    .toBuilder().setAllCorners(
                        CornerFamily.ROUNDED,
                        resources.getDimension(R.dimen.radius_8)
                    ).build()
                // The type label is set only when a content type exists; otherwise tvType keeps
                // its current visibility.
                this.enrollment?.contentType?.apply {
                    this@ChatFragment.binding.tvType.isVisible = true
                    this@ChatFragment.binding.tvType.text =
                        ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                            this@ChatFragment.dict,
                            this
                        )
                    this@ChatFragment.binding.tvType.setTextColorExt(
                        ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                            this@ChatFragment.pref,
                            this
                        )
                    )
                }
                this@ChatFragment.binding.imgBackground.isVisible = true
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.enrollment?.contentImage,
                    this.enrollment?.contentImage
                )
                // The dominant colour of the content image is worked out on the Default dispatcher
                // and applied to imgBackground.
                ContentTypeHelper.setBackgroundDominantColor(
                    CoroutineScope(Dispatchers.Default),
                    requireContext(),
                    this@ChatFragment.binding.imgBackground,
                    this.enrollment?.contentImage
                )
                this@ChatFragment.binding.tvTitle.text = this.enrollment?.contentName ?: ""
            }

            MessageGroupType.COORDINATOR -> {
                this@ChatFragment.binding.tvDefaultPic.isVisible = false
                this@ChatFragment.binding.tvDetail.isVisible = false
                this@ChatFragment.binding.imgProfile.setImageWithUrl(
                    this.coordinators?.imageUrl,
                    this.coordinators?.imageKey
                )
                this@ChatFragment.binding.tvType.visibility = View.VISIBLE
                // For a Normal coordinator the label follows the sender's raw action type, matched
                // against the enum values and followed by the coordinator name, e.g. "<instructors
                // text> : <name>". Other coordinator types use only their own dictionary text, and
                // anything else gives an empty label.
                this@ChatFragment.binding.tvType.text =
                    when (this.coordinators?.actionType) {
                        ActionType.Normal -> {
                            when (this.info?.sender?.actionType) {
                                ActionType.ContentInstructor.value ->
                                    "${this@ChatFragment.dict.getDict("chat_instructors")} : ${this.info?.sender?.coordinatorName}"

                                ActionType.ContentProvider.value ->
                                    "${this@ChatFragment.dict.getDict("chat_content_providers")} : ${this.info?.sender?.coordinatorName}"

                                else -> ""
                            }
                        }

                        ActionType.ContentInstructor -> {
                            this@ChatFragment.dict.getDict("chat_instructors")
                        }

                        ActionType.ContentProvider -> {
                            this@ChatFragment.dict.getDict("chat_content_providers")
                        }

                        else -> ""
                    }
                this@ChatFragment.binding.tvType.setTextColorExt(
                    this@ChatFragment.pref.globalColorPrimary
                )

                this@ChatFragment.binding.tvTitle.text = this.coordinators?.name ?: ""
                // INVISIBLE rather than GONE keeps the badge's space in the layout.
                this@ChatFragment.binding.imgCoordinator.visibility =
                    if (this.info?.receiver?.actionType == ActionType.Normal.value) View.VISIBLE else View.INVISIBLE

                // This reads the visibility set just above, so the image is loaded only for a
                // Normal receiver.
                if (this@ChatFragment.binding.imgCoordinator.isVisible) {
                    // This reads the sender from the view model's info, not from the receiver of
                    // this apply block.
                    this@ChatFragment.binding.imgCoordinator.setImageWithUrl(
                        this@ChatFragment.chatMainViewModel.info?.sender?.coordinatorImageUrl,
                        this@ChatFragment.chatMainViewModel.info?.sender?.coordinatorImage
                    )
                }

                this.setContent(this.coordinators?.content ?: null)
            }

            else -> {}
        }

        // The mute icon sits at the end of the title. Both branches set all four drawables, so
        // running this again with a different mute state updates the icon.
        if (this.info?.isMuted == true) {
            this@ChatFragment.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.drawable.ic_chat_mute_fill,
                0
            )
        } else {
            this@ChatFragment.binding.tvTitle.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                0,
                0
            )
        }
    }

    //endregion METHOD -------------------------------------------------------------------------------------------------------------------------
    // </editor-fold>
}
