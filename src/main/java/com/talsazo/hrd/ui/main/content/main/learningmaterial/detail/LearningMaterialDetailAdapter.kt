/*
 * Builds the detail page of one learning material in a RecyclerView as a fixed set of eight rows,
 * whose kinds depend on whether the material's transaction has progress. The caller passes the
 * data through setAdapter, which also sets the row count to 8, and the listeners through either
 * setEnrollClickListener or setUnEnrollClickListener. onCreateViewHolder reads those lateinit
 * fields, so both calls must come before the list lays out rows. getItemViewType maps each
 * position to a row kind, onCreateViewHolder builds that kind's holder from the stored fields, and
 * onBindViewHolder pushes fresh data into three of the kinds. setProgress, setReview and
 * updateBtnPlay replace a stored value and redraw one fixed position.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhLearningMaterialChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.HeaderInfoViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.InformationTabViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.InformationViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerReviewListener
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearnerViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialDetailChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.LearningMaterialHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.detail.viewholder.RelatedMaterialViewHolder
import com.talsazo.hrd.ui.main.content.main.learningmaterial.viewholder.TagMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.inprogress.ImproveProgressViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent

class LearningMaterialDetailAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val preference: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)
    /**
     * Resolved lazily from Koin on first use. This instance, not the mDataManager passed to
     * setAdapter, is the one handed to the challenge-detail holder.
     */
    private val dataManager: DataManager by KoinJavaComponent.inject(DataManager::class.java)
    /**
     * Returned by getItemCount. It stays 0 until setAdapter sets it to 8, so no row asks for a
     * view type or holder before mLearningMaterial and context are set.
     */
    var size: Int = 0

    private var isContinueLearning = false
    var isFromSchedule: Boolean = false
    private var isShowBtnEnrollInHeader: Boolean = false
    private var isStandalone: Boolean = false
    private var mDataManager: DataManager? = null
    var mLearningProgress: BaseProgress? = null
    /**
     * Must be set by setAdapter before any getItemViewType or onCreateViewHolder call, or Kotlin
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mLearningMaterial: LearningMaterial
    var mRelatedMaterial = arrayListOf<LearningMaterial>()
    private var mBaseResponseList: BaseResponseList? = null

    /**
     * All ten listener fields below are assigned by either listener setter, and each is read when
     * its row's holder is created.
     */
    private lateinit var playListener: LearningMaterialHeaderViewHolder.ClickListener
    private lateinit var tagClickListener: TagUtils.TagClickListener
    private lateinit var dialogReviewClickListener: LearnerReviewListener
    private lateinit var filterClickListener: TagMaterialViewHolder.ClickListener
    private lateinit var enrollClickedListener: ListenerUtils.Enroll
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private lateinit var materialListener: ListenerUtils.MaterialPlayer
    private lateinit var multiContentListener: ListenerUtils.MultiContentListener
    private lateinit var competencyListener: CompetencyListener
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener

    private var competencyList: ArrayList<NewCompetency>? = null
    /**
     * When null, the challenge row is hidden in onBindViewHolder. Its isEnrolled flag picks which
     * bind method that row uses.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    lateinit var context: Context
    /**
     * Set in setAdapter by casting the given context, so a context that is not an Activity throws
     * ClassCastException there.
     */
    lateinit var activity: Activity

    /**
     * Each row kind has its own view type, so RecyclerView keeps separate holder pools per kind.
     * The enroll and unenroll content-provider types build the same holder with the same
     * arguments.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_HEADER_INFO = 1
        const val VH_DETAIL_TAB = 2
        const val VH_INFORMATION_1 = 3
        const val VH_PROGRESS = 4
        const val VH_CHALLENGE_DETAIL = 5
        const val VH_CONTENT_PROVIDER_ENROLL = 6
        const val VH_CONTENT_PROVIDER_UNENROLL = 7
        const val VH_RELATED_MATERIAL = 8
        const val VH_LEARNER_REVIEWS = 9
    }

    /**
     * A null progress selects the layout that starts with VH_HEADER. With progress, the header row
     * is absent, everything shifts up one place, and VH_PROGRESS fills position 3. For example,
     * position 0 is VH_HEADER without progress and VH_HEADER_INFO with it. With size 8, the else
     * branch covers only position 7, the related-material row.
     */
    override fun getItemViewType(position: Int): Int {
        if (mLearningMaterial.transaction?.progress == null) {
            return when (position) {
                0 -> VH_HEADER
                1 -> VH_HEADER_INFO
                2 -> VH_DETAIL_TAB
                3 -> VH_INFORMATION_1
                4 -> VH_CHALLENGE_DETAIL
                5 -> VH_CONTENT_PROVIDER_UNENROLL
                6 -> VH_LEARNER_REVIEWS
                else -> VH_RELATED_MATERIAL
            }
        } else {
            return when (position) {
                0 -> VH_HEADER_INFO
                1 -> VH_DETAIL_TAB
                2 -> VH_INFORMATION_1
                3 -> VH_PROGRESS
                4 -> VH_CHALLENGE_DETAIL
                5 -> VH_CONTENT_PROVIDER_ENROLL
                6 -> VH_LEARNER_REVIEWS
                else -> VH_RELATED_MATERIAL
            }
        }
    }

    override fun getItemCount(): Int {
        return size
    }

    /**
     * Most holders get their data here, when they are created. onBindViewHolder only rebinds the
     * progress, challenge and review rows, so a later change to the other fields reaches a row only
     * when its holder is created again.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> LearningMaterialHeaderViewHolder.from(
                parent,
                playListener,
                mLearningMaterial,
                isFromSchedule
            )
            VH_HEADER_INFO -> HeaderInfoViewHolder.from(
                parent,
                mLearningMaterial,
                isShowBtnEnrollInHeader,
                isStandalone,
                enrollClickedListener,
                addToPlaylistListener,
                materialListener,
                playListener
            )
            VH_DETAIL_TAB -> InformationTabViewHolder.from(parent, mLearningMaterial)
            // A missing content type passes an empty code rather than null.
            VH_PROGRESS -> ImproveProgressViewHolder.from(
                parent,
                mLearningMaterial.transaction,
                mLearningMaterial.content_type?.code ?: ""
            )
            VH_INFORMATION_1 -> InformationViewHolder.from(parent, mLearningMaterial)
            VH_CHALLENGE_DETAIL -> {
                // Inflates with the stored context rather than parent's, so setAdapter must have
                // run first.
                val binding = VhLearningMaterialChallengeDetailBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
                // The enrolled flag is read once here and defaults to false when challengeDetail
                // is null. Later binds choose their method from challengeDetail itself.
                LearningMaterialDetailChallengeDetailViewHolder(
                    binding,
                    dataManager,
                    challengeDetailDashboardListener,
                    mLearningMaterial.id,
                    mLearningMaterial.content_type?.external_code ?: "",
                    challengeDetail?.isEnrolled ?: false
                )
            }
            VH_CONTENT_PROVIDER_UNENROLL -> ContentProviderViewHolder.from(
                parent,
                mLearningMaterial,
                tagClickListener,
                competencyList,
                competencyListener
            )
            VH_CONTENT_PROVIDER_ENROLL -> ContentProviderViewHolder.from(
                parent,
                mLearningMaterial,
                tagClickListener,
                competencyList,
                competencyListener
            )
            // Receives the mRelatedMaterial list held at creation time. Replacing the list in the
            // field later does not reach an existing holder.
            VH_RELATED_MATERIAL -> RelatedMaterialViewHolder.from(
                parent,
                multiContentListener,
                tagClickListener,
                mRelatedMaterial,
                filterClickListener
            )
            VH_LEARNER_REVIEWS -> LearnerViewHolder.from(
                parent,
                mLearningMaterial,
                mBaseResponseList,
                dialogReviewClickListener
            )
            else -> {
                // getItemViewType returns only the ten handled constants, so this branch runs only
                // for a view type with no case of its own, and it builds a progress row.
                ImproveProgressViewHolder.from(
                    parent,
                    mLearningMaterial.transaction,
                    mLearningMaterial.content_type?.code ?: ""
                )
            }
        }
    }

    /**
     * Dispatches on the holder's class, not its position, so the same code serves both layouts.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ImproveProgressViewHolder -> {
                holder.bind(mLearningProgress)
            }
            is LearningMaterialDetailChallengeDetailViewHolder -> {
                // A null summary hides the whole row and returns early, which also skips the
                // margin step below.
                if (challengeDetail == null) {
                    holder.itemView.visibility = View.GONE
                    return
                } else {
                    // Enrolled challenges use bindAfterEnrolled, and all others use
                    // bindBeforeEnroll.
                    if (challengeDetail!!.isEnrolled) {
                        holder.bindAfterEnrolled(challengeDetail!!)
                    } else {
                        holder.bindBeforeEnroll(challengeDetail!!)
                    }
                }
            }
            is LearnerViewHolder -> {
                // The list is set before checkViewVisible so that the visibility check sees the
                // value given to setReview.
                holder.mBaseResponseList = mBaseResponseList
                holder.checkViewVisible()
            }
        }

        // Add margins to the last item when there is no progress yet
        if (position == size - 1 && mLearningMaterial.transaction?.progress == null)
            // With size 8 this is position 7, the related-material row, which gets 16 top and
            // bottom and 0 on the sides. In the layout with progress, no row gets these margins
            // here.
            MarginUtils.setViewMargins(
                context,
                holder.itemView.layoutParams as RecyclerView.LayoutParams,
                0,
                16,
                0,
                16,
                holder.itemView
            )
    }

    /**
     * Stores the data and fixes the row count at 8 without calling any notify method. If the
     * adapter is already attached, the caller must tell it about the change.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningMaterial: LearningMaterial,
        mLearningProgress: BaseProgress?,
        mRelatedMaterial: ArrayList<LearningMaterial>,
        mBaseResponseList: BaseResponseList?,
        isFromSchedule: Boolean,
        isShowBtnEnrollInHeader: Boolean,
        isStandalone: Boolean,
        competencyList: ArrayList<NewCompetency>?,
        challengeDetail: ChallengeDetailSummaryModel?
    ) {
        this.context = context
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningProgress = mLearningProgress
        this.mLearningMaterial = mLearningMaterial
        this.mRelatedMaterial = mRelatedMaterial
        this.mBaseResponseList = mBaseResponseList
        this.isFromSchedule = isFromSchedule
        this.isShowBtnEnrollInHeader = isShowBtnEnrollInHeader
        this.isStandalone = isStandalone
        this.competencyList = competencyList
        this.challengeDetail = challengeDetail
        size = 8
    }

    /**
     * Sets the same ten listener fields as setUnEnrollClickListener and differs only in parameter
     * order. One of the two must run before rows are created.
     */
    fun setEnrollClickListener(
        tagClickListener: TagUtils.TagClickListener,
        dialogReviewClickListener: LearnerReviewListener,
        filterClickListener: TagMaterialViewHolder.ClickListener,
        playListener: LearningMaterialHeaderViewHolder.ClickListener,
        enrollClickedListener: ListenerUtils.Enroll,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        materialListener: ListenerUtils.MaterialPlayer,
        multiContentListener: ListenerUtils.MultiContentListener,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener,
        competencyListener: CompetencyListener
    ) {
        this.tagClickListener = tagClickListener
        this.dialogReviewClickListener = dialogReviewClickListener
        this.filterClickListener = filterClickListener
        this.playListener = playListener
        this.enrollClickedListener = enrollClickedListener
        this.addToPlaylistListener = addToPlaylistListener
        this.materialListener = materialListener
        this.multiContentListener = multiContentListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }

    /**
     * Position 3 is the progress row only when the transaction has progress. Without progress it
     * is the information row, which onBindViewHolder does not rebind.
     */
    fun setProgress(mLearningProgress: BaseProgress) {
        this.mLearningProgress = mLearningProgress
        notifyItemChanged(3)
    }

    fun setReview(review: BaseResponseList) {
        mBaseResponseList = review
        // Learner reviews are at 6 in both layouts. onBindViewHolder passes the new value to
        // LearnerViewHolder.
        notifyItemChanged(6)
    }

    /**
     * Assigns the same ten listener fields as setEnrollClickListener, taken in a different
     * parameter order.
     */
    fun setUnEnrollClickListener(
        playListener: LearningMaterialHeaderViewHolder.ClickListener,
        multiContentListener: ListenerUtils.MultiContentListener,
        tagClickListener: TagUtils.TagClickListener,
        dialogReviewClickListener: LearnerReviewListener,
        filterClickListener: TagMaterialViewHolder.ClickListener,
        enrollClickedListener: ListenerUtils.Enroll,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        materialListener: ListenerUtils.MaterialPlayer,
        competencyListener: CompetencyListener,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    ) {
        this.playListener = playListener
        this.multiContentListener = multiContentListener
        this.tagClickListener = tagClickListener
        this.filterClickListener = filterClickListener
        this.dialogReviewClickListener = dialogReviewClickListener
        this.enrollClickedListener = enrollClickedListener
        this.addToPlaylistListener = addToPlaylistListener
        this.materialListener = materialListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }

    /**
     * Position 0 is the header row when there is no progress, and the header-info row otherwise.
     */
    fun updateBtnPlay(isPlay: Boolean) {
        isContinueLearning = isPlay
        notifyItemChanged(0)
    }
}
