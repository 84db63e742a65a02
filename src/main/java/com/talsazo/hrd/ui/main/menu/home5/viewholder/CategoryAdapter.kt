/*
 * Shows each list item as a row of chips, one per HomeCategory in that inner list, so a single
 * adapter position can hold several categories. submitList feeds List<List<HomeCategory>> values
 * through ListAdapter, CategoryDiffCallback decides which rows changed, and onBindViewHolder hands
 * each inner list to ViewHolder.bind. Chip text and colors come from the injected ConfigStore, and
 * every chip tap goes to the ClickListener passed to the constructor.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.config.ConfigStore
import com.talsazo.core.utils.extension.setTextColorExt
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeCategory
import com.talsazo.hrd.databinding.VhHome5CategoryBinding
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils
import com.google.android.material.chip.Chip
import dictionary.Dictionary
import org.koin.java.KoinJavaComponent

class CategoryAdapter(
    var clickListener: ClickListener,
) : ListAdapter<List<HomeCategory>, CategoryAdapter.ViewHolder>(CategoryDiffCallback()) {

    var collection: List<List<HomeCategory>> = mutableListOf()

    /**
     * Both by-delegates resolve from Koin lazily, on first access rather than when the adapter is
     * constructed.
     */
    private val dict: Dictionary by KoinJavaComponent.inject(Dictionary::class.java)
    private val pref: ConfigStore by KoinJavaComponent.inject(ConfigStore::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhHome5CategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: VhHome5CategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {
       fun bind(categories: List<HomeCategory>) = with(binding) {
           // Holders are recycled, so the old chips are cleared first; without this a rebound row
           // would keep the previous row's chips and append the new ones after them.
           chipGroup.removeAllViews()
           categories.forEachIndexed { index, category ->
               val chip = Chip(itemView.context).apply {
                    // Long category names are cut to 25 characters
                    text = if(category.name.length>25){
                        category.name.subSequence(0,25).toString() + "..."
                    }else{
                        category.name
                    }
                   // Chip ids are the positions 0, 1, 2 and so on inside this row's chip group.
                   id = index
                   setButtonDrawable(null)
                   setTextAppearanceResource(R.style.TextAppearance_Regular16px)
                   setTextColorExt(pref.globalColorSecondary)
                   setTextEndPaddingResource(R.dimen.chip_padding)
                   setTextStartPaddingResource(R.dimen.chip_padding)
                   setChipMinHeightResource(R.dimen.chip_height)
                   // The background is the SHADE_50 variant of the same secondary color used for
                   // the chip text.
                   setChipBackgroundColor(
                       ColorStateList.valueOf(
                           ColorsUtils.getColorConfigIntColor(
                               pref.globalColorSecondary,
                               ColorShade.SHADE_50
                           )
                       )
                   )
                   isCheckable = false
                   setOnClickListener {
                       clickListener.onCategoryClicked(category)
                   }
               }
               chipGroup.addView(chip)
            }
       }
    }


    interface ClickListener {
        fun onCategoryClicked(category: HomeCategory)
    }
}
