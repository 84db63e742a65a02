/*
 * Compound view pairing a leading icon with a text. init fills both and, by touching the lazy
 * binding, is what first inflates the bound layout into this view.
 */
package com.talsazo.hrd.ui.main.play.dashboard.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.ViewChallengeItemBinding
import com.talsazo.hrd.extension.show

class ChallengeItemView : FrameLayout {

    private val binding: ViewChallengeItemBinding by lazy {
        ViewChallengeItemBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    constructor(context: Context) : super(context) {
        // Only the layout editor gets a layout at construction time, through this separate inflate
        // call.
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_item, this)
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        if (isInEditMode) {
            inflate(getContext(), R.layout.view_challenge_item, this)
        }
    }

    fun init(leadingIconRes: Int, text: String) = with(binding) {
        imgDetailIcon.show(leadingIconRes)
        tvDetailNumber.text = text
    }

}
