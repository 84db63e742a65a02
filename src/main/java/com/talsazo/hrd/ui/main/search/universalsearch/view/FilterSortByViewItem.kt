/*
 * Shows the sort-by section of the search filter list as a row with five radio buttons, a clear
 * link and a collapse toggle. bind fills labels, checked state and colors from the model,
 * dictionary and primary color, then registers the holder as the group's listener.
 * onCheckedChanged maps the checked button to a SearchFilterSortBy, stores it in sortBy and
 * reports its sort value under the SortBy section, while the clear link reports that section to
 * the clear listener.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import dictionary.Dictionary
import app.config.ConfigStore
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setButtonTintListExt
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhFilterSortByBinding
import com.talsazo.hrd.extension.setImageDrawableExt
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5FilterAdapter
import com.talsazo.hrd.ui.main.search.universalsearch.model.Search5SectionFilterType
import com.talsazo.hrd.ui.main.search.universalsearch.model.SearchFilterSortBy
import app.content.ColorShade
import com.talsazo.hrd.util.ColorsUtils

class FilterSortByViewItem(
    private val binding: VhFilterSortByBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val listener: Search5FilterAdapter.OnRadioFilterClickListener?,
    private val onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener
) : RecyclerView.ViewHolder(binding.root), RadioGroup.OnCheckedChangeListener {


    /**
     * Collapse state for the toggle icon: null until the first click, which treats it as true;
     * bind never resets it, so it lasts across rebinds of this holder.
     */
    private var isHideView : Boolean? = null
    /**
     * Last sort picked by the user through onCheckedChanged; bind does not set it from the model.
     */
    var sortBy: SearchFilterSortBy = SearchFilterSortBy.Relevance

    fun bind(viewModel: FilterItemModel.FilterSortBy) {
        // A recycled holder still carries the listener from its previous bind, so removing it
        // first keeps the isChecked writes below from being sent out as user choices.
        binding.radioGroupSortBy.setOnCheckedChangeListener(null)
        binding.RadioButton1.text = dict.getDict(SearchFilterSortBy.Relevance.raw)
        binding.RadioButton1.tag = "relevance"
        // A button is checked only when selectedName equals its tag text exactly, so
        // "-datetime_create" checks only RadioButton2, and an unmatched name leaves all five
        // unchecked.
        binding.RadioButton1.isChecked = viewModel.selectedName == "relevance"
        binding.RadioButton1.setButtonTintListExt(pref.globalColorPrimary)

        binding.RadioButton2.text = dict.getDict(SearchFilterSortBy.Lastest.raw)
        binding.RadioButton2.tag = "-datetime_create"
        binding.RadioButton2.isChecked =  viewModel.selectedName == "-datetime_create"
        binding.RadioButton2.setButtonTintListExt(pref.globalColorPrimary)

        binding.RadioButton3.text = dict.getDict(SearchFilterSortBy.Popularity.raw)
        binding.RadioButton3.tag = "popularity"
        binding.RadioButton3.isChecked =  viewModel.selectedName == "popularity"
        binding.RadioButton3.setButtonTintListExt(pref.globalColorPrimary)

        binding.RadioButton4.text = dict.getDict(SearchFilterSortBy.Ascending.raw)
        binding.RadioButton4.tag = "name"
        binding.RadioButton4.isChecked =  viewModel.selectedName == "name"
        binding.RadioButton4.setButtonTintListExt(pref.globalColorPrimary)

        binding.RadioButton5.text = dict.getDict(SearchFilterSortBy.Decending.raw)
        binding.RadioButton5.tag = "-name"
        binding.RadioButton5.isChecked =  viewModel.selectedName == "-name"
        binding.RadioButton5.setButtonTintListExt(pref.globalColorPrimary)

        binding.tvSortBy.text = dict.getDict(viewModel.sectionType.title)

        val color = ColorsUtils.getColorConfigIntColor(pref.globalColorPrimary, ColorShade.SHADE_500)

        binding.tvClear.isVisible = viewModel.selectedName != SearchFilterSortBy.Relevance.sort
        binding.tvClear.text = dict.getDict("clear")
        binding.tvClear.setTextColor(ColorStateList.valueOf(color))

        binding.ivHideIcon.setColorFilter(ContextCompat.getColor(binding.root.context, R.color.body_disable))

        // A null selectedName falls back to "relevance" before mapping, so the collapsed summary
        // shows the relevance label.
        binding.tvSelectedChioce.text = dict.getDict(SearchFilterSortBy.mappingStringToModel(viewModel.selectedName ?: "relevance").raw)

        binding.tvClear.setOnClickListener {
            onClearFilterClickListener.onClearFilterClickBtn(Search5SectionFilterType.SortBy)
        }

        binding.ivHideIcon.setOnClickListener {
            // The first click starts from true and collapses: the summary text shows, the radio
            // group hides and the arrow points down; the next click flips back to the open list
            // with the arrow up.
            if(isHideView == null){
                this.isHideView = true
            }
            isHideView?.let { hide ->
                isHideView = !hide
                binding.tvSelectedChioce.isVisible = hide
                binding.radioGroupSortBy.isVisible = !hide
                binding.ivHideIcon.setImageDrawableExt(if(hide) R.drawable.ic5_arrow_down else R.drawable.ic5_arrow_up)

            }
        }

        // On every bind the checked states above are set before this listener is attached, so
        // they are not reported.
        binding.radioGroupSortBy.setOnCheckedChangeListener(this)
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Any id other than the five buttons, such as -1 when the group's check is cleared, falls
        // back to Relevance.
        val sort = when (checkedId) {
            binding.RadioButton1.id -> SearchFilterSortBy.Relevance
            binding.RadioButton2.id -> SearchFilterSortBy.Lastest
            binding.RadioButton3.id -> SearchFilterSortBy.Popularity
            binding.RadioButton4.id -> SearchFilterSortBy.Ascending
            binding.RadioButton5.id -> SearchFilterSortBy.Decending

            else -> SearchFilterSortBy.Relevance
        }
        sortBy = sort

        // Only the enum's sort value is sent, tagged with the SortBy section; with a null listener
        // only sortBy changes.
        listener?.onRadioButtonClick(Search5SectionFilterType.SortBy, sort.sort)
    }

    companion object {
        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            pref: ConfigStore,
            listener: Search5FilterAdapter.OnRadioFilterClickListener?,
            onClearFilterClickListener: Search5FilterAdapter.OnClearFilterClickListener
        ): FilterSortByViewItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhFilterSortByBinding.inflate(layoutInflater, parent, false)
            return FilterSortByViewItem(binding, dict, pref, listener, onClearFilterClickListener)
        }
    }

}
