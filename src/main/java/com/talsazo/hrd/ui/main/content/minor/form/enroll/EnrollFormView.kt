/*
 * Declares what an enroll form presenter can ask the screen to do: show a form list, change pages,
 * enable or disable buttons, show a progress dialog and open detail screens.
 */
package com.talsazo.hrd.ui.main.content.minor.form.enroll

import android.widget.Button
import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.form.FormList

interface EnrollFormView : BaseMvpView {
    fun setFormList(mFormList: FormList)

    fun setBottomLayout()

    fun setEnableButton(button: Button)

    fun setDisableButton(button: Button)

    fun startCourseDetailActivity()

    fun startClassesDetailActivity()

    fun startExternalDetailActivity()

    fun startActivityDetailActivity()

    fun startLearningPathway()

    /**
     * The status timer tasks in this package call hideDialogProgress right before each start
     * method, so implementations get both calls in that order.
     */
    fun showDialogProgress()

    fun hideDialogProgress()

    fun setProgressDialog()

    fun setDict()

    fun setViewColor(mDataManager: DataManager)

    fun showPreviousPage()

    fun showNextPage()

    fun startLeaningMaterialActivty()

    fun startExternalTraining()
}
