/*
 * Declares what a request-form screen's presenter can ask of its view: colours and dictionary
 * texts, a progress dialog, enabling or disabling a button, paging forward and back, and showing a
 * typed form list or the summary.
 */
package com.talsazo.hrd.ui.main.content.main.publicrequest.form

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.form.FormList

/**
 * View contract for filling a request form section by section.
 */
interface RequestFormView : BaseMvpView {
    fun setViewColor(mDataManager: DataManager)
    fun setBottomLayout()
    fun setDialog()
    fun setDict()
    fun setProgressDialog()
    fun showDialogProgress()
    fun hideDialogProgress()
    fun setDisableButton(button: Button)
    fun setEnableButton(button: Button)
    fun showNextPage()
    fun showPreviousPage()
    fun setFormList(formList: FormList, type: Int)
    fun setFormSummary()
}
