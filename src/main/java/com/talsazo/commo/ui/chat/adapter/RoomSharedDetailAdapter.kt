/*
 * Shows at most one row, whose holder hosts a nested list driven by the adapter passed in, or an
 * empty-state layout when isNoData is set. The row count comes from isShowView, not from the
 * submitted list. Callers toggle the two setters and submit the single RoomDetailShardModel that
 * the row binds.
 */
package com.talsazo.commo.ui.chat.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.model.ui.RoomDetailShardModel
import com.talsazo.core.base.BaseListAdapter

class RoomSharedDetailAdapter(
    private val adapter: RecyclerView.Adapter<*>
) : BaseListAdapter<RoomDetailShardModel>(DiffCallBack()) {

    private var isNoData = false
    private var isShowView = false

    class DiffCallBack: DiffUtil.ItemCallback<RoomDetailShardModel>() {
        override fun areItemsTheSame(
            oldItem: RoomDetailShardModel,
            newItem: RoomDetailShardModel
        ): Boolean {
            // Items match by type alone, so a new model with the same SharedType is treated as the
            // same row and only its content is compared.
            return (oldItem.type == newItem.type)
        }

        override fun areContentsTheSame(
            oldItem: RoomDetailShardModel,
            newItem: RoomDetailShardModel
        ): Boolean {
            return (oldItem == newItem)
        }
    }
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomSharedDetailViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is RoomSharedDetailViewHolder -> holder.bind(getItem(position), adapter, isNoData)
        }
    }

    override fun getItemCount(): Int {
        // The count is 0 or 1; when it is 1, position 0 reads the first submitted item, so the
        // list must hold one while the row is shown.
        return if (isShowView) 1 else 0
    }

    fun setNoData(isNoData: Boolean) {
        this.isNoData = isNoData
        this.notifyDataSetChanged()
    }

    fun setShowView(isShowView: Boolean) {
        this.isShowView = isShowView
        this.notifyDataSetChanged()
    }
}
