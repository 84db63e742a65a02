/*
 * Builds the rows of a learning path schedule screen in one of five modes: curriculum, survey,
 * information, e-certificate or approval result. Each setAdapter* method stores its data, sets
 * TYPE to the mode code and sets SIZE to the row count. getItemViewType turns TYPE, and in
 * information mode the position, into a VH_ constant. onCreateViewHolder passes the stored data
 * and listeners straight into each holder, so one setter and setClickListener must both run before
 * RecyclerView first asks for a holder. onBindViewHolder adds data only for content-provider,
 * general and challenge-detail rows.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveySlot
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhLearningPathChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.ecertificate.viewholder.image.EcertificateImageViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.EcertificateViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.EnrollApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.LearningPathChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.LearningPathScheduleHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.SurveyViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.adapter.ApprovalResultAdapter
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.approvalresult.viewholder.ApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.learningpath.OverviewViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.learningpathschedule.LearningPathScheduleMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.viewholder.SchedulePathCenterTopViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.list.viewholder.SurveyListItemViewHolder
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject

/**
 * Holds all five modes' data in one instance, and only the most recent setter decides what is
 * shown; fields left from an earlier mode stay assigned but unused.
 */
class LearningPathScheduleContentAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Row count returned by getItemCount; a setter overwrites it with 7 for information mode or 1
     * for every other mode.
     */
    private var SIZE = 4
    /**
     * Mode code read by getItemViewType: 0 curriculum, 1 survey, 2 information, 3 e-certificate, 4
     * approval result; the default 0 means curriculum until a setter runs.
     */
    private var TYPE = 0
    private var selectedTab = 0
    private var mCriteriaPoint = 0
    private var pathViewType = 0
    private var imageBitmap: Bitmap? = null
    private var competencyList : ArrayList<NewCompetency>? = null
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private lateinit var mLearningPath: LearningPath
    private lateinit var mPublicRequest: PublicRequest
    private lateinit var mEcertificate: Ecertificate
    private lateinit var mSection: ArrayList<Material>
    private lateinit var mSurveyList: ArrayList<SurveySlot>
    private lateinit var schedulePathList: ArrayList<SchedulePath>
    /**
     * Unlike schedulePathList, starts as an empty list, so it needs no setter before use.
     */
    private var mSlotList: ArrayList<SchedulePath> = ArrayList()
    private lateinit var startLearningPathClickListener: SchedulePathCenterTopViewHolder.ClickListener
    private lateinit var tagContentClickListener: TagUtils.TagContentClick
    private lateinit var descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener
    private lateinit var ecertificateClickListener: EcertificateImageViewHolder.ClickListener
    private lateinit var headerClickListener: ApprovalResultHeaderViewHolder.ClickListener
    private lateinit var approvalResultClickListener: ApprovalResultViewHolder.ClickListener
    private lateinit var clickAdapterListener: ApprovalResultAdapter.ClickListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener
    private lateinit var surveyClickListener: SurveyListItemViewHolder.ClickListener
    private lateinit var headerViewHolderClickListener: LearningPathScheduleHeaderViewHolder.ClickListener
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    private lateinit var competencyListener: CompetencyListener
    /**
     * Koin resolves this lazily on first access, which happens only when a challenge-detail holder
     * is created.
     */
    private val preference: ConfigStore by inject(ConfigStore::class.java)

    /**
     * Information mode: seven rows, one per position 0..6 in getItemViewType. Both nullable
     * arguments are passed on as they are. A null challengeDetail only matters for a
     * challenge-detail row, which binding hides.
     */
    fun setAdapterInfo(context: Context,
                       mDataManager: DataManager,
                       mLearningPath: LearningPath,
                       competencyList : ArrayList<NewCompetency>?,
                       challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.context = context
        // The cast throws ClassCastException unless the context is an Activity; the same
        // precondition applies to every setter.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.competencyList = competencyList
        this.challengeDetail = challengeDetail
        // Mode 2 is the only mode whose view type depends on position, which is why it needs
        // several rows rather than one.
        this.TYPE = 2

        SIZE = 7
    }

    /**
     * Survey mode is a single row; the whole mSurveyList goes to one SurveyViewHolder when it is
     * created.
     */
    fun setAdapterSurvey(context: Context, mDataManager: DataManager, mSurveyList : ArrayList<SurveySlot>) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSurveyList = mSurveyList
        this.TYPE = 1

        SIZE = 1
    }

    /**
     * selectedTab and mCriteriaPoint default to 0. All of these values are handed to
     * LearningPathScheduleMaterialViewHolder only in onCreateViewHolder, and onBindViewHolder
     * never passes them again, so a holder that RecyclerView reuses keeps the values it was built
     * with.
     */
    fun setAdapterCurriculum(context: Context, mDataManager: DataManager, mLearningPath: LearningPath, mSection: ArrayList<Material>
                             , mSlotList: ArrayList<SchedulePath>, schedulePathList: ArrayList<SchedulePath>
                             , selectedTab: Int=0, mCriteriaPoint:Int=0, pathViewType: Int, descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener, startLearningPathClickListener: SchedulePathCenterTopViewHolder.ClickListener) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.mSection = mSection
        this.schedulePathList = schedulePathList
        this.mSlotList = mSlotList
        this.selectedTab = selectedTab
        this.mCriteriaPoint = mCriteriaPoint
        this.pathViewType = pathViewType
        this.descClickListener = descClickListener
        this.startLearningPathClickListener = startLearningPathClickListener
        // One curriculum row, so position 0 is also the last row and gets the bottom-margin check
        // in onBindViewHolder.
        this.TYPE = 0

        SIZE = 1
    }

    /**
     * Approval result mode is a single row that shows mPublicRequest through
     * EnrollApprovalResultViewHolder.
     */
    fun setAdapterApprovalResult(context: Context, mDataManager: DataManager
                                 , mPublicRequest: PublicRequest) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mPublicRequest = mPublicRequest
        this.TYPE = 4

        SIZE = 1
    }

    /**
     * imageBitmap may be null and is passed to EcertificateViewHolder as it is.
     */
    fun setAdapterEcertificate(context: Context, mDataManager: DataManager, mEcertificate: Ecertificate, imageBitmap:Bitmap?) {
        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mEcertificate = mEcertificate
        this.imageBitmap = imageBitmap
        this.TYPE = 3

        SIZE = 1
    }

    /**
     * Assigns the lateinit listeners. Every mode except information passes at least one of them in
     * onCreateViewHolder, and information mode's header, overview and challenge-detail rows do
     * too, so this must be called before holders are created.
     */
    fun setClickListener(materialScheduleTabClickListener:MaterialScheduleTabAdapter.ClickListener,
                         ecertificateClickListener: EcertificateImageViewHolder.ClickListener
                         , surveyClickListener:SurveyListItemViewHolder.ClickListener
                         , clickAdapterListener:ApprovalResultAdapter.ClickListener
                         , headerClickListener: ApprovalResultHeaderViewHolder.ClickListener
                         , approvalResultClickListener: ApprovalResultViewHolder.ClickListener
                         , tagContentClickListener: TagUtils.TagContentClick, addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
                         , headerViewHolderClickListener: LearningPathScheduleHeaderViewHolder.ClickListener
                         , competencyListener: CompetencyListener,
                         challengeDetailDashboardListener: OnChallengeDetailDashboardListener
                         ) {

        this.materialScheduleTabClickListener = materialScheduleTabClickListener
        this.ecertificateClickListener = ecertificateClickListener
        this.surveyClickListener = surveyClickListener
        this.clickAdapterListener = clickAdapterListener
        this.headerClickListener = headerClickListener
        this.approvalResultClickListener = approvalResultClickListener
        this.tagContentClickListener = tagContentClickListener
        this.addToPlaylistListener = addToPlaylistListener

        this.headerViewHolderClickListener = headerViewHolderClickListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener

        this.competencyListener = competencyListener
    }

    /**
     * Driven only by SIZE and never by the length of any list, because the lists are rendered
     * inside the holders.
     */
    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Ids returned by getItemViewType and matched in onCreateViewHolder. VH_CURRICULUM is 4, but
     * in information mode position 4 maps to VH_CONTENT_PROVIDER, which is 5.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_OVERVIEW = 1
        const val VH_DESCRIPTION = 2
        const val VH_CONDITION = 3
        const val VH_CURRICULUM = 4
        const val VH_CONTENT_PROVIDER = 5
        const val VH_CONTACT = 6
        const val VH_SURVEY = 7
        const val VH_ECERTIFICATE = 8
        const val VH_APPROVAL_RESULT = 9
        const val VH_CHALLENGE_DETAIL = 10
    }

    /**
     * Single-row modes return one type for every position; only mode 2 looks at the position.
     */
    override fun getItemViewType(position: Int): Int {
        when(TYPE) {
            0 -> return VH_CURRICULUM
            1 -> return VH_SURVEY
            3 -> return VH_ECERTIFICATE
            4 -> return VH_APPROVAL_RESULT

            // Fixed order, for example position 5 gives VH_CONTACT. onBindViewHolder relies on
            // this order to pick the text for general rows.
            2 -> return when (position) {
                0 -> VH_HEADER
                1 -> VH_OVERVIEW
                2 -> VH_DESCRIPTION
                3 -> VH_CONDITION
                4 -> VH_CONTENT_PROVIDER
                5 -> VH_CONTACT
                6 -> VH_CHALLENGE_DETAIL

                else -> VH_HEADER
            }
        }
        // Reached for any TYPE other than 0 to 4. It builds a header holder, which needs
        // mLearningPath to be set.
        return VH_HEADER
    }

    /**
     * Most holders got their data in onCreateViewHolder. This method fills only holders whose
     * content is not passed at creation, then adjusts the margin of the last curriculum row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentProviderViewHolder) {
            holder.setLearningPath(mLearningPath)
            holder.bind(mLearningPath.provider)
        }else if(holder is GeneralViewHolder){
            // Three rows share GeneralViewHolder, so the text is chosen by position. Position 2
            // gives desc and 3 gives condition; the else branch serves position 5, the contact row
            // set in getItemViewType.
            when(position) {
                2-> holder.bind(mLearningPath.desc)
                3-> holder.bind(mLearningPath.condition)

                else-> holder.bind(mLearningPath.contact)
            }
        }else if(holder is LearningPathChallengeDetailViewHolder){
            // With no challenge summary the row is hidden, and the early return also skips the
            // margin step below.
            val data = challengeDetail ?: run {
                holder.itemView.visibility = View.GONE
                return
            }
            // Enrolled users get current progress alongside the totals; otherwise only the totals
            // and hasChallenge are shown.
            if (data.isEnrolled){
                holder.bindAfterEnrolled(
                    data.currentChallenge,
                    data.currentAchievement,
                    data.currentPoint,
                    data.totalBadge,
                    data.totalPoint,
                    data.totalAchievement,
                    data.totalChallenge,
                    data.hasChallenge
                )
            }else{
                holder.bindBeforeEnrolled(
                    data.totalChallenge,
                    data.totalAchievement,
                    data.totalPoint,
                    data.totalBadge,
                    data.hasChallenge
                )
            }
        }

        // Last material item gets an action-bar-sized bottom margin while not enrolled
        if (position == SIZE-1) {
            // Only curriculum mode creates this holder type. With SIZE 1, position 0 equals
            // SIZE-1, so its single row is checked.
            if (holder is LearningPathScheduleMaterialViewHolder) {
                if (!EnrollUtils.isEnrolled(mLearningPath.transaction)) {
                    // RecyclerView gives its children RecyclerView.LayoutParams, which is why this
                    // cast holds for an attached item view.
                    val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                    val margin = MarginUtils.getActionBarSize(context)
                    MarginUtils.setViewMargins(context, params, 0, 0, 0, margin, holder.itemView)
                }
            }
        }
    }

    /**
     * Each branch passes only the fields that its mode's setter assigns, so a type whose setter
     * has not run would read an uninitialized lateinit field.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header receives the learning path and three listeners at creation;
            // onBindViewHolder does nothing further for it.
            VH_HEADER -> LearningPathScheduleHeaderViewHolder.from(parent, mDataManager, mLearningPath, tagContentClickListener, addToPlaylistListener, headerViewHolderClickListener)
            VH_OVERVIEW ->  OverviewViewHolder.from(parent, mLearningPath,competencyList, competencyListener)
            // Description, condition and contact use the same holder class and differ only by the
            // label string; their body text arrives in onBindViewHolder.
            VH_DESCRIPTION -> GeneralViewHolder.from(parent,"DESCRIPTION")
            VH_CONDITION -> GeneralViewHolder.from(parent,"CONDITION")
            VH_CONTACT -> GeneralViewHolder.from(parent,"CONTACT")
            // The whole curriculum, including the slot list, schedule paths and the selected tab,
            // is built from this one creation call.
            VH_CURRICULUM -> LearningPathScheduleMaterialViewHolder.from(parent, mDataManager, mLearningPath, mSection, mSlotList
                    ,schedulePathList, selectedTab, mCriteriaPoint, materialScheduleTabClickListener, pathViewType, descClickListener)
            VH_CONTENT_PROVIDER -> ContentProviderViewHolder.from(parent)
            VH_SURVEY -> SurveyViewHolder.from(parent, mSurveyList, surveyClickListener)
            VH_ECERTIFICATE -> EcertificateViewHolder.from(parent, mDataManager, mEcertificate,imageBitmap, ecertificateClickListener)
            VH_APPROVAL_RESULT -> EnrollApprovalResultViewHolder.from(parent, mDataManager, mPublicRequest, clickAdapterListener, headerClickListener, approvalResultClickListener)
            // Inflates the binding with the stored context rather than the parent's. A missing
            // content_type falls back to an empty code, and a null challengeDetail gives
            // isEnrolled false.
            VH_CHALLENGE_DETAIL-> LearningPathChallengeDetailViewHolder(
                VhLearningPathChallengeDetailBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                ),
                preference,
                mDataManager,
                challengeDetailDashboardListener, mLearningPath.id, mLearningPath.content_type?.external_code
                    ?: "", challengeDetail?.isEnrolled ?: false)
            else -> GeneralViewHolder.from(parent,"CONTACT")
        }
    }

}
