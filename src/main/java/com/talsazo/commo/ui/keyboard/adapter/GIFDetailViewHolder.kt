/*
 * Shows one GIF cell. bind loads the picture from imageUrl and image, then sets a click listener
 * that reports the bound model. from inflates the cell layout without attaching it, leaving that
 * to RecyclerView.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhGifBinding
import com.talsazo.commo.model.ui.GIFModel
import com.talsazo.core.utils.extension.setImageWithUrl

class GIFDetailViewHolder(private val binding: VhGifBinding, private val onSelectGif: (GIFModel) -> Unit) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(data: GIFModel) {
        binding.imgGif.setImageWithUrl(data.imageUrl, data.image)

        // The listener is set again on every bind, so a recycled holder reports the model it now
        // shows.
        binding.imgGif.setOnClickListener {
            onSelectGif.invoke(data)
        }
    }

    companion object {
        fun from(parent: ViewGroup, onSelectGif: (GIFModel) -> Unit): GIFDetailViewHolder = GIFDetailViewHolder(
            VhGifBinding.inflate(LayoutInflater.from(parent.context), parent, false), onSelectGif
        )
    }
}
