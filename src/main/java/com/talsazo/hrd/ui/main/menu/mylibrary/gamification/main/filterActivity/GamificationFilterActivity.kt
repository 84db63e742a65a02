/*
 * Runs a filter screen for gamification lists: it takes the current GamificationFilter from the
 * intent and returns a new one through setResult. initView reads the extras, labels every view
 * from the dictionary, wires up the radio buttons, the date-period spinner and the date pickers,
 * and then shows the incoming filter. For leaderboard request codes it also asks the view model
 * for departments, and the LiveData it observes later fills the department spinner. The radio
 * buttons switch the filterType field, which decides whether Apply returns a spinner position or a
 * start and end date pair.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.view.MenuItem
import android.view.View
import android.widget.ArrayAdapter
import com.talsazo.core.base.BaseActivity
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.model.filter.Department
import com.talsazo.core.utils.extension.observe
import com.talsazo.core.utils.extension.setCircleColor
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.pointGamification.GamificationFilter
import com.talsazo.hrd.databinding.ActivityGamificationFilterBinding
import com.talsazo.hrd.extension.gone
import com.talsazo.hrd.extension.visible
import com.talsazo.hrd.ui.main.menu.mylibrary.gamification.main.filterActivity.viewmodel.GamificationFilterViewModel
import app.config.ConfigStore
import dictionary.Dictionary
import java.text.SimpleDateFormat
import java.util.Calendar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GamificationFilterActivity : BaseActivity<ActivityGamificationFilterBinding>() {

    companion object {
        /**
         * These codes are passed to startActivityForResult as request codes and also read back in
         * initView to decide whether the department filter is shown.
         */
        const val FROM_POINT_HISTORY = 700
        const val FROM_LEADER_BOARD = 701
        const val FROM_TEAM_LEADER_BOARD = 702

        /**
         * Index into the spinner labels built in setDateFilterSpinner: 0 is select all, 1 is 7
         * days, 2 is 14 days, so 3 is the last 30 days.
         */
        const val DEFAULT_DATE_FILTER_POSITION = 3
        const val EXTRAS_FILTER_DATA = "EXTRAS_FILTER_DATA"
        val DATE_FILTER = 1
        val CUSTOM_FILTER = 2
        val DATE_PERIOD_LIST = listOf(null, 7, 14, 30, 60, 90)
        const val REQUEST_CODE = "REQUEST_CODE"

        /**
         * The same requestCode is sent as an extra and used as the result code, so the caller can
         * match the result and this screen knows which list opened it.
         */
        fun startActivity(activity: Activity, filterData: GamificationFilter, requestCode: Int) {
            val intent = Intent(activity, GamificationFilterActivity::class.java)
            intent.putExtra(EXTRAS_FILTER_DATA, filterData)
            intent.putExtra(REQUEST_CODE, requestCode)
            activity.startActivityForResult(intent, requestCode)
        }
    }

    private val pref: ConfigStore by inject()

    private val dict: Dictionary by inject()
    private val gamificationFilterViewModel: GamificationFilterViewModel by viewModel()

    /**
     * Holds DATE_FILTER or CUSTOM_FILTER and is changed only by the radio listeners. A
     * programmatic isChecked in handleFilterType also fires those listeners, so this field follows
     * the rendered mode.
     */
    var filterType = DATE_FILTER
    var filterData: GamificationFilter? = null
    var requestCode: Int = 0

    override fun getViewBinding(): ActivityGamificationFilterBinding {
        return ActivityGamificationFilterBinding.inflate(layoutInflater)
    }

    override fun getViewModels(): List<BaseViewModel2> {
        return listOf(gamificationFilterViewModel)
    }

    override fun initView() {
        super.initView()
        // Without extras, filterData stays null and requestCode stays 0, so the screen opens in
        // date-period mode with no department section.
        intent.extras?.let {
            filterData = it.getParcelable(EXTRAS_FILTER_DATA)
            requestCode = it.getInt(REQUEST_CODE)
        }

        binding.apply {

            tvFilterBy.text = dict.getDict("filter_by")

            tvDate.text = dict.getDict("date")

            btnReset.text = dict.getDict("reset")
            btnApply.text = dict.getDict("apply")
            tvStartDate.hint = dict.getDict("start_date")
            tvStartDateTitle.text = dict.getDict("start_date")
            tvEndDate.hint = dict.getDict("end_date")
            tvEndDateTitle.text = dict.getDict("end_date")

            setToolBar(toolBar, dict.getDict("filter"), customTextView = tvTitle)

            // Order matters: the radio listeners and the spinner adapter must exist before
            // renderExistingFilterData checks a button and selects a spinner position.
            setFilterTypeRadioButton()
            setDateFilterSpinner()
            setStartDateEndDateCalendar()
            renderExistingFilterData()

            // Only the two leaderboard codes show departments; FROM_POINT_HISTORY leaves the
            // layout as inflated.
            if (requestCode == FROM_LEADER_BOARD || requestCode == FROM_TEAM_LEADER_BOARD) {
                layoutDepartment.visibility = View.VISIBLE
                tvDepartment.text = dict.getDict("department")
                gamificationFilterViewModel.input.callDepartment(requestCode)
            }

            // =================================================
            // Clicks
            // =================================================

            btnReset.setOnClickListener {
                // Reset only changes the UI: date mode, the last-30-days position, department
                // position 0 and empty custom dates. Nothing is returned until Apply is pressed.
                handleFilterType(DATE_FILTER)
                handleDateFilter(DEFAULT_DATE_FILTER_POSITION)
                handleDepartment(0)
                tvStartDate.text = ""
                tvEndDate.text = ""
            }

            btnApply.setOnClickListener {

                if (filterType == DATE_FILTER) {
                    val intent = Intent()
                    // The raw spinner position is sent, not a day count. For example, choosing the
                    // 14-day label sends 2.
                    val datePeriod = spinnerDateFilter.selectedItemPosition
                    var department: Int? = null
                    // Position 0 is "select all" and leaves department null. Otherwise the id is
                    // found by matching the selected label against department names. With
                    // duplicate names the first match wins, and first throws if no name matches.
                    if (spinnerDepartmentFilter.selectedItemPosition != 0) {
                        gamificationFilterViewModel.departmentList.value?.apply {
                            department = this.first {
                                (it.name ?: "") == spinnerDepartmentFilter.selectedItem
                            }.id
                        }
                    }
                    intent.putExtra(
                        EXTRAS_FILTER_DATA,
                        GamificationFilter(
                            datePeriod = datePeriod,
                            department = department
                        )
                    )
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                } else if (filterType == CUSTOM_FILTER) {

                    // Both dates are required; if either is empty, Apply does nothing and the
                    // screen stays open.
                    if (tvStartDate.text.isNotEmpty() && tvEndDate.text.isNotEmpty()) {
                        val intent = Intent()
                        val start = tvStartDate.text.toString()
                        val end = tvEndDate.text.toString()
                        var department: Int? = null
                        if (spinnerDepartmentFilter.selectedItemPosition != 0) {
                            gamificationFilterViewModel.departmentList.value?.apply {
                                department = this.first {
                                    (it.name ?: "") == spinnerDepartmentFilter.selectedItem
                                }.id
                            }
                        }
                        intent.putExtra(
                            EXTRAS_FILTER_DATA,
                            GamificationFilter(
                                dateStart = start,
                                dateEnd = end,
                                department = department
                            )
                        )
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }
            }
        }
    }

    // =================================================
    // Observer
    // =================================================

    override fun observer() {
        super.observer()
        gamificationFilterViewModel.apply {
            // Each emission of departmentList goes to the list overload of handleDepartment, which
            // rebuilds the spinner adapter.
            observe(this.departmentList, ::handleDepartment)
            observe(loading, ::handleLoading)
        }
    }

    // =================================================
    // Handler
    // =================================================

    private fun handleDateFilter(position: Int?) {
        // A null position leaves the spinner where it is, so a filter without datePeriod keeps the
        // adapter's default position 0.
        if (position != null) binding.spinnerDateFilter.setSelection(position)
    }

    private fun handleStartDate(date: String?) {
        if (date != null) binding.tvStartDate.text = date
    }

    private fun handleEndDate(date: String?) {
        if (date != null) binding.tvEndDate.text = date
    }

    /**
     * Any value other than DATE_FILTER, null included, shows the custom-period layout.
     */
    private fun handleFilterType(type: Int?) {
        if (type == DATE_FILTER) {
            binding.apply {
                layoutDatePeriod.visible()
                layoutCustomPeriod.gone()
                radioBtnDatePeriod.isChecked = true
            }
        } else {
            binding.apply {
                layoutDatePeriod.gone()
                layoutCustomPeriod.visible()
                radioBtnCustomPeriod.isChecked = true
            }
        }
    }

    /**
     * The labels are "select all" followed by each department name, with null names shown as empty
     * strings. A saved department id is then selected. first throws if that id is not in the list.
     * A saved id at list index 2 selects spinner position 3.
     */
    private fun handleDepartment(list: List<Department>?) {
        if (list != null) {
            val department = mutableListOf(dict.getDict("select_all"))
            department.addAll(list.map { it.name ?: "" })
            val adapter = ArrayAdapter(this, R.layout.spinner_item, department)
            binding.spinnerDepartmentFilter.adapter = adapter
            filterData?.department?.let { departmentId ->
                val filterData = list.first {
                    it.id == departmentId
                }
                // The spinner's first entry is "select all", so department positions are shifted by one
                handleDepartment(list.indexOf(filterData) + 1)
            }
        }
    }

    private fun handleDepartment(position: Int?) {
        if (position != null) binding.spinnerDepartmentFilter.setSelection(position)
    }

    private fun setFilterTypeRadioButton() {
        binding.radioBtnDatePeriod.apply {
            this.text = dict.getDict("date_periods")
            setCircleColor(Color.RED)
            // Fires for user taps and for programmatic checks alike; only the checked side acts,
            // so the unchecked partner does not reset filterType.
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filterType = DATE_FILTER
                    handleFilterType(DATE_FILTER)
                }
            }
        }

        binding.radioBtnCustomPeriod.apply {
            this.text = dict.getDict("custom_periods")
            setCircleColor(Color.RED)
            setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    filterType = CUSTOM_FILTER
                    handleFilterType(CUSTOM_FILTER)
                }
            }
        }
    }

    private fun setStartDateEndDateCalendar() {

        // The calendar is captured once, when initView runs. Both pickers open on that day, and it
        // is the start picker's upper bound.
        val calendar: Calendar = Calendar.getInstance()
        val mYear = calendar.get(Calendar.YEAR)
        val mMonth = calendar.get(Calendar.MONTH)
        val mDay = calendar.get(Calendar.DAY_OF_MONTH)

        binding.tvStartDate.setOnClickListener {

            val datePickerDialog = DatePickerDialog(this,
                { _, year, monthOfYear, dayOfMonth ->
                    val dayStart = if (dayOfMonth <= 9) "0$dayOfMonth" else dayOfMonth
                    val monthStart =
                        if (monthOfYear < 9) "0${monthOfYear + 1}"
                        else (monthOfYear + 1).toString()
                    val date = "$year-$monthStart-$dayStart"
                    binding.tvStartDate.text = date
                    val sdf = SimpleDateFormat("yyyy-MM-dd")

                    // If the new start is after the chosen end, the end is cleared so the pair
                    // stays ordered. An equal start and end are kept.
                    if (binding.tvEndDate.text.isNotEmpty()) {
                        val selectedDate = sdf.parse(date)
                        val endDate = sdf.parse(binding.tvEndDate.text.toString())
                        if (selectedDate!! > endDate) {
                            binding.tvEndDate.text = ""
                        }
                    }
                }, mYear, mMonth, mDay
            )
            // Start dates may range from one year before now up to the moment captured in
            // calendar.
            datePickerDialog.datePicker.maxDate = calendar.timeInMillis
            val filterYearCalendar = Calendar.getInstance()
            filterYearCalendar.add(Calendar.YEAR, -1)
            datePickerDialog.datePicker.minDate = filterYearCalendar.timeInMillis
            datePickerDialog.show()
        }

        binding.tvEndDate.setOnClickListener {
            val datePickerDialog = DatePickerDialog(this,
                { _, year, monthOfYear, dayOfMonth ->
                    val dayEnd = if (dayOfMonth <= 9) "0$dayOfMonth" else dayOfMonth
                    val monthEnd =
                        if (monthOfYear < 9) "0${monthOfYear + 1}"
                        else (monthOfYear + 1).toString()
                    val date = "$year-$monthEnd-$dayEnd"
                    binding.tvEndDate.text = date
                }, mYear, mMonth, mDay
            )

            // The end picker cannot go earlier than the chosen start. Without a start it has no
            // lower bound; its upper bound is the current time.
            if (binding.tvStartDate.text.isNotEmpty()) {
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                val startDate = sdf.parse(binding.tvStartDate.text.toString())
                datePickerDialog.datePicker.minDate = startDate!!.time
            }

            datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            datePickerDialog.show()
        }
    }

    private fun setDateFilterSpinner() {
        // The order of these labels defines the positions that Apply returns and that
        // DEFAULT_DATE_FILTER_POSITION points to.
        val dataPeriod = listOf(
            dict.getDict("select_all"),
            dict.getDict("last_7_days"),
            dict.getDict("last_14_days"),
            dict.getDict("last_30_days"),
            dict.getDict("last_60_days"),
            dict.getDict("last_90_days")
        )
        binding.apply {
            val adapter = ArrayAdapter(this@GamificationFilterActivity, R.layout.spinner_item, dataPeriod)
            spinnerDateFilter.adapter = adapter
        }
    }

    private fun renderExistingFilterData() {
        // When both custom dates are null or empty, including when filterData is null, the saved
        // period position is shown. Otherwise custom mode is shown with the stored dates, and the
        // spinner is preset to the default so switching back shows the last 30 days.
        if (filterData?.dateStart.isNullOrEmpty() && filterData?.dateEnd.isNullOrEmpty()) {
            handleFilterType(DATE_FILTER)
            handleDateFilter(filterData?.datePeriod)
        } else {
            handleFilterType(CUSTOM_FILTER)
            handleStartDate(filterData?.dateStart)
            handleEndDate(filterData?.dateEnd)
            handleDateFilter(DEFAULT_DATE_FILTER_POSITION)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow just goes back without calling setResult, so the caller receives the
            // activity's default canceled result.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}
