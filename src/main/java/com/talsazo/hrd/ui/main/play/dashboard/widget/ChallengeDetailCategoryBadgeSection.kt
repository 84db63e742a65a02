/*
 * Compound view that inflates its bound layout into itself and shows a badge total and a
 * description, with fixed icons, when init is called. Before that first call it holds no children
 * outside the layout editor.
 */
package com.talsazo.hrd.ui.main.play.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewChallengeDetailCategoryBadgeSectionBinding
import com.talsazo.hrd.extension.show

class ChallengeDetailCategoryBadgeSection : FrameLayout {

    /**
     * Inflated and attached to this view on first access, which only init makes.
     */
    private val binding: ViewChallengeDetailCategoryBadgeSectionBinding by lazy {
        ViewChallengeDetailCategoryBadgeSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context) : super(context) {
        // The editor never reaches init, so a separate preview layout is inflated here instead.
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_detail_category_badge_update_section, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_detail_category_badge_update_section, this)
        }
    }

    fun init(totalBadges: String, descriptionText: String) = with(binding) {
        imgDescriptionIcon.show(R.drawable.ic_challenge_description)
        imgMoreBadge.show(R.drawable.ic_arrow_right)
        tvTotalBadges.text = totalBadges
        tvDescription.text = descriptionText
    }

}
