/*
 * Implements the calendar view-model by delegating to three repositories. Day and month loads run
 * in viewModelScope and post only successful results to LiveData. The learning-path section
 * request picks a repository by type, flattens each material's slots into SchedulePath entries,
 * marks the leading run of slots whose progress status is 30 as completed, and passes the list to
 * the callback. That list is one shared field, cleared on each successful response.
 */
package com.talsazo.hrd.ui.main.calendar5.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.talsazo.hrd.data.model.response.success.calendar.CalendarEvent
import com.talsazo.hrd.data.model.response.success.calendar.CalendarMonth
import com.talsazo.hrd.data.model.response.success.material.SchedulePath
import com.talsazo.hrd.data.remote.ServiceResult
import com.talsazo.hrd.data.repository.CalendarRepository
import com.talsazo.hrd.data.repository.LearningPathRepository
import com.talsazo.hrd.data.repository.LearningPathScheduleRepository
import logging2.Logger
import kotlinx.coroutines.launch

class CalendarViewModelImpl(private val calendarRepository: CalendarRepository,
                            private val learningPathScheduleRepository: LearningPathScheduleRepository,
                            private val learningPathRepository: LearningPathRepository) : CalendarViewModel(), CalendarViewModel.Input {

    /**
     * The view-model is its own Input, so Input calls land on the overrides below.
     */
    override val input: Input = this

    private val _calendarMonthList = MutableLiveData<List<CalendarMonth>>()
    override val calendarMonthList: LiveData<List<CalendarMonth>> = _calendarMonthList

    private val _calendarDayList = MutableLiveData<List<CalendarEvent>>()
    override val calendarDayList: LiveData<List<CalendarEvent>> = _calendarDayList

    /**
     * The callback receives this same instance, so a later response clears and refills a list a
     * caller may still hold.
     */
    private var schedulePathList = arrayListOf<SchedulePath>()

    override fun callCalendarMyDay(year: Int, month: Int, day: Int) {
        viewModelScope.launch {
            // postValue allows the update from any thread; only the onSuccess branch touches the
            // LiveData.
            calendarRepository.callCalendarMyDay(year, month, day).onSuccess {
                _calendarDayList.postValue(it)
            }
        }
    }

    override fun callCalendarMyMonth(year: Int, month: Int) {
        viewModelScope.launch {
            calendarRepository.callCalendarMyMonth(year, month).onSuccess {
                            _calendarMonthList.postValue(it)
            }
        }
    }

    /**
     * A learningPathType of 0 uses learningPathRepository, and any other value uses the schedule
     * repository.
     */
    override fun callLearningPathSection(learningPathId: Int, learningPathType: Int, callSuccess: (ArrayList<SchedulePath>) -> Unit) {
        val single = if (learningPathType == 0) {
            learningPathRepository.callLearningPathSection(learningPathId)
        } else {
            learningPathScheduleRepository.callLearningPathScheduleSection(learningPathId)
        }
        single.onSubscribe {
            // A response code outside ServiceResult.success leaves the list untouched and never
            // invokes callSuccess.
            if (it.code() in ServiceResult.success) {

                schedulePathList.clear()

                // Materials whose slot_list is null or empty contribute no entries.
                val materialsWithSlots = it.body()!!.filter { !it.slot_list.isNullOrEmpty() }

                // The index is 1-based and runs across all materials, so two materials with 2 and
                // 3 slots give indexes 1 to 5.
                var index=0
                materialsWithSlots?.forEach { material ->
                    material.slot_list?.forEach {slot ->
                        index++
                        val slotSchedulePath = SchedulePath(slot.id,slot.name?:"","slot","",0,
                            slot.content?.content_type?.code?:"","","",
                            slot,null,material.datetime_start,
                            material.datetime_end,material.id,false,
                            index,slot.content?.content_type?.code_sub?:"")
                        schedulePathList.add(slotSchedulePath)
                        Logger.d("index is " + slot.name + " " + index)
                    }
                }

                // Position among the slots -> id, for every slot whose progress status is 30
                val completedSlotsMap = HashMap<Int,Int>()
                // Every entry built above has type "slot", so this keeps the whole list and
                // positions here match schedulePathList.
                val completedSlotsList = schedulePathList.filter {
                            it.type == "slot"

                        }

                var completedListIndex=0
                completedSlotsList?.forEach{
                    Logger.d("slot is "+completedListIndex + " "+it.slot?.progress?.status + " " + it.name)
                    if(it.slot?.progress?.status == 30)
                    {

                        completedSlotsMap.put(completedListIndex,it.id)
                    }
                    completedListIndex++

                }

                // Id of the last slot in the unbroken run of completed slots from the start
                var keyIndex=0
                // This stays 0 when the slot at position 0 is not completed.
                var completedActId:Int=0

                // The keys are walked in ascending order, and an id is taken only while a key
                // equals its rank. For keys {0,1,3}, ranks 0 and 1 match and rank 2 meets key 3,
                // so the result is the id at position 1.
                completedSlotsMap.keys.sorted().forEach {
                    if(keyIndex == it)
                    {
                        completedActId = completedSlotsMap.get(it)!!
                    }
                    keyIndex++
                }

                var completedActIndex=0
                var finalCompletedIndex=-1
                // The id is mapped back to its position. If no entry matches, the position stays
                // -1; if ids repeat, the last match wins.
                schedulePathList.forEach {
                    if(completedActId == it.id)
                    {
                       finalCompletedIndex = completedActIndex
                    }
                    completedActIndex++
                }

                // Marks positions 0 through finalCompletedIndex inclusive, so 2 marks the first
                // three entries. At -1 nothing is marked.
                if (finalCompletedIndex != -1) {
                    for (i in 0 until finalCompletedIndex + 1) {
                         schedulePathList.get(i)?.isCompleted = true
                    }
                }

                // Debug logging of every entry with its final completion flag.
                schedulePathList.forEach {
                    Logger.d("schedule is "+it.name + " " + it.isCompleted)

                }

                // The callback receives the shared field itself, not a copy.
                callSuccess.invoke(schedulePathList)
            }
        }
    }
}
