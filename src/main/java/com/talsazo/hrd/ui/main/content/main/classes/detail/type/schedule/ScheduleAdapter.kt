/*
 * Shows schedule days from a ScheduleList's date_list, one ScheduleDayViewHolder per day, each
 * built with the ClickListener set beforehand. Order matters: setClickListener must be called
 * before rows are created, setAdapter before setSize, and setSize before any rows appear, because
 * the item count stays 0 until then. When the size is 1, only the first day shows and its divider
 * line is hidden; otherwise the last row's bottom margin is the action bar height.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.databinding.VhScheduleItemBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.viewholder.ScheduleDayAdapter
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.viewholder.ScheduleDayViewHolder
import com.talsazo.hrd.util.MarginUtils

class ScheduleAdapter : RecyclerView.Adapter<ScheduleDayViewHolder>() {

    private lateinit var context: Context
    private lateinit var activity: Activity
    var SIZE = 0
    var MAX_SIZE = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mScheduleList: ScheduleList
    private lateinit var clickListener: ScheduleDayAdapter.ClickListener

    override fun onBindViewHolder(holder: ScheduleDayViewHolder, position: Int) {
        // Each date_list entry must be a ScheduleList.Date, or this cast throws
        // ClassCastException.
        holder.bind(mScheduleList.date_list[position] as ScheduleList.Date, position)
        // With MAX_SIZE 1 the single row is also the last one, so only its viewLine is hidden and
        // no margins change.
        if (position == SIZE - 1) {
            if (MAX_SIZE != 1) {
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                val actionBarSize = MarginUtils.getActionBarSize(context)
                MarginUtils.setViewMargins(
                    context = context,
                    layoutParams = params,
                    left = 0,
                    top = 0,
                    right = 0,
                    bottom = actionBarSize,
                    view = holder.itemView
                )
            } else {
                holder.binding.viewLine.visibility = View.GONE
            }
        } else if (MAX_SIZE != 1) {
            // Rows other than the last get zero margins, so a recycled view that was once the last
            // row loses its action-bar bottom margin.
            MarginUtils.setViewMargins(
                context = context,
                layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams,
                left = 0,
                top = 0,
                right = 0,
                bottom = 0,
                view = holder.itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleDayViewHolder {
        val binding =
            VhScheduleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ScheduleDayViewHolder(binding, clickListener)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mScheduleList: ScheduleList
    ) {
        this.context = context
        // The context must be an Activity, or this cast fails.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mScheduleList = mScheduleList
    }

    fun setClickListener(clickListener: ScheduleDayAdapter.ClickListener) {
        this.clickListener = clickListener
    }

    // A size of 1 shows only the first day
    fun setSize(size: Int) {
        MAX_SIZE = size
        // Reads mScheduleList, so setAdapter must come first. With 7 days, setSize(1) shows 1 row
        // and any other value shows all 7.
        SIZE = if (size == 1)
            1
        else
            mScheduleList.date_list.size
    }
}
