package com.talsazo.hrd.ui.main.idp.ui.history.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.hrd.data.model.response.idp.IDPHistoryResponse

class IDPHistoryAdapter :
    BasePagingAdapter<IDPHistoryResponse>(DiffCallBack()) {
    class DiffCallBack : DiffUtil.ItemCallback<IDPHistoryResponse>() {
        override fun areItemsTheSame(
            oldItem: IDPHistoryResponse,
            newItem: IDPHistoryResponse
        ): Boolean {
            // Rows are the same item only when the whole models are equal, since several
            // entries may share a domain value.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: IDPHistoryResponse,
            newItem: IDPHistoryResponse
        ): Boolean {
            // Decides whether a matched row needs rebinding, using the model's equals.
            return oldItem == newItem
        }

    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return IDPHistoryViewHolder.from(
            parent
        )
    }


    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IDPHistoryViewHolder) {
            // A null item from paging is skipped, so the holder is not bound for that position.
            getItem(position)?.let {
                holder.bind(it)
            }

        }
    }
}
