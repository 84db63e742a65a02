/*
 * Declares the callbacks a learning-material detail presenter uses to drive its screen. They cover
 * content details, progress and enrollment results, dialogs and errors. A PDF flow runs from
 * preparing, through downloading with percentage updates, to showing a local file.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.criteria.Criteria
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency
import java.io.File
import java.util.ArrayList

interface LearningMaterialDetailView : BaseMvpView {
    fun setContentDetail(
        mLearningMaterial: LearningMaterial,
        mRelatedMaterial: ArrayList<LearningMaterial>?,
        challengeDetail: ChallengeDetailSummaryModel?,
        mReview: BaseResponseList?,
        competencyList: ArrayList<NewCompetency>?
    )
    fun setRefreshActivityAndPlayContent()
    fun showErrorDialog(detail: String?)
    /**
     * criteria defaults to null, so a caller that omits it must pass isUpdateProgress by name.
     */
    fun setCallProgressSuccess(baseProgress: BaseProgress?, criteria: Criteria? = null, isUpdateProgress: Boolean)
    fun showDialogProgress()
    fun hideDialogProgress()
    fun startEnrollFormActivityRequire(contentId: Int, formId: Int)
    fun preparePdfView()
    fun setPdfView(file: File)
    fun showDownloadPdfProgress()
    /**
     * progress is a percentage: downloadPdf passes downloaded * 100 / total, so 512 of 2048 bytes
     * gives 25.
     */
    fun updateDownloadPdfProgress(progress: Int)
    fun hideDownloadPdfProgress()
}
