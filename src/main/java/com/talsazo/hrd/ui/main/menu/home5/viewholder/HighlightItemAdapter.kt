/*
 * Binds highlight entries to image pages: each HomeHighlight shows its image center-cropped and
 * reports taps through ClickListener. HighlightCallback tells ListAdapter which entries changed
 * after submitList.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.home5.HomeHighlight
import com.talsazo.hrd.databinding.ItemHighlightViewpagerBinding
import com.talsazo.hrd.extension.setImageCenterCrop

class HighlightItemAdapter(
    var clickListener: ClickListener,
) : ListAdapter<HomeHighlight, HighlightItemAdapter.ViewHolder>(
    HighlightCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemHighlightViewpagerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item= getItem(position)
        holder.bind(item)
    }

    inner class ViewHolder(val binding: ItemHighlightViewpagerBinding) :
        RecyclerView.ViewHolder(binding.root) {
       fun bind(highlight: HomeHighlight) = with(binding){
        imgHighlight.setImageCenterCrop(highlight.image)
        // The listener captures this bind's highlight, so after recycling a tap reports the
        // highlight currently shown rather than an earlier one.
        root.setOnClickListener {
            clickListener.onHighlightItemClicked(highlight)
        }
       }
    }

    /**
     * Passed in the constructor; clickListener is a var, so it can be swapped after the adapter is
     * created.
     */
    interface ClickListener { fun onHighlightItemClicked(highlight: HomeHighlight)}
}
