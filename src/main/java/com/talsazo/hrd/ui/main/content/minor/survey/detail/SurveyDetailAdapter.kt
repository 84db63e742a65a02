/*
 * Shows a survey's detail screen as a fixed list of six rows: header, challenge summary,
 * description, survey sections, contact and content provider. Each row position maps one-to-one to
 * a view type. The header and sections holders get the survey when they are created, and the other
 * rows are filled in onBindViewHolder. setAdapter and setClickListener must both run before the
 * list is laid out, because view holder creation reads their lateinit fields.
 */
package com.talsazo.hrd.ui.main.content.minor.survey.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.Survey
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.databinding.VhSurveyChallengeDetailBinding
import com.talsazo.hrd.ui.main.content.minor.information.viewholder.general.GeneralViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.SurveyChallengeDetailViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.header.SurveyDetailHeaderViewHolder
import com.talsazo.hrd.ui.main.content.minor.survey.detail.viewholder.surveysections.SurveySectionsViewHolder
import com.talsazo.hrd.ui.main.contentprovider.viewholder.ContentProviderViewHolder
import com.talsazo.hrd.ui.main.play.OnChallengeDetailDashboardListener
import com.talsazo.hrd.util.LearningPlaylistUtils
import com.talsazo.hrd.util.MarginUtils
import org.koin.java.KoinJavaComponent.inject

class SurveyDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    lateinit var activity: Activity
    lateinit var context: Context
    /**
     * Row count returned by getItemCount; the row at SIZE - 1 also gets the extra bottom margin in
     * onBindViewHolder.
     */
    var SIZE = 6
    private lateinit var mDataManager: DataManager
    private lateinit var mSurveyDetail: Survey
    private var isFromSchedule: Boolean = false
    private lateinit var takeSurveyClickListener: SurveyDetailHeaderViewHolder.TakeSurveyClickListener
    private lateinit var addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist
    private val preference: ConfigStore by inject(ConfigStore::class.java)
    private var isStandAlone = false
    private var challengeDetail: ChallengeDetailSummaryModel? = null
    private lateinit var challengeDetailDashboardListener: OnChallengeDetailDashboardListener
    private var contentType = ""

    /**
     * Position 0..5 gives the type with the same number, so row order is fixed here; any other
     * position falls back to the header type.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VH_HEADER
            1 -> VH_CHALLENGE_DETAIL
            2 -> VH_DESCRIPTION
            3 -> VH_SURVEY_SECTION
            4 -> VH_CONTACT
            5 -> VH_CONTENT_PROVIDER
            else -> VH_HEADER
        }
    }

    /**
     * Reading an unset lateinit field here throws UninitializedPropertyAccessException, which is
     * why both setters must run first.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_HEADER -> {
                SurveyDetailHeaderViewHolder.from(parent,
                        mDataManager,
                        mSurveyDetail,
                        contentType,
                        isFromSchedule,
                        takeSurveyClickListener,
                        isStandAlone,
                        addToPlaylistListener
                        )
            }
            // The enrolled flag is true only when challengeDetail is non-null and isEnrolled is
            // set; a null summary counts as not enrolled.
            VH_CHALLENGE_DETAIL ->
                SurveyChallengeDetailViewHolder(
                        VhSurveyChallengeDetailBinding.inflate(
                                LayoutInflater.from(parent.context), parent, false), mDataManager,
                        challengeDetailDashboardListener,
                        mSurveyDetail.id,
                        mSurveyDetail.content_type?.external_code ?: "",
                        !(challengeDetail == null || !challengeDetail!!.isEnrolled)
                )
            VH_DESCRIPTION -> {
                GeneralViewHolder.from(parent, "DESCRIPTION")
            }

            VH_SURVEY_SECTION -> {
                SurveySectionsViewHolder.from(parent, mSurveyDetail)
            }

            VH_CONTACT -> {
                GeneralViewHolder.from(parent, "CONTACT")
            }

            VH_CONTENT_PROVIDER -> {
                ContentProviderViewHolder.from(parent)
            }
            else -> {
                ContentProviderViewHolder.from(parent)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {


        // Header and survey-section holders are not bound here; they got the survey when they were
        // created in onCreateViewHolder.
        when {
            // Description (position 2) and contact (position 4) share GeneralViewHolder, so the
            // position picks the field: 2 binds desc and anything else binds contact.
            holder is GeneralViewHolder -> {
                when (position) {
                    2 -> {
                        holder.bind(mSurveyDetail.desc)
                    }
                    else -> {
                        holder.bind(mSurveyDetail.contact)
                    }
                }
            }

            holder is ContentProviderViewHolder -> {
                holder.bind(mSurveyDetail.provider)
            }

            holder is SurveyChallengeDetailViewHolder -> {

                // With no challenge summary the row is hidden and the method returns early, before
                // the margin step below.
                if (challengeDetail == null) {
                    holder.itemView.visibility = View.GONE
                    return
                }

                // Enrolled users get current and total figures; otherwise only the totals and the
                // hasChallenge flag are bound.
                if (challengeDetail!!.isEnrolled) {
                    holder
                        .bindAfterEnrolled(
                           challengeDetail!!.currentChallenge,
                           challengeDetail!!.currentAchievement,
                           challengeDetail!!.currentPoint,
                           challengeDetail!!.totalChallenge,
                           challengeDetail!!.totalAchievement,
                           challengeDetail!!.totalPoint,
                           challengeDetail!!.totalBadge,
                           challengeDetail!!.hasChallenge
                       )
                } else {
                    holder.bindBeforeEnroll(
                            challengeDetail!!.totalChallenge,
                            challengeDetail!!.totalAchievement,
                            challengeDetail!!.totalPoint,
                            challengeDetail!!.totalBadge,
                            challengeDetail!!.hasChallenge
                    )
                }
            }
        }

        // With SIZE 6 this is position 5, the content provider row. It gets a bottom margin the
        // height of the action bar, with the left, top and right margins set to 0.
        if (position == SIZE - 1) {
            // bottom margin for the last item

            val param = (holder.itemView.layoutParams as RecyclerView.LayoutParams)
            MarginUtils.setViewMargins(context, param,
                    0,
                    0,
                    0,
                    MarginUtils.getActionBarSize(context),
                    holder.itemView
            )
        }
    }

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Stores the data used when holders are created and bound. The context must be an Activity, or
     * the cast throws ClassCastException. Nothing is refreshed here, so values set after rows are
     * built only show once those rows are created or bound again.
     */
    fun setAdapter(context: Context, mDataManager: DataManager, mSurveyDetail: Survey,  contentType: String,
                   challengeDetail: ChallengeDetailSummaryModel?, isFromSchedule: Boolean,
                   isStandAlone: Boolean) {

        this.context = context
        this.activity = context as Activity
        this.mDataManager = mDataManager
        this.mSurveyDetail = mSurveyDetail
        this. contentType = contentType
        this.isFromSchedule = isFromSchedule
        this.isStandAlone = isStandAlone
        this.challengeDetail = challengeDetail

    }

    /**
     * The take-survey and playlist listeners go only to the header holder, and the dashboard
     * listener only to the challenge holder.
     */
    fun setClickListener(takeSurveyClickListener: SurveyDetailHeaderViewHolder.TakeSurveyClickListener,
                         addToPlaylistListener: LearningPlaylistUtils.AddContentToPlaylist,
                         challengeDetailDashboardListener : OnChallengeDetailDashboardListener) {
        this.takeSurveyClickListener = takeSurveyClickListener
        this.addToPlaylistListener = addToPlaylistListener
        this.challengeDetailDashboardListener = challengeDetailDashboardListener
    }

    /**
     * Each constant equals the row position that getItemViewType maps to it.
     */
    companion object {
        const val VH_HEADER = 0
        const val VH_CHALLENGE_DETAIL = 1
        const val VH_DESCRIPTION = 2
        const val VH_SURVEY_SECTION = 3
        const val VH_CONTACT = 4
        const val VH_CONTENT_PROVIDER = 5
    }


}
