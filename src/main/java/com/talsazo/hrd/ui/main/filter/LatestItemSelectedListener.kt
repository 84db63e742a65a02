package com.talsazo.hrd.ui.main.filter

import android.view.View
import android.widget.AdapterView

/**
 * The sort-by spinner: reports the picked position under the given filter param.
 */
class LatestItemSelectedListener(
    private val adapter: FilterAdapter,
    private val filterParam: String
) : AdapterView.OnItemSelectedListener {

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        adapter.selectListener?.onFilterLatestItemSelected(position, filterParam)
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {}
}
