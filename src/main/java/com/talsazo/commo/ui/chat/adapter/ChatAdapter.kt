/*
 * Shows chat messages in a RecyclerView by picking a view holder for each message type and binding
 * it with the display mode and some state shared across the adapter. getItemViewType turns each
 * MessageModel's type into an int. setView builds the matching holder for that int, and bindView
 * picks the bind call by the holder's class. DiffCallBack is passed to the base adapter so it can
 * decide which items changed, using payload identity and a chosen set of payload fields. The three
 * setters at the end change adapter-wide state and then rebind every row, so visible rows pick up
 * the new value.
 */
package com.talsazo.commo.ui.chat.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.content.ColorShade
import app.content.StatusBarColors
import dictionary.Dictionary
import com.talsazo.commo.R
import com.talsazo.commo.model.ui.MentionModel
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType
import com.talsazo.socket.model.receiver.ActionType

class ChatAdapter(
    private val roomType: MessageGroupType?,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: Listener?,
    private val mode: Int = NORMAL
) : BaseListAdapter<MessageModel>(DiffCallBack()) {

    /**
     * The adapter never branches on these mode values itself; it only passes the constructor's
     * mode on to each message holder's bind call.
     */
    companion object {
        const val NORMAL = 1
        const val PIN = 2
        const val POPUP = 3
        const val POPUP_WITH_COMPONENT = 4
    }

    /**
     * Every callback has an empty default body, so a caller overrides only the ones it needs. The
     * listener is handed to every holder except the unread one, and it may be null.
     */
    open class Listener {
        open fun onItemClick() {}
        open fun openPopup(message: MessageModel?, position: Int = -1) {}
        open fun openLink(url: String) {}
        open fun jumpToReply(message: MessagePayload?) {}
        open fun jumpToMessage(message: MessagePayload?) {}
        open fun openReadDetail(view: View, message: MessageModel) {}
        open fun openReactionDetail(message: MessageModel?) {}
        open fun openForward(message: MessagePayload?) {}
        open fun openPreview(message: MessageModel) {}
        open fun openPreview(message: MessageModel, position: Int) {}
        open fun downloadFile(message: MessagePayload?) {}
        open fun showTimeStamp(view: View, message: MessageModel) {}
        open fun openMentionDetail(mention: MentionModel) {}
        open fun openDeleteMessage(view: View, message: MessageModel) {}
        open fun openShareActivity(externalPayload: ExternalPayload?) {}
        open fun openMentionDetail(person: ExternalPayload.Account) {}
    }

    /**
     * Only ChatTextViewHolder receives this value and actionType, during bindView.
     */
    private var datetimeClearHistory: String? = null
    /**
     * A value of -1 means no highlight is pending. bindView uses a set value once and then resets
     * it.
     */
    private var jumpPosition: Int = -1
    private var actionType: ActionType? = ActionType.Normal

    /**
     * Binding is skipped when getItem returns null. ChatRoomViewHolder and ChatDateTimeViewHolder
     * bind without the mode, and ChatUnreadViewHolder binds with no data at all.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        data ?: return

        when(holder) {
            is ChatTextViewHolder -> holder.bind(mode, data, datetimeClearHistory, actionType)
            is ChatImageViewHolder -> holder.bind(mode, data)
            is ChatImageListViewHolder -> holder.bind(mode, data)
            is ChatVideoViewHolder -> holder.bind(mode, data)
            is ChatAudioViewHolder -> holder.bind(mode, data)
            is ChatFileViewHolder -> holder.bind(mode, data)
            is ChatLinkViewHolder -> holder.bind(mode, data)
            is ChatInitialActivityViewHolder -> holder.bind(mode, data)
            is ChatShareActivityViewHolder -> holder.bind(mode, data)
            is ChatEmojiViewHolder -> holder.bind(mode, data)
            is ChatStickerViewHolder -> holder.bind(mode, data)
            is ChatGIFViewHolder -> holder.bind(mode, data)
            is ChatUnSendViewHolder -> holder.bind(mode, data)
            is ChatRoomViewHolder -> holder.bind(data)
            is ChatDateTimeViewHolder -> holder.bind(data)
            is ChatUnreadViewHolder -> holder.bind()
        }

        // Briefly highlight the item that was jumped to
        if (position == jumpPosition) {
            // For example, showJumpFocus(5) sets jumpPosition to 5 and rebinds all rows. When row
            // 5 binds, it gets the SHADE_100 neutral grey background.
            holder.itemView.setBackgroundColor(
                Color.parseColor(
                    StatusBarColors.getColorConfigHexString(
                        R.color.global_color_neutral_grey_500,
                        holder.itemView.context,
                        ColorShade.SHADE_100
                    )
                )
            )
            // After 2500 ms the background is set back to 0, which is fully transparent.
            holder.itemView.postDelayed(
                {
                    holder.itemView.setBackgroundColor(0)
                },
                2500
            )
            // Clearing the target here means later rebinds of this row do not highlight it again.
            jumpPosition = -1
        }
    }

    /**
     * This int value is the key that setView switches on to choose a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type.value
    }

    /**
     * Text and Mention messages share one holder. Unread and Datetime holders get no roomType, and
     * the unread holder gets no listener. Any type value not listed here falls back to
     * ChatRoomViewHolder.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            MessageType.Unread.value -> ChatUnreadViewHolder.from(parent, pref, dict)
            MessageType.Datetime.value -> ChatDateTimeViewHolder.from(parent, pref, dict, listener)
            MessageType.Text.value, MessageType.Mention.value -> ChatTextViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Image.value -> ChatImageViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.ImageList.value -> ChatImageListViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Video.value -> ChatVideoViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Audio.value -> ChatAudioViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Files.value -> ChatFileViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Link.value -> ChatLinkViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.InitialActivity.value -> ChatInitialActivityViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.MyActivity.value-> ChatShareActivityViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Emoji.value -> ChatEmojiViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Sticker.value -> ChatStickerViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.GIF.value -> ChatGIFViewHolder.from(parent, roomType, pref, dict, listener)
            MessageType.Unsend.value -> ChatUnSendViewHolder.from(parent, roomType, pref, dict, listener)
            else -> ChatRoomViewHolder.from(parent, pref, dict, listener)
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<MessageModel>() {

        /**
         * An item with no payload never matches anything, so the diff treats it as a removal plus
         * an insertion. Two items match if either their id or their fid is equal. For example, old
         * (id 1, fid 9) and new (id 2, fid 9) count as the same item.
         */
        override fun areItemsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            oldItem.payload ?: return false
            newItem.payload ?: return false

            return oldItem.payload?.id == newItem.payload?.id
                    || oldItem.payload?.fid == newItem.payload?.fid
        }

        /**
         * Only the fields listed here are compared. A change in any other payload field leaves the
         * contents equal, so the diff does not rebind that row.
         */
        override fun areContentsTheSame(oldItem: MessageModel, newItem: MessageModel): Boolean {
            return  oldItem.payload?.status == newItem.payload?.status &&

                    // pinned status
                    oldItem.payload?.isPinned == newItem.payload?.isPinned &&

                    // message model
                    oldItem.type == newItem.type &&

                    oldItem.payload?.ref?.messagePayload?.type == newItem.payload?.ref?.messagePayload?.type &&

                    // read
                    oldItem.payload?.accountReadList?.total == newItem.payload?.accountReadList?.total &&
                    oldItem.payload?.accountReadList?.results == newItem.payload?.accountReadList?.results &&
                    oldItem.payload?.accountReadList == newItem.payload?.accountReadList &&

                    // reactions
                    oldItem.payload?.feelingCount == newItem.payload?.feelingCount
        }
    }

    /**
     * This is a full rebind rather than a diff, because the new value affects text rows in every
     * position.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setActionType(actionType: ActionType?) {
        this.actionType = actionType
        notifyDataSetChanged()
    }

    /**
     * Rebinds all rows so text holders can reapply the clear-history time.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setDatetimeClearHistory(datetime: String?) {
        datetimeClearHistory = datetime
        notifyDataSetChanged()
    }

    /**
     * The highlight itself happens in bindView when this position binds during the full rebind
     * this call triggers.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun showJumpFocus(position: Int) {

        jumpPosition = position

        notifyDataSetChanged()
    }
}
