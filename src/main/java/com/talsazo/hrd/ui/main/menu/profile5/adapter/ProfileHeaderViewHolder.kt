/*
 * Binds a profile section header: a title, an optional description, and a trailing area that can
 * show a see-all label, an icon, a rank with a direction arrow, or an arrow button, each shown or
 * hidden from the Header's fields. Rank colors come from the config's semantic green or red at
 * shade 700. A tap on the header hands the whole Header back through the listener.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import app.config.ConfigStore
import app.config.SemanticColor
import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setOnDelayClickable
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhProfile5HeaderWithAnythingBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class ProfileHeaderViewHolder(
    private val binding: VhProfile5HeaderWithAnythingBinding,
    private val pref: ConfigStore,
    private val dict: Dictionary,
    private val listener: (Profile5Model.Header) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(data: Profile5Model.Header) {
        with(binding) {
            // The trailing container shows when any one of its four contents would show, so a
            // header with none of them collapses that whole area.
            layoutAnything.isVisible = data.isSeeAll || data.rank != null || data.icon != null || data.isMyTeam
            img.isVisible = data.icon != null

            tvSeeAll.isVisible = data.isSeeAll

            layoutRank.isVisible = data.rank != null
            // The arrow's visibility follows isUp alone, independent of whether a rank is set.
            imgDirection.isVisible = data.isUp != null
            btnArrow.isVisible = data.isMyTeam

            binding.tvSeeAll.text = dict.getDict("see_all")
            data.icon?.let { binding.img.setImageResource(it) }
            data.rank?.let { binding.tvRank.text = it }
            data.isUp?.let { isUp ->
                val colorRes = if (isUp) {
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.GREEN),
                        ColorShade.SHADE_700
                    )
                } else {
                    ColorsUtils.getColorConfigHexString(
                        pref.getSemanticColor(SemanticColor.RED),
                        ColorShade.SHADE_700
                    )
                }

                binding.imgDirection.setImageTintListExt(colorRes)
                // One arrow image serves both directions: it stays at 0 degrees for up and is
                // flipped 180 degrees for down.
                binding.imgDirection.rotation = if (isUp) 0F else 180F
                binding.tvRank.setTextColorExt(colorRes)
            }

            binding.tvTitle.text = data.title
            binding.tvTitle.setTextColorExt(R.color.gray_800)

            binding.tvDesc.text = data.detail
            binding.tvDesc.isVisible = data.detail.isNullOrEmpty().not()

            // The click passes the bound Header, so a shared listener can tell which section was
            // tapped.
            binding.btnHeader.setOnDelayClickable {
                listener(data)
            }
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            pref: ConfigStore,
            dict: Dictionary,
            listener: (Profile5Model.Header) -> Unit
        ): ProfileHeaderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Inflated with attachToParent false because RecyclerView attaches holder views
            // itself.
            val binding = VhProfile5HeaderWithAnythingBinding.inflate(inflater, parent, false)
            return ProfileHeaderViewHolder(binding, pref, dict, listener)
        }
    }
}
