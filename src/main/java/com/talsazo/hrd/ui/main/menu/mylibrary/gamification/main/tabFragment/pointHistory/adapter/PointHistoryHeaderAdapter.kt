/*
 * Fills the header shown above the point history, showing the point total with its unit word, the
 * section titles and the total number of activities. All label text comes from the dictionary.
 * Each Pair in the collection is rendered as one header row.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.tabFragment.pointHistory.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhGamificationPointHistoryHeaderBinding
import com.talsazo.hrd.helper.MessageFormatHelper

class PointHistoryHeaderAdapter(private val dict: Dictionary) : RecyclerView.Adapter<PointHistoryHeaderAdapter.ViewHolder>() {
    /**
     * Each Pair holds the point total first and the activity count second.
     */
    var collection = mutableListOf<Pair<Int, Int>>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(collection[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhGamificationPointHistoryHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = collection.size

    inner class ViewHolder(val binding: VhGamificationPointHistoryHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Pair<Int, Int>) {
            with(binding) {
                /**
                 * My Point & Point History
                 */
                tvMyPoint.text = dict.getDict("my_points")
                tvGamiPointBig.text = "${String.format("%,d", item.first)}"
                // The unit text comes from the "point_unit" dictionary entry, chosen by
                // MessageFormatHelper for the count, while the number itself is printed with
                // grouping above, e.g. 2500 as "2,500".
                tvPoint.text = MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("point_unit"), item.first)
                tvHistory.text = dict.getDict("point_history")
                // For a count of 12 this reads the "total" entry, then "12", then the
                // "activity_unit" wording chosen for 12.
                tvTotalActivity.text = "${dict.getDict("total")} ${String.format("%,d", item.second)} " +
                        "${MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("activity_unit"), item.second)}"
            }
        }
    }
}
