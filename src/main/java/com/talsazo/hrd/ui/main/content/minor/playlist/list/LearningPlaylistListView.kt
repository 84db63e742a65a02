package com.talsazo.hrd.ui.main.content.minor.playlist.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the learner's playlists and the playlists to explore.
 */
interface LearningPlaylistListView : BaseMvpView {
    fun setLearningPlaylistExploreList(baseResponseList: BaseResponseList)
    fun setLearningPlaylistList(baseResponseList: BaseResponseList)
}
