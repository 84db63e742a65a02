/*
 * Shows a playlist's request list in a RecyclerView, where each non-null entry becomes a
 * RecommendItemViewHolder and each null entry becomes a progress row. setAdapter and
 * setClickListener must both run before rows are created, because each item holder is built from
 * the listener, playlist id and recommend flag stored there. addAll and removeAllItem change the
 * list and refresh the whole view.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistRequest

class RecommendAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    private var isRecommend: Boolean = false
    private var playlistId: Int = 0
    private lateinit var mDataManager: DataManager
    /**
     * Null entries mark progress rows, and the list object is held by reference, not copied.
     */
    var playlistRequestList: ArrayList<PlaylistRequest?> = arrayListOf()
    private lateinit var clickListener: RecommendItemViewHolder.RecommendItemListener

    fun addAll(playlistRequestList: ArrayList<PlaylistRequest?>) {
        this.playlistRequestList = playlistRequestList
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return playlistRequestList.size
    }

    /**
     * getOrNull also yields null for an out-of-range position, which gives VH_PROG.
     */
    override fun getItemViewType(position: Int): Int =
        if (playlistRequestList.getOrNull(position) != null)
            VH_ITEM
        else
            VH_PROG

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only item holders are bound; the !! holds because VH_ITEM is chosen only for non-null
        // entries.
        when (holder) {
            is RecommendItemViewHolder -> holder.bind(playlistRequestList[position]!!)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VH_ITEM -> RecommendItemViewHolder.from(parent, clickListener, playlistId, isRecommend)
            else -> BaseProgressViewHolder.from(parent)
        }
    }

    /**
     * Clears the stored list object itself, so a list passed in through addAll or setAdapter is
     * emptied too.
     */
    fun removeAllItem() {
        playlistRequestList.clear()
        notifyDataSetChanged()
    }

    /**
     * Stores state without notifying, so rows already on screen are not refreshed by this call.
     */
    fun setAdapter(mDataManager: DataManager, playlistId: Int, playlistRequestList: ArrayList<PlaylistRequest?>, isRecommend: Boolean) {
        this.mDataManager = mDataManager
        this.playlistId = playlistId
        this.playlistRequestList = playlistRequestList
        this.isRecommend = isRecommend
    }

    fun setClickListener(clickListener: RecommendItemViewHolder.RecommendItemListener) {
        this.clickListener = clickListener
    }
}
