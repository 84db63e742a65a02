/*
 * A card-style FrameLayout that summarises challenge totals (challenges, achievements, points and,
 * optionally, badges) in one of four modes: standalone before or after enrollment, or embedded
 * before or after enrollment. Each public init method first sets which of the title, progress bar,
 * divider and right arrow are shown. It then labels the three category rows from the dictionary,
 * colours the card and divider from shades of the configured secondary colour, and fills in the
 * amounts. The badge flag picks between the two Flow layouts. Callers must call one init method,
 * because the binding and the injected services are only resolved on first use.
 */
package com.talsazo.hrd.ui.main.play.dashboard.widget

import dictionary.Dictionary
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.config.ConfigStore
import com.talsazo.core.utils.extension.uppercaseFirst
import com.talsazo.hrd.R
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.databinding.ViewChallengeDetailDashboardBinding
import com.talsazo.hrd.extension.abbreviateNumberToSuffix
import com.talsazo.hrd.extension.getColorResourceAsHexColor
import com.talsazo.hrd.extension.thousandWithoutTrailingZero
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.talsazo.hrd.util.ProgressUtils
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChallengeDetailDashboardView : FrameLayout, KoinComponent {
    /**
     * Inflating with attachToParent true means the first access adds the layout to this view, so
     * nothing is shown until an init method (or a visibility helper) touches the binding.
     */
    private val binding: ViewChallengeDetailDashboardBinding by lazy {
        ViewChallengeDetailDashboardBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * These are resolved lazily through Koin on first access: the dictionary supplies localized
     * labels, and the preference store supplies the global colour strings.
     */
    private val dictionary: Dictionary by inject()
    private val preference: ConfigStore by inject()
    /**
     * Only the standalone modes use this, to resolve a gradient for a non-zero status.
     */
    private val dataManager: DataManager by inject()

    /**
     * Outside the layout editor the constructors inflate nothing; the content appears only once
     * the binding is first touched.
     */
    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_challenge_detail_dashboard, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            View.inflate(context, R.layout.view_challenge_detail_dashboard, this)
        }
    }

    private fun setTitleVisible(isVisible: Boolean) {
        binding.tvTitle.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setProgressVisibility(isVisible: Boolean) {
        binding.vProgress.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setDividerVisibility(isVisible: Boolean) {
        binding.viewDivider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setActionArrowVisibility(isVisible: Boolean) {
        binding.imgActionArrowRight.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Shows the badge block and lets the Flow hold at most two referenced views per row or column
     * before wrapping. The invalidate call requests a redraw after the change.
     */
    private fun setDoubleColumn() {
        binding.vBadgesCategory.visibility = View.VISIBLE
        binding.flowCategories.setMaxElementsWrap(2)
        binding.flowCategories.invalidate()
    }

    /**
     * Hides the badge block and allows three referenced views before the Flow wraps.
     */
    private fun setSingleColumn() {
        binding.vBadgesCategory.visibility = View.GONE
        binding.flowCategories.setMaxElementsWrap(3)
        binding.flowCategories.invalidate()
    }

    /**
     * Standalone, pre-enrollment look: title and progress bar shown, divider and arrow hidden.
     * Each category shows one abbreviated total. The badge count is rounded but not capped.
     */
    fun initStandaloneBeforeEnrollment(
        isBadgeEnabled: Boolean,
        currentProgress: Int? = null,
        totalChallenge: Double,
        totalAchievement: Double,
        totalPoint: Double,
        totalBadge: Double,
        status: Int?
    ) {
        setProgressVisibility(true)
        setTitleVisible(true)
        setDividerVisibility(false)
        setActionArrowVisibility(false)

        // Without a status the progress bar falls back to the default grey gradient
        val colorSetting: Pair<String, String> = if (status == 0 || status == null) {
            context.getColorResourceAsHexColor(R.color.grey_800) to
                context.getColorResourceAsHexColor(R.color.grey_300)
        } else {
            // Null gradient ends from ProgressUtils are replaced with empty strings before they
            // reach the progress bar.
            ProgressUtils.getGradientProgressColorHex(dataManager, status).let { (start, end) -> start.orEmpty() to end.orEmpty() }
        }
        // The progress bar's base colour is the shade-600 secondary colour, and the gradient's
        // first colour fills two of the colour slots. A null progress is drawn as 0.
        binding.vProgress.init(
            ColorsUtils.getColorConfigHexString(
                preference.globalColorSecondary,
                ColorShade.SHADE_600
            ),
            colorSetting.first,
            colorSetting.second,
            colorSetting.first,
            currentProgress ?: 0
        )

        binding.tvTitle.text = dictionary.getDict("challenge_modal_header_message")
        binding.vChallengeCategoryText.init(
            icon = R.drawable.icon_challenge_trophy,
            title = dictionary.getDict("challenges")
        )
        binding.vAchievementsCategoryText.init(
            icon = R.drawable.icon_challenge_achievement,
            title = dictionary.getDictWithChoice("achievement_unit", 1)
        )
        binding.vPointsCategoryText.init(
            icon = R.drawable.icon_challenge_point,
            title = dictionary.getDictWithChoice("point_unit", 1).uppercaseFirst()
        )
        // This column choice is later replaced by the one made from isBadgeEnabled at the end of
        // the method.
        setSingleColumn()

        // Color.parseColor throws IllegalArgumentException if the configured string cannot be
        // parsed, so a bad colour setting fails the whole init call.
        binding.root.setCardBackgroundColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
        )

        binding.viewDivider.setDividerColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_400
                )
            )
        )

        // Single amounts go through abbreviateNumberToSuffix with one decimal place.
        binding.vChallengeCategoryText.setAmount(totalChallenge.abbreviateNumberToSuffix(1))
        binding.vAchievementsCategoryText.setAmount(totalAchievement.abbreviateNumberToSuffix(1))
        binding.vPointsCategoryText.setAmount(totalPoint.abbreviateNumberToSuffix(1))
        // roundToInt rounds ties upward, so 2.5 shows as "3" and 150.0 shows as "150". It throws
        // on NaN.
        if (isBadgeEnabled) {
            binding.vBadgesCategory.init(
                totalBadge.roundToInt().toString(),
                dictionary.getDictWithChoice("badge_unit", 1).uppercaseFirst()
            )
            setDoubleColumn()
        } else {
            setSingleColumn()
        }
    }

    /**
     * Standalone, post-enrollment look: the same visibility and colours as before enrollment, but
     * each category shows an earned amount next to its total. The earned challenge and achievement
     * strings are passed as given. Only the points are formatted here.
     */
    fun initStandaloneAfterEnrollment(
        challengesAmount: String,
        achievementsAmount: String,
        pointsAmount: Double,
        isBadgeEnabled: Boolean,
        currentProgress: Int? = null,
        totalChallenge: Double,
        totalAchievement: Double,
        totalPoint: Double,
        totalBadge: Double,
        status: Int?
    ) {
        setProgressVisibility(true)
        setTitleVisible(true)
        setDividerVisibility(false)
        setActionArrowVisibility(false)

        // Without a status the progress bar falls back to the default grey gradient
        val colorSetting: Pair<String, String> = if (status == 0 || status == null) {
            context.getColorResourceAsHexColor(R.color.grey_800) to
                context.getColorResourceAsHexColor(R.color.grey_300)
        } else {
            ProgressUtils.getGradientProgressColorHex(dataManager, status).let { (start, end) -> start.orEmpty() to end.orEmpty() }
        }
        binding.vProgress.init(
            ColorsUtils.getColorConfigHexString(
                preference.globalColorSecondary,
                ColorShade.SHADE_600
            ),
            colorSetting.first,
            colorSetting.second,
            colorSetting.first,
            currentProgress ?: 0
        )

        binding.tvTitle.text = dictionary.getDict("challenge_modal_header_message")
        binding.vChallengeCategoryText.init(
            icon = R.drawable.icon_challenge_trophy,
            title = dictionary.getDict("challenges")
        )
        binding.vAchievementsCategoryText.init(
            icon = R.drawable.icon_challenge_achievement,
            title = dictionary.getDictWithChoice("achievement_unit", 1)
        )
        binding.vPointsCategoryText.init(
            icon = R.drawable.icon_challenge_point,
            title = dictionary.getDictWithChoice("point_unit", 1).uppercaseFirst()
        )
        // Here the badge decision comes before the colouring, and no earlier setSingleColumn call
        // precedes it.
        if (isBadgeEnabled) {
            binding.vBadgesCategory.init(
                totalBadge.coerceAtMost(99.0).roundToInt().toString(),
                dictionary.getDictWithChoice("badge_unit", 1).uppercaseFirst()
            )
            setDoubleColumn()
        } else {
            setSingleColumn()
        }

        binding.root.setCardBackgroundColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
        )

        binding.viewDivider.setDividerColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_400
                )
            )
        )

        // Challenge and achievement totals use thousandWithoutTrailingZero, while the points total
        // below uses abbreviateNumberToSuffix, so the two kinds of total can be formatted
        // differently.
        binding.vChallengeCategoryText.setAmountWithTotal(
            challengesAmount,
            totalChallenge.thousandWithoutTrailingZero(1)
        )
        binding.vAchievementsCategoryText.setAmountWithTotal(
            achievementsAmount,
            totalAchievement.thousandWithoutTrailingZero(1)
        )
        binding.vPointsCategoryText.setAmountWithTotal(
            pointsAmount.abbreviateNumberToSuffix(1),
            totalPoint.abbreviateNumberToSuffix(1)
        )
    }

    /**
     * Embedded pre-enrollment look: no progress bar or title, with the divider and the right arrow
     * shown. No status or progress is taken, so dataManager is not used.
     */
    fun initBeforeEnrollment(
        totalChallengesAmount: String,
        totalAchievementsAmount: String,
        totalPointsAmount: Double,
        totalBadge: Double,
        isBadgeEnabled: Boolean
    ) {
        setProgressVisibility(false)
        setTitleVisible(false)
        setDividerVisibility(true)
        setActionArrowVisibility(true)

        // The title text is still set while the title is hidden, so the view holds current text if
        // its visibility changes later.
        binding.tvTitle.text = dictionary.getDict("challenge_modal_header_message")
        binding.vChallengeCategoryText.init(
            icon = R.drawable.icon_challenge_trophy,
            title = dictionary.getDict("challenges")
        )
        binding.vAchievementsCategoryText.init(
            icon = R.drawable.icon_challenge_achievement,
            title = dictionary.getDictWithChoice("achievement_unit", 1)
        )
        binding.vPointsCategoryText.init(
            icon = R.drawable.icon_challenge_point,
            title = dictionary.getDictWithChoice("point_unit", 1).uppercaseFirst()
        )
        setSingleColumn()

        binding.root.setCardBackgroundColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
        )

        binding.viewDivider.setDividerColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_400
                )
            )
        )

        // The amounts already arrive as strings, so toString passes them through unchanged. Only
        // the points value is abbreviated here.
        binding.vChallengeCategoryText.setAmount(totalChallengesAmount.toString())
        binding.vAchievementsCategoryText.setAmount(totalAchievementsAmount.toString())
        binding.vPointsCategoryText.setAmount(totalPointsAmount.abbreviateNumberToSuffix(1))
        // As in the standalone pre-enrollment mode, the badge count is rounded but not capped at
        // 99.
        if (isBadgeEnabled) {
            binding.vBadgesCategory.init(
                totalBadge.roundToInt().toString(),
                dictionary.getDictWithChoice("badge_unit", 1).uppercaseFirst()
            )
            setDoubleColumn()
        } else {
            setSingleColumn()
        }
    }

    /**
     * Embedded post-enrollment look: no progress bar, title or divider, with the arrow shown. Each
     * category pairs an earned amount with a total, and all three totals go through
     * abbreviateNumberToSuffix.
     */
    fun initAfterEnrolled(
        challengesAmount: String,
        achievementsAmount: String,
        pointsAmount: Double,
        isBadgeEnabled: Boolean,
        totalChallenge: Double,
        totalAchievement: Double,
        totalPoint: Double,
        totalBadge: Double
    ) {
        setProgressVisibility(false)
        setTitleVisible(false)
        setDividerVisibility(false)
        setActionArrowVisibility(true)

        binding.tvTitle.text = dictionary.getDict("challenge_modal_header_message")
        binding.vChallengeCategoryText.init(
            icon = R.drawable.icon_challenge_trophy,
            title = dictionary.getDict("challenges")
        )
        binding.vAchievementsCategoryText.init(
            icon = R.drawable.icon_challenge_achievement,
            title = dictionary.getDictWithChoice("achievement_unit", 1)
        )
        binding.vPointsCategoryText.init(
            icon = R.drawable.icon_challenge_point,
            title = dictionary.getDictWithChoice("point_unit", 1).uppercaseFirst()
        )
        if (isBadgeEnabled) {
            // The count is capped at 99.0 before rounding, matching the standalone post-enrollment
            // mode.
            binding.vBadgesCategory.init(
                totalBadge.coerceAtMost(99.0).roundToInt().toString(),
                dictionary.getDictWithChoice("badge_unit", 1).uppercaseFirst()
            )
            setDoubleColumn()
        } else {
            setSingleColumn()
        }

        binding.root.setCardBackgroundColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_500
                )
            )
        )

        binding.viewDivider.setDividerColor(
            Color.parseColor(
                ColorsUtils.getColorConfigHexString(
                    preference.globalColorSecondary,
                    ColorShade.SHADE_400
                )
            )
        )

        // The raw tertiary colour string replaces the shade-400 divider colour set just above, so
        // the divider ends up in the tertiary colour while it stays hidden in this mode.
        binding.viewDivider.setDividerColor(Color.parseColor(preference.globalColorTertiary))

        binding.vChallengeCategoryText.setAmountWithTotal(
            challengesAmount,
            totalChallenge.abbreviateNumberToSuffix(1)
        )
        binding.vAchievementsCategoryText.setAmountWithTotal(
            achievementsAmount,
            totalAchievement.abbreviateNumberToSuffix(1)
        )
        // Points use the same abbreviation for both the earned amount and the total, with one
        // decimal place, so both sides read in the same suffix style.
        binding.vPointsCategoryText.setAmountWithTotal(
            pointsAmount.abbreviateNumberToSuffix(1),
            totalPoint.abbreviateNumberToSuffix(1)
        )
    }
}
