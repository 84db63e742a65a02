/*
 * Binds one schedule day: a header with the day number and date, and a nested list of that day's
 * sessions. bind stores its arguments, then runs setView, setAdapter and setRecyclerView in that
 * order, because the last step attaches the adapter created by the step before. The header label
 * comes from the Dictionary injected by Koin.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.type.schedule.viewholder

import dictionary.Dictionary
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.databinding.VhScheduleItemBinding
import com.talsazo.hrd.util.DateTimeUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ScheduleDayViewHolder(
        val binding: VhScheduleItemBinding,
        val clickListener: ScheduleDayAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    private val dict: Dictionary by inject()

    private lateinit var adapter: ScheduleDayAdapter

    private var dayCount = 0

    private lateinit var mScheduleDate: ScheduleList.Date

    fun bind(mScheduleDate: ScheduleList.Date, position: Int) {
        this.mScheduleDate = mScheduleDate
        // The position is shown plus one, so position 0 appears as day 1.
        dayCount = position
        setView()
        setAdapter()
        setRecyclerView()
    }

    fun setRecyclerView() {
        with (binding) {
            rvItem.layoutManager = LinearLayoutManager(binding.root.context)
            rvItem.adapter = adapter
        }
    }

    fun setAdapter() {
        // A new adapter is built on each bind, so a recycled row never keeps the previous day's
        // sessions.
        adapter = ScheduleDayAdapter()
        // session_list must not be null; the !! throws NullPointerException otherwise.
        adapter.setAdapter(binding.root.context, mScheduleDate.session_list!!)
        adapter.setClickListener(clickListener)
    }

    fun setView() {
        with (mScheduleDate) {
            // A midnight time is appended so that convertDateFormatToDate gets a full date and
            // time.
            val date = String.format("%s 00:00:00", date)
            binding.tvDate.text = String.format("%s %d : %s", dict.getDict("schedule_day"), dayCount + 1, DateTimeUtils.convertDateFormatToDate(date))
        }
    }
}
