/*
 * Shows the curriculum of either a class or a course in one RecyclerView and opens a slot's
 * material when it is tapped. getIntentExtras fixes the mode: a parcelable Classes sets mClasses,
 * otherwise a Gson-encoded Course sets mCourse, and most methods branch on which of the two is
 * non-null. onCreate wires the presenter and file helper, then bindUI and loadData request data.
 * Lists come back through setSlotList for classes, or through setSectionList for courses, either
 * from the presenter or via the view model's courseData then sectionCourse chain, and both rebuild
 * the adapters and the RecyclerView. Results from opened screens, file views and the bottom bar
 * lead back into loadData or into this activity's own result.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.hrd.custom.dialog.custom.DialogConfirmCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.material.SlotList
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBottomClickBinding
import com.talsazo.hrd.extension.observe
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel.MaterialViewModel
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MaterialFileListener
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MaterialUtils
import com.talsazo.hrd.util.NetWorkUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import analytics.AnalyticEvent
import logging2.Logger
import org.koin.androidx.viewmodel.ext.android.viewModel

class MaterialActivity : BaseActivity<ViewRecyclerviewToolbarBottomClickBinding>(), MaterialView,
    SlotItemAdapter.ClickListener, MeterialFileClicked,
    DialogConfirmCustom.ClickListener {
    private val viewModel: MaterialViewModel by viewModel()
    lateinit var presenter: MaterialPresenter

    private var mClasses: Classes? = null
    private var mCourse: Course? = null
    private lateinit var mSlotList: SlotList
    private lateinit var mSectionList: ArrayList<Material>
    private lateinit var mDataManager: DataManager
    /**
     * Zero means no onboarding context; loadData tests this and learningPathId against zero to
     * pick which request to make.
     */
    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0
    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0
    /**
     * Only the course branch of getIntentExtras assigns it, so it stays 0 for classes.
     */
    private var learningPathType: Int = 0
    /**
     * Only the class branch of getIntentExtras assigns it.
     */
    private var isFromSchedule: Boolean = false

    lateinit var adapter: MaterialAdapter
    lateinit var slotListAdapter: SlotListAdapter
    lateinit var presenterFile: MaterialFileListener
    /**
     * Holds the course sections once setSectionList runs and is the list setRecyclerView scans for
     * expanded rows; nothing in this class fills it in class mode, so there it stays empty.
     */
    private var materialList = ArrayList<Material>()
    /**
     * The lazy block reads both lateinit adapters, so both must be assigned before setRecyclerView
     * first touches this, or Kotlin throws UninitializedPropertyAccessException; after that the
     * same ConcatAdapter instance is reused on each rebuild.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(adapter, slotListAdapter)
    }
    /**
     * Gates handleLoading, which shows loading state only while this is true; setRecyclerView
     * clears it once any row is expanded and a reload from onActivityResult sets it again.
     */
    private var isFirstLoading = true
    /**
     * Set when a downloaded file is opened so that onStart reloads once on return.
     */
    private var isUpdateProgressDownload = false

    private var lastSectionId: Int? = null

    companion object {
        const val EXTRAS_CLASSES = "EXTRAS_CLASSES"
        const val EXTRAS_COURSE = "EXTRAS_COURSE"
        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_ID = "EXTRAS_LEARNINGPATH_ID"
        const val EXTRAS_LEARNINGPATH_SECTION_ID = "EXTRAS_LEARNINGPATH_SECTION_ID"
        const val EXTRAS_LEARNINGPATH_TYPE = "EXTRAS_LEARNINGPATH_TYPE"
        const val EXTRAS_IS_FROM_SCHEDULE = "EXTRAS_IS_FROM_SCHEDULE"
        /**
         * Class entry point: the Classes object travels as a Parcelable, and the onboarding ids
         * and type are not put, so they read back as 0.
         */
        fun startActivity(
            activity: Activity,
            mClasses: Classes,
            isFromSchedule: Boolean,
            learningPathId: Int,
            learningPathSectionId: Int,
        ) {
            val intent = Intent(activity, MaterialActivity::class.java)
            intent.putExtra(EXTRAS_CLASSES, mClasses)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            // The caller gets this screen's result under request code 999; the result intent may
            // carry a requestCode extra of 101 or 102.
            activity.startActivityForResult(intent, 999)
        }

        /**
         * Course entry point: the Course is sent as a Gson JSON string, which getIntentExtras
         * decodes with a TypeToken.
         */
        fun startActivity(
            activity: Activity,
            mCourse: Course,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            isFromSchedule: Boolean,
        ) {
            val intent = Intent(activity, MaterialActivity::class.java)
            intent.putExtra(EXTRAS_COURSE, Gson().toJson(mCourse))
            intent.putExtra(EXTRAS_ONBOARD_ID, onboardId)
            intent.putExtra(EXTRAS_ONBOARD_SECTION_ID, onboardSectionId)
            intent.putExtra(EXTRAS_LEARNINGPATH_ID, learningPathId)
            intent.putExtra(EXTRAS_LEARNINGPATH_SECTION_ID, learningPathSectionId)
            intent.putExtra(EXTRAS_IS_FROM_SCHEDULE, isFromSchedule)
            intent.putExtra(EXTRAS_LEARNINGPATH_TYPE, learningPathType)
            activity.startActivityForResult(intent, 999)
        }
    }

    override fun getViewBinding() = ViewRecyclerviewToolbarBottomClickBinding.inflate(layoutInflater)

    override fun getViewModels(): List<BaseViewModel2> = listOf(viewModel)

    /**
     * Rebuilds the main adapter from mSlotList in class mode or mSectionList in course mode, so it
     * must run only after the matching setter has stored that data; both lateinit reads would
     * throw otherwise.
     */
    fun setAdapter() {
        mClasses?.let { mClasses ->
            val materialList = mSlotList.material_data2.session_all.filter {
                !(it.slot_list?.isEmpty() ?: true)
            } as ArrayList
            val sessionList = mSlotList.material_data2.session_list.filter {
                !(it.slot_list?.isEmpty() ?: true)
            }
            // One when nothing is left in either filtered list, else two; e.g. a session_all of
            // three sessions that all have empty slot lists plus an empty session_list gives 1.
            val size = when {
                materialList.isEmpty() and sessionList.isEmpty() -> 1
                else -> 2
            }

            // The two calls differ only in the fourth argument: the first kept session_all entry,
            // or null when none survived the filter.
            if (materialList.isNotEmpty()) {
                adapter.setAdapter(
                    mDataManager,
                    mClasses,
                    mSlotList.material_count_list.orEmpty(),
                    materialList[0],
                    sessionList,
                    true,
                    isFromSchedule = isFromSchedule,
                    learningPathType = learningPathType
                )
            } else {
                adapter.setAdapter(
                    mDataManager,
                    mClasses,
                    mSlotList.material_count_list.orEmpty(),
                    null,
                    sessionList,
                    true,
                    isFromSchedule = isFromSchedule,
                    learningPathType = learningPathType
                )
            }

            adapter.setSize(size)
        }

        // Course mode uses a fixed size of two and also feeds the slot adapter, passing the
        // materialList field (the course sections) and the null mClasses.
        mCourse?.let {
            adapter.setAdapter(mDataManager, it, mSectionList, true, isFromSchedule = isFromSchedule, learningPathType = learningPathType)
            adapter.setSize(2)
            slotListAdapter.setAdapter(this, mDataManager, mClasses, mCourse, null, null, mMaterialList = materialList)
            slotListAdapter.setClickListener(this)
        }

        // Registered after both branches so item clicks in either mode come back to this activity.
        adapter.setClickListener(this)
    }

    /**
     * Opens a course slot with the ids read from the intent and the same "course.course" type
     * string that onChildItemClicked uses for prerequisites.
     */
    private fun startNewActivity(
        mCourse: Course,
        mMaterial: Material,
        mSlot: Slot,
    ) {
        MaterialUtils.startCourseMaterial(
            this,
            mDataManager,
            mCourse,
            mMaterial,
            mSlot,
            onboardId,
            onboardSectionId,
            learningPathId,
            learningPathSectionId,
            learningPathType,
            "course.course",
            this
        )
    }

    /**
     * Runs in onCreate and again on reload after a child result. The view color is requested
     * before the toolbar because setToolBar reads mDataManager, which only
     * setViewColor(DataManager) assigns.
     */
    override fun bindUI() {
        analyticsHelper.logEvent(AnalyticEvent.ScreenViewEvent("course_curriculum"))
        presenter.setViewColor()
        presenter.setToolBar()
        // Only course mode picks a bottom bar here; enroll_condition must be non-null because of
        // the !! in the first check, and when neither enroll check matches the bar is hidden.
        mCourse?.run {
            when {
                EnrollUtils.isShowUnEnrollBottomLayout(this.enroll_condition!!) -> presenter.setCourseEnrollBottomLayout()
                EnrollUtils.isShowEnrollBottomLayout(this.enroll_condition) -> presenter.setCourseStartLeraningBottomLayout()
                else -> binding.viewBottomClick.layoutBottom.visibility = View.GONE
            }
        }
    }

    /**
     * Both branches set isUpdateProgressDownload so onStart reloads after the file screen closes.
     * The id parameters shadow the fields of the same names, so caller values are forwarded;
     * course mode sends type 1 with every id, class mode type 0 with the learning path, content
     * and slot ids plus the stored isFromSchedule.
     */
    override fun fileDownloadedItemClicked(
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        contentId: Int,
        materialId: Int,
        slotId: Int,
        courseSectionId: Int,
        courseSection: ArrayList<Material>?,
    ) {
        mCourse?.let {
            isUpdateProgressDownload = true
            presenterFile.setFile(
                type = 1,
                onboardId = onboardId,
                onboardSectionId = onboardSectionId,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                contentId = contentId,
                materialId = materialId,
                slotId = slotId,
                courseSectionId = courseSectionId,
                courseSection = courseSection
            )
        }

        mClasses?.let {
            isUpdateProgressDownload = true
            presenterFile.setFile(
                type = 0,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                contentId = contentId,
                slotId = slotId,
                isFromSchedule = isFromSchedule,
                courseSection = null
            )
        }
    }

    /**
     * A non-null Classes parcelable selects class mode; anything else is treated as a course and
     * the JSON string is decoded, and Gson returns null for a missing string, leaving mCourse
     * null. With no extras neither model is set and loadData requests nothing.
     */
    fun getIntentExtras() {
        val extras = intent.extras
        extras?.let {
            if (it.getParcelable<Classes?>(EXTRAS_CLASSES) != null) {
                mClasses = it.getParcelable(EXTRAS_CLASSES)
                learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
                isFromSchedule = it.getBoolean(EXTRAS_IS_FROM_SCHEDULE)
            } else {
                val type = object : TypeToken<Course>() {}.type
                mCourse = Gson().fromJson(it.getString(EXTRAS_COURSE), type)
                onboardId = it.getInt(EXTRAS_ONBOARD_ID)
                onboardSectionId = it.getInt(EXTRAS_ONBOARD_SECTION_ID)
                learningPathId = it.getInt(EXTRAS_LEARNINGPATH_ID)
                learningPathSectionId = it.getInt(EXTRAS_LEARNINGPATH_SECTION_ID)
                learningPathType = it.getInt(EXTRAS_LEARNINGPATH_TYPE)
            }
        }
    }

    override fun hideLoading() {
        binding.loadingView.showContent()
    }

    /**
     * Nothing is requested when NetWorkUtils reports no network. In class mode the schedule slot
     * list is used only when isFromSchedule holds and both learning path ids are non-zero;
     * otherwise the plain slot list by class id.
     */
    override fun loadData() {
        if (NetWorkUtils.isNetworkAvailable(this, true, mDataManager)) {
            mClasses?.let {
                if (isFromSchedule && learningPathId != 0 && learningPathSectionId != 0) {
                    presenter.callLearningPathScheduleSectionClassesSlotList(learningPathId, learningPathSectionId, it.id)
                } else {
                    presenter.callSlotList(it.id)
                }
            }

            // With onboardId and learningPathId both zero the view model fetches course detail,
            // which continues through handleCourseDetail; otherwise onboarding wins, e.g.
            // onboardId 5 with learningPathId 7 calls the onboarding section list.
            mCourse?.let {
                if (onboardId == 0 && learningPathId == 0) {
                    it.let {
                        viewModel.input.fetchCourseDetail(it.id)
                    }
                } else {
                    if (onboardId != 0) {
                        presenter.callOnboardCourseSectionList(onboardId, onboardSectionId, it.id)
                    } else {
                        presenter.callLearningPathCourseSectionList(
                            learningPathId,
                            learningPathSectionId,
                            learningPathType,
                            it.id
                        )
                    }
                }
            }
        }
    }

    /**
     * Fetches one course section's slots through the view model and passes them to the callback;
     * in class mode nothing happens and the callback is never called.
     */
    override fun loadDataSection(id: Int, dataSection: (ArrayList<Slot>) -> Unit) {
        mCourse?.let {
            viewModel.input.fetchSlotListSection(it, id) {
                dataSection(it)
            }
        }
    }

    /**
     * The course-detail chain is courseData, then a section request, then sectionCourse, which
     * ends in setSectionList.
     */
    override fun observer() {
        super.observer()
        viewModel.run {
            observe(courseData, ::handleCourseDetail)
            observe(loading, ::handleLoading)
            observe(sectionCourse, ::handleSectionCourse)
        }
    }

    /**
     * Replaces mCourse with the fetched detail before requesting its sections, so later code reads
     * the fresh enroll_condition and section_list; null results are ignored.
     */
    private fun handleCourseDetail(data: Course?) {
        if (data != null) {
            mCourse = data
            viewModel.input.fetchSectionCourseDetail(data)
        }
    }

    /**
     * Loading changes go through the presenter's view only while isFirstLoading is true; null
     * values are ignored.
     */
    private fun handleLoading(isLoading: Boolean?) {
        if (isFirstLoading) {
            if (isLoading != null) {
                if (isLoading) {
                    presenter.mvpView?.showLoading()
                } else {
                    presenter.mvpView?.hideLoading()
                }
            }
        }
    }

    private fun handleSectionCourse(data: ArrayList<Material>?) {
        data?.let {
            setSectionList(it)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 999 with RESULT_OK is handled; other codes and cancelled results
        // change nothing.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                val intent = Intent()
                // Defaults to 999 when the extra is missing and is null when no data intent came
                // back; both fall through to the reload branch.
                val int = data?.getIntExtra("requestCode", 999)
                // 101 closes this screen as well, 102 only forwards the result
                if (int == 101) {
                    intent.putExtra("requestCode", 101)
                    setResult(RESULT_OK, intent)
                    finish()
                } else if (int == 102) {
                    intent.putExtra("requestCode", 102)
                    setResult(RESULT_OK, intent)
                } else {
                    // Any other outcome rebuilds the screen: the bottom bar is hidden first so
                    // bindUI can pick it again in course mode, and isFirstLoading is reset so
                    // loading state shows during the reload.
                    binding.viewBottomClick.layoutBottom.visibility = View.GONE
                    isFirstLoading = true
                    bindUI()
                    loadData()
                }
            }
        }
    }

    /**
     * setResult without data replaces any result set earlier, such as a 102 result from
     * onActivityResult, so the caller then gets RESULT_OK with no requestCode extra.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        super.onBackPressed()
    }

    /**
     * The mClasses and mCourse parameters shadow the fields, so the branch taken follows what the
     * adapter passed, not the intent mode.
     */
    override fun onChildItemClicked(
        mClasses: Classes?,
        mCourse: Course?,
        mOnboard: Onboard?,
        mMaterial: Material,
        mSlot: Slot,
        isFromFinish: Boolean?,
    ) {
        mClasses?.let {
            MaterialUtils.startClassMaterial(
                this,
                mDataManager,
                it,
                mMaterial,
                mSlot,
                this,
                isFromSchedule = isFromSchedule,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId,
                mSectionList = mSlotList.material_data2
            )
        }

        mCourse?.let {
            // An empty prerequisite text lets the slot open; any other text is shown in an alert
            // titled with the dictionary entry for prerequisite.
            if ("" == MaterialUtils.getPrerequisiteList(mSlot, "course.course")) {
                // Learners allowed to start open any slot; others can open only a non-exam slot
                // flagged as preview, and exam or non-preview slots do nothing. Slot content and
                // is_preview must be non-null on that path because of the !! calls.
                if (!EnrollUtils.isNotAllowStartLearning(it.transaction)) {
                    startNewActivity(it, mMaterial, mSlot)
                } else if (mSlot.content!!.content_type?.code != "exam.exam") {
                    if (mSlot.is_preview!!) {
                        startNewActivity(it, mMaterial, mSlot)
                    }
                }
            } else {
                val dialog = DialogAlertCustom(this)
                dialog.alertMessage(
                    mDataManager.getDict("prerequisite"),
                    MaterialUtils.getPrerequisiteList(mSlot, "course.course"),
                    false
                )
            }
        }
    }

    /**
     * presenter is a lateinit not assigned elsewhere in this class, so inject must come before
     * attachView; extras are read before bindUI and loadData branch on mClasses and mCourse.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent().inject(this)
        presenter.attachView(this)
        presenterFile.onCreate(this, lifecycle, fragmentManager = supportFragmentManager)
        getIntentExtras()
        bindUI()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
    }

    override fun onDialogCancelButtonClicked() {
    }

    /**
     * Type 1 ends this screen with the same requestCode 101 result that onActivityResult forwards
     * for a child; other types are ignored.
     */
    override fun onDialogOkButtonClicked(type: Int) {
        if (type == 1) {
            val intent = Intent()
            intent.putExtra("requestCode", 101)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onHeaderItemClicked(isExpand: Boolean) {
    }

    /**
     * The home button goes through onBackPressed so the RESULT_OK result is set; super's return
     * value is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded to the file helper, which was given this activity's lifecycle and fragment
        // manager in onCreate.
        presenterFile.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before loadData so only the first start after opening a file
        // reloads.
        if (isUpdateProgressDownload) {
            isUpdateProgressDownload = false
            loadData()
        }
    }

    override fun removeDataSection(id: Int) {
    }

    /**
     * Class mode only: the mClasses!! read throws if this is called for a course.
     */
    override fun setCheckInBottomLayout() {
        binding.viewBottomClick.run {
            setClassesCheckInBottomLayout(
                layoutBottom,
                tvNameBottom,
                btnBottom,
                mClasses!!,
                mDataManager,
                isFromSchedule = isFromSchedule,
                learningPathId = learningPathId,
                learningPathSectionId = learningPathSectionId
            )
        }
    }

    /**
     * Course mode only: the mCourse!! read throws if this is called for a class.
     */
    override fun setCourseEnrollBottomLayout() {
        binding.viewBottomClick.run {
            setCourseEnrollBottomLayout(layoutBottom, tvNameBottom, btnBottom, mCourse!!, mDataManager, this@MaterialActivity)
        }
    }

    /**
     * The listenerSlotNull callback loads slots for the id it receives, stores them on the course
     * section whose id equals enroll_condition.section_id and opens the slot whose id equals
     * enroll_condition.slot_id. E.g. section_id 12 and slot_id 40: fetched slots go onto section
     * 12 and slot 40 among them opens; if either match is missing nothing opens.
     */
    override fun setCourseStartLearningBottomLayout() {
        val layoutBottom = binding.viewBottomClick.layoutBottom
        val tvNameBottom = binding.viewBottomClick.tvNameBottom
        val btnBottom = binding.viewBottomClick.btnBottom
        val course = mCourse!!
        val dataManager = mDataManager
        val onboardId = onboardId
        val onboardSectionId = onboardSectionId
        val learningPathId = learningPathId
        val learningPathSectionId = learningPathSectionId
        val learningPathType = learningPathType
        val context = this
        setCourseStartLearningBottomLayout(
            layoutBottom = layoutBottom,
            tvNameBottom = tvNameBottom,
            btnBottom = btnBottom,
            course = course,
            dataManager = dataManager,
            onboardId = onboardId,
            onboardSectionId = onboardSectionId,
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            learningPathType = learningPathType,
            listener = context,
            listenerSlotNull = {
                viewModel.input.fetchSlotListSection(mCourse!!, it) {
                    val materialNext = mCourse?.section_list?.firstOrNull { m ->
                        mCourse?.enroll_condition?.section_id?.let { id ->
                            m.id == id
                        } ?: false
                    }
                    materialNext?.let { m -> m.slot_list = it }
                    if (mCourse != null && materialNext != null) {
                        val slotNext = it.firstOrNull { s ->
                            mCourse?.enroll_condition?.slot_id?.let {
                                s.id == it
                            } ?: false
                        }
                        slotNext?.let { s -> startNewActivity(mCourse!!, materialNext, s) }
                    }
                }
            }
        )
    }

    /**
     * Reassigns the layout manager and the shared ConcatAdapter on each rebuild, then scrolls to
     * each expanded index of materialList in turn, so the last one wins. isFirstLoading turns
     * false only if at least one row is expanded; in class mode materialList is empty, so it stays
     * true.
     */
    fun setRecyclerView() {
        val linearLayoutManager = LinearLayoutManager(this)
        binding.rvItem.layoutManager = linearLayoutManager
        binding.rvItem.adapter = concatAdapter
        val itemList = materialList.indices.filter { materialList[it].isExpand } as ArrayList
        itemList.forEach {
            linearLayoutManager.scrollToPositionWithOffset(it, 0)
            isFirstLoading = false
        }
    }

    override fun setSectionList(mSectionList: ArrayList<Material>) {
        // After this mSectionList and materialList refer to the same list object, so setAdapter
        // and setRecyclerView see the same sections.
        this.mSectionList = mSectionList
        materialList = mSectionList
        setAdapter()
        setRecyclerView()
    }

    override fun setSlotList(mSlotList: SlotList) {
        // Class-mode data arrives here; storing it first satisfies the lateinit read in
        // setAdapter.
        this.mSlotList = mSlotList
        setAdapter()
        setRecyclerView()
    }

    override fun setToolBar() {
        binding.run {
            // The title text comes from mDataManager's dictionary, so setViewColor must have run
            // before this.
            setToolBarResetScrollFlag(
                toolBar,
                tvTitle,
                mDataManager.getDict("material"),
                mDataManager,
            )
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        // The only assignment of mDataManager; the header color is applied to the toolbar at the
        // same time.
        this.mDataManager = mDataManager
        binding.toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
    }

    override fun showError(error: Throwable) {
        // Logs the message, then lets ServiceResult present the error for this activity.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        binding.loadingView.showLoading()
    }

    override fun showRequestNotSuccess(responseCode: Int) {
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }
}
