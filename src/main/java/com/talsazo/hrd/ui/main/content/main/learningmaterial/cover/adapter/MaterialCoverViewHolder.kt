/*
 * Inflates and binds one cover row, where position 0 acts as the upload tile and every other
 * position shows a cover image. bind sets the data-binding variables, switches layouts and
 * background through setBackgroundItem, attaches a debounced click, then flushes the binding so
 * the row is correct in the same frame.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.cover.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.core.utils.extension.setOnClickWithDebounce
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.databinding.VhUgcDocImageCoverBinding

class MaterialCoverViewHolder(val binding: VhUgcDocImageCoverBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun newInstance(parent: ViewGroup): MaterialCoverViewHolder {
            val binding = VhUgcDocImageCoverBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return MaterialCoverViewHolder(binding)
        }
    }

    /**
     * The second argument is the row position, and 0 selects the upload layout.
     */
    private fun setBackgroundItem(item: UgcMainResponse.ImageVideoList, it: Int) {
        // Both branches set both visibilities, so a recycled holder never keeps the layout of its
        // previous position.
        if (it == 0) {
            binding.layoutUpload.visibility = View.VISIBLE
            binding.imgCoverLayout.visibility = View.GONE
        } else {
            binding.layoutUpload.visibility = View.GONE
            binding.imgCoverLayout.visibility = View.VISIBLE
        }

        // A null isCover counts as false and gets the transparent background.
        binding.imgCoverLayout.background = if (item.isCover == true)
            ResourcesCompat.getDrawable(
                itemView.resources,
                R.drawable.bg_registration_btn_continue,
                null
            )
        else
            ResourcesCompat.getDrawable(itemView.resources, R.color.transparent, null)
    }

    fun bind(
        item: UgcMainResponse.ImageVideoList,
        position: Int,
        onItemClickListener: ((UgcMainResponse.ImageVideoList) -> Unit)?,
    ) {
        // Position 0 is treated as the upload tile whatever item sits there.
        binding.isUploadCoverItem = position == 0
        binding.item = item
        setBackgroundItem(item, position)

        // Invokes the listener captured at bind time with this row's item.
        itemView.setOnClickWithDebounce {
            onItemClickListener?.invoke(item)
        }
        binding.executePendingBindings()
    }
}
