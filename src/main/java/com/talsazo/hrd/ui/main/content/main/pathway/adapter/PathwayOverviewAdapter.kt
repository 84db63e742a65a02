/*
 * Lists LearningPath items. Each is bound by a PathwayOverviewViewHolder together with the shared
 * competencyList, and every holder gets the listener passed at construction. Items are diffed by
 * id. The competencies sit outside the diffed items, so setupCompetency swaps the list and calls
 * notifyDataSetChanged to rebind every row.
 */
package com.talsazo.hrd.ui.main.content.main.pathway.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

class PathwayOverviewAdapter(
    private var competencyList:ArrayList<NewCompetency>?,
    private var competencyListener: CompetencyListener
) : BaseListAdapter<LearningPath>(DiffCallBack()) {
    class DiffCallBack : DiffUtil.ItemCallback<LearningPath>() {
        /**
         * Contents are compared with ==, which covers every field only if LearningPath defines
         * equals that way.
         */
        override fun areItemsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: LearningPath, newItem: LearningPath): Boolean = oldItem == newItem
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return PathwayOverviewViewHolder.from(parent,competencyListener)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is PathwayOverviewViewHolder)
        {
            holder.bind(getItem(position),competencyList)
        }
    }

    /**
     * A null list is stored and passed to holders unchanged.
     */
    fun setupCompetency(competencyList:ArrayList<NewCompetency>?){
        this.competencyList = competencyList
        notifyDataSetChanged()
    }
}
