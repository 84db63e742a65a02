/*
 * Shows one row with the running total of a paged list. The adapter always holds a one-element
 * list: init submits 0, and each submitList(itemCount) call replaces that element, with null
 * becoming 0. ViewHolder builds the row text from the dictionary's "total" entry, the formatted
 * count and a singular or plural suffix. DiffCallBack compares the Int values themselves.
 */
package com.talsazo.hrd.custom.view.recyclerview.itemcount

import dictionary.Dictionary
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.base.BaseListAdapter
import com.talsazo.hrd.databinding.VhPagingItemCountBinding
import java.text.NumberFormat
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PagingItemCountAdapter(private val suffix: String?) :
    BaseListAdapter<Int>(DiffCallBack()), KoinComponent {

    private val dict: Dictionary by inject()

    override fun bindView(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ViewHolder)?.bind(getItem(position) ?: return)
    }

    override fun setView(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = VhPagingItemCountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, dict, suffix)
    }

    class ViewHolder(
        private val binding: VhPagingItemCountBinding,
        private val dict: Dictionary,
        private val suffix: String?
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the default locale, so 1234 may show with grouping, e.g. "1,234".
         */
        private val numberFormat = NumberFormat.getInstance()
        fun bind(itemCount: Int) {
            // Parses suffix in format "singular|plural"
            // Display plural form if itemCount > 1, otherwise singular
            val formattedSuffix = suffix?.split("|")?.map { it.lowercase() } ?: emptyList()
            // For suffix "Item|Items", a count of 3 gives "items", while 1 or 0 gives "item". A
            // suffix without "|" gives the same word for every count. A null suffix ends with an
            // empty string.
            val displayString = formattedSuffix.lastOrNull()?.takeIf { itemCount > 1 } ?: formattedSuffix.firstOrNull()
            binding.root.text =
                "${dict.getDict("total")} ${numberFormat.format(itemCount)} ${displayString?.trim() ?: suffix?.trim() ?: ""}"
        }
    }

    class DiffCallBack: DiffUtil.ItemCallback<Int>() {
        override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
            return oldItem == newItem
        }
    }

    init {
        // Fills the row with a count of 0 before any real count arrives.
        submitList()
    }

    fun submitList(itemCount: Int? = null) {
        submitList(listOf(itemCount ?: 0))
    }
}
