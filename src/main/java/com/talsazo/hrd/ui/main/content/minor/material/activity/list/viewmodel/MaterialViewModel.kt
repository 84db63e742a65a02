/*
 * Abstract contract for a material list screen. The screen calls methods on input to request
 * course details, sections and slots, and it observes sectionCourse and courseData for the
 * results.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.model.response.success.material.Material

abstract class MaterialViewModel : BaseViewModel2() {
    interface Input {
        fun fetchSectionCourseDetail(course: Course)
        /**
         * The optional callback receives the slot list for the given section, and it defaults to
         * null.
         */
        fun fetchSlotListSection(data: Course, idSection: Int, dataSection: ((ArrayList<Slot>) -> Unit)? = null)
        fun fetchCourseDetail(courseId: Int)
        fun callSlotList(data: Course)
    }

    abstract val input: Input
    abstract val sectionCourse: LiveData<ArrayList<Material>>
    abstract val courseData: LiveData<Course>
}
