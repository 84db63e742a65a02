/*
 * Abstract contract for a view model that loads course, section and slot data. Callers start loads
 * through the methods of input, and results come back through the read-only LiveData outputs.
 * Subclasses supply both the Input object and the LiveData instances.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.DependencyUnlockResponse
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import java.util.ArrayList

abstract class MaterialVdoAudioViewModel : BaseViewModel2() {
    interface Input {
        fun fetchDependencyUnlock(
            courseId: Int,
            slotId: Int,
            section: Material?,
            sectionNextId: Int,
            isFromFinished: Boolean,
            materialList: ArrayList<Material>
        )

        fun fetchCourseDetail(courseId: Int)
        /**
         * Only courseId and sectionId are required; the other three parameters default to false
         * and null.
         */
        fun fetchSectionCourseDetail(
            courseId: Int,
            sectionId: Int,
            isFromFinished: Boolean = false,
            sectionUpdate: ArrayList<DependencyUnlockResponse>? = null,
            sectionBefore: Int? = null
        )

        /**
         * dataSection defaults to null, so it can be left out; its type lets a caller receive the
         * slot list directly instead of through LiveData.
         */
        fun fetchSlotListSection(
            courseId: Int,
            idSection: Int,
            dataSection: ((ArrayList<Slot>) -> Unit)? = null
        )
    }

    abstract val input : Input

    // output
    abstract val courseData: LiveData<Course>
    abstract val sectionCourse: LiveData<Pair<Boolean, ArrayList<Material>>>
    abstract val sectionUnLock: LiveData<Pair<Boolean, ArrayList<Material>>>
}
