/*
 * Binds one CalendarEvent into a reused calendar row and reports taps on that row. A caller makes
 * holders through from, then calls bind for each position. bind stores the event in mCalendarDay
 * before setView and setListener read it, so neither may run first. setView picks a layout by the
 * event's code: live sessions and events show start and end times, public learning shows a program
 * icon and a dictionary-translated location, and every other code shows a type icon in place of
 * times.
 */
package com.talsazo.hrd.ui.main.calendar.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.databinding.VhCalendarItemBinding
import com.talsazo.hrd.util.DateTimeUtils
import com.google.gson.Gson

class CalendarItemViewHolder(
    val context: Context,
    val binding: VhCalendarItemBinding,
    val mDataManager: DataManager,
    val clickListener: ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    companion object {

        /**
         * Inflates with attachToRoot false because RecyclerView attaches the row itself; the
         * parent's context is handed to the holder.
         */
        fun from(
            parent: ViewGroup, mDataManager: DataManager, clickListener: ClickListener
        ): CalendarItemViewHolder {
            val context = parent.context
            val binding: VhCalendarItemBinding =
                VhCalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CalendarItemViewHolder(context, binding, mDataManager, clickListener)
        }
    }

    /**
     * lateinit, so reading it before the first bind throws; each bind overwrites it.
     */
    private lateinit var mCalendarDay: CalendarEvent

    fun bind(mCalendarDay: CalendarEvent) {
        this.mCalendarDay = mCalendarDay
        setView()
        setListener()
    }

    /**
     * The lambda reads mCalendarDay when the row is tapped, not when the listener is set, so after
     * a rebind it reports the newest event.
     */
    fun setListener() {
        itemView.setOnClickListener {
            clickListener.onClickListener(mCalendarDay)
        }
    }

    fun setView() {
        // The start time is parsed for every code, but only the live and event branches show it.
        val tiemStart = DateTimeUtils.isoDateTimeFormat(mCalendarDay.datetime_start.toString())
        // Rows are reused, so tvBatch is hidden here first and only the event branch shows it
        // again.
        binding.tvBatch.visibility = View.GONE
        when (mCalendarDay.code) {
            "live.live" -> {
                val tiemEnd = DateTimeUtils.isoDateTimeFormat(mCalendarDay.datetime_end.toString())
                binding.tvName.text = mCalendarDay.name
                binding.tvTimeStart.text = DateTimeUtils.convertDateFormatToTime(tiemStart)
                binding.tvTimeEnd.text = DateTimeUtils.convertDateFormatToTime(tiemEnd)
                binding.layoutDateTime.visibility = View.VISIBLE
                binding.tvLocation.visibility = View.GONE
                binding.iconCalendar.visibility = View.GONE
            }
            "public_learning.publiclearning" -> {
                // INVISIBLE rather than GONE keeps the time block's space in the row.
                binding.layoutDateTime.visibility = View.INVISIBLE
                binding.iconCalendar.visibility = View.VISIBLE
                binding.tvName.text = mCalendarDay.name

                // The location comes as an untyped object; map it to Location via a JSON round trip
                val location = Gson().fromJson(
                    Gson().toJson(mCalendarDay.location), Location::class.java
                )

                // Label and name each pass through getDict before being joined with " - ". If the
                // event has no location, location is null and empty keys are looked up, and the
                // text is then hidden below.
                binding.tvLocation.text = String.format(
                    "%s - %s",
                    mDataManager.getDict(location?.label ?: ""),
                    mDataManager.getDict(location?.name ?: "")
                )

                // Visibility is decided from the raw location on the event, not from the mapped
                // Location.
                if (mCalendarDay.location != null) {
                    binding.tvLocation.visibility = View.VISIBLE
                } else {
                    binding.tvLocation.visibility = View.GONE
                }

                binding.iconCalendar.setImageResource(R.drawable.ic_icon_program)
            }
            "event.event" -> {
                val tiemEnd = DateTimeUtils.isoDateTimeFormat(mCalendarDay.datetime_end.toString())
                binding.tvTimeStart.text = DateTimeUtils.convertDateFormatToTime(tiemStart)
                binding.tvTimeEnd.text = DateTimeUtils.convertDateFormatToTime(tiemEnd)

                if (mCalendarDay.code == "event.event") {
                    binding.tvName.text = mCalendarDay.event_program.name
                    binding.tvBatch.visibility = View.VISIBLE
                    binding.tvBatch.text = "Class: ${mCalendarDay.name}"
                } else {
                    binding.tvName.text = mCalendarDay.name
                }

                // Joins room and location with a space; a null location becomes an empty string,
                // so room "R101" with no location gives "R101 ".
                binding.tvLocation.text = String.format(
                    "%s %s", mCalendarDay.room, (mCalendarDay.location as String?) ?: ""
                )
                binding.layoutDateTime.visibility = View.VISIBLE
                binding.iconCalendar.visibility = View.GONE

                if (mCalendarDay.location != null) {
                    binding.tvLocation.visibility = View.VISIBLE
                } else {
                    binding.tvLocation.visibility = View.GONE
                }
            }
            else -> {
                binding.tvName.text = mCalendarDay.name
                binding.layoutDateTime.visibility = View.INVISIBLE
                binding.iconCalendar.visibility = View.VISIBLE
                binding.tvLocation.visibility = View.GONE

                // Only these six codes set an image here; any other code leaves the icon's current
                // image in place.
                when (mCalendarDay.code) {
                    "onboard.onboard" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_onboard)
                    "course.course" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_course)
                    "learning_path.learningpath" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_lp)
                    "activity.activity" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_activity)
                    "exam.exam" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_exam)
                    "survey.survey" -> binding.iconCalendar.setImageResource(R.drawable.ic_calendar_survey)
                }
            }
        }
    }

    /**
     * Implemented by whoever owns the list; it receives the event that was bound to the row when
     * it was tapped.
     */
    interface ClickListener {
        fun onClickListener(mCalendarDay: CalendarEvent)
    }
}
