/*
 * Lists LearningPath items as period cards. BaseListAdapter diffs submitted lists through
 * DiffCallBack, creates every row with PathwayPeriodViewHolder and binds each row by position.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath

class PathwayPeriodAdapter() :
    BaseListAdapter<LearningPath>(DiffCallBack()) {
    /**
     * Rows match by id, and a matched row rebinds only when the old and new items are unequal by
     * equals().
     */
    class DiffCallBack : DiffUtil.ItemCallback<LearningPath>() {
        override fun areItemsTheSame(
            oldItem: LearningPath,
            newItem: LearningPath
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: LearningPath,
            newItem: LearningPath
        ): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout.
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayPeriodViewHolder.from(parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // A holder of any other type is left unbound.
        when (holder) {
            is PathwayPeriodViewHolder -> {
                val item = getItem(position)
                holder.bind(item)
            }
        }
    }
}
