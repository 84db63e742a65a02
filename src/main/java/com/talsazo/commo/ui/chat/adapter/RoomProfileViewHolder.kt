/*
 * Fills one room-profile row, reusing the same views for several group types. bind resets the
 * shared parts first: a one-line name, the online dot, and the background scope from an earlier
 * bind. It then shows, hides and loads the views for the item's type. Enrollment rows also start
 * dominant-color work in a new scope, which the next bind cancels.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhRoomProfileBinding
import com.talsazo.commo.model.ui.RoomDetailProfileModel
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.socket.model.message.MessageGroupType
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

class RoomProfileViewHolder(
    private val binding: VhRoomProfileBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the scope made by the latest Enrollment bind. It is null until then, and later binds
     * cancel it but never clear it.
     */
    private var backgroundScope: CoroutineScope? = null

    fun bind(item: RoomDetailProfileModel): Unit? {
        // Reset on every bind because the Enrollment branch raises it to 2 and a holder can be
        // reused for another type.
        binding.tvName.maxLines = 1
        binding.imgOnline.isVisible = item.isOnline
        // Cancels coroutines launched in the scope from a previous Enrollment bind before this
        // item's views are set.
        backgroundScope?.cancel()

        // A null name leaves the text from the previous bind in place.
        item.name?.let {
            binding.tvName.text = it
        }

        return when (item.type) {
            // Person rows load the photo with thumb_user passed for both drawable arguments, and
            // show the position line. A null position keeps the old text.
            MessageGroupType.Person -> {
                binding.tvDefaultPic.isVisible = false
                binding.tvType.isVisible = false
                binding.imgBackground.isVisible = false
                binding.imgProfile.setImageWithUrl(item.imageUrl, item.imageKey, R.drawable.thumb_user, R.drawable.thumb_user)
                binding.tvPosition.isVisible = true
                item.position?.let {
                    binding.tvPosition.text = it
                }
            }
            MessageGroupType.Group -> {
                binding.tvPosition.isVisible = false
                // A null or empty URL gives a placeholder. The image is cleared, the background
                // gets a fixed color, and tvDefaultPic shows text made by generateProfileImage.
                // That text is null when the name is null.
                if (item.imageUrl.isNullOrEmpty()) {
                    binding.imgProfile.setImageDrawable(null)
                    binding.imgProfile.setBackgroundColorExt("#686DFB")
                    binding.tvDefaultPic.text = item.name?.generateProfileImage()
                    binding.tvDefaultPic.isVisible = true
                    binding.tvDefaultPic.setTextColorExt(R.color.white)
                } else {
                    binding.imgProfile.setImageWithUrl(item.imageUrl, item.imageKey, R.drawable.thumb_user, R.drawable.thumb_user)
                    binding.tvDefaultPic.isVisible = false
                }
            }
            MessageGroupType.Enrollment -> {
                binding.tvPosition.isVisible = false
                // Only this branch sets a two-line name, fit-center scaling and corners rounded by
                // radius_8.
                binding.tvName.maxLines = 2
                binding.imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                binding.imgProfile.shapeAppearanceModel = ShapeAppearanceModel().toBuilder().setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8)).build()

                // Without a content type, tvType keeps whatever visibility and text it had before.
                item.contentType?.let { contentType ->
                    binding.tvType.isVisible = true
                    binding.tvType.text = ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, contentType)
                    val contentColor = ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, contentType)
                    binding.tvType.setTextColorExt(contentColor)
                }
                binding.imgBackground.isVisible = true

                binding.imgProfile.setImageWithUrl(item.imageUrl, item.imageKey)
                // Makes a fresh Default-dispatcher scope for each bind and stores it so the next
                // bind can cancel it.
                ContentTypeHelper.setBackgroundDominantColor(
                    CoroutineScope(Dispatchers.Default).also { backgroundScope = it },
                    itemView.context,
                    binding.imgBackground,
                    item.imageUrl
                )
            }
            MessageGroupType.Coordinators -> {
                binding.tvPosition.isVisible = false
                binding.tvType.isVisible = true
                binding.tvType.text = item.contentType
                binding.tvType.setTextColorExt(pref.globalColorPrimary)
                binding.imgProfile.setImageWithUrl(item.imageUrl, item.imageKey)
                // isInvisible keeps the coordinator image's layout space. It hides only when name,
                // image key and URL are all null or empty.
                binding.imgCoordinator.isInvisible = item.coordinatorName.isNullOrEmpty() && item.coordinatorImage.isNullOrEmpty() && item.coordinatorImageUrl.isNullOrEmpty()
                binding.imgCoordinator.setImageWithUrl(item.coordinatorImageUrl, item.coordinatorImage)
            }
            else -> Unit
        }
    }

    companion object {
        /**
         * Inflates without attaching to the parent, since RecyclerView adds the row itself.
         */
        fun from(parent: ViewGroup, pref: ConfigStore, dict: Dictionary): RoomProfileViewHolder {
            val binding = VhRoomProfileBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return RoomProfileViewHolder(binding, pref, dict)
        }
    }
}
