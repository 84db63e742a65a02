/*
 * Success callbacks for creating and for updating a playlist, each returning the saved Playlist,
 * plus a show and hide loading pair and a result callback for each of the account and template
 * lists.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.createplaylist

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist

/**
 * View contract for creating or editing a playlist, its template and its accounts.
 */
interface CreatePlaylistView : BaseMvpView {
    fun onCreatePlaylistSuccess(playlist: Playlist)
    fun onUpdatePlaylistSuccess(playlist: Playlist)
    fun playlistAccountListHideLoading()
    fun playlistAccountListShowLoading()
    fun playlistTemplateListHideLoading()
    fun playlistTemplateListShowLoading()
    /**
     * Both lists arrive as a raw BaseResponseList rather than typed items.
     */
    fun setPlaylistAccountResult(baseResponseList: BaseResponseList)
    fun setPlaylistTemplateResult(baseResponseList: BaseResponseList)
}
