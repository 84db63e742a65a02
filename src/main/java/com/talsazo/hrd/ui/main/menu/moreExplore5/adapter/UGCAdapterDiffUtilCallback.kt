package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.MenuDetail

/**
 * DiffUtil rules for the menu entries of this list. An entry is identified by its id and counts as
 * unchanged only when equal to its old value.
 */
class UGCAdapterDiffUtilCallback : DiffUtil.ItemCallback<MenuDetail>() {
    override fun areItemsTheSame(oldItem: MenuDetail, newItem: MenuDetail): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MenuDetail, newItem: MenuDetail): Boolean {
        return oldItem == newItem
    }
}
