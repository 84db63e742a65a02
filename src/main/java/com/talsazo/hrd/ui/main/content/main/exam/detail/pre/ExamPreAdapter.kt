/*
 * Shows an exam's pre-start screen as a fixed list of five rows: header, challenge summary,
 * description, instruction and conditions. Each position maps to exactly one row type. setAdapter
 * and setClickListener must both run before the list first lays out, because onCreateViewHolder
 * reads the lateinit exam, context, data manager and listeners and throws if any is unset. Most
 * holders get their data when they are created. Only the description, instruction and challenge
 * summary rows are bound again in onBindViewHolder, and the last row gets a bottom margin equal to
 * the action bar height.
 */
package com.talsazo.hrd.ui.main.content.main.exam.detail.pre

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
import com.talsazo.hrd.ui.main.content.main.exam.detail.viewholder.ExamHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.java.KoinJavaComponent.inject
import java.util.ArrayList

class ExamPreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var activity: Activity
    /**
     * SIZE is both the item count and the test for the last row. Positions 0 to 4 match the five
     * view types, so raising SIZE without adding types would turn every extra position into a
     * header row.
     */
    private var SIZE = 5

    lateinit var context: Context
    private lateinit var myExam: Exam
    private var myExamCriteria: Criteria? = null
    private var classesId: Int = 0
    private lateinit var dataManager: DataManager
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private var competencyList: ArrayList<NewCompetency>? = null
    private var isStandAlone: Boolean = false

    private lateinit var startTestClickListener: ExamHeaderViewHolder.ClickListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist

    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    private lateinit var competencyListener: CompetencyListener

    private val preference: ConfigStore by inject(ConfigStore::class.java)

    companion object {
        const val VH_HEADER = 0
        const val VH_CHALLENGE_DETAIL = 1
        const val VH_DESCRIPTION = 2
        const val VH_INSTRUCTION = 3
        const val VH_CONDITION = 4
    }


    override fun getItemCount(): Int = SIZE

    /**
     * Position and view type are the same number for rows 0 to 4, because the constants are
     * numbered in row order. Any other position falls back to the header type.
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
     * The when below compares the position with view-type constants, which works only because each
     * row's position equals its type. For example, position 2 binds myExam.desc into the
     * GeneralViewHolder created for VH_DESCRIPTION.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is GeneralViewHolder) {
            when (position) {
                VH_DESCRIPTION -> holder.bind(myExam.desc)
                VH_INSTRUCTION -> holder.bind(myExam.instruction)
            }
        } else if (holder is ExamChallengeDetailViewHolder) {
            // A null summary hides the row and returns early, which also skips the margin step at
            // the end. This row sits at position 1, so skipping the margin never affects the last
            // row.
            if (challengeDetail == null) {
                holder.itemView.visibility = View.GONE
                return
            }

            holder.itemView.visibility = View.VISIBLE
            // Enrolled and not-enrolled summaries bind different counters, and the two bind calls
            // take their arguments in different orders, so the argument lists are not
            // interchangeable.
            challengeDetail?.let { value ->
                if (value.isEnrolled) {

                    holder.bindAfterEnrollment(
                        value.currentChallenge,
                        value.currentAchievement,
                        value.currentPoint,
                        value.totalBadge,
                        value.totalAchievement,
                        value.totalChallenge,
                        value.totalPoint,
                        value.hasChallenge
                    )
                } else {
                    holder.bindBeforeEnrolled(
                        value.totalChallenge,
                        value.totalAchievement,
                        value.totalPoint,
                        value.totalBadge,
                        value.hasChallenge
                    )
                }
            }
        }

        // The last item gets a bottom margin of the action bar height
        if (position == SIZE - 1) {
            // With SIZE at 5, only position 4, the condition row, gets this margin. The cast
            // expects the item view's layout params to be RecyclerView.LayoutParams.
            MarginUtils.setViewMargins(
                context,
                holder.itemView.layoutParams as RecyclerView.LayoutParams,
                0,
                0,
                0,
                MarginUtils.getActionBarSize(context),
                holder.itemView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header is built once from the exam, class id, competency list, stand-alone flag
            // and listeners passed here. onBindViewHolder never binds it again.
            VH_HEADER -> ExamHeaderViewHolder.from(
                parent,
                myExam,
                classesId,
                startTestClickListener,
                competencyList,
                isStandAlone,
                addToPlaylistListener,
                competencyListener
            )

            VH_CHALLENGE_DETAIL -> {
                val binding = VhExamChallengeDetailBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // The enrolled flag is fixed at creation and is true only when a summary exists
                // and says it is enrolled. A null content type or code falls back to an empty
                // code.
                ExamChallengeDetailViewHolder(
                    binding,
                    dataManager,
                    challengeDetailDashboardListener,
                    myExam.id,
                    myExam.content_type?.external_code ?: "",
                    (challengeDetail != null && challengeDetail!!.isEnrolled)
                )
            }

            // Both text rows use GeneralViewHolder and differ only by the label passed here. Their
            // body text is supplied later by onBindViewHolder.
            VH_DESCRIPTION -> GeneralViewHolder.from(parent, "DESCRIPTION")
            VH_INSTRUCTION -> GeneralViewHolder.from(parent, "INSTRUCTION")

            else -> ConditionViewHolder.from(parent, myExam)
        }
    }

    /**
     * Stores the data the holders read, but does not notify the adapter. Calling it after rows
     * exist leaves them showing the old values until the list is refreshed.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        myExam: Exam,
        classesId: Int,
        challengeDetail: ChallengeDetailSummaryModel?,
        competencyList: ArrayList<NewCompetency>?,
        isStandAlone: Boolean
    ) {
        this.context = context
        // This cast throws ClassCastException when the context is not an Activity, for example an
        // application context.
        this.activity = context as Activity
        this.dataManager = dataManager
        this.myExam = myExam
        this.classesId = classesId
        this.isStandAlone = isStandAlone

        this.competencyList = competencyList

        this.challengeDetail = challengeDetail
    }

    /**
     * All four listeners are lateinit and are read in onCreateViewHolder when the header and
     * challenge rows are created, so this must be called before the first layout.
     */
    fun setClickListener(
        startTestClickListener: ExamHeaderViewHolder.ClickListener,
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
