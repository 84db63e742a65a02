/*
 * Shows a horizontal row of highlight menu shortcuts, each a button with a translated label and an
 * icon tinted from the configured colour palette. The list adapter inflates one view binding per
 * row. On each bind it wires the click back to the caller's listener with the bound item. Colours
 * are read from the configuration store through ColorsUtils on every bind rather than being stored
 * per holder.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import app.config.SemanticColor
import com.talsazo.core.utils.extension.setImageTintListExt
import com.talsazo.core.utils.extension.setPartialFont
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HighlightMenu
import com.talsazo.hrd.data.model.response.home5.HomeHighlightMenu
import com.talsazo.hrd.databinding.VhHome5HighlightMenuBinding
import com.talsazo.hrd.extension.setBackgroundTintListExt
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import org.koin.java.KoinJavaComponent.inject

/**
 * The diff callback passed to ListAdapter decides which rows are rebound after submitList.
 */
class HighlightMenuAdapter(val clickListener: ClickListener) : ListAdapter<HomeHighlightMenu, HighlightMenuAdapter.ViewHolder>(HomeMenuAdapterDiffCallback()) {
    /**
     * The caller receives the whole item rather than its position, so a click still reports the
     * right item after the list changes.
     */
    interface ClickListener {
        fun onMenuItemClicked(highlightMenu: HomeHighlightMenu)
    }

    /**
     * Both dependencies are resolved lazily from Koin on first use, once per adapter instance.
     */
    private val dict: Dictionary by inject<Dictionary>(Dictionary::class.java)
    private val pref: ConfigStore by inject<ConfigStore>(ConfigStore::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToParent is false because RecyclerView attaches the row itself.
        val binding = VhHome5HighlightMenuBinding.inflate(inflater, parent, false)

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: VhHome5HighlightMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(highlightMenu: HomeHighlightMenu) {
            val resources = binding.root.context.resources
            val colorsUtils = ColorsUtils

            // The listener captures this bind's item, so a recycled holder reports its current
            // item and not an earlier one.
            binding.btnMenu.setOnClickListener {
                clickListener.onMenuItemClicked(highlightMenu)
            }

            // The first row (layout position 0) gets space_16 of start margin and every later row
            // gets space_6. It is set on every bind because a recycled holder may previously have
            // sat at the other kind of position.
            binding.btnMenu.updateLayoutParams<FrameLayout.LayoutParams> {
                marginStart = resources.getDimensionPixelSize(if (layoutPosition == 0) R.dimen.space_16 else R.dimen.space_6)
            }

            binding.tvName.apply {
                // The item's name is used as a dictionary key, and the partial font is then
                // applied to the translated text.
                text = dict.getDict(highlightMenu.name)
                setTextColorExt(colorsUtils.getColorConfigHexString(pref.getSemanticColor(SemanticColor.GREY), ColorShade.SHADE_700))
                setPartialFont(text.toString(), R.font.heading1_font_family)
            }

            binding.layoutIcon.apply {
                // The icon background uses the lightest secondary shade (50), behind an icon drawn
                // in shade 500.
                setBackgroundTintListExt(colorsUtils.getColorConfigHexString(pref.getGlobalColorSecondary(), ColorShade.SHADE_50))
            }

            // Two drawing modes: the first group tints a single-colour icon, and the second builds
            // a two-tone drawable.
            when (highlightMenu.type) {
                HighlightMenu.TalsazoX, HighlightMenu.TalsazoOne, HighlightMenu.BorrowBook, HighlightMenu.More -> {
                    binding.img.apply {
                        // A plain tint of secondary shade 500 over the icon resource.
                        setImageResource(highlightMenu.icon)
                        setImageTintListExt(colorsUtils.getColorConfigHexString(pref.getGlobalColorSecondary(), ColorShade.SHADE_500))
                    }
                }

                HighlightMenu.ContentProviders,
                HighlightMenu.Categories,
                HighlightMenu.Live,
                HighlightMenu.Playlists,
                HighlightMenu.Pathways,
                HighlightMenu.Classes,
                HighlightMenu.Courses,
                HighlightMenu.Materials,
                HighlightMenu.PublicLearning,
                HighlightMenu.LearningRequest -> {
                    // set2ColorDrawable receives secondary shade 200 and shade 500 for the icon's
                    // two tones.
                    binding.img.apply {
                        setImageDrawable(
                            colorsUtils.set2ColorDrawable(
                                itemView.context,
                                highlightMenu.icon,
                                colorsUtils.getColorConfigHexString(pref.getGlobalColorSecondary(), ColorShade.SHADE_200),
                                colorsUtils.getColorConfigHexString(pref.getGlobalColorSecondary(), ColorShade.SHADE_500)
                            )
                        )
                        // Clears any image and background tint on the image view for the two-tone icons.
                        imageTintList = null
                        backgroundTintList = null
                    }
                }
            }
        }
    }
}
