package com.talsazo.hrd.ui.main.content.minor.playlist.addtoplaylist

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting

/**
 * View contract for choosing the playlists a content is added to.
 */
interface SelectPlaylistView : BaseMvpView {
    fun hideDialogProgress()
    fun setNotificationAddToPlaylistSuccess(playlistContentSetting: PlaylistContentSetting)
    fun setPlaylistList(baseResponseList: BaseResponseList)
    fun showDialogProgress()
}
