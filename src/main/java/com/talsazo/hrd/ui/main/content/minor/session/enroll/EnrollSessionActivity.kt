/*
 * Lets the user pick sessions of one class, grouped by date and then time, and reserve them or
 * change an existing reservation. The flow starts in onCreate, which injects dependencies,
 * attaches the presenter, reads the launch extras, binds the UI and asks the presenter for the
 * session list. The presenter answers through setClassesReserveList, and setData then seeds the
 * selection from the server's reserved flags and renders it. Taps toggle entries in three parallel
 * selection lists, which drive the disabled cards, the button state and the title. Confirm runs
 * conflict validation; the presenter then either calls continueEnroll, which leads through a
 * dialog to callClassesReserve, or calls startScheduleConflictActivity.
 */
package com.talsazo.hrd.ui.main.content.minor.session.enroll

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogEnrollSessionConfirmCustom
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.custom.dialog.custom.DialogSessionEnrollWarningCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.error.EnrollSessionErrorResponse
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.Session
import com.talsazo.hrd.data.model.response.success.schduleconflict.ContentConflictResponse
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivityEnrollSessionBinding
import com.talsazo.hrd.extension.setBackgroundColorExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.minor.scheduleconflict.ScheduleConflictActivity
import com.talsazo.hrd.util.NetWorkUtils
import javax.inject.Inject
import logging2.Logger

/**
 * The view and listener interfaces let presenter results, adapter clicks and dialog buttons all
 * come back to this one activity.
 */
