/*
 * Shows OverviewModel.Continue summaries through ContinueViewHolder, and each holder is built with
 * the shared ConfigStore and Dictionary. No click listener is involved. DiffCallBack judges
 * identity by equals on the whole object and contents by four statistic fields.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import dictionary.Dictionary
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DiffUtil
import app.config.ConfigStore
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.ui.main.dashboard.overview.OverviewModel

class ContinueAdapter(
    private val pref: ConfigStore,
    private val dict: Dictionary
) : BaseListAdapter<OverviewModel.Continue>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ContinueViewHolder -> getItem(position)?.let {
                holder.bind(it)
            }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ContinueViewHolder.from(parent, pref, dict)
    }

    class DiffCallBack : DiffUtil.ItemCallback<OverviewModel.Continue>() {
        override fun areItemsTheSame(
            oldItem: OverviewModel.Continue,
            newItem: OverviewModel.Continue
        ): Boolean {
            // Identity rests on equals for the whole object, so a change in any field compared by
            // equals makes DiffUtil treat the row as replaced rather than updated.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: OverviewModel.Continue,
            newItem: OverviewModel.Continue
        ): Boolean {
            // DiffUtil calls this only after areItemsTheSame has returned true for the pair, so
            // here it only confirms the four shown statistics match.
            return oldItem.completeLearning == newItem.completeLearning &&
                oldItem.certificates == newItem.certificates &&
                oldItem.learningHours == newItem.learningHours &&
                oldItem.point == newItem.point
        }
    }
}
