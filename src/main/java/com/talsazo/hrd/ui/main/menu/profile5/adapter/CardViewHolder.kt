/*
 * Each card holds a nested RecyclerView that shows the card's own adapter. The holder lays it out
 * on a 12-column grid, where each nested view type takes a fixed share of a row.
 */
package com.talsazo.hrd.ui.main.menu.profile5.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.databinding.VhProfile5CardBinding

class CardViewHolder(private val binding: VhProfile5CardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun from(parent: ViewGroup): CardViewHolder {
            val inflater = LayoutInflater.from(parent.context)

            // attachToRoot is false because the RecyclerView adds the item view itself.
            val binding = VhProfile5CardBinding.inflate(inflater, parent, false)

            return CardViewHolder(binding)
        }
    }

    fun bind(data: Profile5Model.Card) {
        // A new grid manager is built on every bind, so a recycled holder never keeps the span
        // setup of a previous card.
        val gridLayoutSpan = GridLayoutManager(binding.root.context, 12, GridLayoutManager.VERTICAL, false)


            // 12-column grid: each view type takes its share of a row
            gridLayoutSpan.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    Log.d("menuBox", "VIEW_TYPE = ${data.adapters.getItemViewType(position)}")
                    // With 12 columns, types 1111 and 1124 take 3 spans each (four per row), and
                    // 1123 takes 4 (three per row). Type 2222 and any other type take the full
                    // row.
                    return when (data.adapters.getItemViewType(position)) {
                        1111 -> 3
                        1123 -> 4
                        1124 -> 3
                        2222 -> 12
                        else -> 12
                    }
                }
            }

        if (gridLayoutSpan.spanCount == 0) {
            val linearLayoutManager = LinearLayoutManager(
                binding.root.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            binding.rvCard.layoutManager = linearLayoutManager
        } else {
            binding.rvCard.layoutManager = gridLayoutSpan
        }

        // The adapter comes from the card data itself, so rebinding the same card reattaches the
        // same adapter instance.
        binding.rvCard.adapter = data.adapters
    }
}
