package com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding

/**
 * One material (section or session) of the slot list: its header and slots, shown by a
 * SlotItemAdapter of its own.
 */
class SlotItemViewHolder(
    val binding: ViewRecyclerviewBinding,
    val mDataManager: DataManager,
    val mClasses: Classes?,
    val mCourse: Course?,
    val mOnboard: Onboard?,
    val mLearningPath: LearningPath?,
    val isFromSchedule: Boolean,
    val learningPathType: Int,
    val clickListener: SlotItemAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * size is the number of materials in the list; with a single material its slots are always
     * shown. setSelectedMaterial runs last, as it reads what setAdapter and setSize set.
     */
    fun bind(mMaterial: Material, mSelectedMaterial: Material?, mSlot: Slot?, size: Int) {
        val adapter = SlotItemAdapter()
        adapter.setAdapter(mDataManager, mClasses, mCourse, mOnboard, mLearningPath, mMaterial, isFromSchedule, learningPathType)
        adapter.setClickListener(clickListener)
        adapter.setSize(size)
        adapter.setSelectedSlot(mSlot)
        adapter.setSelectedMaterial(mSelectedMaterial)
        binding.rvItem.layoutManager = LinearLayoutManager(itemView.context)
        binding.rvItem.adapter = adapter
    }

    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mClasses: Classes?,
            mCourse: Course?,
            mOnboard: Onboard?,
            mLearningPath: LearningPath?,
            isFromSchedule: Boolean,
            learningPathType: Int,
            clickListener: SlotItemAdapter.ClickListener
        ): SlotItemViewHolder {
            val binding = ViewRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SlotItemViewHolder(binding, mDataManager, mClasses, mCourse, mOnboard, mLearningPath, isFromSchedule, learningPathType, clickListener)
        }
    }
}
