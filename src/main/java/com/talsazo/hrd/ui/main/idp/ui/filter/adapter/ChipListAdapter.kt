/*
 * Shows a whole list of filter options as chips inside one RecyclerView row. getItemCount is fixed
 * at one, and bindView passes the adapter's entire data list plus the current flags to a single
 * ChipViewHolder, which builds every chip. setUpDateFilter swaps the flags and preselected items
 * and then redraws. It leaves isSingleSelection as the constructor set it.
 */
package com.talsazo.hrd.ui.main.idp.ui.filter.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.core.base.BaseRecyclerAdapter
import com.talsazo.hrd.ui.main.idp.model.FilterStatusDetail

class ChipListAdapter (
    private var isFilter : Boolean = true,
    private var isClear : Boolean = false,
    private var isSingleSelection : Boolean = false,
    private var isDisableFromKey : List<String> = arrayListOf(),
    private var dataSelect: List<FilterStatusDetail>? = null,
    private val selectedItem : (FilterStatusDetail) -> Unit
) : BaseRecyclerAdapter<FilterStatusDetail>() {

    fun setUpDateFilter(
        isFilter: Boolean = true,
        isClear: Boolean = false,
        listKeyDisable: List<String> = arrayListOf(),
        listSelected: List<FilterStatusDetail>? = null
    ){
        this.isFilter = isFilter
        this.isClear = isClear
        this.isDisableFromKey = listKeyDisable
        this.dataSelect = listSelected
        // Rebinding the single row makes ChipViewHolder.bind clear and recreate all chips with the
        // new flags.
        notifyDataSetChanged()
    }
    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ChipViewHolder.from(parent, selectedItem)
    }

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ChipViewHolder -> {
                holder.bind(data as List<FilterStatusDetail>, isFilter, isClear, isSingleSelection, isDisableFromKey, dataSelect)
            }
        }
    }

    override fun getItemCount(): Int {
        // One row holds every chip, so this count does not follow the size of data.
        return 1
    }
}
