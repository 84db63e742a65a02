/*
 * Shows an Activity's detail screen as a RecyclerView of exactly four rows in fixed order: header,
 * challenge summary, checklist and information. The host must call setAdapter and setClickListener
 * before the list lays out, because onCreateViewHolder reads their lateinit fields. Most data goes
 * to holders only when they are created. onBindViewHolder refreshes just the information IDs and
 * the challenge numbers, and gives the last row a bottom margin sized by whether a bottom enroll
 * bar is shown.
 */
package com.talsazo.hrd.ui.main.content.main.activity.unenroll

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseCheckList
import com.talsazo.hrd.data.model.response.success.activity.Activity
import com.talsazo.hrd.data.model.response.success.onboard.Information
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhActivityChallengeDetailBinding
import com.talsazo.hrd.databinding.VhActivityCheckListBinding
import com.talsazo.hrd.extension.getColorResourceAsHexColor
import com.talsazo.hrd.ui.main.content.main.activity.checklist.viewholder.CheckListViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.viewholder.ActivityChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.activity.unenroll.viewholder.ActivityUnEnrollHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.ProgressUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent

class ActivityUnEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * View type codes; each one equals the position of the row that uses it, so getItemViewType is a
   * direct position lookup and row 2 is always the checklist.
   */
  companion object {
    const val VH_HEADER = 0
    const val VH_CHALLENGE_DETAIL = 1
    const val VH_CHECK_LIST = 2
    const val VH_INFORMATION = 3
  }

  /**
   * Row count, matching the four positions 0..3 that getItemViewType maps; any position beyond
   * those would fall back to the header type.
   */
  private var SIZE = 4

  /**
   * Resolved lazily from Koin on first read, and only passed on to the challenge detail holder.
   */
  private val preference: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)

  private lateinit var enrollClickListener: ListenerUtils.Enroll
  private lateinit var checklistClickListener: CheckListViewHolder.ClickListener
  private lateinit var tagContentClick: TagUtils.TagContentClick
  private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
  /**
   * Set by setAdapter; reading any of these lateinit fields before that call throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var mActivity: Activity
  private lateinit var mDataManager: DataManager
  private lateinit var mInformation: Information
  private lateinit var mBaseCheckList: BaseCheckList
  lateinit var activity: android.app.Activity
  lateinit var context: Context
  /**
   * These IDs reach only the information row, and are re-sent through setID on every bind.
   */
  private var courseId = 0
  private var courseSectionId = 0
  private var slotId = 0
  private var onboardId = 0
  private var onboardSectionId = 0
  private var learningPathId = 0
  private var learningPathSectionId = 0
  private var learningPathType = 0
  /**
   * isFromSchedule forces the larger bottom margin on the last row; isStandAlone is handed to the
   * header holder.
   */
  private var isFromSchedule: Boolean = false
  private var isStandAlone: Boolean = false
  private var competencyList: ArrayList<NewCompetency>? = null
  /**
   * When null, the challenge row is collapsed instead of bound; when present, its isEnrolled picks
   * which bind method runs.
   */
  private var challengeDetail: ChallengeDetailSummaryModel? = null
  private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

  override fun getItemCount(): Int {
    return SIZE
  }

  /**
   * Positions outside 0..3 cannot occur while SIZE is 4; the else branch returns the header type.
   */
  override fun getItemViewType(position: Int): Int {
    return when (position) {
      0 -> VH_HEADER
      1 -> VH_CHALLENGE_DETAIL
      2 -> VH_CHECK_LIST
      3 -> VH_INFORMATION
      else -> 0
    }
  }

  /**
   * The header and checklist holders are not touched here; they receive their data only in
   * onCreateViewHolder.
   */
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    when (holder) {
      is InformationViewHolder -> {
        holder.setID(
          courseId,
          courseSectionId,
          slotId,
          onboardId,
          onboardSectionId,
          learningPathId,
          learningPathSectionId,
          learningPathType
        )
      }

      is ActivityChallengeDetailViewHolder -> {
        // run returns the bind call's Unit, so the elvis fallback runs only when challengeDetail
        // is null, hiding the row with GONE.
        challengeDetail?.run {
          // Enrolled users get current-versus-total progress; otherwise only the totals and
          // hasChallenge are passed.
          if (isEnrolled) holder.bindAfterEnrollment(
            currentChallenge, currentAchievement, currentPoint, totalBadge,
            totalAchievement, totalChallenge, totalPoint, hasChallenge
          )
          else holder.bindBeforeEnrollment(
            totalChallenge,
            totalAchievement,
            totalPoint,
            totalBadge,
            hasChallenge
          )
        } ?: holder.itemView.setVisibility(View.GONE)
      }
    }
    // add marginBottom
    if (position == SIZE - 1) {
      // Only the last row (position 3 while SIZE is 4) gets a bottom margin; the cast assumes the
      // root's params are RecyclerView.LayoutParams.
      val params = holder.itemView.rootView.layoutParams as RecyclerView.LayoutParams
      // The margin is 73 when EnrollUtils says an enroll bottom layout is shown for
      // enroll_condition, or when the screen came from a schedule; otherwise it is 16.
      if ((mActivity.enroll_condition != null && EnrollUtils.isShowEnrollBottomLayout(mActivity.enroll_condition!!)) || isFromSchedule) {
        MarginUtils.setViewMargins(
          context,
          params,
          0,
          0,
          0,
          73,
          holder.itemView
        )
      } else {
        MarginUtils.setViewMargins(
          context,
          params,
          0,
          0,
          0,
          16,
          holder.itemView
        )
      }
    }
  }

  /**
   * Each holder is built with the field values current at creation time, so setAdapter and
   * setClickListener must already have run.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    return when (viewType) {
      VH_HEADER -> ActivityUnEnrollHeaderViewHolder.from(
        parent, mActivity, enrollClickListener, isStandAlone, tagContentClick,
        addToPlaylistListener
      )
      VH_CHALLENGE_DETAIL -> {
        val binding = VhActivityChallengeDetailBinding.inflate(
          LayoutInflater.from(context),
          parent,
          false
        )
        // Enrolled state falls back to false when there is no challenge summary, and a missing
        // content type passes an empty code.
        ActivityChallengeDetailViewHolder(
          binding,
          preference,
          mDataManager,
          challengeDetailDashboardListener,
          mActivity.id,
          mActivity.content_type?.external_code ?: "",
          if (challengeDetail != null) challengeDetail!!.isEnrolled else false
        )
      }
      VH_CHECK_LIST -> {
        val binding = VhActivityCheckListBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
        )
        // Fully qualified because this holder comes from the enroll package, unlike the imported
        // CheckListViewHolder whose ClickListener type it receives.
        com.talsazo.hrd.ui.main.content.main.activity.enroll.viewholder.CheckListViewHolder(
          parent.context,
          binding,
          mDataManager,
          mActivity,
          mBaseCheckList,
          checklistClickListener
        ).apply {
          // checkViewVisible runs once on the fresh binding at creation and is not repeated on
          // bind.
          checkViewVisible(binding)
        }
      }
      else -> InformationViewHolder.from(
        parent,
        mActivity = mActivity,
        mInformation = mInformation,
        competencyList = competencyList
      )
    }

  }

  /**
   * Stores all the screen data but does not call notifyDataSetChanged itself.
   */
  fun setAdapter(
    context: Context,
    mDataManager: DataManager,
    mActivity: Activity,
    mBaseCheckList: BaseCheckList,
    mInformation: Information,
    courseId: Int,
    courseSectionId: Int,
    slotId: Int,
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
    // Throws ClassCastException if the given context is not an Activity, for example an
    // application context.
    this.activity = context as android.app.Activity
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
    this.competencyList = competencyList
    this.isFromSchedule = isFromSchedule
    this.isStandAlone = isStandAlone
    this.slotId = slotId
    this.challengeDetail = challengeDetail
  }

  /**
   * Must be called before the first layout, because onCreateViewHolder passes these listeners to
   * the header, challenge and checklist holders.
   */
  fun setClickListener(
    enrollClickListener: ListenerUtils.Enroll,
    checklistClickListener: CheckListViewHolder.ClickListener,
    tagContentClick: TagUtils.TagContentClick,
    addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
    challengeDetailDashboardListener: OnChallengeDetailDashboardListener
  ) {
    this.enrollClickListener = enrollClickListener
    this.checklistClickListener = checklistClickListener
    this.tagContentClick = tagContentClick
    this.addToPlaylistListener = addToPlaylistListener
    this.challengeDetailDashboardListener = challengeDetailDashboardListener
  }

  private val progressBarGradientPairColor by lazy {
    if (mActivity.progress?.status != null && mActivity.progress!!.status != 0) {
      ProgressUtils.getGradientProgressColorHex(mDataManager, mActivity.progress!!.status!!)
    } else Pair(
      context.getColorResourceAsHexColor(R.color.graySea),
      context.getColorResourceAsHexColor(R.color.graySilver)
    )
  }
}
