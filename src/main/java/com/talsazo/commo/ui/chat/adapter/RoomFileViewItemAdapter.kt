/*
 * Lists a room's files, and each row is built with the onClickFile callback so a tap can report
 * its RoomDetailFileModel. getMessagePayload turns the list currently shown back into
 * MessagePayload objects.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailFileModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload

class RoomFileViewItemAdapter(
    private val onClickFile: (RoomDetailFileModel) -> Unit
) : BaseListAdapter<RoomDetailFileModel>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomFileViewItemViewHolder.from(parent, onClickFile)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomFileViewItemViewHolder -> {
                holder.bind(getItem(position))
            }
        }
    }

    fun getMessagePayload(): List<MessagePayload> {
        // Produces one payload per file, in list order. The file type fills both the message type
        // and the inner payload type, fileSize becomes the payload's size, and any field not set
        // here keeps its constructor default.
        return currentList.map {
            MessagePayload(
                id = it.id,
                type = it.type,
                payload = ExternalPayload(
                    type = it.type,
                    url = it.url,
                    fileName = it.fileName,
                    size = it.fileSize
                )
            )
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailFileModel>() {
        override fun areItemsTheSame(
            oldItem: RoomDetailFileModel,
            newItem: RoomDetailFileModel
        ): Boolean {
            // A file is identified by URL, name and size together, so an item whose id alone
            // changes counts as the same row and is rebound in place if equals then differs.
            return oldItem.url == newItem.url
                    && oldItem.fileName == newItem.fileName
                    && oldItem.fileSize == newItem.fileSize
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailFileModel,
            newItem: RoomDetailFileModel
        ): Boolean {
            return oldItem == newItem
        }
    }
}
