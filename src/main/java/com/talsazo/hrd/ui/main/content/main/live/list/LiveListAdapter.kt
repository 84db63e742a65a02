/*
 * Feeds a RecyclerView with Live entries, optionally preceded by a header row showing a total.
 * Null entries in the list are drawn with a BaseProgressViewHolder instead of an item row.
 * setAdapter must run before the adapter is used, and setClickListener before any item row is
 * created, because both fill lateinit fields that the binding and creation methods read. The
 * header's one-position offset is applied in both getItemViewType and onBindViewHolder.
 */
package com.talsazo.hrd.ui.main.content.main.live.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveListViewHolder
import com.talsazo.hrd.util.ListenerUtils

import java.util.ArrayList

class LiveListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Elements may be null; a null marks a slot shown with the progress holder instead of an item.
     */
    private lateinit var mLiveList: ArrayList<Live?>
    private lateinit var mDataManager: DataManager
    private var isShowTotal = false
    private var total = 0
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Keeps the passed list by reference, and notifyDataSetChanged rebinds every row.
     */
    fun addAll(mLiveList: ArrayList<Live?>) {
        this.mLiveList = mLiveList
        notifyDataSetChanged()
    }

    // When the total header is shown it takes position 0, shifting the list by one.
    override fun getItemCount(): Int {
        return if (isShowTotal) {
            mLiveList.size + 1
        } else {
            mLiveList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal) {
            when {
                position == 0 -> {
                    VH_TOTAL
                }
                // Subtracts one because position 0 is the header, so position 3 reads
                // mLiveList[2].
                mLiveList[position - 1] != null -> {
                    VH_ITEM
                }
                else -> {
                    VH_PROG
                }
            }
        } else {
            when {
                mLiveList[position] != null -> {
                    VH_ITEM
                }
                else -> {
                    VH_PROG
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseTotalViewHolder) {
            // Both header kinds get the same total and the dictionary entry fetched under "lives".
            holder.bindChoice(total, mDataManager.getDict("lives"))
        } else if (holder is BaseTotalNewViewHolder) {
            holder.bindChoice(total, mDataManager.getDict("lives"))
        } else if (holder is LiveListViewHolder) {
            // The !! relies on getItemViewType having sent null entries to the progress holder, so
            // this branch only sees non-null items.
            if (isShowTotal) holder.bind(mLiveList[position - 1]!!)
            else holder.bind(mLiveList[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The flag is read each time a holder is created, so a change affects only header holders
        // created afterwards.
        val isLessThanOrEqual4List = mDataManager.getDynamicCardIsEnable()
        return when (viewType) {
            VH_TOTAL -> {
                if (isLessThanOrEqual4List) { BaseTotalNewViewHolder.from(parent) }
                else { BaseTotalViewHolder.from(parent) }
            }
            VH_ITEM -> {
                LiveListViewHolder.from(parent, multiContentListener = multiContentListener)
            }
            else -> {
                BaseProgressViewHolder.from(parent)
            }
        }
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLiveList: ArrayList<Live?>,
        total: Int,
        isShowTotal: Boolean
    ) {
        this.context = context
        // This cast throws if the context is not an Activity, such as an application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLiveList = mLiveList
        this.total = total
        this.isShowTotal = isShowTotal
    }

    fun setClickListener(
        multiContentListener: ListenerUtils.MultiContentListener
    ) {
        this.multiContentListener = multiContentListener
    }

    companion object {
        /**
         * These are the view type ids returned by getItemViewType; onCreateViewHolder sends any
         * other value to the progress holder.
         */
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }
}
