package com.talsazo.hrd.ui.main.content.main.externaltraining.form

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class ExternalTrainingKeyValueDiffUtil : DiffUtil.ItemCallback<Pair<String, String>>() {
    override fun areItemsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: Pair<String, String>, newItem: Pair<String, String>): Boolean {
        return oldItem == newItem
    }
}
