/*
 * Lists the calls the search results page answers: query results as a BaseResponseList, a notice
 * that content was added to a playlist, and colours from the DataManager.
 */
package com.talsazo.hrd.ui.main.search.viewpager

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningplaylist.PlaylistContentSetting

interface SearchItemView : BaseMvpView {
    fun setNotificationAddToPlaylistSuccess(playlistContentSetting: PlaylistContentSetting)
    fun setQuerySearch(mBaseResponseList: BaseResponseList)
    fun setViewColor(mDataManager: DataManager)
}
