/*
 * Shows an exam's details before enrollment as a fixed list of five rows: header, challenge
 * summary, description, instruction and conditions, with one view type per position. The host must
 * call setAdapter and setClickListener before the list is laid out, because onCreateViewHolder
 * reads the exam, criteria, competencies and every listener from lateinit fields and throws if
 * either call is missing. The header, challenge and condition holders take their data when they
 * are created. onBindViewHolder only fills in the description and instruction text, hides the
 * challenge row when there is no summary, and pads the last row.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.exam.Exam
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhExamChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.exam.detail.pre.viewholder.ConditionViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder.ExamChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.exam.detail.unenroll.viewholder.ExamUnEnrollHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.java.KoinJavaComponent.inject

class ExamUnEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var context: Context
    lateinit var activity: Activity

    /**
     * Set by setAdapter and handed to the challenge detail holder when that holder is created.
     */
    private lateinit var mDataManager: DataManager
    private lateinit var mExam: Exam
    /**
     * The criteria and the competency list are passed to the header holder as given, including
     * when they are null.
     */
    private var mExamCriteria: Criteria? = null
    private lateinit var startTestClickListener: ExamUnEnrollHeaderViewHolder.ClickListener
    private var competencyList: ArrayList<NewCompetency>? = null
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    /**
     * Stays false until setAdapter supplies the flag, which is then forwarded to the header
     * holder.
     */
    private var isStandAlone: Boolean = false
    /**
     * When this is null, the challenge row is hidden on bind and the enrolled flag given to its
     * holder at creation is false.
     */
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null
    private lateinit var competencyListener: CompetencyListener
    private val preference: ConfigStore by inject(ConfigStore::class.java)
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    /**
     * Row count returned by getItemCount. The margin check in onBindViewHolder uses SIZE - 1, so
     * with 5 only position 4, the condition row, gets the bottom padding.
     */
    private var SIZE = 5

    /**
     * Each view type id equals the row position it is mapped from in getItemViewType.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_CHALLENGE_DETAIL = 1
        const val VH_DESCRIPTION = 2
        const val VH_INSTRUCTION = 3
        const val VH_CONDITION = 4
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Each position from 0 to 4 maps to the type with the same number, so the position, not the
     * data, fixes the row order.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_HEADER
            1 -> VH_CHALLENGE_DETAIL
            2 -> VH_DESCRIPTION
            3 -> VH_INSTRUCTION
            4 -> VH_CONDITION
            else -> VH_HEADER
        }
    }

    /**
     * Only GeneralViewHolder and ExamChallengeDetailViewHolder get data here; the header and
     * condition holders receive everything through their from() factories.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is GeneralViewHolder -> when (i) {
                // Positions 2 and 3 share GeneralViewHolder, so the position decides whether the
                // description or the instruction text is bound.
                2 -> {
                    holder.bind(mExam.desc)
                }
                3 -> {
                    holder.bind(mExam.instruction)
                }
            }
            is ExamChallengeDetailViewHolder -> {
                // With no summary the row collapses, and the early return skips the margin step,
                // which only applies to the last position anyway.
                challengeDetailDTO ?: run {
                    holder.itemView.visibility = View.GONE
                    return
                }
                // Each total falls back to 0.0, and hasChallenge to false, when the summary field
                // is null.
                holder.bindBeforeEnrolled(
                    challengeDetailDTO?.totalChallenge ?: 0.0,
                    challengeDetailDTO?.totalAchievement ?: 0.0,
                    challengeDetailDTO?.totalPoint ?: 0.0,
                    challengeDetailDTO?.let { it.totalBadge } ?: 0.0,
                    challengeDetailDTO?.hasChallenge ?: false
                )

            }
        }

        // Give the last item a bottom margin of the action bar height
        if(i == (SIZE - 1)){
            // The cast requires the item view's layout params to be RecyclerView.LayoutParams.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(
                context,
                params,
                0,
                0,
                0,
                MarginUtils.getActionBarSize(context),
                holder.itemView
            )
        }
    }

    /**
     * The view type picks the holder. VH_CONDITION is reached through the else branch, whose
     * holder receives the exam directly.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        when (i) {
            VH_HEADER -> {
                return ExamUnEnrollHeaderViewHolder.from(
                    parent, mExam, startTestClickListener,
                    mExamCriteria, competencyList, isStandAlone,
                    addToPlaylistListener, competencyListener
                )
            }
            VH_CHALLENGE_DETAIL -> {
                val binding = VhExamChallengeDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // The enrolled flag is read from the summary once, when this holder is created,
                // and is false when there is no summary.
                return ExamChallengeDetailViewHolder(
                    binding,
                    mDataManager,
                    challengeDetailDashboardListener,
                    mExam.id,
                    mExam.content_type?.external_code ?: "",
                    challengeDetailDTO?.isEnrolled ?: false
                )
            }
            VH_DESCRIPTION -> {
                // Description and instruction use the same holder class, told apart only by the
                // label string passed in.
                return GeneralViewHolder.from(parent, "DESCRIPTION")
            }
            VH_INSTRUCTION -> {
                return GeneralViewHolder.from(parent, "INSTRUCTION")
            }
            else -> {
                return ConditionViewHolder.from(parent, mExam)
            }
        }
    }

    /**
     * This must run before the list is laid out, and context must be an Activity or the cast
     * throws. It does not notify the adapter, so a later call only reaches holders that are
     * created or bound afterwards.
     */
    fun setAdapter(
        context: Context, mDataManager: DataManager, mExam: Exam,
        mExamCriteria: Criteria?, competencyList: ArrayList<NewCompetency>?,
        isStandAlone: Boolean, challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mExam = mExam
        this.mExamCriteria = mExamCriteria
        this.competencyList = competencyList
        this.isStandAlone = isStandAlone
        this.challengeDetailDTO = challengeDetail
    }

    /**
     * Supplies the four listeners read in onCreateViewHolder; like setAdapter, it must be called
     * before the first holders are created.
     */
    fun setClickListener(
        startTestClickListener: ExamUnEnrollHeaderViewHolder.ClickListener,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener,
        competencyListener: CompetencyListener
    ) {
        this.startTestClickListener = startTestClickListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }
}
