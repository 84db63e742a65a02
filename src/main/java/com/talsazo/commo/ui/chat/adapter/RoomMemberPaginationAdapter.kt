/*
 * Paged form of the member list. It creates the same RoomMemberViewHolder and passes the same bind
 * arguments as the non-paged adapter, but on top of BasePagingAdapter. DiffCallBack uses the same
 * rules: identity by id, contents by equals.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.commo.model.ui.RoomMemberModel
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.socket.model.message.MessageGroupType
import com.talsazo.socket.model.receiver.ActionType

class RoomMemberPaginationAdapter(
    private val pref: ConfigStore,
    private val messageGroupType: MessageGroupType?,
    private val mode: Int,
    private val onItemSetting: (RoomMemberModel) -> Unit,
    private val actionType: ActionType?
) : BasePagingAdapter<RoomMemberModel>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem may return null here; a null item skips bind, so the row keeps whatever an
        // earlier bind drew.
        getItem(position)?.let {
            when (holder) {
                is RoomMemberViewHolder -> holder.bind(
                    it, pref.userId == it.id, mode,  messageGroupType, actionType
                )
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each row gets the same holder type whatever viewType is passed.
        return RoomMemberViewHolder.from(parent, pref, onItemSetting)
    }

    class DiffCallBack : DiffUtil.ItemCallback<RoomMemberModel>() {
        override fun areItemsTheSame(
            oldItem: RoomMemberModel,
            newItem: RoomMemberModel
        ): Boolean {
            // Rows are matched by member id alone.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: RoomMemberModel,
            newItem: RoomMemberModel
        ): Boolean {
            // A content change is detected through RoomMemberModel's equals.
            return oldItem == newItem
        }
    }
}
