/*
 * Drives the list on a course detail screen for a course the user has not enrolled in, one fixed
 * row per section: header, challenge summary, overview, description, condition, curriculum,
 * instructor, content provider, contact, reviews and related content. The caller must call
 * setAdapter and setClickListener before the list creates holders, because onCreateViewHolder
 * reads their lateinit fields. Most holders get their data at creation. onBindViewHolder only
 * rebinds the overview, text, instructor, provider and challenge rows, and gives the last row its
 * bottom margin. When the challenge summary says there is no challenge, that row is dropped and
 * the later rows shift up by one.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.unenroll

import analytics.AnalyticsTracker
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.course.ReviewMessage
import com.talsazo.hrd.data.model.response.success.course.ReviewScore
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.type.review.ReviewViewListener
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder.CourseHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.challenge_detail.CourseChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.instructor.InstructorViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.classes_course.OverviewViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.course.CourseEnrollMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.relatedcontent.RelatedContentViewHolder
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject

/**
 * Holds no per-row data list: positions map to sections through fixed tables in getItemViewType.
 */
class CourseUnEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val preference: ConfigStore by inject(ConfigStore::class.java)
    private lateinit var mCourse: Course
    private lateinit var mDataManager: DataManager
    private lateinit var enrollClickListener: ListenerUtils.Enroll
    private lateinit var reviewClickListener: ReviewViewListener
    private lateinit var materialFileClickListener: MeterialFileClicked
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    lateinit var activity: Activity
    private lateinit var challengeDetailDashboardListener : OnChallengeDetailDashboardListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var competencyListener: CompetencyListener
    private lateinit var tagClickListener: TagUtils.TagContentClick
    /**
     * The review, related-content and criteria values may be null and are passed to the holders as
     * they are.
     */
    private var mReviewScore: ReviewScore? = null
    private var mReviewMessageList: ArrayList<ReviewMessage>? = null
    private var mRelatedItemList: ArrayList<Any>? = null
    private var mCourseCriteria: Criteria? = null
    /**
     * These ids and flags are only forwarded to the header, curriculum and review holders.
     */
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var isFromSchedule = false
    private var isStandAlone = false
    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * Null means no summary was loaded. This is a different case from hasChallenge == false,
     * because only false removes the challenge row from the count.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    lateinit var context: Context
    private lateinit var analyticsHelper: AnalyticsTracker

    /**
     * View-type ids, not positions: CONTACT is 10, yet it is placed before COMMENT_REVIEW in both
     * position tables.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_OVERVIEWS = 1
        const val VH_CHALLENGE_DETAIL = 2
        const val VH_DESCRIPTION = 3
        const val VH_CONDITION = 4
        const val VH_CURRICULUM = 5
        const val VH_INSTRUCTOR = 6
        const val VH_CONTENT_PROVIDER = 7
        const val VH_COMMENT_REVIEW = 8
        const val VH_RELATED_CONTENT = 9
        const val VH_CONTACT = 10
    }

    /**
     * Row count when the challenge row is present.
     */
    private var size = 11

    override fun getItemCount(): Int {
        // if doesn't have challenge, don't need challenge detail
        if (challengeDetail?.hasChallenge == false) {
            return size - 1
        }

        return size
    }

    override fun getItemViewType(position: Int): Int {

        // Table for the 10-row layout: every row after the header moves up one, so position 9
        // falls to else and becomes related content.
        if (challengeDetail?.hasChallenge == false) {
            return when (position) {
                0 -> VH_HEADER
                1 -> VH_OVERVIEWS
                2 -> VH_DESCRIPTION
                3 -> VH_CONDITION
                4 -> VH_CURRICULUM
                5 -> VH_INSTRUCTOR
                6 -> VH_CONTENT_PROVIDER
                7 -> VH_CONTACT
                8 -> VH_COMMENT_REVIEW
                else -> VH_RELATED_CONTENT
            }
        }

        // Table for the 11-row layout: 0 header, 1 challenge, 8 contact, 9 reviews, 10 (else)
        // related content.
        return when (position) {
            0 -> VH_HEADER
            1 -> VH_CHALLENGE_DETAIL
            2 -> VH_OVERVIEWS
            3 -> VH_DESCRIPTION
            4 -> VH_CONDITION
            5 -> VH_CURRICULUM
            6 -> VH_INSTRUCTOR
            7 -> VH_CONTENT_PROVIDER
            8 -> VH_CONTACT
            9 -> VH_COMMENT_REVIEW
            else -> VH_RELATED_CONTENT
        }
    }

    /**
     * Header, curriculum, review and related-content holders are built with their data in
     * onCreateViewHolder, so only the final margin step runs for them here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        if (holder is OverviewViewHolder) {
            holder.bindCourse(mCourse)
        } else if (holder is GeneralViewHolder) {
            // map back to the full layout's positions when the challenge row is hidden
            val position = if (challengeDetail?.hasChallenge == false && pos > 0) {
                // Example: with the challenge row hidden, contact sits at pos 7 and becomes 8,
                // which takes the contact branch. Description at pos 2 becomes 3.
                pos + 1
            } else {
                pos
            }

            // Three view types share GeneralViewHolder, so the position decides which course text
            // it shows.
            when (position) {
                3 -> {
                    holder.bind(
                        mCourse.desc
                    )
                }
                4 -> {
                    holder.bind(
                        mCourse.condition
                    )
                }
                else -> {
                    holder.bind(
                        mCourse.contact
                    )
                }
            }
        } else if (holder is InstructorViewHolder) {
            holder.bind(
                mCourse
            )
        } else if (holder is ContentProviderViewHolder) {
            holder.bind(
                mCourse
            )
        } else if (holder is CourseChallengeDetailViewHolder) {
            // Passes the totals for the state before enrollment.
            challengeDetail?.let { data ->
                holder.bindBeforeEnrolled(
                    totalChallengesAmount = data.totalChallenge,
                    totalAchievementsAmount = data.totalAchievement,
                    totalPointsAmount = data.totalPoint,
                    totalBadge = data.totalBadge,
                    hasChallenge = data.hasChallenge
                )
            } ?: run {
                // The early return skips the margin step below. This row is never the last one, so
                // it would not apply to it anyway.
                holder.itemView.visibility = View.GONE
                return
            }
        }

        // Only the final row gets a bottom margin, so the list end clears whatever sits below it.
        if(pos == itemCount -1){
            val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // && binds tighter than ||: the larger margin applies when the enroll condition exists
            // and EnrollUtils says to show the bottom layout, or whenever isFromSchedule is true.
            if(mCourse.enroll_condition != null && EnrollUtils.isShowEnrollBottomLayout(mCourse.enroll_condition!!) || isFromSchedule ){
                // 73 here against 16 in the else branch, passed as the bottom argument.
                MarginUtils.setViewMargins(context, layoutParams, 0, 0, 0, 73, holder.itemView)
            }else{
                MarginUtils.setViewMargins(context, layoutParams, 0, 0, 0, 16, holder.itemView)
            }
        }
    }

    /**
     * Every branch reads lateinit fields, so a holder created before setAdapter or
     * setClickListener throws UninitializedPropertyAccessException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            VH_HEADER -> CourseHeaderViewHolder.from(
                parent, mCourse, learningPathId,
                enrollClickListener, mCourseCriteria, isStandAlone, tagClickListener, addToPlaylistListener
            )
            // DESCRIPTION, CONDITION and CONTACT below all build the same holder type and differ
            // only in the label string passed to from().
            VH_OVERVIEWS -> OverviewViewHolder.from(parent, competencyList,competencyListener)
            VH_DESCRIPTION -> GeneralViewHolder.from(
                parent, "DESCRIPTION", analyticsHelper
            )
            VH_CONDITION -> GeneralViewHolder.from(
                parent, "CONDITION", analyticsHelper
            )
            VH_CONTACT -> GeneralViewHolder.from(
                parent, "CONTACT", analyticsHelper
            )
            VH_CURRICULUM ->
                CourseEnrollMaterialViewHolder.from(
                    parent, mDataManager, mCourse, onboardId, onboardSectionId,
                    learningPathId, learningPathSectionId, learningPathType, isFromSchedule, materialFileClickListener
                )
            VH_INSTRUCTOR -> InstructorViewHolder.from(parent)
            VH_CONTENT_PROVIDER -> ContentProviderViewHolder.from(parent)
            VH_COMMENT_REVIEW -> ReviewViewHolder.from(
                parent,
                mCourse,
                mReviewScore,
                mReviewMessageList,
                onboardId,
                onboardSectionId,
                learningPathId,
                learningPathSectionId,
                learningPathType,
                reviewClickListener
            )
            VH_CHALLENGE_DETAIL -> {
                val binding = VhEnrollChallengeDetailBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                // Falls back to an empty code when the course has no content type or external
                // code.
                val contentCode = mCourse.content_type?.external_code ?: ""
                // False when challengeDetail is null as well as when it reports not enrolled.
                val isEnrolled = challengeDetail?.isEnrolled == true
                CourseChallengeDetailViewHolder(
                    binding = binding,
                    dataManager = mDataManager,
                    contentId = mCourse.id,
                    contentTypeCode = contentCode,
                    isEnrolled = isEnrolled,
                    listener = challengeDetailDashboardListener
                )
            }
            else -> {
                // The section title comes from the DataManager dictionary lookup, not from the
                // list items.
                val relatedContentTitle = mDataManager.getDict("related_content")
                RelatedContentViewHolder.from(
                    parent, relatedContentTitle, mRelatedItemList, multiContentListener
                )
            }
        }

    /**
     * Stores data only. It does not notify the adapter, so the caller must set the data before the
     * list first asks for rows.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        course: Course,
        mReviewScore: ReviewScore?,
        mReviewMessageList: ArrayList<ReviewMessage>?,
        mRelatedItemList: ArrayList<Any>?,
        onboardId: Int,
        onboardSectionId: Int,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        isFromSchedule: Boolean,
        mCourseCriteria: Criteria?,
        competencyList: ArrayList<NewCompetency>?,
        isStandAlone: Boolean,
        challengeDetail: ChallengeDetailSummaryModel?,
        analyticsHelper: AnalyticsTracker
    ) {
        this.context = context
        // The context must be an Activity. Any other Context makes this cast throw
        // ClassCastException.
        this.activity = this.context as Activity
        mDataManager = dataManager
        mCourse = course
        this.mReviewScore = mReviewScore
        this.mReviewMessageList = mReviewMessageList
        this.mRelatedItemList = mRelatedItemList
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
        this.isFromSchedule = isFromSchedule
        this.mCourseCriteria = mCourseCriteria
        this.competencyList = competencyList
        this.isStandAlone = isStandAlone
        // The value stored here decides the row count and position mapping. Replacing it changes
        // which position holds each section.
        this.challengeDetail = challengeDetail
        this.analyticsHelper = analyticsHelper
    }

    /**
     * Must also run before holders are created. The header, curriculum, review, related, overview
     * and challenge holders receive these listeners at construction.
     */
    fun setClickListener(
        enrollClickListener: ListenerUtils.Enroll,
        materialFileClickListener: MeterialFileClicked,
        tagClickListener: TagUtils.TagContentClick,
        multiContentListener: ListenerUtils.MultiContentListener,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        competencyListener: CompetencyListener,
        reviewClickListener: ReviewViewListener,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    ) {
        this.enrollClickListener = enrollClickListener
        this.tagClickListener = tagClickListener
        this.reviewClickListener = reviewClickListener
        this.materialFileClickListener = materialFileClickListener
        this.multiContentListener = multiContentListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }

}
