package com.talsazo.hrd.ui.main.content.minor.playlist.selectclass

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist

/**
 * View contract for choosing the class of a class program added to a playlist.
 */
interface SelectClassInClassProgramPlaylistView : BaseMvpView {
    fun setClassProgramClassList(baseResponseList: BaseResponseList)
    fun setPlaylistDetail(playlist: Playlist)
    fun onSelectClassSuccess()
}
