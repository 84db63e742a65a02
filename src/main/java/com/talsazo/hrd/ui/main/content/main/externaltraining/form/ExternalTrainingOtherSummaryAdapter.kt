/*
 * Shows a two-level summary list: each ExternalTrainingOtherModel becomes a section with a title
 * and its own nested RecyclerView, and that section's list of ExternalTrainingOtherListModel rows
 * is shown as key/value lines. Rows that carry a filePath show an icon, and tapping their value
 * passes the path to the listener's onDownloadAttachmentUploadClicked. LearnerTableAdapter and
 * both view holders are inner classes, so the nested rows reach the listener given to the outer
 * adapter. Each adapter has a single view type, which is why their onBindViewHolder methods cast
 * the holder directly.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.databinding.LayoutExternalTrainingSummaryOtherBinding
import com.talsazo.hrd.databinding.VhExternalTrainingListItemBinding
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherListModel
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherModel
import com.talsazo.hrd.ui.main.content.main.learningrequest.form.LearningRequestFormListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ExternalTrainingOtherSummaryAdapter(
    private val listener: LearningRequestFormListener
): ListAdapter<ExternalTrainingOtherModel, RecyclerView.ViewHolder>(
    ListExternalTrainingOtherModelDiffUtil()
) {
    inner class LearnerViewHolderContent(
        val binding: VhExternalTrainingListItemBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ExternalTrainingOtherListModel){
            with(binding) {
                tvKey.text = item.key
                tvValue.text = item.value
                // The icon marks rows that have an attachment; rows whose filePath is null hide
                // it.
                ivIcon.isVisible = item.filePath != null
                // The listener is set again on every bind, so a recycled holder never keeps the
                // previous row's path. For a row without a filePath the tap does nothing.
                tvValue.setOnClickWithDebounce {
                    item.filePath?.let {
                        listener.onDownloadAttachmentUploadClicked(it)
                    }
                }
            }
        }
    }

    inner class LearnerViewHolderLayout(
        val binding: LayoutExternalTrainingSummaryOtherBinding
    ): RecyclerView.ViewHolder(binding.root), KoinComponent {
        private val dict: Dictionary by inject()
        /**
         * Each section holder creates one nested adapter and reuses it whenever the holder is
         * rebound to another section.
         */
        private val learnerAdapter : LearnerTableAdapter = LearnerTableAdapter()
        fun bind(item: ExternalTrainingOtherModel) {
            with(binding) {
                tvTitle.text = item.key
                // Setting the adapter on every bind keeps the inner list attached to this holder's
                // adapter, and submitList then diffs the new section's rows against those shown
                // before.
                recyclerViewOther.setAdapter(learnerAdapter)
                learnerAdapter.submitList(item.list)
            }
        }
    }

    inner class LearnerTableAdapter : ListAdapter<ExternalTrainingOtherListModel, RecyclerView.ViewHolder>(
        ExternalTrainingOtherModelDiffUtil()
    ){
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): RecyclerView.ViewHolder {
            val binding = VhExternalTrainingListItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The nested adapter creates only this holder type, and the cast in its
            // onBindViewHolder depends on that.
            return LearnerViewHolderContent(binding = binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as LearnerViewHolderContent).bind(getItem(position))
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = LayoutExternalTrainingSummaryOtherBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LearnerViewHolderLayout(binding = binding)
    }

    /**
     * The cast holds only because onCreateViewHolder always returns LearnerViewHolderLayout;
     * adding a second view type would make it throw ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as LearnerViewHolderLayout).bind(getItem(position))
    }

}
