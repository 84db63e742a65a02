/*
 * Declares what the class program detail screen must do: set up its dialog, toolbar and colours,
 * and show one fetched program as a Classes object.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.classes.Classes

interface ClassesProgramDetailView : BaseMvpView {

    fun setProgressDialog()

    fun showDialogProgress()

    fun hideDialogProgress()

    fun setToolBar()

    fun setViewColor(mDataManager: DataManager)

    fun setClassesProgramDetail(mClasses: Classes)
}
