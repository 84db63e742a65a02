/*
 * Shows the inspectors for one activity checklist and routes the request by which parent ids the
 * caller supplied. onCreate runs in a fixed order: inject, attach the presenter, read the intent
 * ids, style the toolbar through the presenter, then load. mDataManager is assigned only in
 * setViewColor, and loadData, setToolBar and both error handlers read it, so that callback must
 * arrive before them. Results come back through setInspector, which gives the list to the adapter
 * and then wires the RecyclerView; failures go to showRequestNotSuccess or showError.
 */
package com.talsazo.hrd.ui.main.content.main.activity.inspector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.hrd.base.mvp.BaseActivity
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.instructor.Instructor
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.databinding.ViewRecyclerviewToolbarBinding
import com.talsazo.hrd.util.NetWorkUtils
import logging2.Logger

class InspectorListActivity : BaseActivity<ViewRecyclerviewToolbarBinding>(), InspectorListView {

    /**
     * Every id defaults to 0, and loadData treats 0 as "not supplied", because Bundle.getInt also
     * returns 0 for a missing key.
     */
    private var activityId: Int = 0
    private var checklistId: Int = 0
    private var courseId: Int = 0
    private var courseSectionId: Int = 0

    private var onboardId: Int = 0
    private var onboardSectionId: Int = 0

    private var learningPathId: Int = 0
    private var learningPathSectionId: Int = 0

    private var slotId: Int = 0

    lateinit var presenter: InspectorListPresenter
    lateinit var adapter: InspectorListAdapter

    private lateinit var mDataManager: DataManager
    private lateinit var mInspectorList: List<Instructor>

    companion object{
        const val EXTRAS_ACTIVITY_ID = "EXTRAS_ACTIVITY_ID"
        const val EXTRAS_CHECKLIST_ID = "EXTRAS_CHECKLIST_ID"
        const val EXTRAS_COURSE_ID = "EXTRAS_COURSE_ID"
        const val EXTRAS_COURSE_SECTION_ID = "EXTRAS_COURSE_SECTION_ID"

        const val EXTRAS_ONBOARD_ID = "EXTRAS_ONBOARD_ID"
        const val EXTRAS_ONBOARD_SECTION_ID = "EXTRAS_ONBOARD_SECTION_ID"

        const val EXTRAS_LEARNING_PATH_ID = "EXTRAS_LEARNING_PATH_ID"
        const val EXTRAS_LEARNING_PATH_SECTION_ID = "EXTRAS_LEARNING_PATH_SECTION_ID"

        const val EXTRAS_SLOT_ID = "EXTRAS_SLOT_ID"
        const val EXTRAS_INSPECTOR_LIST = "EXTRAS_INSPECTOR_LIST"

        // Only the activity, checklist and slot ids are sent here, so the course, onboard and
        // learning path ids stay 0 and loadData takes its first branch (callActivityInspector).
        fun startActivity(activity: Activity, activityId: Int, checklistId: Int, slotId: Int) {
            val intent = Intent(activity, InspectorListActivity::class.java)
            intent.putExtra(EXTRAS_ACTIVITY_ID, activityId)
            intent.putExtra(EXTRAS_CHECKLIST_ID, checklistId)
            intent.putExtra(EXTRAS_SLOT_ID, slotId)
            activity.startActivity(intent)
        }
    }

    override fun getViewBinding() = ViewRecyclerviewToolbarBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run first, because presenter and adapter are lateinit and are only set by
        // injection.
        activityComponent().inject(this)

        presenter.attachView(this)

        // The ids have to be read before loadData, or every branch test would see zeros.
        getIntentExtras()

