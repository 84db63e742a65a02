/*
 * Shows a training's tags as a list of simple text rows, one per tag. The diff treats tags with
 * the same name as the same item and redraws one only when the whole tag object is no longer
 * equal. The holder fills its single text view from the tag name.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.information

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.data.model.response.success.externaltraining.ExternalTrainingTagResponse
import com.talsazo.hrd.databinding.VhExternalTrainingInformationTagBinding

class ExternalTrainingInformationTagAdapter : BaseListAdapter<ExternalTrainingTagResponse>(DiffCallBack()) {
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            getItem(position)?.let { holder.bind(it) }
        }
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            VhExternalTrainingInformationTagBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
        )
    }

    class DiffCallBack : DiffUtil.ItemCallback<ExternalTrainingTagResponse>() {
        override fun areItemsTheSame(
            oldItem: ExternalTrainingTagResponse,
            newItem: ExternalTrainingTagResponse
        ): Boolean {
            // Tags are matched by name alone; a renamed tag counts as a removal plus an insertion.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ExternalTrainingTagResponse,
            newItem: ExternalTrainingTagResponse
        ): Boolean {
            return oldItem == newItem
        }
    }

    class ViewHolder(
        private val binding: VhExternalTrainingInformationTagBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ExternalTrainingTagResponse) {
            // A missing name shows an empty tag.
            binding.tvTag.text = item.name.orEmpty()
        }
    }
}
