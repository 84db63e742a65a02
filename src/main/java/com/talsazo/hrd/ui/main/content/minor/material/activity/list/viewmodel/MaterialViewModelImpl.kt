/*
 * Loads a course, its sections and their slots through the course repository, and publishes the
 * results to LiveData that observers read. fetchSectionCourseDetail stores the sections on the
 * given Course, empties every slot list, then calls callSlotList, which picks one section, loads
 * its slots and posts the whole section list. Only successful repository results are handled.
 * Course objects passed in are changed in place.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.list.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.repository.CourseRepository
import kotlinx.coroutines.launch

class MaterialViewModelImpl(private val courseRepository: CourseRepository) :  MaterialViewModel(), MaterialViewModel.Input {

    override fun callSlotList(data: Course) {
        viewModelScope.launch {
            // Section from the enroll condition, else the first section, else 0
            val findSectionId = data.enroll_condition?.section_id
                ?: data.section_list?.firstOrNull()?.id
                ?: 0
            val flow =
                courseRepository.fetchSlotListCourseDetail(data.id, findSectionId)
            flow.onSuccess { v ->
                val section = data.section_list?.firstOrNull { it.id == findSectionId }
                // Marks the chosen section expanded so it appears open when the list is posted.
                section?.isExpand = true
                if (section != null) {
                    val index = data.section_list?.indexOf(section) ?: 0
                    data.section_list?.get(index)?.slot_list = v
                    sectionCourse.postValue(data.section_list ?: arrayListOf())
                } else {
                    // No section has the chosen id, so observers receive an empty list.
                    sectionCourse.postValue(arrayListOf())
                }
            }
        }
    }

    /**
     * Input calls go to this same instance.
     */
    override val input: Input = this

    override val courseData: MutableLiveData<Course> = MutableLiveData()
    override val sectionCourse: MutableLiveData<ArrayList<Material>> = MutableLiveData()


    override fun fetchCourseDetail(courseId: Int) {
        viewModelScope.launch {
            val flow = courseRepository.fetchCourseDetail(courseId)
            flow.onSuccess { v ->
                courseData.postValue(v)
            }
        }
    }

    override fun fetchSectionCourseDetail(course: Course) {
        viewModelScope.launch {
            val flow = courseRepository.fetchSectionCourseDetail(course.id)
            flow.onSuccess { v ->
                course.section_list = v
                // Empties each section's slots, so only the section filled by callSlotList carries
                // slots.
                course.section_list?.forEach { section -> section.slot_list = arrayListOf() }
                callSlotList(course)
            }
        }
    }

    /**
     * Slots go only to the callback, not to LiveData; a null callback discards them.
     */
    override fun fetchSlotListSection(data: Course, idSection: Int, dataSection: ((ArrayList<Slot>) -> Unit)?) {
        viewModelScope.launch {
            val flow = courseRepository.fetchSlotListCourseDetail(data.id, idSection)
            flow.onSuccess { v ->
                dataSection?.invoke(v)
            }
        }
    }

}
