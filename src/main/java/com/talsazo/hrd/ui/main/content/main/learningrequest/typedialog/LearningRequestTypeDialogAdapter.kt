/*
 * Shows each learning request type as one tappable row in the type dialog's list. The adapter
 * builds a ViewHolder per row and binds one LearningRequestTypeResponse to it. The DiffCallBack
 * matches items by id so submitList can tell moved rows from changed ones. A tap on a row's name
 * is sent to the LearningRequestTypeDialogListener given to the constructor.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.typedialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestTypeResponse
import com.talsazo.hrd.databinding.VhItemLearningRequestTypeBinding

class LearningRequestTypeDialogAdapter(private val listener: LearningRequestTypeDialogListener) :
    BaseListAdapter<LearningRequestTypeResponse>(DiffCallBack()) {

    override fun setView(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(listener, parent)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is skipped when getItem gives null or the holder is not this adapter's
        // ViewHolder.
        getItem(position)?.let {
            (holder as? ViewHolder)?.bind(it)
        }
    }

    private class DiffCallBack : DiffUtil.ItemCallback<LearningRequestTypeResponse>() {
        override fun areItemsTheSame(oldItem: LearningRequestTypeResponse, newItem: LearningRequestTypeResponse): Boolean {
            // Rows with the same id count as the same item even if the name changed;
            // areContentsTheSame then decides whether that row is redrawn.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: LearningRequestTypeResponse, newItem: LearningRequestTypeResponse): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: VhItemLearningRequestTypeBinding,
        private val listener: LearningRequestTypeDialogListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningRequestTypeResponse) {
            binding.apply {
                // The first row has no divider, so dividers only sit between rows; with three
                // items, rows 1 and 2 show one.
                viewDivider.isVisible = bindingAdapterPosition != 0
                // A null name shows as empty text.
                tvName.text = item.name.orEmpty()
                // The click handler is set again on every bind, so a recycled holder reports its
                // current item and not the one it showed before.
                tvName.setOnClickWithDebounce {
                    listener.onLearningRequestTypeClicked(item)
                }
            }
        }

        companion object {
            fun from(listener: LearningRequestTypeDialogListener, parent: ViewGroup): ViewHolder {
                return ViewHolder(
                    binding = VhItemLearningRequestTypeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ),
                    listener = listener
                )
            }
        }
    }
}
