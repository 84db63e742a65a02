/*
 * Declares the callbacks the presenter uses for the public learning source screen, including the
 * list it loads.
 */
package com.talsazo.hrd.ui.main.content.main.publiclearning.list.contentsource

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface PublicLearningSourceView : BaseMvpView {

    fun setProgressDialog()

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setPublicLearningSourceList(mBaseResponseList: BaseResponseList)
}
