/*
 * Shows a paged list of duplicate-form responses as rows, each with a name and a divider, and
 * reports the tapped row's id to the listener. The base adapter calls setView to create holders
 * and bindView to fill them. The one listener passed to the adapter is handed to every holder, so
 * all rows report to the same callback. DiffCallBack is the comparator supplied to the base
 * adapter.
 */
package com.talsazo.hrd.ui.main.content.main.learningrequest.form.duplicateform

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BasePagingAdapter
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.data.model.response.success.learningrequest.LearningRequestDuplicateFormResponse
import com.talsazo.hrd.databinding.VhLearningRequestDuplicateFormBinding

class LearningRequestDuplicateFormAdapter(
    private val listener: LearningRequestDuplicateFormListener
) : BasePagingAdapter<LearningRequestDuplicateFormResponse>(DiffCallBack()) {

    /**
     * Only the nested ViewHolder type is bound. If getItem returns null for a position, the row is
     * left as it was.
     */
    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> getItem(position)?.let { holder.bind(it) }
        }
    }

    class DiffCallBack :
        DiffUtil.ItemCallback<LearningRequestDuplicateFormResponse>() {
        override fun areItemsTheSame(
            oldItem: LearningRequestDuplicateFormResponse,
            newItem: LearningRequestDuplicateFormResponse
        ): Boolean {
            return false
        }

        override fun areContentsTheSame(
            oldItem: LearningRequestDuplicateFormResponse,
            newItem: LearningRequestDuplicateFormResponse
        ): Boolean {
            return false
        }
    }

    class ViewHolder(
        private val binding: VhLearningRequestDuplicateFormBinding,
        private val listener: LearningRequestDuplicateFormListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: LearningRequestDuplicateFormResponse) {
            // The divider is hidden only for the item at index 0
            binding.viewDivider.isVisible = item.index != 0
            // A null name is shown as empty text rather than the string "null".
            binding.tvName.text = item.name.orEmpty()
            binding.tvName.setOnClickWithDebounce {
                // If the id is null, the tap does nothing. Otherwise the id is converted to Int to
                // match the listener's formId parameter.
                item.id?.let { id -> listener.onDuplicateFormClicked(id.toInt()) }
            }
        }
    }

    /**
     * The type argument is ignored, so every row gets the same holder. attachToParent is false
     * because RecyclerView attaches the view itself.
     */
    override fun setView(parent: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return ViewHolder(
            binding = VhLearningRequestDuplicateFormBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            listener = listener
        )
    }
}
