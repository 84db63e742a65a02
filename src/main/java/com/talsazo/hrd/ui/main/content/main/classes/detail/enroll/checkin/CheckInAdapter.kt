/*
 * Feeds the check-in list a fixed two rows: position 0 is a progress row and position 1 an
 * activity row. Both are built from the DataManager and CheckInPath given to setAdapter. Row
 * contents are set when each holder is created, and binding only adds a bottom margin to the last
 * row. setAdapter must run before the RecyclerView asks for holders, as onCreateViewHolder reads
 * the lateinit fields it fills.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.CheckInPath
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.activity.CheckInActivityViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.checkin.viewholder.progress.CheckInProgressViewHolder
import com.talsazo.hrd.util.MarginUtils

class CheckInAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        /**
         * Row positions double as view types, so position 0 gives type 0 and position 1 gives type
         * 1.
         */
        const val VH_CHECK_IN_PROGRESS = 0
        const val VH_OPTIONAL = 1
        /**
         * Fixed row count; onBindViewHolder treats SIZE - 1 as the last row.
         */
        val SIZE = 2
    }

    lateinit var context: Context
    lateinit var activity: Activity

    private lateinit var mDataManager: DataManager

    private lateinit var mCheckInPath: CheckInPath

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            VH_CHECK_IN_PROGRESS -> VH_CHECK_IN_PROGRESS //Checked In Progress
            VH_OPTIONAL -> VH_OPTIONAL
            else -> 0
        }
    }

    override fun getItemCount() = SIZE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0, here only 1, gets an activity holder.
        return when (viewType) {
            VH_CHECK_IN_PROGRESS -> CheckInProgressViewHolder.from(parent, mDataManager, mCheckInPath)
            else -> CheckInActivityViewHolder.from(parent, mDataManager, mCheckInPath)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // With SIZE 2, only position 1 gets a bottom margin of the action bar height, with its
        // other margins set to 0.
        if (position == SIZE - 1) {
            val paramsEb = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                context, paramsEb, 0, 0, 0,
                MarginUtils.getActionBarSize(context),
                holder.itemView
            )
        }
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mCheckInPath: CheckInPath) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mCheckInPath = mCheckInPath
    }
}
