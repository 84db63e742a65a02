package com.talsazo.hrd.ui.main.content.minor.playlist.fragment.recommend

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the contents recommended to a playlist and their approval.
 */
interface PlaylistRecommendView : BaseMvpView {
    fun onApproveAllSuccess()
    fun onApproveRejectRequestContentSuccess(itemPosition: Int)
    fun setRecommendData(baseResponseList: BaseResponseList)
}
