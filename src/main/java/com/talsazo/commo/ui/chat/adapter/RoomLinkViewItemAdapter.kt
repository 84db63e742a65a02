/*
 * Lists link items, creating a RoomLinkViewItemViewHolder for each row and passing it the
 * onClickLink callback. Besides display, getMessagePayload turns the whole currentList back into
 * MessagePayload objects of the Link message type. DiffCallBack decides how rows are matched when
 * a new list is submitted.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailLinkModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload
import com.talsazo.socket.model.message.MessageType

class RoomLinkViewItemAdapter(
    private val onClickLink: (item: RoomDetailLinkModel) -> Unit,
) : BaseListAdapter<RoomDetailLinkModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomLinkViewItemViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomLinkViewItemViewHolder.from(parent, onClickLink = onClickLink)
    }

    /**
     * Output keeps currentList order and is empty when the list is empty. The outer and inner type
     * are both MessageType.Link.value, and original and thumbnail are built from the same key and
     * image, so both point at one file.
     */
    fun getMessagePayload(): List<MessagePayload> = currentList.map { model ->
        MessagePayload(
            id = model.id,
            type = MessageType.Link.value,
            payload = ExternalPayload(
                type = MessageType.Link.value,
                url = model.url,
                title = model.title,
                media = ExternalPayload.MediaResponse(
                    original = ExternalPayload.FileResponse(
                        key = model.key,
                        url = model.image,
                    ),
                    thumbnail = ExternalPayload.FileResponse(
                        key = model.key,
                        url = model.image,
                    )
                )
            )
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailLinkModel>() {
        override fun areContentsTheSame(
            oldItem: RoomDetailLinkModel,
            newItem: RoomDetailLinkModel,
        ): Boolean {
            return oldItem == newItem
        }

        override fun areItemsTheSame(
            oldItem: RoomDetailLinkModel,
            newItem: RoomDetailLinkModel,
        ): Boolean {
            // A row is matched by title, url and key; id is not compared, so two entries that
            // differ only in id count as the same row.
            return oldItem.title == newItem.title && oldItem.url == newItem.url && oldItem.key == newItem.key
        }
    }

}
