/*
 * Binds the media items of one chat message into image rows and routes their taps and long presses
 * to the ChatAdapter.Listener. The owner sets message; each handler reads it when fired, so a tap
 * opens that message's preview at the row's index and a long press opens its popup.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.MessageModel
import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessageStatus

class ImageListAdapter constructor(
    private val tag: String,
    private val listener: ChatAdapter.Listener?
) : BaseRecyclerAdapter<Any>() {
    /**
     * Null until the owner sets it; while null, taps do nothing and no popup opens.
     */
    var message: MessageModel? = null

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImageViewHolder -> {
                // getOrNull gives null past the end of the list, which skips the bind. A non-null
                // element of another type makes the cast throw ClassCastException.
                val media = data.getOrNull(position) as ExternalPayload.MediaListResponse?

                media?.let {
                    holder.bind(it)
                }

                // A tag left by a long click swallows the click that follows it
                holder.itemView.setOnDelayClickable {
                    when {
                        holder.itemView.tag != null -> holder.itemView.tag = null
                        else -> {
                            message?.let {
                                // Uses the position captured at bind time, while the long press
                                // reads layoutPosition at the moment of the press.
                                listener?.openPreview(it, position)
                            }
                        }
                    }
                }
                holder.itemView.isLongClickable = true
                holder.itemView.setOnLongClickListener {
                    // A consumed long press is not followed by a click, so no tag is left to
                    // swallow the next one.
                    it.tag = null
                    when (message?.payload?.status) {
                        MessageStatus.Success.value -> {
                            // The popup opens only for a message whose status equals
                            // MessageStatus.Success.value.
                            listener?.openPopup(message, holder.layoutPosition)
                        }

                        else -> {}
                    }
                    return@setOnLongClickListener true
                }
            }
        }
    }

    override fun setView(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type gets an ImageViewHolder, so the single branch in bindView covers all
        // rows.
        return ImageViewHolder.from(viewGroup)
    }

}
