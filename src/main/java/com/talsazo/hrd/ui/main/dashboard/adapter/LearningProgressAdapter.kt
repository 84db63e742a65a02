/*
 * Feeds OverviewModel.LearningProgress items to a RecyclerView list, creating a
 * LearningProgressViewHolder for each row and binding each item together with the shared click
 * listener. DiffCallBack tells DiffUtil which rows are the same item and which have changed:
 * identity is full equality, while content compares the percent of each status and the duration.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel

class LearningProgressAdapter(
        private val pref: ConfigStore,
        private val dict: Dictionary,
        private val clickListener: LearningProgressViewHolder.LearningProgressListener
) : BaseListAdapter<OverviewModel.LearningProgress>(DiffCallBack()) {
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LearningProgressViewHolder.from(parent, pref, dict)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LearningProgressViewHolder) {
            // A null item leaves the holder unbound.
            getItem(position)?.let { holder.bind(it, clickListener) }
        }
    }

    class DiffCallBack : DiffUtil.ItemCallback<OverviewModel.LearningProgress>() {
        override fun areItemsTheSame(oldItem: OverviewModel.LearningProgress, newItem: OverviewModel.LearningProgress): Boolean {
            // With full equality, any field change makes DiffUtil treat the row as a replaced
            // item, not an updated one.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OverviewModel.LearningProgress, newItem: OverviewModel.LearningProgress): Boolean {
            oldItem.status.forEach {
                val percentOld = it.percent
                // A status missing from the new list yields null here, which never equals the old
                // percent, so the contents count as changed. Only statuses in the old list are
                // checked; extra ones in the new list are not.
                val percentNew = newItem.status.find { item ->
                    item.status == it.status
                }?.percent

                if (percentOld != percentNew) {
                    return false
                }
            }

            return oldItem.duration == newItem.duration
        }
    }
}
