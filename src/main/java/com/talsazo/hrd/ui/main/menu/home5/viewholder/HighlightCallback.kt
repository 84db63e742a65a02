/*
 * DiffUtil rules for home highlights. A highlight is the same entry when its id matches, and
 * unchanged only when it is equal by equals.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeHighlight

class HighlightCallback : DiffUtil.ItemCallback<HomeHighlight>() {
    override fun areItemsTheSame(oldItem: HomeHighlight, newItem: HomeHighlight): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeHighlight, newItem: HomeHighlight): Boolean {
        return oldItem == newItem
    }
}
