/*
 * DiffUtil rules for continue items. Two items are the same entry when their ids match, and
 * unchanged when they are equal by equals.
 */
package com.talsazo.hrd.ui.main.menu.continue5

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.ContinueResult

class ContinueDiffCallback : DiffUtil.ItemCallback<ContinueResult>() {
    override fun areItemsTheSame(oldItem: ContinueResult, newItem: ContinueResult): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * The lint check about comparing with == in areContentsTheSame is silenced here.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ContinueResult, newItem: ContinueResult): Boolean {
        return oldItem == newItem
    }
}
