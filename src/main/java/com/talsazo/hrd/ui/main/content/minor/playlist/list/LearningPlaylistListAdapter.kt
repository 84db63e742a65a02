/*
 * Shows learning playlists in a RecyclerView, with an optional total-count header at position 0
 * and a progress row for each null entry. A caller first calls setAdapter to supply the context,
 * data manager, list, total and header flag. It must call setClickListener before any playlist row
 * is created. addAll later swaps in a new list and redraws everything. getItemCount,
 * getItemViewType and onBindViewHolder all apply the same one-position shift when the header is
 * shown.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.list

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.R
import com.talsazo.hrd.base.BaseProgressViewHolder
import com.talsazo.hrd.base.BaseTotalNewViewHolder
import com.talsazo.hrd.base.BaseTotalViewHolder
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.extension.inflate
import com.talsazo.hrd.ui.main.menu.home.viewholder.playlist.LearningPlaylistClickListener

class LearningPlaylistListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null entries are allowed, and each one is drawn as a progress row rather than a playlist
     * row.
     */
    private var mPlaylistList: ArrayList<Playlist?> = ArrayList()
    private lateinit var context: Context
    private lateinit var activity: Activity
    private lateinit var mDataManager: DataManager
    private var total: Int = 0
    private var userId: Int = 0
    /**
     * When true, position 0 is the total header and every list entry is read at its position minus
     * one.
     */
    private var isShowTotal: Boolean = false

    companion object {
        const val VH_TOTAL = 0
        const val VH_ITEM = 1
        const val VH_PROG = 2
    }

    /**
     * Replaces the list reference rather than appending to it, so the caller must pass the full
     * list each time.
     */
    fun addAll(mPlaylistList: ArrayList<Playlist?>) {
        this.mPlaylistList = mPlaylistList
        this.notifyDataSetChanged()
    }

    fun setAdapter(context: Context, mDataManager: DataManager, mPlaylistList: ArrayList<Playlist?>, total: Int,
                   isShowTotal: Boolean) {
        this.context = context
        // The cast requires the given context to be an Activity; any other context throws
        // ClassCastException here.
        activity = context as Activity
        this.mDataManager = mDataManager
        this.mPlaylistList = mPlaylistList
        this.total = total
        this.isShowTotal = isShowTotal
    }

    private lateinit var clickListener: LearningPlaylistClickListener

    /**
     * Must run before the first playlist row is created, because onCreateViewHolder reads this
     * lateinit field and would throw if it were unset.
     */
    fun setClickListener(clickListener: LearningPlaylistClickListener) {
        this.clickListener = clickListener
    }

    /**
     * Example: three entries with the header on give four rows, and with it off give three.
     */
    override fun getItemCount(): Int =
            if (isShowTotal) {
                mPlaylistList.size + 1
            } else {
                mPlaylistList.size
            }

    override fun getItemViewType(position: Int): Int {
        return if (isShowTotal) {
            when {
                position == 0 -> VH_TOTAL
                // getOrNull also returns null past the end of the list, so such positions fall to
                // the progress type instead of throwing.
                mPlaylistList.getOrNull(position - 1) != null -> VH_ITEM // mean its not null
                else -> VH_PROG // mean it was null
            }

        } else {
            when {
                mPlaylistList.getOrNull(position) != null -> VH_ITEM // mean its not null
                else -> VH_PROG // mean it was null
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        when (holder) {
            is BaseTotalViewHolder -> {
                holder.bind(total, "playlist.playlist")
            }
            is LearningPlaylistViewHolder -> {
                if (isShowTotal) {
                    // With the header on, row 2 reads list index 1; a null entry is left unbound.
                    mPlaylistList[i - 1]?.let { holder.bind(it) }
                } else {
                    mPlaylistList[i]?.let { holder.bind(it) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            when (viewType) {
                VH_TOTAL -> BaseTotalNewViewHolder.from(parent)
                VH_ITEM -> {
                    parent.inflate(R.layout.row_learning_playlist_row_v2)
                    LearningPlaylistViewHolder.from(parent, clickListener)
                }
                else -> BaseProgressViewHolder.from(parent)
            }
}
