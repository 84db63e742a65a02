/*
 * DiffUtil rules for home content providers. A provider keeps its identity through its id, and it
 * is redrawn only when it is no longer equal to its old value.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeContentProvider

class ContentProviderDiffCallback : DiffUtil.ItemCallback<HomeContentProvider>() {
    override fun areItemsTheSame(oldItem: HomeContentProvider, newItem: HomeContentProvider): Boolean {
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeContentProvider, newItem: HomeContentProvider): Boolean {
        return oldItem == newItem
    }
}
