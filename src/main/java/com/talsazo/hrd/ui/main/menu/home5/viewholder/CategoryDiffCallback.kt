/*
 * Tells ListAdapter when a row of categories is unchanged by comparing the two lists element by
 * element.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeCategory

class CategoryDiffCallback : DiffUtil.ItemCallback<List<HomeCategory>>() {
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(
        oldItem: List<HomeCategory>,
        newItem: List<HomeCategory>,
    ): Boolean {
        return oldItem==newItem
    }

    override fun areItemsTheSame(
        oldItem: List<HomeCategory>,
        newItem: List<HomeCategory>,
    ): Boolean {
        // Different sizes end early, and two empty lists leave res true. Each element is then
        // compared with equals in order, the same test that list equality applies.
        if(oldItem.size!=newItem.size) return false
        var res = true
        newItem.forEachIndexed { index, category ->
            if(category!= oldItem[index]) res = false
        }
        return res
    }

}
