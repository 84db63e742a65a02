package com.talsazo.hrd.ui.main.filter

import android.view.View
import android.widget.AdapterView
import com.talsazo.hrd.databinding.VhFilterOptionBinding

/**
 * The second category spinner: position 0 stands for its parent. A pick reports its id, resets
 * the deeper levels to 0 and shows the third spinner with the picked category's children.
 */
class Subcategory2ItemSelectedListener(
    private val adapter: FilterAdapter,
    private val binding: VhFilterOptionBinding,
    private val holder: FilterAdapter.FilterItemViewHolder
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val subCategory = adapter.mFilterLevel2[position]
        adapter.selectListener?.onFilterLevelItemSelected(null, subCategory.id, 0, 0)
        adapter.mFilterLevel3.clear()
        binding.filterSubCateOption.layoutSpinner4.visibility = View.GONE
        val children = subCategory.child_list
        if (position == 0 || children.isNullOrEmpty()) {
            binding.filterSubCateOption.layoutSpinner3.visibility = View.GONE
            return
        }
        adapter.mFilterLevel3.addAll(children)
        binding.filterSubCateOption.layoutSpinner3.visibility = View.VISIBLE
        holder.bindCategory3(subCategory)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
