/*
 * Binds a home row that hides itself when there are no highlights and otherwise shows them in a
 * view pager with a page indicator. bind stores the list and calls checkViewVisible. For a
 * non-empty list, that builds a new HomeHighlightAdapter and then attaches it to the pager and
 * indicator, in that order.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.highlight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.highlight.Highlight
import com.talsazo.hrd.databinding.ViewBannerBinding
import com.talsazo.hrd.util.MarginUtils

class HomeHighlightViewHolder(val biding: ViewBannerBinding, val clickListener: HomeHighlightAdapter.ClickListener) : RecyclerView.ViewHolder(biding.root) {

    private lateinit var adapter: HomeHighlightAdapter
    private lateinit var mHighlightList: List<Highlight>
    /**
     * Snapshot of the root's margin params, copied at construction so later margin changes to the
     * live params cannot alter what restoreViewParams gets back.
     */
    private val originalParams =
        ViewGroup.MarginLayoutParams(biding.root.layoutParams as ViewGroup.MarginLayoutParams)

    fun bind(mHighlightList: List<Highlight>) {
        this.mHighlightList = mHighlightList
        checkViewVisible()
    }

    /**
     * Reads the lateinit list, so bind must run first.
     */
    fun checkViewVisible() {
        if (mHighlightList.isEmpty()) {
            val params = itemView.layoutParams as RecyclerView.LayoutParams
            // For an empty list, the margins are passed as zeros and a height of 0 is set, so a
            // recycled holder that previously showed banners can still be emptied.
            MarginUtils.setViewMargins(itemView.context, params,0,0,0,0,itemView)
            itemView.rootView.layoutParams.height = 0
        } else {
            MarginUtils.restoreViewParams(itemView, originalParams)
            setAdapter()
            setViewPager()
        }
    }

    fun setAdapter() {
        adapter = HomeHighlightAdapter(mHighlightList, clickListener)
    }

    fun setViewPager() {
        biding.vpBanner.adapter = adapter
        // The indicator is given the pager after the adapter is set, so it sees the new page
        // count.
        biding.indicator.setViewPager(biding.vpBanner)
    }

    companion object {
        fun from(parent: ViewGroup, clickListener: HomeHighlightAdapter.ClickListener): HomeHighlightViewHolder {
            val biding = ViewBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return HomeHighlightViewHolder(biding, clickListener)
        }
    }
}
