/*
 * Renders the request summary as a list of (label, value) string pairs, using the injected
 * Dictionary for the section title. A pair whose parts are both blank is drawn as the title row. A
 * pair whose parts are both filled is drawn as "label : value" with the label bold and gray. The
 * diff callback keys rows by label and compares contents by value.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhExternalTrainingLearningSummaryBinding
import com.talsazo.hrd.extension.color
import com.talsazo.hrd.extension.toSpannable
import com.talsazo.hrd.helper.plus

class ExternalTrainingRequestFormSummaryAdapter(
    private val dict: Dictionary
) : BaseListAdapter<Pair<String, String>>(DiffCallBack()) {

    class ViewHolder(
        private val binding: VhExternalTrainingLearningSummaryBinding,
        private val dict: Dictionary,
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(dict: Dictionary, parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = VhExternalTrainingLearningSummaryBinding.inflate(
                    inflater,
                    parent,
                    false
                )
                return ViewHolder(binding, dict)
            }
        }

        fun bind(item: Pair<String, String>) {
            // A pair with both parts blank stands for the section title row
            binding.tvSummaryTitle.isVisible = item.first.isBlank() && item.second.isBlank()
            binding.tvSummaryTitle.text = dict.getDict("summary")
            // Visibility follows from the two blank checks. ("", "") shows only the title,
            // ("Cost", "100") shows only the summary line, and ("Cost", "") hides both views,
            // which leaves an empty row.
            binding.tvSummary.isGone = item.first.isBlank() || item.second.isBlank()
            // The text is built even when the view is hidden. The bold gray label is joined to the
            // plain value by the plus helper.
            binding.tvSummary.text = "${item.first} : ".toSpannable(
                isBold = true,
                color = color(R.color.gray600)
            ) plus item.second
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(dict, parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders of any other type and null items are skipped without binding.
        with(holder as? ViewHolder ?: return) {
            bind(getItem(position) ?: return)
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<Pair<String, String>>() {
        override fun areItemsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ): Boolean {
            // Rows count as the same item when their labels match, so all rows with blank labels,
            // including the title row, match one another.
            return oldItem.first == newItem.first
        }

        override fun areContentsTheSame(
            oldItem: Pair<String, String>,
            newItem: Pair<String, String>
        ): Boolean {
            // This is only called for items that areItemsTheSame has already matched by label, so
            // comparing the values is enough.
            return oldItem.second == newItem.second
        }
    }
}
