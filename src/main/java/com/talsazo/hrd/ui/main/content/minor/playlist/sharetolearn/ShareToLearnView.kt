/*
 * Callbacks for sharing a playlist with viewers and publishing it. Loading toggles frame each
 * suggestion fetch. The add-viewer page receives the team accounts and the already-selected
 * accounts, and the publish status is reported both when read and after an update.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.sharetolearn

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistAccount
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistPublishStatus

/**
 * View contract for sharing a playlist with viewers and publishing it.
 */
interface ShareToLearnView : BaseMvpView {
    fun accountSuggestionListHideLoading()
    fun accountSuggestionListShowLoading()
    fun onCallDataInAddViewerPageSuccess(teamAccountList: ArrayList<PlaylistAccount>, selectedAccountList: ArrayList<PlaylistAccount>)
    fun onUpdatePublishStatusSuccess()
    /**
     * The nullable next-page value comes first here, the reverse of the sharing screen's
     * suggestion callback.
     */
    fun setAccountSuggestionList(baseResponseListNext: Int?, suggestionList: ArrayList<PlaylistAccount>)
    fun setPlaylistPublishStatus(playlistPublishStatus: PlaylistPublishStatus)
}
