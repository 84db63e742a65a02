package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath

class PathwayAdapter(
    private val onItemSelected: (LearningPath) -> Unit
) : BasePagingAdapter<LearningPath>(DiffCallBack()) {

    /** Pre: [RecyclerView.ViewHolder]
     * Post: Bind [LearningPath] data on [PathwayViewHolder]
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PathwayViewHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    /** Pre: [ViewGroup]
     * Post: Create new instance of [PathwayViewHolder] on [PathwayViewHolder]
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayViewHolder.from(parent, onItemSelected)
    }

    /** Pre: [DiffUtil.ItemCallback]
     * Post: Determine whether the data being submitted to the adapter has changed
     */
    class DiffCallBack : DiffUtil.ItemCallback<LearningPath>() {
        /**
         * Called only after the ids match; equals decides whether the row is rebound.
         */
        override fun areContentsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by id alone, so a path whose fields change but keeps its id is redrawn
         * in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
