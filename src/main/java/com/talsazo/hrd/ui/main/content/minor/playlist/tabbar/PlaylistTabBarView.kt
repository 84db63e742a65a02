package com.talsazo.hrd.ui.main.content.minor.playlist.tabbar

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistBreadcrumbs

/**
 * View contract for the playlist bar shown under a content opened from a playlist.
 */
interface PlaylistTabBarView : BaseMvpView {
    fun setPlaylistBottomLayout(playlistBreadcrumbs: PlaylistBreadcrumbs)
}
