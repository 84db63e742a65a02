/*
 * Fills one room row from a `RoomModel`. `bind` first calls `bindProfile`, which resets the
 * picture views and then styles them by room type. It then sets the name with an optional
 * highlight, a preview that is hidden when the history was cleared after the message, the relative
 * time, and the unread, mention and mute marks. Last it wires the click, long-press and
 * swipe-button callbacks. `backgroundScope` is the only state kept between binds: Enrollment rows
 * start their background colour work in it, and the next `bindProfile` cancels it.
 */
package com.talsazo.commo.ui.room.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhRoomBinding
import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.commo.ui.chat.messagePreview
import com.talsazo.core.utils.content.ContentTypeHelper
import com.talsazo.core.utils.extension.generateProfileImage
import com.talsazo.core.utils.extension.getChatRelativeTimeSpan
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageWithUrl
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setPartialTextColor
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.core.utils.extension.toDate
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType
import dictionary.Dictionary
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * Row of the room list and of the room search: the room's picture and name, a preview of its
 * latest message with its time, and the unread, mention and mute marks. The swipe buttons call
 * back only when their callbacks are given.
 */
class RoomViewHolder(
    private val binding: VhRoomBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: (RoomModel) -> Unit,
    private val onItemHold: ((RoomModel) -> Unit)?,
    private val onSlideMute: ((RoomModel) -> Unit)?,
    private val onSlideMore: ((RoomModel) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Holds the scope made for the last Enrollment bind; it stays null until one happens.
     */
    private var backgroundScope: CoroutineScope? = null

    companion object {
        /**
         * Inflates the row unattached, because the `RecyclerView` adds it.
         */
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            onItemSelected: (RoomModel) -> Unit,
            onItemHold: ((RoomModel) -> Unit)?,
            onSlideMute: ((RoomModel) -> Unit)?,
            onSlideMore: ((RoomModel) -> Unit)?
        ): RoomViewHolder {
            val binding = VhRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RoomViewHolder(binding, pref, dict, onItemSelected, onItemHold, onSlideMute, onSlideMore)
        }
    }

    /**
     * highlight, when given, is coloured in the room name (the search term).
     */
    fun bind(data: RoomModel, highlight: String? = null) = with(binding) {
        bindProfile(data)

        tvName.text = data.receiver?.name.orEmpty()
        // The whole name goes back to grey 900 before any highlight, so colour from an earlier
        // bind does not remain.
        tvName.setTextColorExt(R.color.global_color_neutral_grey_900)
        // Finds the first case-insensitive match. For example, name "Design Team" with highlight
        // "team" gives start 7, so characters 7 to 11 are coloured. A null or empty highlight
        // gives -1, and nothing is coloured.
        val start = if (highlight.isNullOrEmpty()) -1 else tvName.text.indexOf(highlight, ignoreCase = true)
        if (start >= 0) {
            tvName.setPartialTextColor(start, start + highlight!!.length, Color.parseColor(pref.globalColorPrimary))
        }

        // A message older than the cleared history is not previewed.
        val clearTime = data.datetimeClearHistory?.toDate(true)?.time ?: 0L
        // A missing clear time or message time counts as 0. So with neither present, 0 <= 0 and
        // the preview shows. A message created before the clear time leaves the preview empty.
        val messageTime = data.message?.datetimeCreate?.toDate(true)?.time ?: 0L
        tvMessage.text = if (data.message != null && clearTime <= messageTime) {
            messagePreview(dict, pref.userId, data.message)
        } else ""

        // With no latest-message time, the time text is empty.
        tvDatetime.text = data.datetimeLatestMessage?.toDate(true)?.let {
            it.getChatRelativeTimeSpan(dict, pref.profileLanguage)
        }.orEmpty()

        // Unread when the room was last read before its latest message, as the room click
        // handler reckons it.
        val datetimeRead = data.datetimeRead?.toDate(true)?.time ?: -1L
        // A missing read time counts as -1 and a missing latest time as 0. So a room with neither
        // still shows the unread mark, because -1 < 0. For example, read at 1000 ms and latest at
        // 2000 ms shows the mark.
        val datetimeLatest = data.datetimeLatestMessage?.toDate(true)?.time ?: 0L
        imgUnRead.isVisible = datetimeRead < datetimeLatest
        tvMessageMention.isVisible = data.isMentioned
        tvMessageMention.text = dict.getDict("chat_roomlist_msg_mention")
        // The online dot is always hidden in this row.
        imgOnline.isVisible = false
        // The swipe icon shows the opposite action: a muted room gets the unmute icon. The name
        // then gets a mute mark in its end slot, and 0 clears that slot.
        imgSwipeMute.setImageResource(if (data.isMuted) R.drawable.ic_chat_unmute_room else R.drawable.ic_chat_mute_room)
        tvName.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (data.isMuted) R.drawable.ic_chat_mute_fill else 0, 0)

        dragView.setOnDelayClickable { onItemSelected(data) }
        // The long press is consumed only when `onItemHold` is given; otherwise it is left to
        // other handlers.
        dragView.setOnLongClickListener {
            onItemHold?.invoke(data)
            onItemHold != null
        }
        // A swipe button is shown only when its callback is given.
        btnMute.isVisible = onSlideMute != null
        btnMute.setOnDelayClickable { onSlideMute?.invoke(data) }
        btnMenu.isVisible = onSlideMore != null
        btnMenu.setOnDelayClickable { onSlideMore?.invoke(data) }
    }

    private fun bindProfile(data: RoomModel) = with(binding) {
        // Holders are recycled, so what a branch below may change is reset first.
        backgroundScope?.cancel()
        tvType.visibility = View.GONE
        imgProfile.visibility = View.VISIBLE
        tvDefaultPic.visibility = View.GONE
        imgBackground.visibility = View.GONE
        imgCoordinator.visibility = View.INVISIBLE
        imgProfile.scaleType = ImageView.ScaleType.CENTER_CROP
        // Every row starts with the radius_26 rounding; only Enrollment replaces it.
        val round = ShapeAppearanceModel().toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_26))
            .build()
        imgProfile.shapeAppearanceModel = round
        imgBackground.shapeAppearanceModel = round

        // `data.type` is compared with each group type's `value`; any other type keeps the reset
        // state set above.
        when (data.type) {
            MessageGroupType.Person.value -> {
                imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key, R.drawable.thumb_user, R.drawable.thumb_user)
            }

            MessageGroupType.Group.value -> {
                imgBackground.visibility = View.VISIBLE
                // Groups sit on a fixed background colour.
                imgBackground.setBackgroundColorExt("#686DFB")
                // A group with no picture shows letters of its name on a fixed colour.
                if (data.receiver?.media?.thumbnail?.url.isNullOrEmpty()) {
                    imgProfile.visibility = View.GONE
                    tvDefaultPic.visibility = View.VISIBLE
                    tvDefaultPic.text = data.receiver?.name?.generateProfileImage()
                    tvDefaultPic.setTextColorExt(R.color.white)
                } else {
                    // No placeholder drawables are passed here, unlike for a person.
                    imgProfile.setImageWithUrl(data.receiver?.media?.thumbnail?.url, data.receiver?.media?.thumbnail?.key)
                }
            }

            MessageGroupType.Enrollment.value -> {
                // Enrollment pictures use smaller corners, and `FIT_CENTER` shows the whole image
                // inside the frame.
                val corner = ShapeAppearanceModel().toBuilder()
                    .setAllCorners(CornerFamily.ROUNDED, itemView.resources.getDimension(R.dimen.radius_8))
                    .build()
                imgProfile.scaleType = ImageView.ScaleType.FIT_CENTER
                imgProfile.shapeAppearanceModel = corner
                imgBackground.shapeAppearanceModel = corner
                // The type label shows only when `contentType` is not null. Its text and colour
                // both come from `ContentTypeHelper`.
                data.receiver?.contentType?.let { contentType ->
                    tvType.visibility = View.VISIBLE
                    tvType.text = ContentTypeHelper.getContentNameFormContentTypeExternalCode(dict, contentType)
                    tvType.setTextColorExt(ContentTypeHelper.getContentColorFormContentTypeExternalCode(pref, contentType))
                }
                imgBackground.visibility = View.VISIBLE
                imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key)
                // A new scope on `Dispatchers.Default` is kept in `backgroundScope`, so the next
                // bind of this holder cancels what was started here.
                ContentTypeHelper.setBackgroundDominantColor(
                    CoroutineScope(Dispatchers.Default).also { backgroundScope = it },
                    itemView.context,
                    imgBackground,
                    data.receiver?.url
                )
            }

            MessageGroupType.Coordinators.value -> {
                imgProfile.setImageWithUrl(data.receiver?.url, data.receiver?.key)
                tvType.visibility = View.VISIBLE
                // For a Normal receiver, the label gives the sender's role and the coordinator's
                // name, such as "<instructors label> : X", or is empty when the sender has no such
                // role. A provider or instructor receiver shows the role label alone. Any other
                // receiver shows nothing.
                tvType.text = when (data.receiver?.actionType) {
                    ActionType.Normal.value -> when (data.sender?.actionType) {
                        ActionType.ContentProvider.value -> "${dict.getDict("chat_content_providers")} : ${data.sender?.coordinatorName}"
                        ActionType.ContentInstructor.value -> "${dict.getDict("chat_instructors")} : ${data.sender?.coordinatorName}"
                        else -> ""
                    }
                    ActionType.ContentProvider.value -> dict.getDict("chat_content_providers")
                    ActionType.ContentInstructor.value -> dict.getDict("chat_instructors")
                    else -> ""
                }
                // The label is coloured with the configured primary colour whatever its text.
                tvType.setTextColorExt(pref.globalColorPrimary)
                // Only a Normal receiver shows the coordinator's picture.
                if (data.receiver?.actionType == ActionType.Normal.value) {
                    imgCoordinator.visibility = View.VISIBLE
                    imgCoordinator.setImageWithUrl(data.sender?.coordinatorImageUrl, data.sender?.coordinatorImage)
                }
            }
        }
    }
}
