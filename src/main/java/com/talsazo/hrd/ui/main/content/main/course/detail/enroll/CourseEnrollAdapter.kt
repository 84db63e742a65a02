/*
 * Lays out the enrolled-course screen as a fixed list of section rows: header, an optional
 * challenge summary, progress, curriculum, survey, information, e-certificate, approval result,
 * discussion and related content. Both setAdapter and setClickListener must run before the
 * RecyclerView creates views, because most fields are lateinit and onCreateViewHolder reads them.
 * getItemCount and getItemViewType both key off challengeDetailDTO?.hasChallenge, so the row count
 * and the position-to-type map always agree. Each holder gets its content when it is created;
 * binding only pushes onboard and learning-path ids to some holders and adds bottom margin to the
 * last row.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.enroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.main.course.detail.enroll.viewholder.header.HeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.discussion.viewholder.DiscussionViewHolder
import com.talsazo.hrd.ui.main.content.minor.ecertificatiom.EcertificationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.challenge_detail.CourseChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.activity.type.file.MeterialFileClicked
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.course.CourseEnrollMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.relatedcontent.RelatedContentViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils

class CourseEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View-type codes. When the challenge row is present, each position from 0 to 8 equals its own
     * code, and position 9 falls through to related content.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_ENROLLED_CHALLENGE_DETAIL = 1
        const val VH_IN_PROGRESS = 2
        const val VH_CURRICULUM = 3
        const val VH_SURVEY = 4
        const val VH_INFORMATION = 5
        const val VH_E_CERTIFICATION = 6
        const val VH_APPROVAL_RESULT = 7
        const val VH_DISCUSSION = 8
        const val VH_RELATED_CONTENT = 9
    }

    /**
     * Row count with the challenge row included; getItemCount subtracts one when that row is
     * dropped.
     */
    private var SIZE = 10
    lateinit var activity:Activity
    lateinit var context: Context
    private lateinit var mDataManager: DataManager
    private lateinit var mCourse: Course
    private var mEcertificate:Ecertificate? = null
    private var mPublicRequest:PublicRequest? = null
    private lateinit var mSurveyList: SurveyList
    private var mRelatedItemList:ArrayList<Any>? = null
    private var onboardId = 0
    private var onboardSectionId = 0
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var isFromSchedule = false
    private var competencyList:ArrayList<NewCompetency>? = null
    private var isStandAlone = false
    private var challengeDetailDTO: ChallengeDetailSummaryModel? = null
    private lateinit var challengeDetailListener :OnChallengeDetailDashboardListener

    override fun getItemCount(): Int {
        // Only an explicit hasChallenge of false drops the row. A null DTO gives null == false,
        // which is false, so 10 rows are kept and onBindViewHolder hides the challenge row
        // instead.
        return when(challengeDetailDTO?.hasChallenge == false) {
            true -> {
                SIZE - 1
            }
            false -> {
                SIZE
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Without a challenge every later section shifts up one, so position 8 reaches the else
        // branch and becomes related content. The layout has 9 rows, 0 to 8.
        return if(challengeDetailDTO?.hasChallenge == false)
            when (position) {
                0 -> {
                    VH_HEADER
                }
                1 -> {
                    VH_IN_PROGRESS
                }
                2 -> {
                    VH_CURRICULUM
                }
                3 -> {
                    VH_SURVEY
                }
                4 -> {
                    VH_INFORMATION
                }
                5 -> {
                    VH_E_CERTIFICATION
                }
                6 -> {
                    VH_APPROVAL_RESULT
                }
                7 -> {
                    VH_DISCUSSION
                }
                else -> {
                    VH_RELATED_CONTENT
                }
            }
        else
            when (position) {
                // With a challenge, position 1 is the challenge summary and positions 0 to 8 map
                // one-to-one onto the constants.
                0 -> {
                    VH_HEADER
                }
                1 -> {
                    VH_ENROLLED_CHALLENGE_DETAIL
                }
                2 -> {
                    VH_IN_PROGRESS
                }
                3 -> {
                    VH_CURRICULUM
                }
                4 -> {
                    VH_SURVEY
                }
                5 -> {
                    VH_INFORMATION
                }
                6 -> {
                    VH_E_CERTIFICATION
                }
                7 -> {
                    VH_APPROVAL_RESULT
                }
                8 -> {
                    VH_DISCUSSION
                }
                else -> {
                    VH_RELATED_CONTENT
                }
            }
    }

    /**
     * Sections get their content in onCreateViewHolder; binding only passes the onboard and
     * learning-path ids the holders need and sets the final row's margin.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SurveyViewHolder) {
            holder.setID(onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType)
        }else if(holder is InformationViewHolder){
            // The first three id slots are passed as zero; the onboard and learning-path values
            // fill the remaining five.
            holder.setID(0,0,0,onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType)
        }
        else if (holder is EcertificationViewHolder){
            holder.setID(onboardId, onboardSectionId, learningPathId, learningPathSectionId)
        } else if (holder is CourseChallengeDetailViewHolder) {
            // A null DTO still counts as a row in getItemCount, so the view is collapsed here.
            // Returning early also skips the margin step below.
            if (challengeDetailDTO == null) {
                holder.itemView.visibility = View.GONE
                return
            }
            // The DTO is known to be non-null here because of the check above.
            holder.bindAfterEnrolled(
                challengeDetailDTO!!.currentChallenge,
                challengeDetailDTO!!.currentAchievement,
                challengeDetailDTO!!.currentPoint,
                challengeDetailDTO!!.currentBadge,
                challengeDetailDTO!!.totalPoint,
                challengeDetailDTO!!.totalAchievement,
                challengeDetailDTO!!.totalChallenge,
                challengeDetailDTO!!.hasChallenge)
        }
        // Extra bottom space under the last item, larger when the enroll bottom layout is shown
        if (position == itemCount - 1) {
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // && binds tighter than ||, so isFromSchedule alone selects 73. For example, a null
            // enroll_condition with isFromSchedule false gives 16.
            if (mCourse.enroll_condition != null && EnrollUtils.isShowEnrollBottomLayout(mCourse.enroll_condition!!) || isFromSchedule) {
                MarginUtils.setViewMargins(context, params, 0, 0, 0, 73, holder.itemView)
            } else {
                MarginUtils.setViewMargins(context, params, 0, 0, 0, 16, holder.itemView)
            }

        }
    }

    /**
     * These are set only by setClickListener. Creating a header, curriculum, challenge or
     * related-content row before that throws UninitializedPropertyAccessException.
     */
    private lateinit var startLearningClickListener:HeaderViewHolder.ClickListener
    private lateinit var tagClickListener:TagUtils.TagContentClick
    private lateinit var materialFileClickListener:MeterialFileClicked
    private lateinit var multiContentListener:ListenerUtils.MultiContentListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when(viewType){
            VH_HEADER ->{
                return HeaderViewHolder.from(
                    parent, mDataManager, mCourse, onboardId, learningPathId,
                    startLearningClickListener,isStandAlone, tagClickListener, addToPlaylistListener)
            }
            VH_IN_PROGRESS ->{
                // Progress is built from the course transaction, together with a fixed
                // dictionary-style key for the course type.
                return ImproveProgressViewHolder.from(parent, mCourse.transaction, "course.course")
            }
            VH_CURRICULUM -> {
                return CourseEnrollMaterialViewHolder.from(
                    parent,
                    mDataManager, mCourse, onboardId, onboardSectionId, learningPathId, learningPathSectionId, learningPathType, isFromSchedule, materialFileClickListener)
            }
            VH_SURVEY -> {
                // Only the survey list and the course are supplied; the other slots are null in
                // this course context.
                return SurveyViewHolder.from(
                    parent,
                    mSurveyList,
                    null,
                    mCourse,
                    null,
                    null,
                    null,
                    null
                )
            }
            VH_INFORMATION ->{
                // The first argument is false and only the course and competencyList are passed;
                // the remaining slots are null.
                return InformationViewHolder.from(
                    parent,
                    false,
                    null,
                    mCourse,
                    null,
                    null,
                    null,
                    null,
                    null,
                    competencyList
                )
            }
            VH_E_CERTIFICATION ->{
                return EcertificationViewHolder.from(
                    parent,
                    null,
                    mCourse,
                    null,
                    null,
                    mEcertificate
                )
            }
            VH_APPROVAL_RESULT ->{
                return PublicApprovalResultViewHolder.from(parent, mPublicRequest)
            }
            VH_DISCUSSION -> {
                return DiscussionViewHolder.from(parent, mCourse)
            }
            VH_ENROLLED_CHALLENGE_DETAIL -> {
                // Built directly from an inflated binding rather than a from factory. A missing
                // content type falls back to an empty code, and the enrolled flag is true only
                // when the DTO exists and isEnrolled is true.
                return CourseChallengeDetailViewHolder(
                    VhEnrollChallengeDetailBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    ), mDataManager, challengeDetailListener, mCourse.id, mCourse.content_type?.external_code ?: "", challengeDetailDTO?.isEnrolled == true
                )
            }
            else ->{
                // Catches VH_RELATED_CONTENT and any unmatched type. The section title comes from
                // the data manager's "related_content" dictionary entry.
                return RelatedContentViewHolder.from(parent, mDataManager.getDict("related_content"), mRelatedItemList, multiContentListener)
            }
        }
    }

    /**
     * Stores the screen data but does not notify the adapter, so the caller must call it before
     * the list is shown or notify afterwards. Casting context to Activity throws
     * ClassCastException for any other context.
     */
    fun setAdapter(context: Context, dataManager: DataManager, course: Course,  publicRequest: PublicRequest?, eCertificate: Ecertificate?, surveyList: SurveyList,  relatedItemList:ArrayList<Any>?, onboardId: Int, onboardSectionId: Int, learningPathId: Int, learningPathSectionId: Int, learningPathType: Int, isFromSchedule: Boolean, competencyList:ArrayList<NewCompetency>?, isStandAlone:Boolean, challengeDetailDTO: ChallengeDetailSummaryModel?){
        this.context = context
        this.activity = context as Activity
        this.mDataManager = dataManager
        this.mCourse = course
        this.mEcertificate = eCertificate
        this.mSurveyList = surveyList
        this.mRelatedItemList = relatedItemList
        this.onboardId = onboardId
        this.onboardSectionId = onboardSectionId
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
        this.mPublicRequest = publicRequest
        this.isFromSchedule = isFromSchedule
        this.competencyList = competencyList
        this.isStandAlone = isStandAlone
        this.challengeDetailDTO = challengeDetailDTO
    }

    /**
     * Must be called before views are created, alongside setAdapter, since every listener field is
     * lateinit.
     */
    fun setClickListener( startLearningClickListener:HeaderViewHolder.ClickListener, tagClickListener:TagUtils.TagContentClick,
                          materialFileClickListener:MeterialFileClicked,multiContentListener:ListenerUtils.MultiContentListener,addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
                          challengeDetailListener :OnChallengeDetailDashboardListener){
        this.startLearningClickListener = startLearningClickListener
        this.tagClickListener = tagClickListener
        this.materialFileClickListener = materialFileClickListener
        this.multiContentListener = multiContentListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailListener = challengeDetailListener
    }

}
