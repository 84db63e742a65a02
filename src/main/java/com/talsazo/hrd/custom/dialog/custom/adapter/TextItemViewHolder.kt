/*
 * Row holder for a RecyclerView list of plain text lines: from inflates the row layout, and bind
 * puts one string into its text view.
 */
package com.talsazo.hrd.custom.dialog.custom.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.ViewTextNormalBinding

/**
 * A row that shows one line of text.
 */
class TextItemViewHolder(private val binding: ViewTextNormalBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup): TextItemViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because the RecyclerView adds the row itself; the parent is
            // passed only so the layout params resolve against it.
            val binding = ViewTextNormalBinding.inflate(inflater, parent, false)
            return TextItemViewHolder(binding)
        }
    }

    fun bind(text: String) {
        binding.tvName.text = text
    }
}
