/*
 * Callbacks for the collaborator sharing screen: loading toggles around a suggestion fetch,
 * suggestions with a nullable next-page value, the playlist's current collaborators, and the
 * results of adding or removing accounts.
 */
package com.talsazo.hrd.ui.main.content.minor.playlist.share

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.Collaborate
import com.talsazo.hrd.data.model.response.success.learningplaylist.Playlist

/**
 * View contract for sharing a playlist with collaborators.
 */
interface LearningPlaylistShareView : BaseMvpView {
    fun playlistAccountSuggestionShowLoading()
    fun playlistAccountSuggestionHideLoading()
    fun setAccountSuggestionList(accountSuggestionList: List<Collaborate>, baseResponseNext: Int?)
    fun setDataAccountCollaborate(playlistDetail: Playlist)
    fun showAfterPostAccount()
    fun afterDeleteAllAccount()
}
