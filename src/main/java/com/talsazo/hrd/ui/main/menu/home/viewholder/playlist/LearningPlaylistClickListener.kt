/*
 * A callback passed to every playlist view holder so it can report which playlist was tapped.
 */
package com.talsazo.hrd.ui.main.menu.home.viewholder.playlist

import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist

interface LearningPlaylistClickListener {

    fun onLearningPlaylistItemClicked(mPlaylist : Playlist)
}
