/*
 * Defines the MVP view contract for the article detail screen. The presenter uses it to drive
 * toolbar and colour setup, progress dialogs, error text, stamp results and enrollment redirects.
 * It also drives the final rendering of the article with its related items, challenge summary,
 * review and competencies.
 */
package com.talsazo.hrd.ui.main.content.main.learningmaterial.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseProgress
import com.talsazo.hrd.data.model.response.base.BaseResponseList
import com.talsazo.hrd.data.model.response.success.learningmaterial.LearningMaterial
import com.talsazo.hrd.data.model.ui.play.ChallengeDetailSummaryModel
import com.talsazo.hrd.ui.main.menu.mylibrary.competency.model.NewCompetency

interface LearningMaterialArticleView : BaseMvpView {
    fun setToolBar()
    fun setViewColor(mDataManager: DataManager)
    fun setProgressDialog()
    fun setCallErrorWith(detail: String)
    fun showDialogProgress()
    fun hideDialogProgress()
    fun onStampSuccess(progress: BaseProgress)
    fun startEnrollFormActivityRequire(contentId: Int, formId: Int)
    fun showDialogEnrollClosed()
    /**
     * Only the material is required, and every other argument may be null when that data is
     * absent.
     */
    fun setArticleDetail(
        mLearningMaterial: LearningMaterial, mRelatedMaterial: ArrayList<LearningMaterial>?,
        challengeDetail: ChallengeDetailSummaryModel?,
        mReview: BaseResponseList?,
        competencyList: ArrayList<NewCompetency>?
    )

    fun startActivity(contentId: Int)
}
