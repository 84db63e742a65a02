/*
 * Shows a learning path's schedule as one row in an outer RecyclerView by nesting a vertical list
 * driven by MaterialScheduleTabAdapter. All setup runs once from init when the holder is created,
 * not on each bind, so the row keeps whatever lists, selected tab and criteria point it was built
 * with. The two click listeners are handed to the inner adapter. The holder installs no listeners
 * of its own.
 */
package com.talsazo.hrd.ui.main.content.minor.material.viewholder.learningpathschedule

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialOverviewSlpBinding
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter

import java.util.ArrayList

class LearningPathScheduleMaterialViewHolder(
    val context: Context,
    val binding: VhMaterialOverviewSlpBinding,
    val mDataManager: DataManager,
    val mLearningPath: LearningPath,
    val mSection: ArrayList<Material>,
    val mSlotList: ArrayList<SchedulePath>,
    val mSchedulePathList: ArrayList<SchedulePath>,
    val selectedTab: Int,
    val mCriteriaPoint: Int,
    val pathViewType: Int = 0,
    val materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener,
    val descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row layout with the parent but does not attach it, and forwards every
         * argument unchanged. Its parameter order differs from the constructor's. Because
         * pathViewType has a default and descClickListener after it has none, a caller relying on
         * the default must pass descClickListener by name.
         */
        fun from(parent: ViewGroup,
                 mDataManager: DataManager,
                 mLearningPath: LearningPath,
                 mSection: ArrayList<Material>,
                 mSlotList: ArrayList<SchedulePath>,
                 mSchedulePathList: ArrayList<SchedulePath>,
                 selectedTab: Int,
                 mCriteriaPoint: Int,
                 materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener,
                 pathViewType: Int = 0,
                 descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener
        ): LearningPathScheduleMaterialViewHolder {
            val context = parent.context
            val binding = VhMaterialOverviewSlpBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return LearningPathScheduleMaterialViewHolder(
                context,
                binding,
                mDataManager,
                mLearningPath,
                mSection,
                mSlotList,
                mSchedulePathList,
                selectedTab,
                mCriteriaPoint,
                pathViewType,
                materialScheduleTabClickListener,
                descClickListener
            )
        }
    }

    /**
     * Assigned only in setAdapter. Any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: MaterialScheduleTabAdapter

    /**
     * Kotlin runs this initializer before the init block below, so a context that is not an
     * Activity fails with ClassCastException as soon as the holder is constructed.
     */
    val activity = context as Activity

    init {
        checkViewVisible()
    }

    /**
     * The order matters: setAdapter must run before setRecyclerView, because setRecyclerView reads
     * the lateinit adapter.
     */
    fun checkViewVisible() {
        setView()
        setListener()
        setAdapter()
        setRecyclerView()
    }

    /**
     * Passes the constructor values, lists and description listener into the inner adapter. The
     * tab click listener is attached separately afterwards.
     */
    fun setAdapter() {
        adapter = MaterialScheduleTabAdapter()
        adapter.setAdapter(
            context,
            this.mDataManager,
            mLearningPath,
            mSection,
            mSlotList,
            mSchedulePathList,
            this.selectedTab,
            pathViewType,
            mCriteriaPoint,
            descClickListener
        )
        adapter.setClickListener(this.materialScheduleTabClickListener)
    }

    @SuppressLint("SetTextI18n")
    fun setView() {
        binding.tvTitle.visibility = View.GONE
        binding.tvTotalContent.visibility = View.GONE
        binding.btnSeeMore.visibility = View.GONE
        binding.layoutParent.setPadding(0, 0, 0, 0)
    }

    fun setListener() {

    }

    fun setRecyclerView() {
        binding.rvItem.layoutManager = LinearLayoutManager(context)
        binding.rvItem.adapter = adapter
        // Disabling nested scrolling keeps the inner list from scrolling separately inside the
        // outer scrolling container.
        binding.rvItem.isNestedScrollingEnabled = false
    }
}
