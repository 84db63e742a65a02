/*
 * Renders the discussion header: a title with the total count and a spinner that chooses the sort
 * order, reporting a new order to the post listener. bind stores the current ordering before
 * setSpinner rebuilds the labels and adapter, because the selection listener compares each choice
 * against that stored value. Position 0 maps to "-datetime_create" and position 1 to
 * "-count_likes".
 */
package com.talsazo.hrd.ui.main.content.minor.discussion.viewholder

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.databinding.VhDiscussionFilterBinding
import com.talsazo.hrd.extension.setColorStrokeGradientDrawableExt
import com.talsazo.hrd.ui.main.content.minor.discussion.DiscussionAdapter
import logging2.Logger
import dictionary.Dictionary
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FilterViewHolder(
    private val binding: VhDiscussionFilterBinding,
    private val postListener: DiscussionAdapter.PostListener
) : RecyclerView.ViewHolder(binding.root), KoinComponent {

    val activity = itemView.context as Activity
    private var total = 0
    private var ordering = ""

    /**
     * Rebuilt on each setSpinner call; its order must match the position-to-key mapping in
     * onItemSelected.
     */
    val items = arrayListOf<String>()
    private var adapter: ArrayAdapter<String>? = null

    private val dict: Dictionary by inject()

    private fun setSpinner() {

        items.clear()
        items.add(dict.getDict("latest_discussion"))
        items.add(dict.getDict("top_discussion"))

        adapter = ArrayAdapter(itemView.context, R.layout.spinner_item_discussion, items)
        binding.spinnerItem.adapter = adapter

        binding.spinnerItem.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onNothingSelected(parent: AdapterView<*>?) {}

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                val sort = if (position == 0) "-datetime_create" else "-count_likes"

                // Only a key different from the stored ordering calls onFilterClicked, so the
                // spinner reporting the selection set below for the current order sends nothing.
                if (sort != ordering) {
                    Logger.e("onFilterClicked")
                    postListener.onFilterClicked(sort)
                }
            }
        }

        when {
            // Any other ordering, including "" before the first bind, selects position 1; if it is
            // not "-count_likes", the reported selection yields "-count_likes" and calls
            // onFilterClicked.
            ordering == "-datetime_create" -> {
                binding.spinnerItem.setSelection(0)
            }
            else -> {
                binding.spinnerItem.setSelection(1)
            }
        }
    }

    /**
     * The ordering must be stored before setSpinner, since the selection listener and the initial
     * selection both read it.
     */
    fun bind(total: Int, ordering: String) {
        this.total = total
        this.ordering = ordering
        // With total 5 the title is the "discussion" dictionary text followed by " (5)".
        binding.tvTitle.text = String.format("%s (%d)", dict.getDict("discussion"), total)
        binding.layoutDropdown.setColorStrokeGradientDrawableExt(2, "#D7D8D9")
        setSpinner()
    }

    companion object {
        /**
         * Inflates without attaching to the parent, leaving attachment to the RecyclerView.
         */
        fun from(parent: ViewGroup, postListener: DiscussionAdapter.PostListener): FilterViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val binding = VhDiscussionFilterBinding.inflate(
                layoutInflater,
                parent,
                false
            )
            return FilterViewHolder(binding, postListener)
        }
    }
}
