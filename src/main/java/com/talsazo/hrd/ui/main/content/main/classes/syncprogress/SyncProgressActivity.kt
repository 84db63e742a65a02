/*
 * Shows one list screen in one of two modes chosen by the type extra: mode 0 lists the sync
 * progress entries of a course and opens course details, and mode 1 lists class events and opens a
 * class detail. A companion starter packs ids and JSON-encoded lists into the intent and starts
 * the screen for result with request code 999. In onCreate, getIntentExtras unpacks those extras
 * before bindUI builds the toolbar, title and list. bindUI asks the presenter for the color,
 * dialog and toolbar steps, and in mode 0 the list waits for setSyncProgress. When the screen is
 * opened from a schedule, the toolbar becomes previous and next buttons that step through
 * schedulePathList.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.hrd.R
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.custom.DialogProgressCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ActivitySyncProgressBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.ClassesDetailActivity
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder.SyncProgressClassesProgramViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.syncprogress.viewholder.SyncProgressViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.CourseDetailActivity
import com.talsazo.hrd.ui.main.content.minor.schedule.ScheduleClickListener
import com.talsazo.hrd.util.MaterialUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.inject.Inject
import logging2.Logger

/**
 * Implements both view holder click listeners and the schedule listener, so taps from the adapter
 * and from the toolbar are all routed back to this class.
 */
