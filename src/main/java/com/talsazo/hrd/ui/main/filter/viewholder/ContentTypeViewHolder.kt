/*
 * Shows one collapsible filter section that lists content types in a nested vertical list. When
 * there are no types, it collapses the row to zero height instead. The owning adapter creates the
 * holder through from and then calls bind. bind stores the list, click listener and filter map,
 * and checkViewVisible then decides whether to show or hide the row. When showing, the header text
 * and divider lines are chosen from type, and a fresh ContentTypeAdapter is built from the stored
 * data and attached to the inner list.
 */
package com.talsazo.hrd.ui.main.filter.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.model.BaseContentType
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewExpandableRecyclerviewBinding
import com.talsazo.hrd.util.MarginUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ContentTypeViewHolder(
    private val binding: ViewExpandableRecyclerviewBinding,
    private val type: Int,
    private val activityType: Int
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    private lateinit var contentClickListener: ContentListViewHolder.ClickListener
    private lateinit var adapter: ContentTypeAdapter
    private var mFilterContentTypeList: ArrayList<BaseContentType>? = null
    private var filterData: HashMap<String, Any?> = HashMap()
    /**
     * Copy of the root's margin params taken at construction, before any collapse alters them. The
     * cast relies on the parent RecyclerView supplying margin-capable layout params when the view
     * is inflated with it as parent.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(binding.root.layoutParams as ViewGroup.MarginLayoutParams)
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()

    fun bind(
        mFilterContentTypeList: ArrayList<BaseContentType>?, contentClickListener: ContentListViewHolder.ClickListener,
        filterData: HashMap<String, Any?>
    ) {
        this.mFilterContentTypeList = mFilterContentTypeList
        this.contentClickListener = contentClickListener
        this.filterData = filterData
        checkViewVisible()
    }

    fun checkViewVisible() {
        // A null list and an empty list are handled the same way: both collapse the row.
        if (mFilterContentTypeList != null && mFilterContentTypeList!!.isNotEmpty()) {
            MarginUtils.restoreViewParams(itemView, originalParams)
            // setAdapter must run before setRecyclerView, which reads the lateinit adapter field.
            // The non-null assertion inside setAdapter depends on the check above.
            setView()
            setAdapter()
            setRecyclerView()
        } else {
            // Collapse the row when there is nothing to show
            itemView.rootView.layoutParams.height = 0
            // Zeroing the margins as well as the height keeps the collapsed row from leaving a gap
            // between its neighbours.
            MarginUtils.setViewMargins(
                itemView.context,
                itemView.layoutParams as RecyclerView.LayoutParams, 0, 0, 0, 0, itemView
            )
        }
    }

    fun setAdapter() {
        // A new adapter is built on every bind, so no state from a previously bound list carries
        // over into a recycled holder.
        adapter = ContentTypeAdapter()
        adapter.setAdapter(dataManager, mFilterContentTypeList!!, contentClickListener, filterData, type, activityType)
    }

    fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager =
                LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
            rvItem.setBackgroundResource(R.drawable.bg_gray_rounded_10)
            rvItem.adapter = adapter
        }
    }

    fun setView() {
        binding.apply {
            // Types 1, 2 and 4 each get their own dictionary key for the header. Any other value,
            // including 0 and 3, falls back to content_type.
            when (type) {
                1 -> {
                    tvName.text = dict.getDict("material_type")
                }
                2 -> {
                    tvName.text = dict.getDict("pathway_type")
                }
                4 -> {
                    tvName.text = dict.getDict("learning_type")
                }
                else -> {
                    tvName.text = dict.getDict("content_type")
                }
            }
            // Only type 0 shows the divider lines above and below the section.
            if (type != 0) {
                lineTop.visibility = View.GONE
                lineBottom.visibility = View.GONE
            } else {
                lineTop.visibility = View.VISIBLE
                lineBottom.visibility = View.VISIBLE
            }
            // Each bind reopens the section without animation and sets the arrow to 180 degrees to
            // match the expanded state.
            expandableLayout.expand(false)
            imgToggle.rotation = 180f
            layoutHeaderExpand.setOnClickListener {
                expandableLayout.toggle(true)
            }
            // Arrow rotation follows the expansion fraction: fully expanded (1.0) gives 180
            // degrees, halfway (0.5) gives 90, and collapsed gives 0.
            expandableLayout.setOnExpansionUpdateListener { expansionFraction, state ->
                imgToggle.rotation = 180 * expansionFraction
            }
        }
    }

    companion object {
        /**
         * The view is inflated without attaching it to the parent, because the RecyclerView
         * attaches item views itself.
         */
        fun from(parent: ViewGroup, type: Int, activityType: Int): ContentTypeViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewExpandableRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return ContentTypeViewHolder(binding, type, activityType)
        }
    }
}
