/*
 * Shows the search result count with its unit text and, when enabled, a filter button whose taps
 * go to the supplied ClickListener. from() inflates the layout without attaching it to the parent
 * and builds the holder, and bind() then fills it for each count.
 */
package com.talsazo.hrd.ui.main.search.viewpager.viewholder.total

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewSearchTotalBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.helper.MessageFormatHelper
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SearchTotalViewHolder(
    val binding: ViewSearchTotalBinding,
    val clickListener: ClickListener,
    val isShowFilterButton: Boolean = true,
) : RecyclerView.ViewHolder(binding.root), KoinComponent {
    /**
     * Resolved through Koin on first access, so Koin must be started before bind() runs.
     */
    private val dict: Dictionary by inject()
    fun bind(total: Int, unit: String) {
        // %,d groups digits using the default locale, so 1234 becomes 1,234 in English; the text
        // after it is whatever MessageFormatHelper returns for unit and total.
        binding.tvTotal.text = String.format(
            "%,d %s", total, MessageFormatHelper.messageChoiceNoShowNumber(
                unit, total
            )
        )
        if (isShowFilterButton) {
            binding.layoutFilter.visibility = View.VISIBLE
            binding.layoutFilter.setColorStrokeGradientDrawableExt(2, 2131099903)
            binding.tvFilter.text = dict.getDict("filter")

            binding.layoutFilter.setOnClickListener {
                clickListener.filterClick()
            }
        } else {
            // INVISIBLE rather than GONE keeps the filter's space, so the count text does not
            // shift.
            binding.layoutFilter.visibility = View.INVISIBLE
        }
    }

    companion object {
        fun from(parent: ViewGroup,clickListener: ClickListener, isShowFilterButton: Boolean = true): SearchTotalViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = ViewSearchTotalBinding.inflate(
                layoutInflater, parent, false
            )
            return SearchTotalViewHolder(binding, clickListener, isShowFilterButton)
        }
    }

    interface ClickListener{
        fun filterClick()
    }
}
