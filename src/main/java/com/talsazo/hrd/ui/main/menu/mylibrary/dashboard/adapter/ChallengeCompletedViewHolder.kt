/*
 * Fills a challenge card with its icon, formatted points and title. The colour comes from the
 * challenge type, resolved to a configured semantic colour through the injected ConfigStore. Shade
 * 500 of that colour is used for the points text and shade 50 tints the card background, so text
 * and card stay in one hue. create inflates the card layout against the parent without attaching
 * it, since the RecyclerView adds the view itself.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.base.BaseItemViewHolder
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeType
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeUIModel
import com.talsazo.hrd.databinding.ItemChallengeCardBinding
import com.talsazo.hrd.extension.formatDigitOfNumber
import com.talsazo.hrd.extension.setBackgroundTintListExt
import com.talsazo.hrd.extension.setImageDrawableExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import app.config.ConfigStore
import app.config.SemanticColor
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChallengeCompletedViewHolder(private val binding: ItemChallengeCardBinding) :
    BaseItemViewHolder<ChallengeUIModel>(binding.root),
    KoinComponent {

    /**
     * Resolved lazily from Koin on its first use, which happens in the first bind. Koin must
     * already be started with a ConfigStore definition, or binding a card throws.
     */
    private val pref: ConfigStore by inject()

    /**
     * The when has no else branch, so adding a ChallengeType will not compile until it is mapped
     * here.
     */
    private fun challengeTypeColor(type: ChallengeType): SemanticColor = when(type) {
            ChallengeType.ACHIEVEMENTS -> SemanticColor.GREEN
            ChallengeType.POINT -> SemanticColor.YELLOW
            ChallengeType.BADGES -> SemanticColor.VIOLET
        }

    override fun fillDataNonNull(data: ChallengeUIModel, position: Int) {
        binding.apply {
            val semanticColor = pref.getSemanticColor(challengeTypeColor(data.challengeType))
            ivIcon.setImageDrawableExt(data.icon)
            tvPoint.text = data.point.toLong().formatDigitOfNumber()
            tvPoint.setTextColorExt( ColorsUtils.getColorConfigHexString(semanticColor,ColorShade.SHADE_500))
            tvQuest.text = data.title
            cardView.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    semanticColor, ColorShade.SHADE_50
                )
            )
        }

    }

    companion object {
        fun create(parent: ViewGroup): BaseItemViewHolder<ChallengeUIModel> {
            val inflater = LayoutInflater.from(parent.context)
            // The parent supplies layout params for the root view, and false leaves attaching it
            // to the RecyclerView.
            val binding = ItemChallengeCardBinding.inflate(inflater,parent,false)
            return ChallengeCompletedViewHolder(binding)
        }
    }

}
