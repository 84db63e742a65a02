/*
 * Callbacks the detail screen implements for its presenter: setup hooks, progress dialogs, and
 * delivery of the learning detail, the auth code and the enrollment url.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.messenger.Messenger
import com.talsazo.hrd.data.model.response.success.publiclearning.PublicLearning

interface PublicLearningView : BaseMvpView {

    fun setProgressDialog()

    fun hideDialogProgress()

    fun showDialogProgress()

    fun setViewColor(mDataManager: DataManager)

    fun setToolBar()

    fun setBottomLayout()

    /**
     * The auth code is null when the parsed response has no data block.
     */
    fun setAuthWebView(authCode: String?)

    fun setPublicLearningDetail(mPublicLearning: PublicLearning)

    fun setWebView(url: String?)

    fun setMessengerRoom(mMessenger: Messenger)
}
