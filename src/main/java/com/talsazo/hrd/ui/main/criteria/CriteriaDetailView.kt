/*
 * Callbacks the criteria detail presenter drives: delivering the loaded challenge detail and
 * setting up the toolbar and colours.
 */
package com.talsazo.hrd.ui.main.criteria

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.ChallengeDetail

interface CriteriaDetailView : BaseMvpView {
    fun setChallengeDetail(challengeDetail: ChallengeDetail)
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
}
