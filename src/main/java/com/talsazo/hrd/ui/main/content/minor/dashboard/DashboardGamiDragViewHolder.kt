/*
 * Renders a gamification card inside a RecyclerView: challenges by content, challenges by
 * criteria, achievement, point and badge totals, and a ranking section. `from` inflates the
 * binding and gives the row zero height and zero bottom margin unless gamification is enabled.
 * `bind` shows the card only when DataManager's library dashboard list contains "gamification",
 * and it runs `setView` at most once per holder; otherwise it collapses the row. `setView` picks
 * which sections to show from the data, DataManager flags and ConfigStore settings, installs the
 * adapters and fills text from dictionary lookups. Leaderboard clicks, and the listener handed to
 * the content challenge adapter, go to the optional GamificationListener.
 */
package com.talsazo.hrd.ui.main.content.minor.dashboard

import android.icu.text.MessageFormat
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setBackgroundColorExt
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.pointGamification.AchievementSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.databinding.ViewLibraryGamificationDragBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setTextColorExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.menu.home5.viewholder.HorizontalAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.ChallengeAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.RankAdapter
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils.getColorConfigHexString
import com.talsazo.hrd.util.MarginUtils
import com.talsazo.hrd.util.Section
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 * The dashboard data is fixed when the holder is built, so later binds of the same holder show the
 * same snapshot.
 */
