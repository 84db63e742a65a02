/*
 * Declares the callbacks a presenter uses to drive the learning-path schedule content screen. It
 * extends BaseMvpView with hooks for the certificate, survey, approval request, step progress,
 * request form and enrollment data. It also adds a dialog-style progress indicator that is shown
 * and hidden separately.
 */
package com.talsazo.hrd.ui.main.content.main.learningpathschedule.enroll.content

import android.graphics.Bitmap
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.ecertificate.Ecertificate
import com.talsazo.hrd.data.model.response.success.learningpath.LearningPath
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.model.response.success.publicrequest.Location
import com.talsazo.hrd.data.model.response.success.publicrequest.PublicRequest
import com.talsazo.hrd.data.model.response.success.survey.SurveyList
import java.util.ArrayList

interface LearningPathScheduleContentView : BaseMvpView {
    fun showPopupCongrats(transactionID: Int)
    fun setProgressDialog()
    fun setViewColor(mDataManager: DataManager)
    /**
     * imageBitmap is nullable, so implementations must handle a certificate without an image.
     */
    fun setEcertificate(mEcertificate: Ecertificate, imageBitmap: Bitmap?)
    fun setSurveyList(mSurveyList: SurveyList)
    fun setApprovalResult(mPublicRequest: PublicRequest)
    fun setLearningPathInfo(mLearningPath: LearningPath)
    fun setRefreshView()
    fun hideDialogProgress()
    fun showDialogProgress()
    /**
     * The raw list response is passed together with the step id it belongs to, and the
     * implementation must match the two itself.
     */
    fun setDataProgressStepAccountDetail(mBaseResponseList: BaseResponseList, progressStepId: Int)
    /**
     * Domestic and overseas locations arrive as separate lists alongside the three ids that
     * identify the request form section.
     */
    fun setDataForm(
        contentRequestId: Int,
        requestFormId: Int,
        requestSectionId: Int,
        mLocationDomestic: ArrayList<Location>,
        mLocationOverseas: ArrayList<Location>
    )
    /**
     * Compared with the one-argument setLearningPathEnroll that
     * LearningPathScheduleEnrollPresenter calls, this version also passes sections, schedule paths
     * and an integer pathViewType.
     */
    fun setLearningPathEnroll(mLearningPath: LearningPath, mSection:ArrayList<Material>, schedulePathList:ArrayList<SchedulePath>, pathViewType:Int)
}
