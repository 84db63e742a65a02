/*
 * Shows a month calendar that marks days having events and, under it, the list of events for the
 * selected day, either for the user alone or for everyone. onCreate injects dependencies, attaches
 * the presenter, builds the views through bindUI and then calls loadData. loadData asks the
 * presenter for the month's marked days and the selected day's events, and the results come back
 * through setCalendarMonth and setCalendarDay. The fields selectedDay, year, month, day and
 * calendarType are shared by the calendar listeners, the tab buttons and the load methods. Tapping
 * a list item opens a detail screen chosen by the item's code.
 */
package com.talsazo.hrd.ui.main.calendar

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.view.DotSpanCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityCalendarBinding
import com.talsazo.hrd.ui.main.calendar.viewholder.CalendarItemViewHolder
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
import com.talsazo.hrd.util.NetWorkUtils
import com.prolificinteractive.materialcalendarview.CalendarDay
import logging2.Logger
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class CalendarActivity : BaseActivity<ActivityCalendarBinding>(), CalendarView, CalendarItemViewHolder.ClickListener {

    lateinit var adapter: CalendarAdapter
    private var layoutManager: LinearLayoutManager? = null
    lateinit var presenter: CalendarPresenter
    private lateinit var mDataManager: DataManager
    private var isExpand = true
    private var selectedDay: Date? = null
    private var year = 0
    private var month = 0
    private var day = 0
    // 0 = my calendar, 1 = all calendar
    private var calendarType = 0
    private var isSelectedFirstDate = false

    companion object {
        /**
         * Starts the screen with no extras, so it always opens on today in the "my calendar" view.
         */
        fun startActivity(activity: Activity) {
            activity.startActivity(Intent(activity, CalendarActivity::class.java))
        }
    }

    override fun getViewBinding(): ActivityCalendarBinding {
        return ActivityCalendarBinding.inflate(layoutInflater)
    }

    /**
     * Passes this activity as both the context and the item click listener, so taps on list items
     * reach onClickListener below.
     */
    fun setAdapter(mCalendarDayList: List<CalendarEvent>) {
        adapter.setAdapter(this, mDataManager, mCalendarDayList, this)
    }

    /**
     * Uses the year, month and day fields set just before by callCalendarDay; if the network check
     * fails, or calendarType is neither 0 nor 1, nothing is requested.
     */
    private fun loadCalendarDay() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (calendarType) {
                0 -> {
                    presenter.callCalendarMyDay(year, month, day)
                }
                1 -> {
                    presenter.callCalendarAllDay(year, month, day)
                }
                else -> {}
            }
        }
    }

    /**
     * Uses only year and month, which callCalendarMonth has just set.
     */
    private fun loadCalendarMonth() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            when (calendarType) {
                0 -> {
                    presenter.callCalendarMyMonth(year, month)
                }
                1 -> {
                    presenter.callCalendarAllMonth(year, month)
                }
                else -> {}
            }
        }
    }

    /**
     * presenter.setViewColor runs first because mDataManager is lateinit and is assigned only in
     * setViewColor(dataManager); any earlier use of it, as in setListener or setCalendarView,
     * would throw UninitializedPropertyAccessException.
     */
    public override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        presenter.setCalendarView()
        setListener()
    }

    /**
     * Splits the date into the shared fields, with month made 1-based: Calendar.MONTH gives 2 for
     * March, which is sent as 3.
     */
    fun callCalendarDay(date: Date) {
        val calendarDay = Calendar.getInstance()
        calendarDay.time = date
        year = calendarDay.get(Calendar.YEAR)
        month = calendarDay.get(Calendar.MONTH) + 1
        day = calendarDay.get(Calendar.DAY_OF_MONTH)
        loadCalendarDay()
    }

    /**
     * Updates year and month only and leaves day as it was.
     */
    fun callCalendarMonth(date: Date) {
        val calendarMonth = Calendar.getInstance()
        calendarMonth.time = date
        year = calendarMonth.get(Calendar.YEAR)
        month = calendarMonth.get(Calendar.MONTH) + 1
        loadCalendarMonth()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Clearing the decorators first removes the dots left from the other calendar type, because
     * setCalendarMonth only ever adds them. On the first call there is no selected day, so today
     * is stored and highlighted. Later calls, such as a tab switch, keep the day the user picked.
     */
    public override fun loadData() {
        binding.calendarView.removeDecorators()
        var day = Calendar.getInstance().time
        if (selectedDay != null) {
            day = selectedDay!!
        } else {
            selectedDay = day
            binding.calendarView.setDateSelected(day, true)
        }
        // The month request comes before the day request, but both derive year and month from the
        // same date, so the shared fields stay consistent.
        callCalendarMonth(day)
        callCalendarDay(day)
    }

    override fun onClickListener(mCalendarDay: CalendarEvent) {
        when (mCalendarDay.code) {
            "event.event" -> {
                // Only an event with both learning path ids opens as a class inside a path, after
                // its section list has been fetched; otherwise the class opens on its id alone.
                if (mCalendarDay.learning_path_id != null && mCalendarDay.learning_path_section_id != null) {
                    // is_schedule must be exactly true to get learningPathType 1; false or null
                    // gives type 2.
                    if (mCalendarDay.is_schedule == true) {
                        presenter.callLearningPathSection(mCalendarDay.learning_path_id, 1) { sectionList ->
                            ClassesDetailActivity.startActivity(
                                this,
                                mCalendarDay.id,
                                mCalendarDay.learning_path_id!!,
                                mCalendarDay.learning_path_section_id!!,
                                learningPathType = 1,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = sectionList
                            )
                        }
                    } else {
                        presenter.callLearningPathSection(mCalendarDay.learning_path_id, 1) { sectionList ->
                            ClassesDetailActivity.startActivity(
                                this,
                                mCalendarDay.id,
                                mCalendarDay.learning_path_id!!,
                                mCalendarDay.learning_path_section_id!!,
                                learningPathType = 2,
                                contentType = "learning_path.learningpath",
                                isFromSchedule = true,
                                schedulePathList = sectionList
                            )
                        }
                    }
                } else {
                    ClassesDetailActivity.startActivity(this, mCalendarDay.id)
                }
            }
            "exam.exam" -> {
                ExamDetailActivity.startActivity(this, mCalendarDay.id, "exam.exam")
            }
            "onboard.onboard" -> {
                OnboardActivity.startActivity(this, mCalendarDay.id)
            }
            "course.course" -> {
                CourseDetailActivity.startActivity(this, mCalendarDay.id)
            }
            "live.live" -> {
                LiveDetailActivity.startActivity(this, mCalendarDay.id)
            }
            "public_learning.publiclearning" -> {
                // A public learning item tied to a content request opens the request screen
                // instead, with both ids.
                if (mCalendarDay.content_request_id == null) {
                    PublicLearningActivity.startActivity(this, mCalendarDay.id)
                } else {
                    PublicRequestActivity.startActivity(this, mCalendarDay.content_request_id, mCalendarDay.id)
                }
            }
            "learning_path.learningpath" -> {
                PathwayDetailActivity.startActivity(this, mCalendarDay.id)
            }
            "activity.activity" -> {
                ActivityDetailActivity.startActivity(this, mCalendarDay.id)
            }
            "survey.survey" -> {
                SurveyDetailActivity.startActivity(this, mCalendarDay.id, "survey.survey")
            }
            else -> {}
        }
    }

    /**
     * attachView runs before bindUI and loadData because both call into the presenter, which
     * reports back to this view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches after super.onDestroy so that late presenter callbacks no longer reach the
        // finished activity.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Handles the toolbar's up arrow as a back press, but still returns the superclass
            // result.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun setCalendarDay(mCalendarDayList: List<CalendarEvent>) {
        val calendarDay = binding
        val date = SimpleDateFormat("d MMM yyyy", Locale.getDefault())
        // selectedDay must be non-null here; loadData and the date-change listener both set it
        // before any day request is made.
        calendarDay.tvDate.text = date.format(selectedDay!!)
        setAdapter(mCalendarDayList)
        // The recycler view is wired up only on the first successful result, because each call to
        // setRecyclerView adds another divider decoration; later results only refresh the adapter.
        if (!isCallApiSuccess) {
            isCallApiSuccess = true
            setRecyclerView()
        } else {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Keeps only entries whose is_calendar is true and puts one dot on each of their days. Dates
     * must be in "yyyy-MM-dd" form, parsed with Locale.US so device locale does not matter; an
     * unparsable date throws ParseException.
     */
    override fun setCalendarMonth(mCalendarMonthList: List<CalendarMonth>) {
        val calendarMonth = binding
        val calendar = Calendar.getInstance()
        val df = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val eventDays: MutableList<CalendarDay> = ArrayList()
        val eventList: MutableList<CalendarMonth?> = ArrayList()
        for (categoryItem in mCalendarMonthList) {
            if (categoryItem.is_calendar) {
                (eventList as ArrayList).add(categoryItem)
            }
        }
        for (event in eventList) {
            calendar.time = df.parse(event!!.date)
            eventDays.add(CalendarDay.from(calendar.time))
        }
        val decorator = EventDecorator(
            ContextCompat.getColor(
                this,
                2131099715
            ),
            eventDays,
            DotSpanCustom.DOT_CENTER
        )
        // Each month change adds a new decorator without removing the previous ones; only loadData
        // clears them.
        calendarMonth.calendarView.addDecorator(decorator)
    }

    /**
     * The library's own top bar is hidden, and tvMonthYear shows the month title instead, kept in
     * sync by the month-change listener.
     */
    override fun setCalendarView() {
        val calendarView = binding
        val formatter = SimpleDateFormat("MMMM yyyy", Locale.getDefault())
        // Thai locale shows the Buddhist era year (+543)
        if (Locale.getDefault().language == Locale("th").language) {
            // Splits "MMMM yyyy" output on the space, which relies on the month name being one
            // word in index 0 and the year in index 1.
            calendarView.tvMonthYear.text = String.format(
                "%s %d", formatter.format(Calendar.getInstance().time).split(" ".toRegex()).toTypedArray()[0],
                formatter.format(Calendar.getInstance().time).split(" ".toRegex()).toTypedArray()[1].toInt() + 543
            )
        } else {
            calendarView.tvMonthYear.text = formatter.format(Calendar.getInstance().time)
        }
        // Navigation range runs from the 1st of the current month one year back to the 1st of the
        // current month one year ahead; if today is the 20th, min becomes the 1st of this month
        // last year.
        val min = Calendar.getInstance()
        val max = Calendar.getInstance()
        min[Calendar.DAY_OF_MONTH] = 1
        min.add(Calendar.YEAR, -1)
        max[Calendar.DAY_OF_MONTH] = 1
        max.add(Calendar.YEAR, 1)
        calendarView.calendarView.setTopbarVisible(false)
        // Color.parseColor throws IllegalArgumentException if primaryColor is not a color string
        // it accepts.
        calendarView.calendarView.selectionColor = Color.parseColor(mDataManager.primaryColor)
        calendarView.calendarView.state().edit()
            .setMinimumDate(min.time)
            .setMaximumDate(max.time)
            .commit()
        calendarView.calendarView.setOnDateChangedListener { widget, date, selected ->
            selectedDay = date.date
            callCalendarDay(date.date)
        }
        // Paging to another month refreshes the title and the dots but leaves the selected day and
        // its event list unchanged.
        calendarView.calendarView.setOnMonthChangedListener { widget, date ->
            if (Locale.getDefault().language == Locale("th").language) {
                calendarView.tvMonthYear.text = String.format(
                    "%s %d", formatter.format(date.date).split(" ".toRegex()).toTypedArray()[0],
                    formatter.format(date.date).split(" ".toRegex()).toTypedArray()[1].toInt() + 543
                )
            } else {
                calendarView.tvMonthYear.text = formatter.format(date.date)
            }
            callCalendarMonth(date.date)
        }
    }

    override fun setDict() {
        val calendarDay = binding
        calendarDay.btnMyCalendar.text = mDataManager.getDict("my_calendar")
        calendarDay.btnAllCalendar.text = mDataManager.getDict("all_calendar")
    }

    fun setListener() {
        val calendarDay = binding
        // Toggles whether the calendar grid is shown, swaps the arrow image to match and flips
        // isExpand, which starts true, so the first tap hides the grid.
        calendarDay.btnExpand.setOnClickListener {
            if (isExpand) {
                calendarDay.calendarView.visibility = View.GONE
                calendarDay.imgArrow.setImageResource(2131231223)
                isExpand = false
            } else {
                calendarDay.calendarView.visibility = View.VISIBLE
                calendarDay.imgArrow.setImageResource(2131231232)
                isExpand = true
            }
        }
        // Both tab buttons swap the highlight, set calendarType and call loadData, which reloads
        // the dots and the events for the day already selected.
        calendarDay.btnMyCalendar.setOnClickListener {
            calendarDay.btnMyCalendar.setBackgroundColorExt(mDataManager.primaryColor)
            calendarDay.btnAllCalendar.setBackgroundColorExt(2131099915)
            calendarType = 0
            loadData()
        }
        calendarDay.btnAllCalendar.setOnClickListener {
            calendarDay.btnMyCalendar.setBackgroundColorExt(2131099915)
            calendarDay.btnAllCalendar.setBackgroundColorExt(mDataManager.primaryColor)
            calendarType = 1
            loadData()
        }
    }

    fun setRecyclerView() {
        val calendarDay = binding
        layoutManager = LinearLayoutManager(this)
        calendarDay.rvItem.layoutManager = layoutManager
        calendarDay.rvItem.addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        // The same adapter instance is kept; setAdapter hands it new data and setCalendarDay then
        // notifies it.
        calendarDay.rvItem.adapter = adapter
    }

    override fun setToolBar() {
        val calendarDay = binding
        val toolBar = calendarDay.viewToolbar.toolBar
        val title = calendarDay.viewToolbar.tvTitle
        val itemTitle = mDataManager.getDict("menu_calendar")
        setToolBarHome(toolBar, title, itemTitle, mDataManager)
    }

    /**
     * This is the only place mDataManager is assigned, so it must run before anything else in this
     * class reads it.
     */
    override fun setViewColor(dataManager: DataManager) {
        val calendarDay = binding
        mDataManager = dataManager
        calendarDay.viewToolbar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
        calendarDay.btnMyCalendar.setBackgroundColorExt(mDataManager.primaryColor)
        calendarDay.btnAllCalendar.setBackgroundColorExt(2131099915)
        calendarDay.tvDate.setTextColorExt(mDataManager.primaryColor)
    }

    override fun showError(error: Throwable) {
        // An error with no message is logged as the text "null".
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // mDataManager is passed along so the alert can use its settings.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
