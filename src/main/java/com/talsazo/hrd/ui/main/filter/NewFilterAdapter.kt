/*
 * Builds the rows of a filter screen shown in a RecyclerView. The screen mode passed to setAdapter
 * fixes the row count, getItemViewType maps each position to a row kind, and onCreateViewHolder
 * turns that kind into one of several holder classes. onBindViewHolder then picks, by mode and
 * position, which Filter, department, category or provider list a holder shows, and passes the
 * shared filterData map so holders can mark choices already made. NewFilterItemViewHolder shows a
 * title and a spinner, and reports dialog picks through SelectListener. setAdapter and
 * setSelectListener must both run before the first layout, because the lateinit context,
 * mDataManager and listeners are read when holders are created or bound.
 */
package com.talsazo.hrd.ui.main.filter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.core.model.filter.Department
import com.talsazo.core.model.filter.Filter
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.databinding.VhNewFilterOptionBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.filter.viewholder.CategoryInfinityExpandableViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.ContentListViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.ContentTypeViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.InfinityExpandableChildListViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.InfinityOptionChildListViewHolder
import com.talsazo.hrd.ui.main.filter.viewholder.StatusViewHolder

class NewFilterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Row kinds returned by getItemViewType and matched in onCreateViewHolder. VH_LIST_CATEGORY,
     * VH_PROVIDER and VH_LEARNING_PERIOD are also handed to InfinityOptionChildListViewHolder as
     * its type, and onBindViewHolder reads that type back to choose the data to bind.
     */
    companion object {
        const val VH_LASTEST = 0
        const val VH_CONTENT_TYPE = 1
        const val VH_OTHERS = 2
        const val VH_STATUS = 3
        const val VH_LEARNING_PATH_TYPE = 4
        const val VH_MATERIAL_TYPE = 5
        const val VH_DEPATHMENT = 6
        const val VH_POSITION = 7
        const val VH_CATEGORY = 8
        const val VH_CONTENT_MATERIAL_TYPE = 9
        const val VH_LIST_CATEGORY = 10
        const val VH_PROVIDER = 11
        const val VH_LEARNING_PERIOD = 12
    }

    /**
     * onFilterLatestItemSelected gets the raw index picked in the sort dialog with param
     * "ordering". onFilterOptionItemSelected gets the picked entry's id as text, or "-1" for the
     * leading "select all" entry, together with the filter's param.
     */
    interface SelectListener {
        fun onFilterLatestItemSelected(value: Int, param: String)
        fun onFilterOptionItemSelected(value: String, param: String)
    }

    /**
     * All four are set only by setSelectListener. Creating or binding a holder that reads one
     * before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var contentClickListener: ContentListViewHolder.ClickListener
    private lateinit var infinityExpandableChildListener: InfinityExpandableChildListViewHolder.InfinityExpandableChildListener
    private lateinit var infinityOptionChildListener: InfinityOptionChildListViewHolder.InfinityOptionChildListener
    private lateinit var categoryInfinityExpandableListener: CategoryInfinityExpandableViewHolder.CategoryInfinityExpandableListener

    /**
     * Returned by getItemCount and written only in setAdapter, so the list stays empty until
     * setAdapter runs. In setAdapter's fallback branch a null mFilterList leaves the previous
     * count in place.
     */
    private var size = 0

    /**
     * Filled by casting the context given to setAdapter, so that call throws ClassCastException
     * when the context is not an Activity.
     */
    private var activity: Activity? = null
    /**
     * Screen mode, compared against the NewFilterActivity.TYPE_ constants in every dispatch below.
     * It stays 0 until setAdapter runs.
     */
    private var activityType = 0
    private var mFilterContentTypeList: ArrayList<BaseContentType>? = null
    private var mFilterList: ArrayList<Filter>? = null
    private var filterDepartmentList: ArrayList<Department>? = null
    private var filterCategoryList: ArrayList<SubCategory>? = null
    private var filterProviderList: ArrayList<Department>? = null
    /**
     * The caller's own map is stored, not a copy. Holders read saved choices from it under keys
     * such as "ordering", "category" and "content_type", and onClearFilter empties it for the
     * caller as well.
     */
    private var filterData: HashMap<String, Any?> = HashMap()
    private var selectListener: SelectListener? = null
    private lateinit var mDataManager: DataManager
    private lateinit var context: Context
    /**
     * When true, the sort list gains a "popular" entry at index 1, which pushes A-Z and Z-A down
     * by one place.
     */
    private var isPopular: Boolean = false

    /**
     * Modes whose row 0 is an option row rather than the sort row. onBindViewHolder skips
     * bindLatest for them and indexes mFilterList by the raw position.
     */
    private val activityTypeNotShowFilterLastest = arrayListOf(
        NewFilterActivity.TYPE_WAITING_FOR_APPROVAL,
        NewFilterActivity.TYPE_REQUEST_MATERIAL,
        NewFilterActivity.TYPE_ECER
    )

    /**
     * Maps a position to a row kind from a fixed table per mode. Positions past the listed cases
     * get the mode's default. For example, TYPE_PATHWAY with four rows gives sort, learning
     * period, list category and provider. Modes with no branch, such as TYPE_MY_LIBRARY, use the
     * final table: status, content-material type, learning-path type, material type, then option
     * rows.
     */
    override fun getItemViewType(position: Int): Int {
        if (activityType == NewFilterActivity.TYPE_CONTENT_LIST) {
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_CONTENT_TYPE
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_MATERIAL_LIST) {
            // Row 3 is the category tree wedged between option rows. That is why setAdapter adds 3
            // to the list size for this mode, and why the bind step indexes mFilterList by
            // position - 3 after it.
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_MATERIAL_TYPE
                2 -> return VH_OTHERS
                3 -> return VH_CATEGORY
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_SEARCH || activityType == NewFilterActivity.TYPE_SUB_CATEGORY) {
            // For TYPE_SUB_CATEGORY, onCreateViewHolder builds a ContentTypeViewHolder with code 3
            // for row 1. TYPE_SEARCH gets a plain option row instead.
            when (position) {
                0 -> return VH_LASTEST
                else -> return VH_CONTENT_TYPE
            }
        } else if (activityType == NewFilterActivity.TYPE_CONTENT_TAG) {
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_CONTENT_TYPE
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_TEAM_DASHBOARD) {
            // Row 1 is built as a plain option row and binds mFilterList[0]. The remaining row is
            // the department list bound to filterDepartmentList.
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_POSITION
                else -> return VH_DEPATHMENT
            }
        } else if (activityType == NewFilterActivity.TYPE_LEARNING_PLAYLIST) {
            when (position) {
                0 -> return VH_LASTEST
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_REQUEST_MATERIAL) {
            // The single row reports VH_CONTENT_TYPE, but onCreateViewHolder builds a plain option
            // row for this mode. That row binds mFilterList[0], because this mode is in
            // activityTypeNotShowFilterLastest.
            return VH_CONTENT_TYPE
        } else if (activityType == NewFilterActivity.TYPE_WAITING_FOR_APPROVAL) {
            // Both rows end up as plain option rows that bind mFilterList[0] and mFilterList[1] by
            // raw position.
            when (position) {
                0 -> return VH_OTHERS
                else -> return VH_CONTENT_TYPE
            }
        } else if (activityType == NewFilterActivity.TYPE_ECER) {
            // Rows 0 and 1 bind mFilterList[0] and [1]. Row 2 binds a Filter assembled from
            // mFilterContentTypeList in onBindViewHolder.
            when (position) {
                2 -> return VH_CONTENT_TYPE
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_PATHWAY) {
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_LEARNING_PERIOD
                2 -> return VH_LIST_CATEGORY
                else -> return VH_PROVIDER
            }
        } else if (activityType == NewFilterActivity.TYPE_LEARNING_REQUEST) {
            // Row 0 binds mFilterList[0] as a status row and row 1 shows the category tree. Later
            // option rows bind mFilterList[position - 1], so row 2 shows mFilterList[1].
            when (position) {
                0 -> return VH_STATUS
                1 -> return VH_CATEGORY
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_IS_MANDATORY) {
            // With the five rows set in setAdapter, positions 2 to 4 are option rows that
            // bindMandatoryOptions maps to mFilterList[0..2].
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_CATEGORY
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_LASTEST_ONLY) {
            // Every row reports VH_LASTEST. onCreateViewHolder has no case for it, so each row
            // becomes a plain option row, and onBindViewHolder decides by position whether it
            // shows the sort list.
            return VH_LASTEST
        } else if (activityType == NewFilterActivity.TYPE_CLASSES_PROGRAM) {
            // With three rows, only row 2 is an option row, and it binds mFilterList[1].
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_CATEGORY
                2 -> return VH_OTHERS
                else -> return VH_CATEGORY
            }
        } else if (activityType == NewFilterActivity.TYPE_NO_IS_MANDATORY) {
            // With four rows, rows 1 and 2 bind mFilterList[0] and [1] through
            // bindNoMandatoryOptions, and row 3 is the category tree.
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_OTHERS
                2 -> return VH_OTHERS
                else -> return VH_CATEGORY
            }
        } else if (activityType == NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR) {
            // With four rows, row 1 binds mFilterList[0] and row 3 binds mFilterList[2]. Row 2 is
            // the category tree.
            when (position) {
                0 -> return VH_LASTEST
                1 -> return VH_OTHERS
                2 -> return VH_CATEGORY
                else -> return VH_OTHERS
            }
        } else if (activityType == NewFilterActivity.TYPE_ONLY_PROVIDER || activityType == NewFilterActivity.TYPE_IS_MANDATORY_PROVIDER) {
            // TYPE_ONLY_PROVIDER has two rows, and row 1 binds mFilterList[1] by raw position.
            // TYPE_IS_MANDATORY_PROVIDER takes its count from the list, and each option row binds
            // mFilterList[position - 1].
            when (position) {
                0 -> return VH_LASTEST
                else -> return VH_OTHERS
            }
        }
        else {
            // In this default table, used by TYPE_MY_LIBRARY among others, mFilterList[i] lines up
            // with position i for every row.
            when (position) {
                0 -> return VH_STATUS
                1 -> return VH_CONTENT_MATERIAL_TYPE
                2 -> return VH_LEARNING_PATH_TYPE
                3 -> return VH_MATERIAL_TYPE
                else -> return VH_OTHERS
            }
        }
    }

    override fun getItemCount(): Int {
        return size
    }

    /**
     * Dispatches on the holder's class, not on the view type, so two kinds built as the same
     * class, such as VH_POSITION and VH_OTHERS, share one bind path.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentTypeViewHolder) {
            // In My Library, rows 1 to 3 each take the option_content of the Filter at their own
            // position. Every other mode shows mFilterContentTypeList.
            if (activityType == NewFilterActivity.TYPE_MY_LIBRARY) {
                holder.bind(mFilterList!![position].option_content, contentClickListener, filterData)
            } else {
                holder.bind(mFilterContentTypeList, contentClickListener, filterData)
            }
        } else if (holder is NewFilterItemViewHolder) {

            // Row 0 is the sort row unless the mode is listed in activityTypeNotShowFilterLastest.
            if (position == 0 && !activityTypeNotShowFilterLastest.contains(activityType)){
                holder.bindLatest()
            }else if (position == 2 && activityType == NewFilterActivity.TYPE_ECER) {
                // The content type row is built on the fly with param "content_type", so
                // bindOption labels it from dictionary codes and reports external_code values.
                holder.bindOption(
                    Filter(option_content = mFilterContentTypeList, param = "content_type", name = mDataManager.getDict("content_type")),
                    filterCategoryList
                )
            } else if (mFilterList != null) {
                // The modes named here use their own position tables or the raw position. Every
                // other mode has a sort row at 0, so its option rows shift down by one.
                if (activityType == NewFilterActivity.TYPE_IS_MANDATORY || activityType == NewFilterActivity.TYPE_NO_IS_MANDATORY || activityType == NewFilterActivity.TYPE_ONLY_PROVIDER || activityType == NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR || activityType == NewFilterActivity.TYPE_CLASSES_PROGRAM || activityType == NewFilterActivity.TYPE_MY_LIBRARY || activityType == NewFilterActivity.TYPE_MATERIAL_LIST || activityTypeNotShowFilterLastest.contains(activityType)) {
                    if (activityType == NewFilterActivity.TYPE_CONTENT_LIST) {
                        holder.bindOption(mFilterList!![position - 2], filterCategoryList)
                    } else if (activityType == NewFilterActivity.TYPE_MATERIAL_LIST) {
                        // Position 3 is the category tree, so option rows after it skip one index.
                        // For example, position 4 binds mFilterList[1] and position 5 binds
                        // mFilterList[2].
                        when (position) {
                            2 -> holder.bindOption(
                                mFilterList!![0],
                                filterCategoryList
                            )
                            else -> holder.bindOption(
                                mFilterList!![position - 3],
                                filterCategoryList
                            )
                        }
                    } else if (activityType == NewFilterActivity.TYPE_IS_MANDATORY) {
                        bindMandatoryOptions(
                            position,
                            mFilterList!!,
                            filterCategoryList,
                            holder
                        )
                    } else if (activityType == NewFilterActivity.TYPE_NO_IS_MANDATORY) {
                        bindNoMandatoryOptions(
                            position,
                            mFilterList!!,
                            filterCategoryList,
                            holder
                        )
                    } else if (activityType == NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR) {
                        when (position) {
                            1 -> holder.bindOption(
                                mFilterList!![0],
                                filterCategoryList
                            )
                            else -> holder.bindOption(
                                mFilterList!![2],
                                filterCategoryList
                            )
                        }
                    } else if (activityType == NewFilterActivity.TYPE_CLASSES_PROGRAM) {
                        when (position) {
                            0 -> holder.bindOption(
                                mFilterList!![0],
                                filterCategoryList
                            )
                            1 -> holder.bindOption(
                                mFilterList!![2],
                                filterCategoryList
                            )
                            // Row 2 is the only option row in this three-row mode, and it shows
                            // the second Filter.
                            2 -> holder.bindOption(
                                mFilterList!![1],
                                filterCategoryList
                            )
                        }
                    } else {
                        // Used by My Library, TYPE_ONLY_PROVIDER and the modes in
                        // activityTypeNotShowFilterLastest, whose list index equals the row
                        // position.
                        holder.bindOption(mFilterList!![position], filterCategoryList)
                    }
                } else {
                    // Row 0 is the sort row here, so position 1 shows mFilterList[0].
                    holder.bindOption(mFilterList!![position - 1], filterCategoryList)
                }
            }
        } else if (holder is StatusViewHolder) {
            // The status row takes the Filter at its own position, which is mFilterList[0] in
            // every table that has a status row at 0.
            if (mFilterList != null) {
                holder.bind(mFilterList!![position], filterData)
            }
        } else if (holder is InfinityExpandableChildListViewHolder) {
            holder.bind(filterDepartmentList, filterData)
        } else if (holder is InfinityOptionChildListViewHolder) {
            // The type was fixed when onCreateViewHolder built the holder.
            when (holder.type) {
                VH_PROVIDER -> {
                    holder.bind(filterProviderList, filterData)
                }
                VH_LEARNING_PERIOD -> {
                    // Two fixed choices with ids 0 and 1, titled from the dictionary and rebuilt
                    // on every bind.
                    holder.bind(
                        arrayListOf(
                            Department(0, mDataManager.getDict("duration")),
                            Department(1, mDataManager.getDict("schedule"))
                        ),
                        filterData
                    )
                }
                else -> {
                    // Covers VH_LIST_CATEGORY holders as well as department rows.
                    holder.bind(filterDepartmentList, filterData)
                }
            }
        } else if (holder is CategoryInfinityExpandableViewHolder) {
            holder.bind(filterCategoryList, filterData)
        }
    }

    /**
     * Positions 2 to 4 map to list[0..2]. Any other position uses list[position] when it is in
     * range and the last entry otherwise. A list shorter than three throws for positions that name
     * a missing index, and an empty list makes last() throw NoSuchElementException.
     */
    private fun bindMandatoryOptions(position: Int,
                                     list: ArrayList<Filter>,
                                     filterCategoryList: ArrayList<SubCategory>?,
                                     holder: NewFilterAdapter.NewFilterItemViewHolder
    ){
        val binder = when(position){
            2 -> list[0]
            3 -> list[1]
            4 -> list[2]
            else -> list.getOrElse(position){
                list.last()
            }
        }

        holder.bindOption(binder,filterCategoryList)
    }

    /**
     * Positions 1, 2 and 4 map to list[0], [1] and [2]. Other positions fall back to
     * list[position], or to the last entry when out of range.
     */
    private fun bindMandatoryNoInstructorOptions(position: Int,
                                                 list: ArrayList<Filter>,
                                                 filterCategoryList: ArrayList<SubCategory>?,
                                                 holder: NewFilterAdapter.NewFilterItemViewHolder
    ){
        val binder = when(position){
            1 -> list[0]
            2 -> list[1]
            4 -> list[2]
            else -> list.getOrElse(position){
                list.last()
            }
        }

        holder.bindOption(binder,filterCategoryList)
    }

    /**
     * In the four-row mode this serves, only positions 1 and 2 reach here, showing list[0] and
     * list[1]. Position 3 is a category holder.
     */
    private fun bindNoMandatoryOptions(position: Int,
                                       list: ArrayList<Filter>,
                                       filterCategoryList: ArrayList<SubCategory>?,
                                       holder: NewFilterAdapter.NewFilterItemViewHolder
    ){
        val binder = when(position){
            1 -> list[0]
            2 -> list[1]
            else -> list.getOrElse(position){
                list.last()
            }
        }

        holder.bindOption(binder,filterCategoryList)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_CONTENT_TYPE -> {
                // Only TYPE_SUB_CATEGORY yields a nonzero code. Code 0 means a plain option row is
                // built instead of a ContentTypeViewHolder. Codes 1, 2 and 4 are passed directly
                // for the other content-type kinds below.
                val contentType = when(activityType){
                    NewFilterActivity.TYPE_SUB_CATEGORY -> 3
                    else -> 0
                }
                if (contentType == 0) {
                    NewFilterItemViewHolder(
                        VhNewFilterOptionBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false
                        )
                    )
                }else
                    ContentTypeViewHolder.from(parent,contentType, activityType)
            }
            // The status holder reports its picks straight to selectListener, so this must be set
            // before status rows are created.
            VH_STATUS -> StatusViewHolder.from(parent, selectListener)
            VH_LEARNING_PATH_TYPE -> ContentTypeViewHolder.from(parent, 2, activityType)
            VH_MATERIAL_TYPE -> ContentTypeViewHolder.from(parent, 1, activityType)
            VH_DEPATHMENT -> InfinityOptionChildListViewHolder.from(parent, infinityOptionChildListener)
            VH_POSITION -> NewFilterItemViewHolder(
                VhNewFilterOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            VH_CATEGORY -> CategoryInfinityExpandableViewHolder.from(
                parent,
                categoryInfinityExpandableListener
            )
            VH_CONTENT_MATERIAL_TYPE -> ContentTypeViewHolder.from(parent, 4, activityType)
            // The type is passed so that onBindViewHolder can tell list-category, provider and
            // learning-period rows apart.
            VH_LIST_CATEGORY -> InfinityOptionChildListViewHolder.from(
                parent,
                infinityOptionChildListener,
                VH_LIST_CATEGORY
            )
            VH_PROVIDER -> InfinityOptionChildListViewHolder.from(
                parent,
                infinityOptionChildListener,
                VH_PROVIDER
            )
            VH_LEARNING_PERIOD -> InfinityOptionChildListViewHolder.from(
                parent,
                infinityOptionChildListener,
                VH_LEARNING_PERIOD
            )
            else -> NewFilterItemViewHolder(
                VhNewFilterOptionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    /**
     * Stores references to the given lists and map and computes size. It does not notify the
     * RecyclerView itself.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        activityType: Int,
        mFilterList: ArrayList<Filter>?,
        mFilterContentTypeList: ArrayList<BaseContentType>?,
        filterData: HashMap<String, Any?>,
        filterDepartmentList: ArrayList<Department>?,
        filterCategoryList: ArrayList<SubCategory>?,
        filterProviderList: ArrayList<Department>? = null,
        isPopular: Boolean = false
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.activityType = activityType
        this.mFilterList = mFilterList
        this.mFilterContentTypeList = mFilterContentTypeList
        this.filterDepartmentList = filterDepartmentList
        this.filterCategoryList = filterCategoryList
        this.filterData = filterData
        this.filterProviderList = filterProviderList
        this.isPopular = isPopular
        // These modes get fixed row counts whatever the list length. For example, TYPE_PATHWAY
        // always has four rows.
        if (activityType == NewFilterActivity.TYPE_MY_LIBRARY || activityType == NewFilterActivity.TYPE_IS_MANDATORY) {
            this.size = 5
        } else if (activityType == NewFilterActivity.TYPE_SEARCH || activityType == NewFilterActivity.TYPE_CONTENT_TAG || activityType == NewFilterActivity.TYPE_SUB_CATEGORY) {
            this.size = 2
        } else if (activityType == NewFilterActivity.TYPE_TEAM_DASHBOARD) {
            this.size = 3
        } else if (activityType == NewFilterActivity.TYPE_REQUEST_MATERIAL) {
            this.size = 1
        } else if (activityType == NewFilterActivity.TYPE_WAITING_FOR_APPROVAL) {
            this.size = 2
        } else if (activityType == NewFilterActivity.TYPE_ECER) {
            this.size = 3
        } else if (activityType == NewFilterActivity.TYPE_PATHWAY) {
            this.size = 4
        } else if (activityType == NewFilterActivity.TYPE_CLASSES_PROGRAM) {
            this.size = 3
        } else if (activityType == NewFilterActivity.TYPE_NO_IS_MANDATORY) {
            this.size = 4
        } else if (activityType == NewFilterActivity.TYPE_IS_MANDATORY_NO_INSTRUCTOR) {
            this.size = 4
        } else if (activityType == NewFilterActivity.TYPE_ONLY_PROVIDER) {
            this.size = 2
        } else {
            // The count follows the list: three filters give four rows, a sort row plus one per
            // filter. TYPE_MATERIAL_LIST gives six rows: sort, material type, mFilterList[0],
            // category, mFilterList[1] and mFilterList[2].
            if (mFilterList != null) {
                if (activityType == NewFilterActivity.TYPE_MATERIAL_LIST) {
                    this.size = mFilterList.size + 3
                } else {
                    this.size = mFilterList.size + 1
                }
            }
        }
    }

    /**
     * Must be called before holders are created or bound, since the listener fields are lateinit.
     */
    fun setSelectListener(
        selectListener: SelectListener,
        contentClickListener: ContentListViewHolder.ClickListener,
        infinityExpandableChildListener: InfinityExpandableChildListViewHolder.InfinityExpandableChildListener,
        infinityOptionChildListener: InfinityOptionChildListViewHolder.InfinityOptionChildListener,
        categoryInfinityExpandableListener: CategoryInfinityExpandableViewHolder.CategoryInfinityExpandableListener
    ) {
        this.selectListener = selectListener
        this.contentClickListener = contentClickListener
        this.infinityExpandableChildListener = infinityExpandableChildListener
        this.infinityOptionChildListener = infinityOptionChildListener
        this.categoryInfinityExpandableListener = categoryInfinityExpandableListener
    }

    /**
     * Empties the shared map in place and rebinds every row, so no saved choice is re-selected
     * when the rows redraw.
     */
    fun onClearFilter() {
        filterData.clear()
        notifyDataSetChanged()
    }

    /**
     * Inner so it can read the adapter's context, mDataManager, filterData, selectListener and
     * isPopular.
     */
    inner class NewFilterItemViewHolder(private val binding: VhNewFilterOptionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Replaced on every bind and again each time the choice dialog opens, so it holds
         * whichever list was built last.
         */
        lateinit var adapter: ArrayAdapter<String>
        /**
         * One list per holder, cleared and refilled on each bind. The choice dialog shows this
         * same list.
         */
        val items = arrayListOf<String>()
        // a finger on the row opens only layoutSpinner's choices: the spinner, disabled, opens no list of its own (its picks would tell no one) and draws in the row's state
        init { binding.spinnerItem.apply { isClickable = false; isLongClickable = false; isEnabled = false; isDuplicateParentStateEnabled = true } }

        fun bindLatest() = with(binding) {
            layoutSpinner.setColorStrokeGradientDrawableExt(
                1,
                R.color.greyLineView
            )
            tvFilterTitle.text = mDataManager.getDict("sort_by")

            // With isPopular true the entries are [latest, popular, A-Z, Z-A], and with it false
            // they are [latest, A-Z, Z-A].
            items.clear()
            items.add(mDataManager.getDict("latest"))
            if (isPopular) items.add(mDataManager.getDict("popular"))
            items.add("A-Z")
            items.add("Z-A")


            adapter = ArrayAdapter(
                context,
                R.layout.spinner_item,
                items
            )

            spinnerItem.adapter = adapter

            // The raw dialog index goes to the listener. Turning that index into an ordering value
            // is left to the listener.
            layoutSpinner.setOnClickListener {
                showDialogSpinner(items) {
                    selectListener?.onFilterLatestItemSelected(it, "ordering")
                    spinnerItem.setSelection(it)
                }
            }

            // Starts at "latest", then applies any saved ordering. For example, "-name" with
            // isPopular false selects index 2 (Z-A). "latest" and "popular" leave index 0 when
            // isPopular is false.
            spinnerItem.setSelection(0)
            // Map keys are unique, so this holds at most one entry.
            val filterText = filterData.filter { it.key == "ordering" }
            // Spinner positions shift by one when the "popular" entry is present
            filterText.forEach {
                when (it.value.toString()) {
                    "-name" -> {
                        spinnerItem.setSelection(if (isPopular) 3 else 2)
                    }
                    "name" -> {
                        spinnerItem.setSelection(if (isPopular) 2 else 1)
                    }
                    "popular" -> {
                        if (isPopular) spinnerItem.setSelection(1)
                    }
                    "latest" -> {
                        if (isPopular) spinnerItem.setSelection(0)
                    }
                }
            }

        }

        /**
         * Refills the entries for one Filter, wires the dialog, then re-selects any saved value
         * for filter.param.
         */
        fun bindOption(filter: Filter, mFilterCategoryList: ArrayList<SubCategory>?): Unit =
            with(binding) {
                tvFilterTitle.text = filter.name
                layoutSpinner.setColorStrokeGradientDrawableExt(
                    1,
                    R.color.greyLineView
                )

                items.clear()
                // Entry 0 is always "select all", and the real options follow in source order.
                items.add(mDataManager.getDict("select_all"))
                // Labels come from the passed category list for "category", from dictionary
                // lookups of each code for "content_type", and from option_list names for anything
                // else. A null name becomes an empty label.
                if (filter.param == "category") {
                    mFilterCategoryList?.forEach {
                        items.add(it.name ?: "")
                    }
                } else if (filter.param == "content_type") {
                    filter.option_content?.forEach {
                        it.code?.let {code ->
                            items.add(mDataManager.getDict(code))
                        }
                    }
                } else {
                    filter.option_list?.forEach {
                        items.add(it.name ?: "")
                    }
                }

                adapter = ArrayAdapter(
                    context,
                    R.layout.spinner_item,
                    items
                )

                spinnerItem.adapter = adapter

                layoutSpinner.setOnClickListener {
                    showDialogSpinner(items) {
                        // Index 0 is the "select all" entry, so options start at index 1
                        val id: String = when {
                            it == 0 -> "-1"
                            // Index i maps to mFilterCategoryList[i - 1]. For example, picking
                            // entry 3 reports the id of the third category.
                            filter.param == "category" -> {
                                if (mFilterCategoryList != null) {
                                    when (val category = mFilterCategoryList[it - 1]) {
                                        null -> null
                                        else -> category.id
                                    }
                                } else null
                            }
                            // Reports external_code, falling back to "-1" when it or the option
                            // list is null.
                            filter.param == "content_type" -> {
                                filter.option_content?.let { opt ->
                                    when(val opts = opt[it - 1]){
                                        null -> "-1"
                                        else -> opts.external_code ?: "-1"
                                    }
                                } ?: "-1"
                            }
                            else -> {
                                // Reports id, or idBoolean when id is null.
                                when (val option = (filter.option_list?.get(it - 1))) {
                                    null -> null
                                    else -> (option.id ?: option.idBoolean)
                                }
                            }
                        }.toString()

                        // A Filter without a param reports an empty string.
                        val params = (filter.param ?: "")

                        // The spinner shows the pick before the listener is told.
                        spinnerItem.setSelection(it)
                        selectListener?.onFilterOptionItemSelected(id, params)

                    }
                }

                // Compares the saved value as text with each category id and selects entry index +
                // 1. For example, a saved "7" matching the third category selects entry 3. When
                // several match, the last one wins, and with no match the spinner keeps its
                // default.
                if (filter.param == "category") {
                    val filterText = filterData.filter { it.key == filter.param }
                    filterText.forEach {
                        val id = it.value.toString()
                        val indexes = ArrayList<Int>()
                        (0 until (mFilterCategoryList?.size ?: 0)).forEach { i ->
                            if (mFilterCategoryList?.get(i)?.id.toString() == id) {
                                indexes.add(i)
                            }
                        }

                        indexes.forEach { index ->
                            spinnerItem.setSelection(index + 1)
                        }
                    }
                } else if (filter.param == "content_type") {
                    // Matches on external_code, with a null code treated as "-1".
                    filter.option_content?.let { opt ->

                        val filterText = filterData.filter { it.key == filter.param }
                        filterText.forEach {
                            val id = it.value.toString()
                            val indexes = ArrayList<Int>()

                            (opt.indices).forEach { i ->
                                if ((opt[i].external_code ?: "-1") == id) {
                                    indexes.add(i)
                                }
                            }

                            indexes.forEach { index ->
                                spinnerItem.setSelection(index + 1)
                            }

                        }
                    }
                } else {
                    // Matches on id, or on idBoolean when id is null, in the same way as the pick
                    // handler above.
                    filter.option_list?.let { opt ->
                        val filterText = filterData.filter { it.key == filter.param }
                        filterText.forEach {
                            val id = it.value.toString()
                            val indexes = ArrayList<Int>()
                            (opt.indices).forEach { i ->
                                if ((opt[i].id ?: opt[i].idBoolean).toString() == id) {
                                    indexes.add(i)
                                }
                            }

                            indexes.forEach { index ->
                                spinnerItem.setSelection(index + 1)
                            }
                        }
                    }
                }
            }

        /**
         * Opens a cancelable dialog with the given entries. The window background is made
         * transparent so only the dialog layout's own drawing shows. A tap passes the entry's
         * index to callback, then dismisses the dialog. The holder's adapter field is reassigned
         * to the dialog's list adapter.
         */
        private fun showDialogSpinner(items: List<String>, callback: (index: Int) -> Unit) =
            with(context) {
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.alert_dialog_organizer)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                dialog.setCancelable(true)
                val lvSpinner: ListView = dialog.findViewById(R.id.lv_spinner)
                adapter = ArrayAdapter(
                    this@with,
                    R.layout.spinner_item,
                    items
                )
                lvSpinner.adapter = adapter

                lvSpinner.onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                    callback(position)
                    dialog.dismiss()
                }
                dialog.show()
            }
    }
}
