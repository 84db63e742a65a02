/*
 * Shows a list of Live items as half-width cards. A caller passes in the list and a click
 * listener. Each bound card then gets its item, that listener and margins that depend on its
 * position.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.live

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.model.response.success.live.Live
import com.talsazo.hrd.ui.main.content.main.live.viewholder.LiveHalfViewHolder
import com.talsazo.hrd.util.MarginUtils

class HomeLiveAdapter :  RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private lateinit var mLiveList: List<Live>
    private lateinit var clickListener: ClickListener

    /**
     * Mirrors the list length set in setAdapter and starts at 0, so nothing is bound before
     * setAdapter has filled the lateinit list.
     */
    var SIZE = 0

    interface ClickListener {
        fun onLiveItemClicked(mLive: Live)
    }

    override fun getItemCount() = SIZE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return LiveHalfViewHolder.from(parent)
    }

    /**
     * setAdapter and setClickListener must both have run before the first bind, because both
     * lateinit fields are read here.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is LiveHalfViewHolder) {
            val item = mLiveList[position]
            holder.bind(item, clickListener)
        }
        // Margins are applied to every holder, whatever its type, and the position decides the
        // spacing.
        MarginUtils.setViewMarginsRecyclerView(holder.itemView.context,
            (holder.itemView.layoutParams as RecyclerView.LayoutParams), holder.itemView, position)
    }

    fun setAdapter(mLiveList: List<Live>) {
        this.mLiveList = mLiveList
        SIZE = mLiveList.size
    }

    fun setClickListener(clickListener: ClickListener) {
        this.clickListener = clickListener
    }

}
