/*
 * Draws one reaction emoji and, depending on the adapter mode, marks it as the chosen one. In
 * SELECT_MODE the chosen emoji is found by matching its text, and in FOCUS_MODE by matching the
 * holder's position. Any other mode only sets the text. Holders are created through from().
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhReactionBinding
import com.talsazo.core.utils.extension.setBackgroundTintListExt

class ReactionViewHolder(
    private val binding: VhReactionBinding
) : RecyclerView.ViewHolder(binding.root) {
    
    fun bind(mode: Int, data: String, selectedEmoji: String?, selectedPosition: Int) {
        binding.apply {
            tvReaction.text = data
            
            // Both outcomes set a tint, so a recycled holder never keeps an old highlight. A null
            // selectedEmoji matches nothing, so every item turns white.
            if (mode == ReactionAdapter.SELECT_MODE) {
                layoutBackground.setBackgroundTintListExt(
                    if (selectedEmoji == data) {
                        R.color.global_color_neutral_grey_300
                    } else {
                        R.color.white
                    }
                )
            }

            if (mode == ReactionAdapter.FOCUS_MODE) {
                // For example, with selectedPosition 2, the holder at position 2 gets scale 1.2
                // and alpha 1, while the holders at 0 and 1 get scale 1 and alpha 0.5. All three
                // values are reset in each branch because holders are reused.
                if (selectedPosition == layoutPosition) {
                    tvReaction.scaleX = 1.2f
                    tvReaction.scaleY = 1.2f
                    tvReaction.alpha = 1f
                } else {
                    tvReaction.scaleX = 1f
                    tvReaction.scaleY = 1f
                    tvReaction.alpha = 0.5f
                }
            }
        }
    }

    companion object {
        fun from(parent: ViewGroup): ReactionViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view itself.
            val binding = VhReactionBinding.inflate(inflater, parent, false)
            return ReactionViewHolder(binding)
        }
    }

}
