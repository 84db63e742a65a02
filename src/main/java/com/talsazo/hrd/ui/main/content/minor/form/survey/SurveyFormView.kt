package com.talsazo.hrd.ui.main.content.minor.form.survey

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.survey.SurveySection

interface SurveyFormView : BaseMvpView {
    fun setToolBar()
    fun setBottomLayout()
    /**
     * Enable and disable take the button itself, so one pair of methods serves every button on the
     * form.
     */
    fun setEnableButton(btn: Button)
    fun setDisableButton(btn: Button)
    fun setDict()
    fun setSurveyForm(mSurveySection: List<SurveySection>)
    fun setSurveySubmitFailed(mMessage: String)
    fun showDialogSuccess()
    fun showNextPage()
    fun showPreviousPage()
    fun setViewColor(mDataManager: DataManager)
}
