/*
 * Shows one total-content line for each Int in the list, the Int being the count. setView inflates
 * the total card into NoContentViewHolder. bindView then passes the item's value to bind, which
 * joins the dictionary's "total" word with a count phrase built from the "content_unit" pattern.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.competency.ui.detail.evaluation.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.ViewCompetencyDetailTotalBinding
import com.talsazo.hrd.helper.MessageFormatHelper

class EvaluationTotalAdapter(private val dict: Dictionary) :
    BaseListAdapter<Int>(DiffCallBack()) {

    class DiffCallBack : DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return (oldItem == newItem)
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return (oldItem == newItem)
        }
    }


    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ViewCompetencyDetailTotalBinding.inflate(
            LayoutInflater.from(
                parent.context
            ),
            parent,
            false
        )
        return NoContentViewHolder(binding)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoContentViewHolder) {
            // A null item is skipped, leaving the row with whatever text it already had.
            val item: Int = (getItem(position) as Int?) ?: return
            holder.bind(item)
        }
    }

    private inner class NoContentViewHolder(private val bindingView: ViewCompetencyDetailTotalBinding) :
        RecyclerView.ViewHolder(bindingView.root) {

        fun bind(total: Int?) {
            bindingView.apply {
                // MessageFormatHelper.messageChoice receives the unit pattern and the count, with
                // a null count treated as 0. Its result follows the total label after one space.
                tvTotalContent.text = String.format(
                    "%s %s",
                    dict.getDict("total"),
                    MessageFormatHelper.messageChoice(dict.getDict("content_unit"), total ?: 0)
                )
            }
        }

    }
}
