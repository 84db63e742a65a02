/*
 * Compound view showing an icon, a title and a total value. init sets the icon and title, while
 * setAmount and setAmountWithTotal both write the same total field, so the later call replaces the
 * earlier one. The bound layout is inflated lazily into this view on the first of these calls.
 */
package com.talsazo.hrd.ui.main.play.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewChallengeDetailCategoryTextSectionBinding
import com.talsazo.hrd.extension.show

class ChallengeDetailCategoryTextSection : FrameLayout {

    private val binding: ViewChallengeDetailCategoryTextSectionBinding by lazy {
        ViewChallengeDetailCategoryTextSectionBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context) : super(context) {
        // Outside the editor nothing is inflated until a setter runs; the preview uses a separate
        // layout.
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_detail_category_text_update_section, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_detail_category_text_update_section, this)
        }
    }

    fun init(icon: Int, title: String) = with(binding) {
        imgChallengeDescriptionIcon.show(icon)
        tvChallengeDescription.text = title
    }

    fun setAmount(amount: String) = with(binding) {
        tvChallengeTotal.text = amount
    }

    fun setAmountWithTotal(
        amount: String,
        totalAmount: String,
    ) = with(binding) {
        // Both values are passed to a formatted string resource, so their order and separator come
        // from that resource, not from this code.
        tvChallengeTotal.text = getContext().getString(R.string.challenge_detail_quiz_score_count_value, amount, totalAmount)
    }
}
