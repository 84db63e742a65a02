/*
 * Shows one optional header row with a fixed title and a see-all button. The row exists only after
 * setShowView(true), and the button's visibility follows setShowSeeAll; each setter redraws the
 * whole adapter. Clicks go to the onClickSeeAll lambda given at construction, which every created
 * holder keeps.
 */
package com.talsazo.commo.ui.chat.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter

class RoomTitleAdapter(
    private val title: String,
    private val dict: Dictionary,
    private val onClickSeeAll: () -> Unit
) : BaseListAdapter<Unit>(DiffCallBack()) {

    private var isShowView = false
    private var isShowSeeAll = false

    // Single header row; items are never treated as the same.
    class DiffCallBack: DiffUtil.ItemCallback<Unit>() {
        override fun areItemsTheSame(
            oldItem: Unit,
            newItem: Unit
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: Unit,
            newItem: Unit
        ): Boolean {
            return false
        }
    }
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return RoomTitleViewHolder.from(parent, dict, onClickSeeAll)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is RoomTitleViewHolder -> holder.bind(title, isShowSeeAll)
        }
    }

    override fun getItemCount(): Int {
        // The count ignores the submitted Unit list, so the header shows even when nothing was
        // submitted, and bindView never calls getItem.
        return if (isShowView) 1 else 0
    }

    fun setShowSeeAll(isShowSeeAll: Boolean) {
        this.isShowSeeAll = isShowSeeAll
        this.notifyDataSetChanged()
    }

    fun setShowView(isShowView: Boolean) {
        this.isShowView = isShowView
        this.notifyDataSetChanged()
    }
}
