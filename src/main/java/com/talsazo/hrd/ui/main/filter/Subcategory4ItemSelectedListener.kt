package com.talsazo.hrd.ui.main.filter

import android.view.View
import android.widget.AdapterView

/**
 * The last category spinner: position 0 stands for its parent; a pick reports its id.
 */
class Subcategory4ItemSelectedListener(
    private val adapter: FilterAdapter
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectListener?.onFilterLevelItemSelected(null, null, null, adapter.mFilterLevel4[position].id)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
