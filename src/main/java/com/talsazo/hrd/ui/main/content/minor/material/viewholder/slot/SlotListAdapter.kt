/*
 * Shows a list of materials in a RecyclerView, creating each row as a SlotItemViewHolder and
 * binding it to one Material along with the shared selected material, slot and list size. Call
 * setAdapter and setClickListener before the RecyclerView creates rows, because onCreateViewHolder
 * reads the lateinit data manager and listener. setSelectedMaterial and setSelectedSlot only
 * affect rows bound after the call. The item count is SIZE, copied from the list inside
 * setAdapter, so later changes to that list are not seen until setAdapter runs again.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemViewHolder
import com.talsazo.hrd.util.MarginUtils

class SlotListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    /**
     * Serves as both the item count and the way to find the last row; only setAdapter assigns it.
     */
    var SIZE = 0

    private var learningPathType: Int = 0
    private var mClasses: Classes? = null
    private var mOnboard: Onboard? = null
    private var mLearningPath: LearningPath? = null
    private var mCourse: Course? = null
    private var mMaterialList: ArrayList<Material> = arrayListOf()
    private var mSelectedMaterial: Material? = null
    private var mSlot: Slot? = null
    private lateinit var clickListener: SlotItemAdapter.ClickListener
    private var isFromSchedule = false


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SlotItemViewHolder) {
            // Rows of any other holder type are not bound but still receive the margin handling
            // below.
            holder.bind(this.mMaterialList[position], mSelectedMaterial, mSlot, SIZE)
        }

        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
        // Each row starts with a bottom margin of 8; with SIZE 3, rows 0 and 1 keep it and row 2
        // has it reset to zero just below.
        MarginUtils.setViewMargins(context, params, 0, 0, 0, 8, holder.itemView)
        if (position == SIZE - 1) {
            MarginUtils.setViewMargins(context, params, 0, 0, 0, 0, holder.itemView)
        }

        // With an onboard or learning path set, every row's margin becomes zero, overriding both
        // earlier calls.
        if (mOnboard != null || mLearningPath != null) {
            MarginUtils.setViewMargins(context, params, 0, 0, 0, 0, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context values are read from the fields when each holder is created, so changing
        // them later through setAdapter only affects rows created afterwards.
        return SlotItemViewHolder.from(
            parent,
            mDataManager,
            mClasses,
            mCourse,
            mOnboard,
            mLearningPath,
            isFromSchedule,
            learningPathType,
            clickListener
        )
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    fun setAdapter(
        context: Context, mDataManager: DataManager, mClasses: Classes?, mCourse: Course?,
        mOnboard: Onboard?, mLearningPath: LearningPath?, mMaterialList: ArrayList<Material>, isFromSchedule: Boolean = false,
        learningPathType: Int = 0
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.mCourse = mCourse
        this.mOnboard = mOnboard
        this.mLearningPath = mLearningPath
        this.mMaterialList = mMaterialList
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType

        SIZE = this.mMaterialList.size
    }

    fun setClickListener(clickListener: SlotItemAdapter.ClickListener) {
        this.clickListener = clickListener
    }

    fun setSelectedMaterial(mSelectedMaterial: Material) {
        this.mSelectedMaterial = mSelectedMaterial
    }

    fun setSelectedSlot(mSlot: Slot) {
        this.mSlot = mSlot
    }

}
