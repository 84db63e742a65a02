/*
 * Shows a course's curriculum as a short section list with a "see all" button, and decides what
 * happens when a slot is tapped. On construction, checkViewVisible either sets up the texts,
 * button, MaterialAdapter and list when the course has sections, or collapses the view to zero
 * height. The holder registers itself as the adapter's click listener. A slot tap logs an
 * analytics event, then either opens the material through MaterialUtils.startCourseMaterial or
 * shows an alert listing prerequisites. The see-all button opens MaterialActivity with the same
 * course, onboarding, learning-path and schedule values.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.course

import analytics.AnalyticEvent
import analytics.AnalyticsTracker
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.custom.dialog.alert.DialogAlertCustom
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.VhInformationRecyclerviewBinding
import com.talsazo.hrd.ui.main.content.minor.material.activity.list.MaterialActivity
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.adapter.MaterialAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.MaterialUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class CourseEnrollMaterialViewHolder(
    val binding: VhInformationRecyclerviewBinding,
    val mDataManager: DataManager,
    val mCourse: Course,
    val onboardId: Int,
    val onboardSectionId: Int,
    val learningPathId: Int,
    val learningPathSectionId: Int,
    val learningPathType: Int,
    val isFromSchedule: Boolean,
    val listener: MeterialFileClicked,
) : RecyclerView.ViewHolder(binding.root), SlotItemAdapter.ClickListener, KoinComponent {
    private lateinit var adapter: MaterialAdapter
    /**
     * Injected lazily by Koin and used both for slot taps and for see-all taps.
     */
    val analyticsHelper: AnalyticsTracker by inject()

    init {
        // Runs once, during construction. All of this depends on the course given at creation.
        checkViewVisible()
    }

    // ----------------------------------------------- Set On Click Listener ---------------------------------------------------------------------
    override fun onHeaderItemClicked(isExpand: Boolean) {}

    override fun onChildItemClicked(
        mClasses: Classes?,
        mCourse: Course?,
        mOnboard: Onboard?,
        mMaterial: Material,
        mSlot: Slot,
        isFromFinish: Boolean?,
    ) {
        // Logged before any check, so a tap counts even when no material opens.
        analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_curriculum_btn"))

        // Three outcomes. An empty prerequisite string with learning allowed opens the slot. An
        // empty string with learning not allowed opens only a previewable, non-exam slot; for
        // example, a slot with is_preview true and type "exam.exam" does nothing. A non-empty
        // string shows that text in an alert.
        if ("" == MaterialUtils.getPrerequisiteList(mSlot, "course.course"))
            if (EnrollUtils.isNotAllowStartLearning(mCourse?.transaction)) {
                // A null is_preview counts as false, so such a slot stays closed.
                if (mSlot.content?.content_type?.code != "exam.exam" && mSlot.is_preview == true)
                    startNewActivity(mCourse, mMaterial, mSlot)
            } else startNewActivity(mCourse, mMaterial, mSlot)
        else {
            // Alert Prerequisite
            DialogAlertCustom(itemView.context as Activity).alertMessage(
                mDataManager.getDict("prerequisite"),
                MaterialUtils.getPrerequisiteList(mSlot, "course.course"),
                false
            )
        }
    }

    override fun loadDataSection(
        id: Int,
        dataSection: (mMaterialList: ArrayList<Slot>) -> Unit
    ) {
    }

    override fun removeDataSection(id: Int) {
    }

    /**
     * Uses the nullable course from the click callback, not the property. Nothing opens when it is
     * null.
     */
    private fun startNewActivity(mCourse: Course?, mMaterial: Material, mSlot: Slot) {
        if (mCourse != null) {
            MaterialUtils.startCourseMaterial(
                itemView.context as Activity,
                mDataManager,
                mCourse,
                mMaterial, mSlot,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                "course.course",
                listener
            )
        }
    }


    // ----------------------------------------------- Set Section In VIEW ---------------------------------------------------------------------
    fun checkViewVisible() {
        // With no sections, the root view's layout params get height 0 and none of the setup runs,
        // so the lateinit adapter stays unassigned.
        if (!mCourse.section_list.isNullOrEmpty()) {
            setView()
            setListener()
            setAdapter()
            setRecyclerView()
        } else itemView.rootView.layoutParams.height = 0
    }


    fun setAdapter() {
        adapter = MaterialAdapter()
        adapter.setAdapter(
            mDataManager,
            mCourse,
            null,
            isFromSchedule = isFromSchedule,
            learningPathType = learningPathType
        )
        adapter.setSize(3)
        // Registering this holder routes slot taps from the adapter to onChildItemClicked.
        adapter.setClickListener(this)
    }

    fun setListener() {
        binding.btnSeeMore.setOnClickListener {
            analyticsHelper.logEvent(AnalyticEvent.SelectItemEvent("course_curriculum_seeall_btn"))

            // Call Activity
            MaterialActivity.startActivity(
                itemView.context as Activity,
                mCourse,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                isFromSchedule
            )
        }
    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
        // Turned off so this inner list does not handle nested scrolling itself and moves with its
        // scrolling parent instead.
        binding.rvItem.isNestedScrollingEnabled = false
    }

    fun setView() {
        binding.apply {
            // Set Data Section
            tvTitle.text = mDataManager.getDict("curriculum")
            btnSeeMore.text = mDataManager.getDict("see_all")
            // Visible by default, then hidden below when the course has at most one section. For
            // example, 1 section hides it and 3 sections keep it.
            btnSeeMore.visibility = View.VISIBLE
            btnSeeMore.setTextColorExt(mDataManager.getPrimaryColor())

            if ((mCourse.section_list?.size ?: 0) <= 1)
                btnSeeMore.visibility = View.GONE
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mCourse: Course,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            isFromSchedule: Boolean,
            listener: MeterialFileClicked,
        ): CourseEnrollMaterialViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // Inflated without attaching, leaving the outer RecyclerView to add the view.
            val binding = VhInformationRecyclerviewBinding.inflate(layoutInflater, parent, false)
            return CourseEnrollMaterialViewHolder(
                binding,
                mDataManager,
                mCourse,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                isFromSchedule,
                listener
            )
        }
    }
}
