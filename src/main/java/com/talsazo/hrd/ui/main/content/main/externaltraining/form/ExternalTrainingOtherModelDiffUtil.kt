/*
 * Tells a RecyclerView list differ whether two ExternalTrainingOtherListModel rows match, using
 * plain equality in both checks.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherListModel

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class ExternalTrainingOtherModelDiffUtil : DiffUtil.ItemCallback<ExternalTrainingOtherListModel>() {
    /**
     * An edited row no longer counts as the same item, so DiffUtil removes and reinserts it rather
     * than updating it in place.
     */
    override fun areItemsTheSame(oldItem: ExternalTrainingOtherListModel, newItem: ExternalTrainingOtherListModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ExternalTrainingOtherListModel, newItem: ExternalTrainingOtherListModel): Boolean {
        return oldItem == newItem
    }
}
