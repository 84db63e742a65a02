/*
 * Shows a single summary row with the count of progress-log entries; create it with from() and
 * call bind() with the count.
 */
package com.talsazo.hrd.ui.main.progresslog.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewTotalBinding
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class TotalViewHolder(val biding: ViewTotalBinding) : RecyclerView.ViewHolder(biding.root), KoinComponent {
    private val dict: Dictionary by inject()
    fun bind(total: Int) {
        // A count of 7 gives the "total" translation, then 7, then the "progress_log" translation,
        // separated by spaces.
        biding.tvTotal.text = String.format("%s %d %s",
            dict.getDict("total"),
            total,
            dict.getDict("progress_log"))
    }

    companion object {
        fun from(parent: ViewGroup): TotalViewHolder {
            val binding = ViewTotalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return TotalViewHolder(binding)
        }
    }
}
