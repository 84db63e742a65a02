/*
 * Binds one on/off filter row: bind sets the dictionary title, enables the switch from isSwitch,
 * sets its checked state and track colors, then attaches a listener that reports the section type
 * and new value to the optional click listener. from inflates the row without attaching it to the
 * parent.
 */
package com.talsazo.hrd.ui.main.search.universalsearch.view

import app.content.SwitchColors
import dictionary.Dictionary
import app.config.ConfigStore
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhFilterSwitchBinding
import com.talsazo.hrd.ui.main.content.main.search.FilterItemModel
import com.talsazo.hrd.ui.main.search.universalsearch.adapter.Search5FilterAdapter

class FilterSwitchViewItem(
    private val binding: VhFilterSwitchBinding,
    private val dict: Dictionary,
    private val pref: ConfigStore,
    private val listener: Search5FilterAdapter.OnSwitchClickListener?

) : RecyclerView.ViewHolder(binding.root) {


    fun bind(viewModel: FilterItemModel.FilterSwitch) {
        binding.tvtitle.text = dict.getDict(viewModel.sectionType.title)
        binding.switchView.isEnabled = viewModel.isSwitch
        // Cleared before isChecked is written because the old lambda captured the previous item's
        // viewModel and would report this programmatic change under that section type.
        binding.switchView.setOnCheckedChangeListener(null)
        // A null isSwitchOn shows as off.
        binding.switchView.isChecked = viewModel.isSwitchOn ?: false

        // Track tints come from the configured primary color and divider2; Color.parseColor throws
        // if that setting is not a parseable color string.
        binding.switchView.trackTintList =
            SwitchColors.instance.getSwitchColorState(Color.parseColor(pref.globalColorPrimary), ContextCompat.getColor(binding.switchView.context, R.color.divider2))
        // Attached after isChecked, so on every bind the model's value is not reported as a
        // click.
        binding.switchView.setOnCheckedChangeListener { _, isChecked ->
            listener?.onSwitchClick(viewModel.sectionType, isChecked)
        }
    }

    companion object {
        fun from(
            parent: ViewGroup,
            dict: Dictionary,
            pref: ConfigStore,
            listener: Search5FilterAdapter.OnSwitchClickListener?
        ): FilterSwitchViewItem {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhFilterSwitchBinding.inflate(layoutInflater, parent, false)
            return FilterSwitchViewItem(binding, dict, pref, listener)
        }
    }
}
