/*
 * Draws one member row: name, position, profile picture, an online dot and a setting icon. The
 * icon's image and visibility depend on the group type, on whether the row is the current user's,
 * on pref.isCommoPackageCreateNewRoom, and on mode and actionType. Tapping the icon hands the item
 * to onItemSetting.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhRoomMemberBinding
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.commo.ui.chat.ChatMemberFragment
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

class RoomMemberViewHolder(
    private val binding: VhRoomMemberBinding,
    private val pref: ConfigStore,
    private val onItemSetting: (RoomMemberModel) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            onItemSetting: (RoomMemberModel) -> Unit
        ): RoomMemberViewHolder {
            return RoomMemberViewHolder(
                VhRoomMemberBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ), pref, onItemSetting
            )
        }
    }

    /**
     * For a null messageGroupType or any type other than the three handled, the when changes
     * nothing, so imgSetting keeps the image and visibility from this holder's previous bind.
     */
    fun bind(
        item: RoomMemberModel, isSelf: Boolean, mode: Int,
        messageGroupType: MessageGroupType?, actionType: ActionType?
    ) {
        // A null name or position clears the text.
        binding.tvName.text = item.name ?: ""
        binding.tvPosition.text = item.position ?: ""

        // thumb_user is passed for both drawable arguments next to the url and the image value.
        binding.imgProfile.setImageWithUrl(
            item.imageUrl,
            item.image,
            R.drawable.thumb_user,
            R.drawable.thumb_user
        )
        // The online dot is removed from layout when the member is offline.
        binding.imgOnline.visibility = if (item.isOnline) View.VISIBLE else View.GONE
        when (messageGroupType) {
            // In a group the more icon shows on every row except the user's own.
            MessageGroupType.Group -> {
                binding.imgSetting.setImageResource(R.drawable.ic_v2_more)
                binding.imgSetting.visibility = if (isSelf) View.GONE else View.VISIBLE
            }

            MessageGroupType.Enrollment -> {
                binding.imgSetting.setImageResource(R.drawable.ic_v2_chat)

                // When this pref flag is true, only the user's own row hides the icon.
                if( pref.isCommoPackageCreateNewRoom ) {
                    binding.imgSetting.visibility =
                        if (isSelf ) View.GONE else View.VISIBLE
                }
                else {
                    // Otherwise the icon is also hidden in MEMBER mode unless actionType is
                    // ContentInstructor or ContentProvider. For example, MEMBER mode with a null
                    // actionType hides it on every row, while ContentProvider shows it on other
                    // members' rows.
                    binding.imgSetting.visibility =
                        if (isSelf || (mode == ChatMemberFragment.MEMBER && actionType !in listOf(
                                ActionType.ContentInstructor, ActionType.ContentProvider
                            ))
                        ) View.GONE else View.VISIBLE
                }
            }

            // Coordinators use the same chat icon and the same visibility rules as Enrollment.
            MessageGroupType.Coordinators -> {
                binding.imgSetting.setImageResource(R.drawable.ic_v2_chat)

                if( pref.isCommoPackageCreateNewRoom ) {
                    binding.imgSetting.visibility =
                        if (isSelf ) View.GONE else View.VISIBLE
                }
                else {
                    binding.imgSetting.visibility =
                        if (isSelf || (mode == ChatMemberFragment.MEMBER && actionType !in listOf(
                                ActionType.ContentInstructor, ActionType.ContentProvider
                            ))
                        ) View.GONE else View.VISIBLE
                }
            }

            else -> {}
        }

        // The click listener is set even when the icon is hidden and passes this bind's item.
        binding.imgSetting.setOnDelayClickable {
            onItemSetting(item)
        }
    }
}
