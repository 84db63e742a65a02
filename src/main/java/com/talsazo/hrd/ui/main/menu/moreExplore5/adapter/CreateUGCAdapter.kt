/*
 * Shows a "create your content" card in a RecyclerView list of MenuDetail items, themed from the
 * configured primary color. onCreateViewHolder inflates the card layout and onBindViewHolder
 * passes each item to ViewHolder.bind. bind fills the title and description from the dictionary
 * rather than from the item, and reads item.title only to pick the icon. Every shade comes from
 * pref.globalColorPrimary through ColorsUtils, so the card follows the configured theme. A tap
 * reports through ClickListener without passing the item, so every row triggers the same action.
 */
package com.talsazo.hrd.ui.main.menu.moreExplore5.adapter

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.MenuDetail
import com.talsazo.hrd.databinding.VhHome5ExploreBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

class CreateUGCAdapter(
    var clickListener: ClickListener
) : ListAdapter<MenuDetail, CreateUGCAdapter.ViewHolder>(UGCAdapterDiffUtilCallback()) {

    /**
     * Both dependencies come from Koin's lazy inject delegate, so they are resolved the first time
     * bind uses them, not when the adapter is constructed.
     */
    private val dict: Dictionary by inject(Dictionary::class.java)
    private val pref: ConfigStore by inject(ConfigStore::class.java)

    interface ClickListener {
        fun onCreateUGCClicked()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5ExploreBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    inner class ViewHolder(val binding: VhHome5ExploreBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: MenuDetail) {
            // Shade 50 is used for backgrounds and shade 500 for text and icon tint, so the light
            // card surface contrasts with the darker foreground.
            binding.cardViewMain.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_50
                )
            )

            binding.tvTitle.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            binding.tvTitle.text = dict.getDict("create_your_content")
            binding.tvDesc.setTextColorExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            binding.tvDesc.text = dict.getDict("create_your_content_desc")

            // Only an item whose title equals exactly "UGC_CREATE" gets ic_ugc_creator; any other
            // title falls back to ugc_blue.
            binding.imgLogo
                .setImageResource(
                    (if (item.title == "UGC_CREATE") R.drawable.ic_ugc_creator
                    else R.drawable.ugc_blue)
                )
            binding.imgLogo.setImageTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_500
                )
            )
            binding.imgLogo.setBackgroundTintListExt(
                ColorsUtils.getColorConfigHexString(
                    pref.globalColorPrimary,
                    ColorShade.SHADE_50
                )
            )
            // This is set visible on every bind, so a recycled holder always shows the back image.
            binding.imgLogoBack.setVisibility(View.VISIBLE)
            // The back image is a two-color drawable tinted with shades 500 and 200 of the primary
            // color, in that order.
            binding.imgLogoBack.setImageDrawable(
                ColorsUtils.set2ColorDrawable(
                    binding.root.context,
                    R.drawable.ic_ugc_creator_4_1,
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary, ColorShade.SHADE_500
                    ),
                    ColorsUtils.getColorConfigHexString(
                        pref.globalColorPrimary, ColorShade.SHADE_200
                    )
                )
            )
            binding.root.setOnClickListener {
                clickListener.onCreateUGCClicked()
            }
        }
    }
}
