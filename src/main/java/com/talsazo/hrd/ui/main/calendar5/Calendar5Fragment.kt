/*
 * Shows a month calendar with dots on days that have events, plus a list of the events on the
 * selected day, split between a "my calendar" tab and an "other" tab. Picking a day in the
 * calendar or the date-picker dialog updates selectedDay and the year/month/day fields, then asks
 * the shared CalendarViewModel for that day's events. Paging to another month asks for that
 * month's event days. The view model's two LiveData lists come back through observer(), which
 * rebuilds the event dots and the chip-filtered list. Scrolling the list or tapping the top card
 * slides the calendar and date header out of view or back in.
 */
package com.talsazo.hrd.ui.main.calendar5

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticEvent
import app.config.ConfigStore
import dictionary.Dictionary
import com.talsazo.core.base.BaseBindingFragment
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.R
import com.talsazo.hrd.custom.view.DotSpanCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.databinding.FragmentCalendar5Binding
import com.talsazo.hrd.extension.findFirstVisibleItemPosition
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.calendar.EventDecorator
import com.talsazo.hrd.ui.main.calendar.SelectedDateDecorator
import com.talsazo.hrd.ui.main.calendar5.adapter.CalendarEventAdapter
import com.talsazo.hrd.ui.main.calendar5.viewmodel.CalendarViewModel
import com.talsazo.hrd.ui.main.content.main.activity.ActivityDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.main.exam.detail.ExamDetailActivity
import com.talsazo.hrd.ui.main.content.main.live.detail.LiveDetailActivity
import com.talsazo.hrd.ui.main.content.main.onboard.OnboardActivity
import com.talsazo.hrd.ui.main.content.main.pathway.detail.PathwayDetailActivity
import com.talsazo.hrd.ui.main.content.main.publiclearning.detail.PublicLearningActivity
import com.talsazo.hrd.ui.main.content.main.publicrequest.PublicRequestActivity
import com.talsazo.hrd.ui.main.content.minor.survey.detail.SurveyDetailActivity
import com.talsazo.hrd.util.AnimationUtil
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Also acts as the adapter's click listener, so tapping an event card opens the matching detail
 * screen through onEventClicked.
 */
