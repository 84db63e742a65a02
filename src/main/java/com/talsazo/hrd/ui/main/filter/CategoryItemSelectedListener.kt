package com.talsazo.hrd.ui.main.filter

import android.view.View
import android.widget.AdapterView
import com.talsazo.hrd.databinding.VhFilterOptionBinding

/**
 * The first category spinner. A pick reports its id and resets the deeper levels to 0, then
 * shows the second spinner with the picked category's children (none for "all category").
 */
class CategoryItemSelectedListener(
    private val adapter: FilterAdapter,
    private val binding: VhFilterOptionBinding,
    private val holder: FilterAdapter.FilterItemViewHolder
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val subCategory = adapter.mFilterLevel1[position]
        adapter.selectListener?.onFilterLevelItemSelected(subCategory.id, 0, 0, 0)
        adapter.mFilterLevel2.clear()
        binding.filterSubCateOption.layoutSpinner3.visibility = View.GONE
        binding.filterSubCateOption.layoutSpinner4.visibility = View.GONE
        val children = subCategory.child_list
        if (position == 0 || children.isNullOrEmpty()) {
            binding.filterSubCateOption.layoutSpinner2.visibility = View.GONE
            return
        }
        adapter.mFilterLevel2.addAll(children)
        binding.filterSubCateOption.layoutSpinner2.visibility = View.VISIBLE
        holder.bindCategory2(subCategory)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
