/*
 * Shows one filter row whose options form a tree of Department items: a title, a top-level pick
 * made through a dialog list, and below it a chain of nested spinners, one per level of
 * child_list. bind fills the top list with a leading "all" entry and restores an earlier pick from
 * filterData. A dialog pick builds the first nested level through getChildInfinityView, which
 * calls itself for each deeper level as selections change. Picks are reported to
 * InfinityOptionChildListener with the path of ids from the top down. The field i counts nesting
 * depth and, for type 10, indexes category (ids picked per level) and oldcategory (ids to
 * restore).
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhFilterOptionInnerLayerBinding
import com.talsazo.hrd.databinding.VhNewFilterOptionBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.util.MarginUtils
import app.config.ConfigStore
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Type codes 10, 11 and 12 choose the leading entry, the title key and how a previous choice is
 * found; any other value, null included, is handled as a department list.
 */
class InfinityOptionChildListViewHolder(
    val binding: VhNewFilterOptionBinding,
    val listener: InfinityOptionChildListener,
    val type: Int? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    companion object {
        /**
         * Inflates with attachToRoot false because RecyclerView adds the row itself; parent is
         * still passed so the root gets fitting layout params.
         */
        fun from(
            parent: ViewGroup,
            listener: InfinityOptionChildListener,
            type: Int? = null
        ): InfinityOptionChildListViewHolder {
            val binding = VhNewFilterOptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return InfinityOptionChildListViewHolder(
                binding = binding,
                listener = listener,
                type = type
            )
        }
    }

    /**
     * Receives the chosen id as value, the id path from the top pick down to it as
     * selectedDepartmentIdList, the holder's type, and the holder's category list of per-level
     * ids.
     */
    interface InfinityOptionChildListener {
        fun onUpdateSelectedInfinityOptionChildData(
            value: Int,
            selectedDepartmentIdList: ArrayList<Int>,
            type: Int? = null,
            category: ArrayList<Int>
        )
    }

    /**
     * Raised by one for each level getChildInfinityView inflates and reset to 0 by a type 10
     * dialog pick, so the n-th level built reads oldcategory at index n when it is created.
     */
    var i = 0

    private val dict by inject<Dictionary>()
    private val pref by inject<ConfigStore>()
    /**
     * Replaced by the list under "department-selected-list" in filterData; used to preselect rows
     * at every level.
     */
    var departmentSelectedList = arrayListOf<Int>()
    /**
     * For type 10, the id chosen at each level: index 0 holds the dialog pick, later indexes the
     * nested picks.
     */
    var category = arrayListOf<Int>()
    /**
     * Ids to restore for type 10, taken from "category-selected-list"; it starts this bind empty
     * when filterData has no such list.
     */
    var oldcategory = arrayListOf<Int>()

    /**
     * Backing list of the top adapter: the "all" entry at index 0, then the children, which is why
     * every restored child index is shifted by one.
     */
    private val itemList = arrayListOf<Department>()
    // a finger on the row opens only layoutSpinner's choices: the spinner, disabled, opens no list of its own (its picks would tell no one) and draws in the row's state
    init { binding.spinnerItem.apply { isClickable = false; isLongClickable = false; isEnabled = false; isDuplicateParentStateEnabled = true } }

    /**
     * Example: childList [A(5), B(7)] with type null gives itemList [select_all(0), A, B]; if
     * departmentSelectedList holds 7, the else branch at the end finds B at index 1 and selects
     * position 2.
     */
    fun bind(childList: ArrayList<Department>?, filterData: HashMap<String, Any?>) {
        oldcategory.clear()
        filterData["department-selected-list"]?.let { departmentSelectedList = it as ArrayList<Int> }
        filterData["category-selected-list"]?.let { oldcategory = it as ArrayList<Int> }
        // A null or empty childList collapses the row to zero height and zero margins, so the
        // option takes no space and no adapter or click handler is set.
        if (childList.isNullOrEmpty()) {
            itemView.rootView.layoutParams.height = 0
            MarginUtils.setViewMargins(
                context = itemView.context,
                layoutParams = itemView.layoutParams as RecyclerView.LayoutParams,
                left = 0,
                top = 0,
                right = 0,
                bottom = 0,
                view = itemView
            )
        } else {
            binding.apply {
                itemList.clear()
                // The leading entry's label depends on type; its id is 0, except for type 12,
                // which uses -1.
                when (type) {
                    10 -> {
                        itemList.add(
                            Department(
                                id = 0,
                                name = dict.getDict("all_category")
                            )
                        )
                    }
                    11 -> {
                        itemList.add(
                            Department(
                                id = 0,
                                name = dict.getDict("all_provider")
                            )
                        )
                    }
                    12 -> {
                        itemList.add(
                            Department(
                                id = -1,
                                name = dict.getDict("all_learning_periods")
                            )
                        )
                    }
                    else -> {
                        itemList.add(
                            Department(
                                id = 0,
                                name = dict.getDict("select_all")
                            )
                        )
                    }
                }
                // Children follow the leading entry in their given order.
                itemList.addAll(childList)

                val spinnerAdapter = object :
                    ArrayAdapter<Department>(
                        itemView.context,
                        R.layout.spinnerstyle1,
                        itemList
                    ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        return (super.getDropDownView(position, convertView, parent) as TextView)
                            .also { textView ->
                                textView.text = itemList[position].name
                            }
                    }

                    // getView also calls super.getDropDownView, so the closed spinner and the
                    // dialog rows share the same row view and text.
                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        return (super.getDropDownView(position, convertView, parent) as TextView)
                            .also { textView ->
                                textView.text = itemList[position].name
                            }
                    }
                }
                spinnerItem.adapter = spinnerAdapter
                // Tapping the row opens a dialog list in place of the spinner's own dropdown; the
                // spinner only shows what was picked.
                layoutSpinner.setOnClickListener {

                    val dialog = Dialog(context())
                    dialog.setContentView(R.layout.custom_layout)
                    dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
                    dialog.setCancelable(true)
                    val listView = dialog.findViewById<ListView>(R.id.list_view)
                    // The dialog reuses the top adapter, so its rows match itemList positions one
                    // to one.
                    listView.adapter = spinnerAdapter
                    // Each pick first removes the nested chain built for the previous pick.
                    listView.setOnItemClickListener { _, _, position, _ ->
                        layoutChildInfinity.removeAllViews()
                        // For type 10 a new top pick restarts the chain: depth goes back to 0 and
                        // category keeps only this id, before any nested level is built.
                        if (type == 10) {
                            i = 0
                            category.clear()
                            category.add(itemList[position].id)
                        }
                        // Only an item with children gets a first nested level, started with a
                        // path holding just this item's id; building it raises i to 1 after the
                        // reset above.
                        if (itemList[position].child_list.isNullOrEmpty()) {
                            layoutChildInfinity.visibility = View.GONE
                        } else {
                            layoutChildInfinity.visibility = View.VISIBLE
                            layoutChildInfinity.addView(
                                getChildInfinityView(
                                    itemList[position],
                                    arrayListOf(itemList[position].id)
                                )
                            )
                        }
                        if (!departmentSelectedList.contains(itemList[position].id)) {
                            listener.onUpdateSelectedInfinityOptionChildData(
                                value = itemList[position].id,
                                selectedDepartmentIdList = arrayListOf(itemList[position].id),
                                type = type,
                                category = category
                            )
                        }
                        // The path holds one id, since nothing below the top level has been picked
                        // yet.
                        listener.onUpdateSelectedInfinityOptionChildData(
                            value = itemList[position].id,
                            selectedDepartmentIdList = arrayListOf(itemList[position].id),
                            type = type,
                            category = category
                        )

                        // Nothing in this holder listens to spinnerItem, so this only updates the
                        // shown text; the work was done above.
                        spinnerItem.setSelection(position)
                        dialog.dismiss()
                    }
                    dialog.show()
                }

                // Restores the earlier pick on the top spinner only; nested levels are not rebuilt
                // here, since they are built on dialog picks.
                when (type) {
                    10 -> {
                        tvFilterTitle.text = dict.getDict("category")
                        if (oldcategory.isNotEmpty()) {
                            // Looks up oldcategory at index i, the field's current value rather
                            // than a fixed 0, and adds one to skip the leading entry.
                            childList.firstOrNull { child ->
                                child.id == oldcategory[i]
                            }?.also { filterItemData ->
                                val childPosition = childList.indexOf(filterItemData)
                                spinnerItem.setSelection(childPosition + 1)
                            }
                        }
                    }
                    11 -> {
                        // A provider missing from filterData becomes 0 and a non-Int value matches
                        // nothing; only a child with the same Int id is selected.
                        childList.firstOrNull { child ->
                            (filterData["provider"] ?: 0).let { provider ->
                                provider is Int && child.id == provider
                            }
                        }?.also { filterItemData ->
                            val childPosition = childList.indexOf(filterItemData)
                            spinnerItem.setSelection(childPosition + 1)
                        }
                        tvFilterTitle.text = dict.getDict("provider")
                    }
                    12 -> {
                        // No default here: a missing or non-Int type_learning_path leaves the
                        // spinner on its first row.
                        childList.firstOrNull { child ->
                            filterData["type_learning_path"].let { learningPath ->
                                learningPath is Int && child.id == learningPath
                            }
                        }?.also { filterItemData ->
                            val childPosition = childList.indexOf(filterItemData)
                            spinnerItem.setSelection(childPosition + 1)
                        }
                        tvFilterTitle.text = dict.getDict("learning_period")
                    }
                    else -> {
                        tvFilterTitle.text = dict.getDict("department")
                        // get default selected item
                        if (departmentSelectedList.isNotEmpty()) {
                            // Picks the first child, in childList order, whose id is anywhere in
                            // departmentSelectedList.
                            childList.firstOrNull { child ->
                                departmentSelectedList.contains(child.id)
                            }?.also { filterItemData ->
                                val childPosition = childList.indexOf(filterItemData)
                                spinnerItem.setSelection(childPosition + 1)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds one nested level for parentDepartment and returns its root unattached, for the caller
     * to add to its container; parentDepartmentIdList is the id path down to parentDepartment, and
     * each deeper level is built the same way inside this level's layoutChild.
     */
    fun getChildInfinityView(
        parentDepartment: Department,
        parentDepartmentIdList: ArrayList<Int>
    ): View {
        return VhFilterOptionInnerLayerBinding
            .inflate(
                LayoutInflater.from(itemView.context),
                binding.root,
                false
            ).apply {
                // Counts this level before anything reads i, so the preselection below uses the
                // new depth.
                i += 1
                val list = arrayListOf<Department>()
                // Entry 0 carries the parent's own id and a label made by formatting the all_xx
                // text with the parent's name.
                val selectAll = Department(
                    id = parentDepartment.id,
                    name = String.format(dict.getDict("all_xx"), parentDepartment.name)
                )
                list.add(selectAll)
                parentDepartment.child_list?.also { childList ->
                    list.addAll(childList)
                }
                val spinnerAdapter = object : ArrayAdapter<Department>(
                    itemView.context,
                    R.layout.spinnerstyle1,
                    list
                ) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        return (super.getDropDownView(position, convertView, parent) as TextView)
                            .also { textView ->
                                textView.text = list[position].name
                                // Each row view carries the id path as its tag; the selection
                                // handler reads it back from the selected view.
                                textView.tag = parentDepartmentIdList
                            }
                    }

                    override fun getView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        return (super.getDropDownView(position, convertView, parent) as TextView)
                            .also { textView ->
                                textView.text = list[position].name
                                textView.tag = parentDepartmentIdList
                            }
                    }
                }
                spinnerChildItem.adapter = spinnerAdapter

                spinnerChildItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // A new pick drops every level below this one before deciding whether to
                        // build a new one.
                        layoutChild.removeAllViews()
                        // The path is copied into a fresh list, so appending the pick leaves the
                        // rows' tag list unchanged.
                        val idList = arrayListOf<Int>()
                        val parentIdList = view?.tag as ArrayList<Int>
                        idList.addAll(parentIdList)
                        // For type 10, stores the pick at index i: appended when category has
                        // exactly i entries, overwritten otherwise. i is read when the selection
                        // fires, so it is the depth of the newest level built by then. Example:
                        // after a dialog pick category is [4] and i is 1, so a first pick of 9
                        // here gives [4, 9].
                        if (type == 10) {
                            if (category.size == i) {
                                category.add(list[position].id)
                            } else {
                                category[i] = list[position].id
                            }
                        }
                        // Position 0, the all entry, is recorded in category but not reported and
                        // not added to the path.
                        if (position != 0) {
                            idList.add(list[position].id)
                            if (!departmentSelectedList.contains(list[position].id)) {
                                listener.onUpdateSelectedInfinityOptionChildData(
                                    value = list[position].id,
                                    selectedDepartmentIdList = idList,
                                    type = type,
                                    category = category
                                )
                            }
                            // The path runs from the dialog pick down to this pick, for example
                            // [4, 9] at the first nested level.
                            listener.onUpdateSelectedInfinityOptionChildData(
                                value = list[position].id,
                                selectedDepartmentIdList = idList,
                                type = type,
                                category = category
                            )
                        }
                        // A picked item with children gets a next level inside this level's
                        // layoutChild, carrying the longer path, which makes the chain recursive.
                        list[position].child_list?.also { childList ->
                            if (childList.isNotEmpty()) {
                                layoutChild.addView(
                                    getChildInfinityView(list[position], idList)
                                )
                            }
                        }
                    }

                    override fun onNothingSelected(p0: AdapterView<*>?) {
                    }

                }
                // Preselects this level; Spinner reports the chosen position to the handler above,
                // which can build the next level, so a stored chain is rebuilt level by level.
                if (type == 10) {
                    // Example: oldcategory [4, 9, 15] at depth 1 looks for a child with id 9 and
                    // selects its index plus one; an id not among the children, or no child_list,
                    // falls back to the all entry.
                    if (oldcategory.isNotEmpty() && i < oldcategory.size) {
                        parentDepartment.child_list?.firstOrNull { child ->
                            child.id == oldcategory[i]
                        }?.also { filterItemData ->
                            val childPosition = parentDepartment.child_list?.indexOf(filterItemData)
                            spinnerChildItem.setSelection((childPosition ?: 0) + 1)
                        } ?: spinnerChildItem.setSelection(0)
                    }
                } else {
                    // get default selected item
                    if (departmentSelectedList.isNotEmpty()) {
                        // Same plus-one shift for the first child found in departmentSelectedList,
                        // falling back to the all entry; an empty departmentSelectedList leaves
                        // the spinner at its default position.
                        parentDepartment.child_list?.firstOrNull { child ->
                            departmentSelectedList.contains(child.id)
                        }?.also { filterItemData ->
                            val childPosition = parentDepartment.child_list?.indexOf(filterItemData)
                            spinnerChildItem.setSelection((childPosition ?: 0) + 1)
                        } ?: spinnerChildItem.setSelection(0)
                    }
                }
            }.root
    }
}
