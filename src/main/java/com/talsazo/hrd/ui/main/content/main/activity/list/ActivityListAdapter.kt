/*
 * Backs a RecyclerView with a list of activity entries, optionally preceded by one row showing a
 * total count. A null entry in the list is drawn as a progress row. setAdapter must run before the
 * view lays out rows, because the list and data manager are lateinit. setClickListener must run
 * before item rows are created or bound, since both listeners are read there. getItemViewType
 * picks a type from the list and the total flag, onCreateViewHolder turns it into a holder, and
 * onBindViewHolder dispatches on the holder's class.
 */
package com.talsazo.hrd.ui.main.content.main.activity.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.activity.Activity as ActivityModel
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityFullViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.viewholder.ActivityListViewHolder
import com.talsazo.hrd.util.ListenerUtils

/**
 * description: 动态列表 Adapter
 */
class ActivityListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * When true, the total row takes position 0, so every list entry sits one position later.
     */
    private var isShowTotal: Boolean = false
    private lateinit var mDataManager: DataManager
    private lateinit var mActivityList: ArrayList<ActivityModel?>
    private lateinit var clickListener: ActivityFullViewHolder.ClickListener
    private var total: Int = 0
    fun addAll(mActivityList: ArrayList<ActivityModel?>) {
        // Swaps in the given list object as a whole rather than appending to it, then redraws
        // every row.
        this.mActivityList = mActivityList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return if (isShowTotal)
            // One extra slot for the total row, e.g. 5 entries give a count of 6.
            mActivityList.size + 1
        else
            mActivityList.size
    }

    // A null entry in the list stands for the loading row
    override fun getItemViewType(position: Int): Int {
        if (isShowTotal) {
            if (position == 0) {
                return VH_TOTAL
            } else {
                // Position 1 reads entry 0 because the total row is in front.
                return if (mActivityList[position - 1] != null) {
                    VH_ITEM
                } else {
                    VH_PROG
                }
            }
        } else {
            return if (mActivityList[position] != null) {
                VH_ITEM
            } else {
                VH_PROG
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "activity")
            }
            is ActivityFullViewHolder -> {
                if (isShowTotal)
                    // The non-null assertion holds because VH_ITEM is only returned for non-null
                    // entries.
                    holder.bind(mActivityList[position - 1]!!, clickListener)
                else
                    holder.bind(mActivityList[position]!!, clickListener)
            }
            is ActivityListViewHolder -> {
                if (isShowTotal)
                    holder.bind(mActivityList[position - 1]!!)
                else
                    holder.bind(mActivityList[position]!!)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_TOTAL -> {
                BaseTotalViewHolder.from(parent)
            }
            VH_ITEM -> {
                // The data manager flag chooses the card-style holder. Binding works either way,
                // since onBindViewHolder matches on the holder's class.
                if (mDataManager.getDynamicCardIsEnable()) {
                    return ActivityListViewHolder.from(
                        parent,
                        mDataManager,
                        multiContentListener = multiContentListener
                    )
                }
                return ActivityFullViewHolder.from(parent, mDataManager)
            }
            else -> {
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mActivityList: ArrayList<ActivityModel?>,
        total: Int,
        isShowTotal: Boolean
    ) {
        this.context = context
        // Throws ClassCastException if the context is not an Activity.
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mActivityList = mActivityList
        this.total = total
        this.isShowTotal = isShowTotal
    }

    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    fun setClickListener(
        clickListener: ActivityFullViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.clickListener = clickListener
        this.multiContentListener = multiContentListener
    }

    companion object {
        /**
         * Any view type other than VH_TOTAL or VH_ITEM gets a progress holder in
         * onCreateViewHolder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }
}
