/*
 * Shows `LearningPath` items, each in a `PathwayHeaderViewHolder` with no callbacks. The diff
 * treats items with the same id as the same row and compares contents by equality, so an edited
 * path with an unchanged id is rebound in place.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath

class PathwayHeaderAdapter : BaseListAdapter<LearningPath>(DiffCallBack()) {

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PathwayHeaderViewHolder) {
            val data = getItem(position)
            holder.bind(data)
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayHeaderViewHolder.from(parent)
    }

    class DiffCallBack : DiffUtil.ItemCallback<LearningPath>() {
        override fun areItemsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            // Only the id decides identity, and the equality check below then decides whether the
            // row needs rebinding.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            return oldItem == newItem
        }
    }
}
