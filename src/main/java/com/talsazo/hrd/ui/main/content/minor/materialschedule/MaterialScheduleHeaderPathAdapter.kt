/*
 * Shows a learning path's schedule as one vertical list. Position 0 is a duration header whose
 * type depends on enrollment, and position 1 is a start card. Every later position shows one
 * schedule path entry, alternating between right and left layouts. setAdapter must run first: it
 * stores every list, listener and model, then derives the user icon index, the not-started flag
 * and the item count that the binding methods read.
 */
package com.talsazo.hrd.ui.main.content.minor.materialschedule

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.databinding.VhMaterialSchedulePathDurationBinding
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathCenterTopViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathDurationViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathLeftViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathRightViewHolder
import com.talsazo.hrd.util.EnrollUtils

class MaterialScheduleHeaderPathAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Schedule path entries; the entry at index i is drawn at adapter position i + 2.
     */
    private var schedulePathList: ArrayList<SchedulePath> = arrayListOf()
    private var mMaterialList: ArrayList<Material> = arrayListOf()
    /**
     * Passed unchanged to every left and right view holder this adapter creates.
     */
    private var mSlotList: ArrayList<SchedulePath> = arrayListOf()
    private var startLearningPathClickListener: SchedulePathCenterTopViewHolder.ClickListener? = null
    private var materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener? = null
    /**
     * Lateinit, so it must be assigned through setAdapter before any right or left holder is
     * bound.
     */
    private lateinit var descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener

    companion object {
        const val VH_PATH_CENTER_TOP = 0
        const val VH_PATH_LEFT = 1
        const val VH_PATH_RIGHT = 2
        const val VH_PATH_DURATION_UN_ENROLL = 3
        const val VH_PATH_DURATION_ENROLL = 4

        /**
         * Number of leading rows (duration header and start card) placed before the first schedule
         * path entry.
         */
        private const val OFFSET_POSITION_VH_DURATION_VH_CENTER_TOP: Int = 2

        private const val OFFSET_POSITION_VH_DURATION: Int = 1

        private const val STATUS_SUCCESS = 30

        private const val FIRST_ITEM_VIEW_POSITION = 0

        private const val NOT_CONTAIN_ELEMENT = -1
    }

    /**
     * Index into schedulePathList compared against each row to set its two user icon flags; -1
     * when not enrolled.
     */
    private var userIconPosition: Int = NOT_CONTAIN_ELEMENT

    private var isNotStart: Boolean = true

    private var mCriteriaPoint: Int = 0

    private var context: Context? = null
    private var activity: Activity? = null

    private lateinit var mDataManager: DataManager
    private lateinit var mLearningPath: LearningPath

    /**
     * Item count; it stays 0 until setAdapter runs, so no row is created or bound before the
     * lateinit fields are set.
     */
    private var SIZE = 0

    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPath: LearningPath,
        schedulePathList: ArrayList<SchedulePath>,
        mMaterialList: ArrayList<Material>,
        mSlotList: ArrayList<SchedulePath>,
        mCriteriaPoint: Int,
        materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener?,
        descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener,
        startLearningPathClickListener: SchedulePathCenterTopViewHolder.ClickListener?
    ) {
        this.context = context
        // Throws ClassCastException if the given context is not an Activity.
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.schedulePathList = schedulePathList
        this.mMaterialList = mMaterialList
        this.mSlotList = mSlotList
        this.mCriteriaPoint = mCriteriaPoint
        // Must run before getIsNotStart, which reads userIconPosition.
        this.userIconPosition = findUserIconPosition()
        this.isNotStart = getIsNotStart()
        this.descClickListener = descClickListener
        this.startLearningPathClickListener = startLearningPathClickListener
        this.materialScheduleTabClickListener = materialScheduleTabClickListener

        // An empty list gives only the header row. For example, 3 entries give 5 rows: header,
        // start card and entries at positions 2 to 4.
        SIZE = if (schedulePathList.isEmpty()) 1 else schedulePathList.size + OFFSET_POSITION_VH_DURATION_VH_CENTER_TOP
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Every position from 2 up alternates by parity: even positions use the right layout and odd
     * ones the left, so index 0 is always a right row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            FIRST_ITEM_VIEW_POSITION -> {
                if (EnrollUtils.isEnrolled(mLearningPath.transaction)) VH_PATH_DURATION_ENROLL
                else VH_PATH_DURATION_UN_ENROLL
            }
            OFFSET_POSITION_VH_DURATION -> VH_PATH_CENTER_TOP
            else -> {
                if (position % 2 == 0) VH_PATH_RIGHT
                else VH_PATH_LEFT
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SchedulePathCenterTopViewHolder -> holder.bind(
                userIconPosition > 0,
                isNotStart,
                startLearningPathClickListener
            )
            is SchedulePathRightViewHolder -> {
                // Converts the adapter position into a schedulePathList index by removing the two
                // leading rows.
                val offsetPosition = position - OFFSET_POSITION_VH_DURATION_VH_CENTER_TOP
                // The lower flag also holds on the icon's own row, while the higher flag holds
                // only on rows before it. With userIconPosition 1, row index 1 gets true and
                // false, and row index 0 gets true and true.
                val isUserIconLowerThanBottom = userIconPosition >= offsetPosition
                val isUserIconHigherThanTop = userIconPosition > offsetPosition
                // A single entry sits at position 2, which is both first and last, so it takes its
                // own first argument instead of the first or last codes below.
                if (schedulePathList.size == 1) {
                    val schedulePath = schedulePathList[offsetPosition]
                    holder.bind(VH_PATH_DURATION_UN_ENROLL, schedulePath, isUserIconLowerThanBottom, isUserIconHigherThanTop, descClickListener)
                } else
                    when (position) {
                        // First entry (position 2). The lower flag is also cleared when
                        // userIconPosition is 0 or -1.
                        OFFSET_POSITION_VH_DURATION_VH_CENTER_TOP -> {
                            // First item -> 1
                            val schedulePath = schedulePathList[offsetPosition]
                            holder.bind(
                                1,
                                schedulePath,
                                isUserIconLowerThanBottom && userIconPosition > 0,
                                isUserIconHigherThanTop,
                                descClickListener
                            )
                        }

                        // Reached only when the last row is even. For example, 3 entries give SIZE
                        // 5, so position 4 receives code 2.
                        SIZE - 1 -> {
                            // Last item -> 2
                            val schedulePath = schedulePathList[offsetPosition]
                            holder.bind(2, schedulePath, isUserIconLowerThanBottom, isUserIconHigherThanTop, descClickListener)
                        }
                        else -> {
                            val schedulePath = schedulePathList[offsetPosition]
                            holder.bind(0, schedulePath, isUserIconLowerThanBottom, isUserIconHigherThanTop, descClickListener)
                        }
                    }
            }
            is SchedulePathLeftViewHolder -> {
                val offsetPosition = position - OFFSET_POSITION_VH_DURATION_VH_CENTER_TOP
                // Last adapter position; with 4 entries SIZE is 6, so the left row at position 5
                // receives code 1.
                val isTheLast = SIZE - 1
                val isUserIconLowerThanBottom = userIconPosition >= offsetPosition
                val isUserIconHigherThanTop = userIconPosition > offsetPosition
                if (position == isTheLast) {
                    // Last item -> 1
                    val schedulePath = schedulePathList[offsetPosition]
                    holder.bind(1, schedulePath, isUserIconLowerThanBottom, isUserIconHigherThanTop, descClickListener)
                } else {
                    val schedulePath = schedulePathList[offsetPosition]
                    holder.bind(0, schedulePath, isUserIconLowerThanBottom, isUserIconHigherThanTop, descClickListener)
                }
            }
        }
    }

    /**
     * View types that match no branch fall through to the right layout, which is also what
     * VH_PATH_RIGHT returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_PATH_CENTER_TOP ->
                SchedulePathCenterTopViewHolder.from(
                    parent,
                    mDataManager,
                    mLearningPath
                )
            VH_PATH_LEFT ->
                SchedulePathLeftViewHolder.from(
                    parent,
                    mLearningPath,
                    mSlotList,
                    materialScheduleTabClickListener
                )
            VH_PATH_DURATION_UN_ENROLL ->
                SchedulePathDetailViewHolder.from(
                    parent,
                    mDataManager,
                    mLearningPath,
                    mCriteriaPoint
                )
            // The enrolled header inflates its binding here without attaching it to the parent,
            // since RecyclerView attaches item views itself.
            VH_PATH_DURATION_ENROLL -> {
                val binding = VhMaterialSchedulePathDurationBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SchedulePathDurationViewHolder(
                    binding,
                    mDataManager,
                    mLearningPath,
                    schedulePathList,
                    mMaterialList,
                    mCriteriaPoint
                )
            }
            else ->
                SchedulePathRightViewHolder.from(
                    parent,
                    mLearningPath,
                    mSlotList,
                    materialScheduleTabClickListener
                )
        }
    }

    /**
     * True only when enrolled, no entry is completed, and the icon index is 0 or below. For
     * example, when the first entry is a required unpassed slot, the index is -1, so this returns
     * true.
     */
    private fun getIsNotStart(): Boolean {
        return if (EnrollUtils.isEnrolled(mLearningPath.transaction)) {
            val isTargetSlotPassedOrFailed =
                schedulePathList.isNotEmpty() && schedulePathList.any { it.isCompleted }
            if (isTargetSlotPassedOrFailed) false
            else userIconPosition <= 0
        } else false
    }

    /**
     * Finds the first required slot whose progress is not successful. A null slot counts as not
     * required, and a null progress counts as not passed.
     */
    private fun findUserIconPosition(): Int {
        return if (EnrollUtils.isEnrolled(mLearningPath.transaction)) {
            val targetPosition = schedulePathList.indexOfFirst { path ->
                val slot = path.slot
                val isRequired = slot?.is_required == true
                // STATUS_SUCCESS is the only status treated as passed here.
                val isNotPassed = slot?.progress?.status != STATUS_SUCCESS
                isRequired && isNotPassed
            }

            // Everything required has passed, so the icon goes to the last index. For an empty
            // list that is -1.
            if (targetPosition == -1) {
                // No required slot left unpassed
                schedulePathList.lastIndex
            } else {
                // Places the icon on the entry just before the blocking slot. For example, a
                // blocking slot at index 3 gives 2, and one at index 0 gives -1.
                targetPosition - 1
            }
        } else {
            NOT_CONTAIN_ELEMENT
        }
    }
}
