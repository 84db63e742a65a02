/*
 * Declares the screen callbacks OnboardPresenter makes. The loading and error calls it also uses,
 * such as showLoading and showError, come from BaseMvpView.
 */
package com.talsazo.hrd.ui.main.content.main.onboard

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.onboard.Onboard
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface OnboardView : BaseMvpView {
    fun setProgressDialog()
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    /**
     * Each of the three extras is null when its feature is off, its request failed, or its body
     * was missing or of a different type.
     */
    fun setOnboardDetail(onboard: Onboard, mEcertificate: Ecertificate?, mOnboardCriteria: Criteria?, competencyList: ArrayList<NewCompetency>?)
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setMessengerRoom(mMessenger: Messenger)
}
