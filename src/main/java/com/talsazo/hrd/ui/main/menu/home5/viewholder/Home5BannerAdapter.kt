/*
 * Banner list adapter fed through submitList, with BannerDiffCallback deciding what changed.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import com.talsazo.hrd.databinding.VhHome5BannerBinding
import com.talsazo.hrd.extension.setImageCenterCrop

/**
 * The home banner row: one card with the banner image, fed through submitList.
 */
class Home5BannerAdapter : ListAdapter<HomeBanner, Home5BannerAdapter.ViewHolder>(BannerDiffCallback()) {

    /**
     * Read at bind time, so a change affects only rows bound afterwards unless the caller rebinds
     * them.
     */
    var setNoTopMargin: Boolean = false

    inner class ViewHolder(val binding: VhHome5BannerBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(banner: HomeBanner) {
            // The cast assumes the row's layout params come from a RecyclerView parent, which
            // holds while the row is a RecyclerView item.
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            // The top margin is 0 when setNoTopMargin is set, otherwise the spacing_20 dimension
            // in pixels.
            val top = if (setNoTopMargin) 0 else binding.root.context.resources.getDimensionPixelSize(R.dimen.spacing_20)
            // All four margins are set, so the left, right and bottom margins are always 0.
            params.setMargins(0, top, 0, 0)
            // The params are reassigned so the row lays out again with the new margin.
            binding.root.layoutParams = params
            binding.imgBanner.setImageCenterCrop(banner.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(VhHome5BannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}
