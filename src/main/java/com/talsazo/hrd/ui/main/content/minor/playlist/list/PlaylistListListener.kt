package com.talsazo.hrd.ui.main.content.minor.playlist.list

/**
 * The screen that hosts the playlist list inside its own page: told which tab of the list is
 * shown and whether its "create new playlist" bar should show.
 */
interface PlaylistListListener {
    fun onPlaylistTabSelectedChanged(currentTab: String)
    fun setIsShowCreateNewPlaylistBottomLayout(isShow: Boolean)
}
