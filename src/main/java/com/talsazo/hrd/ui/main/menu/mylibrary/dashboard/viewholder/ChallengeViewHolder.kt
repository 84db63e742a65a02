/*
 * Fills one list row with a content challenge: its name, code, image, a count/total label and a
 * progress bar tinted from the configured semantic colours. Rows are created through the companion
 * from(), and bind() is then called for each item. Both click handlers forward the challenge's
 * type and id to the optional GamificationListener; the info button also passes the count/total
 * text and the whole challenge.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard.viewholder

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.hrd.data.model.response.success.pointGamification.ChallengeByContent
import com.talsazo.hrd.databinding.VhChallengeItemBinding
import com.talsazo.hrd.extension.setImageCenterCropLoginBackgroundWithRadiusCustom
import com.talsazo.hrd.ui.main.content.minor.dashboard.DashboardGamiDragViewHolder
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChallengeViewHolder(val binding: VhChallengeItemBinding) :
    RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Koin resolves this lazily, on its first use, which is the colour lookup in bind().
     */
    private val pref: ConfigStore by inject()

    fun bind(
        challenge: ChallengeByContent.ContentChallenge,
        listener: DashboardGamiDragViewHolder.GamificationListener?,
    ) {
        binding.apply {
            tvChallengeName.text = challenge.contentName
            tvNumber.text = "${challenge.countChallenge}/${challenge.totalChallenge}"
            // With a null listener, the row and the info button still take clicks but do nothing.
            root.setOnClickListener {
                listener?.onContentClickListener(challenge.contentType, challenge.contentId)
            }
            btnInformation.setOnClickListener {
                listener?.onGamificationChallengeDetailClickListener(
                    challenge.contentType,
                    challenge.contentId,
                    "${challenge.countChallenge}/${challenge.totalChallenge}",
                    challenge
                )
            }
            tvChallengeId.text = challenge.contentCode
            imgType.setImageCenterCropLoginBackgroundWithRadiusCustom(challenge.image, 12)
            // The cast requires the bar's progress drawable to be a LayerDrawable. getDrawable(1)
            // takes its second layer, and SRC_IN replaces that layer's colour while keeping its
            // shape.
            val layerDrawableForBackground = challengeProgressBar.progressDrawable as LayerDrawable
            // Progress layer is green once the challenge is complete, yellow otherwise
            layerDrawableForBackground.getDrawable(1).setColorFilter(
                Color.parseColor(
                    if (challenge.countChallenge == challenge.totalChallenge)
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.GREEN
                            ), ColorShade.SHADE_500
                        )
                    else
                        ColorsUtils.getColorConfigHexString(
                            pref.getSemanticColor(
                                SemanticColor.YELLOW
                            ), ColorShade.SHADE_500
                        )
                ), PorterDuff.Mode.SRC_IN
            )
            // Converting to Double avoids integer division. For 3 of 4, 0.75 * 100 gives 75, where
            // Int division would give 0. For 0 of 0 the quotient is NaN and toInt() gives 0, while
            // the bar is still green because count equals total.
            val percent = ((challenge.countChallenge.toDouble() / challenge.totalChallenge) * 100).toInt()
            challengeProgressBar.progress = percent
        }
    }

    companion object {
        /**
         * attachToRoot is false because RecyclerView adds the row view to its parent itself.
         */
        fun from(parent: ViewGroup): ChallengeViewHolder {
            val binding =
                VhChallengeItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            return ChallengeViewHolder(binding)
        }
    }
}
