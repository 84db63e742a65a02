/*
 * Feeds a RecyclerView of classes where each row is an optional total header, a class card, or a
 * progress row for a null entry. setAdapter must run before the adapter is attached, and
 * setClickListener before class rows are created or bound, because both fill lateinit fields that
 * onCreateViewHolder and onBindViewHolder read. When isShowTotal is set, position 0 is the header
 * and each later position p maps to list index p - 1. The data manager's dynamic-card flag chooses
 * which card holder class rows get.
 */
package com.talsazo.hrd.ui.main.content.main.classes.list.classes

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesFullViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.viewholder.ClassesListViewHolder
import com.talsazo.hrd.util.ListenerUtils

class ClassesListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // null entries are shown as progress rows
    private lateinit var mClassesList: ArrayList<Classes?>
    private lateinit var mDataManager: DataManager
    private var total: Int = 0
    private var isShowTotal: Boolean = false
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var clickListener: ClassesFullViewHolder.ClickListener
    private var classTypeFilter: String? = null
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Keeps the given list itself rather than a copy, then asks every row to rebind; total and
     * isShowTotal stay as setAdapter left them.
     */
    fun addAll(mClassesList: ArrayList<Classes?>) {
        this.mClassesList = mClassesList
        notifyDataSetChanged()
    }

    fun setAdapter(
        context: Context, mDataManager: DataManager,
        mClassesList: ArrayList<Classes?>,
        total: Int,
        isShowTotal: Boolean,
        classTypeFilter: String?
    ) {
        this.context = context
        // Throws ClassCastException when the context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClassesList = mClassesList
        this.total = total
        this.isShowTotal = isShowTotal
        this.classTypeFilter = classTypeFilter
    }

    override fun getItemCount(): Int {
        // The header adds one row, so 10 entries with a total shown give 11 items.
        return if (isShowTotal) mClassesList.size + 1 else mClassesList.size
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            isShowTotal -> when {
                position == 0 -> VH_TOTAL
                // With the header shown, position 3 checks list index 2.
                mClassesList[position - 1] != null -> VH_ITEM
                else -> VH_PROG
            }
            mClassesList[position] != null -> VH_ITEM
            else -> VH_PROG
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "event_type_event")
            }
            is ClassesFullViewHolder -> {
                if (isShowTotal) {
                    // The !! relies on this holder only being bound at positions whose entry was
                    // non-null when getItemViewType ran, so the list must not gain nulls there in
                    // between.
                    holder.bind(mClassesList[position - 1]!!, clickListener)
                } else {
                    holder.bind(mClassesList[position]!!, clickListener)
                }
            }
            is ClassesListViewHolder -> {
                if (isShowTotal) {
                    holder.bind(mClassesList[position - 1]!!)
                } else {
                    holder.bind(mClassesList[position]!!)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> BaseTotalViewHolder.from(parent)
            // The flag is read on every holder creation. When it is on, rows get the filter and
            // multi-content listener. When it is off, they get the full card built with the data
            // manager.
            VH_ITEM -> if (mDataManager.getDynamicCardIsEnable()) ClassesListViewHolder.from(
                parent,
                classTypeFilter,
                multiContentListener = multiContentListener
            ) else ClassesFullViewHolder.from(parent, mDataManager)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * getItemViewType returns these view type ids and onCreateViewHolder matches them, and any
     * value other than the first two builds a progress row.
     */
    companion object {
        const val VH_TOTAL: Int = 0
        const val VH_ITEM: Int = 1
        const val VH_PROG: Int = 2
    }

    fun setClickListener(
        clickListener: ClassesFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener
    }
}