class EnrollSessionActivity : BaseActivity<ActivityEnrollSessionBinding>(), EnrollSessionView,
        EnrollSessionCheckAdapter.ClickListener,
        DialogSessionEnrollWarningCustom.ClickListener,
        DialogConfirmCustom.ClickListener,
        DialogEnrollSessionConfirmCustom.ClickListener {

    companion object {

        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_CLASSES_ID = "EXTRAS_CLASSES_ID"
        const val EXTRAS_TITLE_NAME = "EXTRAS_TITLE_NAME"
        const val EXTRAS_IS_FROM_CHANGE_RESERVE = "EXTRAS_IS_FROM_CHANGE_RESERVE"
        const val EXTRAS_IS_FROM_LEANING_PATH = "EXTRAS_IS_FROM_LEANING_PATH"

        /**
         * Packs every argument into extras that getIntentExtras reads back, and starts for a
         * result with request code 999. isFromSchedule defaults to false and both learning path
         * ids to 0, and these reach every presenter call unchanged.
         */
        fun startActivity(
                activity: Activity,
                isFromSchedule: Boolean = false,
                learningPathId: Int = 0,
                learningPathSectionId: Int = 0,
                classesId: Int,
                titleName: String,
                isFromChangeReserve: Boolean,
                isFromLeaningPath: Boolean
        ) {
            val intent = Intent(activity, EnrollSessionActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES_ID, classesId)
            intent.putExtra(EXTRAS_TITLE_NAME, titleName)
            intent.putExtra(EXTRAS_IS_FROM_CHANGE_RESERVE, isFromChangeReserve)
            intent.putExtra(EXTRAS_IS_FROM_LEANING_PATH, isFromLeaningPath)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE,isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID,learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID,learningPathSectionId)
            (activity).startActivityForResult(intent, 999)
        }

    }

    @Inject
    lateinit var presenter: EnrollSessionPresenter

    @Inject
    lateinit var adapter: EnrollSessionAdapter

    private var classesId: Int = 0

    private var titleName: String = ""

    private var isFromChangeReserve = false

    private var isFromLeaningPath = false

    private var learningPathId : Int = 0

    private var learningPathSectionId : Int = 0

    private var isFromSchedule : Boolean = false

    /**
     * Assigned only in setClassesReserveList, so setData, the adapter setup and the click handlers
     * must not run before the first list arrives.
     */
    private lateinit var mSessionList: MutableList<Curriculum.DateList>

    /**
     * Holds the selected session ids. It is kept in step with the names and overlap lists below:
     * each select adds to all three, and each deselect removes from all three.
     */
    private val sessionSelectedList = arrayListOf<Int>()

    private val sessionSelectedNameList = arrayListOf<String>()

    /**
     * Overlap ids are appended per selected session, so duplicates are kept on purpose. If
     * sessions A and B both list C, C appears twice, and one remove() after A is deselected still
     * leaves C disabled until B is deselected too.
     */
    private val sessionOverlapList = arrayListOf<Int>()

    private lateinit var mDataManager: DataManager

    private lateinit var mDialogProgressCustom: DialogProgressCustom

    /**
     * Comes from the presenter with the list; setButton enables confirm only once the selection
     * size reaches it.
     */
    private var minSessionSelect = 0

    private var dateId = 0

    /**
     * getIntentExtras must run before bindUI, because setDict and setToolBar read
     * isFromChangeReserve and titleName. bindUI must run before loadData, because loadData reads
     * mDataManager, which this class assigns only in setViewColor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        getIntentExtras()
        bindUI()
        loadData(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    /**
     * Stores the DataManager that later methods use for colors and dictionary text.
     */
    override fun setViewColor(mDataManager: DataManager) {
        this.mDataManager = mDataManager
        binding.apply {
            layoutToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
            btnConfirm.setBackgroundColorExt(mDataManager.primaryColor)
            // color resource id
            btnConfirm.setTextColorExt(2131100485)
        }

    }

    /**
     * The view interface's no-argument load does nothing; loading goes through the private
     * overload below.
     */
    override fun loadData() {

    }

    /**
     * No request is sent when the network check fails. isRefresh is false on first load and true
     * when the enroll warning asks for a reload.
     */
    private fun loadData(isRefresh : Boolean) {
        if (NetWorkUtils.isNetworkAvailable(this,true,mDataManager)) {
            presenter.callClassesReserveList(isFromSchedule,learningPathId,learningPathSectionId,classesId, isRefresh)
        }
    }

    /**
     * This is the initial label; setButton later replaces it with the same word plus the selected
     * count.
     */
    override fun setDict() {
        binding.apply {
            btnCancel.text = mDataManager.getDict("cancel")
            if (isFromChangeReserve) {
                btnConfirm.text = mDataManager.getDict("change")
            } else {
                btnConfirm.text = mDataManager.getDict("reserve")
            }

        }
    }

    override fun getViewBinding(): ActivityEnrollSessionBinding = ActivityEnrollSessionBinding.inflate(layoutInflater)

    override fun setToolBar() {
        binding.apply {
            setToolBarHome(layoutToolBar.toolBar, layoutToolBar.tvTitle, titleName, mDataManager)
        }
    }

    /**
     * If the intent has no extras, every field keeps its default of 0, "" or false; a missing key
     * also reads as 0 or false.
     */
    fun getIntentExtras() {
        intent.extras?.let {
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            titleName = it.getString(EXTRAS_TITLE_NAME, "")
            isFromChangeReserve = it.getBoolean(EXTRAS_IS_FROM_CHANGE_RESERVE)
            isFromLeaningPath = it.getBoolean(EXTRAS_IS_FROM_LEANING_PATH)
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
        }
    }

    fun setAdapter() {
        adapter.setAdapter(this, mDataManager, mSessionList)
        adapter.setClickListener(this)
    }

    fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager = LinearLayoutManager(this@EnrollSessionActivity)
            rvItem.adapter = adapter
        }
    }

    /**
     * For example, 10 reserved with capacity 10 is full, while 5 reserved with capacity 0 is not.
     */
    private fun isFull(mSession: Session): Boolean {
        // A null count_reserved or capacity is read as 0. A capacity of zero or less never
        // counts as full, whatever the reserved count.
        if ((mSession.count_reserved ?: 0) >= (mSession.capacity ?: 0)) {
            if ((mSession.capacity ?: 0) > 0) return true
        }
        return false
    }

    /**
     * The selection lists are fields, so they survive a refresh reload. Server-reserved sessions
     * are added only when their id is not already present, which keeps a reload from duplicating
     * them.
     */
    private fun setData() {
        mSessionList.forEach {
            in1 ->
            in1.time_list?.forEach {
                in2 ->
                in2.session_list?.forEach {
                    in3 ->
                    if (in3.is_reserved && !sessionSelectedList.contains(in3.id)) {
                        sessionSelectedList.add(in3.id!!)
                        sessionSelectedNameList.add(in3.name ?: "")
                        in3.overlap_session_id_list?.let { list_id ->
                            sessionOverlapList.addAll(list_id)
                        }
                    }
                    // After a reload, a session the user picked locally that is now full and was
                    // not reserved by them is dropped from all three lists.
                    if (sessionSelectedList.contains(in3.id) && isFull(in3) && !in3.is_reserved) {
                        sessionSelectedList.remove(in3.id!!)
                        sessionSelectedNameList.remove(in3.name ?: "")
                        in3.overlap_session_id_list?.forEach { id ->
                            sessionOverlapList.remove(id)
                        }
                    }
                    // isChecked is rebuilt from the list, so the adapter sees the merged
                    // selection.
                    in3.isChecked = sessionSelectedList.contains(in3.id)
                }
            }
        }
        // Overlap flags are set before the adapter is given the list, so the first render already
        // shows disabled cards.
        setOverlapTimeValue()
        setAdapter()
        setRecyclerView()
        setButton()
        setTitleTextView()
    }


    /**
     * With nothing selected, the title is the select_xx dictionary pattern filled with the session
     * word. Otherwise it reads as "Select N session", for example "Select 3 session".
     */
    private fun setTitleTextView() {
        binding.apply {
            if (sessionSelectedList.isEmpty()) {
                tvTitleSession.text = String.format(mDataManager.getDict("select_xx"), mDataManager.getDict("session"))
                tvTitleSession.setTextColorExt(2131099915)
            } else {
                val mNumber = sessionSelectedList.size
                tvTitleSession.text = String.format("%s %d %s", "Select", mNumber, mDataManager.getDict("session"))
                tvTitleSession.setTextColorExt(2131099691)
            }

            // Passes the plural dictionary entry and minSessionSelect to
            // MessageFormatHelper.messageChoice for the minimum hint.
            tvSessionNumber.text = String.format("(%s %s)","Least", MessageFormatHelper.messageChoice(mDataManager.getDict("sessions"), minSessionSelect))
        }
    }

    /**
     * Has three states. With min 2: 0 selected shows the plain label, disabled; 1 selected shows
     * "reserve(1)", disabled; 2 selected shows "reserve(2)", enabled with the primary color.
     */
    private fun setButton() {
        binding.apply {
            val text = if (isFromChangeReserve) mDataManager.getDict("change") else mDataManager.getDict("reserve")
            when {
                sessionSelectedList.size == 0 -> {
                    btnConfirm.text = text
                    btnConfirm.setBackgroundColorExt(2131099915)
                    btnConfirm.isEnabled = false
                }
                sessionSelectedList.size < minSessionSelect -> {
                    btnConfirm.text = String.format("%s(%d)", text, sessionSelectedList.size)
                    btnConfirm.setBackgroundColorExt(2131099915)
                    btnConfirm.isEnabled = false
                }
                else -> {
                    btnConfirm.text = String.format("%s(%d)", text, sessionSelectedList.size)
                    btnConfirm.setTextColorExt(2131100485)
                    btnConfirm.setBackgroundColorExt(mDataManager.primaryColor)
                    btnConfirm.isEnabled = true
                }
            }
        }
    }

    /**
     * Both values are stored before setData, because setData and setButton read them.
     */
    override fun setClassesReserveList(mSessionList: MutableList<Curriculum.DateList>, minSessionSelect: Int) {
        this.mSessionList = mSessionList
        this.minSessionSelect = minSessionSelect
        setData()
    }

    /**
     * The warning dialog's button calls onDialogEnrollWarningButtonClicked, which reloads with
     * isRefresh true so full sessions are pruned in setData.
     */
    override fun setReserveError(mSessionErrorResponse: EnrollSessionErrorResponse) {
        val dialog = DialogSessionEnrollWarningCustom(mSessionErrorResponse,this)
        dialog.show(supportFragmentManager, DialogSessionEnrollWarningCustom::class.java.name)
    }

    override fun bindUI() {
        presenter.apply {
            setViewColor()
            setProgressDialog()
            setDict()
            setToolBar()
        }

        binding.apply {

            btnCancel.setOnClickListener {
                // Confirming this dialog reaches onDialogOkButtonClicked, which leaves through
                // onBackPressed.
                val dialog = DialogConfirmCustom(7,clickListener = this@EnrollSessionActivity)
                dialog.show(supportFragmentManager, DialogConfirmCustom::class.java.name)
            }

            btnConfirm.setOnClickListener {
                // The button is already disabled when the selection is empty, so this check only
                // repeats that guard.
                if (sessionSelectedList.isNotEmpty()) {
                    presenter.callClassesScheduleConflictValidation( classesId, sessionSelectedList,
                            isFromSchedule, learningPathId, learningPathSectionId)
                }
            }

        }

    }

    /**
     * Called by the presenter once validation finds no conflict. The dialog lists the selected
     * names, and its OK button sends the reservation.
     */
    override fun continueEnroll() {
        if (NetWorkUtils.isNetworkAvailable(this,true,mDataManager)) {
            val dialog = DialogEnrollSessionConfirmCustom(titleName, sessionSelectedNameList, this)
            dialog.show(supportFragmentManager, DialogEnrollSessionConfirmCustom::class.java.name)
        }
    }

    override fun startScheduleConflictActivity(contentConflictResponse: ContentConflictResponse) {
        ScheduleConflictActivity.startActivity(this, contentConflictResponse, true,
                isFromSchedule, learningPathId, learningPathSectionId)
    }

    override fun showLoading() {
        binding.loadingView?.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView?.showContent()
    }

    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    /**
     * A learning path caller gets RESULT_OK back; otherwise the class detail screen is opened. The
     * activity finishes in both cases.
     */
    override fun setReserveSuccess() {
        hideDialogProgress()
        if (isFromLeaningPath){
            setResult(Activity.RESULT_OK)
        } else {
            ClassesDetailActivity.startActivity(this, classesId)
        }
        finish()
    }

    /**
     * Only the date group whose id matches is searched. If none matches, nothing is toggled, but
     * the adapter, button and title still refresh.
     */
    override fun onCheckedItemClicked(dateId: Int, mSessionSelected: Session) {
        this.dateId = dateId
        mSessionList.find {
            it.id == dateId
        }.apply {
            this?.time_list?.forEach { time ->
                time.session_list?.forEach {
                    if (it.id == mSessionSelected.id) {
                        // Flipping the flag decides whether the id, name and overlap ids are added
                        // to or removed from the three lists.
                        it.isChecked = !it.isChecked
                        if (it.isChecked) {
                            sessionSelectedList.add(it.id!!)
                            sessionSelectedNameList.add(it.name ?: "")
                            it.overlap_session_id_list?.let { list_id ->
                                sessionOverlapList.addAll(list_id)
                            }
                        } else {
                            sessionSelectedList.remove(it.id!!)
                            sessionSelectedNameList.remove(it.name ?: "")
                            it.overlap_session_id_list?.forEach { id ->
                                sessionOverlapList.remove(id)
                            }
                        }
                        setOverlapTimeValue()
                    }
                }
            }
        }
        adapter.refreshAdapter(mSessionList)
        setButton()
        setTitleTextView()
    }

    /**
     * Recomputes every card, so a session stays disabled while any selected session still lists it
     * as an overlap.
     */
    private fun setOverlapTimeValue() {
        mSessionList.forEach {
            it.time_list?.forEach {
                it.session_list?.forEach {
                    it.isDisableCard = sessionOverlapList.contains(it.id)
                }
            }
        }
    }

    override fun onDialogEnrollWarningButtonClicked() {
        loadData(true)
    }

    override fun onDialogEnrollSessionConfirmOkButtonClicked() {
        presenter.callClassesReserve( isFromSchedule,learningPathId,learningPathSectionId,classesId, sessionSelectedList)
    }

    /**
     * The dialog type is ignored; any OK leaves the screen.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        onBackPressed()
    }

    override fun onDialogCancelButtonClicked() {

    }

    /**
     * The caller always receives RESULT_OK on back, whether or not anything was reserved.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("requestCode", 100)
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The toolbar home arrow goes through onBackPressed, so the same result is set.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
        android.R.id.home -> {
            onBackPressed()
        }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // When a screen started with request code 999 returns RESULT_OK, the current selection is
        // reserved directly, without the confirmation dialog.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                presenter.callClassesReserve( isFromSchedule,learningPathId,learningPathSectionId,classesId, sessionSelectedList)
            }
        }
    }

}
