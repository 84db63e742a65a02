/*
 * DiffUtil rules for pairs of a string and a sub-section. Two pairs are the same row when the
 * strings match and the sub-section codes match.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.SubSectionX

class ExploreDiffUtilCallback : DiffUtil.ItemCallback<Pair<String?, SubSectionX?>>() {
    /**
     * A null sub-section on both sides counts as the same code, because null == null.
     */
    override fun areItemsTheSame(oldItem: Pair<String?, SubSectionX?>, newItem: Pair<String?, SubSectionX?>): Boolean {
        return oldItem.first == newItem.first && oldItem.second?.code == newItem.second?.code
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Pair<String?, SubSectionX?>, newItem: Pair<String?, SubSectionX?>): Boolean {
        return oldItem == newItem
    }
}
