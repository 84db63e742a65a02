package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.management

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting

/**
 * View contract for managing a playlist's contents: its details and cover, the contents list and
 * the second list of requested or recommended contents.
 */
interface PlaylistManagementView : BaseMvpView {
    fun setPlaylistDetail(playlist: Playlist)
    fun setContentPlaylist(baseResponseList: BaseResponseList)
    fun setSecondContentList(baseResponseList: BaseResponseList)
    fun onDeleteContentSuccess(position: Int, isRequestContent: Boolean)
    fun onUpdateContentSuccess(position: Int, playlistContentSetting: PlaylistContentSetting)
    fun onUpdateCoverSuccess(image: String)
}
