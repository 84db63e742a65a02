/*
 * Drives a fixed six-row exam detail list in which each position has its own view type: header,
 * challenge summary, description, instruction, condition and submission summary. setAdapter and
 * setClickListener must both run before the RecyclerView creates or binds holders, because the
 * lateinit fields they fill are read in onCreateViewHolder and onBindViewHolder and would throw
 * UninitializedPropertyAccessException if unset. The header, challenge and condition holders take
 * their data when constructed, while the description, instruction and summary holders get it in
 * onBindViewHolder. The last row gets a bottom margin the height of the action bar.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.post

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhExamChallengeDetailBinding
import com.talsazo.hrd.databinding.VhExamPostConditionBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.condition.PostConditionViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary.SummaryAdapter
import com.talsazo.hrd.ui.main.content.main.exam.detail.post.viewholder.summary.SummaryViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder.ExamChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.viewholder.ExamHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils

class ExamPostAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used to inflate the challenge detail row and to compute the action bar margin.
     */
    lateinit var context: Context
    /**
     * Set by casting the context passed to setAdapter, so that call throws ClassCastException for
     * a context that is not an Activity.
     */
    lateinit var activity: Activity
    private lateinit var mDataManager : DataManager
    private lateinit var mExam: Exam

    /**
     * When null, the challenge row is hidden and treated as not enrolled.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Stays 0 until setAdapter runs and is passed only to the header holder.
     */
    private var classesId: Int = 0

    private lateinit var startTestClickListener: ExamHeaderViewHolder.ClickListener

    private lateinit var summaryClickListener: SummaryAdapter.ClickListener

    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

    private lateinit var competencyListener: CompetencyListener

    private var competencyList: ArrayList<NewCompetency>? = null

    /**
     * Only forwarded to the header holder.
     */
    private var isStandAlone = false

    /**
     * Row count, also used in onBindViewHolder to find the last row (6 - 1 = 5, the summary row).
     */
    private var SIZE = 6

    /**
     * Each constant is both a row position and the view type for that row.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_CHALLENGE_DETAIL = 1
        const val VH_DESCRIPTION = 2
        const val VH_INSTRUCTION = 3
        const val VH_CONDITION = 4
        const val VH_SUMMARY = 5
    }

    override fun getItemCount(): Int = SIZE

    /**
     * Maps each position to the view type of the same number; any position outside 0..5 falls back
     * to the header, though with SIZE at 6 none occurs.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            VH_HEADER -> VH_HEADER
            VH_CHALLENGE_DETAIL -> VH_CHALLENGE_DETAIL
            VH_DESCRIPTION -> VH_DESCRIPTION
            VH_INSTRUCTION -> VH_INSTRUCTION
            VH_CONDITION -> VH_CONDITION
            VH_SUMMARY -> VH_SUMMARY

            else -> VH_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Description and instruction share GeneralViewHolder, so the position decides which exam
        // text is bound.
        if (holder is GeneralViewHolder) {
            when (position) {
                VH_DESCRIPTION -> holder.bind(
                    mExam.desc
                )

                VH_INSTRUCTION -> holder.bind(mExam.instruction)
            }
        } else if (holder is SummaryViewHolder) {
            // Binds the submission list held in the exam's progress.
            holder.bind(mExam.progress.submit_list)
        } else if (holder is ExamChallengeDetailViewHolder) {
            challengeDetail?.let {
                // An enrolled user sees current-versus-total figures, while a non-enrolled user
                // sees only the totals.
                if (it.isEnrolled) {
                    holder.bindAfterEnrollment(
                        it.currentChallenge,
                        it.currentAchievement,
                        it.currentPoint,
                        it.totalBadge,
                        it.totalAchievement,
                        it.totalChallenge,
                        it.totalPoint,
                        it.hasChallenge
                    )
                } else {
                    holder.bindBeforeEnrolled(
                        it.totalChallenge,
                        it.totalAchievement,
                        it.totalPoint,
                        it.totalBadge,
                        it.hasChallenge
                    )
                }
            } ?: run {
                // With no challenge data, the row collapses, and the return skips the margin step,
                // which cannot apply anyway because this is position 1, not the last row.
                holder.itemView.visibility = View.GONE
                return
            }
        }

        // Leave room for the action bar below the last item
        if (position == SIZE - 1) {
            // Only the row at position 5 (the summary row) reaches this step.
            val margins = MarginUtils.getActionBarSize(context)
            MarginUtils.setViewMargins(context, holder.itemView.layoutParams as RecyclerView.LayoutParams,
                0 ,0, 0, margins, holder.itemView)
        }
    }

    /**
     * The header, challenge detail and condition holders capture the exam and listeners here
     * rather than in onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> ExamHeaderViewHolder.from(
                parent,
                mExam,
                classesId,
                startTestClickListener,
                competencyList,
                isStandAlone,
                addToPlaylistListener,
                competencyListener
            )

            VH_CHALLENGE_DETAIL -> {
                val binding =
                    VhExamChallengeDetailBinding.inflate(LayoutInflater.from(context), parent, false)
                // Falls back to an empty string when the exam has no content type or external
                // code.
                val externalCode = mExam.content_type?.external_code ?: ""
                // Treated as not enrolled when no challenge data was supplied.
                val isEnrolled = challengeDetail?.isEnrolled?: false
                ExamChallengeDetailViewHolder(
                    binding,
                    mDataManager,
                    challengeDetailDashboardListener,
                    mExam.id,
                    externalCode,
                    isEnrolled)
            }

            // The same holder class is created with a different label string for each of the two
            // text rows.
            VH_DESCRIPTION -> GeneralViewHolder.from(parent, "DESCRIPTION")

            VH_INSTRUCTION -> GeneralViewHolder.from(parent, "INSTRUCTION")

            VH_SUMMARY -> SummaryViewHolder.from(
                parent,
                mDataManager,
                summaryClickListener
            )

            // Inflates with the parent's context, whereas the challenge row uses the stored
            // context.
            VH_CONDITION -> {
                val itemBinding = VhExamPostConditionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The summary listener is shared with the summary row.
                PostConditionViewHolder(itemBinding, mExam, summaryClickListener)
            }

            else -> SummaryViewHolder.from(
                parent,
                mDataManager,
                summaryClickListener
            )
        }
    }

    /**
     * Only stores the values and does not notify the adapter, so calling it after the list is
     * shown does not refresh rows by itself.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mExam: Exam,
        classesId: Int,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        isStandAlone: Boolean
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mExam = mExam
        this.classesId = classesId
        this.challengeDetail = challengeDetail
        this.competencyList = competencyList
        this.isStandAlone = isStandAlone
    }

    /**
     * All five listeners fill lateinit fields read when holders are created: the header uses the
     * start-test, playlist and competency listeners, the challenge row uses the dashboard
     * listener, and the condition and summary rows use the summary listener.
     */
    fun setClickListener(
        startTestClickListener: ExamHeaderViewHolder.ClickListener,
        summaryClickListener: SummaryAdapter.ClickListener,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener,
        competencyListener: CompetencyListener
    ){
        this.startTestClickListener = startTestClickListener
        this.summaryClickListener = summaryClickListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }
}
