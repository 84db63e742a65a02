/*
 * Supplies the equality checks that a list adapter uses to diff expense rows.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingExpenseModel

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class ExternalTrainingExpenseDiffUtil : DiffUtil.ItemCallback<ExternalTrainingExpenseModel>() {
    override fun areItemsTheSame(oldItem: ExternalTrainingExpenseModel, newItem: ExternalTrainingExpenseModel): Boolean {
        // Both checks use the model's equals. areContentsTheSame is therefore only reached for
        // rows that are already equal. An edited row is reported as one removal plus one insertion
        // rather than as a change.
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: ExternalTrainingExpenseModel, newItem: ExternalTrainingExpenseModel): Boolean {
        return oldItem == newItem
    }
}
