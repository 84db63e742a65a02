/*
 * Builds the rows of a filter screen as a RecyclerView list of dropdown spinners: row 0 is always
 * the sort order, and the rows after it show either one option filter each, a category tree of up
 * to four linked spinners, or a single content-type row. setAdapter must run first, because it
 * fills the lateinit context and data manager, the row count and the saved level ids that binding
 * reads. Each view holder fills a spinner with a leading "all" entry and then restores the saved
 * choice from filterData or the level ids. User picks go out through the SelectListener, either
 * from inline listeners or from separate listener classes that get the adapter and holder.
 */
package com.talsazo.hrd.ui.main.filter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.databinding.VhFilterOptionBinding
import com.talsazo.hrd.util.MarginUtils
import logging2.Logger

/**
 * Adapter for the filter rows; position 0 is reserved for the sort row, so a filter at list index
 * i sits at adapter position i + 1.
 */
class FilterAdapter : RecyclerView.Adapter<FilterAdapter.FilterItemViewHolder>() {
    /**
     * Both lateinit fields are set only in setAdapter; binding a row earlier would throw, but the
     * row count stays 0 until then.
     */
    private lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private var mFilterList: ArrayList<Filter>? = null
    private var mFilterCategoryList: ArrayList<SubCategory>? = null
    internal var mFilterContentTypeList: ArrayList<BaseContentType>? = null
    /**
     * Saved filter values keyed by filter param, plus "ordering" for the sort row and
     * "category-content-type" for the content-type row; read only to restore spinner selections.
     */
    private var filterData: HashMap<String, Any?> = hashMapOf()
    /**
     * Saved category ids keyed "1" to "4", one per tree level, as numeric strings.
     */
    private var filterDataSubCategory: HashMap<String, String> = hashMapOf()
    /**
     * Row count returned by getItemCount; computed in setAdapter.
     */
    private var SIZE = 0
    /**
     * Backing lists for the four category spinners; spinner position n maps to entry n in the
     * matching list.
     */
    internal val mFilterLevel1 = arrayListOf<SubCategory>()
    internal val mFilterLevel2 = arrayListOf<SubCategory>()
    internal val mFilterLevel3 = arrayListOf<SubCategory>()
    internal val mFilterLevel4 = arrayListOf<SubCategory>()
    /**
     * Ids to preselect in each category level; 0 matches the "all" entry inserted at level 1.
     */
    private var filter1Id = 0
    private var filter2Id = 0
    private var filter3Id = 0
    private var filter4Id = 0
    private var activity: Activity? = null
    /**
     * Read by the listeners; only setSelectListener can replace it.
     */
    internal var selectListener: SelectListener? = null
        private set
    /**
     * When true, the sort row omits the "popular" entry, which shifts the later sort positions
     * down by one.
     */
    private var isSurvey: Boolean = false