        bindUI()

        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops the presenter from calling back into a destroyed screen.
        presenter.detachView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow behaves like the back button; the super result is still
            // returned.
            android.R.id.home -> onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }

    fun setAdapter() {
        adapter.setAdapter(this, mInspectorList)
    }

    /**
     * Replaces any earlier list, so the adapter always reflects the latest response.
     */
    override fun setInspector(mInspectorList: List<Instructor>) {
        this.mInspectorList = mInspectorList

        setAdapter()
        setRecyclerView()
    }

    override fun setToolBar() {
        with(getBinding().includeToolBar) {
            // The title text is looked up by dictionary key, and the data manager is passed along
            // for styling.
            setToolBarResetScrollFlag(toolBar, tvTitle, mDataManager.getDict("inspector_list"), mDataManager)
        }
    }

    fun setRecyclerView() {
        with(getBinding()) {
            rvItem.layoutManager = LinearLayoutManager(this@InspectorListActivity)
            rvItem.addItemDecoration(DividerItemDecoration(this@InspectorListActivity, DividerItemDecoration.VERTICAL))
            rvItem.adapter = adapter
        }
    }

    override fun setViewColor(mDataManager: DataManager) {
        with(getBinding().includeToolBar) {
            // The only assignment of mDataManager in this class; later steps depend on it being
            // set here.
            this@InspectorListActivity.mDataManager = mDataManager
            toolBar.setBackgroundColorExt(mDataManager.getHeaderBackgroundColor())
        }
    }

    override fun bindUI() {
        presenter.setViewColor()
        presenter.setToolBar()
    }

    fun getIntentExtras() {
        // With no extras at all, every id stays 0 and the plain activity request is made.
        intent.extras?.let { extras ->
            activityId = extras.getInt(EXTRAS_ACTIVITY_ID)
            checklistId = extras.getInt(EXTRAS_CHECKLIST_ID)

            courseId = extras.getInt(EXTRAS_COURSE_ID)
            courseSectionId = extras.getInt(EXTRAS_COURSE_SECTION_ID)

            onboardId = extras.getInt(EXTRAS_ONBOARD_ID)
            onboardSectionId = extras.getInt(EXTRAS_ONBOARD_SECTION_ID)

            learningPathId = extras.getInt(EXTRAS_LEARNING_PATH_ID)
            learningPathSectionId = extras.getInt(EXTRAS_LEARNING_PATH_SECTION_ID)

            slotId = extras.getInt(EXTRAS_SLOT_ID)
        }
    }

    override fun loadData() {
        // With no network, no request is made and the list stays empty.
        if(NetWorkUtils.isNetworkAvailable(this, true, mDataManager)){
            // Branches are tested in order, so onboard wins over learning path when both are
            // non-zero. For example, onboardId=5 and courseId=3 gives the onboard-course call.
            // learningPathId=7 and courseId=0 gives the learning path call. else is reached only
            // when courseId is non-zero and both the onboard and learning path ids are 0.
            when {
                courseId == 0 && onboardId == 0 && learningPathId == 0 -> {
                    presenter.callActivityInspector(activityId,checklistId)
                }
                onboardId != 0 && courseId == 0 -> {
                    presenter.callOnboardActivityInspector(onboardId, onboardSectionId, slotId, activityId, checklistId)
                }
                onboardId != 0 && courseId != 0 -> {
                    presenter.callOnboardCourseActivityInspector(onboardId, onboardSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
                }
                learningPathId != 0 && courseId != 0 -> {
                    presenter.callLearningPathCourseActivityInspector(learningPathId, learningPathSectionId, courseId, courseSectionId, slotId, activityId, checklistId)
                }
                learningPathId != 0 && courseId == 0 -> {
                    presenter.callLearningPathActivityInspector(learningPathId, learningPathSectionId, slotId, activityId, checklistId)
                }
                else -> {
                    presenter.callCourseActivityInspector(courseId, courseSectionId, slotId, activityId, checklistId)
                }
            }
        }
    }

    // region show function

    override fun showRequestNotSuccess(responseCode: Int) {
        // Shows an alert for a response that arrived with an unsuccessful code.
        ServiceResult.onAlertError(this, responseCode, mDataManager)
    }

    override fun showError(error: Throwable) {
        // Logs the message before handing the throwable on for user-facing handling.
        Logger.e(error.message.toString())
        ServiceResult.onThrowableException(this, error)
    }

    override fun showLoading() {
        // The loading view swaps between its spinner and the content.
        getBinding().loadingView.showLoading()
    }

    override fun hideLoading() {
        getBinding().loadingView.showContent()
    }

}
