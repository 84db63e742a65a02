package com.talsazo.hrd.ui.main.content.minor.playlist.learnerresult

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseResponseList

/**
 * View contract for the learners' results in a playlist.
 */
interface LearnerResultView : BaseMvpView {
    fun setLearnerResultList(baseResponseList: BaseResponseList)
}
