/*
 * Binds a feed item into a content-provider card. It shows the item's image, with a placeholder
 * when loading fails, and its name. The instructor and content-number labels are always hidden.
 */
package com.talsazo.hrd.ui.main.menu.home5.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.AllFeedItem
import com.talsazo.hrd.databinding.VhHome5ContentProviderBinding
import com.talsazo.hrd.extension.setImageWithErrorImage

class PublicLearningSourceViewHolder(private val binding: VhHome5ContentProviderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both labels are hidden on every bind, so a recycled card never shows leftover text.
     */
    fun bind(data: AllFeedItem) = with(binding) {
        imgContentProvider.setImageWithErrorImage(data.image,
            R.drawable.ic_placeholder)
        tvContentTitle.text = data.name
        tvInstructor.isVisible = false
        tvContentNumber.isVisible = false
    }
    companion object {
        /**
         * The layout is inflated without attaching it to the parent, because RecyclerView attaches
         * the item view.
         */
        fun from(parent: ViewGroup) =
            PublicLearningSourceViewHolder(
                VhHome5ContentProviderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

}
