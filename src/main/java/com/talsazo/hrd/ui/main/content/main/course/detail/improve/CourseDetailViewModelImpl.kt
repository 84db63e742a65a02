/*
 * Loads course data from CourseRepository on viewModelScope and publishes it to LiveData or to a
 * callback; only onSuccess is handled, so a failed request posts nothing. fetchDataCurriculum
 * chains three requests (course, then its sections, then the slots of the first section) and fills
 * the same Course object in place before posting it to course.
 */
package com.talsazo.hrd.ui.main.content.main.course.detail.improve

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.repository.CourseRepository
import kotlinx.coroutines.launch

class CourseDetailViewModelImpl(private val courseRepository: CourseRepository) : CourseDetailViewModel(), CourseDetailViewModel.Input {

    /**
     * Points input back at this instance, so callers reach the Input methods through it.
     */
    override val input: CourseDetailViewModelImpl = this

    override val course = MutableLiveData<Course>()
    override val sectionCourse = MutableLiveData<ArrayList<Material>>()

    override fun fetchCourseDetail(courseId: Int) {
        viewModelScope.launch {
            courseRepository.fetchCourseDetail(courseId).onSuccess {
                course.postValue(it)
            }
        }
    }

    override fun fetchDataCurriculum(courseId: Int) {
        viewModelScope.launch {
            courseRepository.fetchCourseDetail(courseId).onSuccess { dataCourse ->
                callSection(dataCourse)
            }
        }
    }

    private fun callSection(data: Course?) {
        viewModelScope.launch {
            // A null course still sends a request with id 0, but the null check below means
            // nothing is posted.
            courseRepository.fetchSectionCourseDetail(data?.id ?: 0).onSuccess {
                if (data != null) {
                    // Either branch posts course once; with sections present, posting waits until
                    // the slot list has arrived.
                    if (it.isNotEmpty()) {
                        data.section_list = it
                        callSlotList(data)
                    } else {
                        course.postValue(data)
                    }
                }
            }
        }
    }

    private fun callSlotList(data: Course) {
        viewModelScope.launch {
            // Only the first section gets slots here; the others keep whatever slot_list the
            // section request returned.
            courseRepository.fetchSlotListCourseDetail(data.id, data.section_list?.first()?.id ?: 0).onSuccess {
                data.section_list?.first()?.slot_list = it
                course.postValue(data)
            }
        }
    }

    override fun fetchSectionCourseDetail(courseId: Int) {
        viewModelScope.launch {
            courseRepository.fetchSectionCourseDetail(courseId).onSuccess {
                sectionCourse.postValue(it)
            }
        }
    }

    /**
     * The slots go to the optional callback instead of LiveData, and a null callback discards
     * them.
     */
    override fun fetchSlotListSection(courseId: Int, idSection: Int, dataSection: ((ArrayList<Slot>) -> Unit)?) {
        viewModelScope.launch {
            courseRepository.fetchSlotListCourseDetail(courseId, idSection).onSuccess {
                dataSection?.invoke(it)
            }
        }
    }
}
