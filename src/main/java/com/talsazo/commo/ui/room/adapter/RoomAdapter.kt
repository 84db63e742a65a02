/*
 * Shows a list of chat rooms. setView builds one RoomViewHolder per row and hands it the config
 * store, the dictionary, the tap and hold callbacks, and the optional slide-mute and slide-more
 * callbacks. bindView fills that holder with the RoomModel at its position. DiffCallBack is passed
 * to BaseListAdapter to tell rooms apart by messageGroupId.
 */
package com.talsazo.commo.ui.room.adapter

import app.config.ConfigStore
import dictionary.Dictionary

import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.commo.model.ui.RoomModel
import com.talsazo.core.base.BaseListAdapter

class RoomAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val onItemSelected: (room: RoomModel) -> Unit,
    private val onItemHold: (room: RoomModel) -> Unit,
    private val onRoomSlideMuteItem: ((room: RoomModel) -> Unit)? = null,
    private val onRoomSlideMoreItem: ((room: RoomModel) -> Unit)? = null,
) : BaseListAdapter<RoomModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RoomViewHolder) {
            // Skips binding when the position is at or past the current list size.
            if (this.itemCount > position) {
                val item = getItem(position)
                item?.let { model ->
                    holder.bind(model)
                }
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomViewHolder.from(
            parent, pref, dict, onItemSelected, onItemHold, onRoomSlideMuteItem, onRoomSlideMoreItem
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomModel>() {
        override fun areItemsTheSame(oldItem: RoomModel, newItem: RoomModel): Boolean {
            return oldItem.messageGroupId == newItem.messageGroupId
        }

        override fun areContentsTheSame(oldItem: RoomModel, newItem: RoomModel): Boolean {
            // Contents match only when both rooms have a non-null message with the same id. If
            // either message is null this returns false, so the row is always treated as changed
            // and rebound.
            return (oldItem.message?.id == newItem.message?.id && oldItem.message != null && newItem.message != null) &&
                    oldItem.isPinned == newItem.isPinned &&
                    oldItem.isMuted == newItem.isMuted &&
                    oldItem.isHided == newItem.isHided &&
                    oldItem.datetimeRead == newItem.datetimeRead &&
                    oldItem.datetimeMuted == newItem.datetimeMuted &&
                    oldItem.datetimeClearHistory == newItem.datetimeClearHistory &&
                    oldItem.datetimeLatestMessage == newItem.datetimeLatestMessage
        }
    }

}