class DashboardGamiDragViewHolder(
    private val binding: ViewLibraryGamificationDragBinding,
    private val isTeamDashboard: Boolean,
    private val gamificationData: PointGamificationDashboardData?,
    private val challangeListener: GamificationListener? = null
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    /**
     * Koin resolves both dependencies on first access, so the holder needs a running Koin context
     * before `setView` or `bind` touch them.
     */
    private val pref: ConfigStore by inject()
    private val dataManager: DataManager by inject()
    private val challengeAdapter by lazy { ChallengeAdapter() }
    /**
     * rvChallenge is given this wrapper, not challengeAdapter itself; challengeAdapter is filled
     * separately in setChallengeAdapter.
     */
    private val challengeHorizontalAdapter by lazy { HorizontalAdapter(challengeAdapter, Section.GREY_BACKGROUND) }
    lateinit var contentChallengeAdapter: ChallengeAdapter
    /**
     * Assigned only in setCriteriaChallengeAdapter, which runs only when criteria challenges
     * exist; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var criteriaChallengeAdapter: ChallengeAdapter
    /**
     * Assigned only when the home menu play setting is on; in any other case it stays
     * uninitialised.
     */
    lateinit var rankAdapter: RankAdapter

    /**
     * Keeps setView from running twice, which would rebuild the adapters and add a second touch
     * listener to rvChallenge.
     */
    private var isCreated: Boolean = false

    companion object {
        /**
         * Position codes for onGamificationPointClickListener; in this code only the leaderboard
         * button sends one (LEADER_BOARD).
         */
        const val POINT_DETAIL = 0
        const val LEADER_BOARD = 1

        fun from(
            parent: ViewGroup,
            isTeamDashboard: Boolean,
            gamificationData: PointGamificationDashboardData?,
            listener: GamificationListener? = null,
            isGamificationIsEnable: Boolean = false
        ): DashboardGamiDragViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemBinding = ViewLibraryGamificationDragBinding.inflate(layoutInflater, parent, false)
            val view = itemBinding.root
            // Inflating with the parent but without attaching gives the root the parent's layout
            // params, so this cast holds only when the parent is a RecyclerView.
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            // A zero height hides the row while it stays in the adapter, so positions of the other
            // rows do not shift.
            layoutParams.height = if(isGamificationIsEnable) RecyclerView.LayoutParams.WRAP_CONTENT else 0
            // Only the bottom margin changes: normal_margin when enabled, 0 when hidden so the
            // collapsed row leaves no gap.
            layoutParams.setMargins(
                layoutParams.leftMargin,
                layoutParams.topMargin,
                layoutParams.rightMargin,
                if(isGamificationIsEnable) parent.context.resources.getDimension(R.dimen.normal_margin).toInt() else 0
            )
            view.layoutParams = layoutParams
            return DashboardGamiDragViewHolder(itemBinding, isTeamDashboard, gamificationData, listener)
        }
    }

    /**
     * Builds a fresh vertical list on every call; a null criteria list becomes an empty one.
     */
    private fun setCriteriaChallengeAdapter(){
        criteriaChallengeAdapter = ChallengeAdapter()
        criteriaChallengeAdapter.setAdapter(itemView.context, dataManager, gamificationData?.challengeByCriteria ?: listOf())
        binding.rvChanllengByCriteria.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.rvChanllengByCriteria.adapter = criteriaChallengeAdapter
    }

    private fun setRankAdapter(){
        rankAdapter = RankAdapter()
        rankAdapter.setAdapter(itemView.context, dataManager, gamificationData?.topRanks ?: listOf())
        // Lays out the top ranks as a three-column grid.
        binding.rvTopRank.layoutManager = GridLayoutManager(itemView.context,3, RecyclerView.VERTICAL,false)
        binding.rvTopRank.adapter = rankAdapter
    }

    private fun setChallengeAdapter() {

        // setView calls this only for a non-empty list, so on that path the header is always
        // visible.
        binding.viewHeaderTitle.visibility = if (!gamificationData?.challengeByContent.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.viewHeaderTitle.text = dataManager.getDict("play")

        // Passes null where the criteria and rank adapters receive dataManager, and forwards the
        // listener so taps on content challenges can reach it.
        challengeAdapter.setAdapter(itemView.context, null, gamificationData?.challengeByContent ?: listOf(), challangeListener)

        binding.rvChallenge.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        binding.rvChallenge.adapter = challengeHorizontalAdapter
        binding.rvChallenge.itemAnimator?.changeDuration = 0
        // Setting the animator to null turns off all item animations, so the changeDuration set on
        // the line above no longer has any effect.
        binding.rvChallenge.itemAnimator = null
        // Keeps the parent from intercepting touches meant for the challenge list
        binding.rvChallenge.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            // Runs for every touch event the list sees. It asks the parent to stop intercepting
            // and returns false, so the list still handles the gesture itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                rv.parent?.requestDisallowInterceptTouchEvent(true)
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        })
    }

    /**
     * Order matters: the criteria views shown by the emptiness check are later hidden again when
     * the quest criteria flag is off, and moving that flag check earlier would undo the override.
     */
    private fun setView(){
        // The drag handle is shown only on the personal dashboard.
        if(isTeamDashboard){
            binding.iconDrag.visibility = View.GONE
        }else{
            binding.iconDrag.visibility = View.VISIBLE
        }

        if (gamificationData?.challengeByContent.isNullOrEmpty()){
            binding.tvNoChallengeByContent.visibility = View.VISIBLE
        } else {
            binding.tvNoChallengeByContent.visibility = View.GONE
            setChallengeAdapter()
        }

        if (gamificationData?.challengeByCriteria.isNullOrEmpty()){
            binding.tvNoChallengeByCriteria.visibility = View.VISIBLE
            binding.rvChanllengByCriteria.visibility = View.GONE
        }else{
            binding.tvNoChallengeByCriteria.visibility = View.GONE
            binding.rvChanllengByCriteria.visibility = View.VISIBLE
            setCriteriaChallengeAdapter()
        }

        binding.tvTitle.text = dataManager.getDict("point_gamification")
        binding.tvAchievement.text = dataManager.getDict("achievement")
        binding.tvByCriterias.text = dataManager.getDict("by_criteria")
        binding.tvViewAllCriteria.text = dataManager.getDict("view_all")
        binding.tvNoChallengeByContent.text = dataManager.getDict("no_challenge")
        binding.tvNoChallengeByCriteria.text = dataManager.getDict("no_challenge")

        // With no summary, the count views keep whatever the layout defines.
        gamificationData?.achievementSummary?.let {
            setViewAchievementSummary(it)
        }

        // Overrides the criteria section whatever the data, hiding its header, list and empty
        // message.
        if(!dataManager.getIsQuestChallengeCriteria()){
            binding.byCriteriaLayout.visibility = View.GONE
            binding.rvChanllengByCriteria.visibility = View.GONE
            binding.tvNoChallengeByCriteria.visibility = View.GONE
        }

        // The ranking section and its adapter are created only when the home menu play setting is
        // on.
        if(pref.isEnableHomeMenuPlay()) {
            setRankAdapter()
            binding.layoutSessionRank.visibility = View.VISIBLE
            val imgMyRank = binding.imgMyRank
            imgMyRank.setBackgroundTintListExt(
                getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_50)
            )
            imgMyRank.setImageTintListExt(
                getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500)
            )

            binding.tvMyRankTitle.text = dataManager.getDict("ranking")
            // A missing last ranking falls back to 0 and is shown as "0th".
            binding.tvLastRank.text = "${dataManager.getDict("last_30_days")}: ${formatRank(gamificationData?.myRank?.lastRanking ?: 0)}"

            // Equal rankings, including both being null, get neutral colours, no arrow, and "-" as
            // the current rank text.
            if(gamificationData?.myRank?.currentRanking == gamificationData?.myRank?.lastRanking){
                binding.layoutCurrentRank.setBackgroundTintListExt(R.color.neutral_300)
                binding.tvCurrentRank.setBackgroundColorExt(R.color.neutral_300)
                binding.tvCurrentRank.setTextColorExt(R.color.neutral_800)
                binding.tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
            }else{
                // A higher number is a worse rank, e.g. current 5 and last 3 gives red colours
                // with a down arrow. Improved ranks only get the up arrow; their background and
                // text colours are not set here.
                if((gamificationData?.myRank?.currentRanking ?: 0) > (gamificationData?.myRank?.lastRanking ?: 0)){
                    binding.layoutCurrentRank.setBackgroundTintListExt(R.color.red100)
                    binding.tvCurrentRank.setBackgroundColorExt(R.color.red100)
                    binding.tvCurrentRank.setTextColorExt(R.color.red600)
                    binding.tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_arrow_down, 0, 0, 0)
                }else{
                    binding.tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_arrow_up, 0, 0, 0)
                }
            }
            binding.tvCurrentRank.text =
                if(gamificationData?.myRank?.currentRanking == gamificationData?.myRank?.lastRanking)
                    "-"
                else
                    formatRank(gamificationData?.myRank?.currentRanking ?: 0)

            binding.tvTopRankTitle.apply {
                setTextColorExt(pref.getGlobalColorPrimary())
                text = dataManager.getDict("top_rank")
            }

            binding.btnLeaderboard.apply {
                text = dataManager.getDict("go_to_leaderboard")
                setBackgroundTintListExt(pref.getGlobalColorPrimary())
                setOnClickListener {
                    challangeListener?.onGamificationPointClickListener(LEADER_BOARD)
                }
            }
        }else{
            binding.layoutSessionRank.visibility = View.GONE
        }
    }

    /**
     * Each total shows "-" for 0; any other value is grouped with the default locale's separator,
     * e.g. 12345 becomes "12,345" in an English locale. Achievements use green, points yellow and
     * badges violet, with shade 500 (400 for yellow) for the number and unit and shade 50 for the
     * card. The unit word comes from a dictionary pattern chosen by the same count.
     */
    private fun setViewAchievementSummary(achievementSummary: AchievementSummary.Data) {
        binding.textViewAchievements.apply {
            text = if(achievementSummary.achievement != 0) String.format("%,d",achievementSummary.achievement) else "-"
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
        }

        binding.textViewAchievementsUnit.apply {
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_500))
            text = MessageFormatHelper.messageChoiceNoShowNumber(dataManager.getDict("achievement_unit"),achievementSummary.achievement)
        }

        binding.cardViewAchievements.apply {
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.GREEN), ColorShade.SHADE_50))
        }

        binding.textViewPoints.apply {
            text = if(achievementSummary.point != 0)  String.format("%,d",achievementSummary.point) else "-"
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_400))
        }

        binding.textViewPointsUnit.apply {
            text = MessageFormatHelper.messageChoiceNoShowNumber(dataManager.getDict("point_unit"),achievementSummary.point)
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_400))
        }

        binding.cardViewPoints.apply {
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.YELLOW), ColorShade.SHADE_50))
        }

        binding.textViewBadges.apply {
            text = if(achievementSummary.badge != 0) String.format("%,d",achievementSummary.badge) else "-"
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500))
        }

        binding.textViewBadgesUnit.apply {
            text = MessageFormatHelper.messageChoiceNoShowNumber(dataManager.getDict("badge_unit"), achievementSummary.badge)
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_500))
        }

        binding.cardViewBadges.apply {
            setTextColorExt(getColorConfigHexString(dataManager.getSemanticColor(SemanticColor.VIOLET), ColorShade.SHADE_50))
        }



    }

    /**
     * Scans the configured dashboard rows. The first "gamification" entry builds the view once and
     * returns; if there is none, the row collapses to zero height and margins.
     */
    fun bind(){
        for (row in dataManager.getLibraryDashboardList()){
            if (row == "gamification"){
                if(!isCreated) {
                    setView()
                    isCreated = true
                }
                return
            }
        }

        (itemView.layoutParams as RecyclerView.LayoutParams).let {
            MarginUtils.setViewMargins(itemView.context, it, 0, 0, 0, 0, itemView)
            it.height = 0
            itemView.layoutParams = it
        }
    }

    /**
     * Callbacks from the card: point or leaderboard taps by position code, challenge detail taps,
     * and content taps by code and id.
     */
    interface GamificationListener {
        fun onGamificationPointClickListener(position: Int)
        fun onGamificationChallengeDetailClickListener(
            type: String,
            id: Int,
            challengeNumber: String,
            contentChallenge: ChallengeByContent.ContentChallenge
        )
        fun onContentClickListener(code: String, id: Int)
    }

    /**
     * Uses the ICU ordinal rule in US English, e.g. 1 gives "1st", 22 gives "22nd" and 0 gives
     * "0th", whatever the device locale.
     */
    fun formatRank(number:Int): String {
        var pf = MessageFormat("{0,ordinal}", Locale("en","US"))
        return pf.format(arrayOf(number))
    }

    /**
     * Builds the English suffix by hand. 11 to 13 in the last two digits keep "th", so 112 gives
     * "112th" and 121 gives "121st". Negative values always get "th", and a non-English locale
     * returns the bare digits.
     */
    fun getOrdinal(number: Int, locale: Locale = Locale("en", "US")): String {
        if (locale.language == "en") {
            val lastTwoDigits = number % 100
            var suffix = "th"
            // 11th, 12th and 13th keep "th"
            if (lastTwoDigits !in 11..13) {
                suffix = when (number % 10) {
                    1 -> "st"
                    2 -> "nd"
                    3 -> "rd"
                    else -> "th"
                }
            }
            return "$number$suffix"
        }
        return number.toString()
    }
}
