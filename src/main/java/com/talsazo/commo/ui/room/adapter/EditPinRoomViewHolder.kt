/*
 * Binds one row of the editable pinned-room list: the receiver's name, a remove button that passes
 * the row's RoomModel to an optional callback, and an avatar and type label styled by room type.
 * bind first resets every view the type branches may later change, then a when on data.type
 * applies Person, Group, Enrollment or Coordinators styling over that reset state. A RoomModel
 * whose type matches none of the four branches gets only the name, the remove handler and the
 * reset state. The companion's from is how PinRoomAdapter creates these holders.
 */
package com.talsazo.commo.ui.room.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhEditPinRoomBinding
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * ConfigStore supplies colors and Dictionary supplies localized labels. When onRemoveItem is null,
 * tapping the remove button does nothing.
 */
class EditPinRoomViewHolder(
    private val binding: VhEditPinRoomBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onRemoveItem: ((RoomModel) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The layout is inflated with attachToRoot false because RecyclerView attaches the item
         * view itself.
         */
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            function: ((RoomModel) -> Unit)?
        ): EditPinRoomViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhEditPinRoomBinding.inflate(layoutInflater, parent, false)
            return EditPinRoomViewHolder(binding, pref, dict, function)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bind(data: RoomModel) {
        binding.tvName.text = data.receiver?.name
        binding.tvName.setTextColorExt(R.color.global_color_neutral_grey_900)

        // These resets are needed because a recycled holder still carries the previous row's
        // visibility, text, scale type and corners. For example, a Group row that hid imgProfile
        // would otherwise leave it hidden for a Person row.
        binding.tvType.visibility = View.GONE
        binding.tvType.text = ""
        binding.imgProfile.visibility = View.VISIBLE
        binding.tvDefaultPic.visibility = View.GONE
        binding.imgCoordinator.visibility = View.INVISIBLE

        binding.imgProfile.scaleType = ImageView.ScaleType.CENTER_CROP
        // Both views get radius_26 corners by default. Only the Enrollment branch replaces this
        // with radius_8.
        binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_26))
            .build()

        binding.imgBackground.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_26))
            .build()

        // The lambda captures this bind's data, and each rebind replaces the listener, so a click
        // always reports the row currently shown.
        binding.btnRemove.setOnDelayClickable {
            onRemoveItem?.invoke(data)
        }

        when (data.type) {
            MessageGroupType.Person.value -> {
                binding.imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key, R.drawable.thumb_user, R.drawable.thumb_user)
            }

            MessageGroupType.Group.value -> {
                binding.imgBackground.setBackgroundColorExt("#686DFB")
                // When the thumbnail URL is null or empty, the image view is hidden and
                // tvDefaultPic shows white text built from the name by generateProfileImage, over
                // the fixed background color set just above.
                if (data.receiver?.media?.thumbnail?.url.isNullOrEmpty()) {
                    binding.imgProfile.visibility = View.GONE
                    binding.tvDefaultPic.visibility = View.VISIBLE
                    binding.tvDefaultPic.text = data.receiver?.name?.generateProfileImage()
                    binding.tvDefaultPic.setTextColorExt(R.color.white)
                } else {
                    binding.imgProfile.setImageWithUrl(data.receiver?.media?.thumbnail?.url, data.receiver?.media?.thumbnail?.key)
                }
            }

            // Enrollment rows use a FIT_CENTER image with radius_8 corners on both image and
            // background. They also show a content-type label and a background color derived from
            // the receiver URL.
            MessageGroupType.Enrollment.value -> {
                binding.imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8))
                    .build()

                binding.imgBackground.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8))
                    .build()

                binding.tvType.visibility = View.VISIBLE
                // If contentType is null, tvType stays visible but keeps the empty text from the
                // reset.
                data.receiver?.contentType?.let { contentType ->
                    binding.tvType.visibility = View.VISIBLE
                    binding.tvType.text = ContentTypeHelper.getContentNameFormContentTypeExternalCode(
                        dict,
                        contentType
                    )

                    val color = ContentTypeHelper.getContentColorFormContentTypeExternalCode(
                        pref,
                        contentType
                    )

                    binding.tvType.setTextColorExt(color)
                }

                binding.imgBackground.visibility = View.VISIBLE
                binding.imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key)

                // A new CoroutineScope on Dispatchers.Default is built on every bind. It is passed
                // together with imgBackground and the receiver URL.
                ContentTypeHelper.setBackgroundDominantColor(
                    CoroutineScope(
                        Dispatchers.Default
                    ),
                    itemView.context,
                    binding.imgBackground,
                    data.receiver?.url
                )
            }

            // The label depends on both parties. A receiver with actionType Normal and a sender
            // with ContentProvider gives the chat_content_providers entry, then " : ", then the
            // sender's coordinatorName. A receiver with ContentProvider or ContentInstructor gives
            // only the matching entry. Any other combination leaves the label empty.
            MessageGroupType.Coordinators.value -> {
                var text = ""
                binding.imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key)
                binding.tvType.visibility = View.VISIBLE
                when (data.receiver?.actionType) {
                    ActionType.Normal.value -> {
                        when (data.sender?.actionType) {
                            ActionType.ContentProvider.value -> {
                                text = "${dict.getDict("chat_content_providers")} : ${data.sender?.coordinatorName}"
                            }

                            ActionType.ContentInstructor.value -> {
                                text = "${dict.getDict("chat_instructors")} : ${data.sender?.coordinatorName}"
                            }
                        }
                    }

                    ActionType.ContentProvider.value -> {
                        text = dict.getDict("chat_content_providers")
                    }

                    ActionType.ContentInstructor.value -> {
                        text = dict.getDict("chat_instructors")
                    }
                }

                binding.tvType.text = text
                binding.tvType.setTextColorExt(pref.globalColorPrimary)

                // The coordinator badge is visible only for a receiver with actionType Normal.
                // Otherwise the next line returns early and the badge image is never loaded.
                binding.imgCoordinator.visibility = if (data.receiver?.actionType == ActionType.Normal.value) View.VISIBLE else View.INVISIBLE

                if (binding.imgCoordinator.visibility == View.INVISIBLE) return

                binding.imgCoordinator.setImageWithUrl(data.sender?.coordinatorImageUrl, data.sender?.coordinatorImage)
            }
        }
    }
}
