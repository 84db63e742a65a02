/*
 * Lays out a news detail as four rows in fixed order: header, read, banner and description. Each
 * view holder receives the whole NewsUpdate in onCreateViewHolder, and onBindViewHolder does
 * nothing. As a result, setAdapter must run before the RecyclerView creates any holder; otherwise
 * reading the lateinit model throws.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.talsazo.hrd.data.model.response.success.newsupdate.NewsUpdate
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.NewsDescriptionViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.NewsHeaderViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.NewsReadViewHolder
import com.talsazo.hrd.ui.main.menu.home.viewholder.newsupdate.detail.viewholder.banner.BannerViewHolder

class NewsUpdateDetailAdapter(private val bannerOnClick: (String) -> Unit): RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
    companion object {
        const val VH_HEADER = 0
        const val VH_READ   = 1
        const val VH_BANNER = 2
        const val VH_DESC   = 3
    }

    /**
     * Four rows, one per position 0 to 3 mapped in getItemViewType; a larger value would repeat
     * the header row for the extra positions.
     */
    var SIZE = 4
    lateinit var context: Context
    lateinit var activity: Activity
    private lateinit var mNewsUpdate: NewsUpdate



    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Each position has its own view type, so holders are not shared between rows.
     */
    override fun getItemViewType(position: Int) = when(position) {
            0 -> VH_HEADER
            1 -> VH_READ
            2 -> VH_BANNER
            3 -> VH_DESC
            else -> VH_HEADER
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }

    /**
     * Any type other than the first three, in practice VH_DESC, builds the description row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            VH_HEADER   -> NewsHeaderViewHolder.from(parent, mNewsUpdate)
            VH_READ     -> NewsReadViewHolder.from(parent, mNewsUpdate)
            VH_BANNER   -> BannerViewHolder.from(parent, mNewsUpdate, bannerOnClick)
            else        -> NewsDescriptionViewHolder.from(parent, mNewsUpdate)
        }
    }

    fun setAdapter(context: Context, mNewsUpdate: NewsUpdate) {
        this.context        = context
        // The given context must be an Activity, or this cast throws ClassCastException.
        this.activity       = context as Activity
        this.mNewsUpdate    = mNewsUpdate
    }
}
