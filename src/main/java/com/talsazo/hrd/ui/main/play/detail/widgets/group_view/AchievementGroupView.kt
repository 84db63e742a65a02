/*
 * Shows a challenge's name, its point reward and a vertical list of badge rows. At runtime the
 * binding inflates the layout into this view; in the layout editor the constructors inflate it
 * directly. init fills the views, hides empty sections and rebuilds the badge list whenever badges
 * are passed.
 */
package com.talsazo.hrd.ui.main.play.detail.widgets.group_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Space
import app.content.DisplayHelper
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.ui.challenge_detail.AchievementBadgeModal
import com.talsazo.hrd.databinding.ViewAchievementGroupBinding
import com.talsazo.hrd.extension.show
import com.talsazo.hrd.extension.thousand
import com.talsazo.hrd.ui.main.play.detail.widgets.list_item.BadgeView

class AchievementGroupView : FrameLayout {

    /**
     * Lazy, so the layout is inflated and attached the first time init reads it.
     */
    private val binding: ViewAchievementGroupBinding by lazy {
        ViewAchievementGroupBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context) : super(context) {
        if (isInEditMode) {
            inflate(context, R.layout.view_achievement_group, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(context, R.layout.view_achievement_group, this)
        }
    }

    fun init(pointAmount: Double, name: String, badges: List<AchievementBadgeModal>) {
        binding.imgChallengeIcon.show(R.drawable.challenge_list_item_challenge_icon)
        binding.imgStarIcon.show(R.drawable.challenge_detail__points_star_icon)

        binding.tvChallengeText.text = name

        // Amounts of zero or below hide the whole point row.
        binding.tvPointText.text = pointAmount.thousand(0)
        binding.llPoint.visibility = if (pointAmount > 0) View.VISIBLE else View.GONE

        binding.llBadges.visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE

        // The old badges are removed first, so repeated calls do not pile up rows. With an empty
        // list, the old children stay but their container is hidden.
        if (badges.isNotEmpty()) {
            binding.llBadges.removeAllViews()
            for (badge in badges) {
                val badgeView = BadgeView.createView(context)
                binding.llBadges.addView(badgeView)

                // A null image URL is passed to Glide as an empty string.
                badgeView.init(badge.imageUrl ?: "", badge.name)

                // Adds an 8dp spacer after every badge, the last one included.
                binding.llBadges.addView( Space(context).apply {
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayHelper(context).dpToPx(8))
                })
            }
        }
    }
}
