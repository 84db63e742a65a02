/*
 * Renders a learning path detail screen as a fixed list of eight rows: header, challenge detail,
 * overview, description, condition, curriculum, content provider and contact. The caller must
 * first supply the data through setAdapter and the listeners through setClickListener, because
 * onCreateViewHolder reads those lateinit fields when it builds each row. Most row content is
 * handed to the view holders when they are created. onBindViewHolder only fills the text rows, the
 * provider row and the challenge summary, then adds a bottom margin to the final row.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.unenroll

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhLearningPathChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.CompetencyListener
import com.talsazo.hrd.ui.main.content.main.learningpath.viewholder.LearningPathHeaderViewHolder
import com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content.viewholder.LearningPathChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.overview.learningpath.OverviewViewHolder
import com.talsazo.hrd.ui.main.content.minor.material.viewholder.learningpathschedule.LearningPathScheduleMaterialViewHolder
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleHeaderCardAdapter
import com.talsazo.hrd.ui.main.content.minor.materialschedule.MaterialScheduleTabAdapter
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.ListenerUtils
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.TagUtils
import org.koin.java.KoinJavaComponent.inject
import java.util.ArrayList

class LearningPathScheduleUnEnrollAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Resolved lazily through Koin on first access. It is only used when the challenge detail row
     * is created.
     */
    private val preference: ConfigStore by inject(ConfigStore::class.java)
    private lateinit var mDataManager: DataManager
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mLearningPath: LearningPath
    private lateinit var mSection: ArrayList<Material>
    /**
     * Starts as an empty list, unlike the other collections, and is replaced by setAdapter.
     */
    private var mSlotList: ArrayList<SchedulePath> = ArrayList()
    private lateinit var materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener
    private lateinit var schedulePathList: ArrayList<SchedulePath>
    private lateinit var descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener
    private lateinit var enrollClickListener: ListenerUtils.Enroll
    private lateinit var tagContentClick: TagUtils.TagContentClick
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private var competencyList: ArrayList<NewCompetency>? = null
    private lateinit var competencyListener: CompetencyListener
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    private var selectedTab = 0
    private var mCriteriaPoint = 0
    /**
     * Row count. It has to match the positions handled in getItemViewType, and SIZE - 1 decides
     * which row gets the bottom margin in onBindViewHolder.
     */
    private var SIZE = 8
    /**
     * When this is null the challenge detail row stays in the list but is hidden in
     * onBindViewHolder.
     */
    private var challengeDetail: ChallengeDetailSummaryModel? = null

    /**
     * Each view type's value is the same as the position it is shown at, so position 4 maps to
     * VH_CONDITION with value 4.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_CHALLENGE_DETAIL = 1
        const val VH_OVERVIEWS = 2
        const val VH_DESCRIPTION = 3
        const val VH_CONDITION = 4
        const val VH_CURRICULUM = 5
        const val VH_CONTENT_PROVIDER = 6
        const val VH_CONTACT = 7
    }

    /**
     * Always eight, whatever data is present, so rows with no data are still created.
     */
    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Rows follow a fixed order by position. Any position outside 0..7 falls back to the header
     * type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_HEADER
            1 -> VH_CHALLENGE_DETAIL
            2 -> VH_OVERVIEWS
            3 -> VH_DESCRIPTION
            4 -> VH_CONDITION
            5 -> VH_CURRICULUM
            6 -> VH_CONTENT_PROVIDER
            7 -> VH_CONTACT
            else -> VH_HEADER
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // One holder type serves three positions. Position 3 binds the description, 4 binds the
        // condition, and the else branch in practice receives position 7, the contact row. The row
        // titles were set when each holder was created.
        if (holder is GeneralViewHolder) {
            when (position) {
                3 -> holder.bind(mLearningPath.desc)
                4 -> holder.bind(mLearningPath.condition)
                else -> holder.bind(mLearningPath.contact)
            }
        } else if (holder is ContentProviderViewHolder) {
            // The provider holder is given the whole learning path before its provider field is
            // bound.
            holder.setLearningPath(mLearningPath)
            holder.bind(mLearningPath.provider)
        } else if (holder is LearningPathChallengeDetailViewHolder) {
            // With no summary, the row's view is set to GONE and the method returns early. This
            // skips the margin step below, which only applies to position 7 anyway.
            val data = challengeDetail ?: run {
                holder.itemView.visibility = View.GONE
                return
            }
            // Before enrollment the row shows only totals. After enrollment it shows current
            // challenge, achievement and point progress next to the totals.
            if (!data.isEnrolled) {
                holder.bindBeforeEnrolled(
                    data.totalChallenge,
                    data.totalAchievement,
                    data.totalPoint,
                    data.totalBadge,
                    data.hasChallenge
                )
            } else {
                holder.bindAfterEnrolled(
                    data.currentChallenge,
                    data.currentAchievement,
                    data.currentPoint,
                    data.totalBadge,
                    data.totalPoint,
                    data.totalAchievement,
                    data.totalChallenge,
                    data.hasChallenge,
                )
            }

        }

        // The last item gets a bottom margin of one action bar height
        if (position == SIZE - 1) {
            // The cast relies on the item view having been laid out by this RecyclerView. With
            // SIZE = 8, this block runs only for position 7.
            val params = holder.itemView.layoutParams as RecyclerView.LayoutParams
            val toolbarHeight = MarginUtils.getActionBarSize(context)

            MarginUtils.setViewMargins(
                context,
                params,
                left = 0,
                top = 0,
                right = 0,
                bottom = toolbarHeight,
                view = holder.itemView
            )
        }

    }

    /**
     * Each holder receives the field values current at this call. Calling this before setAdapter
     * and setClickListener throws UninitializedPropertyAccessException on the first lateinit field
     * read.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> LearningPathHeaderViewHolder.from(
                parent,
                mDataManager,
                mLearningPath,
                enrollClickListener,
                tagContentClick,
                addToPlaylistListener
            )

            VH_CHALLENGE_DETAIL -> {
                val binding =
                    VhLearningPathChallengeDetailBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                // The enrolled flag is true only when a summary exists and reports isEnrolled. A
                // missing content_type or external_code falls back to an empty string.
                LearningPathChallengeDetailViewHolder(
                    binding,
                    preference,
                    mDataManager,
                    challengeDetailDashboardListener,
                    mLearningPath.id,
                    mLearningPath.content_type?.external_code ?: "",
                    challengeDetail?.isEnrolled == true
                )
            }

            VH_OVERVIEWS -> OverviewViewHolder.from(
                parent,
                mLearningPath,
                competencyList,
                competencyListener
            )
            // The same holder class is reused with a different title string per row. The else
            // branch below also catches VH_CONTACT and any unknown type.
            VH_DESCRIPTION -> GeneralViewHolder.from(parent, "DESCRIPTION")
            VH_CONDITION -> GeneralViewHolder.from(parent, "CONDITION")
            // The curriculum row receives the sections, both schedule lists, the selected tab
            // index and the criteria point all at once. The description listener is passed by
            // name.
            VH_CURRICULUM -> LearningPathScheduleMaterialViewHolder.from(
                parent,
                mDataManager,
                mLearningPath,
                mSection,
                mSlotList,
                schedulePathList,
                selectedTab,
                mCriteriaPoint,
                materialScheduleTabClickListener,
                descClickListener = descClickListener
            )
            VH_CONTENT_PROVIDER -> ContentProviderViewHolder.from(
                parent
            )
            else -> GeneralViewHolder.from(parent, "CONTACT")
        }
    }

    /**
     * Stores everything the rows need but does not call any notify method, so the caller has to
     * refresh the list after changing data. selectedTab and mCriteriaPoint default to 0 when
     * omitted.
     */
    fun setAdapter(
        context: Context,
        mDataManager: DataManager,
        mLearningPath: LearningPath,
        mSection: ArrayList<Material>,
        mSlotList: ArrayList<SchedulePath>,
        schedulePathList: ArrayList<SchedulePath>,
        selectedTab: Int = 0,
        mCriteriaPoint: Int = 0,
        competencyList: ArrayList<NewCompetency>?,
        challengeDetailSummaryModel : ChallengeDetailSummaryModel?,
        descClickListener: MaterialScheduleHeaderCardAdapter.ClickListener
    ) {
        this.context = context
        // The context must be an Activity, otherwise this cast throws ClassCastException before
        // any later field is assigned.
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mLearningPath = mLearningPath
        this.mSection = mSection
        this.mSlotList = mSlotList
        this.schedulePathList = schedulePathList
        this.selectedTab = selectedTab
        this.mCriteriaPoint = mCriteriaPoint
        this.competencyList = competencyList
        this.challengeDetail = challengeDetailSummaryModel
        this.descClickListener = descClickListener
    }

    /**
     * Stores six listeners that are only passed to holders inside onCreateViewHolder, so this must
     * run before the first layout pass.
     */
    fun setClickListener(
        materialScheduleTabClickListener: MaterialScheduleTabAdapter.ClickListener,
        enrollClickListener: ListenerUtils.Enroll,
        tagContentClick: TagUtils.TagContentClick,
        addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
        challengeDetailDashboardListener: OnChallengeDetailDashboardListener,
        competencyListener: CompetencyListener
    ) {
        this.materialScheduleTabClickListener = materialScheduleTabClickListener
        this.enrollClickListener = enrollClickListener
        this.tagContentClick = tagContentClick
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
        this.competencyListener = competencyListener
    }
}
