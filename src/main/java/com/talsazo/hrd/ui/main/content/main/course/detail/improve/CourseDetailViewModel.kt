package com.talsazo.hrd.ui.main.content.main.course.detail.improve

import androidx.lifecycle.LiveData
import com.talsazo.core.base.BaseViewModel2
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot

/**
 * Contract for the course detail screen. The course data is exposed as LiveData, and loads are
 * requested through input.
 */
abstract class CourseDetailViewModel : BaseViewModel2() {
    abstract val course: LiveData<Course>
    abstract val sectionCourse: LiveData<ArrayList<Material>>
    abstract val input: Input

    interface Input {
        fun fetchCourseDetail(courseId: Int)
        fun fetchSectionCourseDetail(courseId: Int)
        fun fetchDataCurriculum(courseId: Int)
        /**
         * dataSection defaults to null, so callers may leave it out.
         */
        fun fetchSlotListSection(courseId: Int, idSection: Int, dataSection: ((slotList: ArrayList<Slot>) -> Unit)? = null)
    }
}
