package com.talsazo.hrd.ui.main.content.minor.schedule

/**
 * The host of a content opened from a learning path schedule: the schedule bar's next and back
 * buttons open the neighbouring slot at the given index.
 */
interface ScheduleClickListener {
    fun onScheduleClickedNextButton(itemIndex: Int)
    fun onScheduleClickedBackButton(itemIndex: Int)
}
