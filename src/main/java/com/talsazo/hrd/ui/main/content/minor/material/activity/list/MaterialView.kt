/*
 * Gives the material list presenter a way to fill its screen: sections, one section's slots, the
 * toolbar, colours and one of three bottom bars.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.SlotList

/**
 * View contract for the sections and slots of a course's materials.
 */
interface MaterialView : BaseMvpView {
    fun setSectionList(mSectionList: ArrayList<Material>)
    fun setSlotList(mSlotList: SlotList)
    fun setToolBar()
    /**
     * The three bottom layout calls take no arguments, so the presenter picks a bar by which one
     * it calls.
     */
    fun setCheckInBottomLayout()
    fun setCourseStartLearningBottomLayout()
    fun setCourseEnrollBottomLayout()
    fun setViewColor(mDataManager: DataManager)
}
