package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingOtherModel

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class ListExternalTrainingOtherModelDiffUtil : DiffUtil.ItemCallback<ExternalTrainingOtherModel>() {
    override fun areItemsTheSame(oldItem: ExternalTrainingOtherModel, newItem: ExternalTrainingOtherModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ExternalTrainingOtherModel, newItem: ExternalTrainingOtherModel): Boolean {
        return oldItem == newItem
    }
}
