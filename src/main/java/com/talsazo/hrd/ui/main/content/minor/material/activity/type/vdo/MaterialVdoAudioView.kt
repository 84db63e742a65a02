/*
 * Declares the MVP view callbacks that the material video/audio screen implements. They cover the
 * player's loading state and content, the section and slot lists, course detail and view colours,
 * and requests to reload sections and slots.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo

import com.talsazo.hrd.base.mvp.BaseMvpView
import com.talsazo.hrd.data.DataManager
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Content
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.material.SlotList
import java.util.ArrayList

interface MaterialVdoAudioView : BaseMvpView {
    fun setLoadingPlayerView(isShow: Boolean)

    fun setPlayerView(mContent: Content?)

    fun setSectionList(mMaterialList: ArrayList<Material>, mMaterial: Material, mSlot: Slot)

    fun setCourseDetail(mCourse: Course)

    fun setViewColor(mDataManager: DataManager)

    fun setCallSectionList()

    /**
     * This overload takes no current material or slot, and isFromUpdateList is false when callers
     * omit it.
     */
    fun setSectionList(mMaterialList: ArrayList<Material>, isFromUpdateList: Boolean = false)

    fun setSlotList(mSlotList: SlotList)

    /**
     * isFromFinished is false unless the caller passes it.
     */
    fun callCourseSectionListAndSlot(courseId: Int, slotId: Int, isFromFinished: Boolean = false)
}
