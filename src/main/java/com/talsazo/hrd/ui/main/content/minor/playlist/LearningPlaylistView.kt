/*
 * Callbacks for the playlist detail screen: refresh it, show a playlist together with the viewer's
 * groups (which may be null), and react once it is deleted.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistGroup

/**
 * View contract for a playlist's detail.
 */
interface LearningPlaylistView : BaseMvpView {
    fun setRefreshPlaylist()
    fun setPlaylistDetail(playlist: Playlist, groupList: ArrayList<PlaylistGroup>?)
    fun setViewAfterDeletePlaylist()
}
