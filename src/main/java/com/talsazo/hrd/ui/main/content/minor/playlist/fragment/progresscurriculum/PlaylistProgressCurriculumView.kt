package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.progresscurriculum

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.success.learningplaylist.BasePlaylistProgressContent

/**
 * View contract for the learner's progress through a playlist's contents.
 */
interface PlaylistProgressCurriculumView : BaseMvpView {
    fun setContentProgress(basePlaylistProgressContent: BasePlaylistProgressContent)
    fun setRefreshPlaylist()
    fun showDialogProgress()
    fun hideDialogProgress()
}
