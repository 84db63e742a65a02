package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class OmProfileDiffUtil : DiffUtil.ItemCallback<ExternalTrainingLearnerModel>() {
    override fun areItemsTheSame(oldItem: ExternalTrainingLearnerModel, newItem: ExternalTrainingLearnerModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ExternalTrainingLearnerModel, newItem: ExternalTrainingLearnerModel): Boolean {
        return oldItem == newItem
    }
}
