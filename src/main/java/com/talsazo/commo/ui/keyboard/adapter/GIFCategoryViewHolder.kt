/*
 * Binds a GIF category's name and image into its row.
 */
package com.talsazo.commo.ui.keyboard.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.commo.databinding.VhGifCategoryBinding
import com.talsazo.commo.model.ui.GIFCategoryModel
import com.talsazo.core.utils.extension.setImageWithUrl

class GIFCategoryViewHolder(private val binding: VhGifCategoryBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun from(parent: ViewGroup) : GIFCategoryViewHolder {
            val binding = VhGifCategoryBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return GIFCategoryViewHolder(binding)
        }
    }

    fun bind(data: GIFCategoryModel) {
        binding.apply {
            // Both the image URL and the image field are passed to setImageWithUrl, which decides
            // how they are loaded; the name is set as plain text.
            imgCategory.setImageWithUrl(data.imageUrl, data.image)
            tvCategory.text = data.name
        }
    }

}
