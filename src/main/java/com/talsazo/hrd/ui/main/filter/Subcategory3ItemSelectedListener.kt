package com.talsazo.hrd.ui.main.filter

import android.view.View
import android.widget.AdapterView
import com.talsazo.hrd.databinding.VhFilterOptionBinding

/**
 * The third category spinner: position 0 stands for its parent. A pick reports its id, resets
 * the fourth level to 0 and shows the fourth spinner with the picked category's children.
 */
class Subcategory3ItemSelectedListener(
    private val adapter: FilterAdapter,
    private val binding: VhFilterOptionBinding,
    private val holder: FilterAdapter.FilterItemViewHolder
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val subCategory = adapter.mFilterLevel3[position]
        adapter.selectListener?.onFilterLevelItemSelected(null, null, subCategory.id, 0)
        adapter.mFilterLevel4.clear()
        val children = subCategory.child_list
        if (position == 0 || children.isNullOrEmpty()) {
            binding.filterSubCateOption.layoutSpinner4.visibility = View.GONE
            return
        }
        adapter.mFilterLevel4.addAll(children)
        binding.filterSubCateOption.layoutSpinner4.visibility = View.VISIBLE
        holder.bindCategory4(subCategory)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
