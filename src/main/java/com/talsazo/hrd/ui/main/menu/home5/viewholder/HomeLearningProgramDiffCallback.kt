/*
 * DiffUtil rules for home learning programs. Programs with the same id are the same row, and the
 * row redraws only when its data is no longer equal.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeLearningProgram

class HomeLearningProgramDiffCallback : DiffUtil.ItemCallback<HomeLearningProgram>() {
    override fun areItemsTheSame(oldItem: HomeLearningProgram, newItem: HomeLearningProgram): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeLearningProgram, newItem: HomeLearningProgram): Boolean {
        return oldItem == newItem
    }
}
