/*
 * Lists media items, one RoomMediaViewItemViewHolder per row sharing the onClickMedia callback,
 * and can rebuild MessagePayload objects from everything in currentList. Unlike the link adapter,
 * the message type comes from each model rather than being fixed, and the file name is carried
 * into the payload.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailMediaModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.ExternalPayload
import com.talsazo.socket.model.message.MessagePayload

class RoomMediaViewItemAdapter(
    private val onClickMedia: (item: RoomDetailMediaModel) -> Unit,
) : BaseListAdapter<RoomDetailMediaModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RoomMediaViewItemViewHolder -> holder.bind(getItem(position))
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomMediaViewItemViewHolder.from(parent, onClickMedia = onClickMedia)
    }

    /**
     * Each model maps to one payload in list order; model.type fills both the outer and inner
     * type, and original and thumbnail share the same fileName, key and url, so no separate
     * thumbnail is carried.
     */
    fun getMessagePayload(): List<MessagePayload> = currentList.map { model ->
        MessagePayload(
            id = model.id,
            type = model.type,
            payload = ExternalPayload(
                type = model.type,
                media = ExternalPayload.MediaResponse(
                    original = ExternalPayload.FileResponse(
                        fileName = model.fileName,
                        key = model.key,
                        url = model.url,
                    ),
                    thumbnail = ExternalPayload.FileResponse(
                        fileName = model.fileName,
                        key = model.key,
                        url = model.url,
                    )
                )
            )
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomDetailMediaModel>() {
        override fun areItemsTheSame(
            oldItem: RoomDetailMediaModel,
            newItem: RoomDetailMediaModel,
        ): Boolean {
            // Identity needs url, key and type all to match; id and fileName are not part of it,
            // while areContentsTheSame compares whole models with ==.
            return oldItem.url == newItem.url && oldItem.key == newItem.key && oldItem.type == newItem.type
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailMediaModel,
            newItem: RoomDetailMediaModel,
        ): Boolean {
            return oldItem == newItem
        }
    }
}
