package com.talsazo.hrd.util

/**
 * จะนำประเภทเวลาของ Elearning,EBook,Exam ไปใช้ยังไง
 * SEARCH_DURATION= ใช้การ search
 * DURATION_DESCRIPTIVE= ใช้การแสดงผล text เลข เช่น 2 ชั่วโมง 10 นาที เป็นต้น
 * */
enum class DurationUsageType {
    /**
     * Declaration order fixes ordinals, so add new constants at the end.
     */
    SEARCH_DURATION, DURATION_DESCRIPTIVE
}
