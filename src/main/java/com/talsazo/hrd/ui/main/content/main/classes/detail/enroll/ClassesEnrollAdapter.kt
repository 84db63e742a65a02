/*
 * Shows an enrolled class in a RecyclerView as a fixed stack of sections, one view holder per row:
 * header, progress, an optional challenge summary, curriculum, material, survey, information,
 * e-certificate, approval result and related content. The caller must call setAdapter and
 * setClickListener before the list is first laid out, because onCreateViewHolder reads the
 * lateinit data and listeners those two methods assign. Each holder gets its data through its
 * factory when it is created. onBindViewHolder only passes survey IDs, fills the challenge summary
 * and sets the bottom margin of the last row. challengeDetail decides both the row count and the
 * position-to-type map, so those two must change together.
 */
package com.talsazo.hrd.ui.main.content.main.classes.detail.enroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.base.BaseQrcodeListener
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes
import com.talsazo.hrd.data.model.response.success.classes.Curriculum
import com.talsazo.hrd.data.model.response.success.classes.ScheduleList
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhEnrollChallengeDetailBinding
import com.talsazo.hrd.databinding.ViewNoViewBinding
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.viewholder.footer.ClassesMaterialViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.enroll.viewholder.header.ClassesHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.classes.detail.type.curriculum.viewholder.CurriculumViewHolder
import com.talsazo.hrd.ui.main.content.main.course.detail.unenroll.viewholder.ClassesChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.publicrequest.viewholder.PublicApprovalResultViewHolder
import com.talsazo.hrd.ui.main.content.minor.ecertificatiom.EcertificationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.information.InformationViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.content.minor.relatedcontent.RelatedContentViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.viewholder.SurveyViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.ui.main.search.viewpager.viewholder.noview.NoViewViewHolder
import com.talsazo.hrd.util.EnrollUtils
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject

class ClassesEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val preference: ConfigStore by inject(ConfigStore::class.java)
    /**
     * Assigned in setAdapter; used to inflate the challenge row and to convert the last row's
     * margins.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    /**
     * Read while creating nearly every holder and while binding the last row, so it must be set
     * before the first layout pass.
     */
    private lateinit var mClasses: Classes
    private var mRelatedItemList: ArrayList<Any>? = null
    private var mEcertificate: Ecertificate? = null
    private var mScheduleList: ScheduleList? = null
    private var mPublicRequest: PublicRequest? = null
    private lateinit var mSessionList: List<Curriculum.DateList>
    private lateinit var mSurveyList: SurveyList
    private var isShowQrcode: Boolean = false
    /**
     * These learning-path values stay 0 until setAdapter assigns them, and they are passed to the
     * header, material, curriculum and survey rows.
     */
    private var learningPathId = 0
    private var learningPathSectionId = 0
    private var learningPathType = 0
    private var isFromSchedule = false
    private var isStandAlone = false
    private var isSelectedFromClassProgramInPlaylist = false
    private var competencyList: ArrayList<NewCompetency>? = null
    private var isShowChat = false

    /**
     * Three states drive the layout: null keeps ten rows and hides the challenge row; hasChallenge
     * false drops that row, leaving nine; hasChallenge true shows it filled with the summary.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    /**
     * Only the challenge row reads this, and it is assigned in setClickListener.
     */
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

    /**
     * Ten rows normally, nine when a challenge summary says there is no challenge. A null
     * challengeDetail keeps all ten rows, and onBindViewHolder hides the challenge row instead.
     */
    override fun getItemCount(): Int = if (challengeDetail != null && !challengeDetail!!.hasChallenge) {
        SIZE - 1
    } else {
        SIZE
    }

    // Without a challenge the challenge-detail row is left out and material comes before survey.
    override fun getItemViewType(position: Int): Int {
        // Example: with hasChallenge false, position 3 maps to VH_MATERIAL and position 8 to
        // VH_RELATED_CONTENT, while the other branch maps position 3 to VH_CURRICULUM and position
        // 9 to related content. View type numbers are not row positions.
        return if (challengeDetail != null && !challengeDetail!!.hasChallenge) {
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
                    VH_MATERIAL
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
                else -> {
                    VH_RELATED_CONTENT
                }
            }
        } else {
            when (position) {
                0 -> {
                    VH_HEADER
                }
                1 -> {
                    VH_IN_PROGRESS
                }
                2 -> {
                    VH_CHALLENGE_DETAIL
                }
                3 -> {
                    VH_CURRICULUM
                }
                4 -> {
                    VH_MATERIAL
                }
                5 -> {
                    VH_SURVEY
                }
                6 -> {
                    VH_INFORMATION
                }
                7 -> {
                    VH_E_CERTIFICATION
                }
                8 -> {
                    VH_APPROVAL_RESULT
                }
                else -> {
                    VH_RELATED_CONTENT
                }
            }
        }
    }

    /**
     * Each factory receives the adapter's data at this point. Values changed later by setAdapter
     * reach only holders created after that, not ones already on screen.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        VH_HEADER -> {
            ClassesHeaderViewHolder.from(
                parent,
                mClasses,
                isFromSchedule,
                headerClickListener,
                isStandAlone,
                learningPathId,
                learningPathSectionId,
                tagClickListener,
                addToPlaylistListener,
                isSelectedFromClassProgramInPlaylist,
                isShowChat
            )
        }
        // The second argument is the class's transaction object, handed over without a null check
        // here.
        VH_IN_PROGRESS -> ImproveProgressViewHolder.from(
            parent,
            mClasses.transaction,
            "event.event"
        )
        VH_CHALLENGE_DETAIL -> {
            // Inflates from this.context, not parent.context, so setAdapter must have run first.
            val binding = VhEnrollChallengeDetailBinding.inflate(
                LayoutInflater.from(this.context), parent, false
            )
            // A missing content_type or external_code becomes an empty string. isEnrolled is true
            // only when a summary exists and reports isEnrolled true.
            ClassesChallengeDetailViewHolder(
                binding,
                mDataManager,
                challengeDetailDashboardListener,
                mClasses.id,
                mClasses.content_type?.external_code ?: "",
                isEnrolled = challengeDetail?.isEnrolled == true
            )
        }
        VH_MATERIAL -> {
            ClassesMaterialViewHolder.from(
                parent,
                mClasses,
                isFromSchedule,
                learningPathId,
                learningPathSectionId
            )
        }
        VH_CURRICULUM -> CurriculumViewHolder.from(
            parent,
            mClasses,
            mSessionList,
            isShowQrcode,
            qrCodeClickListener,
            0,
            isFromSchedule = isFromSchedule,
            learningPathId = learningPathId,
            learningPathSectionId = learningPathSectionId,
            learningPathType = learningPathType,
        )
        // The five nulls fill the factory's other content slots, since this row serves a class.
        VH_SURVEY -> SurveyViewHolder.from(parent, mSurveyList, mClasses, null, null, null, null, null,
            isFromSchedule = isFromSchedule
        )
        VH_INFORMATION -> {
            InformationViewHolder.from(
                parent,
                mClasses = mClasses,
                competencyList = competencyList,
                isFromSchedule = isFromSchedule
            )
        }
        VH_E_CERTIFICATION -> EcertificationViewHolder.from(
            parent,
            mClasses,
            null,
            null,
            null,
            mEcertificate = mEcertificate,
            isFromSchedule = isFromSchedule
        )
        // With no public request, an empty placeholder row is created so the fixed position count
        // still holds.
        VH_APPROVAL_RESULT -> {
            mPublicRequest?.let {
                PublicApprovalResultViewHolder.from(parent, it)
            } ?: run {
                val binding = ViewNoViewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoViewViewHolder(binding)
            }
        }
        else -> {
            // Its title comes from the data manager's "related_content" dictionary entry. The item
            // list may be null.
            RelatedContentViewHolder.from(
                parent,
                mDataManager.getDict("related_content"),
                mRelatedItemList,
                multiContentListener
            )
        }
    }

    /**
     * Only two holder types need per-bind work; every other row shows what it received at
     * creation.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SurveyViewHolder -> {
                // The first two IDs are passed as 0; the learning-path values come from
                // setAdapter.
                holder.setID(0, 0, learningPathId, learningPathSectionId, learningPathType)
            }
            is ClassesChallengeDetailViewHolder -> {
                // A null summary still leaves this row in the count, so it is collapsed with GONE.
                // The early return skips the margin step, but this row sits at position 2 and is
                // never the last row.
                if (challengeDetail == null) {
                    holder.itemView.visibility = View.GONE
                    return
                } else {
                    holder.bindAfterEnrollment(
                        challengesAmount = challengeDetail!!.currentChallenge,
                        achievementsAmount = challengeDetail!!.currentAchievement,
                        pointsAmount = challengeDetail!!.currentPoint,
                        totalBadge = challengeDetail!!.totalBadge,
                        totalChallenge = challengeDetail!!.totalChallenge,
                        totalAchievement = challengeDetail!!.totalAchievement,
                        totalPoint = challengeDetail!!.totalPoint,
                        challengeDetail!!.hasChallenge
                    )
                }
            }
        }
        // Extra bottom space goes to the last row only.
        if (position == itemCount - 1) {
            // The cast assumes the item view's layout params come from this RecyclerView.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            // Evaluated as (enroll_condition present and the bottom enroll layout shown) or
            // isFromSchedule. Example: a null enroll_condition with isFromSchedule true still
            // gives a bottom margin of 73; both false gives 16.
            if (mClasses.enroll_condition != null && EnrollUtils.isShowEnrollBottomLayout(mClasses.enroll_condition!!) || isFromSchedule) MarginUtils.setViewMargins(
                context,
                params,
                left = 0,
                top = 0,
                right = 0,
                bottom = 73,
                view = holder.itemView
            ) else MarginUtils.setViewMargins(
                context,
                params,
                left = 0,
                top = 0,
                right = 0,
                bottom = 16,
                view = holder.itemView
            )
        }
    }

    /**
     * Stores every input the holders read at creation and binding. It does not notify the adapter,
     * so the caller must refresh the list after calling it.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mClasses: Classes,
        mSessionList: List<Curriculum.DateList>,
        mScheduleList: ScheduleList?,
        mEcertificate: Ecertificate?,
        mSurveyList: SurveyList,
        mRelatedItemList: ArrayList<Any>?,
        mPublicRequest: PublicRequest?,
        isShowQrcode: Boolean,
        learningPathId: Int,
        learningPathSectionId: Int,
        learningPathType: Int,
        isFromSchedule: Boolean,
        isStandAlone: Boolean,
        isSelectedFromClassProgramInPlaylist: Boolean,
        competencyList: ArrayList<NewCompetency>?,
        isShowChat: Boolean = false,
        challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mClasses = mClasses
        this.mSessionList = mSessionList
        this.mScheduleList = mScheduleList
        this.mEcertificate = mEcertificate
        this.mSurveyList = mSurveyList
        this.mRelatedItemList = mRelatedItemList
        this.mPublicRequest = mPublicRequest
        this.isShowQrcode = isShowQrcode
        this.learningPathId = learningPathId
        this.learningPathSectionId = learningPathSectionId
        this.learningPathType = learningPathType
        this.isFromSchedule = isFromSchedule
        this.isStandAlone = isStandAlone
        this.isSelectedFromClassProgramInPlaylist = isSelectedFromClassProgramInPlaylist
        this.competencyList = competencyList
        this.isShowChat = isShowChat
        // This value changes getItemCount and getItemViewType, so a change here needs a full
        // data-set refresh.
        this.challengeDetail = challengeDetail
    }

    /**
     * These are lateinit and assigned only by setClickListener. Creating a header, curriculum,
     * challenge or related-content row before that call throws.
     */
    private lateinit var headerClickListener: ClassesHeaderViewHolder.ClickListener
    private lateinit var tagClickListener: TagUtils.TagContentClick
    private lateinit var qrCodeClickListener: BaseQrcodeListener.Classes
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener

    /**
     * Must run before the list creates its first holders, together with setAdapter.
     */
    fun setClickListener(
        headerClickListener: ClassesHeaderViewHolder.ClickListener,
        tagClickListener: TagUtils.TagContentClick,
        qrCodeClickListener: BaseQrcodeListener.Classes,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        multiContentListener: ListenerUtils.MultiContentListener,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    ) {
        this.headerClickListener = headerClickListener
        this.tagClickListener = tagClickListener
        this.qrCodeClickListener = qrCodeClickListener
        this.addToPlaylistListener = addToPlaylistListener
        this.multiContentListener = multiContentListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
    }
    
    companion object {
        /**
         * Equals the row count when the challenge row is shown; getItemCount subtracts one when it
         * is not.
         */
        const val SIZE = 10

        const val VH_HEADER = 0
        const val VH_IN_PROGRESS = 1

        /**
         * Placed after the other types so the existing numbers stay as they are; it is not row 9.
         */
        const val VH_CHALLENGE_DETAIL = 9

        const val VH_CURRICULUM = 2
        /**
         * Survey's type number is lower than material's, yet material is shown first in both
         * position maps.
         */
        const val VH_SURVEY = 3
        const val VH_MATERIAL = 4
        const val VH_INFORMATION = 5
        const val VH_E_CERTIFICATION = 6
        const val VH_APPROVAL_RESULT = 7
        const val VH_RELATED_CONTENT = 8
    }
}