class Calendar5Fragment : BaseBindingFragment<FragmentCalendar5Binding>(),
    CalendarEventAdapter.ClickListener {
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val dict: Dictionary by inject()
    private val calendarAdapter by lazy { CalendarEventAdapter(this) }

    /**
     * The year, month and day last requested from the view model; month is 1-based (January is 1),
     * as callCalendarDay and callCalendarMonth convert it.
     */
    private var year = 0
    private var month = 0
    private var day = 0
    /**
     * 543 when the profile language is "th" and 0 otherwise; the date picker shows years shifted
     * by this amount and the callback shifts them back.
     */
    private var yearToAdd = 0
    /**
     * Each of these jobs is cancelled before a new one is launched, so only the most recent slide
     * animation request runs.
     */
    private var job: Job? = null
    private var calendarSlidingUpDownAnimationJob: Job? = null
    lateinit var layoutManager: LinearLayoutManager
    private lateinit var datePickerDialog: DatePickerDialog
    /**
     * Set first by loadData, which must run before setCalendarView and setDateText read it.
     */
    private lateinit var selectedDay: Date
    /**
     * Filled by handleCalendarDayList: events with an end time go here, events without one go to
     * otherEvent.
     */
    private var myCalendarEvent = listOf<CalendarEvent>()
    private var otherEvent = listOf<CalendarEvent>()

    /**
     * Scoped to the host activity by Koin's sharedViewModel, so other fragments in the same
     * activity see the same calendar data.
     */
    private val calendarViewModel: CalendarViewModel by sharedViewModel()

    /**
     * Lazy, so the colour from preferences is read only when it is first used; Color.parseColor
     * throws if the stored string is not a colour it understands.
     */
    private val seletedDateDecor by lazy {
        SelectedDateDecorator(
            Color.parseColor(
                pref.globalColorSecondary
            )
        )
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentCalendar5Binding {
        return FragmentCalendar5Binding.inflate(
            inflater, container, false
        )
    }

    /**
     * Converts the date into 1-based year/month/day fields before requesting that day's events.
     * For example, 5 March 2024 gives year 2024, month 3 (Calendar.MONTH 2 plus 1) and day 5.
     */
    private fun callCalendarDay(date: Date) {
        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1
        day = cal.get(Calendar.DAY_OF_MONTH)

        loadCalendarDay()
    }

    /**
     * Like callCalendarDay but keeps the current day field, since only year and month are needed
     * to ask for a month's event days.
     */
    private fun callCalendarMonth(date: Date) {

        val cal: Calendar = Calendar.getInstance()
        cal.time = date
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1

        loadCalendarMonth()
    }

    /**
     * A null list is ignored. Otherwise the header date is refreshed, the events are split by
     * whether datetime_end is set, and the list is redrawn for the chip that is checked now. With
     * no chip checked, ChipGroup reports View.NO_ID, which setSelectedChip treats as "other".
     */
    private fun handleCalendarDayList(data: List<CalendarEvent>?) {
        data?.let { listCal ->
            setDateText()
            myCalendarEvent = listCal.filter { it.datetime_end != null }
            otherEvent = listCal.filter { it.datetime_end == null }
            setSelectedChip(binding.chipGroup.checkedChipId)
        }
    }


    /**
     * Only entries with is_calendar set get a dot; their "yyyy-MM-dd" strings are parsed with a US
     * locale so parsing does not depend on the device language. Each response adds another
     * decorator; decorators are cleared only by removeDecorators in loadData.
     */
    private fun handleCalendarMonthList(data: List<CalendarMonth>?) {
        data?.let { monthList ->
            val calendar: Calendar = Calendar.getInstance()
            val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
            val list = ArrayList<CalendarDay>()
            monthList.filter { it.is_calendar }.forEach {
                calendar.time = df.parse(it.date)
                list.add(
                    CalendarDay.from(
                        calendar.time
                    )
                )
            }
            val decor = EventDecorator(
                ColorsUtils.getColorConfigIntColor(
                    pref.globalColorSecondary,
                    ColorShade.SHADE_500
                ),
                list,
                DotSpanCustom.DOT_CENTER
            )
            binding.calendarView.addDecorator(decor)
        }
    }

    private fun loadCalendarDay() {
        calendarViewModel.input.callCalendarMyDay(year, month, day)
    }

    private fun loadCalendarMonth() {
        calendarViewModel.input.callCalendarMyMonth(year, month)
    }

    /**
     * Writes the month title for selectedDay and wires the calendar's date and month listeners; it
     * reads selectedDay, so it must run after loadData.
     */
    private fun setCalendarView() {
        val sdf = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        val currentLocale = Locale.getDefault()
        // Only the language is compared, so plain "th" and a locale with a country, such as
        // th_TH, both match.
        val isThLocate = (currentLocale.language == "th")

        //string title
        if (isThLocate) {
            val txtMonth = sdf.format(selectedDay).split(" ")[0]
            val txtYear = sdf.format(selectedDay).split(" ")[1].toInt()
            val txt =
                String.format("%s %d", txtMonth, txtYear + 543)
            binding.tvMonthYear.text = txt
        } else {
            binding.run {
                tvMonthYear.text = sdf.format(selectedDay)
            }
        }
        val currentCalendar = Calendar.getInstance()
        val calendar = Calendar.getInstance()

        currentCalendar.set(
            Calendar.DAY_OF_MONTH,
            1
        )
        calendar.set(
            Calendar.DAY_OF_MONTH,
            1
        )

        currentCalendar.add(
            Calendar.YEAR,
            -1
        )
        calendar.add(
            Calendar.YEAR,
            +1
        )

        with(binding) {
            calendarView.run {
                setTopbarVisible(false)
                setSelectionColor(
                    ColorsUtils.getColorConfigIntColor(
                        pref.globalColorSecondary, ColorShade.SHADE_50
                    )
                )
                state().edit()
                    .commit()
                // On a tap, the highlight decorator moves to the new day and selectedDay is
                // updated. callCalendarDay then recomputes year/month/day from selectedDay, so the
                // values assigned from the CalendarDay just before it are overwritten.
                setOnDateChangedListener { widget, date, _ ->

                    seletedDateDecor.setSelectedDate(date)
                    calendarView.addDecorator(seletedDateDecor)

                    selectedDay = date.date
                    day = date.day
                    month = date.month
                    year = date.year

                    callCalendarDay(selectedDay)
                }

                // Same title logic as above but for the month being shown after paging; it also
                // loads that month's event days, which the observer turns into dots.
                setOnMonthChangedListener { _: MaterialCalendarView, date: CalendarDay ->
                    //string title
                    if (Locale.getDefault().language == "th") {
                        val txtMonth = sdf.format(date.date).split(" ")[0]
                        val txtYear = sdf.format(date.date).split(" ")[1].toInt()
                        val txt = String.format("%s %d", txtMonth, txtYear + 543)
                        binding.tvMonthYear.text = txt
                    } else {
                        binding.run {
                            tvMonthYear.text = sdf.format(date.date)
                        }
                    }
                    this@Calendar5Fragment.callCalendarMonth(date.date)
                }
            }
        }

        // Fills the date header under the calendar for the initial selectedDay.
        setDateText()
    }

    /**
     * Formats selectedDay as "d MMMM yyyy". In Thai the three space-separated parts are
     * reassembled with the year plus 543, so day 5, month March, 2024 becomes day 5, month March,
     * 2567.
     */
    private fun setDateText() {
        val sdf = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
        val currentLocale = Locale.getDefault()
        val isThLocate = (currentLocale.language == "th")

        if (isThLocate) {
            val txtDay = sdf.format(selectedDay.time).split(" ")[0]
            val txtMonth = sdf.format(selectedDay.time).split(" ")[1]
            val txtYear = sdf.format(selectedDay.time).split(" ")[2].toInt()

            val txt = String.format("%s %s %d", txtDay, txtMonth, txtYear + 543)
            binding.tvDate.text = txt
        } else {
            binding.run {
                tvDate.text = sdf.format(selectedDay)
            }
        }
    }

    /**
     * Attaches the adapter and makes the calendar and date header visible; the scroll listener and
     * top-card toggle below hide and show those two views together.
     */
    private fun setRecyclerView() {
        layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.rvItem.layoutManager = layoutManager
        binding.rvItem.adapter = calendarAdapter
        binding.run {
            calendarView.visibility = View.VISIBLE
            dateLayout.visibility = View.VISIBLE
        }

        binding.rvItem.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Only the SETTLING state is acted on, and it uses the offsets captured at the moment
            // the fling starts.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val offset = recyclerView.computeVerticalScrollOffset()
                val extent = recyclerView.computeVerticalScrollExtent()
                val range = recyclerView.computeVerticalScrollRange()

                when (newState) {
                    RecyclerView.SCROLL_STATE_SETTLING -> {
                        job?.cancel()
                        job = CoroutineScope(Dispatchers.Main).launch {
                            // Scroll position as a percentage of the scrollable distance. For
                            // example, offset 300 with range 2000 and extent 1000 gives 30. When
                            // the content fits the screen, range minus extent is 0 and offset is
                            // 0, so the result is NaN.
                            var percentage = (100.0f * offset / (range - extent).toFloat())

                            // NaN means nothing can scroll, so both views are forced visible;
                            // every comparison with NaN is false, so neither branch below runs
                            // afterwards.
                            if (percentage.isNaN()) {
                                binding.calendarView.visibility = View.VISIBLE
                                binding.dateLayout.visibility = View.VISIBLE
                            }

                            // Hides the views when the list is past its third item, the calendar
                            // is showing and more than 20 percent has been scrolled. It shows them
                            // again only at the very top, if they were hidden.
                            if (recyclerView.findFirstVisibleItemPosition(false) >= 3 && binding.calendarView.visibility == View.VISIBLE && percentage > 20) {
                                AnimationUtil.hideBYSlidingViewUp(binding.calendarView)
                                AnimationUtil.hideBYSlidingViewUp(binding.dateLayout)
                            } else if (recyclerView.findFirstVisibleItemPosition() <= 0 && percentage <= 0) {
                                if (binding.calendarView.visibility == View.GONE) {
                                    AnimationUtil.showBySlidingViewDown(binding.calendarView)
                                    AnimationUtil.showBySlidingViewDown(binding.dateLayout)
                                }
                            }
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                }
            }
        })

        // Tapping the top card toggles both views at once without animation, using the calendar's
        // visibility as the shared state.
        binding.cardTop.root.setOnClickListener {
            if (binding.calendarView.visibility == View.VISIBLE) {
                binding.run {
                    calendarView.visibility = View.GONE
                    dateLayout.visibility = View.GONE
                }
            } else {
                binding.run {
                    calendarView.visibility = View.VISIBLE
                    dateLayout.visibility = View.VISIBLE
                }
            }
        }

    }

    /**
     * Chip id 0 is "my calendar" and any other id is "other". Only the "my calendar" branch sets
     * the empty-state texts, so the "other" branch shows whatever texts were set last.
     */
    private fun setSelectedChip(id: Int) {
        when (id) {
            0 -> {//mycalendar
                calendarAdapter.submitList(myCalendarEvent)
                if (myCalendarEvent.isEmpty()) {
                    with(binding) {
                        layoutEmptyCalendar.visibility = View.VISIBLE
                        tvEmpty1.text = dict.getDict("your_calendar_is_empty")
                        tvEmpty2.text = dict.getDict("no_event")
                    }
                } else {
                    binding.layoutEmptyCalendar.visibility = View.GONE
                }
            }
            else -> {//other
                calendarAdapter.submitList(otherEvent)
                if (otherEvent.isEmpty()) {
                    binding.layoutEmptyCalendar.visibility = View.VISIBLE
                } else {
                    binding.layoutEmptyCalendar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Takes the year offset from the profile language, not the device locale that the titles use.
     * It then resets year/month/day to today's date.
     */
    private fun setTodayDateAndThaiYear() {
        yearToAdd = if (pref.profileLanguage.contentEquals("th")) {
            543
        } else {
            0
        }

        val cal: Calendar = Calendar.getInstance()
        year = cal.get(Calendar.YEAR)
        month = cal.get(Calendar.MONTH) + 1
        day = cal.get(Calendar.DAY_OF_MONTH)
    }

    override fun initView() {

        with(binding) {
            setToolBarWithBackIcon(
                toolBar,
                tvTitle,
                dict.getDict("menu_calendar")
            )
        }

        // Order matters: loadData sets selectedDay, which setCalendarView and setDateText read.
        // setTodayDateAndThaiYear then sets yearToAdd, which the date picker needs.
        loadData()

        setCalendarView()

        setTodayDateAndThaiYear()

        setRecyclerView()

        binding.btnExpand.setOnClickListener {
            val cal: Calendar = Calendar.getInstance()
            cal.add(Calendar.YEAR, yearToAdd - 1)
            cal.add(Calendar.YEAR, yearToAdd + 1)

            // The callback converts the picker's shifted year back into a java.util.Date, whose
            // year field counts from 1900. For example, a Thai pick of 2567 gives 2567 - 1900 -
            // 543 = 124, which is 2024. The picker's 0-based month matches what the Date
            // constructor expects.
            datePickerDialog = DatePickerDialog(
                requireContext(),
                AlertDialog.THEME_HOLO_LIGHT, { view, year, month, dayOfMonth ->
                    binding.calendarView.setDateSelected(selectedDay, false)
                    selectedDay = Date(year - 1900 - yearToAdd, month, dayOfMonth)
                    binding.run {
                        calendarView.run {
                            setCurrentDate(selectedDay)
                            setDateSelected(selectedDay, true)
                        }
                    }
                    seletedDateDecor.setSelectedDate(CalendarDay.from(selectedDay))
                    binding.calendarView.addDecorator(seletedDateDecor)
                    callCalendarDay(selectedDay)
                },
                selectedDay.year,
                selectedDay.month,
                selectedDay.day
            )
            // Moves the picker to the stored day, with its 1-based month turned back into 0-based
            // and the year shifted for display. For example, year 2024, month 3, day 5 in Thai
            // shows 2567, index 2, day 5.
            datePickerDialog.updateDate(year + yearToAdd, month - 1, day)
            datePickerDialog.show()
        }

        val listTxtChipFilter = listOf<String>(
            dict.getDict("my_calendar"),
            dict.getDict("other")
        )

        // Each chip's id is its list index, so "my calendar" is 0 and "other" is 1, matching the
        // ids setSelectedChip checks.
        listTxtChipFilter.forEachIndexed { index, txt ->
            binding.chipGroup.addView(Chip(requireContext()).apply {
                text = txt
                id = index
                setButtonDrawable(null)
                textSize = 13f
                setTextAppearance(R.style.periodInputTwoSeptem)
                setTextColor(resources.getColor(R.color.black))
                setCheckable(true)
                isCheckedIconVisible = false
                chipStrokeWidth = 2f
                chipStrokeColor = resources.getColorStateList(R.color.box200)
                setChipBackgroundColorResource(R.color.transparent)
                // A checked chip takes the primary-colour fill and text and drops its stroke. It
                // also slides the calendar and header back down if either was hidden, cancelling
                // any earlier pending request first.
                setOnCheckedChangeListener { _, b ->
                    if (b) {
                        chipStrokeWidth = 0f
                        setTextColor(
                            ColorsUtils.getColorConfigIntColor(
                                pref.globalColorPrimary,
                                ColorShade.SHADE_500
                            )
                        )
                        chipBackgroundColor =
                            ColorStateList.valueOf(
                                ColorsUtils.getColorConfigIntColor(
                                    pref.globalColorPrimary,
                                    ColorShade.SHADE_50
                                )
                            )

                        calendarSlidingUpDownAnimationJob?.cancel()
                        calendarSlidingUpDownAnimationJob = CoroutineScope(Dispatchers.Main).launch {
                            if (binding.calendarView.visibility == View.GONE || binding.dateLayout.visibility == View.GONE) {
                                AnimationUtil.showBySlidingViewDown(binding.calendarView)
                                AnimationUtil.showBySlidingViewDown(binding.dateLayout)
                            }
                        }
                    } else {
                        chipStrokeWidth = 2f
                        setTextColor(resources.getColor(R.color.black))
                        setChipBackgroundColorResource(R.color.transparent)
                    }

                }

            })
        }
        // Changing the checked chip redraws the list from the lists already split, without a new
        // request.
        binding.chipGroup.setOnCheckedChangeListener(object : ChipGroup.OnCheckedChangeListener {
            override fun onCheckedChanged(group: ChipGroup, checkedId: Int) {
                setSelectedChip(checkedId)
            }
        })

        // Checking chip 0 fires the listener above, so the screen opens on "my calendar".
        binding.chipGroup.check(0)
    }

    override fun getViewModels(): List<BaseViewModel2> = emptyList()

    /**
     * Clears every decorator, including the event dots, then re-highlights the retained
     * selectedDay, or today's date on first use. It then requests both the month's dots and the
     * day's events for that date.
     */
    fun loadData() {
        binding.calendarView.removeDecorators()
        var cal = Calendar.getInstance().time

        if (this::selectedDay.isInitialized) {
            cal = selectedDay
            seletedDateDecor.setSelectedDate(CalendarDay.from(selectedDay))
            binding.calendarView.addDecorator(seletedDateDecor)
            binding.calendarView.setCurrentDate(selectedDay)
            binding.calendarView.setDateSelected(selectedDay, true)
        } else {
            seletedDateDecor.setSelectedDate(CalendarDay.today())
            binding.calendarView.addDecorator(seletedDateDecor)

            selectedDay = cal

            binding.calendarView.setDateSelected(
                selectedDay,
                true
            )
        }

        callCalendarMonth(cal)
        callCalendarDay(cal)
    }

    /**
     * Both observers feed the handlers above; each response from the view model redraws dots or
     * the event list.
     */
    override fun observer() {
        super.observer()
        observe(calendarViewModel.calendarMonthList) {
            this.handleCalendarMonthList(it)
        }
        observe(calendarViewModel.calendarDayList) {
            this.handleCalendarDayList(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("my_calendar"))
    }

    /**
     * Routes a tapped event to its detail screen by its code string; a code not listed here does
     * nothing.
     */
    override fun onEventClicked(calendarEvent: CalendarEvent) {
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("my_calendar_card"))
        when (calendarEvent.code) {
            "event.event" -> {//class
                // Classes inside a learning path first load the path's sections, then open the
                // class detail with them. The learningPathType passed is 1 when is_schedule is
                // true and 2 otherwise.
                if (calendarEvent.learning_path_id != null && calendarEvent.learning_path_section_id != null) {
                    if (calendarEvent.is_schedule == true) {
                        calendarViewModel.input.callLearningPathSection(
                            calendarEvent.learning_path_id,
                            1
                        ) { listLearningPathGroup ->
                            ClassesDetailActivity.startActivity(
                                requireActivity(),
                                calendarEvent.id,
                                calendarEvent.learning_path_id,
                                calendarEvent.learning_path_section_id,
                                learningPathType = 1,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = listLearningPathGroup
                            )
                        }
                    } else {
                        calendarViewModel.input.callLearningPathSection(
                            calendarEvent.learning_path_id,
                            1
                        ) { listLearningPathGroup ->
                            ClassesDetailActivity.startActivity(
                                requireActivity(),
                                calendarEvent.id,
                                calendarEvent.learning_path_id,
                                calendarEvent.learning_path_section_id,
                                learningPathType = 2,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = listLearningPathGroup
                            )
                        }
                    }
                } else {
                    ClassesDetailActivity.startActivity(
                        requireActivity(),
                        calendarEvent.id
                    )
                }
            }
            "exam.exam" -> {//exam
                ExamDetailActivity.startActivity(
                    requireActivity(),
                    calendarEvent.id,
                    "exam.exam"
                )
            }
            "onboard.onboard" -> {//onboard
                OnboardActivity.startActivity(requireActivity(), calendarEvent.id)
            }
            "course.course" -> {//course
                CourseDetailActivity.startActivity(
                    requireActivity(),
                    calendarEvent.id
                )
            }
            "live.live" -> {//live
                LiveDetailActivity.startActivity(
                    requireActivity(),
                    calendarEvent.id
                )
            }
            "public_learning.publiclearning" -> {//public
                // A public-learning event with a content_request_id opens the request screen
                // instead of the public-learning detail.
                if (calendarEvent.content_request_id == null) {
                    PublicLearningActivity.startActivity(requireActivity(), calendarEvent.id)
                } else {
                    PublicRequestActivity.startActivity(
                        requireActivity(),
                        calendarEvent.content_request_id,
                        calendarEvent.id
                    )
                }
            }
            "learning_path.learningpath" -> {//pathway
                PathwayDetailActivity.startActivity(requireActivity(), calendarEvent.id)
            }
            "activity.activity" -> {//activity
                ActivityDetailActivity.startActivity(
                    requireActivity(),
                    calendarEvent.id
                )
            }
            "survey.survey" -> {//survey
                SurveyDetailActivity.startActivity(
                    requireActivity(),
                    calendarEvent.id,
                    "survey.survey"
                )
            }
        }
    }
}
