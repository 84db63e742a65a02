/*
 * Keeps the course, section and slot data behind the video/audio material screen and publishes it
 * through LiveData. A dependency-unlock request leads to a section-list request, and then to
 * slot-list requests made in callSlotList. callSlotList marks each loaded section as expanded,
 * attaches its slots, and posts the whole section list. fetchCourseDetail and fetchSlotListSection
 * stand alone and hand their results straight on.
 */
package com.talsazo.hrd.ui.main.content.minor.material.activity.type.vdo.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.course.Course
import com.talsazo.hrd.data.model.response.success.material.DependencyUnlockResponse
import com.talsazo.hrd.data.model.response.success.material.Material
import com.talsazo.hrd.data.model.response.success.material.Slot
import com.talsazo.hrd.data.repository.CourseRepository
import kotlinx.coroutines.launch

class MaterialVdoAudioViewModelImpl(
    private val courseRepository: CourseRepository
) : MaterialVdoAudioViewModel(), MaterialVdoAudioViewModel.Input {
    /**
     * Returns the instance itself, so callers reach the Input methods through this same object.
     */
    override val input: MaterialVdoAudioViewModelImpl = this

    override val courseData: MutableLiveData<Course> = MutableLiveData()
    /**
     * The Boolean is the isFromFinished flag passed in, and the list is every section of the
     * course, with loaded ones expanded.
     */
    override val sectionCourse = MutableLiveData<Pair<Boolean,ArrayList<Material>>>()
    override val sectionUnLock: MutableLiveData<Pair<Boolean,ArrayList<Material>>> = MutableLiveData()

    private var repeatCallApiSlot = 0
    private var sectionCount = 0
    override fun fetchCourseDetail(courseId: Int) {
        viewModelScope.launch {
            onSuccess(flow = courseRepository.fetchCourseDetail(courseId = courseId)) {
                courseData.postValue(it)
            }
        }
    }

    override fun fetchDependencyUnlock(courseId: Int, slotId: Int, section: Material?, sectionNextId: Int,isFromFinished:Boolean,materialList: ArrayList<Material>) {
        viewModelScope.launch {
            onSuccess(flow = courseRepository.fetchDependencyUnlock(courseId = courseId, slotId = slotId)) {
                // Both counters are reset on each response so that counts from an earlier call do
                // not carry over.
                repeatCallApiSlot = 0
                sectionCount = 0
                // Counts the unlock entries whose sectionId matches a section in materialList;
                // `index` holds the matching Material, not a position.
                it?.forEach {unlock->
                    val index = materialList.find { section ->
                        section.id == unlock.sectionId

                    }
                    if (index != null){
                        sectionCount++
                    }
                }
                // Unlock data is forwarded only when at least one entry matches a known section;
                // otherwise no dependency list is passed, so only the next and previous sections
                // get slots.
                if (!it.isNullOrEmpty() && sectionCount > 0) {
                    fetchSectionCourseDetail(courseId = courseId, sectionId = sectionNextId, isFromFinished = isFromFinished,sectionUpdate = it, sectionBefore = section?.id)
                } else {
                    fetchSectionCourseDetail(courseId = courseId, sectionId = sectionNextId, isFromFinished = isFromFinished, sectionBefore = section?.id)
                }
             }
        }
    }


    override fun fetchSectionCourseDetail(
        courseId: Int,
        sectionId: Int,
        isFromFinished: Boolean,
        sectionUpdate: ArrayList<DependencyUnlockResponse>?,
        sectionBefore: Int?,
    ) {
        viewModelScope.launch {
            onSuccess(flow = courseRepository.fetchSectionCourseDetail(courseId = courseId)) {
                it.forEach {section->
                    section.slot_list = arrayListOf()
                }
                callSlotList(course_id = courseId, sections = sectionId, dataSection = it, isFromFinished = isFromFinished, dependency = sectionUpdate,sectionBefore = sectionBefore)
            }
        }
    }
    /**
     * Passes the slot list to the callback; nothing is posted to LiveData, and a null callback
     * drops the result.
     */
    override fun fetchSlotListSection(courseId: Int, idSection: Int, dataSection: ((ArrayList<Slot>) -> Unit)?) {
        viewModelScope.launch {
            onSuccess(flow = courseRepository.fetchSlotListCourseDetail(courseId = courseId, sectionId = idSection)) {
                dataSection?.invoke(it)
            }
        }
    }

    // Loads the slot lists of the target, previous and unlocked sections, then publishes the expanded sections
    private fun callSlotList(course_id: Int, sections: Int, dataSection: ArrayList<Material>,isFromFinished: Boolean,dependency:ArrayList<DependencyUnlockResponse>? = null,sectionUnlock:Boolean = false,sectionBefore: Int? = null) {
        viewModelScope.launch {
            val listApi = arrayListOf<Int>()
            // Builds the ids to load. For example, sections 5, sectionBefore 3 and dependency ids
            // [3, 7] give [5, 3, 3, 7], which distinct turns into [5, 3, 7].
            listApi.add(sections)
            if (sectionBefore != null){
                listApi.add(sectionBefore)
            }
            dependency?.forEach {
                listApi.add(it.sectionId)
            }
            val list = listApi.distinct()
            list.forEach { idToLoad ->
                onSuccess(flow = courseRepository.fetchSlotListCourseDetail(courseId = course_id, sectionId = idToLoad)) {
                    // Ids with no matching section in dataSection are fetched but ignored.
                    val index = dataSection.find {section ->
                        section.id == idToLoad
                    }
                    if (index != null){
                        index.isExpand = true
                        index.slot_list = it
                    }
                }
            }
            // Both branches post the same list and differ only in the LiveData they use; the shown
            // callers leave sectionUnlock false.
            if (sectionUnlock){
                sectionUnLock.postValue(Pair(isFromFinished,dataSection))
            }else{
                sectionCourse.postValue(Pair(isFromFinished,dataSection))
            }
        }
    }

}
