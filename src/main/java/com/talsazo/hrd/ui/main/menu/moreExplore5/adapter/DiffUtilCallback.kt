/*
 * DiffUtil rules for home sections. Sections are matched by code, so a section whose code changes
 * is replaced instead of updated.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeSection

class DiffUtilCallback : DiffUtil.ItemCallback<HomeSection>() {
    override fun areItemsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
        return oldItem.code == newItem.code
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeSection, newItem: HomeSection): Boolean {
        return oldItem == newItem
    }
}