class SyncProgressActivity
    : BaseActivity<ActivitySyncProgressBinding>(),
        SyncProgressView,
        SyncProgressViewHolder.ClickListener,
        SyncProgressClassesProgramViewHolder.ClickListener,
        ScheduleClickListener {


    override fun getViewBinding() = ActivitySyncProgressBinding.inflate(layoutInflater)

    // Attached in onCreate and detached in onDestroy.
    @Inject
    lateinit var presenter: SyncProgressPresenter

    // Holds one of two data shapes, filled by setAdapter according to type, and is attached to
    // rvItem only after that.
    @Inject
    lateinit var adapter: SyncProgressAdapter
    // Class events for mode 1, decoded from JSON; empty when the extra is absent, empty or a JSON
    // null. In setTitle, whether it is empty picks which orange note is shown.
    private var mEventList: ArrayList<Content.Event> = ArrayList()
    // Schedule slots decoded the same way; the toolbar buttons index into it, and it is forwarded
    // unchanged to every detail screen opened from here.
    private var schedulePathList: ArrayList<SchedulePath> = ArrayList()


    // Created in setProgressDialog; showing or hiding before that throws on the lateinit access.
    private lateinit var mDialogProgressCustom: DialogProgressCustom
    // Assigned only in setViewColor. setToolBar, setTitle and setAdapter all read it, so that call
    // must come first.
    private lateinit var mDataManager: DataManager
    private var titleName: String = ""
    // TYPE_SYNC_PROGRESS (0) or TYPE_SYNC_PROGRESS_CLASSES (1); a missing extra reads as 0, which
    // means progress mode.
    private var type: Int = 0
    private var isFromSchedule = false
    // In mode 0 this stays null until setSyncProgress stores it, because the parcelable extra is
    // read only in the other mode. While it is null, progress clicks do nothing.
    private var mSyncProgress: SyncProgress? = null
    private var classesId: Int = 0
    private var courseId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathType: Int = 0
    private var contentId: Int = 0
    private var contentSectionId: Int = 0
    private var eventProgramId: Int = 0
    // Slot being shown; setToolBar looks it up in schedulePathList to find indexSlot. Reads as 0
    // when absent.
    private var slotId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before attachView and bindUI, since both use the injected presenter
        // and adapter.
        activityComponent().inject(this)
        presenter.attachView(this)

        // Extras are read first because bindUI branches on type and isFromSchedule, and the title
        // uses titleName.
        getIntentExtras()
        bindUI()

    }

    // Reads each extra with its Bundle default: ints fall back to 0 and booleans to false, so an
    // extra the chosen starter did not put leaves its field at 0.
    fun getIntentExtras() {
        intent.extras?.let {
            val eventListType = object : TypeToken<ArrayList<Content.Event>?>() {}.type
            // A null or empty string gives null here, and Gson returns null for the JSON text
            // null, so the elvis leaves an empty list in every such case. For example, the
            // progress starter never puts an event list, so mode 0 gets an empty list.
            mEventList = it.getString(EXTRAS_EVENT_LIST).let { mEventList ->
                if (mEventList?.isNotEmpty() == true) {
                    Gson().fromJson(mEventList, eventListType)
                } else null
            } ?: ArrayList()

            type = it.getInt(EXTRAS_TYPE)
            if (type != TYPE_SYNC_PROGRESS) {
                mSyncProgress = it.getParcelable(EXTRAS_SYNC_PROGRESS)
            }
            contentId = it.getInt(EXTRAS_CONTENT_ID)
            contentSectionId = it.getInt(EXTRAS_CONTENT_SECTION_ID)
            eventProgramId = it.getInt(EXTRAS_EVENT_PROGRAM_ID)
            titleName = it.getString(EXTRAS_TITLE_NAME) ?: ""
            classesId = it.getInt(EXTRAS_CLASSES_ID)
            courseId = it.getInt(EXTRAS_COURSE_ID)
            learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
            learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
            onboardId = it.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)

            val scheduleListType = object : TypeToken<ArrayList<SchedulePath>?>() {}.type
            schedulePathList = it.getString(EXTRAS_SCHEDULE_PATH_LIST).let { mSchedulePathList ->
                if (mSchedulePathList?.isNotEmpty() == true) {
                    Gson().fromJson(mSchedulePathList, scheduleListType)
                } else null
            } ?: ArrayList()
            isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            slotId = it.getInt(EXTRAS_SLOT_ID)
        }

    }

    override fun setViewColor(mDataManager: DataManager) {
        // Qualified because the parameter shadows the field of the same name.
        this@SyncProgressActivity.mDataManager = mDataManager

        binding.includeToolBar.toolBar.setBackgroundColorExt(mDataManager.headerBackgroundColor)
    }

    override fun setProgressDialog() {
        mDialogProgressCustom = DialogProgressCustom(this)
    }

    // In schedule mode, hides the normal toolbar and wires the schedule bar. Otherwise it sets the
    // home toolbar with a dictionary title chosen by type.
    override fun setToolBar() {
        val toolBar = binding.includeToolBar.toolBar
        val tvTitle = binding.includeToolBar.tvTitle
        if (isFromSchedule) {
            binding.viewToolbarClickSchedule.let { viewToolbar ->
                viewToolbar.btnBackSchedule.setOnDelayClickable {
                    onBackPressed()
                }
                viewToolbar.layoutTopSchedule.visibility = View.VISIBLE

                toolBar.visibility = View.GONE
                // indexSlot comes from the slot matching slotId, or 0 when none matches. Next
                // targets list index indexSlot and previous targets indexSlot - 2: with indexSlot
                // 3, next opens item 3 and previous opens item 1.
                val indexSlot = schedulePathList.firstOrNull { it.id == slotId }?.indexSlot ?: 0
                // Without this bound, an indexSlot equal to the list size would index past the
                // end.
                if (indexSlot < schedulePathList.size) {
                    // A course.coniclex target without permission greys out the button.
                    if (schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex"
                            && schedulePathList[indexSlot].slot?.content?.has_permission == false
                    ) {
                        viewToolbar.btnNext.setImageTintListExt(mDataManager.buttonDisableColor)
                        viewToolbar.btnNext.isClickable = false
                    }
                }
                // Previous needs indexSlot of at least 2 so that indexSlot - 2 is a valid index.
                if (indexSlot > 1) {
                    if (schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex"
                            && schedulePathList[indexSlot - 2].slot?.content?.has_permission == false
                    ) {
                        viewToolbar.btnPrevious.setImageTintListExt(mDataManager.buttonDisableColor)
                        viewToolbar.btnPrevious.isClickable = false
                    }
                }
                // setOnClickListener makes a view clickable again, so this repeated check, not the
                // isClickable above, is what blocks an out-of-range or forbidden step; such taps
                // only log.
                viewToolbar.btnNext.setOnClickListener {
                    // The bounds test comes first so the || short-circuits before indexing; &&
                    // binds tighter, so the permission pair forms one alternative.
                    if (indexSlot >= schedulePathList.size || schedulePathList[indexSlot].slot?.content?.content_type?.code_sub == "course.coniclex"
                            && schedulePathList[indexSlot].slot?.content?.has_permission == false
                    ) {
                        Logger.d("-")
                    } else {
                        // Passes indexSlot itself; the back handler subtracts 2 and the next
                        // handler uses it directly.
                        onScheduleClickedNextButton(indexSlot)
                    }
                }

                viewToolbar.btnPrevious.setOnClickListener {
                    if (indexSlot < 2 || schedulePathList[indexSlot - 2].slot?.content?.content_type?.code_sub == "course.coniclex"
                            && schedulePathList[indexSlot - 2].slot?.content?.has_permission == false
                    ) {
                        Logger.d("-")
                    } else {
                        onScheduleClickedBackButton(indexSlot)
                    }
                }
            }
        } else {
            // Outside schedule mode, progress mode uses the select_content title and class mode
            // uses select_class.
            if (type == TYPE_SYNC_PROGRESS) {

                setToolBarHome(
                        toolBar,
                        tvTitle,
                        mDataManager.getDict("select_content"),
                        mDataManager
                )


            } else {

                setToolBarHome(
                        toolBar,
                        tvTitle,
                        mDataManager.getDict("select_class"),
                        mDataManager
                )
            }
        }
    }

    // The three presenter calls come before setTitle, which reads mDataManager. Mode 0 calls
    // loadData, which does nothing here, so its list appears when setSyncProgress arrives; mode 1
    // already has its events and builds the list at once.
    override fun bindUI() {
        presenter.setViewColor()
        presenter.setProgressDialog()
        presenter.setToolBar()


        setTitle()
        if (type == TYPE_SYNC_PROGRESS) {
            loadData()
        } else {
            setAdapter()
            setRecyclerView()
        }
    }

    // Builds an HTML title ending in an orange, parenthesised note and renders it through
    // HtmlCompat.
    private fun setTitle() {

        binding.apply {
            if (type == TYPE_SYNC_PROGRESS) {


                // The first dictionary text is used as a format pattern and filled with titleName.
                var desc1 = mDataManager.getDict("sync_progress_dialog_desc_1")
                desc1 = String.format(desc1, titleName)
                // Drop the alpha byte so the color fits an HTML font tag
                val orangeColor = "%X".format(ContextCompat.getColor(this@SyncProgressActivity, R.color.orangePink)).substring(2)
                var desc2 = mDataManager.getDict("sync_progress_dialog_desc_2")

                var desc3 = mDataManager.getDict("sync_progress_dialog_desc_3")
                desc3 = String.format("<font color=\"#%s\">($desc3)</font>", orangeColor)
                // desc2 is reused to hold the joined text: filled desc1, the raw second text, and
                // the orange note, separated by spaces.
                desc2 = String.format("%s %s %s", desc1, desc2, desc3)
                tvTitleName.text = HtmlCompat.fromHtml(desc2, HtmlCompat.FROM_HTML_MODE_LEGACY)
            } else {
                val orangeColor = "%X".format(ContextCompat.getColor(this@SyncProgressActivity, R.color.orangePink)).substring(2)
                // In mode 1 the note is a suggestion when events exist, and the expired warning
                // when the list is empty.
                val desc2: String = if (mEventList.isNotEmpty()) {
                    var desc3 = mDataManager.getDict("select_class_in_class_program_suggest")
                    String.format("<font color=\"#%s\">($desc3)</font>", orangeColor)
                } else {
                    var desc3 = mDataManager.getDict("warning_class_expired")
                    (String.format("<font color=\"#%s\">($desc3)</font>", orangeColor))
                }
                // The mode 1 title is titleName followed by that note.
                var desc1ProgramType = String.format("%s %s", titleName, desc2)
                tvTitleName.text = HtmlCompat.fromHtml(desc1ProgramType, HtmlCompat.FROM_HTML_MODE_LEGACY)


            }
        }
    }

    // Both call paths run setAdapter first, so the list is attached already filled.
    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rvItem.adapter = adapter
    }

    // Mode 0 passes the progress list (empty when mSyncProgress or its list is null) together with
    // the whole SyncProgress; mode 1 passes the events. The activity serves as both click
    // listeners.
    fun setAdapter() {
        if (type == TYPE_SYNC_PROGRESS) {
            adapter.setAdapter(this, mDataManager, mSyncProgress?.progress_list ?: ArrayList(), mSyncProgress)
        } else {
            adapter.setAdapter(this, mDataManager, mEventList)
        }
        adapter.setClickListener(this, this)

    }

    // Entry point of mode 0 data: stores it, then runs setAdapter and setRecyclerView again with
    // the new data.
    override fun setSyncProgress(mSyncProgress: SyncProgress) {
        this.mSyncProgress = mSyncProgress
        setAdapter()
        setRecyclerView()
    }

    // Empty here, so neither bindUI nor a RESULT_OK on request 999 fetches anything through this
    // class.
    override fun loadData() {}

    override fun showDialogProgress() {
        mDialogProgressCustom.showDialog()
    }

    override fun hideDialogProgress() {
        mDialogProgressCustom.dismissDialog()
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    // Logs the message, then lets ServiceResult present the failure for this activity.
    override fun showError(error: Throwable) {
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with attachView in onCreate.
        presenter.detachView()
    }

    // Every exit through back, the toolbar home item or the schedule back button reports RESULT_OK
    // to the caller of request 999.
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    // Home goes back, but the call still falls through to super, whose result is returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }


    // Acts only when the shown SyncProgress is course.course; the tapped entry's parent type
    // decides which ids reach CourseDetailActivity. Any other type, or a null mSyncProgress, does
    // nothing.
    override fun onProgressItemClicked(mProgress: SyncProgress.Progress) {
        when (mSyncProgress?.content_type?.code) {
            "course.course" -> {
                when (mProgress.parent_content?.content_type?.code) {
                    "learning_path.learningpath" -> {
                        CourseDetailActivity.startActivity(
                                this,
                                courseId = mSyncProgress!!.id,
                                onboardId = 0,
                                onboardSectionId = 0,
                                learningPathId = mProgress.parent_content?.id ?: 0,
                                learningPathSectionId = mProgress.parent_content?.section_id!!,
                                learningPathType = learningPathType,
                                isShowSyncProgress = true,
                                isFromSchedule = isFromSchedule,
                                schedulePathList = schedulePathList
                        )
                    }
                    "onboard.onboard" -> {
                        CourseDetailActivity.startActivity(
                                this,
                                courseId = mSyncProgress!!.id,
                                onboardId = mProgress.parent_content?.id ?: 0,
                                onboardSectionId = mProgress.parent_content?.section_id!!,
                                learningPathId = 0,
                                learningPathSectionId = 0,
                                learningPathType = learningPathType,
                                isShowSyncProgress = true,
                                isFromSchedule = isFromSchedule,
                                schedulePathList = schedulePathList
                        )
                    }
                    // With no parent type, the course opens with the starter's defaults for the
                    // onboard and learning path ids.
                    null -> {
                        CourseDetailActivity.startActivity(
                                this,
                                courseId = mSyncProgress!!.id,
                                learningPathType = learningPathType,
                                isShowSyncProgress = true,
                                isFromSchedule = isFromSchedule,
                                schedulePathList = schedulePathList
                        )
                    }
                }
            }
        }
    }

    // The parameter shadows the classesId field, so the tapped id is the one sent. isFromSchedule
    // is always true and the content type is always the learning path type here, whatever this
    // screen received.
    override fun onSelectedClassesItemClicked(classesId: Int) {
        ClassesDetailActivity.startActivity(
                this,
                classesId,
                contentId,
                contentSectionId,
                eventProgramId,
                learningPathType,
                contentType = "learning_path.learningpath",
                isFromSchedule = true,
                schedulePathList = schedulePathList
        )
    }

    // index is indexSlot from setToolBar, and index - 2 is the previous item: 3 gives list index
    // 1. slot!! throws for an entry with no slot, and contentId is sent as the learning path id.
    override fun onScheduleClickedBackButton(index: Int) {

        schedulePathList.let { mList ->
            MaterialUtils.startLearningPathScheduleMaterial(
                    this,
                    mSlot = mList[index - 2].slot!!,
                    materialId = mList[index - 2].materialId,
                    learningPathId = contentId,
                    learningPathType = learningPathType,
                    schedulePathList = schedulePathList,
                    anim = "BACK_ANIM"
            )
        }
    }

    // Uses index unchanged with the forward animation key; the range check lives in the toolbar
    // listener.
    override fun onScheduleClickedNextButton(index: Int) {

        schedulePathList.let { mList ->
            MaterialUtils.startLearningPathScheduleMaterial(
                    this,
                    mSlot = mList[index].slot!!,
                    materialId = mList[index].materialId,
                    learningPathId = contentId,
                    learningPathType = learningPathType,
                    schedulePathList = schedulePathList,
                    anim = "NEXT_ANIM"
            )
        }
    }

    // Handles only request 999, the code both starters below use. RESULT_OK in mode 0 calls
    // loadData, while result code 101 is passed up as RESULT_OK and closes this screen too.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 999) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    if (type == TYPE_SYNC_PROGRESS) {
                        loadData()
                    }
                }
                101 -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }

        }
    }

    // Extra keys shared by the starters and getIntentExtras; each value must be written and read
    // under the same constant.
    companion object {
        const val EXTRAS_SYNC_PROGRESS = "EXTRAS_SYNC_PROGRESS"
        const val EXTRAS_EVENT_LIST = "EXTRAS_EVENT_LIST"
        const val EXTRAS_CONTENT_ID = "EXTRAS_CONTENT_ID"
        const val EXTRAS_CONTENT_SECTION_ID = "EXTRAS_CONTENT_SECTION_ID"
        const val EXTRAS_CONTENT_TYPE = "EXTRAS_CONTENT_TYPE"
        const val EXTRAS_EVENT_PROGRAM_ID = "EXTRAS_EVENT_PROGRAM_ID"
        const val EXTRAS_CLASSES_ID: String = "EXTRAS_CLASSES_ID"
        const val EXTRAS_COURSE_ID: String = "EXTRAS_COURSE_ID"
        const val EXTRAS_LEARNINGPATH_ID: String = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID: String = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_ONBOARD_ID: String = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID: String = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE: String = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_SCHEDULE_PATH_LIST = "EXTRAS_SCHEDULE_PATH_LIST"
        const val EXTRAS_TITLE_NAME = "EXTRAS_TITLE_NAME"
        const val EXTRAS_TYPE = "EXTRAS_TYPE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        /**
         * Values of EXTRAS_TYPE; 0 is also what a missing type reads as.
         */
        const val TYPE_SYNC_PROGRESS = 0
        const val TYPE_SYNC_PROGRESS_CLASSES = 1

        /**
         * Starter for class selection, with type defaulting to 1. Lists are sent as JSON strings
         * that getIntentExtras decodes, and a null slotId leaves getInt returning 0.
         */
        fun startActivity(
                activity: Activity,
                mEventList: ArrayList<Content.Event>,
                contentId: Int,
                contentSectionId: Int,
                eventProgramId: Int,
                learningPathType: Int,
                titleName: String,
                schedulePathList: ArrayList<SchedulePath> = ArrayList(),
                isFromSchedule: Boolean = true,
                slotId: Int? = null,
                type: Int = TYPE_SYNC_PROGRESS_CLASSES
        ) {
            val starter = Intent(activity, SyncProgressActivity::class.java)
            starter.putExtra(EXTRAS_EVENT_LIST, Gson().toJson(mEventList))
            starter.putExtra(EXTRAS_TYPE, type)
            starter.putExtra(EXTRAS_CONTENT_ID, contentId)
            starter.putExtra(EXTRAS_CONTENT_SECTION_ID, contentSectionId)
            starter.putExtra(EXTRAS_EVENT_PROGRAM_ID, eventProgramId)
            starter.putExtra(EXTRAS_TITLE_NAME, titleName)
            starter.putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
            starter.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            starter.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            starter.putExtra(EXTRAS_SLOT_ID, slotId)
            activity.startActivityForResult(starter, 999)
        }

        /**
         * Starter for progress mode, with type defaulting to 0, carrying course, learning path and
         * onboard ids. It puts no event list, content ids or slot id, so those read back empty or
         * 0.
         */
        fun startActivity(
                activity: Activity,
                classesId: Int = 0,
                courseId: Int = 0,
                learningPathId: Int = 0,
                learningPathSectionId: Int = 0,
                learningPathType: Int = 0,
                onboardId: Int = 0,
                onboardSectionId: Int = 0,
                titleName: String,
                schedulePathList: ArrayList<SchedulePath> = ArrayList(),
                isFromSchedule: Boolean,
                type: Int = TYPE_SYNC_PROGRESS
        ) {
            // run returns the Intent filled inside it, which becomes the first argument, and 999
            // is the request code.
            activity.startActivityForResult(Intent(activity, SyncProgressActivity::class.java).run {
                putExtra(EXTRAS_TYPE, type)
                putExtra(EXTRAS_CLASSES_ID, classesId)
                putExtra(EXTRAS_COURSE_ID, courseId)
                putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
                putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
                putExtra(EXTRAS_ONBOARD_ID, onboardId)
                putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
                putExtra(EXTRAS_SCHEDULE_PATH_LIST, Gson().toJson(schedulePathList))
                putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
                putExtra(EXTRAS_TITLE_NAME, titleName)
                putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            }, 999
            )
        }
    }
}
