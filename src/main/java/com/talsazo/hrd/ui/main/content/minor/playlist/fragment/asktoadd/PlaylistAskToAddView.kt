package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.asktoadd

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the contents the learner asked to add to a playlist.
 */
interface PlaylistAskToAddView : BaseMvpView {
    fun setContentAskToAdd(baseResponseList: BaseResponseList)
    fun onDeleteContentSuccess(position: Int)
}
