/*
 * Lists room members in a non-paged list adapter. Each row is a RoomMemberViewHolder bound with
 * the member, whether its id equals pref.userId, and the screen's mode, group type and action
 * type. DiffCallBack matches rows by id and redraws a row when equals reports a change.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

class RoomMemberAdapter(
    private val pref: ConfigStore,
    private val messageGroupType: MessageGroupType?,
    private val mode: Int,
    private val onItemSetting: (RoomMemberModel) -> Unit,
    private val actionType: ActionType?
) : BaseListAdapter<RoomMemberModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // The isSelf flag comes from comparing pref.userId with the member's id; the holder uses
        // it to hide the setting icon on that row.
        when (holder) {
            is RoomMemberViewHolder -> holder.bind(getItem(position), pref.userId == getItem(position).id, mode, messageGroupType, actionType)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row uses the same holder, so viewType is not read.
        return RoomMemberViewHolder.from(parent, pref, onItemSetting)
    }


    class DiffCallBack : DiffUtil.ItemCallback<RoomMemberModel>() {
        override fun areItemsTheSame(
            oldItem: RoomMemberModel, newItem: RoomMemberModel
        ): Boolean {
            // Only the id decides identity, so a member whose other fields change keeps its row
            // and is then checked by areContentsTheSame.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomMemberModel, newItem: RoomMemberModel
        ): Boolean {
            // Relies on RoomMemberModel's equals to decide whether the row must be redrawn.
            return oldItem == newItem
        }
    }
}
