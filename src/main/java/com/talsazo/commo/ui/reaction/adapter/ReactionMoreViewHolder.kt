/*
 * Styles the trailing "more" cell of the reaction row in neutral grey; the cell has no data of its
 * own.
 */
package com.talsazo.commo.ui.reaction.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.talsazo.commo.R
import com.talsazo.commo.databinding.VhReactionMoreBinding
import com.talsazo.core.utils.extension.setBackgroundTintListExt
import com.talsazo.core.utils.extension.setImageTintListExt
import app.content.ColorShade
import app.content.StatusBarColors

class ReactionMoreViewHolder(private val binding: VhReactionMoreBinding) :
    ViewHolder(binding.root) {
    companion object {
        fun from(parent: ViewGroup) = ReactionMoreViewHolder(
            VhReactionMoreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    fun bind() {
        with(binding.root) {

            val neutralColor =
                R.color.global_color_neutral_grey_500

            // The background tint is a hex string resolved from the grey resource at SHADE_100
            // through StatusBarColors, using the holder's context.
            setBackgroundTintListExt(
                StatusBarColors.getColorConfigHexString(
                    neutralColor,
                    itemView.context,
                    ColorShade.SHADE_100
                )
            )

            // The icon, by contrast, gets the grey resource id directly rather than a shaded hex
            // string.
            binding.imgMore.setImageTintListExt(neutralColor)
        }
    }
}
