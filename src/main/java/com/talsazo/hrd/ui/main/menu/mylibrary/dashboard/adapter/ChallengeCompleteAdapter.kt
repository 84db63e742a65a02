/*
 * Shows challenge cards through a ListAdapter. A list given to submitList is compared with the
 * current one using LearningResultDiff, and only the rows that changed are updated. Each row comes
 * from ChallengeCompletedViewHolder.create and is filled through fillData.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel

class ChallengeCompleteAdapter : ListAdapter<ChallengeUIModel, BaseItemViewHolder<ChallengeUIModel>>(
    LearningResultDiff()
) {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseItemViewHolder<ChallengeUIModel> {
        return ChallengeCompletedViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder<ChallengeUIModel>, position: Int) {
        holder.fillData(getItem(position), position)
    }

    /**
     * Both checks use equals, so an item whose content changes is treated as one removal plus one
     * insertion rather than as a change. If ChallengeUIModel does not override equals, every
     * comparison falls back to identity.
     */
    class LearningResultDiff : DiffUtil.ItemCallback<ChallengeUIModel>() {
        override fun areItemsTheSame(
            oldItem: ChallengeUIModel,
            newItem: ChallengeUIModel
        ): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: ChallengeUIModel,
            newItem: ChallengeUIModel
        ): Boolean {
            return oldItem == newItem
        }

    }
}
