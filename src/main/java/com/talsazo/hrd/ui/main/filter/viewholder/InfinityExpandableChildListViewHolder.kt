/*
 * Renders a collapsible department filter as a tree of checkboxes, built recursively from nested
 * Department lists. bind reads the selected department id from the filter map and rebuilds the
 * whole tree from scratch, or collapses the row when the list is null or empty.
 * createChildListView inflates one row per department, passes the ids of its ancestors down to its
 * children, and registers every checkbox in checkboxViewList. When a box is checked, the click
 * handler scans that list to uncheck the others. Each change is reported to the
 * InfinityExpandableChildListener under the key department.
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import dictionary.Dictionary
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.model.filter.Department
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewChildListSelectBinding
import com.talsazo.hrd.databinding.ViewExpandableRecyclerviewBinding
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class InfinityExpandableChildListViewHolder(
    val binding: ViewExpandableRecyclerviewBinding,
    val listener: InfinityExpandableChildListener
) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()
    /**
     * Id of the selected department; bind sets it to 0 when the filter map holds none.
     */
    var selectItemId = 0
    /**
     * Every checkbox in the current tree, at every depth. It is cleared on each bind so clicks
     * never touch rows from an earlier tree.
     */
    var checkboxViewList: ArrayList<CheckBox> = arrayListOf()
    fun bind(childList: ArrayList<Department>?, filterData: HashMap<String, Any?>) {
        // The stored value must be an Int or absent; when it is absent, selectItemId resets to
        // its initial value.
        val id = filterData["department"] as Int?
        selectItemId = id ?: 0
        if (childList != null && childList.isNotEmpty()) {
            binding.apply {
                tvName.text = dict.getDict("department")
                // The inner RecyclerView is hidden; this holder fills the linear container with
                // inflated rows instead.
                rvItem.visibility = View.GONE
                layoutLinearExpand.visibility = View.VISIBLE
                // Height is reset to wrap content because a recycled holder may have been
                // collapsed to 0 by the else branch below.
                root.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Old rows and their checkbox references are dropped before rebuilding, so a
                // rebind does not duplicate the tree.
                layoutLinearExpand.removeAllViews()
                checkboxViewList.clear()

                expandableLayout.expand(false)
                imgToggle.rotation = 180f
                layoutHeaderExpand.setOnClickListener {
                    expandableLayout.toggle(true)
                }
                expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
                    imgToggle.rotation = 180 * expansionFraction
                }
                for (child in childList) {
                    // Each top-level department starts with an empty ancestor list.
                    layoutLinearExpand.addView(createChildListView(child, arrayListOf()))
                }
            }
        } else {
            binding.root.layoutParams.height = 0
            MarginUtils.setViewMargins(
                itemView.context,
                itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView
            )
        }
    }

    /**
     * Checked boxes use the configured primary color and unchecked ones the gray text color.
     * Color.parseColor throws if the stored color string cannot be parsed.
     */
    private fun generateColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            Color.parseColor(pref.getGlobalColorPrimary()), ContextCompat.getColor(
                itemView.context, R.color.text_gray
            )
        )

        return ColorStateList(states, colors)
    }

    fun createChildListView(
        department: Department,
        parentIdList: ArrayList<Int>
    ): View {
        val viewChildList = ViewChildListSelectBinding.inflate(
            LayoutInflater.from(itemView.context),
            binding.root,
            false
        )
        // The row label shows the department's numeric id.
        viewChildList.tvChildListName.text = "${department.id}"
        // The tag holds the id so the click handler can tell this box apart from the others in
        // checkboxViewList.
        viewChildList.checkBoxChildList.tag = department.id
        viewChildList.checkBoxChildList.buttonTintList = generateColorStateList()
        // Example: with selected id 5, a department 9 whose ancestor list is [2, 5] is drawn
        // checked, as is department 5 itself.
        val id = selectItemId
        // A child is checked when it or one of its ancestors is the selected department
        viewChildList.checkBoxChildList.isChecked =
            (parentIdList.contains(id) || department.id == id)
        // By the time this runs, the checkbox has already toggled, so isChecked holds the new
        // state.
        viewChildList.checkBoxChildList.setOnClickListener {
            if (viewChildList.checkBoxChildList.isChecked) {
                selectItemId = department.id
                listener.onUpdateSelectedInfinityExpandableChildData(
                    "department",
                    department.id,
                    true
                )
                // Only one department may stay selected
                val filterList = checkboxViewList.filter {
                    // Example: clicking id 7 while 3 is checked leaves only 7 checked. Setting
                    // isChecked in code does not fire click listeners, so these unchecks are not
                    // reported to the listener.
                    it.isChecked && it.tag as Int != selectItemId
                }
                for (filter in filterList) {
                    filter.isChecked = false
                }
            } else {
                // Unchecking reports a removal but leaves selectItemId unchanged.
                listener.onUpdateSelectedInfinityExpandableChildData(
                    "department",
                    department.id,
                    false
                )
            }
        }
        // Registered before the children are built, so a parent precedes its descendants in the
        // list.
        checkboxViewList.add(viewChildList.checkBoxChildList)
        if (department.child_list.isNullOrEmpty()) {
            // INVISIBLE keeps the arrow's space, so leaf rows line up with rows that have an
            // arrow.
            viewChildList.imgToggleChild.visibility = View.INVISIBLE
        } else {
            viewChildList.imgToggleChild.visibility = View.VISIBLE
            viewChildList.layoutChildListHeader.setOnClickListener {
                viewChildList.expandableLayoutChildList.toggle(true)
            }
            // The child arrow turns up to 90 degrees; half expanded (0.5) gives 45.
            viewChildList.expandableLayoutChildList.setOnExpansionUpdateListener { expansionFraction, state ->
                viewChildList.imgToggleChild.rotation = 90 * expansionFraction
            }

            for (childList in department.child_list.orEmpty()) {
                // This department's id is added to the ancestor list once, before its first child.
                // Each child then receives its own copy, so one branch's descendants never change
                // another branch's ancestors.
                if (!parentIdList.contains(department.id)) {
                    parentIdList.add(department.id)
                }
                viewChildList.layoutChildList.addView(
                    createChildListView(
                        childList,
                        ArrayList(parentIdList)
                    )
                )
            }
        }
        return viewChildList.root
    }

    /**
     * value carries the department id, and isAdd tells a selection apart from a deselection.
     */
    interface InfinityExpandableChildListener {
        fun onUpdateSelectedInfinityExpandableChildData(
            key: String,
            value: Any?,
            isAdd: Boolean
        )
    }
}
