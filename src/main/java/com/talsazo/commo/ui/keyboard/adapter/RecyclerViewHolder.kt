/*
 * Puts a whole inner RecyclerView inside a single cell, so that one adapter can appear as a single
 * item of an outer list.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhRecyclerviewBinding

class RecyclerViewHolder(
    private val binding: VhRecyclerviewBinding,
    private val adapter: RecyclerView.Adapter<*>,
    private val span: Int? = null
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // A null span keeps whatever layout manager the inflated layout provides, while a span of
        // 4 makes the inner list a four-column grid.
        if (span != null) {
            binding.rvViewHolder.layoutManager = GridLayoutManager(itemView.context, span)
        }
        // The adapter is attached once, at construction, so the holder stays tied to that adapter
        // even when it is recycled.
        binding.rvViewHolder.adapter = adapter
    }

    companion object {
        fun from(parent: ViewGroup, adapter: RecyclerView.Adapter<*>, span: Int? = null): RecyclerViewHolder = RecyclerViewHolder(
            VhRecyclerviewBinding.inflate(LayoutInflater.from(parent.context), parent, false), adapter, span
        )
    }
}
