/*
 * Feeds survey slots into a RecyclerView. Lists submitted to this ListAdapter are diffed with
 * LearningResultDiff, and each row is built by SurveyListItemViewHolder. Every holder carries the
 * shared SurveyListEvent, so clicks reach the screen that owns the adapter.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.newlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.SurveyListEvent
import com.talsazo.hrd.ui.main.content.minor.survey.newlist.viewholder.SurveyListItemViewHolder

class SurveyItemListAdapter(private val onSurveyListEvent: SurveyListEvent) :
    ListAdapter<SurveySlot, BaseItemViewHolder<SurveySlot>>(
        LearningResultDiff()
    ) {
    override fun onBindViewHolder(holder: BaseItemViewHolder<SurveySlot>, position: Int) {
        holder.fillData(getItem(position), position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<SurveySlot> {
        // viewType is ignored, so every row uses the same survey item layout and holder.
        return SurveyListItemViewHolder.create(parent, onSurveyListEvent)
    }

    /**
     * Both checks compare whole SurveySlot objects with ==, so a slot whose fields change counts
     * as a different item and is removed and inserted rather than rebound in place.
     */
    class LearningResultDiff : DiffUtil.ItemCallback<SurveySlot>() {
        override fun areItemsTheSame(oldItem: SurveySlot, newItem: SurveySlot): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: SurveySlot, newItem: SurveySlot): Boolean {
            return oldItem == newItem
        }
    }
}
