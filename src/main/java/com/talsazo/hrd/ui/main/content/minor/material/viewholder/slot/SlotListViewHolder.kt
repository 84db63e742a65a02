/*
 * Builds a list row that holds a nested RecyclerView. During construction it creates a
 * SlotListAdapter from the given materials and context objects and attaches it to the row's
 * RecyclerView with a LinearLayoutManager. The constructor values go to the inner adapter
 * unchanged, so the row shows exactly the materials it was created with. The from factory is the
 * entry point: it inflates the layout against the parent, and the init block wires everything so
 * the holder is usable as soon as it exists.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.databinding.ViewRecyclerviewBinding
import com.talsazo.hrd.extension.context
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter

class SlotListViewHolder(
    val binding: ViewRecyclerviewBinding,
    val mDataManager: DataManager,
    val mClasses: Classes?,
    val mCourse: Course?,
    val mOnboard: Onboard?,
    val mLearningPath: LearningPath?,
    val mMaterialList: ArrayList<Material>,
    val isFromSchedule: Boolean,
    val learningPathType: Int,
    val clickListener: SlotItemAdapter.ClickListener
) : RecyclerView.ViewHolder(binding.root) {

    lateinit var adapter: SlotListAdapter

    /**
     * The order is required: setRecyclerView reads the lateinit adapter, and running it first
     * would throw UninitializedPropertyAccessException.
     */
    init {
        setAdapter()
        setRecyclerView()
    }

    fun setAdapter() {
        // Each call creates a new adapter; the RecyclerView keeps its previous adapter until
        // setRecyclerView runs again.
        adapter = SlotListAdapter()
        adapter.setAdapter(
            context(),
            mDataManager,
            mClasses,
            mCourse,
            mOnboard,
            mLearningPath,
            mMaterialList,
            isFromSchedule,
            learningPathType
        )
        // The listener has to be set before the RecyclerView creates rows, because the inner
        // adapter's onCreateViewHolder reads it.
        adapter.setClickListener(clickListener)
    }

    fun setRecyclerView() {
        binding.apply {
            rvItem.layoutManager = LinearLayoutManager(itemView.context)
            rvItem.adapter = adapter
        }
    }


    companion object {
        fun from(
            parent: ViewGroup,
            mDataManager: DataManager,
            mClasses: Classes?,
            mCourse: Course?,
            mOnboard: Onboard?,
            mLearningPath: LearningPath?,
            mMaterialList: ArrayList<Material>,
            isFromSchedule: Boolean,
            learningPathType: Int, clickListener: SlotItemAdapter.ClickListener
        ): SlotListViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The view is not attached here because the parent RecyclerView adds row views itself.
            val binding = ViewRecyclerviewBinding.inflate(inflater, parent, false)
            return SlotListViewHolder(
                binding,
                mDataManager,
                mClasses,
                mCourse,
                mOnboard,
                mLearningPath,
                mMaterialList,
                isFromSchedule,
                learningPathType,
                clickListener
            )
        }
    }

}
