/*
 * Holds the first-level subcategories and up to three preselected ids parsed from the filterData
 * keys "1", "2" and "3". bind builds each level's entries on the fly through nested lambdas, so a
 * pick on one spinner builds the spinner below it with its own listener. A spinner's listener runs
 * for its current selection, so when a level gets its preselected index, its pick is reported and
 * builds the next level, which then applies its own preselected id. setAdapter and
 * setSelectListener should both come before binding, because picks are reported at selection time.
 */
package com.talsazo.hrd.ui.main.filter.subcategory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.Category
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.databinding.VhFilterSubCateOptionBinding

/**
 * One row of three cascading spinners over the subcategory tree of one category. Each level
 * starts with an "all" entry (id 0 on the first level, the parent's id below it); a pick reports
 * its id and name and resets the deeper levels to 0.
 */
class FilterSubcategoryAdapter : RecyclerView.Adapter<FilterSubcategoryAdapter.SubcategoryViewHolder>() {
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mCategory: Category
    /**
     * Filled by copying in setAdapter, so later changes to the caller's list do not reach this
     * adapter.
     */
    private val mFilterLevel1 = arrayListOf<SubCategory>()
    /**
     * Ids to preselect. A missing key or a value that is not a number gives 0; e.g. "15" gives 15
     * and "abc" gives 0.
     */
    private var filter1Id = 0
    private var filter2Id = 0
    private var filter3Id = 0
    private var selectListener: SelectListener? = null

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mFilterList: ArrayList<SubCategory>,
        filterData: HashMap<String, String>,
        mCategory: Category
    ) {
        this.context = context
        this.mDataManager = mDataManager
        this.mCategory = mCategory
        mFilterLevel1.clear()
        mFilterLevel1.addAll(mFilterList)
        filter1Id = filterData["1"]?.toIntOrNull() ?: 0
        filter2Id = filterData["2"]?.toIntOrNull() ?: 0
        filter3Id = filterData["3"]?.toIntOrNull() ?: 0
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    /**
     * Resets only the preselected ids and triggers no rebind, so the spinners change only after
     * the caller rebinds the row.
     */
    fun onClearFilter() {
        filter1Id = 0
        filter2Id = 0
        filter3Id = 0
    }

    /**
     * Always exactly one row, and it holds all three spinners.
     */
    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SubcategoryViewHolder(
        VhFilterSubCateOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: SubcategoryViewHolder, position: Int) {
        holder.bind()
    }

    inner class SubcategoryViewHolder(val binding: VhFilterSubCateOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            binding.tvFilterSubcateTitle.text = mCategory.name
            // The first-level "all" entry has id 0, which matches filter1Id's default, so with no
            // saved filter it is the preselected entry.
            val level1 = arrayListOf(SubCategory(0, String.format(mDataManager.getDict("all_xx"), mCategory.name), 0, null))
            level1.addAll(mFilterLevel1)
            // A level-one pick reports its id with 0 for the lower ids and null for the lower
            // names. It hides the third level before the second one is rebuilt.
            bindLevel(binding.spinnerItem1, level1, filter1Id) { picked, position ->
                selectListener?.onFilterLevelItemSelected(picked.id, 0, 0, picked.name, null, null)
                binding.layoutSpinner3.visibility = View.GONE
                bindChildren(binding.layoutSpinner2, position, picked) { level2 ->
                    bindLevel(binding.spinnerItem2, level2, filter2Id) { picked2, position2 ->
                        selectListener?.onFilterLevelItemSelected(null, picked2.id, 0, null, picked2.name, null)
                        bindChildren(binding.layoutSpinner3, position2, picked2) { level3 ->
                            bindLevel(binding.spinnerItem3, level3, filter3Id) { picked3, _ ->
                                selectListener?.onFilterLevelItemSelected(null, null, picked3.id, null, null, picked3.name)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Shows the next level with the picked category's children behind an "all" entry that
         * carries the picked id, or hides it for an "all" pick or a leaf.
         */
        private fun bindChildren(
            layout: View,
            position: Int,
            picked: SubCategory,
            bindNext: (ArrayList<SubCategory>) -> Unit
        ) {
            // Position 0 is the "all" entry, so an "all" pick hides the next level even when it
            // has children.
            val children = picked.child_list
            if (position == 0 || children.isNullOrEmpty()) {
                layout.visibility = View.GONE
                return
            }
            layout.visibility = View.VISIBLE
            // The next level's "all" entry reuses the picked id, so choosing it reports the
            // parent's id at that level. E.g. picking id 7 puts an "all" entry with id 7 first in
            // the level below.
            val level = arrayListOf(
                SubCategory(picked.id, String.format(mDataManager.getDict("all_xx"), picked.name), 0, null)
            )
            level.addAll(children)
            bindNext(level)
        }

        private fun bindLevel(
            spinner: Spinner,
            level: ArrayList<SubCategory>,
            selectedId: Int,
            onPicked: (SubCategory, Int) -> Unit
        ) {
            // The spinner shows only names, and its positions map back to entries of level in the
            // same order.
            spinner.adapter = ArrayAdapter(context, R.layout.spinner_item, level.map { it.name })
            spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    onPicked(level[position], position)
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
            // If the id is not in this level, indexOfFirst returns -1 and the spinner stays where
            // it is. With duplicate ids the first match wins, so a saved id equal to the parent's
            // selects the "all" entry.
            level.indexOfFirst { it.id == selectedId }.takeIf { it >= 0 }?.let { spinner.setSelection(it) }
        }
    }

    /**
     * Each call carries the picked level's id and name. Levels above it are null, deeper ids are 0
     * and deeper names are null.
     */
    interface SelectListener {
        fun onFilterLevelItemSelected(
            value1: Int?,
            value2: Int?,
            value3: Int?,
            name1: String?,
            name2: String?,
            name3: String?
        )
    }
}
