package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.base.BaseTagType
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath

class PathwayContentAdapter(
    private val onSelectedTag: (BaseTagType.TagContent) -> Unit,
    private val onSelectedCategory: (Int) -> Unit
) : BaseListAdapter<LearningPath>(DiffCallBack()) {

    /** Pre: [RecyclerView.ViewHolder]
     * Post: Bind [LearningPath] data on [PathwayContentViewHolder]
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is PathwayContentViewHolder -> holder.bind(getItem(position) as LearningPath)
        }
    }

    /** Pre: [ViewGroup]
     * Post: Create new instance of [PathwayContentViewHolder] on [PathwayContentViewHolder]
     */
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every created holder gets the same two callbacks, so one pair of handlers serves all
        // rows.
        return PathwayContentViewHolder.from(parent, onSelectedTag, onSelectedCategory)
    }

    /** Pre: [DiffUtil.ItemCallback]
     * Post: Determine whether the data being submitted to the adapter has changed
     */
    class DiffCallBack : DiffUtil.ItemCallback<LearningPath>() {
        override fun areContentsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            return oldItem == newItem
        }

        /**
         * Rows are matched by id only; areContentsTheSame then uses equals to decide whether a
         * matched row is redrawn.
         */
        override fun areItemsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean {
            return oldItem.id == newItem.id
        }
    }
}
