package com.talsazo.hrd.ui.main.content.main.learningrequest.form.adapter.viewholder

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.commo.model.ui.OmProfile

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class OmProfileDiffCallBack : DiffUtil.ItemCallback<OmProfile>() {
    override fun areItemsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: OmProfile, newItem: OmProfile): Boolean {
        return oldItem == newItem
    }
}
