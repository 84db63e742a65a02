/*
 * Shows one month calendar that colors each day by its session count. It allows dates from the
 * profile's join date up to today. setAdapter and setClickListener must run before the first bind,
 * since bind reads the lateinit list, profile and listener. When the user pages to an earlier
 * month, bind asks the listener for an older two-month range. The caller can then pass that data
 * to addAll, which puts it at the front of the list and rebinds the single item. Tapping a day
 * reports that day's count and a readable date to the listener.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard.session

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.model.response.Profile
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhDashboardSessionBinding
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.calendar.EventDecorator
import com.talsazo.hrd.util.DateTimeUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import dictionary.Dictionary
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.joda.time.DateTime
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SessionAdapter : RecyclerView.Adapter<SessionAdapter.SessionViewHolder>() {
    /**
     * Never changed here, so the adapter always shows a single calendar item.
     */
    private var SIZE = 1
    /**
     * Set only by addAll; it decides whether bind moves the calendar relative to the first entry
     * or the last one.
     */
    private var isAddAll = false
    /**
     * Together with dateEndOld, this holds the last range sent to onMonthChanged so the same range
     * is not requested twice.
     */
    private var dateStartOld = ""
    private var dateEndOld = ""
    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * bind casts each entry to a list whose index 0 is a "yyyy-MM-dd" string and whose index 1 is
     * a Double count.
     */
    private lateinit var mSessionList: ArrayList<Any>
    private lateinit var mProfile: Profile
    private lateinit var clickListener: ClickListener

    inner class SessionViewHolder(val binding: VhDashboardSessionBinding) :
        RecyclerView.ViewHolder(binding.root),
        KoinComponent {
        private val pref: ConfigStore by inject()
        private val dict: Dictionary by inject()

        /**
         * True only when paging moves to an earlier month. For example, old 2023 month 4 to new
         * 2023 month 3 is true, and old 2024 month 0 to new 2023 month 11 is also true.
         */
        private fun isClickedMonthChanged(oldDay: CalendarDay, newDay: CalendarDay): Boolean {
            return ((oldDay.month > newDay.month) && (newDay.year == oldDay.year)) || ((oldDay.month < newDay.month) && (newDay.year < oldDay.year))
        }

        /**
         * The legend tints pass 11, 6 and 1 to getColor, so each one takes the color of its bucket
         * there.
         */
        private fun setDescription() {
            binding.iconSession1.imageTintList = ColorStateList.valueOf(getColor(11))
            binding.iconSession2.imageTintList = ColorStateList.valueOf(getColor(6))
            binding.iconSession3.imageTintList = ColorStateList.valueOf(getColor(1))
            binding.tvSession1.text =
                String.format(
                    "11 %s+",
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("session_unit"), 2
                    )
                )
            binding.tvSession2.text =
                String.format(
                    "6-10 %s",
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("session_unit"), 2
                    )
                )
            binding.tvSession3.text =
                String.format(
                    "1-5 %s",
                    MessageFormatHelper.messageChoiceNoShowNumber(
                        dict.getDict("session_unit"), 2
                    )
                )
        }

        fun bind(adapter: SessionAdapter) {
            setDescription()
            val dateJoined = DateTimeUtils.isoDateTimeFormat(mProfile.date_joined)
            val maxDate = Calendar.getInstance().time

            // Dates before the join date or after today are outside the allowed range.
            binding.calendarView.state().edit()
                .setMinimumDate(CalendarDay.from(DateTimeUtils.getDate(dateJoined)))
                .setMaximumDate(CalendarDay.from(maxDate)).commit()

            var current: CalendarDay
            val calendar = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            var simpleDate: String
            var dateSelected: Int
            var startDate: DateTime = DateTime()

            var startDateWithPosition: CalendarDay = CalendarDay.today()
            var endDateWithPosition: CalendarDay = CalendarDay.today()

            // Index 0 is taken as the start and the last index as the end, so list order decides
            // both. With an empty list, both positions stay today and startDate stays now.
            mSessionList.forEachIndexed { index, content ->
                content as ArrayList<*>
                simpleDate = content[0].toString()
                // An unparseable date string makes parse throw.
                calendar.time = sdf.parse(simpleDate)!!
                current = CalendarDay.from(calendar.time)
                // Every entry gets a decorator that colors its own day, using the count bucket
                // from getColor.
                binding.calendarView.addDecorator(
                    EventDecorator(
                        getColor((content[1] as Double).toInt()),
                        arrayListOf(current),
                        isFromDashboard = true
                    )
                )

                if (index == 0) {
                    startDateWithPosition = CalendarDay.from(calendar.time)
                    startDate = DateTime(current.date)
                }
                if (index == (mSessionList.size - 1)) {
                    endDateWithPosition = CalendarDay.from(calendar.time)
                }
            }

            // Only a move to an earlier month, checked by isClickedMonthChanged, can request more
            // data.
            binding.calendarView.setOnMonthChangedListener { _, date ->
                if (startDateWithPosition != date) {
                    if (isClickedMonthChanged(startDateWithPosition, date)) {
                        // The range runs from two months before the first entry up to the first
                        // entry. For example, 2023-05-10 gives "2023-03-10" to "2023-05-10".
                        val dateStart = startDate.plusMonths(-2)
                            .toDate()
                        val dateEnd = startDate.toDate()
                        val dateStartStr = sdf.format(dateStart)
                        val dateEndStr = sdf.format(dateEnd)
                        // Paging back and forth inside the same loaded span gives the same
                        // strings, so the request is skipped.
                        if (dateStartStr != dateStartOld || dateEndStr != dateEndOld) {
                            clickListener.onMonthChanged(adapter, dateStartStr, dateEndStr)
                            dateStartOld = dateStartStr
                            dateEndOld = dateEndStr
                        }
                    }
                }
            }

            // Before any addAll, the calendar opens from the last entry, passing its month minus
            // one. After addAll, it opens from the new first entry, passing its month plus one.
            if (!isAddAll) {
                binding.calendarView.setCurrentDate(
                    CalendarDay.from(
                        endDateWithPosition.year,
                        endDateWithPosition.month - 1,
                        endDateWithPosition.day
                    )
                )
            } else {
                binding.calendarView.setCurrentDate(
                    CalendarDay.from(
                        startDateWithPosition.year,
                        startDateWithPosition.month + 1,
                        startDateWithPosition.day
                    )
                )
            }

            binding.calendarView.setOnDateChangedListener { _, date, _ ->
                val stringDate = String.format(
                    "%d-%02d-%02d",
                    date.year,
                    date.month + 1,
                    date.day
                )
                // The Date constructor used here takes year minus 1900 and a zero-based month.
                val printDate = DateFormat.format(
                    "EEEE, d MMMM yyyy",
                    Date(date.year - 1900, date.month, date.day)
                )
                // The last matching entry wins; no match gives 0
                dateSelected = mSessionList.asSequence().filter {
                    (it as ArrayList<*>)[0].toString() == stringDate
                }.let {
                    (it.lastOrNull() as ArrayList<*>?)?.let { session -> (session[1] as Double).toInt() } ?: 0
                }
                clickListener.onOpenSessionDialog(dateSelected, printDate.toString())
            }
        }

        /**
         * Buckets: 0 gives light gray, 1 to 5 gives primary blended 50% with white, 6 to 10 gives
         * primary as is, and anything else (11 or more, or negative) gives primary blended 80%
         * over black. For example, 7 gives the primary color.
         */
        fun getColor(number: Int): Int {
            val color = ColorUtils.blendARGB(
                Color.WHITE,
                Color.parseColor(pref.globalColorPrimary),
                0.5F
            )
            val colorRed = ColorUtils.blendARGB(
                Color.BLACK,
                Color.parseColor(pref.globalColorPrimary),
                0.8F
            )
            return when (number) {
                0 -> ContextCompat.getColor(context, R.color.colorLightGray)
                in 1..5 -> color
                in 6..10 -> Color.parseColor(pref.globalColorPrimary)
                else -> colorRed
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionViewHolder {
        val binding = VhDashboardSessionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SessionViewHolder(binding)
    }

    /**
     * Every bind adds decorators and listeners again for the whole list.
     */
    override fun onBindViewHolder(holder: SessionViewHolder, position: Int) {
        holder.bind(this)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addAll(mSessionList: ArrayList<Any>) {
        this.mSessionList.addAll(0, mSessionList)
        isAddAll = true
        notifyDataSetChanged()
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    fun setAdapter(context: Context, mProfile: Profile, mSessionList: ArrayList<Any>) {
        this.context = context
        this.activity = context as Activity
        this.mSessionList = mSessionList
        this.mProfile = mProfile
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

    /**
     * onMonthChanged gets start and end as "yyyy-MM-dd" strings. onOpenSessionDialog gets the
     * day's count, or 0 if the day has none.
     */
    interface ClickListener {
        fun onMonthChanged(sessionAdapter: SessionAdapter, dateStart: String, dateEnd: String)
        fun onOpenSessionDialog(session: Int, weekday: String)
    }
}
