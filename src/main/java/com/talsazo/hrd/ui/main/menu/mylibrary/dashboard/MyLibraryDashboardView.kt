/*
 * Contract that the dashboard screen implements so code holding it can push data and UI state.
 * setAccountDashboardDetail delivers every dashboard data set in one call, and the other methods
 * control colours, the progress dialog, the camera and upload feedback.
 */
package com.talsazo.hrd.ui.main.menu.mylibrary.dashboard

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.continuelearning.ContinueLearning
import com.talsazo.hrd.data.model.response.success.flashcard.UgcMainResponse
import com.talsazo.hrd.data.model.response.success.mylibrary.ContentDuration
import com.talsazo.hrd.data.model.response.success.pointGamification.PointGamificationDashboardData

interface MyLibraryDashboardView : BaseMvpView {

    /**
     * Every data set may be null, and mFlashCardList defaults to an empty list. Last-added and
     * progress data arrive as raw BaseResponseList values rather than typed lists.
     */
    fun setAccountDashboardDetail(mCompetency: BaseResponseList?,
                                  mLastAdded: BaseResponseList?,
                                  mProgress: BaseResponseList?,
                                  mContentDuration: ContentDuration?,
                                  mContinueLearningList: ArrayList<ContinueLearning>?
            , mContentProviderSummaryBaseResponse: BaseResponseList? ,
                                  mFlashCardList: ArrayList<UgcMainResponse> = ArrayList(),
                                  pointGamificationDashboardData: PointGamificationDashboardData?)

    fun setViewColor(mDataManager: DataManager)

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setProgressDialog()

    fun openCamera()

    fun setUploadSuccess()
}
