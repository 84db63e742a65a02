/*
 * Feeds a RecyclerView a short, fixed sequence of rows: duration, material count, start-learning
 * header and slot list. Which rows appear, and in what order, depends on the source object handed
 * in: a class, a course, an onboarding or a learning path. A caller picks one setAdapter overload,
 * then calls setSize and setClickListener before the list creates holders, because
 * onCreateViewHolder reads the lateinit data manager and listener. The row count comes only from
 * setSize, never from the material list. Holders receive the stored data when they are created,
 * and binding only adjusts margins.
 */
package com.talsazo.hrd.ui.main.content.minor.material.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.MaterialCount
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.ui.main.content.main.onboard.viewholder.startlearning.StartLearningHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.count.MaterialCountViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.duration.MaterialDurationViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.SlotListViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.slot.item.SlotItemAdapter
import com.talsazo.hrd.util.MarginUtils

class MaterialAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type codes that getItemViewType returns and onCreateViewHolder matches; each source
     * maps positions to these codes differently.
     */
    companion object {
        const val VH_DURATION = 0
        const val VH_MATERIAL_COUNT = 1
        const val VH_SLOT_LIST = 2
        const val VH_HEADER_START_LEARNING = 3
    }

    /**
     * Row count reported by getItemCount. It is independent of mMaterialList and should cover the
     * positions getItemViewType maps, e.g. 2 for a class and 3 for a course.
     */
    private var SIZE = 0

    private lateinit var mDataManager: DataManager

    private var mClasses: Classes? = null
    private var mMaterialCountList: List<MaterialCount>? = null

    private var mCourse: Course? = null

    private var mOnboard: Onboard? = null

    private var mLearningPath: LearningPath? = null

    /**
     * Single list passed to SlotListViewHolder at creation. The class and course overloads clear
     * it first, while the onboard and learning-path overloads only append to it.
     */
    private val mMaterialList: ArrayList<Material> = ArrayList()

    private var isFromSchedule = false

    private var learningPathType = 0

    private lateinit var clickListener: SlotItemAdapter.ClickListener

    private var isSetMarginBottom = false

    fun setAdapter(
        mDataManager: DataManager,
        mClasses: Classes,
        mMaterialCountList: List<MaterialCount>,
        mSessionAll: Material?,
        mSessionList : List<Material>,
        isSetMarginBottom: Boolean = false,
        isFromSchedule: Boolean,
        learningPathType: Int,
    ) {
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.isSetMarginBottom = isSetMarginBottom
        this.mMaterialCountList = mMaterialCountList
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType

        // The optional all-sessions entry is added first, so it comes before the individual
        // sessions in the slot list.
        mMaterialList.clear()
        if (mSessionAll != null) mMaterialList.add(mSessionAll)
        mMaterialList.addAll(mSessionList)
    }

    fun setAdapter(
        mDataManager: DataManager,
        mCourse: Course,
        mSectionList: ArrayList<Material>?,
        isSetMarginBottom: Boolean = false,
        isFromSchedule: Boolean,
        learningPathType: Int,
    ) {
        this.mDataManager = mDataManager
        this.mCourse = mCourse
        // Material counts come from the course itself rather than from a parameter.
        this.mMaterialCountList = mCourse.material_count_list
        this.isSetMarginBottom = isSetMarginBottom
        this.isFromSchedule = isFromSchedule
        this.learningPathType = learningPathType

        mMaterialList.clear()
        // Without an explicit list, only the course's first section is shown. In that case
        // section_list must be non-null and non-empty, or this line throws.
        if (mSectionList == null) {
            mMaterialList.add(mCourse.section_list!![0])
        } else {
            mMaterialList.addAll(mSectionList)
        }
    }

    /**
     * Leaves isSetMarginBottom, isFromSchedule and learningPathType at whatever earlier calls set,
     * otherwise at their defaults of false, false and 0.
     */
    fun setAdapter(
            mDataManager: DataManager,
            mOnboard: Onboard,
            mSectionList: ArrayList<Material>
    ) {
        this.mDataManager = mDataManager
        this.mOnboard = mOnboard
        // Appends without clearing, so calling this twice on one instance repeats the sections.
        mMaterialList.addAll(mSectionList)
    }

    fun setAdapter(
            mDataManager: DataManager,
            mLearningPath: LearningPath,
            mSectionList: ArrayList<Material>
    ) {
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        mMaterialList.addAll(mSectionList)
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Any position that no branch matches stays VH_DURATION. The source checks run in sequence, so
     * if several sources were set on this instance, a later matching block overrides an earlier
     * one, with the learning path checked last.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = VH_DURATION

        if (mClasses != null) {
            when (position) {
                0 -> {
                    viewType = VH_MATERIAL_COUNT
                }
                1 -> {
                    viewType = VH_SLOT_LIST
                }
            }
        }

        if (mCourse != null) {
            when (position) {
                0 -> {
                    viewType = VH_DURATION
                }
                1 -> {
                    viewType = VH_MATERIAL_COUNT
                }
                2 -> {
                    viewType = VH_SLOT_LIST
                }
            }
        }

        if (mOnboard != null) {
            when (position) {
                0 -> {
                    viewType = VH_DURATION
                }
                1 -> {
                    viewType = VH_HEADER_START_LEARNING
                }
                2 -> {
                    viewType = VH_SLOT_LIST
                }
            }
        }

        if (mLearningPath != null) {
            // A learning path shows the duration row only when exactly three rows were requested.
            // With any other size it starts at the header, e.g. SIZE 2 gives header at 0 and slot
            // list at 1.
            if (SIZE == 3) {
                when (position) {
                    0 -> {
                        viewType = VH_DURATION
                    }
                    1 -> {
                        viewType = VH_HEADER_START_LEARNING
                    }
                    2 -> {
                        viewType = VH_SLOT_LIST
                    }
                }
            } else {
                when (position) {
                    0 -> {
                        viewType = VH_HEADER_START_LEARNING
                    }
                    1 -> {
                        viewType = VH_SLOT_LIST
                    }
                }
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Margins are the only per-bind work, and they are reapplied each time a recycled holder
        // is bound; row content was fixed when the holder was created.
        val params = holder.itemView.layoutParams as RecyclerView.LayoutParams

        when (holder) {
            is MaterialDurationViewHolder -> {
                MarginUtils.setViewMargins(
                        holder.itemView.context,
                        params,
                        8,
                        8,
                        8,
                        8,
                        holder.itemView
                )
            }
            is MaterialCountViewHolder -> {
                MarginUtils.setViewMargins(
                        holder.itemView.context,
                        params,
                        0,
                        8,
                        0,
                        8,
                        holder.itemView
                )
            }
            is SlotListViewHolder -> {

                // With isSetMarginBottom set, the last margin argument is the action bar size
                // instead of 8.
                if (isSetMarginBottom) {
                    MarginUtils.setViewMargins(
                            holder.itemView.context,
                            params,
                            0,
                            8,
                            0,
                            MarginUtils.getActionBarSize(holder.itemView.context),
                            holder.itemView
                    )
                } else {
                    MarginUtils.setViewMargins(
                            holder.itemView.context,
                            params,
                            0,
                            8,
                            0,
                            8,
                            holder.itemView
                    )
                }

                // This runs after the branch above and overrides it, so for onboard and
                // learning-path sources the last argument is 0 regardless of isSetMarginBottom.
                if (mOnboard != null || mLearningPath != null) {
                    MarginUtils.setViewMargins(
                            holder.itemView.context,
                            params,
                            0,
                            8,
                            0,
                            0,
                            holder.itemView
                    )
                }

            }
            is StartLearningHolder -> {
                // The start-learning header gets zero margins on every side.
                MarginUtils.setViewMargins(
                        holder.itemView.context,
                        params,
                        0,
                        0,
                        0,
                        0,
                        holder.itemView
                )

            }
        }


    }

    /**
     * Every data argument is read from the fields at creation time, so setAdapter must run before
     * the RecyclerView first lays out. clickListener is lateinit and throws if setClickListener
     * was not called before a slot list row is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_DURATION -> {
                MaterialDurationViewHolder.from(parent, mCourse, mOnboard, mLearningPath)
            }
            VH_MATERIAL_COUNT -> {
                MaterialCountViewHolder.from(parent, mMaterialCountList)
            }
            VH_SLOT_LIST -> {
                SlotListViewHolder.from(parent, mDataManager, mClasses, mCourse, mOnboard, mLearningPath, mMaterialList, isFromSchedule, learningPathType, clickListener)
            }
            VH_HEADER_START_LEARNING -> {
                StartLearningHolder.from(parent)
            }
            else -> {
                StartLearningHolder.from(parent)
            }
        }
    }

    fun setClickListener(
            clickListener: SlotItemAdapter.ClickListener
    ) {
        this.clickListener = clickListener
    }

    /**
     * No change notification is sent, so a size set after the adapter is attached takes effect
     * only on the next refresh.
     */
    fun setSize(SIZE: Int) {
        this.SIZE = SIZE
    }

}
