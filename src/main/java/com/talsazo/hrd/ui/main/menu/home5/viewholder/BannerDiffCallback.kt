/*
 * Tells DiffUtil how a banner list changed: banners with the same id count as the same item,
 * equals decides whether it needs redrawing, and each id comparison is logged.
 */
package com.talsazo.hrd.ui.main.menu.home5.viewholder

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.talsazo.hrd.data.model.response.home5.HomeBanner
import logging2.Logger

class BannerDiffCallback : DiffUtil.ItemCallback<HomeBanner>() {

    override fun areItemsTheSame(oldItem: HomeBanner, newItem: HomeBanner): Boolean {
        Logger.d("Banner areItemsTheSame = ${oldItem.id == newItem.id}")
        return oldItem.id == newItem.id
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: HomeBanner, newItem: HomeBanner): Boolean {
        return oldItem == newItem
    }

}
