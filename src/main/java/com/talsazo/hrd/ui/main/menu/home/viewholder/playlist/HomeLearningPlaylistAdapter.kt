/*
 * Lists playlists, either as home-screen cards or as full list rows. The choice is made by the
 * isHomeList flag given to setAdapter. setAdapter must run before the RecyclerView asks for a
 * count or a holder, because the click listener is lateinit and reading it earlier throws. The
 * count comes from SIZE, a snapshot taken in setAdapter, so later changes to the list are not seen
 * until setAdapter runs again.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.playlist

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistHomeViewHolder
import com.talsazo.hrd.ui.main.content.minor.playlist.list.LearningPlaylistViewHolder

class HomeLearningPlaylistAdapter() :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This is the count that getItemCount returns. It is public and is only kept in step with
     * playlistList inside setAdapter.
     */
    var SIZE: Int = 0
    private var playlistList: ArrayList<Playlist> = ArrayList()
    private lateinit var dataManager: DataManager
    private lateinit var activity: Activity
    private var isHomeList: Boolean = false
    private lateinit var context: Context
    private lateinit var learningPlaylistClickListener: LearningPlaylistClickListener

    override fun getItemCount(): Int {
        return SIZE
    }

    /**
     * Both branches bind the same way, and the holder class depends on what onCreateViewHolder
     * built. A holder of any other class is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LearningPlaylistHomeViewHolder) {
            val data = playlistList[position]
            data?.let {
                holder.bind(data)
            }
        } else if (holder is LearningPlaylistViewHolder) {
            val data = playlistList[position]
            data?.let {
                holder.bind(data)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is ignored, so all holders from one adapter share the one layout chosen by
        // isHomeList.
        return if (isHomeList) {
            LearningPlaylistHomeViewHolder.from(parent, learningPlaylistClickListener)
        } else {
            LearningPlaylistViewHolder.from(parent, learningPlaylistClickListener)
        }
    }

    /**
     * Replaces all of the adapter's state without notifying the RecyclerView, so the caller must
     * trigger a refresh.
     */
    fun setAdapter(
        context: Context,
        dataManager: DataManager,
        playlistList: ArrayList<Playlist>,
        learningPlaylistClickListener: LearningPlaylistClickListener,
        isHomeList: Boolean = false
    ) {
        this.context = context
        // The context must be an Activity, or this cast throws ClassCastException.
        this.activity = context as Activity
        this.playlistList = playlistList
        this.dataManager = dataManager
        this.isHomeList = isHomeList
        this.learningPlaylistClickListener = learningPlaylistClickListener
        this.SIZE = playlistList.size
    }
}
