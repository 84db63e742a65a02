/*
 * Shows an activity's enroll screen as a fixed list of up to six rows, where each row's position
 * equals its view type: header, in-progress, challenge detail, checklist, information, and an
 * approval-result row that exists only when a public request is given. Callers must pass all data
 * through setAdapter and all listeners through setClickListener first, because view holders are
 * built from those stored lateinit fields and reading an unset one throws. Binding fills only the
 * information and challenge-detail rows, then sets a bottom margin on whichever row is last.
 */
package com.talsazo.hrd.ui.main.content.main.activity.enroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhActivityChallengeDetailBinding
import com.talsazo.hrd.databinding.VhActivityCheckListBinding
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder.ActivityHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.viewholder.ActivityChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject

class ActivityEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Row count. It starts at 5, and setAdapter raises it to 6 when a public request is present,
     * which adds the approval-result row at position 5.
     */
    private var SIZE = 5
    private var courseId = 0
    private var courseSectionId = 0
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var isStandAlone = false
    private var isFromSchedule = false
    private var learningPathType = 0
    private var slotId = 0
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null
    private var mCriteria: Criteria? = null

    // Listener
    private lateinit var startLearningClickListener: ActivityHeaderViewHolder.ClickListener
    private lateinit var checklistClickListener: CheckListViewHolder.ClickListener
    private lateinit var tagContentClickListener: TagUtils.TagContentClick
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

    private lateinit var mDataManager: DataManager
    private lateinit var mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity
    private lateinit var mBaseCheckList: BaseCheckList
    private lateinit var mInformation: Information
    private var mPublicRequest: PublicRequest? = null
    /**
     * Resolved lazily from Koin on first use, which happens when the challenge-detail row is
     * created.
     */
    private val preference: ConfigStore by inject(ConfigStore::class.java)

    companion object {

        const val VH_HEADER = 0
        const val VH_IN_PROGRESS = 1
        const val VH_CHALLENGE_DETAIL = 2

        const val VH_CHECK_LIST = 3
        const val VH_INFORMATION = 4
        const val VH_APPROVAL_RESULT = 5

    }

    /**
     * Each position maps to the view type of the same number, so the row order is fixed. SIZE is
     * only ever 5 or 6, so no shown position falls through to the else branch.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> VH_HEADER
        1 -> VH_IN_PROGRESS
        2 -> VH_CHALLENGE_DETAIL
        3 -> VH_CHECK_LIST
        4 -> VH_INFORMATION
        5 -> VH_APPROVAL_RESULT

        else -> VH_HEADER
    }

    override fun getItemCount(): Int = SIZE

    /**
     * Most rows get their data when they are created. Binding therefore only pushes ids into the
     * information row, fills the challenge-detail row and adjusts the last row's margin.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is InformationViewHolder) {
            holder.setID(courseId, courseSectionId, slotId, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType)
        } else if (holder is ActivityChallengeDetailViewHolder) {

            // Enrolled users see current progress against totals, while others see totals only.
            // The same enrolled flag was also given to the holder when it was created.
            challengeDetail?.let {
                if (challengeDetail!!.isEnrolled) {
                    holder.bindAfterEnrollment(it.currentChallenge, it.currentAchievement, it.currentPoint, it.totalBadge, it.totalAchievement, it.totalChallenge, it.totalPoint, it.hasChallenge)
                } else {
                    holder.bindBeforeEnrollment(it.totalChallenge, it.totalAchievement, it.totalPoint, it.totalBadge, it.hasChallenge)
                }
            } ?: run {
                holder.itemView.visibility = View.GONE
                return
            }
        }

        // The last row is position 4 (information) when SIZE is 5, and position 5 (approval
        // result) when SIZE is 6.
        if (position == SIZE - 1) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // && binds tighter than ||, so coming from a schedule alone gives the larger margin.
            // For example, isFromSchedule true with a null enroll_condition yields 73, while false
            // with a condition that hides the bottom layout yields 16.
            if (mActivity.enroll_condition != null && EnrollUtils.isShowEnrollBottomLayout(mActivity.enroll_condition!!) || isFromSchedule) {
                MarginUtils.setViewMargins(context, params, 0, 0, 0, 73, holder.itemView)
            } else {
                MarginUtils.setViewMargins(context, params, 0, 0, 0, 16, holder.itemView)
            }
        }

    }

    /**
     * Holders receive the stored activity, data manager and listeners in their constructors, so
     * every lateinit field they read must be set before the RecyclerView first lays out.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> {
                ActivityHeaderViewHolder.from(parent, mDataManager, mActivity, onboardId, learningPathId, startLearningClickListener, mCriteria, isStandAlone, tagContentClickListener, addToPlaylistListener)
            }

            VH_CHECK_LIST -> {
                val binding = VhActivityCheckListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                // Builds the CheckListViewHolder from the enroll.viewholder package, not the
                // imported checklist one whose ClickListener type checklistClickListener uses.
                // checkViewVisible then runs once on the fresh binding.
                val holder = com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder.CheckListViewHolder(parent.context, binding, mDataManager, mActivity, mBaseCheckList, checklistClickListener)
                holder.checkViewVisible(binding)
                holder
            }

            VH_CHALLENGE_DETAIL -> {
                // Inflates with the stored context rather than parent.context. A missing content
                // type becomes an empty code, and missing challenge data counts as not enrolled.
                val binding = VhActivityChallengeDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                ActivityChallengeDetailViewHolder(
                        binding,
                        preference,
                        mDataManager,
                        challengeDetailDashboardListener,
                        mActivity.id,
                        mActivity.content_type?.external_code ?: "",
                        challengeDetail?.isEnrolled ?: false
                )
            }

            VH_IN_PROGRESS -> {
                ImproveProgressViewHolder.from(parent, mActivity.transaction, "activity.activity")
            }

            VH_INFORMATION -> {
                InformationViewHolder.from(parent, mActivity = mActivity, mInformation = mInformation, competencyList = competencyList)
            }

            else -> {
                // Reached by the approval-result type at position 5, which exists once setAdapter
                // has received a non-null public request. The !! depends on mPublicRequest being
                // set at that moment.
                PublicApprovalResultViewHolder.from(parent, mPublicRequest!!)
            }
        }
    }


    /**
     * Stores everything the rows read. It does not notify the RecyclerView, so rows that were
     * already created keep their old data. The context is cast to Activity, so passing a
     * non-Activity context throws ClassCastException.
     */
    fun setAdapter(
            context: Context,
            mDataManager: DataManager,
            mActivity: com.talsazo.hrd.data.model.response.success.activity.Activity,
            mBaseCheckList: BaseCheckList,
            mInformation: Information,
            mPublicRequest: PublicRequest?,
            courseId: Int,
            courseSectionId: Int,
            onboardId: Int,
            onboardSectionId: Int,
            learningPathId: Int,
            learningPathSectionId: Int,
            learningPathType: Int,
            challengeDetail: ChallengeDetailSummaryModel?,
            competencyList: ArrayList<NewCompetency>?,
            isFromSchedule: Boolean,
            isStandAlone: Boolean
    ) {

        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mActivity = mActivity
        this.mBaseCheckList = mBaseCheckList
        this.mInformation = mInformation
        this.courseId = courseId
        this.courseSectionId = courseSectionId
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        this.isFromSchedule = isFromSchedule
        this.isStandAlone = isStandAlone

        this.mPublicRequest = mPublicRequest
        // A non-null public request adds the sixth, approval-result row.
        if (mPublicRequest != null) {
            SIZE = 6
        }
    }

    /**
     * The header, checklist and challenge-detail holders take these listeners in their
     * constructors, so this must run before those holders are created.
     */
    fun setClickListener(
            startLearningClickListener: ActivityHeaderViewHolder.ClickListener,
            checklistClickListener: CheckListViewHolder.ClickListener,
            tagContentClickListener: TagUtils.TagContentClick,
            addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
            challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    ) {
        this.startLearningClickListener = startLearningClickListener
        this.checklistClickListener = checklistClickListener
        this.tagContentClickListener = tagContentClickListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
    }
}
