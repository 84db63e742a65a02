/*
 * Feeds the progress log RecyclerView with a total header at position 0, followed by one row per
 * entry of a list it shares with the activity. A null entry in that list becomes a progress row,
 * and a non-null entry becomes a ProgressLogViewHolder bound to that entry. setAdapter must run
 * before the adapter is attached, since the list and the data manager are late-initialised there.
 */
package com.talsazo.hrd.ui.main.progresslog

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.progresslog.ProgressResult
import com.talsazo.hrd.ui.main.progresslog.viewholder.ProgressLogViewHolder
import com.talsazo.hrd.ui.main.progresslog.viewholder.TotalViewHolder

class ProgressLogDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        val VH_TOTAL = 0
        val VH_ITEM = 1
        val VH_PROG = 2
    }

    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager

    private var mProgressResult: ProgressResult? = null
    private var mProgressDetail: BaseResponseList? = null
    private lateinit var mProgressList: ArrayList<ProgressResult?>
    private var total: Int = 0

    // One extra row for the total header at position 0
    override fun getItemCount(): Int {
        return mProgressList.size + 1
    }

    /**
     * Positions past 0 map to list index position - 1; for example, position 3 reads entry 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_TOTAL
            else -> if (mProgressList[position - 1]!=null) VH_ITEM else VH_PROG
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is ProgressLogViewHolder -> {
                val data = mProgressList[position-1]
                // Only reached for non-null entries, since getItemViewType gives VH_ITEM just for
                // those.
                holder.bind(data!!, position)
            }
            is TotalViewHolder -> holder.bind(total)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            VH_TOTAL -> TotalViewHolder.from(parent)
            VH_ITEM -> ProgressLogViewHolder.from(parent)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    fun setAdapter(context: Context, mProgressList: ArrayList<ProgressResult?>, mDataManager: DataManager) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mProgressList = mProgressList
        // total is taken once here from the first page; addAll does not recompute it.
        total = mProgressList.size
    }

    /**
     * Replaces the reference, then redraws every row; the activity passes the same list it already
     * shares.
     */
    fun addAll(mProgressList: ArrayList<ProgressResult?>) {
        this.mProgressList = mProgressList
        notifyDataSetChanged()
    }
}
