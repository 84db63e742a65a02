/*
 * Shows a list of CalendarEvent items in a RecyclerView, one CalendarItemViewHolder per item.
 * setAdapter must be called before the RecyclerView creates or binds any holder, because it fills
 * the lateinit fields those callbacks read and sets the item count from the list size.
 */
package com.talsazo.hrd.ui.main.calendar

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.ui.main.calendar.viewholder.CalendarItemViewHolder

class CalendarAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Item count reported to RecyclerView; onBindViewHolder indexes mCalendarDayList by position,
     * so this must not exceed that list's size.
     */
    private var SIZE = 0
    private lateinit var mCalendarDayList: List<CalendarEvent>
    private lateinit var clickListener: CalendarItemViewHolder.ClickListener

    override fun getItemCount(): Int {
        return SIZE
    }

    fun getSIZE(): Int {
        return SIZE
    }

    fun setSIZE(SIZE: Int) {
        this.SIZE = SIZE
    }

    override fun getItemViewType(position: Int): Int {
        return VH_ITEM
    }

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mCalendarDayList: List<CalendarEvent>,
        clickListener: CalendarItemViewHolder.ClickListener
    ) {
        this.context = context
        // Throws ClassCastException when the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mCalendarDayList = mCalendarDayList
        this.clickListener = clickListener
        SIZE = mCalendarDayList.size

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CalendarItemViewHolder -> {
                // Every position reports view type VH_ITEM and onCreateViewHolder builds only
                // CalendarItemViewHolder, so each holder reaching here matches this branch.
                holder.bind(mCalendarDayList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CalendarItemViewHolder.from(parent, mDataManager, clickListener)
    }

    companion object {
        const val VH_ITEM = 0
    }
}
