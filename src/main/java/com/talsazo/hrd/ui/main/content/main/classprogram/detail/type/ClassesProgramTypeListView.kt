/*
 * Declares what a class program type list must do: apply colours from the DataManager and show a
 * fetched list.
 */
package com.talsazo.hrd.ui.main.content.main.classprogram.detail.type

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.base.BaseResponseList

interface ClassesProgramTypeListView : BaseMvpView {

    fun setViewColor(mDataManager: DataManager)

    fun setClassesProgramList(mBaseResponseList: BaseResponseList)
}
