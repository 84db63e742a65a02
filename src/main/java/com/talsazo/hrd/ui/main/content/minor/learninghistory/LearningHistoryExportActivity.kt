/*
 * A screen where the user picks a date range and either a "completed" or "all status" filter, then
 * passes them to the file download listener to fetch a learning-history PDF. onCreate injects
 * dependencies, attaches the presenter, prepares the download listener and runs bindUI. bindUI
 * applies theming and text, fills default dates and wires the listeners. The two picker dialogs
 * write the six date fields and then call setDate, which formats them into the text fields that
 * the export button reads. mDataManager is only assigned in setViewColor, so that must run before
 * setDict, setToolBar or the error handlers touch it.
 */
package com.talsazo.hrd.ui.main.content.minor.learninghistory

import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.MenuItem

import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityLearningHistoryExportBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.ui.main.content.minor.attachment.download.DownloadFileListener
import com.talsazo.hrd.util.FontUtils
import logging2.Logger

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class LearningHistoryExportActivity : BaseActivity<ActivityLearningHistoryExportBinding>(), LearningHistoryExportView {


    /**
     * Picker state for the start date. The month is zero-based, as Calendar uses it. All three
     * fields at zero together mean the user has not yet opened the picker.
     */
    private var selectDayStart: Int = 0
    private var selectMonthStart: Int = 0
    private var selectYearStart: Int = 0
    /**
     * End-date counterpart of the start fields, with the same all-zero "not set" rule.
     */
    private var selectDayEnd: Int = 0
    private var selectMonthEnd: Int = 0
    private var selectYearEnd: Int = 0

    private lateinit var mDataManager: DataManager

    /**
     * The filter sent on export. It is 30 while the "completed" radio is chosen and null for all
     * statuses, which matches the "completed" radio being checked by default.
     */
    private var status: Int? = 30

    @Inject
    lateinit var presenter: LearningHistoryExportPresenter

    @Inject
    lateinit var presenterFile: DownloadFileListener


    override fun getViewBinding(): ActivityLearningHistoryExportBinding = ActivityLearningHistoryExportBinding.inflate(layoutInflater)

    /**
     * This is the only place mDataManager is assigned. setDict, setToolBar, showRequestNotSuccess
     * and showError all depend on it having run first.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())

        binding.btnExport.setBackgroundTintListExt(mDataManager.getPrimaryColor())
        binding.iconDateFrom.setImageTintListExt(mDataManager.getPrimaryColor())
        binding.iconDateTo.setImageTintListExt(mDataManager.getPrimaryColor())

        binding.radioCompleted.setButtonTintListExt(mDataManager.getPrimaryColor())
        binding.radioCompleted.typeface = FontUtils.setTypeface(this)
        binding.radioCompleted.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x14))

        binding.radioAllStatus.setButtonTintListExt(mDataManager.getPrimaryColor())
        binding.radioAllStatus.typeface = FontUtils.setTypeface(this)
        binding.radioAllStatus.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.x14))
    }

    /**
     * On first open, the dialog starts at the same day one year ago that setDateDefault showed.
     * The earliest selectable day is January 1st thirty years back. The latest is the chosen end
     * date, capped at now.
     */
    fun showDateStartPickerDialog(): Unit {
        val c: Calendar = Calendar.getInstance()

        //mengatur tampilan date yang pertama kali
        if (selectDayStart == 0 && selectMonthStart == 0 && selectYearStart == 0) {
            selectYearStart = c.get(Calendar.YEAR) - 1
            selectMonthStart = c.get(Calendar.MONTH)
            selectDayStart = c.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog = DatePickerDialog(this,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                selectDayStart = dayOfMonth
                selectMonthStart = month
                selectYearStart = year

                setDate(DATE_START)

            }, selectYearStart, selectMonthStart, selectDayStart
        )

        //mengatur hari minimum dan maximum yang dipilih
        val minDate = Calendar.getInstance()

        // Despite its name, this holds today's day of month minus one. For example, on the 15th of
        // March it is 14 and getMaxMonth is 2. Subtracting 30 years, 2 months and 14 days then
        // lands on January 1st.
        val getMaxYear = if (c.get(Calendar.DAY_OF_MONTH) == 0) c.get(Calendar.DAY_OF_MONTH) else c.get(
            Calendar.DAY_OF_MONTH
        ) - 1
        val getMaxMonth = c.get(Calendar.MONTH)

        //tanggal minimum: 1 Januari, 30 tahun yang lalu
        minDate.add(Calendar.YEAR, -30)
        minDate.add(Calendar.MONTH, -getMaxMonth)
        minDate.add(Calendar.DAY_OF_MONTH, -getMaxYear)

        datePickerDialog.datePicker.minDate = minDate.timeInMillis
        // An end date has been picked, so the start may not pass it. maxDate keeps the current
        // time of day, and minOf still stops the bound going past the present moment.
        if (selectDayEnd != 0 || selectMonthEnd != 0 || selectYearEnd != 0) {
            val maxDate = Calendar.getInstance()
            maxDate.set(selectYearEnd, selectMonthEnd, selectDayEnd)
            datePickerDialog.datePicker.maxDate = minOf(maxDate.timeInMillis, c.timeInMillis)
        } else {
            datePickerDialog.datePicker.maxDate = c.timeInMillis
        }

        val window = datePickerDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        datePickerDialog.show()


    }

    /**
     * Both start and end are seeded if unset, to one year ago and to today. The end dialog's lower
     * bound depends on the start fields, so they must hold a real date first.
     */
    fun showDateEndPickerDialog(): Unit {
        val c: Calendar = Calendar.getInstance()

        //mengatur tampilan date yang pertama kali
        if (selectDayStart == 0 && selectMonthStart == 0 && selectYearStart == 0) {
            selectYearStart = c.get(Calendar.YEAR) - 1
            selectMonthStart = c.get(Calendar.MONTH)
            selectDayStart = c.get(Calendar.DAY_OF_MONTH)
        }

        if (selectDayEnd == 0 && selectMonthEnd == 0 && selectYearEnd == 0) {
            selectYearEnd = c.get(Calendar.YEAR)
            selectMonthEnd = c.get(Calendar.MONTH)
            selectDayEnd = c.get(Calendar.DAY_OF_MONTH)
        }

        val datePickerDialog = DatePickerDialog(this,
            android.R.style.Theme_Holo_Light_Dialog_NoActionBar,
            DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
                selectDayEnd = dayOfMonth
                selectMonthEnd = month
                selectYearEnd = year

                setDate(DATE_END)

            }, selectYearEnd, selectMonthEnd, selectDayEnd
        )

        //mengatur hari minimum dan maximum yang dipilih
        val minDate = Calendar.getInstance()

        //tanggal minimum mengikuti tanggal awal yang dipilih
        minDate.add(Calendar.YEAR, -30)
        // The year, month and day are overwritten with the chosen start date while the current
        // time of day is kept. That makes the lower bound the start day.
        minDate.set(Calendar.YEAR, selectYearStart)
        minDate.set(Calendar.MONTH, selectMonthStart)
        minDate.set(Calendar.DAY_OF_MONTH, selectDayStart)

        // The bound is pulled back one second from the start moment computed above.
        datePickerDialog.datePicker.minDate = minDate.timeInMillis - 1000

        datePickerDialog.datePicker.maxDate = c.timeInMillis

        val window = datePickerDialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        datePickerDialog.show()


    }

    /**
     * Builds a Calendar from the stored fields and writes it as yyyy-MM-dd. The formatter turns a
     * zero-based month index of 0 into "01". Locale.US keeps the digits ASCII. Any dateType other
     * than DATE_START writes the "to" field.
     */
    fun setDate(dateType: Int) {
        val c: Calendar = Calendar.getInstance()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)

        if (dateType == DATE_START) {
            c.set(selectYearStart, selectMonthStart, selectDayStart)
            binding.edtDateFrom.setText(StringBuilder(simpleDateFormat.format(c.time)).toString())
        } else {
            c.set(selectYearEnd, selectMonthEnd, selectDayEnd)
            binding.edtDateTo.setText(StringBuilder(simpleDateFormat.format(c.time)).toString())
        }

    }

    override fun setToolBar() {
        // Reads the title from mDataManager, so setViewColor must already have run.
        setToolBarHome(binding.layoutToolBar.toolBar, binding.layoutToolBar.tvTitle, mDataManager.getDict("learning_history"), mDataManager)
    }

    override fun setDict() {
        binding.tvBtnExport.text = mDataManager.getDict("export")
        binding.radioAllStatus.text = mDataManager.getDict("all_status")
        binding.radioCompleted.text = mDataManager.getDict("completed")

        binding.tvPeriod.text = mDataManager.getDict("period")
        binding.tvFrom.text = mDataManager.getDict("from")
        binding.tvTo.text = mDataManager.getDict("to")
        binding.tvStatus.text = mDataManager.getDict("status")
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Fills the text fields with one year ago and today. It does not touch the six picker fields,
     * which stay at zero until a dialog seeds them with these same values.
     */
    private fun setDateDefault() {
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        val cStart = Calendar.getInstance()
        cStart.set(
            cStart.get(Calendar.YEAR) - 1,
            cStart.get(Calendar.MONTH),
            cStart.get(Calendar.DAY_OF_MONTH)
        )
        binding.edtDateFrom.setText(StringBuilder(simpleDateFormat.format(cStart.time)).toString())
        val cEnd = Calendar.getInstance()
        cEnd.set(
            cEnd.get(Calendar.YEAR),
            cEnd.get(Calendar.MONTH),
            cEnd.get(Calendar.DAY_OF_MONTH)
        )
        binding.edtDateTo.setText(StringBuilder(simpleDateFormat.format(cEnd.time)).toString())
    }

    /**
     * The two radios are kept mutually exclusive by hand inside their click listeners, and each
     * one also updates status. The initial isChecked below only sets the visual state, and status
     * already defaults to 30 to match it.
     */
    private fun setRadioButton() {
        binding.radioCompleted.setOnClickListener {
            binding.radioCompleted.isChecked = true
            binding.radioAllStatus.isChecked = false
            status = 30
        }
        binding.radioAllStatus.setOnClickListener {
            binding.radioCompleted.isChecked = false
            binding.radioAllStatus.isChecked = true
            status = null
        }
        binding.radioCompleted.isChecked = true
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        // Shows an alert chosen from the HTTP-style response code, using mDataManager for its
        // text.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        // Logs the message first; a null message is logged as the text "null". The throwable is
        // then passed on for the user-facing handling.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    /**
     * Theming and text come first so that mDataManager is set before the default dates and
     * listeners are wired.
     */
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setDict()
        presenter.setToolBar()
        setDateDefault()
        setClickListener()
        setRadioButton()
    }

    private fun setClickListener() = with(binding) {
        layoutDateStart.setOnClickListener { showDateStartPickerDialog() }
        layoutDateEnd.setOnClickListener { showDateEndPickerDialog() }
        btnExport.setOnClickListener {
            // Export only fires when both date fields have text. The yyyy-MM-dd strings, a fixed
            // file name, uploadId 0 and the current status are passed to the download listener.
            if (edtDateFrom.text.toString().isNotEmpty() && edtDateTo.text.toString().isNotEmpty()) {
                presenterFile.setFile(
                    uploadId = 0,
                    fileName = "Learning History.pdf",
                    dateStart = edtDateFrom.text.toString(),
                    dateEnd = edtDateTo.text.toString(),
                    status = status
                )
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 9 is forwarded to the download listener; other codes are left to the
        // superclass.
        if (requestCode == 9)
            presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun loadData() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must happen before presenter or presenterFile are used, because both are
        // lateinit.
        activityComponent().inject(this)
        presenter.attachView(this)
        // The download listener receives this activity's lifecycle and fragment manager here. This
        // must happen before the export button can call setFile.
        presenterFile.onCreate(this, lifecycle, type = 2, fragmentManager = supportFragmentManager)
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed view.
        presenter.detachView()
    }

    companion object {

        /**
         * Selectors for setDate that choose which text field receives the formatted date.
         */
        const val DATE_START = 0x01
        const val DATE_END = 0x02

        /**
         * Opens the screen with no extras, so every value starts from its defaults.
         */
        fun startActivity(activity: Activity) {
            val intent = Intent(activity, LearningHistoryExportActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
