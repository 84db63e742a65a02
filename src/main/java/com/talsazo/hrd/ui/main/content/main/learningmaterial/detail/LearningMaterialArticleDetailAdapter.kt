/*
 * Builds the detail screen for an article learning material as a RecyclerView of single-purpose
 * rows, each made by its own view holder. Callers pass data through setAdapter and listeners
 * through setUnEnrollClickListener; both must run before the list is laid out, because
 * getItemCount and onCreateViewHolder read lateinit fields and throw if they are unset.
 * getItemCount and getItemViewType both look at the material's transaction progress and status,
 * its enroll condition and onboardId to choose between a short 7-row layout and a 12-row layout
 * with info, web view, reviews and related material. Rows get their data when created, and
 * onBindViewHolder only collapses the challenge row or adjusts the last row's margins.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhLearningMaterialChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.DurationTabViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.EnrollViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.GamificationTabViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.HeaderInfoViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.HeaderPictureViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.ProviderDurationViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.RelatedMaterialViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.TitleViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.WebViewViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent

/**
 * Holders share the base RecyclerView.ViewHolder type, so onBindViewHolder uses type checks to
 * tell rows apart.
 */
class LearningMaterialArticleDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids from 0 to 12, each distinct, returned by getItemViewType and mapped to a
     * holder in onCreateViewHolder.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_CONTENT = 1
        const val VH_DURATION = 2
        const val VH_GAMI = 3
        const val VH_TITLE = 4
        const val VH_VIEW = 5
        const val VH_WEBVIEW = 6
        const val VH_INFO = 7
        const val VH_REVIEW = 8
        const val VH_RELATED_MATERIAL = 9
        const val VH_HEADER_PIC=10
        const val VH_CONTENT_PROVIDER=11
        const val VH_CHALLENGE_DETAIL=12
    }

    /**
     * Koin resolves ConfigStore lazily, on the first read of preference, which happens when the
     * challenge row is created.
     */
    private val preferenceLazy = KoinJavaComponent.inject<ConfigStore>(ConfigStore::class.java)

    private val preference: ConfigStore
        get() = preferenceLazy.value

    /**
     * Set by setAdapter and used to inflate the challenge row; activity holds the same object cast
     * to Activity.
     */
    lateinit var context: Context
    lateinit var activity: Activity
    /**
     * Passed to WebViewViewHolder only when that row is created, so a later change does not reach
     * an existing row.
     */
    var textSizes = 0
    /**
     * Not set by setAdapter; while it stays 0, size - 1 is -1 and the last-row margin in
     * onBindViewHolder never applies.
     */
    var size = 0
    private lateinit var mDataManager: DataManager
    private lateinit var mLearningMaterial: LearningMaterial
    var mRelatedMaterial = ArrayList<LearningMaterial>()
    private var mCriteria: Criteria? = null
    /**
     * Assigning this directly does not refresh any row; setProgress also notifies position 5.
     */
    var mLearningProgress: BaseProgress? = null
    private var mBaseResponseList: BaseResponseList? = null
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var competencyListener: CompetencyListener
    private lateinit var tagClickListener: TagUtils.TagClickListener
    private lateinit var filterClickListener: TagMaterialViewHolder.ClickListener
    private lateinit var dialogReviewClickListener: LearnerReviewListener
    private lateinit var enrollClickListener: EnrollViewHolder.Clicklistener
    private lateinit var challengeDetailDashboardListener:OnChallengeDetailDashboardListener
    var isFromSchedule = false
    /**
     * A non-zero value forces the long type mapping in getItemViewType, but getItemCount does not
     * read it, so with no progress the count stays 7 and only positions 0 to 6 of that mapping
     * appear.
     */
    var onboardId = 0
    private var competencyList:ArrayList<NewCompetency>?=null

    var challengeDetail:ChallengeDetailSummaryModel?=null

    /**
     * The challenge row always holds position 3. It collapses in onBindViewHolder when it is not shown.
     */
    private fun challengeDetailItemAmount():Int{
        return 1
    }

    override fun getItemCount(): Int {
        return when {
            // Rows are 6 or 11 plus the challenge row at position 3. For example,
            // 11 + 1 = 12 gives positions 0..11, and position 11 falls through to
            // VH_RELATED_MATERIAL in getItemViewType.
            mLearningMaterial.transaction?.progress == null || mLearningMaterial.transaction?.status == 2 || mLearningMaterial.transaction?.status == -2 ||
                    mLearningMaterial.enroll_condition?.code == "expired_on" || (mLearningMaterial.enroll_condition?.is_dependency == true) -> 6+challengeDetailItemAmount()
            else -> 11+challengeDetailItemAmount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Because && binds tighter than ||, this reads (progress present and status not -2) or
        // onboardId non-zero. For example, progress present, status 1, onboardId 0 and no
        // dependency leads to the long mapping, where position 6 is VH_WEBVIEW.
        return if (mLearningMaterial.transaction?.progress != null && mLearningMaterial.transaction?.status != -2 || onboardId != 0) {
            // A dependent material with progress still gets the short list, but it starts with the
            // header info row rather than the header picture.
            if (mLearningMaterial.enroll_condition?.is_dependency == true && onboardId == 0) {
                when(position){
                    0->VH_HEADER
                    1->VH_CONTENT
                    2->VH_DURATION
                    3-> VH_CHALLENGE_DETAIL
                    4->VH_GAMI
                    5->VH_TITLE
                    else->VH_VIEW
                }
            } else {
                when(position){
                    0->VH_HEADER_PIC
                    1->VH_CONTENT
                    2->VH_DURATION
                    3-> VH_CHALLENGE_DETAIL
                    4->VH_GAMI
                    5->VH_INFO
                    6->VH_WEBVIEW
                    7->VH_VIEW
                    8->VH_HEADER
                    9->VH_CONTENT_PROVIDER
                    10->VH_REVIEW
                    else->VH_RELATED_MATERIAL
                }
            }
        } else {
            // With no progress, or status -2, and onboardId 0, the short list starts with the
            // header picture and position 6 is the enroll row.
            when(position){
                0->VH_HEADER_PIC
                1->VH_CONTENT
                2->VH_DURATION
                3-> VH_CHALLENGE_DETAIL
                4->VH_GAMI
                5->VH_TITLE
                else->VH_VIEW
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LearningMaterialChallengeDetailViewHolder){
            // The row shows only when the summary reports a challenge and gamification is on; a
            // null challengeDetail counts as no challenge.
            if(challengeDetail?.hasChallenge == true && mDataManager.gamificationIsEnable){
                // Inside run the fields resolve on challengeDetail; isEnrolled decides whether
                // current progress figures or only totals are shown.
                challengeDetail!!.run {
                    if(isEnrolled)holder.bindAfterEnrolled(currentChallenge,currentAchievement,currentPoint,totalBadge,totalPoint,totalAchievement,totalChallenge,challengeDetail!!.hasChallenge)
                    else holder.bindBeforeEnrolled(totalChallenge,totalAchievement,totalPoint,totalBadge,challengeDetail!!.hasChallenge)
                }
            }else{
                // No challenge or gamification disabled: collapse the item
                val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
                // Zero margins and zero height keep the row's slot at position 3 while hiding it,
                // so the positions of the other rows stay the same.
                MarginUtils.setViewMargins(holder.itemView.context,params,0,0,0,0,holder.itemView)
                holder.itemView.rootView.layoutParams.height=0
                // Returning here skips the last-row margin step for a collapsed row.
                return
            }
        }

        // Only when the user has no progress and the caller has set size to the item count does
        // the final row get the 16-unit margins below.
        if(position==size-1&&mLearningMaterial.transaction?.progress==null){
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            MarginUtils.setViewMargins(context, params,0, 16, 0, 16, holder.itemView)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header info row gets the material and fixed flags with null extras; it appears
            // only in the dependent short list and in the long list at position 8.
            VH_HEADER -> HeaderInfoViewHolder.from(parent, mLearningMaterial, false, false,null,null,null,null)
            VH_HEADER_PIC -> HeaderPictureViewHolder.from(parent, mLearningMaterial)
            VH_CONTENT_PROVIDER -> ContentProviderViewHolder.from(parent,mLearningMaterial,tagClickListener,competencyList,competencyListener)
            VH_CONTENT -> ProviderDurationViewHolder.from(parent, mLearningMaterial)
            VH_DURATION -> DurationTabViewHolder.from(parent, mCriteria,mLearningMaterial, mLearningProgress = mLearningProgress)
            VH_CHALLENGE_DETAIL -> {
                // Inflates with the adapter's context from setAdapter rather than parent.context.
                val mBinding = VhLearningMaterialChallengeDetailBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
                // The enrollment state is read once here and is false when challengeDetail is
                // null; onBindViewHolder reads isEnrolled again each time it binds.
                LearningMaterialChallengeDetailViewHolder(mBinding,preference,mDataManager,
                    challengeDetailDashboardListener,
                    mLearningMaterial.id,mLearningMaterial.content_type?.external_code ?: "",null!=challengeDetail&&challengeDetail!!.isEnrolled)
            }
            VH_GAMI -> GamificationTabViewHolder.from(parent, mCriteria, mLearningMaterial, isFromSchedule)
            VH_TITLE -> TitleViewHolder.from(parent, mLearningMaterial)
            VH_VIEW -> EnrollViewHolder.from(parent, mLearningMaterial, enrollClickListener)
            VH_WEBVIEW -> WebViewViewHolder.from(parent, mLearningMaterial, textSizes)
            // The info row reuses the duration holder with its flag set to true, and it also gets
            // the current progress at creation.
            VH_INFO -> DurationTabViewHolder.from(parent, mCriteria, mLearningMaterial, true, mLearningProgress)
            VH_REVIEW -> LearnerViewHolder.from(parent, mLearningMaterial, mBaseResponseList, dialogReviewClickListener)
            VH_RELATED_MATERIAL -> RelatedMaterialViewHolder.from(parent, multiContentListener, tagClickListener, mRelatedMaterial, filterClickListener
                    )
            else -> ImproveProgressViewHolder.from(parent, mLearningMaterial.transaction, "material.article")
        }
    }

    fun setProgress(mLearningProgress: BaseProgress) {
        this.mLearningProgress = mLearningProgress
        // Only position 5 is notified; in the long list that is the VH_INFO row and in the short
        // lists it is the title row.
        notifyItemChanged(5)
    }

    // Set Adapter
    fun setAdapter(context: Context, mDataManager: DataManager, mLearningMaterial: LearningMaterial, mLearningProgress: BaseProgress?, mRelatedMaterial: ArrayList<LearningMaterial>, mCriteria: Criteria?, mBaseResponseList: BaseResponseList?, textSize: Int, isFromSchedule: Boolean, onboardId: Int, competencyList: ArrayList<NewCompetency>?,challengeDetail:ChallengeDetailSummaryModel?) {
        this.context = context
        // Throws ClassCastException when the context is not an Activity, for example an
        // application context.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningProgress = mLearningProgress
        this.mLearningMaterial = mLearningMaterial
        this.mRelatedMaterial = mRelatedMaterial
        this.mCriteria = mCriteria
        this.mBaseResponseList = mBaseResponseList
        textSizes = textSize
        this.isFromSchedule = isFromSchedule
        this.onboardId = onboardId
        this.competencyList = competencyList
        // Nothing here notifies the adapter; the caller must trigger a refresh after changing the
        // data, and the new state decides both the count and the mapping.
        this.challengeDetail=challengeDetail
    }

    // Set Enroll Listener
    fun setUnEnrollClickListener(
        multiContentListener: ListenerUtils.MultiContentListener,
        tagClickListener: TagUtils.TagClickListener,
        dialogReviewClickListener: LearnerReviewListener,
        filterClickListener: TagMaterialViewHolder.ClickListener,
        enrollClickListener: EnrollViewHolder.Clicklistener,
        competencyListener: CompetencyListener,
        challengeDetailDashboardListener:OnChallengeDetailDashboardListener
    ) {
        // Assigns all seven lateinit listeners; rows that use them, such as enroll, reviews,
        // related material and the challenge row, cannot be created before this call.
        this.multiContentListener = multiContentListener
        this.tagClickListener = tagClickListener
        this.filterClickListener = filterClickListener
        this.dialogReviewClickListener = dialogReviewClickListener
        this.enrollClickListener = enrollClickListener
        this.challengeDetailDashboardListener=challengeDetailDashboardListener
        this.competencyListener=competencyListener
    }
}
