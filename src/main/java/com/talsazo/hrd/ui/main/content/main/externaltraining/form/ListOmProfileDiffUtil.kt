/*
 * DiffUtil callback for an adapter whose items are whole lists of learner rows, so it compares an
 * old list with a new list.
 */
package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.ui.main.content.main.externaltraining.form.model.ExternalTrainingLearnerModel

class ListOmProfileDiffUtil : DiffUtil.ItemCallback<List<ExternalTrainingLearnerModel>>() {
    override fun areItemsTheSame(
        oldItem: List<ExternalTrainingLearnerModel>,
        newItem: List<ExternalTrainingLearnerModel>
    ): Boolean {
        // This is structural list equality, true only for the same size with equal elements in the
        // same order.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: List<ExternalTrainingLearnerModel>,
        newItem: List<ExternalTrainingLearnerModel>
    ): Boolean {
        // This is true when each element of newItem occurs somewhere in oldItem, with order and
        // size not compared.
        return oldItem.containsAll(newItem)
    }
}
