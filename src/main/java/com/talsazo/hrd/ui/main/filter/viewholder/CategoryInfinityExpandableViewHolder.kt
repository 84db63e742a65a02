/*
 * Renders a collapsible category filter section in a RecyclerView row, with a checkbox tree built
 * recursively from each SubCategory's child_list. bind reads the selected id from filterData under
 * "category", resets the container and adds one row per top-level subcategory; createChildListView
 * then builds each row and its descendants, passing down the ids of their ancestors. Every
 * checkbox is recorded in checkboxViewList, and selectItemId is the state shared by all rows.
 * Checking a box makes it the selected id, reports it to the listener and unchecks all other
 * checked boxes in that list.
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

import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.category.SubCategory
import com.talsazo.hrd.databinding.ViewChildListSelectBinding
import com.talsazo.hrd.databinding.ViewExpandableRecyclerviewBinding
import com.talsazo.hrd.util.MarginUtils

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CategoryInfinityExpandableViewHolder(private val binding: ViewExpandableRecyclerviewBinding,private val listener: CategoryInfinityExpandableListener): RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()
    private val pref: ConfigStore by inject()

    /**
     * Collects every checkbox created by createChildListView at all nesting levels; the click
     * handler scans it to clear other selections.
     */
    var checkboxViewList = arrayListOf<CheckBox>()
    /**
     * Holds the selected category id; it is 0 when filterData has no Int under "category".
     */
    var selectItemId = 0

    fun bind(childList: ArrayList<SubCategory>?, filterData: HashMap<String, Any?>) {

        // A missing key or a non-Int value falls back to 0.
        selectItemId = filterData["category"] as? Int ?: 0

        // With no subcategories, the row shrinks to zero height and zero margins so it takes no
        // space in the list.
        if (childList.isNullOrEmpty()) {
            itemView.rootView.layoutParams.height = 0
            MarginUtils.setViewMargins(itemView.context, itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView)
            return
        }

        binding.tvName.text = dict.getDict("category")
        binding.rvItem.visibility = View.GONE
        binding.layoutLinearExpand.visibility = View.VISIBLE

        // Removing earlier rows keeps a rebind from adding a second copy of every row.
        binding.layoutLinearExpand?.removeAllViews()

        // The section opens expanded without animation, so the arrow starts at 180 degrees to
        // match; header taps toggle it with animation.
        binding.expandableLayout?.expand(false)
        binding.imgToggle?.rotation = 180f
        binding.layoutHeaderExpand?.setOnClickListener {
            binding.expandableLayout?.toggle(true)
        }

        // The arrow follows the expansion: a fraction of 0.5 gives 90 degrees.
        binding.expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
            binding.imgToggle?.rotation = expansionFraction * 180
        }

        // Top-level rows start with an empty ancestor list.
        for (item in childList) {
            binding.layoutLinearExpand.addView(createChildListView(item, arrayListOf()))
        }
    }

    /**
     * Builds the row for one subcategory and, recursively, its descendants; parentIdList holds the
     * ids of that row's ancestors.
     */
    fun createChildListView(subCategory: SubCategory, parentIdList: ArrayList<Int>): View {
        val v = ViewChildListSelectBinding.inflate(LayoutInflater.from(itemView.context))
        v.tvChildListName.text = subCategory.name
        v.checkBoxChildList.tag = subCategory.id
        v.checkBoxChildList.buttonTintList = generateColorStateList()
        // A box starts checked if it is the selected id or sits under it. For example, with
        // selectItemId 5, a child of 5 gets parentIdList [5] and starts checked.
        v.checkBoxChildList.isChecked = parentIdList.contains(selectItemId) || subCategory.id == selectItemId

        v.checkBoxChildList.setOnClickListener {
            if (v.checkBoxChildList.isChecked) {
                selectItemId = subCategory.id
                listener.onUpdateSelectedCate(key = "category", value = subCategory.id, isAdd = true)
                // Every other checked box is unchecked, and the listener is told only of the
                // addition, not of those unchecks.
                checkboxViewList.filter { cb -> cb.isChecked }.filter { cb -> cb.tag as Int != selectItemId }
                    .forEach { cb -> cb.isChecked = false }
            } else {
                // Unchecking reports a removal but leaves selectItemId as it was.
                listener.onUpdateSelectedCate(key = "category", value = subCategory.id, isAdd = false)
            }
        }
        checkboxViewList.add(v.checkBoxChildList)


        // Children nest in their own expandable layout, whose arrow turns up to 90 degrees.
        if (!subCategory.child_list.isNullOrEmpty()) {
            v.imgToggleChild.visibility = View.VISIBLE
            v.layoutChildListHeader.setOnClickListener {
                v.expandableLayoutChildList.toggle(true)
            }
            v.expandableLayoutChildList.setOnExpansionUpdateListener { expansionFraction, _ ->
                v.imgToggleChild.rotation = expansionFraction * 90
            }

            // Copying the list keeps the caller's ancestor list unchanged; the contains check adds
            // this id once even though it runs for each child.
            val hierarchyIdList = ArrayList(parentIdList)
            subCategory.child_list?.forEach { childList ->
                // add data to hierarchy
                if (!hierarchyIdList.contains(subCategory.id)) {
                    hierarchyIdList.add(subCategory.id)
                }

                v.layoutChildList.addView(createChildListView(childList, hierarchyIdList))
            }
        } else {
            // INVISIBLE, unlike GONE, keeps the arrow's layout space in rows without children.
            v.imgToggleChild.visibility = View.INVISIBLE
        }
        return v.root
    }


    /**
     * Checked boxes use the configured primary color string, which Color.parseColor throws on if
     * it is malformed; unchecked boxes use gray_a6c.
     */
    private fun generateColorStateList(): ColorStateList {
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )
        val colors = intArrayOf(
            Color.parseColor(pref.getGlobalColorPrimary()),
            ContextCompat.getColor(itemView.context, R.color.gray_a6c)
        )
        return ColorStateList(states, colors)
    }


    /**
     * Receives each check or uncheck with the key "category", the subcategory id and isAdd.
     */
    interface CategoryInfinityExpandableListener {
        fun onUpdateSelectedCate(key: String, value: Any?, isAdd: Boolean, )
    }

    companion object {
        fun from(parent: ViewGroup, listener: CategoryInfinityExpandableListener) : CategoryInfinityExpandableViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view is inflated against the parent for layout params but not attached, since
            // RecyclerView attaches it.
            val binding = ViewExpandableRecyclerviewBinding.inflate(inflater, parent, false)
            return CategoryInfinityExpandableViewHolder(binding, listener)
        }
    }
}
