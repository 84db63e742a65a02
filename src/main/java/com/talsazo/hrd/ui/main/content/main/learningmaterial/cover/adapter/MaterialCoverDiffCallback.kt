package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.adapter

import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse

/**
 * Rows are compared as whole values, so any changed field redraws the row.
 */
class MaterialCoverDiffCallback : DiffUtil.ItemCallback<UgcMainResponse.ImageVideoList>() {
    override fun areItemsTheSame(oldItem: UgcMainResponse.ImageVideoList, newItem: UgcMainResponse.ImageVideoList): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: UgcMainResponse.ImageVideoList, newItem: UgcMainResponse.ImageVideoList): Boolean {
        return oldItem == newItem
    }
}