    override fun onBindViewHolder(holder: FilterItemViewHolder, position: Int) {
        // Position 0 is always the sort row and gets a top margin of 16; every other row resets
        // its margins to 0 because recycled views may carry the earlier margin.
        if (position == 0) {
            holder.bindLatest()
            (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
                MarginUtils.setViewMargins(
                    context, this,
                    0, 16, 0, 0, holder.itemView
                )
            }
            return
        }
        (holder.itemView.layoutParams as RecyclerView.LayoutParams).apply {
            MarginUtils.setViewMargins(
                context, this,
                0, 0, 0, 0, holder.itemView
            )
        }
        if (mFilterList != null) {
            // Offset by one for the sort row: with 3 filters, positions 1, 2 and 3 bind
            // mFilterList[0], [1] and [2].
            holder.bindOption(mFilterList?.get(position - 1)!!)
        }
        // If both lists were given, this runs after bindOption on the same row and replaces its
        // title, items and listener.
        if (mFilterContentTypeList != null) {
            holder.bindOptionContentType()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FilterItemViewHolder {
        return FilterItemViewHolder(VhFilterOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    /**
     * Stays 0 until setAdapter is called, so no row is bound before the lateinit fields are set.
     */
    override fun getItemCount() = SIZE

    inner class FilterItemViewHolder(val binding: VhFilterOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Reassigned on every bind call; it holds the adapter of whichever spinner was bound last.
         */
        lateinit var adapter: ArrayAdapter<String>
        /**
         * Shared by bindOption, bindLatest and bindOptionContentType; each clears it before
         * refilling, while the category levels use their own lists.
         */
        val items = arrayListOf<String>()
        private val items1 = arrayListOf<String>()
        private val items2 = arrayListOf<String>()
        private val items3 = arrayListOf<String>()
        private val items4 = arrayListOf<String>()

        /**
         * Fills the single spinner for one filter: entry 0 is an "all" label chosen by the
         * filter's param, and entry k is option_list[k - 1].
         */
        fun bindOption(filter: Filter) {
            binding.tvFilterTitle.text = filter.name
            binding.layoutCategory.visibility = View.GONE
            binding.layoutSpinner.visibility = View.VISIBLE
            items.clear()
            when (filter.param) {
                null -> {
                    items.add("Select All")
                }
                "category" -> {
                    items.add(mDataManager.getDict("all_category"))
                }
                "provider" -> {
                    items.add(mDataManager.getDict("all_provider"))
                }
                "instructor" -> {
                    items.add(mDataManager.getDict("all_instructor"))
                }
                else -> {
                    items.add("Select All")
                }
            }

            // A "category" filter is shown as the category tree instead of a flat list when a
            // category list was supplied; otherwise it falls through to the flat spinner.
            if (filter.param == "category" && (filter.param != "category" || mFilterCategoryList != null)) {
                bindCategory()
                return
            }

            // option_list must be non-null for any non-tree filter or this throws.
            for (option in filter.option_list!!) {
                items.add(option.name ?: "")
            }
            adapter = ArrayAdapter(context, R.layout.spinner_item, items)
            binding.spinnerItem.adapter = adapter
            binding.spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val strID: String?
                    val filterParam: String?
                    if (position == 0) {
                        strID = "-1"
                        filterParam = filter.param ?: ""
                    } else {
                        // Options without an integer id are reported by their idBoolean as text.
                        strID = filter.option_list!![position - 1].id?.toString() ?: filter.option_list!![position - 1].idBoolean.toString()
                        filterParam = filter.param ?: ""
                    }
                    selectListener?.onFilterOptionItemSelected(strID, filterParam)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
            // Restores the saved value by matching it as text against each option's id or
            // idBoolean; a match at option index 2 selects spinner position 3, and if several
            // options match, the last one wins.
            filterData.filter { it.key == filter.param }.forEach {
                val strID = it.value.toString()
                filter.option_list!!.mapIndexedNotNull { index, option ->
                    if ((option.id?.toString() ?: option.idBoolean.toString()) == strID) {
                        index
                    } else null
                }.forEach {
                    binding.spinnerItem.setSelection(it + 1)
                }
            }

        }

        /**
         * Fills the sort spinner. Without survey mode the positions are latest 0, popular 1, A-Z
         * 2, Z-A 3; in survey mode they are latest 0, A-Z 1, Z-A 2.
         */
        fun bindLatest() {
            binding.tvFilterTitle.text = mDataManager.getDict("sort_by")
            binding.layoutCategory.visibility = View.GONE
            binding.layoutSpinner.visibility = View.VISIBLE
            items.clear()
            items.add(mDataManager.getDict("latest"))
            if (!isSurvey)
                items.add(mDataManager.getDict("popular"))
            items.add("A-Z")
            items.add("Z-A")
            adapter = ArrayAdapter(context, R.layout.spinner_item, items)
            binding.spinnerItem.adapter = adapter
            binding.spinnerItem.onItemSelectedListener = LatestItemSelectedListener(this@FilterAdapter, "ordering")
            // Defaults to "latest", so a missing or unknown saved ordering leaves position 0
            // selected.
            binding.spinnerItem.setSelection(0)
            filterData.filter { it.key == "ordering" }.forEach {
                when (it.value.toString()) {
                    //latest popular name -name
                    "latest" -> {
                        binding.spinnerItem.setSelection(0)
                    }
                    "popular" -> {
                        // A saved "popular" in survey mode has no entry, so the default position 0
                        // stays.
                        if (!isSurvey)
                            binding.spinnerItem.setSelection(1)
                    }
                    "name" -> {
                        if (isSurvey)
                            binding.spinnerItem.setSelection(1)
                        else
                            binding.spinnerItem.setSelection(2)
                    }
                    "-name" -> {
                        if (isSurvey)
                            binding.spinnerItem.setSelection(2)
                        else
                            binding.spinnerItem.setSelection(3)
                    }
                }
            }

        }

        /**
         * Switches the row to the category layout and fills the level-1 spinner; the deeper levels
         * are filled through bindCategory2 to bindCategory4 from the listeners.
         */
        fun bindCategory() {
            binding.layoutCategory.visibility = View.VISIBLE
            binding.layoutSpinner.visibility = View.GONE
            binding.filterSubCateOption.tvFilterSubcateTitle.visibility = View.GONE
            binding.filterSubCateOption.layoutFilterSubcategory.setPadding(0, 0, 0, 0)
            items1.clear()
            // The "all" entry uses id 0, the same as a cleared filter1Id, so a cleared filter
            // selects it. The list is rebuilt from the category list on every bind before the
            // entry is inserted.
            mFilterLevel1.clear()
            mFilterCategoryList?.let { mFilterLevel1.addAll(it) }
            mFilterLevel1.add(0, SubCategory(0, mDataManager.getDict("all_category"), 0, null))
            mFilterLevel1.map {
                items1.add(it.name ?: "")
            }
            adapter = ArrayAdapter(context, R.layout.spinner_item, items1)

            binding.filterSubCateOption.spinnerItem1.adapter = adapter
            // The listener gets the adapter, the binding and this holder, so it can reach the
            // level lists and the deeper bind methods.
            binding.filterSubCateOption.spinnerItem1.onItemSelectedListener = CategoryItemSelectedListener(this@FilterAdapter, binding, this)
            Logger.d("mFilterLevel1" + mFilterLevel1.toString())
            // Selects the entry whose id equals the saved level-1 id; if none matches, the spinner
            // keeps its default first entry.
            this@FilterAdapter.mFilterLevel1.forEachIndexed { index, level ->
                if (level.id == filter1Id) {
                    binding.filterSubCateOption.spinnerItem1.setSelection(index)
                }
            }
        }

        /**
         * Inserts, at index 0, an entry carrying the parent's own id, so picking the first entry
         * of level 2 stands for the whole parent category; unlike level 1, the list is not cleared
         * here.
         */
        fun bindCategory2(mSubCategory1: SubCategory) {
            binding.filterSubCateOption.layoutSpinner2.setPadding(32, 0, 0, 0)
            items2.clear()
            // The spinner label comes from the "all_xx" format string filled with the parent name.
            mFilterLevel2.add(0, SubCategory(mSubCategory1.id, String.format(mDataManager.getDict("all_xx"), mSubCategory1.name), 0, null))
            mFilterLevel2.map {
                items2.add(it.name ?: "")
            }
            // Runs after items2 is built, so the spinner keeps the formatted label while the list
            // entry holds the plain parent name.
            mFilterLevel2[0].name = mSubCategory1.name
            adapter = ArrayAdapter(context, R.layout.spinner_item, items2)
            binding.filterSubCateOption.spinnerItem2.adapter = adapter
            binding.filterSubCateOption.spinnerItem2.onItemSelectedListener = Subcategory2ItemSelectedListener(this@FilterAdapter, binding, this)

            // Restoring filter2Id may select index 0, since that entry shares the parent's id.
            this@FilterAdapter.mFilterLevel2.forEachIndexed { index, level ->
                if (level.id == filter2Id) {
                    binding.filterSubCateOption.spinnerItem2.setSelection(index)
                }
            }
        }

        /**
         * Same pattern as level 2, one level deeper: the index-0 entry carries the level-2
         * parent's id and plain name.
         */
        fun bindCategory3(mSubCategory2: SubCategory) {
            binding.filterSubCateOption.layoutSpinner3.setPadding(32, 0, 0, 0)
            items3.clear()
            mFilterLevel3.add(0, SubCategory(mSubCategory2.id, String.format(mDataManager.getDict("all_xx"), mSubCategory2.name), 0, null))
            mFilterLevel3.map {
                items3.add(it.name ?: "")
            }
            mFilterLevel3[0].name = mSubCategory2.name
            adapter = ArrayAdapter(context, R.layout.spinner_item, items3)
            binding.filterSubCateOption.spinnerItem3.adapter = adapter
            binding.filterSubCateOption.spinnerItem3.onItemSelectedListener = Subcategory3ItemSelectedListener(this@FilterAdapter, binding, this)
            this@FilterAdapter.mFilterLevel3.forEachIndexed { index, level ->
                if (level.id == filter3Id) {
                    binding.filterSubCateOption.spinnerItem3.setSelection(index)
                }
            }
        }

        /**
         * Last level: the same header-entry pattern applies, and its listener gets only the
         * adapter because there is no deeper spinner to fill.
         */
        fun bindCategory4(mSubCategory3: SubCategory) {
            binding.filterSubCateOption.layoutSpinner4.setPadding(32, 0, 0, 0)
            items4.clear()
            mFilterLevel4.add(0, SubCategory(mSubCategory3.id, String.format(mDataManager.getDict("all_xx"), mSubCategory3.name), 0, null))
            mFilterLevel4.map {
                items4.add(it.name ?: "")
            }
            mFilterLevel4[0].name = mSubCategory3.name
            adapter = ArrayAdapter(context, R.layout.spinner_item, items4)
            binding.filterSubCateOption.spinnerItem4.adapter = adapter
            binding.filterSubCateOption.spinnerItem4.onItemSelectedListener = Subcategory4ItemSelectedListener(this@FilterAdapter)
            this@FilterAdapter.mFilterLevel4.forEachIndexed { index, level ->
                if (level.id == filter4Id) {
                    binding.filterSubCateOption.spinnerItem4.setSelection(index)
                }
            }
        }

        /**
         * Fills the content-type spinner: entry 0 is "all", and entry k is
         * mFilterContentTypeList[k - 1] shown through its dictionary label, so every code must be
         * non-null.
         */
        fun bindOptionContentType() {
            binding.tvFilterTitle.text = mDataManager.getDict("content_type")
            items.clear()
            items.add(mDataManager.getDict("all_content_type"))
            mFilterContentTypeList?.map { items.add(mDataManager.getDict(it.code!!)) }
            adapter = ArrayAdapter(context, R.layout.spinner_item, items)
            binding.spinnerItem.adapter = adapter
            binding.spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    val strID = if (position == 0) {
                        ""
                    } else {
                        // Entry 0 is reported as an empty id; other entries report the content
                        // type's id as text.
                        mFilterContentTypeList!![position - 1].id.toString()
                    }
                    selectListener?.onFilterOptionContentTypeItemSelected(strID)
                }

                override fun onNothingSelected(p0: AdapterView<*>?) {

                }
            }
            // Nothing is restored when no content-type value was saved.
            val value = filterData["category-content-type"] ?: return
            val dataId = value.toString()
            // A saved empty string means "all" and selects entry 0.
            if (dataId == "") {
                binding.spinnerItem.setSelection(0)
                return
            }
            mFilterContentTypeList?.forEachIndexed { index, contentType ->
                if (contentType.id.toString() == dataId) {
                    // Shifted by one for the "all" entry: the type at list index 1 selects spinner
                    // position 2.
                    binding.spinnerItem.setSelection(index + 1)
                }
            }
        }
    }

    /**
     * Must be called before the list is shown; context has to be an Activity or the cast throws.
     */
    fun setAdapter(
        context: Context, mDataManager: DataManager, mFilterList: ArrayList<Filter>?,
        mFilterCategoryList: ArrayList<SubCategory>?,
        mFilterContentTypeList: ArrayList<BaseContentType>?,
        filterData: HashMap<String, Any?>,
        filterDataSubCategory: HashMap<String, String>,
        isSurvey: Boolean = false
    ) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mFilterList = mFilterList
        this.mFilterCategoryList = mFilterCategoryList
        this.mFilterContentTypeList = mFilterContentTypeList
        this.filterData = filterData
        this.filterDataSubCategory = filterDataSubCategory
        this.isSurvey = isSurvey
        // Row count: filters plus one sort row. A content-type list overrides this with 1 (sort
        // only) when empty or 2 (sort plus content type) otherwise.
        mFilterList?.let {
            SIZE = mFilterList.size + 1
        }
        mFilterContentTypeList?.let {
            SIZE = if (it.size < 1) 1 else 2
        }
        // Saved level ids are read only when a category list is given; each value must parse as an
        // integer or toInt throws.
        mFilterCategoryList?.let {
            mFilterLevel1.clear()
            mFilterLevel1.addAll(it)
            filterDataSubCategory["1"]?.let { dataId ->
                filter1Id = dataId.toInt()
            }
            filterDataSubCategory["2"]?.let { dataId ->
                filter2Id = dataId.toInt()
            }
            filterDataSubCategory["3"]?.let { dataId ->
                filter3Id = dataId.toInt()
            }
            filterDataSubCategory["4"]?.let { dataId ->
                filter4Id = dataId.toInt()
            }
        }
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }

    interface SelectListener {
        fun onFilterOptionItemSelected(strID: String?, filterParam: String?)
        fun onFilterOptionContentTypeItemSelected(strID: String?)
        fun onFilterLatestItemSelected(strID: Int, filterParam: String?)
        fun onFilterLevelItemSelected(itemID1: Int?, itemID2: Int?, itemID3: Int?, itemID4: Int?)
    }

    /**
     * Resets all four level ids to the "all" value 0, which affects the next bind only; the shown
     * rows and filterData are left as they are.
     */
    fun onClearFilter() {
        filter1Id = 0
        filter2Id = 0
        filter3Id = 0
        filter4Id = 0
    }
}
