/*
 * Binds one forward target row: a name, an avatar, a type label, and a send button whose look
 * depends on whether the item was already sent. Each bind first resets every view to a default
 * state. The MessageGroupType branch then adjusts the avatar, label and corner radius for
 * coordinators, persons, groups or enrollments. Enrollment rows with an image start a coroutine
 * scope that tints the background, and the holder keeps that scope so the next bind can cancel it.
 * Tapping the button passes the bound model to the adapter's callback.
 */
package com.talsazo.commo.ui.forward.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhForwardBinding
import com.talsazo.commo.model.ui.ForwardModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import dictionary.Dictionary

class ForwardViewHolder(
    private val binding: VhForwardBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemClicked: (ForwardModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the scope of the latest enrollment bind's background tint; it is null when the current
     * item started none.
     */
    private var dominantColorScope: CoroutineScope? = null

    /**
     * Returns the send button, but ForwardAdapter ignores the return value.
     */
    fun bind(data: ForwardModel): MaterialButton {
        // A recycled holder may still have tint work running from its previous item, so that scope
        // is cancelled before any new views are set.
        dominantColorScope?.cancel()
        dominantColorScope = null
        binding.apply {
            tvName.text = data.name

            // Every view that a branch below may change is reset here, because the holder is
            // reused across rows of every type.
            tvType.isVisible = false
            imgBackground.setBackgroundColorExt("#686DFB")
            imgProfile.isVisible = true
            tvDefaultPic.isVisible = false
            // isInvisible keeps the small avatar's space in the layout while it is hidden.
            imgProfileSmall.isInvisible = true
            imgProfile.scaleType = ImageView.ScaleType.CENTER_CROP
            imgProfile.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_24)).build()
            imgBackground.shapeAppearanceModel =  ShapeAppearanceModel().toBuilder()
                .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_24))
                .build()

            // Types without a branch keep the reset defaults and load no image.
            when (data.type) {
                MessageGroupType.Coordinators -> {
                    imgProfile.setImageWithUrl(data.image?.url, data.image?.key)
                    tvType.isVisible = true
                    // The label depends on the receiver's action type, or, for Normal receivers,
                    // on the sender's. For example, a ContentProvider sender gives the provider
                    // label, a colon and the coordinator name. Unmatched or null types give an
                    // empty label.
                    tvType.text = when (data.receiver?.actionType) {
                        ActionType.ContentInstructor.value -> {
                            dict.getDict("chat_instructors")
                        }
                        ActionType.ContentProvider.value -> {
                            dict.getDict("chat_content_providers")
                        }
                        ActionType.Normal.value -> {
                            when (data.sender?.actionType) {
                                ActionType.ContentInstructor.value -> {
                                    "${dict.getDict("chat_instructors")} : ${data.sender?.coordinatorName}"
                                }
                                ActionType.ContentProvider.value -> {
                                    "${dict.getDict("chat_content_providers")} : ${data.sender?.coordinatorName}"
                                }
                                else -> {
                                    ""
                                }
                            }
                        }
                        else -> {
                            ""
                        }
                    }
                    tvType.setTextColorExt(pref.globalColorPrimary)
                    // The small avatar shows only when the receiver is Normal; a null receiver
                    // also hides it.
                    imgProfileSmall.isInvisible = data.receiver?.actionType != ActionType.Normal.value
                    // This reads back the flag just set, so the sender's coordinator image loads
                    // only for Normal receivers.
                    if (!imgProfileSmall.isInvisible) {
                        imgProfileSmall.setImageWithUrl(data.sender?.coordinatorImageUrl, data.sender?.coordinatorImage)
                    }
                }
                MessageGroupType.Person -> {
                    imgProfile.setImageWithUrl(data.image?.url, data.image?.key, R.drawable.thumb_user, R.drawable.thumb_user)
                }
                MessageGroupType.Group -> {
                    // Groups without an image URL show initials generated from the name in place
                    // of the picture.
                    if (data.image?.url.isNullOrEmpty()) {
                        imgProfile.isVisible = false
                        tvDefaultPic.isVisible = true
                        tvDefaultPic.text = data.name?.generateProfileImage()
                        tvDefaultPic.setTextColorExt(R.color.white)
                    } else {
                        imgProfile.setImageWithUrl(data.image?.url, data.image?.key)
                    }
                }
                // Enrollment rows fit the whole image and use the 8 radius instead of 24 for both
                // the profile and background layers.
                MessageGroupType.Enrollment -> {
                    imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                    imgProfile.shapeAppearanceModel = ShapeAppearanceModel().toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8)).build()
                    imgBackground.shapeAppearanceModel =  ShapeAppearanceModel().toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8))
                        .build()

                    // The content type label and its color both come from ContentTypeHelper;
                    // without a content type the label stays hidden.
                    data.contentType?.let { contentType->
                        tvType.isVisible = true
                        tvType.text = ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, contentType)
                        tvType.setTextColorExt(ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, contentType))
                    }

                    imgBackground.isVisible = true
                    data.image?.let {
                        // The URL is passed as both the url and the key argument.
                        imgProfile.setImageWithUrl(it.url, it.url)
                        // A new scope on Dispatchers.Default is created for this bind and cancelled
                        // on the next one. It tints imgBackground with the image's dominant color.
                        val scope = CoroutineScope(Dispatchers.Default)
                        // The scope is stored before the tint starts so the next bind can cancel
                        // it.
                        dominantColorScope = scope
                        ContentTypeHelper.setBackgroundDominantColor(scope, itemView.context, imgBackground, it.url)
                    }
                }
                else -> {}
            }

            // A sent item disables the button, so the button shows the sent state and ignores
            // taps.
            btnSend.isEnabled = !data.isSend
            if (!data.isSend) {
                btnSend.text = dict.getDict("chat_room_forward_send")
                btnSend.setIconResource(0)
                btnSend.setTextColorExt(pref.globalColorPrimary)
                btnSend.setStrokeWidthResource(R.dimen.stroke_1)
                // The background and the stroke both use shade 50 of the primary color.
                // Color.parseColor throws if the helper's string is not a valid color.
                btnSend.setBackgroundTintListExt(StatusBarColors.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50))
                btnSend.strokeColor = ColorStateList.valueOf(Color.parseColor(StatusBarColors.getColorConfigHexString(pref.globalColorPrimary, ColorShade.SHADE_50)))
            } else {
                btnSend.text = dict.getDict("chat_room_forward_sent")
                btnSend.setIconResource(R.drawable.ic_ok)
                btnSend.setTextColorExt(R.color.global_color_neutral_grey_500)
                // The sent state has no border, so only the stroke width is cleared.
                btnSend.strokeWidth = 0
                btnSend.setBackgroundTintListExt(R.color.global_color_neutral_grey_200)
            }

            // The listener is set again on every bind so the callback receives this row's current
            // model.
            binding.btnSend.setOnDelayClickable {
                onItemClicked(data)
            }
        }
        return binding.btnSend
    }

    companion object {

        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            onItemClicked: (ForwardModel) -> Unit
        ): ForwardViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because RecyclerView adds the view itself.
            val binding = VhForwardBinding.inflate(inflater, parent, false)
            return ForwardViewHolder(binding, pref, dict, onItemClicked)
        }
    }
}
