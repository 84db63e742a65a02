/*
 * Shows a list of strings, one header row each, through ListAdapter. Callers submit a list,
 * DiffCallBack compares old and new strings, and onBindViewHolder puts each string into its row's
 * text.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.LayoutExternalTrainingFormSummaryHeaderBinding

/**
 * The heading block at the top of the request form summary; each item is a heading text.
 */
class ExternalTrainingHeaderSummaryAdapter :
    ListAdapter<String, ExternalTrainingHeaderSummaryAdapter.ViewHolder>(DiffCallBack()) {

    class ViewHolder(private val binding: LayoutExternalTrainingFormSummaryHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.tvHeader.text = item
        }
    }

    /**
     * attachToRoot is false because RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LayoutExternalTrainingFormSummaryHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Strings are compared by value for both checks. A changed heading is therefore a removal plus
     * an insertion, and two equal headings count as the same item.
     */
    private class DiffCallBack : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
