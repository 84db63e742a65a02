/*
 * Shows one filter as a titled spinner: the first entry selects all and the rest mirror the
 * filter's options, and each pick is reported to the select listener together with the filter's
 * param. bind must run before setView, because setView reads mFilter and the stored filter data. A
 * filter without options collapses the row to zero height. The first height seen is kept so that a
 * reused holder can be shown again at its original size.
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AdapterView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.filter.Filter
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhNewFilterOptionBinding
import com.talsazo.hrd.ui.main.filter.NewFilterAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class StatusViewHolder(
    private val binding: VhNewFilterOptionBinding,
    val selectListener: NewFilterAdapter.SelectListener?
) : RecyclerView.ViewHolder(binding.root),
    KoinComponent {
    companion object {
        fun from(
            parent: ViewGroup,
            selectListener: NewFilterAdapter.SelectListener?
        ): StatusViewHolder {
            return StatusViewHolder(
                VhNewFilterOptionBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                ),
                selectListener
            )
        }
    }

    lateinit var mFilter: Filter
    private val items = ArrayList<String>()
    private var filterData = HashMap<String, Any?>()
    private val dict: Dictionary by inject()
    private var shownHeight: Int? = null

    fun bind(mFilter: Filter, filterData: HashMap<String, Any?>) {
        this.mFilter = mFilter
        this.filterData = filterData
        // Record the height only once, before any collapse, so a holder recycled from a hidden row
        // does not remember a height of zero.
        if (shownHeight == null) shownHeight = itemView.rootView.layoutParams.height
        if (mFilter.option_filter == null) {
            itemView.rootView.layoutParams.height = 0
            return
        }
        shownHeight?.let { itemView.rootView.layoutParams.height = it }
        setView()
    }

    fun setView() {
        binding.tvFilterTitle.text = mFilter.name

        // The first entry is "select all", so option indexes are shifted by one
        items.apply {
            this.clear()
            add(dict.getDict("select_all"))
            mFilter.option_filter!!.forEach {
                this.add(it.name ?: "")
            }
        }

        val adapter: ArrayAdapter<String> = object : ArrayAdapter<String>(
            itemView.context,
            R.layout.custom_spinner_dropdown_item,
            items
        ) {
            // Options without any results cannot be picked
            override fun isEnabled(position: Int): Boolean {
                // Position 0 is select all and always stays enabled; for example, position 3
                // checks option index 2 and is enabled unless that option's count is zero.
                return if (position == 0) true
                else mFilter.option_filter!![position - 1].count != 0
            }

            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val view: TextView = super.getDropDownView(position, convertView, parent) as TextView
                // Uses the same rule as isEnabled: disabled options are drawn in the black button
                // color, while enabled options and select all are drawn in green.
                if (!(position == 0 || mFilter.option_filter!![position - 1].count != 0)) {
                    view.setTextColorExt(R.color.black_btn)
                } else {
                    view.setTextColorExt(R.color.standard_green)
                }
                return view
            }
        }

        binding.spinnerItem.adapter = adapter
        binding.spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Select all reports "-1" as the value, and an option reports its value or an
                // empty string when it has none; the filter's param, or an empty string if it is
                // null, is always passed.
                selectListener?.onFilterOptionItemSelected(
                    if (position == 0) "-1" else mFilter.option_filter!![position - 1].value ?: "",
                    if (position == 0) mFilter.param ?: "" else mFilter.param ?: ""
                )
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }

        // Reset to select all first, so a recycled spinner with no stored value does not keep the
        // previous filter's position.
        binding.spinnerItem.setSelection(0)

        filterData.filter { map ->
            map.key == mFilter.param
        }.forEach {
            // Stored values are compared as strings, so a stored number 5 matches an option value
            // "5"; a match at option index i selects spinner position i + 1.
            val value = it.value.toString()
            // select the option matching the stored filter value
            mFilter.option_filter!!.withIndex().filter { map ->
                map.value.value == value
            }.forEach { indexedValue ->
                binding.spinnerItem.setSelection(indexedValue.index + 1)
            }
        }
    }
}
