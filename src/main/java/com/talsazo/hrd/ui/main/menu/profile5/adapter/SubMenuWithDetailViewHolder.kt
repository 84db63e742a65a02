/*
 * Binds a sub-menu entry to a detail row. It sets the same icon, text, tint and delayed click as
 * the plain sub-menu row, then adjusts horizontal margins for a two-column layout. Margins are set
 * from the row's layoutPosition at bind time. The from factory inflates against the parent so that
 * root.layoutParams is a RecyclerView.LayoutParams the bind can cast.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhProfile5SubMenuWithDetailBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt

class SubMenuWithDetailViewHolder(
    private val binding: VhProfile5SubMenuWithDetailBinding,
    private val listener: (Profile5Model.SubMenu) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(data: Profile5Model.SubMenu) {
        with(binding) {
            root.setBackgroundTintListExt(R.color.grey_100)

            img.setImageResource(data.icon)
            tvTitle.text = data.title
            tvDesc.text = data.desc
            tvDesc.isVisible = data.desc.isNotEmpty()
            tvTitle.setTextColorExt(R.color.blue_500)

            itemView.setOnDelayClickable {
                listener.invoke(data)
            }

            // items in a two-column grid: the spacing goes on the inner side of each column
            val space = data.space
            if (space != null) {
                // space is a dimension resource id, converted to whole pixels by
                // getDimensionPixelSize.
                val spaceDimen = space
                // The cast relies on the root having been inflated with a RecyclerView parent, as
                // from does.
                val layoutParams = root.layoutParams as RecyclerView.LayoutParams
                // Even positions are the left column and odd the right. Position 0 gets the gap as
                // its end margin and position 1 as its start margin, so the full gap sits once
                // between the pair.
                if (layoutPosition % 2 == 0) {
                    layoutParams.marginStart = 0
                    layoutParams.marginEnd = itemView.context.resources.getDimensionPixelSize(spaceDimen)
                } else {
                    layoutParams.marginStart = itemView.context.resources.getDimensionPixelSize(spaceDimen)
                    layoutParams.marginEnd = 0
                }
                root.layoutParams = layoutParams
            } else {
                // Recycled holders keep old layout params, so margins are cleared here. Without
                // this, a row without space could inherit a gap from a previously bound spaced
                // entry.
                val layoutParams = root.layoutParams as RecyclerView.LayoutParams
                layoutParams.marginStart = 0
                layoutParams.marginEnd = 0
                root.layoutParams = layoutParams
            }

        }
    }

    companion object {
        fun from(parent: ViewGroup, listener: (Profile5Model.SubMenu) -> Unit): SubMenuWithDetailViewHolder {
            return SubMenuWithDetailViewHolder(
                VhProfile5SubMenuWithDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                listener
            )
        }
    }
}
