/*
 * Declares what the sync progress screen must do: set up its toolbar, colours and progress dialog,
 * and show the sync progress result.
 */
package com.talsazo.hrd.ui.main.content.main.classes.syncprogress

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.syncprogress.SyncProgress

interface SyncProgressView : BaseMvpView {

    fun setProgressDialog()

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setSyncProgress(mSyncProgress: SyncProgress)

    fun showDialogProgress()

    fun hideDialogProgress()
}
