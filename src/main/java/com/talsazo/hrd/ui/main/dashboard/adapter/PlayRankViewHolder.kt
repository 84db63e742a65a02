/*
 * Binds one PointGamificationDashboardData into the play card in a fixed order: header and titles,
 * the achievement summary if present, the horizontal challenge strip, and then the rank section,
 * but only when the home Play menu is enabled in the config store. Colors come from the store's
 * primary and semantic colors at fixed shades, and labels come from the dictionary. Both kinds of
 * click go to the optional PlayRankListener. A null achievement summary leaves the counters as
 * they were, and a disabled Play menu hides the rank section without binding any of its views.
 */
package com.talsazo.hrd.ui.main.dashboard.adapter

import android.icu.text.MessageFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import app.content.ColorShade
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.pointGamification.AchievementSummary
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData
import com.talsazo.hrd.databinding.VhOverviewPlayRankBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.helper.MessageFormatHelper
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.ChallengeAdapter
import com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.RankAdapter
import com.talsazo.hrd.util.ColorsUtils.getColorConfigHexString
import dictionary.Dictionary
import java.util.Locale

/**
 * The play card of the learning dashboard: achievements, points and badges, the challenges, and,
 * when the home Play menu is on, my rank and the top ranks.
 */
class PlayRankViewHolder(
    private val binding: VhOverviewPlayRankBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: PlayRankListener?,
    private val challangeListener: DashboardGamiDragViewHolder.GamificationListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both the header arrow and the see-more button call onSeeMoreClickListener. The leaderboard
     * button passes the LEADER_BOARD constant as its position.
     */
    interface PlayRankListener {
        fun onSeeMoreClickListener()
        fun onLeaderboardClickListener(position: Int)
    }

    companion object {
        /**
         * Inflates the card without attaching it to parent, as RecyclerView requires, and passes
         * the config, dictionary and both listeners through unchanged.
         */
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            listener: PlayRankListener?,
            challangeListener: DashboardGamiDragViewHolder.GamificationListener?
        ): PlayRankViewHolder = PlayRankViewHolder(
            VhOverviewPlayRankBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            pref,
            dict,
            listener,
            challangeListener
        )
    }

    fun bind(data: PointGamificationDashboardData) = with(binding) {
        viewHeader.tvTitle.text = dict.getDict("point_gamification")
        viewHeader.imgArrow.setOnClickListener { listener?.onSeeMoreClickListener() }
        btnSeeMore.setOnClickListener { listener?.onSeeMoreClickListener() }
        tvTitle.text = dict.getDict("play")

        data.achievementSummary?.let { setAchievementSummary(it) }

        val challenges = data.challengeByContent
        // An empty list hides the strip, but the strip still gets a new adapter on every bind.
        rvChallenge.visibility = if (challenges.isEmpty()) View.GONE else View.VISIBLE
        rvChallenge.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        rvChallenge.adapter = ChallengeAdapter().apply {
            setAdapter(itemView.context, null, challenges, challangeListener)
        }

        // Returning from with here ends bind early. While Play is off, the top ranks, my rank, its
        // colors and the leaderboard click are not set on this holder.
        if (!pref.isEnableHomeMenuPlay()) {
            layoutSessionRank.visibility = View.GONE
            return@with
        }
        layoutSessionRank.visibility = View.VISIBLE
        // Top ranks are laid out three per row in a vertical grid.
        rvTopRank.layoutManager = GridLayoutManager(itemView.context, 3, RecyclerView.VERTICAL, false)
        rvTopRank.adapter = RankAdapter().apply {
            setAdapter(itemView.context, null, data.topRanks)
        }
        // Shade 50 of the primary color tints the icon background and shade 500 tints the icon
        // itself.
        imgMyRank.setBackgroundTintListExt(getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_50))
        imgMyRank.setImageTintListExt(getColorConfigHexString(pref.getGlobalColorPrimary(), ColorShade.SHADE_500))
        tvMyRankTitle.text = dict.getDict("ranking")
        // A missing myRank counts as 0 for both values. That falls into the equal case and shows
        // "-", while the last-30-days text reads "0th".
        val currentRanking = data.myRank?.currentRanking ?: 0
        val lastRanking = data.myRank?.lastRanking ?: 0
        // Example: a lastRanking of 3 gives the dictionary label followed by ": 3rd".
        tvLastRank.text = "${dict.getDict("last_30_days")}: ${formatRank(lastRanking)}"
        // A larger ranking number is a worse place, so a rise shows the red down arrow.
        when {
            // Equal rankings get a neutral gray badge with no arrow and "-" in place of an
            // ordinal.
            currentRanking == lastRanking -> {
                layoutCurrentRank.setBackgroundTintListExt(R.color.neutral_300)
                tvCurrentRank.setTextColorExt(R.color.neutral_800)
                tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                tvCurrentRank.text = "-"
            }
            // Example: current 5 and last 2 take this branch and show the down arrow with "5th".
            currentRanking > lastRanking -> {
                layoutCurrentRank.setBackgroundTintListExt(R.color.red100)
                tvCurrentRank.setTextColorExt(R.color.red600)
                tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_arrow_down, 0, 0, 0)
                tvCurrentRank.text = formatRank(currentRanking)
            }
            else -> {
                // Example: current 2 and last 5 count as an improvement and show green shades 50
                // and 500 with the up arrow and "2nd".
                val green = pref.getSemanticColor(SemanticColor.GREEN)
                layoutCurrentRank.setBackgroundTintListExt(getColorConfigHexString(green, ColorShade.SHADE_50))
                tvCurrentRank.setTextColorExt(getColorConfigHexString(green, ColorShade.SHADE_500))
                tvCurrentRank.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_rank_arrow_up, 0, 0, 0)
                tvCurrentRank.text = formatRank(currentRanking)
            }
        }
        tvTopRankTitle.setTextColorExt(pref.getGlobalColorPrimary())
        tvTopRankTitle.text = dict.getDict("top_rank")
        btnLeaderboard.text = dict.getDict("go_to_leaderboard")
        btnLeaderboard.setBackgroundTintListExt(pref.getGlobalColorPrimary())
        btnLeaderboard.setOnClickListener {
            // The position argument is the fixed LEADER_BOARD constant, not this holder's adapter
            // position.
            listener?.onLeaderboardClickListener(DashboardGamiDragViewHolder.LEADER_BOARD)
        }
    }

    /**
     * Zero shows "-"; each unit word follows its count.
     */
    private fun setAchievementSummary(summary: AchievementSummary.Data) = with(binding) {
        val green = pref.getSemanticColor(SemanticColor.GREEN)
        val yellow = pref.getSemanticColor(SemanticColor.YELLOW)
        val violet = pref.getSemanticColor(SemanticColor.VIOLET)
        // Each count shows with grouping, e.g. 12345 as "12,345" in an English locale. Its unit
        // word is chosen by the same number, including 0.
        textViewAchievements.text = countText(summary.achievement)
        textViewAchievements.setTextColorExt(getColorConfigHexString(green, ColorShade.SHADE_500))
        textViewAchievementsUnit.text =
            MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("achievement_unit"), summary.achievement)
        textViewAchievementsUnit.setTextColorExt(getColorConfigHexString(green, ColorShade.SHADE_500))
        textViewPoints.text = countText(summary.point)
        textViewPoints.setTextColorExt(getColorConfigHexString(yellow, ColorShade.SHADE_400))
        textViewPointsUnit.text =
            MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("point_unit"), summary.point)
        textViewPointsUnit.setTextColorExt(getColorConfigHexString(yellow, ColorShade.SHADE_400))
        textViewBadges.text = countText(summary.badge)
        textViewBadges.setTextColorExt(getColorConfigHexString(violet, ColorShade.SHADE_500))
        textViewBadgesUnit.text =
            MessageFormatHelper.messageChoiceNoShowNumber(dict.getDict("badge_unit"), summary.badge)
        textViewBadgesUnit.setTextColorExt(getColorConfigHexString(violet, ColorShade.SHADE_500))
    }

    /**
     * String.format uses the default locale, so the grouping separator follows the device's
     * language.
     */
    private fun countText(count: Int) = if (count != 0) String.format("%,d", count) else "-"

    /**
     * The ordinal is always formatted in US English, whatever the device locale: 1 gives "1st", 22
     * gives "22nd" and 13 gives "13th".
     */
    private fun formatRank(number: Int): String =
        MessageFormat("{0,ordinal}", Locale("en", "US")).format(arrayOf(number))
}
